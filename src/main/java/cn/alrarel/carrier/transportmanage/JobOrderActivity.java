/*
 * Shows a carrier agency's job orders as a paged, pull-to-refresh list fetched with the
 * "getJobOrder" POST, and lets the user narrow it with a status popup, a sort popup, shipper and
 * carrier pickers, a keyword box and a right-hand drawer form of dates, areas, people and vehicle.
 * Every filter change writes into searchPara or the sort/product/carrier fields, resets page to 1
 * and calls orderList. handleSuccess replaces the list on page 1 and appends on later pages, then
 * onLoad decides whether load-more stays on. onResume and every activity result also refetch page
 * 1, so returning to the screen always rebuilds the list.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.adapter.OrderDetailAdapter;
import cn.alrarel.carrier.adapter.ShipperAdapter;
import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.bean.People;
import cn.alrarel.carrier.bean.SearchPara;
import cn.alrarel.carrier.bean.ShippersList;
import cn.alrarel.carrier.bean.TaskList;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流 运输管理 作业单
 */
public class JobOrderActivity extends RequestActivity implements HandleSuccess, XRecyclerView.LoadingListener {

    @BindView(R.id.qymcLy)
    LinearLayout qymcLy;
    @BindView(R.id.qymcTvName)
    TextView qymcTvName;
    @BindView(R.id.orderRecyclerView)
    XRecyclerView orderRecyclerView;
    @BindView(R.id.view_0)
    View view0;
    /**
     * Translucent white background given to each PopupWindow that initPop builds; all popups share
     * this one drawable instance.
     */
    ColorDrawable dw = new ColorDrawable(Color.argb(100, 255, 255, 255));
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.determine_time)
    TextView determineTime;

    /**
     * Tapping this icon flips the sort direction; its drawable (green1 or green2) mirrors the
     * click flag.
     */
    @BindView(R.id.sortBtn)
    ImageView sortBtn;//排序
    @BindView(R.id.sortText)
    TextView sortText;//排序


    /**
     * Tapping this row opens the right-hand drawer that holds the filter form below.
     */
    @BindView(R.id.selectRl)
    RelativeLayout selectRl;//筛选
    @BindView(R.id.selectText)
    TextView selectText;//筛选文本
    /**
     * Turns green when the drawer's confirm finds at least one filter field filled, and gray when
     * all are empty.
     */
    @BindView(R.id.selectBtn)
    ImageView selectBtn;//筛选按钮


    @BindView(R.id.sort)
    RelativeLayout sort;
    @BindView(R.id.shipper)
    RelativeLayout shipper;
    @BindView(R.id.status)
    RelativeLayout status;
    /**
     * Holds the filter form on its right edge; opened by selectRl, closed by determine_time and by
     * the back key.
     */
    @BindView(R.id.draw)
    DrawerLayout draw;
    @BindView(R.id.shipperText)
    TextView shipperText;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.shipperBtn)
    ImageView shipperBtn;
    @BindView(R.id.statusBtn)
    ImageView statusBtn;

    @BindView(R.id.select_ly)
    LinearLayout selectLy;
    @BindView(R.id.searchLy)
    LinearLayout searchLy;
    @BindView(R.id.resultLy)
    LinearLayout resultLy;
    /**
     * Keyword box; its text goes into searchPara only when btn is tapped, not as the user types.
     */
    @BindView(R.id.searchEdt)
    ClearEditText searchEdt;
    /**
     * Its label is switched between cancel and search by the text watcher in initView, and
     * onViewClicked branches on that label.
     */
    @BindView(R.id.btn)
    TextView btn;


    //筛选
    @BindView(R.id.shippingAddress)
    TextView shippingAddress;
    /**
     * Product name is copied into productNameString only on drawer confirm, so typing here alone
     * changes nothing.
     */
    @BindView(R.id.productName)
    EditText productName;
    @BindView(R.id.dispatchTimeStart)
    TextView dispatchTimeStart;
    @BindView(R.id.dispatchTimeEnd)
    TextView dispatchTimeEnd;
    @BindView(R.id.loadTimeStart)
    TextView loadTimeStart;
    @BindView(R.id.loadTimeEnd)
    TextView loadTimeEnd;
    @BindView(R.id.downTimeEnd)
    TextView downTimeEnd;
    @BindView(R.id.downTimeStart)
    TextView downTimeStart;
    @BindView(R.id.supercargo)
    TextView supercargo;
    @BindView(R.id.diver)
    TextView diver;
    @BindView(R.id.license)
    TextView license;
    @BindView(R.id.unloadingAddress)
    TextView unloadingAddress;


    //布局
    View selectShipperView;
    /**
     * The four popup layouts are inflated once in initView and reused; each opening rebinds their
     * child views and listeners on the same view objects, so text colors set on one opening
     * persist to the next.
     */
    View selectStatusView;
    View selectTimeView;
    View selectSortView;
    //view
    RecyclerView shipperRecyclerView;//货主
    /**
     * Highlight of this entry is driven by ps: green when ps is "all".
     */
    private TextView allShipper;
    /**
     * Checked changes on this group apply the status filter in statusLogic; it is bound in
     * initStatusView, so that must run first.
     */
    RadioGroup radioGroup;
    RadioButton allSingle;
    RadioButton notSingle;
    RadioButton unfinished;
    RadioButton singled;
    RadioButton finished;
    private TextView all;
    private TextView orderTime;
    private TextView unloadTime;
    private TextView loading_time;
    LinearLayout select;
    TextView headerTitle;
    FrameLayout back;

    /**
     * Holds a reference to taskLists, so the list is mutated in place and only
     * notifyDataSetChanged is needed.
     */
    private OrderDetailAdapter detailAdapter;
    private ShipperAdapter shipperAdapter;

    //pop
    private PopupWindow popupWindow;


    //查询条件
    String productNameString = "";
    String sortString = "2";//排序条件  2    下单时间    3   装货时间   4  卸货时间
    String descString = "1";//排序方式  0 顺序       1   倒叙

    /**
     * Cleared when a page-1 response arrives and appended to for later pages; the adapter reads it
     * directly.
     */
    private List<TaskList> taskLists = new ArrayList<>();
    /**
     * 1-based page sent as pageNumber; set to 1 by every filter or sort change, onRefresh,
     * onResume and onActivityResult, and incremented only by onLoadMore.
     */
    private int page = 1;
    /**
     * Never sent to the server; only used by onLoad to decide whether load-more stays enabled.
     */
    private int pageSize = 10;
    /**
     * List handed to ShipperAdapter when the shipper popup is built.
     */
    private List<CommonBean> shipperList = new ArrayList<>();

    /**
     * Accumulates every filter the user sets; serialized whole to JSON as searchParams on each
     * request, so a field stays applied until something overwrites it.
     */
    private SearchPara searchPara = new SearchPara();
    /**
     * False means descending order (descString "1", icon green2); true means ascending ("0", icon
     * green1). The two must flip together in the sortBtn case.
     */
    private boolean click = false;
    private ShippersList shippersList;//货主列表
    /**
     * "all" when no single shipper is chosen; otherwise the selectType passed to shipperLogic, as
     * a string. Also handed to ShipperAdapter.
     */
    private String ps = "all";
    private People people = new People();
    private VehicleModel vehicleModel = new VehicleModel();
    /**
     * Id strings for driver, escort and vehicle filters; they start null, so confirming the drawer
     * before any pick puts null into searchPara, and become "" when a pick returns id 0.
     */
    private String supercargoString;
    private String diverString;
    private String licenseString;
    /**
     * Start as the logged-in user's agency; replaced by a carrier pick (search type 6 or request
     * 1003) and restored by reset. carrierId is sent with every request.
     */
    private String carrierName;
    private String carrierId;
    /**
     * Read from the "activityType" extra; 4 switches the screen to an in-transit view, and the
     * value is also passed to the adapter.
     */
    private int enterType = 0;


    /**
     * "0" while the all-status option is in effect, "1" once any specific status is chosen;
     * controls the all button's color when the status popup is rebuilt.
     */
    private String allSingleString = "0";//审核类型  0  代表全部    1   代表   表单所过滤的类型
    /**
     * Set true by onResume and false by pull-to-refresh and load-more.
     */
    private boolean hasProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_orders_detail);
        // Registers this activity as the receiver of request results before any request is sent;
        // the first request comes from onResume, not here.
        setHandleSuccess(this);
        // The carrier defaults must be set before the first orderList, which sends carrierId.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        //黄油刀
        ButterKnife.bind(this);
        // Views bound by ButterKnife are only usable after the bind call above.
        qymcLy.setVisibility(View.VISIBLE);
        qymcTvName.setText(carrierName);
        // enterType has to be read before initView, which uses it for the adapter and the
        // in-transit mode.
        enterType = getIntent().getIntExtra("activityType", 0);
        initView();
    }

    /**
     * 货主 布局
     * pop_shipper_select
     *
     * @param view
     */
    private void initShipperView(View view) {
        // Rebinds the popup's views on each build, because the same inflated view is reused.
        allShipper = (TextView) view.findViewById(R.id.allShipper);

        shipperRecyclerView = (RecyclerView) view.findViewById(R.id.select_Shipper);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        shipperRecyclerView.setLayoutManager(linearLayoutManager);

        shipperAdapter = new ShipperAdapter(JobOrderActivity.this, shipperList, "0", ps, "shipper");
        shipperRecyclerView.setAdapter(shipperAdapter);
        shipperAdapter.notifyDataSetChanged();
        getShipper();


        // Restores the highlight from ps, since the reused view keeps the color set on a previous
        // opening.
        if (ps.equals("all")) {
            allShipper.setTextColor(Color.rgb(5, 205, 156));
        } else {
            allShipper.setTextColor(Color.rgb(0, 0, 0));
        }

        // Choosing the all-shippers entry drops the shipper filter from searchPara, refetches page
        // 1 and returns ps and the shipper tab to their unselected look.
        allShipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allShipper.setTextColor(Color.rgb(5, 205, 156));
                popupWindow.dismiss();
                searchPara.setShippersId(null);
                page = 1;
                orderList(productNameString, sortString, descString);
                ps = "all";
                shipperText.setTextColor(Color.rgb(0, 0, 0));
                shipperBtn.setImageResource(R.drawable.filter_sel_gray);
            }
        });


    }

    /**
     * 状态 布局
     * pop_status_select
     *
     * @param view
     */
    private void initStatusView(View view) {
        // Looks up the status popup's views again each time it opens; the fields are then used by
        // statusLogic and radioButtonOnClick.
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        allSingle = (RadioButton) view.findViewById(R.id.allSingle);
        notSingle = (RadioButton) view.findViewById(R.id.notSingle);
        unfinished = (RadioButton) view.findViewById(R.id.unfinished);
        finished = (RadioButton) view.findViewById(R.id.finished);
        singled = (RadioButton) view.findViewById(R.id.singled);


        // Each button only dismisses the popup on click; the filtering happens in statusLogic's
        // checked-change listener. Tapping the already-checked button fires no checked change, so
        // the popup just closes and no request is made.
        radioButtonOnClick(allSingle);
        radioButtonOnClick(notSingle);
        radioButtonOnClick(unfinished);
        radioButtonOnClick(finished);
        radioButtonOnClick(singled);
        // These labels replace whatever the layout text is; the status codes sent for them are set
        // in statusLogic.
        notSingle.setText("待收单");
        unfinished.setText("待装货");
        finished.setText("待卸货");
        singled.setText("已签收");

        // Only the all button's color is restored here; the other buttons keep the colors from the
        // last selection because the view is reused.
        if (allSingleString.equals("0")) {
            allSingle.setTextColor(Color.rgb(5, 205, 156));
        } else {
            allSingle.setTextColor(Color.rgb(0, 0, 0));
        }
    }

    /**
     * 点击单选按钮后关闭弹窗
     *
     * @param radioButton
     */
    private void radioButtonOnClick(RadioButton radioButton) {
        // A plain click listener, separate from the group's checked-change listener, so the popup
        // closes even when the selection does not change.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Rebinds the sort popup's options and hides the all option; when sortString is "2" the
     * order-time option is recolored green, and other options keep the colors from earlier
     * openings.
     */
    private void initSortView(View view) {
        all = (TextView) view.findViewById(R.id.all);
        orderTime = (TextView) view.findViewById(R.id.orderTime);
        loading_time = (TextView) view.findViewById(R.id.loading_time);
        unloadTime = (TextView) view.findViewById(R.id.unloadTime);
        all.setVisibility(View.GONE);
        if (sortString.equals("2")) {
            orderTime.setTextColor(Color.rgb(5, 205, 156));
        }
    }


    private void initView() {
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("作业单");
        back = (FrameLayout) findViewById(R.id.back);

        // Matches the initial click=false state, in which descString is "1" (descending).
        sortBtn.setImageResource(R.drawable.filter_sort_green2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        orderRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-down calls onRefresh and reaching the end calls onLoadMore through the listener set
        // next.
        orderRecyclerView.setPullRefreshEnabled(true);
        orderRecyclerView.setLoadingMoreEnabled(true);
        orderRecyclerView.setLoadingListener(this);
        // The adapter is given taskLists itself, so later clears and appends show up after
        // notifyDataSetChanged.
        detailAdapter = new OrderDetailAdapter(JobOrderActivity.this, taskLists, enterType);

        orderRecyclerView.setAdapter(detailAdapter);


        // In-transit mode fixes the status filter to "2" and hides the status tab, so no other
        // status can be picked from this screen.
        if (enterType == 4) {
            searchPara.setOrderStatus("2");
            headerTitle.setText("车辆在途");
            status.setVisibility(View.GONE);
        }


        // Inflated once with no parent; initPop later wraps whichever one is shown in a new
        // PopupWindow.
        selectShipperView = layoutInflater.inflate(R.layout.pop_shipper_select, null);
        selectStatusView = layoutInflater.inflate(R.layout.pop_status_select, null);
        selectTimeView = layoutInflater.inflate(R.layout.pop_condition_select, null);
        selectSortView = layoutInflater.inflate(R.layout.pop_sort_select, null);

        //点击edittext 上 即可获取焦点
        searchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdt.requestFocus();

            }
        });

        //设置焦点监听
        searchEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btn.setVisibility(View.VISIBLE);
                    btn.setText("取消");
                }
            }
        });
        //设置监听
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btn.setVisibility(View.VISIBLE);
                if (s.length() == 0) {
                    btn.setText("取消");
                } else {
                    btn.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Single ButterKnife click handler for the header, tabs and drawer form; it dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.shippingAddress, R.id.selectRl, R.id.sort, R.id.status, R.id.shipper, R.id.btn,
            R.id.determine_time, R.id.reset, R.id.dispatchTimeStart, R.id.dispatchTimeEnd, R.id.loadTimeStart, R.id.loadTimeEnd,
            R.id.diver, R.id.downTimeEnd, R.id.supercargo, R.id.license, R.id.unloadingAddress,
            R.id.downTimeStart, R.id.sortBtn, R.id.qymcTvName})


    public void onViewClicked(View view) {


        switch (view.getId()) {
            // Opens the search screen in carrier mode (searchType 6) with an all entry; the result
            // comes back under request code 10036.
            case R.id.qymcTvName:


                startActivityForResult(new Intent(this, SearchActivity.class)
                        .putExtra("searchType", 6).putExtra("addAll", true), 10036);
                break;
            // Flips direction and refetches from page 1. From the start state (click false) a tap
            // sets click true, descString "0" and the green1 icon; the next tap returns to "1" and
            // green2. The literal passed matches descString.
            case R.id.sortBtn:
                if (!click) {
                    sortBtn.setImageResource(R.drawable.filter_sort_green1);
                    click = true;
                    //调换排序
                    descString = "0";
                    page = 1;
                    orderList(productNameString, sortString, "0");
                } else {
                    sortBtn.setImageResource(R.drawable.filter_sort_green2);
                    click = false;
                    //调换排序
                    descString = "1";
                    page = 1;
                    orderList(productNameString, sortString, "1");
                }

                break;
            // Area and time fields only fill their text views; nothing is sent until the drawer's
            // confirm copies them into searchPara.
            case R.id.unloadingAddress:
                initOptionPicker(unloadingAddress);
                break;
            case R.id.downTimeStart:
                initCustomTimePicker(downTimeStart);
                break;
            case R.id.downTimeEnd:
                initCustomTimePicker(downTimeEnd);
                break;
            case R.id.loadTimeStart:
                initCustomTimePicker(loadTimeStart);
                break;
            case R.id.loadTimeEnd:
                initCustomTimePicker(loadTimeEnd);
                break;
            case R.id.dispatchTimeStart:
                initCustomTimePicker(dispatchTimeStart);
                break;
            case R.id.dispatchTimeEnd:
                initCustomTimePicker(dispatchTimeEnd);
                break;
            // Request codes 1 (escort), 0 (driver) and 2 (vehicle) select the branches of
            // onActivityResult that fill these fields.
            case R.id.supercargo:
                startActivityForResult(new Intent(this, DispatchSelectPeopleActivity.class)
                        .putExtra("peopleType", 1).putExtra("enterType", 1), 1);
                break;
            case R.id.diver:
                startActivityForResult(new Intent(this, DispatchSelectPeopleActivity.class)
                        .putExtra("peopleType", 0).putExtra("enterType", 1), 0);//司机
                break;
            case R.id.license:
                startActivityForResult(new Intent(this, DispatchSingleSelectVehicleActivity.class)
                        .putExtra("enterType", 1), 2);
                break;
            case R.id.shippingAddress:
                initOptionPicker(shippingAddress);

                break;
            // Clears the form, the people and vehicle ids and the carrier pick, but sends no
            // request and leaves searchPara and the filter icon as they were; the cleared values
            // apply on the next confirm.
            case R.id.reset:
                shippingAddress.setText("");
                unloadingAddress.setText("");
                dispatchTimeStart.setText("");
                dispatchTimeEnd.setText("");
                loadTimeStart.setText("");
                loadTimeEnd.setText("");
                downTimeStart.setText("");
                downTimeEnd.setText("");
                diver.setText("");
                supercargo.setText("");
                license.setText("");
                productName.setText("");
                diverString = "";
                supercargoString = "";
                licenseString = "";
                this.carrierId = App.instance.getUser_2().getAgencyId();
                this.carrierName = App.instance.getUser_2().getAgencyName();
                qymcTvName.setText(carrierName);
                break;
            // Copies every drawer field into searchPara and the product name into
            // productNameString, then refetches page 1.
            case R.id.determine_time:
                draw.closeDrawer(Gravity.RIGHT);
                searchPara.setArea(shippingAddress.getText().toString());//装货地点
                searchPara.setReceivingArea(unloadingAddress.getText().toString());//收货地点
                searchPara.setOrderDateStart(dispatchTimeStart.getText().toString());
                searchPara.setOrderDateEnd(dispatchTimeEnd.getText().toString());
                searchPara.setLastLoadDateStart(loadTimeStart.getText().toString());
                searchPara.setLastLoadDateEnd(loadTimeEnd.getText().toString());
                searchPara.setLastDateStart(downTimeStart.getText().toString());
                searchPara.setLastDateEnd(downTimeEnd.getText().toString());
                searchPara.setDriver(diverString);
                searchPara.setGuard(supercargoString);
                searchPara.setVehicleId(licenseString);
                productNameString = productName.getText().toString();
                page = 1;
                orderList(productNameString, sortString, descString);
                // Single & evaluates every isEmpty call; the icon turns gray only when all twelve
                // fields are empty. For example, one filled load start time makes the result false
                // and shows the green icon.
                if (MyStringUtil.isEmpty(dispatchTimeStart.getText().toString())
                        &MyStringUtil.isEmpty(dispatchTimeEnd.getText().toString())
                        &MyStringUtil.isEmpty(loadTimeStart.getText().toString())
                        &MyStringUtil.isEmpty(loadTimeEnd.getText().toString())
                        &MyStringUtil.isEmpty(downTimeStart.getText().toString())
                        &MyStringUtil.isEmpty(downTimeEnd.getText().toString())
                        &MyStringUtil.isEmpty(shippingAddress.getText().toString())
                        &MyStringUtil.isEmpty(unloadingAddress.getText().toString())
                        &MyStringUtil.isEmpty(productName.getText().toString())
                        &MyStringUtil.isEmpty(diver.getText().toString())
                        &MyStringUtil.isEmpty(supercargo.getText().toString())
                        &MyStringUtil.isEmpty(license.getText().toString())){
                    selectText.setTextColor(Color.rgb(0, 0, 0));
                    selectBtn.setImageResource(R.drawable.filter_sx_gray);
                }else {
                    selectText.setTextColor(Color.rgb(5, 205, 156));
                    selectBtn.setImageResource(R.drawable.filter_sx_green);
                }

                break;
            // Opens the search screen in shipper mode (searchType 5); the pick is applied in
            // onActivityResult.
            case R.id.shipper:
                startActivityForResult(new Intent(this, SearchActivity.class).putExtra("searchType", 5).putExtra("addAll", true)
                        , 10036);
                break;
            // Order matters: initStatusView binds radioGroup and the buttons that statusLogic then
            // uses, and initPop creates the popupWindow that their listeners dismiss.
            case R.id.status:
                initStatusView(selectStatusView);
                initPop(selectStatusView);
                statusLogic(selectStatusView);
                break;
            // Same order as the status tab: bind the options, show the popup, then attach
            // listeners that dismiss it.
            case R.id.sort:
                initSortView(selectSortView);
                initPop(selectSortView);
                sortLogic(selectSortView);
                break;
            case R.id.selectRl:
                draw.openDrawer(Gravity.RIGHT);
                break;
            // Both branches put the box's current text into searchPara as keywords and refetch
            // page 1; cancel empties the box first, so it sends empty keywords and drops the
            // keyword filter.
            case R.id.btn:

                if (btn.getText().equals("取消")) {

                    searchEdt.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    page = 1;
                    orderList(productNameString, sortString, descString);
                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                } else {
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    page = 1;
                    orderList(productNameString, sortString, descString);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                }


                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shipper and carrier picks arrive only with both request code 10036 and the search result
        // code.
        if (requestCode == 10036 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {

            int searchType = data.getIntExtra("searchType", -1);
            // A shipper named "全部" clears the shipper filter; any other sets its id. The tab text
            // is set to the chosen name either way.
            if (searchType == 5) {

                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                if (searchBean != null) {
                    if (!searchBean.getAgencyName().equals("全部")) {
                        searchPara.setShippersId(searchBean.getId());
                    } else {
                        searchPara.setShippersId(null);
                    }

                }
                shipperText.setText(searchBean.getAgencyName());

            }
            else if(searchType == 6){
                SearchBean carrierSearchBean = (SearchBean) data.getSerializableExtra("result");
                carrierName = carrierSearchBean.getAgencyName();
                carrierId = carrierSearchBean.getId() + "";
                qymcTvName.setText(carrierName);

            }
        }
        // Runs after the block above for every request code; 10036 falls to default here.
        switch (requestCode) {
            case 0://司机
                if (resultCode == 1002) {
                    people = (People) data.getSerializableExtra("selectedPeople");
                    // A returned id of 0 still shows the returned name but clears the id string,
                    // so no driver id is sent; the escort and vehicle branches follow the same
                    // rule.
                    if (people.getId() != 0) {
                        diver.setText(people.getPeopleName());
                        diverString = String.valueOf(people.getId());
                    } else {
                        diver.setText(people.getPeopleName());
                        diverString = "";
                    }

                }
                break;
            case 1://押运员
                if (resultCode == 1003) {
                    people = (People) data.getSerializableExtra("selectedPeople");
                    if (people.getId() != 0) {
                        supercargo.setText(people.getPeopleName());
                        supercargoString = String.valueOf(people.getId());
                    } else {
                        supercargo.setText(people.getPeopleName());
                        supercargoString = "";
                    }
                }

                break;
            case 2://车牌
                if (resultCode == 1006) {
                    vehicleModel = (VehicleModel) data.getSerializableExtra("selectedVehicle");
                    if (vehicleModel.getId() != 0) {
                        license.setText(vehicleModel.getLicense());
                        licenseString = String.valueOf(vehicleModel.getId());
                    } else {
                        license.setText(vehicleModel.getLicense());
                        licenseString = "";
                    }
                }
                break;
            // Carrier is replaced only when both the name and id extras are present.
            case 1003:
                if (resultCode == 10004) {
                    if (data.getStringExtra("carrierName") != null && data.getStringExtra("carrierId") != null) {
                        carrierName = data.getStringExtra("carrierName");
                        carrierId = data.getStringExtra("carrierId");
                        qymcTvName.setText(carrierName);
                    }
                }
                break;
            default:
                break;
        }
        // This runs for every returned result, including ones handled by no branch above, and
        // restarts from page 1. onResume runs right after and sends its own page-1
        // request.
        page = 1;
        orderList(productNameString, sortString, descString);
    }


    /**
     * 状态筛选逻辑
     *
     * @param view
     */
    private void statusLogic(View view) {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.allSingle:

                        allSingle.setTextColor(Color.rgb(5, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(0, 0, 0));
                        statusBtn.setImageResource(R.drawable.filter_sel_gray);
                        popupWindow.dismiss();
                        // Null status removes the filter; orderList also sends this value as the
                        // orderStatus parameter.
                        searchPara.setOrderStatus(null);
                        page = 1;
                        allSingleString = "0";
                        orderList(productNameString, sortString, descString);


                        break;
                    case R.id.notSingle:

                        notSingle.setTextColor(Color.rgb(5, 205, 156));
                        statusText.setTextColor(Color.rgb(5, 205, 156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        // Status codes by button: notSingle "0", unfinished "1", finished "2",
                        // singled "3"; each specific choice also sets allSingleString to "1".
                        searchPara.setOrderStatus("0");
                        allSingleString = "1";
                        page = 1;
                        orderList(productNameString, sortString, descString);


                        break;
                    case R.id.unfinished:


                        unfinished.setTextColor(Color.rgb(5, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(5, 205, 156));

                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setOrderStatus("1");
                        allSingleString = "1";
                        page = 1;
                        orderList(productNameString, sortString, descString);

                        break;
                    case R.id.finished:

                        finished.setTextColor(Color.rgb(5, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(5, 205, 156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setOrderStatus("2");
                        allSingleString = "1";
                        page = 1;
                        orderList(productNameString, sortString, descString);


                        break;
                    case R.id.singled:

                        singled.setTextColor(Color.rgb(5, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(5, 205, 156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setOrderStatus("3");
                        allSingleString = "1";
                        page = 1;
                        orderList(productNameString, sortString, descString);


                        break;
                    default:
                        break;
                }
            }
        });

    }


    /**
     * Applies a shipper chosen from the shipper popup: sets its id as a string in searchPara,
     * refetches page 1 and records selectType in ps. It dismisses popupWindow and recolors
     * allShipper, so initPop and initShipperView must have run first.
     */
    public void shipperLogic(final int id, int selectType) {
        popupWindow.dismiss();
        searchPara.setShippersId(id + "");
        page = 1;
        orderList(productNameString, sortString, descString);
        ps = selectType + "";
        allShipper.setTextColor(Color.rgb(0, 0, 0));
        shipperText.setTextColor(Color.rgb(5, 205, 156));
        shipperBtn.setImageResource(R.drawable.filter_sel_green);
    }

    /**
     * 排序选择
     *
     * @param view
     */
    private void sortLogic(View view) {
        // One listener for all options; the sort field values follow the meanings documented on
        // sortString, and descString is left unchanged.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no case for the hidden all option, so a click on it does nothing.
                switch (v.getId()) {
                    case R.id.orderTime://下单时间
                        orderTime.setTextColor(Color.rgb(5, 205, 156));
                        all.setTextColor(Color.rgb(0, 0, 0));
                        loading_time.setTextColor(Color.rgb(0, 0, 0));
                        unloadTime.setTextColor(Color.rgb(0, 0, 0));
                        sortText.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();

                        sortString = "2";
                        page = 1;
                        orderList(productNameString, sortString, descString);
                        break;
                    case R.id.loading_time://装货时间
                        loading_time.setTextColor(Color.rgb(5, 205, 156));
                        sortText.setTextColor(Color.rgb(5, 205, 156));
                        all.setTextColor(Color.rgb(0, 0, 0));
                        orderTime.setTextColor(Color.rgb(0, 0, 0));
                        unloadTime.setTextColor(Color.rgb(0, 0, 0));

                        popupWindow.dismiss();

                        sortString = "3";
                        page = 1;
                        orderList(productNameString, sortString, descString);
                        break;
                    case R.id.unloadTime://卸货时间
                        unloadTime.setTextColor(Color.rgb(5, 205, 156));

                        all.setTextColor(Color.rgb(0, 0, 0));
                        orderTime.setTextColor(Color.rgb(0, 0, 0));
                        loading_time.setTextColor(Color.rgb(0, 0, 0));
                        sortText.setTextColor(Color.rgb(5, 205, 156));
                        popupWindow.dismiss();
                        sortString = "4";

                        page = 1;
                        orderList(productNameString, sortString, descString);
                        break;
                }
            }
        };
        view.findViewById(R.id.all).setOnClickListener(clickListener);
        view.findViewById(R.id.orderTime).setOnClickListener(clickListener);
        view.findViewById(R.id.loading_time).setOnClickListener(clickListener);
        view.findViewById(R.id.unloadTime).setOnClickListener(clickListener);


    }


    /**
     * Builds a fresh focusable popup each time and shows it under view0; the field then points at
     * this latest popup, which the option listeners dismiss.
     */
    private void initPop(View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view0);
    }

    /**
     * 时间选择器
     */
    private void initCustomTimePicker(final TextView timepicker) {

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The type array shows only the first four wheels, and the formatted text includes
                // hours and minutes from the chosen date.
                timepicker.setText(DateTimeUtil.formatStrYmdHm(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        // The picker opens at the current time on every call, not at the field's existing value.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Opens the province-city-district wheel picker preset to 湖南省, 长沙市, 岳麓区 and writes the pick
     * into the given field.
     */
    private void initOptionPicker(final TextView textView) {//地区选择器初始化

        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .confirTextColor("#05CD9C")
                .cancelTextColor("#000000")
                .province("湖南省")
                .city("长沙市")
                .district("岳麓区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {

                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                String code = citySelected[3];
                // Parts are trimmed and joined with "-", so the default pick gives "湖南省-长沙市-岳麓区";
                // this string is what searchPara.setArea receives on confirm.
                textView.setText(province.trim() + "-" + city.trim() + "-" +
                        district.trim());

            }
        });

    }

    /**
     * Sends one page request built from the current page, carrierId and searchPara; the sort and
     * direction come from the arguments, and the result is delivered to handleSuccess under the
     * "getJobOrder" tag.
     */
    private void orderList(String productName, String sort, String descString) {
        HttpRequest<RetData<Page<TaskList>>> httpRequest = new HttpRequest<RetData<Page<TaskList>>>(this, new TypeReference<RetData<Page<TaskList>>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("carrierId", carrierId);
        // searchPara is serialized in full, so every filter set so far, including the status, goes
        // out in searchParams.
        map.put("searchParams", JSON.toJSONString(searchPara));
        map.put("productName", productName);
        map.put("sort", sort);
        map.put("desc", descString + "");
        // Status is also sent as its own parameter; it is null while no status is chosen.
        map.put("orderStatus",searchPara.getOrderStatus());
        // The tag must match the case in handleSuccess for the response to be applied.
        httpRequest.postAsyn("getJobOrder", map);

    }


    /**
     * Ends both refresh and load-more animations, then decides whether load-more stays on from the
     * running total. With pageSize 10 the threshold is 9: a first page of 8 rows disables it; a
     * first page of 10 keeps it on.
     */
    private void onLoad() {
        orderRecyclerView.refreshComplete();
        orderRecyclerView.loadMoreComplete();
        if (taskLists.size() < pageSize - 1) {//数据加载完毕
            orderRecyclerView.setLoadingMoreEnabled(false);
        } else {
            orderRecyclerView.setLoadingMoreEnabled(true);
        }
    }

    /**
     * Reloads from page 1; the page-1 response clears the list before adding rows.
     */
    @Override
    public void onRefresh() {
        hasProgress = false;
        page = 1;
        orderList(productNameString, sortString, descString);
    }

    /**
     * Moves to the next page before requesting it, so the response is appended rather than
     * replacing the list.
     */
    @Override
    public void onLoadMore() {
        hasProgress = false;
        page++;
        orderList(productNameString, sortString, descString);
    }

    /**
     * Refetches page 1 on each resume; this also makes the first request after onCreate.
     */
    @Override//解决返回更新数据
    protected void onResume() {
        super.onResume();
        hasProgress = true;
        page = 1;
        orderList(productNameString, sortString, descString);
    }

    @Override
    public void onBackPressed() {
        // Back closes the open drawer first and only leaves the screen when the drawer is shut.
        if (draw.isDrawerOpen(findViewById(R.id.timeSelect))) {
            draw.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * page is read when the response arrives: page 1 replaces the list, any other page appends.
     * The toast and onLoad run even when the response page is null.
     */
    @Override
    public void handleSuccess(String tag, Object object) {
        switch (tag) {
            case "getJobOrder":
                Page<TaskList> taskListPage = (Page<TaskList>) object;
                // Clearing only for page 1 lets refresh, filter changes and onResume replace the
                // list while load-more extends it.
                if (page == 1) {
                    taskLists.clear();
                }
                if (taskListPage != null) {
                    List<TaskList> taskList = taskListPage.getList();
                    taskLists.addAll(taskList);
                    detailAdapter.notifyDataSetChanged();
                }
                // Checks the whole list, so the toast shows only when nothing is loaded at all,
                // not when a later page comes back empty.
                if (taskLists.size() == 0) {
                    Toast.makeText(this, "未查询到数据", Toast.LENGTH_SHORT).show();
                }

                onLoad();
                break;


        }
    }

    /**
     * 货主
     */
    private void getShipper() {
    }

}
