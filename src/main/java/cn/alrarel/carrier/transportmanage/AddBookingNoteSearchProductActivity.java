/*
 * Lets a user pick products for a booking note from the list the server returns for one shipper,
 * then hands the picked ones back or on to a bill split screen. onCreate reads the extras and
 * requests the list. handleSuccess merges the earlier picks into the reply and stores it in
 * newSearchProductList. Every view change then runs through sortingData, which groups and orders
 * rows into showdata, and descAdapter or ascAdapter, which copy showdata into
 * showNewSearchProductList, the list bound to the adapter. ordertype and onclickstate hold the
 * current order and filter.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.NewSeachProductListAdapter;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.driver.util.Sorting_Arraylist;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBookingNoteSearchProductActivity extends RequestActivity implements View.OnClickListener, HandleSuccess {
    private ListView list1;
    private NewSeachProductListAdapter nspAdapter;
    private EditText etSearch;
    private TextView newTitilBarTv1;
    /**
     * Key-sorted group entries from the last sortingData call; showdata is their rows joined in
     * that order, and sortingList is the raw grouping they came from.
     */
    List<Map.Entry<String, ArrayList<Product>>> sortMap = new ArrayList<>();
    ArrayList<Product> showdata;
    HashMap<String, ArrayList<Product>> sortingList;
    /**
     * Products picked earlier, passed in as the "intentLists" extra; handleSuccess matches them by
     * id to restore their selection and values.
     */
    private List<Product> intentLists;

    /**
     * Points at the most recently created or resumed instance; it is set in onCreate and onResume.
     */
    public static AddBookingNoteSearchProductActivity class_this;
    // 货主id及起点终点
    private String shipperId,startArea,endArea;
    // 用于操作的新的产品列表
    private List<Product> newSearchProductList = new ArrayList<>();
    /**
     * Backs the adapter: refreshAdapter hands this same object to the adapter once, so every
     * filter clears and refills it in place rather than replacing it.
     */
    private List<Product> showNewSearchProductList = new ArrayList<>();
    // 排序方式 0 与的相反，1与列表的一致
    private int ordertype = 0;
    // 筛选状态 0全部 1已选 2未选
    private int onclickstate = 0;
    // 控件
    private TextView tv1, tv2, statetv1, statetv2, statetv3;
    private Button bt1;
    private ImageView img1, img2;
    private LinearLayout lin0,lin1,lin2;
    private ImageView back;
    // 弹出
    private View viewSearchProductTaskState;
    private PopupWindow popupSearchProductTaskState;
    // bt1 确认时的处理方式，1直接返回结果
    private int actype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_search);
        // Registers this activity for request callbacks; handleSuccess handles the
        // "getSelProductList" method name that requestData posts.
        setHandleSuccess(this);
        class_this = this;
        // bt1 起点终点的参数传递
        intentLists = (List<Product>) getIntent().getSerializableExtra("intentLists");
        actype = getIntent().getIntExtra("actype", 0);
        shipperId = getIntent().getStringExtra("shipperId");
        startArea = getIntent().getStringExtra("startArea");
        endArea = getIntent().getStringExtra("endArea");
        // Views and the popup are built before the request goes out, so the list and its adapter
        // exist when the reply arrives.
        initView();
        initPopup();
        requestData();
    }

    private void requestData() {
        HttpRequest getsalectList = new HttpRequest(this, new TypeReference<RetData<List<Product>>>() {
        }, false);
        Map<String, String> param = new HashMap<>();
        param.put("shipperId", shipperId);
        // Only shipperId is sent; the reply is typed as a list of Product through the
        // TypeReference above.
        getsalectList.postAsyn("getSelProductList", param);
    }

    private void initView() {
        newTitilBarTv1 = (TextView) findViewById(R.id.new_titil_bar_tv1);
        newTitilBarTv1.setOnClickListener(this);
        //初始化listview
        list1 = (ListView) findViewById(R.id.list1);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position indexes showNewSearchProductList, the filtered and ordered list the adapter
            // shows, not the full list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A product with no MSDS id can never be selected or deselected from here.
                if (showNewSearchProductList.get(position).getMsdsId() == null) {
                    UIHelper.toastMessage(AddBookingNoteSearchProductActivity.this, "无MSDS的产品不能选择");
                    return;
                }
                //判断是否被选中过，true继续操作并返回
                if (showNewSearchProductList.get(position).isSelect()) {
                    showNewSearchProductList.get(position).setSelect(false);
                } else {
                    //判断整装和散装能否运输
                    if (!isCanCheck(showNewSearchProductList.get(position))) {
                        return;
                    } else {
                        showNewSearchProductList.get(position).setSelect(true);
                    }
                }
                // The selection flag is read back later from newSearchProductList by getNum and by
                // the confirm button.
                refreshAdapter();
            }
        });
        // 监听搜索框
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    newTitilBarTv1.setVisibility(View.GONE);
                } else {
                    newTitilBarTv1.setVisibility(View.VISIBLE);
                }
                //监听内容 搜索
                if (onclickstate == 2) {
                    searchWXAdapter();
                } else if (onclickstate != 1) {
                    searchAdapter();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //选择排序，已选
        lin0 = (LinearLayout) findViewById(R.id.lin0);
        lin1 = (LinearLayout) findViewById(R.id.lin1);
        lin1.setOnClickListener(this);
        lin2 = (LinearLayout) findViewById(R.id.lin2);
        lin2.setOnClickListener(this);
        bt1 = (Button) findViewById(R.id.bt1);
        bt1.setOnClickListener(this);

        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv2.setText("全部");
        tv2.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
        img2.setImageResource(R.drawable.filter_sel_green);
        // These start values match onclickstate 0 ("全部") and ordertype 0; the same sort icon is
        // set again when ordertype goes back to 0.
        img1.setImageResource(R.drawable.filter_sort_green2);
    }

    /**
     * 初始化弹窗
     */
    private void initPopup() {
        viewSearchProductTaskState = LayoutInflater.from(this).inflate(R.layout.popup_search_product_state, null);
        popupSearchProductTaskState = new PopupWindow(viewSearchProductTaskState,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent background drawable together with outside-touchable lets a tap outside
        // the popup dismiss it.
        popupSearchProductTaskState.setOutsideTouchable(true);
        popupSearchProductTaskState.setBackgroundDrawable(new ColorDrawable(0));
        statetv1 = (TextView) viewSearchProductTaskState.findViewById(R.id.statetv1);
        statetv2 = (TextView) viewSearchProductTaskState.findViewById(R.id.statetv2);
        statetv3 = (TextView) viewSearchProductTaskState.findViewById(R.id.statetv3);
        // The "全部" entry starts highlighted to match onclickstate 0.
        statetv1.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
        statetv2.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
        statetv3.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
        statetv1.setOnClickListener(this);
        statetv2.setOnClickListener(this);
        statetv3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_titil_bar_tv1:
                etSearch.setText("");
                break;
            case R.id.lin1:
                // showdata stays null until the first reply has been sorted, so the order can't be
                // toggled before data arrives.
                if (showdata == null || showdata.size() < 1) {
                    Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Toggles between 0, shown through descAdapter, and 1, shown through
                    // ascAdapter; either reorders the current showdata without filtering again.
                    if (ordertype == 0) {
                        ordertype = 1;
                        img1.setImageResource(R.drawable.filter_sort_green1);
                        ascAdapter();
                    } else {
                        ordertype = 0;
                        img1.setImageResource(R.drawable.filter_sort_green2);
                        descAdapter();
                    }
                    return;
                }
            case R.id.lin2:
                // The selected count is recomputed over the full list each time the popup opens,
                // so it includes rows hidden by the search.
                statetv2.setText("已选" + getNum());
                popupSearchProductTaskState.showAsDropDown(lin0);
                break;
            case R.id.statetv1:
                // Tapping the filter already in use just closes the popup; otherwise the label,
                // colours and list are updated for the new filter.
                if (onclickstate == 0) {
                    popupSearchProductTaskState.dismiss();
                } else {
                    onclickstate = 0;
                    tv2.setText("全部");
                    tv2.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
                    statetv1.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
                    statetv2.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
                    statetv3.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
                    img2.setImageResource(R.drawable.filter_sel_green);
                    popupSearchProductTaskState.dismiss();
                    // Refilters all rows using the current search text.
                    searchAdapter();
                }
                break;
            case R.id.statetv2:
                if (onclickstate == 1) {
                    popupSearchProductTaskState.dismiss();
                } else {
                    onclickstate = 1;
                    tv2.setText("已选");
                    tv2.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
                    statetv1.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
                    statetv2.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
                    statetv3.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
                    img2.setImageResource(R.drawable.filter_sel_green);
                    // onclickstate is already 1 here, so searchYXAdapter takes its second branch
                    // and lists every selected row whatever the search text.
                    searchYXAdapter();
                    popupSearchProductTaskState.dismiss();
                }
                break;
            case R.id.statetv3:
                if (onclickstate == 2) {
                    popupSearchProductTaskState.dismiss();
                } else {
                    onclickstate = 2;
                    tv2.setText("未选");
                    tv2.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
                    statetv1.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
                    statetv2.setTextColor(ContextCompat.getColor(this,R.color.colorDefaultGray));
                    statetv3.setTextColor(ContextCompat.getColor(this,R.color.colorSelectGreen));
                    img2.setImageResource(R.drawable.filter_sel_green);
                    searchWXAdapter();
                    popupSearchProductTaskState.dismiss();
                }
                break;
            case R.id.bt1:
                //返回上个activity类名及参数
                ArrayList<Product> selectList = new ArrayList<>();
                // Collects from the full list, so selected rows hidden by the search or filter are
                // still included.
                for (Product p : newSearchProductList) {
                    if (p.isSelect()) {
                        selectList.add(p);
                    }
                }
                if (selectList.size() < 1) {
                    Toast.makeText(getApplication(), "暂未选择产品无法确认...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With actype 1 the picks go straight back to the caller; otherwise they go to
                // BillSplitActivity, and onActivityResult closes this screen when that one returns
                // data.
                if (actype == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("intentList", selectList);
                    intent.putExtra("shipperId", shipperId);
                    intent.putExtra("startArea", startArea);
                    intent.putExtra("endArea", endArea);
                    setResult(Constant.SEARCH_ACTIVITY_RESULT, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("intentList", selectList);
                    intent.putExtra("shipperId", shipperId);
                    intent.putExtra("startArea", startArea);
                    intent.putExtra("endArea", endArea);
                    intent.setClass(getApplication(), BillSplitActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.searchBtn:
                searchAdapter();
                break;
            default:
                break;
        }
    }

    /**
     * Counts selected products in the full list, for example 2 of 5 rows selected gives 2, shown
     * as "已选2".
     */
    int getNum() {
        int num = 0;
        for (Product p : newSearchProductList) {
            if (p.isSelect())
                num++;
        }
        return num;
    }

    /**
     * 搜索数据
     */
    private void searchAdapter() {
        // With no data loaded nothing is filtered; a toast is shown and the list is left as it
        // was.
        if (newSearchProductList.size() < 1) {
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
            return;
        }
        String search = etSearch.getText().toString().trim();
        if (search.length() == 0) {
            // sortingData already fills the shown list in the current order; the call below
            // rebuilds it from the same showdata.
            sortingData(newSearchProductList);
            if (ordertype == 0) {
                descAdapter();
            } else {
                ascAdapter();
            }
        } else {
            showNewSearchProductList.clear();
            for (Product p : newSearchProductList) {
                // Match is a plain case-sensitive substring test on the product name, e.g. "酸"
                // matches "硫酸".
                if (p.getProductName().contains(search)) {
                    showNewSearchProductList.add(p);
                }
            }
            // sortingData orders the matches and refreshes the view, so no explicit refresh is
            // needed here.
            sortingData(showNewSearchProductList);
        }
    }

    /**
     * 已选中
     */
    private void searchYXAdapter() {
        if (newSearchProductList.size() < 1) {
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
            return;
        }
        String search = etSearch.getText().toString().trim();
        // The first branch filters by both search text and selection; when onclickstate is 1 or
        // the search is empty, only the selection flag counts.
        if (onclickstate != 1 && search.length() != 0) {
            showNewSearchProductList.clear();
            for (Product p : newSearchProductList) {
                if (p.getProductName().contains(search) && p.isSelect()) {
                    showNewSearchProductList.add(p);
                }
            }
            sortingData(showNewSearchProductList);
        } else {
            showNewSearchProductList.clear();
            for (Product p : newSearchProductList) {
                if (p.isSelect()) {
                    showNewSearchProductList.add(p);
                }
            }
            sortingData(showNewSearchProductList);
        }
    }

    /**
     * 未选中
     */
    private void searchWXAdapter() {
        // Mirror of searchYXAdapter for unselected rows, with the search text applied when
        // present.
        if (newSearchProductList.size() < 1) {
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
            return;
        }
        String search = etSearch.getText().toString().trim();
        if (search.length() == 0) {
            showNewSearchProductList.clear();
            for (Product p : newSearchProductList) {
                if (!p.isSelect()) {
                    showNewSearchProductList.add(p);
                }
            }
            sortingData(showNewSearchProductList);
        } else {
            showNewSearchProductList.clear();
            for (Product p : newSearchProductList) {
                if (p.getProductName().contains(search) && !p.isSelect()) {
                    showNewSearchProductList.add(p);
                }
            }
            sortingData(showNewSearchProductList);
        }
    }

    /**
     * 刷新列表数据
     */
    private void refreshAdapter() {
        // The adapter is created once with showNewSearchProductList; later calls only notify it,
        // because the list object it holds is refilled in place.
        if (showNewSearchProductList.size() > 0) {
            list1.setVisibility(View.VISIBLE);

            if (nspAdapter == null) {
                nspAdapter = new NewSeachProductListAdapter(this, showNewSearchProductList);
                list1.setAdapter(nspAdapter);
                nspAdapter.notifyDataSetChanged();
            } else {
                nspAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty result hides the list and shows the same toast as the no-data case.
            list1.setVisibility(View.GONE);
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
        }
    }

    private void sortingData(List<Product> list) {
        // Groups the rows by a string key; the groups are then ordered by that key with
        // String.compareTo, so keys "B" and "A" put the "A" group first.
        sortingList = Sorting_Arraylist.interceptData(list);
        showdata = new ArrayList<>();
        sortMap = new ArrayList<>(sortingList.entrySet());
        //  按首字母排序
        Collections.sort(sortMap, new Comparator<Map.Entry<String, ArrayList<Product>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<Product>> o1, Map.Entry<String, ArrayList<Product>> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        // Rows inside a group keep the order the grouping returned; groups are joined one after
        // another into a new showdata.
        for (int i = 0; i < sortMap.size(); i++) {
            showdata.addAll(sortMap.get(i).getValue());
        }
        // The current ordertype is applied at once, so every call ends with the shown list rebuilt
        // and refreshed.
        if (ordertype == 0) {
            descAdapter();
        } else {
            ascAdapter();
        }
    }

    /**
     * 降序
     */
    private void descAdapter() {
        // Inserting each row at index 0 reverses showdata: [A, B, C] is shown as [C, B, A].
        showNewSearchProductList.clear();
        for (Product p : showdata) {
            // Entries with id -1 are left out of the shown list in both orders.
            if (p.getId() != -1) {
                showNewSearchProductList.add(0, p);
            }
        }
        refreshAdapter();
    }

    /**
     * 升序
     */
    private void ascAdapter() {
        // Keeps showdata's order: [A, B, C] is shown as [A, B, C], again skipping entries with id
        // -1.
        showNewSearchProductList.clear();
        for (Product p : showdata) {
            if (p.getId() != -1) {
                showNewSearchProductList.add(p);
            }
        }
        refreshAdapter();
    }


    /**
     * Opens the MSDS page in a web view, with the URL made of the server's "showSafeFile" base
     * address followed by the given path.
     */
    public void setIntent(String url) {
        Intent intent = new Intent(this, WebViewActivity.class).putExtra("title", "MSDS").putExtra("url", ServerSetting.newInstance().getUrls().get("showSafeFile") + url);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back just closes the screen. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleSuccess(String method, Object object) {
        switch (method) {
            case "getSelProductList":
                // An empty reply leaves newSearchProductList empty and only shows a toast.
                List<Product> data = (List<Product>) object;
                if (data.size() > 0) {
                    // Each earlier pick is matched to a fresh row by id; a match is marked
                    // selected and gets the earlier quantity, loss rate and pricing values, so a
                    // user coming back keeps what was entered.
                    if (intentLists != null && intentLists.size() >= 1) {
                        for (Product da : intentLists) {
                            for (Product current : data) {
                                if (da.getId() == current.getId()) {
                                    current.setSelect(true);
                                    current.setProductNum(da.getProductNum());
                                    current.setReasonableLossRate(da.getReasonableLossRate());
                                    current.setFreightCalcType(da.getFreightCalcType());
                                    current.setValuationUnit(da.getValuationUnit());
                                    current.setValuationKm(da.getValuationKm());
                                    current.setValuationPrice(da.getValuationPrice());
                                    current.setOtherAllowance(da.getOtherAllowance());
                                    current.setEstimatedCost(da.getEstimatedCost());
                                    current.setValuatioNum(da.getValuatioNum());
                                    current.setLoadAndUnloadPrice(da.getLoadAndUnloadPrice());
                                }
                            }
                        }
                    }
                    // Rows are appended to the full list, then grouped, ordered and shown in one
                    // step.
                    newSearchProductList.addAll(data);
                    sortingData(newSearchProductList);
                } else {
                    Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, for example when the bill split screen is left with back, keeps this
        // screen open so the user can change the selection.
        if (data == null)
            return;
        Intent intent = new Intent();
        Bundle bundle1 = new Bundle();
        // Tells the caller through "searchType" 8 that the split screen finished, then closes this
        // screen as well.
        bundle1.putSerializable("searchType", 8);
        setResult(Constant.SEARCH_ACTIVITY_RESULT, intent.putExtras(bundle1));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page opened over this one may have cleared class_this when it closed.
        class_this = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so a newer instance that has already replaced it
        // keeps its reference.
        if (class_this == this) {
            class_this = null;
        }
        super.onDestroy();
    }

    /**
     * 检查产品是否可以选择
     */
    boolean isCanCheck(Product product) {
        // Nothing can be selected while no rows are shown.
        if (showNewSearchProductList == null || showNewSearchProductList.size() == 0) {
            UIHelper.toastMessage(this, "列表没数据");
            return false;
        }
        if (product == null) {
            UIHelper.toastMessage(this, "产品为空");
            return false;
        }
        if (MyStringUtil.isEmpty(product.getProductName())) {
            UIHelper.toastMessage(this, "产品名字为空");
            return false;
        }

        // Packing must be exactly "整装" or "散装"; any other value, null included, is rejected.
        if (!"整装".equals(product.getPacking()) && !"散装".equals(product.getPacking())) {
            UIHelper.toastMessage(this, product.getProductName() + "后台未归为散装或整装");
            return false;
        }
        // Only "整装" products need a unit weight and a unit name; "散装" products may leave both
        // empty.
        if ("整装".equals(product.getPacking()) && MyStringUtil.isEmpty(product.getWeight())) {
            Toast.makeText(this, product.getProductName() + "单品净重数据不完整，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        }
        if ("整装".equals(product.getPacking()) && MyStringUtil.isEmpty(product.getUnitName())) {
            Toast.makeText(this, product.getProductName() + "单品计量单位数据不完整，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        }

        // Every product needs unitName1, and it must differ from unitName, e.g. unitName1 "吨" with
        // unitName "吨" is rejected.
        if (MyStringUtil.isEmpty(product.getUnitName1())) {
            Toast.makeText(this, product.getProductName() + "计量单位数据不完整，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        }

        if (product.getUnitName1().equals(product.getUnitName())) {
            Toast.makeText(this, product.getProductName() + "计量单位和单品计量单位不能相同，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        }

        // Already selected products must share this product's packing, so 整装 and 散装 are never
        // selected together.
        for (Product p : newSearchProductList) {
            // The loop runs over the full list, so a selected row hidden by the search still
            // blocks a product with other packing.
            if (p.isSelect() && !product.getPacking().equals(p.getPacking())) {
                UIHelper.toastMessage(this, product.getProductName() + "整装和散装不能一起运输");
                return false;
            }

        }

        return true;
    }
}
