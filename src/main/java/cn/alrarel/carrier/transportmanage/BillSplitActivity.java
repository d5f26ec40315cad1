/*
 * Hosts the screen where a shipment's products are priced, with a header of totals (price unit,
 * loss rate, price, kilometres, freight, info fee, trip count) above per-product rows shown
 * through ProductDetailListAdapter2, all backed by one BillSplitBean. onCreate reads the product
 * list and route from the intent, and only builds the bean and wires the header once canContinue
 * accepts the list. Header fields attach their SplitHeaderTextWatch only while focused, and the
 * update methods write bean values back into the fields. Adding products goes through a search
 * screen and returns through onActivityResult to refreshData, which recomputes the header totals.
 * Leaving always passes through handProduct, which checks each product, stores the result in EsApp
 * statics and sets the activity result.
 */
package cn.alrarel.carrier.transportmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccessSeq;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.ProductDetailListAdapter2;
import cn.alrarel.carrier.adapter.UnitAdapter;
import cn.alrarel.carrier.bean.BillSplitBean;
import cn.alrarel.carrier.bean.BillSplitHeaderBean;
import cn.alrarel.carrier.bean.BillSplitProductBean;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.bean.Stall;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.utils.KeyBoardShowListener;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing HandleSuccessSeq lets network replies arrive in handleSuccessSeq; onCreate
 * registers this instance through setHandleSuccessSeq before any request can be sent.
 */
public class BillSplitActivity extends RequestActivity implements View.OnClickListener, HandleSuccessSeq {
    private ImageView add;
    private ImageView back;
    private Button bt1;
    private ListView productListView;

    private ProductDetailListAdapter2 pdlAdapter;
    /**
     * The product list passed in the intent. onActivityResult and removeProduct change it in
     * place, and handleSuccessSeq looks products up in it with indexOf, so its order and contents
     * at reply time decide which row a stall reply updates.
     */
    public List<Product> intentList;
    /**
     * Stays null when canContinue rejects the product list in onCreate; the add button and
     * handProduct check for null before touching it.
     */
    BillSplitBean billSplitBean;
    /**
     * Set by canContinue: false when every product is whole-packed, true when every product is
     * "散装". An empty list also ends in the bulk branch, so it gives true.
     */
    boolean isBulk;//是否是散装货物

    /**
     * Lets other code, such as clearForAntang, pass the list view to the adapter's per-row update
     * methods.
     */
    public ListView getProductListView() {
        return productListView;
    }

    private String shipperId;
    private String startArea;
    private String endArea;
    private ImageView change_iv;
    View head_view;
    View line_v;
    TextView head_tips_tv;
    TextView head_money_tv;

    //head
    private EditText currentHasFocusEditText;

    /**
     * Holds the header field that last gained focus. The focus listeners and the setter write it;
     * the keyboard listener and the price-unit dialog clear its focus, and that focus loss
     * detaches the field's watcher.
     */
    public EditText getCurrentHasFocusEditText() {
        return currentHasFocusEditText;
    }

    public void setCurrentHasFocusEditText(EditText currentHasFocusEditText) {
        this.currentHasFocusEditText = currentHasFocusEditText;
    }

    TextView totalNumTv;
    private EditText totalPriceUnitEdt;
    private EditText totalLossRateEdt;
    private EditText totalPriceEdt;
    private EditText totalKmEdt;
    private EditText totalFreightEdt;
    private EditText totalInfoFeeEdt;
    private EditText totalNumEdt;
    private RelativeLayout totalInfoFeeRLyt;
    View total_num_ll, total_km_ll;
    TextView total_price_tv;
    /**
     * Six watchers, one for each editable header field, each built with a ChangeTypeEnum key. They
     * are created only after billSplitBean exists, because each one is given the bean.
     */
    private BillSplitBean.SplitHeaderTextWatch textWatchTotalFreight;
    private BillSplitBean.SplitHeaderTextWatch textWatchLossRate;
    private BillSplitBean.SplitHeaderTextWatch textWatchPrice;
    private BillSplitBean.SplitHeaderTextWatch textWatchKm;
    private BillSplitBean.SplitHeaderTextWatch textWatchInfoFee;
    private BillSplitBean.SplitHeaderTextWatch textWatchNum;

    /**
     * A true argument applies style 2 (red underline) to the kilometre field and its label; false
     * applies style 3 (gray underline).
     */
    public void updateTotalKmEnabled(boolean disabled) {
        if (disabled) {
            changeEditText(totalKmEdt, total_km_tv, 2);
        } else {
            changeEditText(totalKmEdt, total_km_tv, 3);
        }
    }

    public void updateTotalFreightEnabled(boolean disabled) {
    }

    public void updateTotalInfoFeeEnabled(boolean disabled) {
    }

    public void updateTotalPriceEnabled(boolean disabled) {
    }

    /**
     * Copies the bean's header price unit into the price-unit field. The other single-field update
     * methods below work the same way, one field each.
     */
    public void updateTotalPriceUnitEdt() {
        totalPriceUnitEdt.setText(billSplitBean.getHeaderBean().getTotalPriceUnit());
    }

    public void updateTotalLossRatedt() {
        totalLossRateEdt.setText(billSplitBean.getHeaderBean().getTotalLossRate());
    }

    public void updateTotalPriceEdt() {
        totalPriceEdt.setText(billSplitBean.getHeaderBean().getTotalPrice());
    }

    public void updateTotalFreightEdt() {
        // A negative total freight is replaced by an empty string in the header bean before it is
        // displayed. For example, "-5" shows as an empty field and an empty summary, and the bean
        // also holds "" afterwards.
        if(billSplitBean.getHeaderBean().getTotalFreightDec().compareTo(new BigDecimal(0)) == -1){
            billSplitBean.getHeaderBean().setTotalFreight("");
        }
        totalFreightEdt.setText(billSplitBean.getHeaderBean().getTotalFreight());
        // The collapsed header (see change_iv in onClick) shows this summary text, so it is kept
        // in step with the freight field.
        head_money_tv.setText(billSplitBean.getHeaderBean().getTotalFreight());
    }

    public void updateTotalInfoFeeEdt() {
        totalInfoFeeEdt.setText(billSplitBean.getHeaderBean().getTotalInfoFee());
    }

    public void updateTotalNumTv() {
        totalNumTv.setText(billSplitBean.getTotalNum());
    }

    public void updateTotalNumEt() {
        totalNumEdt.setText(billSplitBean.getHeaderBean().getTotalPricenum());
    }

    /**
     * Writes the header price into the price field, the same as updateTotalPriceEdt.
     */
    public void singPriceEt() {
        totalPriceEdt.setText(billSplitBean.getHeaderBean().getTotalPrice());
    }

    public ProductDetailListAdapter2 getPdlAdapter() {
        return pdlAdapter;
    }

    public BillSplitBean getBillSplitBean() {
        return billSplitBean;
    }

    /**
     * Pushes every header value into the form when a saved header arrives in the intent. Freight
     * goes last through updateTotalFreightEdt, so the negative-value rule and the summary text
     * also apply to it.
     */
    private void updateHeadData() {
        totalPriceUnitEdt.setText(billSplitBean.getHeaderBean().getTotalPriceUnit());
        totalLossRateEdt.setText(billSplitBean.getHeaderBean().getTotalLossRate());
        totalPriceEdt.setText(billSplitBean.getHeaderBean().getTotalPrice());
        totalKmEdt.setText(billSplitBean.getHeaderBean().getTotalKm());
        totalInfoFeeEdt.setText(billSplitBean.getHeaderBean().getTotalInfoFee());
        totalNumEdt.setText(billSplitBean.getHeaderBean().getTotalPricenum());
        updateTotalFreightEdt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_detail);
        setHandleSuccessSeq(this);
        intentList = (List<Product>) getIntent()
                .getSerializableExtra("intentList");
        shipperId = getIntent().getStringExtra("shipperId");
        startArea = getIntent().getStringExtra("startArea");
        endArea = getIntent().getStringExtra("endArea");
        // Only a default; when the intent also carries a headerBean, the flag is recomputed from
        // that header's price unit below.
        isAntang = getIntent().getBooleanExtra("isAntang", false);
        initView();
        // When the soft keyboard hides, the focused header field loses focus, and its focus
        // listener then removes its watcher.
        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(this);
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isKeyboardShowing) {
                if (!isKeyboardShowing) {
                    //失去焦点
                    if (currentHasFocusEditText != null) {
                        currentHasFocusEditText.clearFocus();
                    }
                }
            }
        }, this);
        // When the list is rejected, the bean, the adapter and all header listeners are skipped;
        // the back button and the confirm button then reach handProduct, which finishes at once
        // because the bean is null.
        if (canContinue()) {
            billSplitBean = new BillSplitBean(intentList, this);

            // refreshAdapter reads billSplitBean.getProductBeanList(), so it must run after the
            // bean is built.
            refreshAdapter();


            BillSplitHeaderBean headerBean = (BillSplitHeaderBean) getIntent()
                    .getSerializableExtra("headerBean");
            // A header passed back from an earlier visit restores the previous totals. Per-trip
            // mode is then decided by whether its price unit contains "趟"; for example, "按趟" turns
            // it on.
            if (headerBean != null) {
                isAntang = MyStringUtil.isEmptyToStr(headerBean.getTotalPriceUnit()).contains("趟");
                billSplitBean.setHeaderBean(headerBean);
                updateHeadData();
                // Runs after setHeaderBean so the summary text uses the restored trip count.
                updateTotalNum();
            }
            // In per-trip mode the freight field is disabled and the trip-count row replaces the
            // kilometre row. Otherwise the kilometre row shows and freight stays editable.
            if (isAntang) {
                total_price_tv.setText("每趟运费");
                totalFreightEdt.setEnabled(false);
                UIHelper.showViews(total_num_ll);
                UIHelper.hideViews(total_km_ll);
                updateTotalNumEt();
            } else {
                total_price_tv.setText("总计价单价");
                totalFreightEdt.setEnabled(true);
                UIHelper.showViews(total_km_ll);
                UIHelper.hideViews(total_num_ll);

            }

            // Opens the price-unit chooser. Focus is cleared first, so the field being edited
            // drops its watcher before the header changes.
            totalPriceUnitEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentHasFocusEditText != null) {
                        currentHasFocusEditText.clearFocus();
                    }
                    View view = getLayoutInflater().inflate(R.layout.dialog_unit, null);
                    final BottomStyleDialog dialog = new BottomStyleDialog(BillSplitActivity.this, view, Gravity.CENTER, true, true);
                    ListView unit_lv = (ListView) view.findViewById(R.id.unit_lv);
                    List<UnitBean> priceUnitList = billSplitBean.getHeaderBean().getTotalPriceUnitList();
                    String priceUnit = totalPriceUnitEdt.getText().toString();
                    unit_lv.setAdapter(new UnitAdapter(priceUnitList, BillSplitActivity.this,priceUnit));
                    unit_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dialog.dismiss();
                            // The mode switch runs before the selected name is passed to change.
                            // anTang writes "按趟" into the header, but the selected name then
                            // replaces it through change.
                            if (billSplitBean.getHeaderBean().getTotalPriceUnitList().get(position).getName().contains("趟")) {
                                anTang();

                            } else {
                                noanTang();
                            }
                            billSplitBean.change(BillSplitBean.ChangeTypeEnum.TOTALPRICEUNIT.key, billSplitBean.getHeaderBean().getTotalPriceUnitList().get(position).getName());

                        }
                    });
                    dialog.show();

                }
            });
            //每个EditText都有自己的TextWatcher
            textWatchTotalFreight = new BillSplitBean.SplitHeaderTextWatch(BillSplitBean.ChangeTypeEnum.TOTALFREIGHT.key, billSplitBean);
            textWatchLossRate = new BillSplitBean.SplitHeaderTextWatch(BillSplitBean.ChangeTypeEnum.TOTALLOSSRATE.key, billSplitBean);
            textWatchPrice = new BillSplitBean.SplitHeaderTextWatch(BillSplitBean.ChangeTypeEnum.TOTALPRICE.key, billSplitBean);
            textWatchKm = new BillSplitBean.SplitHeaderTextWatch(BillSplitBean.ChangeTypeEnum.TOTALKM.key, billSplitBean);
            textWatchInfoFee = new BillSplitBean.SplitHeaderTextWatch(BillSplitBean.ChangeTypeEnum.TOTALINFOFEE.key, billSplitBean);
            textWatchNum = new BillSplitBean.SplitHeaderTextWatch(BillSplitBean.ChangeTypeEnum.TOTALPRICENUM.key, billSplitBean);

            //TextWatcher  跟 EditText的关联
            totalFreightEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentHasFocusEditText = totalFreightEdt;
                        totalFreightEdt.addTextChangedListener(textWatchTotalFreight);
                    } else {
                        totalFreightEdt.removeTextChangedListener(textWatchTotalFreight);
                    }
                }
            });
            totalLossRateEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentHasFocusEditText = totalLossRateEdt;
                        totalLossRateEdt.addTextChangedListener(textWatchLossRate);
                    } else {
                        totalLossRateEdt.removeTextChangedListener(textWatchLossRate);
                    }
                }
            });
            totalPriceEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentHasFocusEditText = totalPriceEdt;
                        totalPriceEdt.addTextChangedListener(textWatchPrice);
                    } else {
                        totalPriceEdt.removeTextChangedListener(textWatchPrice);
                    }
                }
            });
            totalKmEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentHasFocusEditText = totalKmEdt;
                        totalKmEdt.addTextChangedListener(textWatchKm);
                    } else {
                        totalKmEdt.removeTextChangedListener(textWatchKm);
                    }
                }
            });
            totalInfoFeeEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentHasFocusEditText = totalInfoFeeEdt;
                        totalInfoFeeEdt.addTextChangedListener(textWatchInfoFee);
                    } else {
                        totalInfoFeeEdt.removeTextChangedListener(textWatchInfoFee);
                    }
                }
            });
            totalNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentHasFocusEditText = totalNumEdt;
                        totalNumEdt.addTextChangedListener(textWatchNum);
                    } else {
                        totalNumEdt.removeTextChangedListener(textWatchNum);
                    }
                }
            });
            // Limits these five fields to 2 decimal places; the trip-count field gets no such
            // limit.
            UIHelper.setEditTextDecimalNum(totalLossRateEdt, 2);
            UIHelper.setEditTextDecimalNum(totalPriceEdt, 2);
            UIHelper.setEditTextDecimalNum(totalKmEdt, 2);
            UIHelper.setEditTextDecimalNum(totalFreightEdt, 2);
            UIHelper.setEditTextDecimalNum(totalInfoFeeEdt, 2);
        }

    }

    /**
     * Sorts products by packing into bulk ("散装") and whole lists and rejects a mix of both. Every
     * whole product needs a weight, a unit name and a unit name 1, and the two unit names must
     * differ. Bulk products need only unit name 1. The first failure shows a toast and returns
     * false.
     */
    boolean canContinue() {
        List<Product> bulkList = new ArrayList<>();
        List<Product> wholeList = new ArrayList<>();
        for (Product product : intentList) {
            if ("散装".equals(product.getPacking())) {
                bulkList.add(product);
            } else {
                wholeList.add(product);
            }
        }
        if (bulkList.size() > 0 && wholeList.size() > 0) {
            Toast.makeText(this, "整装和散装不能一起运输", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (bulkList.size() == 0 && wholeList.size() > 0) {
            isBulk = false;
            for (Product product : wholeList) {
                if (MyStringUtil.isEmpty(product.getWeight())) {
                    Toast.makeText(this, product.getProductName() + "单品净重数据不完整，请先去后台维护数据", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (MyStringUtil.isEmpty(product.getUnitName())) {
                    Toast.makeText(this, product.getProductName() + "单品计量单位数据不完整，请先去后台维护数据", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (MyStringUtil.isEmpty(product.getUnitName1())) {
                    Toast.makeText(this, product.getProductName() + "计量单位数据不完整，请先去后台维护数据", Toast.LENGTH_SHORT).show();
                    return false;
                }
                //为了让计量吨和出证金额计价吨显示正确 所以加了判断
                if (MyStringUtil.isEmptyToStr(product.getUnitName()).equals(MyStringUtil.isEmptyToStr(product.getUnitName1()))) {
                    Toast.makeText(this, product.getProductName() + "计量单位和单品计量单位不能相同，请先去后台维护数据", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else {
            isBulk = true;
            for (Product product : bulkList) {
                if (MyStringUtil.isEmpty(product.getUnitName1())) {
                    Toast.makeText(this, product.getProductName() + "计量单位数据不完整，请先去后台维护数据", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Finds every view used later and registers this activity as the click handler for add,
        // back, bt1 and change_iv.
        add = findViewById(R.id.add);
        add.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        bt1 = findViewById(R.id.bt1);
        bt1.setOnClickListener(this);
        productListView = findViewById(R.id.list0);
        change_iv = (ImageView) findViewById(R.id.change_iv);
        change_iv.setOnClickListener(this);
        head_view = findViewById(R.id.head_view);
        line_v = findViewById(R.id.line_v);

        head_tips_tv = (TextView) findViewById(R.id.head_tips_tv);
        head_money_tv = (TextView) findViewById(R.id.head_money_tv);

        totalNumTv = findViewById(R.id.totalNumTv);
        totalPriceUnitEdt = findViewById(R.id.totalPriceUnitEdt);
        totalLossRateEdt = findViewById(R.id.totalLossRateEdt);
        totalPriceEdt = findViewById(R.id.totalPriceEdt);
        totalKmEdt = findViewById(R.id.totalKmEdt);
        totalFreightEdt = findViewById(R.id.totalFreightEdt);
        totalInfoFeeEdt = findViewById(R.id.totalInfoFeeEdt);
        totalNumEdt = findViewById(R.id.totalNumEdt);
        totalInfoFeeRLyt = findViewById(R.id.totalInfoFeeRLyt);
        total_price_tv = (TextView) findViewById(R.id.total_price_tv);
        total_money_tv = (TextView) findViewById(R.id.total_money_tv);
        total_xinxi_tv = (TextView) findViewById(R.id.total_xinxi_tv);
        total_km_tv = (TextView) findViewById(R.id.total_km_tv);
        total_km_ll = findViewById(R.id.total_km_ll);
        total_num_ll = findViewById(R.id.total_num_ll);


        // The info-fee row shows only when the agency setting's flag equals "1". INVISIBLE still
        // keeps the row's space in the layout, unlike GONE.
        if (EsApp.agencySetting != null && "1".equals(MyStringUtil.isEmptyTo0(EsApp.agencySetting.getIsInformationFee()))) {
            totalInfoFeeRLyt.setVisibility(View.VISIBLE);
        } else {
            totalInfoFeeRLyt.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * True while the header price unit is per-trip. onCreate, anTang and noanTang set it, and
     * refreshData and updateTotalNum branch on it.
     */
    public boolean isAntang;

    /**
     * An empty or null product list hides both the list and the confirm button. Otherwise the
     * adapter is created once and then only notified; refreshData sets pdlAdapter to null to force
     * a new adapter over the bean's rebuilt row list.
     */
    private void refreshAdapter() {

        if (intentList == null || intentList.size() < 1) {
            productListView.setVisibility(View.GONE);
            bt1.setVisibility(View.GONE);
        } else {
            productListView.setVisibility(View.VISIBLE);
            bt1.setVisibility(View.VISIBLE);
            if (pdlAdapter == null) {
                pdlAdapter = new ProductDetailListAdapter2(this, billSplitBean.getProductBeanList());
                productListView.setAdapter(pdlAdapter);
                pdlAdapter.notifyDataSetChanged();
            } else {
                pdlAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:// 关闭
                showDialog();
                break;
            case R.id.add:// 跳转到货物搜索页面
                if (billSplitBean == null) {
                    break;
                }
                intent = new Intent();
                // The bean's current products are copied into an ArrayList so they can go into the
                // intent as a Serializable extra. The reply is handled in onActivityResult, which
                // does not check the request code.
                ArrayList<Product> list = new ArrayList<Product>();
                for (Product product : billSplitBean.getProductList()) {
                    list.add(product);
                }
                intent.setClass(getApplication(), AddBookingNoteSearchProductActivity.class);
                intent.putExtra("intentLists", list);
                intent.putExtra("actype", 1);
                intent.putExtra("shipperId", shipperId);
                intent.putExtra("startArea", startArea);
                intent.putExtra("endArea", endArea);
                startActivityForResult(intent, 0);
                break;
            case R.id.bt1:// 确定
                handProduct(false);
                break;
            case R.id.change_iv:
                //切换
                if (head_view.getVisibility() == View.VISIBLE) {
                    head_tips_tv.setText("总预估运费：");
                    UIHelper.showViews(head_money_tv, line_v);
                    UIHelper.hideViews(head_view);
                    head_money_tv.setText(MyStringUtil.isNotEmpty(billSplitBean.getHeaderBean().getTotalFreight()) ? billSplitBean.getHeaderBean().getTotalFreight() : "0.00");
                } else {
                    head_tips_tv.setText("产品价格快速计算");
                    UIHelper.showViews(head_view);
                    UIHelper.hideViews(head_money_tv, line_v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理货物信息的返回值
     *
     * @param save 为 true 时跳过校验且不保存数据
     */
    private void handProduct(boolean save) {
        // Without a bean, which happens when canContinue failed, the screen closes with no result
        // set.
        if (billSplitBean == null) {
            finish();
            return;
        }
        // 遍历货品列表，如果数量为空，则提示
        if (billSplitBean != null && billSplitBean.getProductBeanList() != null) {
            for (Product product : billSplitBean.getProductList()) {
                // This compares the exact string "0", so a value such as "0.0" passes here.
                if ("0".equals(product.getProductNum())) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName()
                            + "托运数量不能为0", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }
                if ("".equals(product.getProductNum())
                        || product.getProductNum() == null) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName()
                            + "未填写托运数量", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }

                if ("".equals(product.getReasonableLossRate()) || product.getReasonableLossRate() == null) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName()
                            + "未填写合理损耗率", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }

                if ("".equals(product.getFreightCalcType())|| product.getFreightCalcType() == null) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName()
                            + "未选择运费计算方式", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }

                if (MyStringUtil.isEmpty(product.getValuatioNum())) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName()
                            + "未填写计价数量", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }
                // From this point on, save mode moves straight to the next product, so products in
                // save mode are never marked editable.
                if (save) {
                    continue;
                }
                // A value that cannot be parsed as a number throws, the exception is ignored, and
                // the product passes this check.
                try {
                    if (Double.parseDouble(product.getValuatioNum()) <= 0) {
                        Toast.makeText(getApplication(), product.getProductName()
                                + "计价数量不能为零", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                }
                if(MyStringUtil.isEmpty(product.getValuationUnit())){
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName()
                            + "未选择计价单位", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }
                //判断是否写了计价公里数
                if ((MyStringUtil.isNotEmpty(product.getValuationUnit()) && product.getValuationUnit().contains("公里")
                        && MyStringUtil.isEmpty(product.getValuationKm()))
                        || (MyStringUtil.isNotEmpty(product.getNetFreightValuationUnit()) && product.getNetFreightValuationUnit().contains("公里")
                        && MyStringUtil.isEmpty(product.getValuationKm()))) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), "未填写计价公里数", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                } else if ((MyStringUtil.isNotEmpty(product.getValuationUnit()) && product.getValuationUnit().contains("公里")
                        && MyStringUtil.isNotEmpty(product.getValuationKm()))
                        || (MyStringUtil.isNotEmpty(product.getNetFreightValuationUnit()) && product.getNetFreightValuationUnit().contains("公里")
                        && MyStringUtil.isNotEmpty(product.getValuationKm()))) {
                    //如果选择了公里,并且填写了
                    if (save) {
                        continue;
                    }
                    try {
                        if (Double.parseDouble(product.getValuationKm()) <= 0) {
                            Toast.makeText(getApplication(), product.getProductName() + "计价公里数不能为零", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                    }
                }

                if (MyStringUtil.isEmpty(product.getValuationPrice())) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName() + "未填写计价单价", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }
                if (save) {
                    continue;
                }
                try {
                    double Valuationprice = Double.parseDouble(product.getValuationPrice());
                    // Zero and negative prices get different messages; both stop the save.
                    if (Valuationprice == 0) {
                        Toast.makeText(getApplication(), product.getProductName()
                                + "计价单价不能为零", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Valuationprice < 0) {
                        Toast.makeText(getApplication(), product.getProductName()
                                + "计价单价不能小于零", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                }
                if (MyStringUtil.isEmpty(product.getEstimatedCost())) {
                    if (save) {
                        continue;
                    }
                    Toast.makeText(getApplication(), product.getProductName() + "未填写预估运费", Toast.LENGTH_SHORT).show();
                    //不往下走了
                    return;
                }
                //产品改为可编辑状态
                product.setEdit(true);
            }
            // The EsApp statics are written only on a checked save. Save mode still sets the same
            // result and finishes, but leaves the statics unchanged.
            if (!save) {
                EsApp.intentList = billSplitBean.getProductList();
                EsApp.product_josn = billSplitBean;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchType", 8);
            // 跳出,通知货物已经选择好，界面执行销毁
            setResult(Constant.SEARCH_ACTIVITY_RESULT,
                    new Intent().putExtras(bundle));
            finish();
        }
    }

    /**
     * Back opens the save dialog instead of finishing. Because true is returned for every key
     * code, no key press reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //keyCode是被点击按键的键盘码
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Null data (for example, the search screen closed without a reply) leaves the current
        // list unchanged.
        if (data == null) {
            return;
        }
        // The list is cleared and refilled, so the same list object stays referenced, then
        // refreshData rebuilds the bean from it.
        intentList.clear();

        intentList.addAll((List<Product>) data.getSerializableExtra("intentList"));
        shipperId = data.getStringExtra("shipperId");
        refreshData();
    }

    /**
     * Rebuilds the rows from intentList when the list is still valid, then totals the freight, the
     * info fee and price plus unload price across all rows. In per-trip mode each row takes the
     * header trip count and "按趟". The header freight is then price total times trips: rows of
     * 100+20 and 50 give 170, and 2 trips give 340. Otherwise the header freight is the sum of the
     * row freights.
     */
    public void refreshData() {

        if (canContinue()) {
            // Cleared so refreshAdapter creates a new adapter over the rebuilt product bean list
            // instead of only notifying the old one.
            pdlAdapter = null;
            billSplitBean.updateProductList(intentList);
            billSplitBean.updatePriceType();
            billSplitBean.updateTotalFreightEnabled();

            BigDecimal totalFreight = new BigDecimal(0);
            BigDecimal totalInfo = new BigDecimal(0);
            BigDecimal totalPrice = new BigDecimal(0);
            for (BillSplitProductBean o : billSplitBean.getProductBeanList()) {
                totalFreight = totalFreight.add(o.getFreightDec());
                totalInfo = totalInfo.add(o.getInfoFeeDec());
                totalPrice = totalPrice.add(o.getPriceDec()).add(o.getUnloadPriceDec());
                if (isAntang) {
                    o.setPriceNum(billSplitBean.getHeaderBean().getTotalPricenum());
                    o.setPriceUnit("按趟");
                }
            }


            refreshAdapter();
            if (isAntang) {
                billSplitBean.getHeaderBean().setTotalFreight(totalPrice.multiply(billSplitBean.getHeaderBean().getTotalPricenumDec()).toString());
                billSplitBean.getHeaderBean().setTotalPrice(totalPrice.toString());
                updateTotalPriceEdt();
            } else {
                billSplitBean.getHeaderBean().setTotalFreight(totalFreight.toString());
            }

            // The info-fee total is written in both modes.
            billSplitBean.getHeaderBean().setTotalInfoFee(totalInfo.toString());
            updateTotalFreightEdt();
            updateTotalInfoFeeEdt();
        }
    }

    /**
     * Removes by equals from intentList, recomputes the totals and rows, then refreshes the unit
     * summary.
     */
    public void removeProduct(Product product) {
        intentList.remove(product);
        refreshData();
        updateTotalNum();
    }

    //dialog
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否保存当前页面数据？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (intentList == null || intentList.size() == 0) {
                    UIHelper.toastMessage(BillSplitActivity.this, "至少选择一个产品");
                } else {
                    handProduct(false);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handProduct(true);
            }
        });
        //参数都设置完成了，创建并显示出来
        builder.create().show();
    }

    /**
     * Builds the coloured count summaries. In per-trip mode, the trip count (red) followed by "趟"
     * (black) goes to setTotalNum, and shipper counts grouped by unit2 go to setTotalNumAnTang.
     * Otherwise price counts are grouped by unit and go to setTotalNum. A HashMap groups the
     * units, so their order in the text is not fixed.
     */
    public void updateTotalNum() {
        if (isAntang) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            Map<String, BigDecimal> map = new HashMap<>();
            if (MyStringUtil.isNotEmpty(billSplitBean.getHeaderBean().getTotalPricenum())) {
                ssb.append(billSplitBean.getHeaderBean().getTotalPricenum());
                // The red span covers just the count, because the span is set before "趟" is
                // appended; the black span then covers only the final character.
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.append("趟");
                ssb.setSpan(new ForegroundColorSpan(Color.BLACK), ssb.length() - 1, ssb.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            } else {
                ssb.append("");
            }
            billSplitBean.setTotalNum(ssb);
            updateTotalNumTv();
            for (BillSplitProductBean productBean : billSplitBean.getProductBeanList()) {
                if (MyStringUtil.isNotEmpty(productBean.getShipperNum())) {
                    String unit = MyStringUtil.isEmptyToStr(productBean.getUnit2());
                    // Sums the counts of rows that share a unit, so two rows of 3 and 2 in the
                    // same unit give one entry of 5.
                    BigDecimal temp = map.get(unit);
                    if (temp == null) {
                        temp = new BigDecimal(productBean.getShipperNum());
                        temp.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        map.put(unit, temp);
                    } else {
                        map.put(unit, temp.add(new BigDecimal(productBean.getShipperNum())));
                    }
                }
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (Map.Entry<String, BigDecimal> entry : map.entrySet()) {
                sb.append(" ");
                String value = entry.getValue().toString();
                // Each entry is written as a space, the number in red and then the unit in black;
                // the span bounds are taken from the builder length before and after each append.
                int valueIndex = sb.length();
                sb.append(value);
                int valueIndex1 = sb.length();
                sb.setSpan(new ForegroundColorSpan(Color.RED), valueIndex, valueIndex1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                String key = entry.getKey();
                int unitIndex = sb.length();
                sb.append(key);
                int unitIndex2 = sb.length();
                sb.setSpan(new ForegroundColorSpan(Color.BLACK), unitIndex, unitIndex2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            billSplitBean.setTotalNumAnTang(sb);
        } else {
            Map<String, BigDecimal> map = new HashMap<>();
            for (BillSplitProductBean productBean : billSplitBean.getProductBeanList()) {
                if (MyStringUtil.isNotEmpty(productBean.getPriceNum())) {
                    // Stripping "/公里" merges a per-kilometre unit with its plain unit, so "X/公里"
                    // and "X" are added together under "X".
                    String unit = MyStringUtil.isEmptyToStr(productBean.getPriceUnit()).replace("/公里", "");
                    BigDecimal temp = map.get(unit);
                    if (temp == null) {
                        temp = new BigDecimal(productBean.getPriceNum());
                        temp.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        map.put(unit, temp);
                    } else {
                        map.put(unit, temp.add(productBean.getPriceNumDec()));
                    }
                }
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (Map.Entry<String, BigDecimal> entry : map.entrySet()) {
                sb.append(" ");
                String value = entry.getValue().toString();
                int valueIndex = sb.length();
                sb.append(value);
                int valueIndex1 = sb.length();
                sb.setSpan(new ForegroundColorSpan(Color.RED), valueIndex, valueIndex1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                String key = entry.getKey();
                int unitIndex = sb.length();
                sb.append(key);
                int unitIndex2 = sb.length();
                sb.setSpan(new ForegroundColorSpan(Color.BLACK), unitIndex, unitIndex2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            billSplitBean.setTotalNum(sb);
            updateTotalNumTv();
        }
    }

    /**
     * Increments once per stall request. The first request uses the sequence "1", and each product
     * waits in stallRequestProducts until its reply removes it.
     */
    private int stallRequestSeq;
    private Map<String, Product> stallRequestProducts = new HashMap<String, Product>();

    /**
     * Posts a stall lookup for one product row; the row's product is kept under the request
     * sequence, which comes back in handleSuccessSeq.
     */
    public void getTeamWorkStallsByProduct(int position, String productId, String valuationNum, String valuationUnit) {
        HttpRequest req = new HttpRequest(this, new TypeReference<RetData<Stall>>() {
        });
        String seq = String.valueOf(++stallRequestSeq);
        // The product is taken by its position at send time, so the reply can find its current
        // position even if the list has changed since.
        stallRequestProducts.put(seq, intentList.get(position));
        req.setWhichRequestSeq(seq);
        Map<String, String> params = new HashMap<String, String>();
        params.put("productId", productId);// 产品ID
        params.put("valuatioNum", valuationNum);
        params.put("startArea", startArea);
        params.put("endArea", endArea);
        params.put("valuationUnit", valuationUnit);// 计价单位
        params.put("shipperId", shipperId);
        req.postAsyn("getTeamWorkStallsByProduct", params);
    }

    @Override
    public void handleSuccessSeq(String urlName, String whichRequestSeq,
                                 Object obj) {
        switch (urlName) {
            case "getTeamWorkStallsByProduct":

                // whichRequestSeq maps to the product saved in getTeamWorkStallsByProduct, so
                // pos is that product's position as the list stands when the reply arrives.
                Product requestProduct = stallRequestProducts.remove(whichRequestSeq);
                int pos = intentList.indexOf(requestProduct);
                // A reply whose product is no longer in intentList, or whose sequence was never
                // recorded, is ignored.
                if (pos < 0) {
                    break;
                }
                // Manual is the default calculation type. It is used when the reply carries no
                // stall, and a toast reports that no system pricing exists.
                String priceType = BillSplitBean.CalculateTypeEnum.MANUAL.value;//手动
                if (obj == null) {
                    //无系统计价
                    Toast.makeText(BillSplitActivity.this, "后台无系统计价方式", Toast.LENGTH_SHORT).show();
                    billSplitBean.change(BillSplitBean.ChangeTypeEnum.CALCULATETYPE.key, pos, priceType);

                } else {
                    Stall stall = (Stall) obj;
                    // pos comes from intentList but indexes getProductBeanList directly, so the
                    // two lists must be in the same order. The stall prices are written to the row
                    // and locked before change receives the system calculation type.
                    BillSplitProductBean productBean = billSplitBean.getProductBeanList().get(pos);
                    productBean.setUnloadPrice(stall.getLoadAndUnloadPrice());
                    productBean.setPrice(stall.getValuationPrice());
                    productBean.setPriceEnabled(false);
                    productBean.setUnloadPriceEnabled(false);
                    priceType = BillSplitBean.CalculateTypeEnum.SYSTEM.value;
                    billSplitBean.change(BillSplitBean.ChangeTypeEnum.CALCULATETYPE.key, pos, priceType);

                }
                break;
        }
    }

    /**
     * Restyles a field and its label. Type 1 uses the lighter text colour with line_lite_gray,
     * type 2 the darker colour with line_red, and type 3 the darker colour with line_gray.
     */
    public void changeEditText(EditText editText, TextView textView, int type) {
        //未启用(禁用)  输入状态  初始状态
        Drawable drawable = null;
        switch (type) {
            case 1://禁用
                textView.setTextColor(0xffbdbdbd);
                editText.setTextColor(0xffbdbdbd);
                drawable = getResources().getDrawable(R.drawable.line_lite_gray);
                break;
            case 2://输入
                textView.setTextColor(0xff666666);
                editText.setTextColor(0xff666666);
                drawable = getResources().getDrawable(R.drawable.line_red);
                break;
            case 3://初始
                textView.setTextColor(0xff666666);
                editText.setTextColor(0xff666666);
                drawable = getResources().getDrawable(R.drawable.line_gray);
                break;
        }
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so the bounds
        // are taken from the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
        editText.setCompoundDrawables(null, null, null, drawable);//画在下边

    }
/**
 * These labels are found in initView; total_km_tv is the label that updateTotalKmEnabled restyles.
 */
TextView total_money_tv;
    TextView total_xinxi_tv;
    TextView total_km_tv;
    /**
     * Switches the header to per-trip pricing. Prices and freights are cleared only when coming
     * from the other mode. The trip count is always reset to "1" through change and then shown in
     * its field.
     */
    public void anTang() {


        billSplitBean.getHeaderBean().setTotalPriceUnit("按趟");
        total_price_tv.setText("每趟运费");
        totalFreightEdt.setEnabled(false);
        if (!isAntang) {
            clearForAntang();
        }
         isAntang = true;
        UIHelper.showViews(total_num_ll);
        UIHelper.hideViews(total_km_ll);

        billSplitBean.change(BillSplitBean.ChangeTypeEnum.TOTALPRICENUM.key, "1");
        updateTotalNumEt();

    }

    /**
     * Switches the header back from per-trip pricing. Clearing prices and blanking the trip count
     * happen only when per-trip mode was on, so choosing another non-trip unit keeps the entered
     * values.
     */
    public void noanTang() {
        total_price_tv.setText("总计价单价");
        totalFreightEdt.setEnabled(true);
        UIHelper.showViews(total_km_ll);
        UIHelper.hideViews(total_num_ll);
        if (isAntang) {
            isAntang = false;
            clearForAntang();
            billSplitBean.change(BillSplitBean.ChangeTypeEnum.TOTALPRICENUM.key, "");
        }
        isAntang = false;
    }

    /**
     * Clears the header price and freight through change, then each row's unload price, price and
     * freight. After each row is cleared, the adapter redraws that row's three fields from the
     * bean.
     */
    public void clearForAntang() {
        billSplitBean.change(BillSplitBean.ChangeTypeEnum.TOTALPRICE.key, "");
        billSplitBean.change(BillSplitBean.ChangeTypeEnum.TOTALFREIGHT.key, "");
        for (int i = 0; i < billSplitBean.getProductBeanList().size(); i++) {
            BillSplitProductBean productBean = billSplitBean.getProductBeanList().get(i);
            productBean.setUnloadPrice("");
            productBean.setPrice("");
            productBean.setFreight("");
            getPdlAdapter().updateUploadPriceEdt(i, getProductListView());
            getPdlAdapter().updatePriceEdt(i, getProductListView());
            getPdlAdapter().updateFreightEdt(i, getProductListView());
        }
    }

}
