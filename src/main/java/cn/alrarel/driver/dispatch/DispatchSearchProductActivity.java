/*
 * Lets the user pick products for a dispatch from a server list and hands the picked products to
 * DispatchProductActivity. The extras read in onCreate drive a "getSelProductList" request, and
 * handleSuccess pre-selects the products that came in through the intent before storing the result
 * in newSearchProductList. sortingData groups that list into showdata, and descAdapter or
 * ascAdapter then copies it into showNewSearchProductList, the list the ListView adapter is bound
 * to. Search text (in the field), the 全部/已选/未选 filter (onclickstate) and the sort direction
 * (ordertype) all rebuild that shown list through the same path. Taps toggle selection under the
 * rules in isCanCheck, and confirming runs judgeConflict before starting the next screen.
 */
package cn.alrarel.driver.dispatch;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.driver.adapter.NewSeachProductListAdapter;
import cn.alrarel.driver.util.Sorting_Arraylist;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the click listener for every clickable view on the screen and for the popup rows, and
 * receives request results through handleSuccess.
 */
public class DispatchSearchProductActivity extends RequestActivity implements View.OnClickListener, HandleSuccess {

    public static DispatchSearchProductActivity class_this;
    /**
     * When it is 1, the back button and the back key restart DispatchProductActivity with
     * intentLists. Any other value just closes this screen.
     */
    private int actype;
    /**
     * Products passed in by the previous screen. handleSuccess uses them to pre-select matching
     * server products, and the back path returns these same objects unchanged by any taps made
     * here.
     */
    private List<Product> intentLists;
    private LinearLayout lin0, lin1, lin2;
    private TextView newTitilBarTv1;
    private EditText etSearch;
    private ListView list1;
    private ImageView back;
    private ImageView img1, img2;//img1是排序的图标,img2是状态的图标
    private Button bt1;
    /**
     * Created on the first non-empty refresh and kept for the life of the screen. Later refreshes
     * only call notifyDataSetChanged, so showNewSearchProductList must be changed in place and
     * never replaced.
     */
    private NewSeachProductListAdapter nspAdapter;
    // 排序结果
    ArrayList<Product> showdata;
    // 经过分类的结果
    HashMap<String, ArrayList<Product>> sortingList;
    // 遍历分类结果map用
    List<Map.Entry<String, ArrayList<Product>>> sortMap = new ArrayList<>();
    // 接口返回的全部产品
    private List<Product> newSearchProductList = new ArrayList<Product>();
    // 界面展示用的list
    private List<Product> showNewSearchProductList = new ArrayList<Product>();
    // 车辆ID
    String vehicleIds;
    // 0:降序  1:升序
    private int ordertype = 0;
    private TextView tv1, tv2;//tv2是状态的文字
    private PopupWindow popupSearchProductTaskState;
    private View viewSearchProductTaskState;
    private TextView statetv1, statetv2, statetv3;
    /**
     * Current filter: 0 shows all products, 1 shows only selected ones (已选), 2 shows only
     * unselected ones (未选). The text watcher and the popup rows both branch on it.
     */
    private int onclickstate = 0;
    private String shipperId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_search);
        this.setHandleSuccess(this);
        // This static field points to the most recently created instance of this screen until it is destroyed.
        class_this = this;
        vehicleIds = getIntent().getStringExtra("vehicleIds");
        intentLists = (List<Product>) getIntent().getSerializableExtra("intentLists");
        actype = getIntent().getIntExtra("actype", 0);
        shipperId = getIntent().getStringExtra("shipperId");

        // The views must exist before the request goes out, because its response ends in
        // refreshAdapter, which touches list1 and the adapter.
        initView();
        initPopup();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points to this instance, so destroying an older
        // screen does not wipe the reference to a newer one.
        if (class_this == this) {
            class_this = null;
        }
        super.onDestroy();
    }

    /**
     * Without vehicleIds the request is sent with no parameters. The result comes back to
     * handleSuccess under the same "getSelProductList" key.
     */
    private void requestData() {
        HttpRequest http = new HttpRequest(DispatchSearchProductActivity.this, new TypeReference<RetData<List<Product>>>() {
        }, false);
        Map<String, String> params = new HashMap<>();
        if (MyStringUtil.isNotEmpty(vehicleIds)) {
            params.put("vehicleIds", vehicleIds);
        }
        http.postAsyn("getSelProductList", params);
    }

    private void initView() {
        newTitilBarTv1 = (TextView) findViewById(R.id.new_titil_bar_tv1);
        newTitilBarTv1.setOnClickListener(this);
        list1 = (ListView) findViewById(R.id.list1);
        // The position indexes showNewSearchProductList, the same list the adapter shows, so
        // filtering and sorting must never leave the two out of step.
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A product without an MSDS id can be neither selected nor deselected. The tap is
                // rejected with a toast before any other check runs.
                if (showNewSearchProductList.get(position).getMsdsId() == null) {
                    UIHelper.toastMessage(DispatchSearchProductActivity.this, "无MSDS的产品不能选择");
                    return;
                }
                // 装货状态为false的产品不能选中
                if ("false".equals(showNewSearchProductList.get(position).getZhuangHuoStatus())) {
                    // Forces the flag off even if the product came in pre-selected through
                    // intentLists, so such a product drops out of the selection on the first tap.
                    showNewSearchProductList.get(position).setSelect(false);
                    refreshAdapter();
                    return;
                }
                // Deselecting is always allowed. Only selecting goes through isCanCheck, which can
                // refuse with a toast.
                if (showNewSearchProductList.get(position).isSelect()) {
                    showNewSearchProductList.get(position).setSelect(false);
                } else {
                    if (!isCanCheck(showNewSearchProductList.get(position))) {
                        return;
                    }
                    showNewSearchProductList.get(position).setSelect(true);
                }
                refreshAdapter();
            }
        });
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear control (newTitilBarTv1) is visible only while the field holds text.
                if (s.length() == 0) {
                    newTitilBarTv1.setVisibility(View.GONE);
                } else {
                    newTitilBarTv1.setVisibility(View.VISIBLE);
                }
                // Each keystroke reruns the filter that matches the current popup choice, so the
                // search text and the 已选/未选 state combine.
                if (onclickstate == 1) {
                    searchYXAdapter();
                } else if (onclickstate == 2) {
                    searchWXAdapter();
                } else {
                    searchAdapter();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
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
        tv2.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
        img2.setImageResource(R.drawable.filter_sel_green);
        img1.setImageResource(R.drawable.filter_sort_green2);
    }

    private void initPopup() {
        viewSearchProductTaskState = LayoutInflater.from(this).inflate(R.layout.popup_search_product_state, null);
        // Full width, content height. Because the popup is shown below lin0, the filter rows line
        // up with the filter bar.
        popupSearchProductTaskState = new PopupWindow(viewSearchProductTaskState, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set together with outside-touchable, so a touch
        // outside the popup can dismiss it.
        popupSearchProductTaskState.setOutsideTouchable(true);
        popupSearchProductTaskState.setBackgroundDrawable(new ColorDrawable(0));

        statetv1 = (TextView) viewSearchProductTaskState.findViewById(R.id.statetv1);
        statetv2 = (TextView) viewSearchProductTaskState.findViewById(R.id.statetv2);
        statetv3 = (TextView) viewSearchProductTaskState.findViewById(R.id.statetv3);
        statetv1.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
        statetv2.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
        statetv3.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
        statetv1.setOnClickListener(this);
        statetv2.setOnClickListener(this);
        statetv3.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                // This path does not send any of the taps made on this screen. It rebuilds
                // DispatchProductActivity from the original intentLists, after filling
                // transPacking in the same way as on confirm.
                if (actype == 1) {
                    Intent intent = new Intent();
                    for (Product product : intentLists) {
                        if (!"散装".equals(product.getPacking())) {
                            if (MyStringUtil.isEmpty(product.getTransPacking())) {
                                if (MyStringUtil.isNotEmpty(product.getUnitName())) {
                                    if (MyStringUtil.isNotEmpty(product.getUnitName1())) {
                                        product.setTransPacking(product.getWeight() + MyStringUtil.isEmptyToStr(product.getUnitName1()) + "," + MyStringUtil.isEmptyToStr(product.getUnitName()));
                                    } else {
                                        product.setTransPacking(product.getWeight() + MyStringUtil.isEmptyToStr(product.getUnitName()));
                                    }
                                } else {
                                    product.setTransPacking(product.getWeight() + "," + MyStringUtil.isEmptyToStr(product.getUnitName1()));
                                }
                            }
                        }
                    }
                    // The cast is needed because the field is typed as List. The list itself comes
                    // from getSerializableExtra.
                    intent.putExtra("intentList", (Serializable) intentLists);
                    if (MyStringUtil.isNotEmpty(vehicleIds)) {
                        intent.putExtra("vehicleIds", vehicleIds);
                    }
                    intent.setClass(getApplication(), DispatchProductActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.searchBtn://搜索
                searchAdapter();
                break;
            case R.id.lin1://降序升序
                // showdata stays null until the first response reaches sortingData, so sorting
                // before the data arrives only shows a toast.
                if (showdata == null || showdata.size() < 1) {
                    Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The order flips on each press: 0 (descending) becomes 1 (ascending) with the
                // green1 icon, and back again with the green2 icon, which is also the icon set in
                // initView.
                if (ordertype == 0) {
                    ordertype = 1;
                    img1.setImageResource(R.drawable.filter_sort_green1);
                    ascAdapter();
                } else {
                    ordertype = 0;
                    img1.setImageResource(R.drawable.filter_sort_green2);
                    descAdapter();
                }
                break;
            case R.id.bt1://确定
                ArrayList<Product> arrayList = new ArrayList<>();
                // All selected products are collected, the shown ones in their shown order, then
                // those hidden by the search text or the 未选 filter.
                // Products with one name are still two products, so they are told apart by
                // reference.
                Set<Product> collected = Collections.newSetFromMap(new IdentityHashMap<Product, Boolean>());
                for (Product product : showNewSearchProductList) {
                    if (product.isSelect() && collected.add(product)) {
                        arrayList.add(product);
                    }
                }
                for (Product product : newSearchProductList) {
                    if (product.isSelect() && collected.add(product)) {
                        arrayList.add(product);
                    }
                }
                // The empty check runs before judgeConflict, so a confirm with nothing selected
                // never reaches the conflict toast.
                if (arrayList.size() < 1) {
                    Toast.makeText(getApplication(), "暂未选择产品无法确认...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // judgeConflict shows its own toast. Here a true result only stops the screen from
                // being left.
                if (judgeConflict()) {
                    return;
                }
                Intent intent1 = new Intent();
                // Products whose packing is not "散装" and whose transPacking is empty get it built
                // from the weight and the units. For example, weight 25 with unitName1 "kg" and
                // unitName "box" gives "25kg,box". Without unitName the result is "25,kg", and
                // without unitName1 it is "25box". Values that are already set, including ones
                // copied in by handleSuccess, are kept.
                for (Product product : arrayList) {
                    if (!"散装".equals(product.getPacking())) {//先于拼接条件，散装直接忽略
                        if (MyStringUtil.isEmpty(product.getTransPacking())) {//后于拼接时判断是否已存数据，如果不为空则忽略

                            if (MyStringUtil.isNotEmpty(product.getUnitName())) {
                                if (MyStringUtil.isNotEmpty(product.getUnitName1())) {
                                    product.setTransPacking(product.getWeight() + MyStringUtil.isEmptyToStr(product.getUnitName1()) + "," + MyStringUtil.isEmptyToStr(product.getUnitName()));
                                } else {
                                    product.setTransPacking(product.getWeight() + MyStringUtil.isEmptyToStr(product.getUnitName()));
                                }
                            } else {
                                product.setTransPacking(product.getWeight() + "," + MyStringUtil.isEmptyToStr(product.getUnitName1()));
                            }
                        }
                    }
                }
                // An ArrayList is passed directly, so no Serializable cast is needed here, unlike
                // the back path.
                intent1.putExtra("intentList", arrayList);
                intent1.setClass(getApplication(), DispatchProductActivity.class);
                if (MyStringUtil.isNotEmpty(vehicleIds)) {
                    intent1.putExtra("vehicleIds", vehicleIds);
                }
                startActivity(intent1);
                finish();
                break;
            case R.id.new_titil_bar_tv1://清除
                // Setting empty text fires onTextChanged, which hides this control and reruns the
                // current filter. No extra refresh is needed here.
                etSearch.setText("");
                break;
            case R.id.lin2://全部，已选，未选
                // Opens the filter popup anchored below lin0. Picking one of its three rows sets
                // onclickstate.
                popupSearchProductTaskState.showAsDropDown(lin0);
                break;
            case R.id.statetv1://全部
                // Choosing the filter that is already active only closes the popup and skips a
                // rebuild.
                if (onclickstate == 0) {
                    popupSearchProductTaskState.dismiss();
                    return;
                }
                onclickstate = 0;
                tv2.setText("全部");
                tv2.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
                statetv1.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
                statetv2.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
                statetv3.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
                img2.setImageResource(R.drawable.filter_sel_green);
                popupSearchProductTaskState.dismiss();
                searchAdapter();
                break;
            case R.id.statetv2://已选
                if (onclickstate == 1) {
                    popupSearchProductTaskState.dismiss();
                    return;
                }
                onclickstate = 1;
                tv2.setText("已选");
                tv2.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
                statetv1.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
                statetv2.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
                statetv3.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
                img2.setImageResource(R.drawable.filter_sel_green);
                searchYXAdapter();
                popupSearchProductTaskState.dismiss();
                break;
            case R.id.statetv3://未选
                if (onclickstate == 2) {
                    popupSearchProductTaskState.dismiss();
                    return;
                }
                onclickstate = 2;
                tv2.setText("未选");
                tv2.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
                statetv1.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
                statetv2.setTextColor(ContextCompat.getColor(this, R.color.colorDefaultGray));
                statetv3.setTextColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
                img2.setImageResource(R.drawable.filter_sel_green);
                searchWXAdapter();
                popupSearchProductTaskState.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 按产品名搜索
     */
    private void searchAdapter() {
        // Matching is a case-sensitive substring test on the trimmed text: the key "酸" keeps every
        // product whose name contains that character.
        if (newSearchProductList.size() < 1) {
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // 获取到搜索框的内容,判断是否为空
        String key = etSearch.getText().toString().trim();
        if (key.length() != 0) {
            showNewSearchProductList.clear();
            for (Product product : newSearchProductList) {
                //模糊查询
                if (product.getProductName().contains(key)) {
                    showNewSearchProductList.add(product);
                }
            }
            //对结果排序，并分类数据
            sortingData(showNewSearchProductList);
        } else {
            // With no key the full list is regrouped. sortingData already calls descAdapter or
            // ascAdapter, so the same order is applied and the list refreshed a second time.
            sortingData(newSearchProductList);
            if (ordertype == 0) {
                descAdapter();
            } else {
                ascAdapter();
            }
        }
    }

    /**
     * 按产品名搜索,已选
     */
    private void searchYXAdapter() {
        // Same as searchAdapter, but a product must also be selected. An empty key shows every
        // selected product.
        if (newSearchProductList.size() < 1) {
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // 获取到搜索框的内容,判断是否为空
        String key = etSearch.getText().toString().trim();
        if (key.length() != 0) {
            showNewSearchProductList.clear();
            for (Product product : newSearchProductList) {
                //模糊查询
                if (product.getProductName().contains(key) && product.isSelect()) {
                    showNewSearchProductList.add(product);
                }
            }
            //对结果排序，并分类数据
            sortingData(showNewSearchProductList);

        } else {
            showNewSearchProductList.clear();
            for (Product product : newSearchProductList) {
                if (product.isSelect()) {
                    showNewSearchProductList.add(product);
                }
            }
            //对结果排序，并分类数据
            sortingData(showNewSearchProductList);
        }
    }

    /**
     * 按产品名搜索,未选
     */
    private void searchWXAdapter() {
        // Same as searchYXAdapter with the selection test inverted, so only unselected products
        // pass.
        if (newSearchProductList.size() < 1) {
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // 获取到搜索框的内容,判断是否为空
        String key = etSearch.getText().toString().trim();
        if (key.length() != 0) {
            showNewSearchProductList.clear();
            for (Product product : newSearchProductList) {
                //模糊查询
                if (product.getProductName().contains(key) && !product.isSelect()) {
                    showNewSearchProductList.add(product);
                }
            }
            //对结果排序，并分类数据
            sortingData(showNewSearchProductList);

        } else {
            showNewSearchProductList.clear();
            for (Product product : newSearchProductList) {
                if (!product.isSelect()) {
                    showNewSearchProductList.add(product);
                }
            }
            //对结果排序，并分类数据
            sortingData(showNewSearchProductList);
        }
    }

    private void refreshAdapter() {
        // 判断是否有数据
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
            list1.setVisibility(View.GONE);
            Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 数据的分类处理
     */
    private void sortingData(List<Product> arrayList) {
        // 获取  分类以后的数据
        sortingList = Sorting_Arraylist.interceptData(arrayList);

        // A new list is built from the grouped entries. When the argument is
        // showNewSearchProductList, the products are copied out here before descAdapter or
        // ascAdapter clears that list.
        showdata = new ArrayList<>();

        // map转换list  进行排序
        sortMap = new ArrayList<Map.Entry<String, ArrayList<Product>>>(sortingList.entrySet());
        // Groups are ordered by their String keys with compareTo, which compares UTF-16 code
        // units: keys "B", "A" and "AB" come out as "A", "AB", "B". Products keep their order
        // inside each group.
        Collections.sort(sortMap, new Comparator<Map.Entry<String, ArrayList<Product>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<Product>> o1, Map.Entry<String, ArrayList<Product>> o2) {
                return (o1.getKey()).toString().compareTo(o2.getKey());
            }
        });

        // 遍历list
        for (int i = 0; i < sortMap.size(); i++) {
            // 添加数据到展示的list
            showdata.addAll(sortMap.get(i).getValue());
        }
        // The current direction is applied at once, so each regroup ends in a refresh.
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
        // Inserting each product at index 0 reverses the whole sequence, groups and their contents
        // alike: showdata [A1, A2, B1] is shown as [B1, A2, A1].
        showNewSearchProductList.clear();
        for (Product taskItem : showdata) {
            // Products whose id is -1 are left out in both directions, so showdata can hold more
            // entries than are displayed.
            if (taskItem.getId() != -1) {
                showNewSearchProductList.add(0, taskItem);
            }
        }
        refreshAdapter();
    }

    /**
     * 升序
     */
    private void ascAdapter() {
        // Keeps showdata's group-then-insertion order as it is, again skipping products whose id
        // is -1.
        showNewSearchProductList.clear();
        for (Product taskItem : showdata) {
            if (taskItem.getId() != -1) {
                showNewSearchProductList.add(taskItem);
            }
        }
        refreshAdapter();
    }

    /**
     * 查看msds
     *
     * @param path MSDS文件id
     */
    public void setIntent(String path) {
        // The id is appended directly after "?isMobile=1&id=" without encoding, and the base comes
        // from the "showSafeFile" entry of the server URL map.
        String url = ServerSetting.newInstance().getUrls().get("showSafeFile") + "?isMobile=1&id=" + path;
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title",
                "MSDS阅读"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按返回键
            // Mirrors the back button: with actype 1 it restarts DispatchProductActivity from the
            // original intentLists, and otherwise it only finishes. Either way the event is
            // consumed.
            if (actype == 1) {
                Intent intent = new Intent();
                for (Product product : intentLists) {
                    if (!"散装".equals(product.getPacking())) {
                        if (MyStringUtil.isEmpty(product.getTransPacking())) {
                            if (MyStringUtil.isNotEmpty(product.getUnitName())) {
                                if (MyStringUtil.isNotEmpty(product.getUnitName1())) {
                                    product.setTransPacking(product.getWeight() + MyStringUtil.isEmptyToStr(product.getUnitName1()) + "," + MyStringUtil.isEmptyToStr(product.getUnitName()));
                                } else {
                                    product.setTransPacking(product.getWeight() + MyStringUtil.isEmptyToStr(product.getUnitName()));
                                }
                            } else {
                                product.setTransPacking(product.getWeight() + "," + MyStringUtil.isEmptyToStr(product.getUnitName1()));
                            }
                        }
                    }
                }
                intent.putExtra("intentList", (Serializable) intentLists);
                intent.setClass(getApplication(), DispatchProductActivity.class);
                if (MyStringUtil.isNotEmpty(vehicleIds)) {
                    intent.putExtra("vehicleIds", vehicleIds);
                }
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void handleSuccess(String type, Object obj) {
        switch (type) {
            case "getSelProductList":
                // An empty response only shows a toast and leaves newSearchProductList empty, so
                // later searches also stop at their empty-list toast.
                List<Product> lists = (List<Product>) obj;
                if (lists.size() > 0) {
                    if (intentLists != null && intentLists.size() >= 1) {
                        // Products are matched by id. A match becomes selected and takes over
                        // productNum, reasonableLossRate and transPacking from the incoming
                        // product, so values entered earlier survive the reload.
                        for (Product product1 : intentLists) {
                            for (Product product2 : lists) {
                                if (product1.getId() == product2.getId()) {
                                    product2.setSelect(true);
                                    product2.setProductNum(product1.getProductNum());
                                    product2.setReasonableLossRate(product1.getReasonableLossRate());
                                    product2.setTransPacking(product1.getTransPacking());
                                }
                            }
                        }
                    }
                    // The response is appended rather than replacing the list, so this relies on
                    // the request being made once, from onCreate.
                    newSearchProductList.addAll(lists);
                    sortingData(newSearchProductList);
                } else {
                    Toast.makeText(getApplication(), "暂无产品数据", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    public boolean judgeConflict() {
        // Runs only when the agency setting exists and its legitimate-check value maps to "1".
        // Every pair of selected products is compared, so any two products with different product
        // type ids block confirmation. The toast names the first mismatching pair found.
        if (EsApp.agencySetting != null && "1".equals(MyStringUtil.isEmptyTo0(EsApp.agencySetting.getLegitimateCheck()))) {
            Product p1;
            Product p2;
            // This checks the products selected on this screen.
            List<Product> selected = new ArrayList<>();
            for (Product product : newSearchProductList) {
                if (product.isSelect()) {
                    selected.add(product);
                }
            }
            // Pairs run from the earlier product to each later one in newSearchProductList order.
            // With type ids [3, 3, 5] the first mismatch is products 0 and 2, and those two names
            // appear in the toast.
            for (int i = 0; i < selected.size(); i++) {
                p1 = selected.get(i);
                for (int j = i + 1; j < selected.size(); j++) {
                    p2 = selected.get(j);
                    if (p1.getProductTypeId() != p2.getProductTypeId()) {
                        UIHelper.toastMessage(this, p1.getProductName() + "与" + p2.getProductName() + "需分开申报");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and refuses the selection.
     * Weight and unitName1 are required only for "整装", while unitName is required for both
     * packings.
     */
    boolean isCanCheck(Product pd) {
        if (showNewSearchProductList == null || showNewSearchProductList.size() == 0) {
            UIHelper.toastMessage(this, "列表没数据");
            return false;
        }
        if (pd == null) {
            UIHelper.toastMessage(this, "产品为空");
            return false;
        } else if (MyStringUtil.isEmpty(pd.getProductName())) {
            UIHelper.toastMessage(this, "产品名字为空");
            return false;
        } else if (!"整装".equals(pd.getPacking()) && !"散装".equals(pd.getPacking())) {
            UIHelper.toastMessage(this, pd.getProductName() + "后台未归为散装或整装");
            return false;
        } else if ("整装".equals(pd.getPacking()) && MyStringUtil.isEmpty(pd.getWeight())) {
            Toast.makeText(this, pd.getProductName() + "单品净重数据不完整，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        } else if ("整装".equals(pd.getPacking()) && MyStringUtil.isEmpty(pd.getUnitName1())) {
            Toast.makeText(this, pd.getProductName() + "单品计量单位数据不完整，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        } else if (MyStringUtil.isEmpty(pd.getUnitName())) {
            Toast.makeText(this, pd.getProductName() + "计量单位数据不完整，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        } else if (pd.getUnitName1() != null && pd.getUnitName1().equals(pd.getUnitName())) {
            Toast.makeText(this, pd.getProductName() + "计量单位和单品计量单位不能相同，请先去后台维护数据", Toast.LENGTH_LONG).show();
            return false;
        } else {
            // The new product must have the same packing as every product already selected in the
            // full list. For example, with one "散装" product selected, tapping a "整装" product is
            // refused.
            for (Product pd1 : newSearchProductList) {
                if (pd1.isSelect()) {
                    if (!pd.getPacking().equals(pd1.getPacking())) {
                        UIHelper.toastMessage(this, pd.getProductName() + "整装和散装不能一起运输");
                        return false;
                    }
                }
            }

        }
        return true;
    }
}
