/*
 * Shows a paged list of logistics orders for the logged-in user's carrier agency. It offers
 * keyword search, shipper and carrier choice, a sort menu, an ascending/descending toggle and a
 * right-hand drawer of date, area and product filters. Most controls either reset page to 1 or,
 * for load-more, advance it, then call getDate, which builds a query map from the fragment's
 * fields and searchPara and posts "listOfCarrier" under REQUEST_SEQ. The request activity hands
 * the response to handleSuccess, registered in onActivityCreated, which replaces or extends
 * logisticsOrderList and redraws the XRecyclerView. Shipper and carrier picks come back from
 * SearchActivity through onActivityResult, and the sort menu is a PopupWindow that dims the host
 * window while it is open.
 */
package cn.alrarel.carrier.fragment;

import android.content.Context;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.adapter.CarrierFragmentAdapter;
import cn.alrarel.carrier.adapter.LogisticsOrderAdapter;
import cn.alrarel.carrier.adapter.ShipperFragmentAdapter;
import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.bean.LogisticsOrder;
import cn.alrarel.carrier.bean.SearchPara;
import cn.alrarel.carrier.transportmanage.BookingNoteActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment serves as both the response handler for its own requests and the list's loading
 * listener, so pull-to-refresh and load-more call back into onRefresh and onLoadMore here.
 */
public class LogisticsOrderFragment extends RequestFragment implements HandleSuccess, XRecyclerView.LoadingListener {

    /**
     * Tag set on every request this fragment sends; onActivityCreated registers this fragment
     * under the same tag, which is how responses reach handleSuccess.
     */
    private final String REQUEST_SEQ = "fragment_LogisticsOrderFragment";
    Unbinder unbinder;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by hand before binding so its listeners
     * can be attached there.
     */
    ClearEditText searchEdt;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.searchLy)
    LinearLayout searchLy;
    @BindView(R.id.orderRecyclerView)
    XRecyclerView orderRecyclerView;
    @BindView(R.id.shipper)
    RelativeLayout shipper;
    @BindView(R.id.shipperText)
    TextView shipperText;
    @BindView(R.id.shipperBtn)
    ImageView shipperBtn;
    @BindView(R.id.carrier)
    RelativeLayout carrier;
    @BindView(R.id.carrierText)
    TextView carrierText;
    @BindView(R.id.carrierBtn)
    ImageView carrierBtn;
    @BindView(R.id.resultLy)
    LinearLayout resultLy;
    @BindView(R.id.sort)
    RelativeLayout sort;
    @BindView(R.id.sortText)
    TextView sortText;
    /**
     * Looked up by hand in onCreateView, which also gives it the descending-sort icon to match the
     * initial desc value.
     */
    ImageView sortBtn;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.select)
    RelativeLayout select;
    @BindView(R.id.select_text)
    TextView selectText;
    @BindView(R.id.selectBtn)
    ImageView selectBtn;
    @BindView(R.id.draw)
    DrawerLayout draw;
    @BindView(R.id.select_ly)
    LinearLayout selectLy;
    @BindView(R.id.productName)
    EditText productName;
    @BindView(R.id.shippingAddress)
    TextView shippingAddress;
    @BindView(R.id.unloadingAddress)
    TextView unloadingAddress;
    @BindView(R.id.dispatchTimeStart)
    TextView dispatchTimeStart;
    @BindView(R.id.dispatchTimeEnd)
    TextView dispatchTimeEnd;
    @BindView(R.id.loadTimeStart)
    TextView loadTimeStart;
    @BindView(R.id.loadTimeEnd)
    TextView loadTimeEnd;
    @BindView(R.id.downTimeStart)
    TextView downTimeStart;
    @BindView(R.id.downTimeEnd)
    TextView downTimeEnd;
    @BindView(R.id.determine_time)
    TextView determineTime;
    @BindView(R.id.reset)
    TextView reset;
    /**
     * Both lists live inside popup content views rather than the fragment layout, so they are
     * found in initShipperView and initCarrierView.
     */
    RecyclerView shipperRecyclerView;
    RecyclerView carrierRecyclerView;
    /**
     * Popup background, white with alpha 100 of 255, so the popup is partly see-through.
     */
    ColorDrawable dw;
    View selectTimeView;
    /**
     * Popup content views are inflated once in onCreateView and reused each time a popup is
     * opened, so highlight colours set on them persist between openings.
     */
    View selectShipperView, selectCarrierView, selectSortView;
    private TextView allShipper;
    private TextView all;
    private TextView orderTime;
    private TextView loadingTime, unloadTime;
    private PopupWindow popupWindow;
    private LogisticsOrderAdapter logisticsOrderAdapter;
    /**
     * Shared with logisticsOrderAdapter and changed in place, so notifyDataSetChanged is enough
     * for the adapter to see new rows.
     */
    private List<LogisticsOrder> logisticsOrderList;
    private LogisticsOrder logisticsOrder;
    /**
     * 1-based page number sent as pageNumber; filter, sort and refresh actions set it to 1, and
     * onLoadMore adds one.
     */
    private int page;
    private int pageSize;
    private ShipperFragmentAdapter shipperAdapter;
    private List<CommonBean> shipperList;
    private CarrierFragmentAdapter carrierAdapter;
    /**
     * True while the list sorts descending; sortBtn flips it together with desc and the icon.
     */
    private boolean click;
    /**
     * Sent as o.shipperId; null when the search result was the "all" entry.
     */
    private String shipperId;
    private List<CommonBean> carrierList;
    /**
     * Starts as the logged-in user's agency id and is replaced by a carrier picked in
     * SearchActivity.
     */
    private String carrierId;
    private String carrierName;
    private String subCarriersId;
    /**
     * Holds the drawer's filter values, copied in when determine_time is pressed, plus the chosen
     * shipper id.
     */
    private SearchPara searchPara;
    /**
     * Either "all" or the chosen shipper row index as text; initShipperView hands it to
     * ShipperFragmentAdapter and uses it to colour the "all" entry.
     */
    private String ps;
    /**
     * Taken from the fragment arguments and forwarded to the shipper search screen.
     */
    private String type;
    private String sortString;
    /*筛选*/
    private String productNameString;
    /**
     * Starts at "1", which pairs with click == true and the filter_sort_green2 icon.
     */
    private String desc;//排序

    /**
     * Registering here matters because onResume runs later in the lifecycle, so the first request
     * sent from onRefresh already has a handler to receive its response.
     */
    @Override
    /**
     * 利用onActivityCreated进行初始化工作
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getRequestActivity().setHandleSuccess(REQUEST_SEQ, this);
    }

    /**
     * Every resume, including the return from SearchActivity, reloads the list;
     * XRecyclerView.refresh shows the pull indicator and leads to onRefresh through the loading
     * listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        orderRecyclerView.refresh();
    }

    /**
     * Sets defaults before any view exists. With sortString "2" and desc "1", the first load sends
     * ob = "o.orderDate desc" for page 1.
     */
    public LogisticsOrderFragment() {
        dw = new ColorDrawable(Color.argb(100, 255, 255, 255));
        logisticsOrderList = new ArrayList<>();
        logisticsOrder = new LogisticsOrder();
        page = 1;
        pageSize = 10;
        shipperList = new ArrayList<CommonBean>();
        carrierList = new ArrayList<CommonBean>();
        click = true;
        searchPara = new SearchPara();
        ps = "all";
        sortString = "2";
        productNameString = "";
        desc = "1";
    }

    /**
     * Needs fragment arguments holding "type" and a logged-in user in App.instance; the adapter
     * cast also requires the host activity to be a BookingNoteActivity, or a ClassCastException is
     * thrown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_logistics_order, null);
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Configured by hand here; the ButterKnife bind further down assigns the same view to this
        // field again.
        orderRecyclerView = (XRecyclerView) view.findViewById(R.id.orderRecyclerView);
        orderRecyclerView.setLayoutManager(manager);
        orderRecyclerView.setPullRefreshEnabled(true);
        orderRecyclerView.setLoadingMoreEnabled(true);
        orderRecyclerView.setLoadingListener(this);
        logisticsOrderAdapter = new LogisticsOrderAdapter((BookingNoteActivity) getActivity(), logisticsOrderList);
        orderRecyclerView.setAdapter(logisticsOrderAdapter);
        searchPara.setOrderStatus("1");
        sortBtn = (ImageView) view.findViewById(R.id.sortBtn);
        sortBtn.setImageResource(R.drawable.filter_sort_green2);
        // Inflated without a parent because these views become the content of a PopupWindow.
        selectShipperView = inflater.inflate(R.layout.pop_shipper_select, null);
        selectCarrierView = inflater.inflate(R.layout.pop_carrier_select, null);
        selectSortView = inflater.inflate(R.layout.pop_sort_select, null);
        searchEdt = (ClearEditText) view.findViewById(R.id.searchEdt);
        // Tapping gives the box focus, which fires the focus listener below and shows the cancel
        // button.
        searchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdt.requestFocus();
            }
        });
        // Only gaining focus is handled; losing focus leaves btn as it is, and onViewClicked hides
        // it.
        searchEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btn.setVisibility(View.VISIBLE);
                    btn.setText("取消");
                }
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The button label follows the text: empty shows "取消" (cancel), anything else "搜索"
            // (search). onViewClicked reads this label to choose what the button does.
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

        // @BindView fields such as btn and carrierText stay null until this call, so the lines
        // after it depend on it, and the listeners above read btn only when they fire later.
        unbinder = ButterKnife.bind(this, view);
        // Green rgb(5, 205, 156) marks an active choice throughout; the carrier label starts green
        // because it is preset to the user's agency.
        carrierText.setTextColor(Color.rgb(5, 205, 156));
        carrierText.setText(carrierName);
        return view;
    }

    /**
     * Builds the shipper popup content. Tapping the "all" entry clears the shipper in searchPara,
     * reloads, sets ps back to "all" and greys the shipper label.
     */
    private void initShipperView(View view) {
        shipperRecyclerView = (RecyclerView) view.findViewById(R.id.select_Shipper);
        allShipper = (TextView) view.findViewById(R.id.allShipper);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        shipperRecyclerView.setLayoutManager(manager);
        shipperAdapter = new ShipperFragmentAdapter(getActivity(), this, shipperList, "0", ps);
        shipperRecyclerView.setAdapter(shipperAdapter);
        if ("all".equals(ps)) {
            allShipper.setTextColor(Color.rgb(5, 205, 156));
        } else {
            allShipper.setTextColor(Color.rgb(0, 0, 0));
        }
        allShipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allShipper.setTextColor(Color.rgb(5, 205, 156));
                popupWindow.dismiss();
                searchPara.setShippersId(null);
                getDate();
                ps = "all";
                shipperText.setTextColor(Color.rgb(0, 0, 0));
                shipperBtn.setImageResource(R.drawable.filter_sel_gray);
            }
        });

    }

    /**
     * The adapter receives carrierId so it can tell which row is current; getCarrier fetches the
     * rows, and handleSuccess fills carrierList when "getSubCarrierList" answers.
     */
    private void initCarrierView(View view) {
        carrierRecyclerView = (RecyclerView) view.findViewById(R.id.select_Carrier);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        carrierRecyclerView.setLayoutManager(manager);
        carrierAdapter = new CarrierFragmentAdapter(getActivity(), this, carrierList, "0", carrierId);
        carrierRecyclerView.setAdapter(carrierAdapter);
        getCarrier();
    }

    /**
     * Hides the "all" sort option and highlights order time when it is the current sort; other
     * rows keep whatever colours sortLogic last gave them on this reused view.
     */
    private void initSortView(View view) {
        all = (TextView) view.findViewById(R.id.all);
        orderTime = (TextView) view.findViewById(R.id.orderTime);
        loadingTime = (TextView) view.findViewById(R.id.loading_time);
        unloadTime = (TextView) view.findViewById(R.id.unloadTime);
        all.setVisibility(View.GONE);
        if ("2".equals(sortString)) {
            orderTime.setTextColor(Color.rgb(5, 205, 156));
        }
    }

    /**
     * Releases ButterKnife bindings; bound view fields must not be used after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for every bound click, dispatching on the view id.
     */
    @OnClick({R.id.btn, R.id.shipper, R.id.carrier, R.id.sortText,
            R.id.select, R.id.shippingAddress, R.id.unloadingAddress, R.id.dispatchTimeStart,
            R.id.dispatchTimeEnd, R.id.loadTimeStart, R.id.loadTimeEnd, R.id.downTimeStart,
            R.id.downTimeEnd, R.id.determine_time, R.id.reset, R.id.sortBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The label decides the action. Cancel empties the box and reloads without a
                // keyword; search reloads with the typed text. Both paths hide the keyboard, the
                // button and the focus.
                if ("取消".equals(btn.getText())) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 1;
                    // Emptying the box fires onTextChanged, which makes btn visible with the
                    // cancel label; the setVisibility(GONE) a few lines later hides it again.
                    searchEdt.setText("");
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    getDate();
                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                } else {
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    page = 1;
                    getDate();

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                }
                break;
            case R.id.shipper:
                // Both searches share request code 10036; onActivityResult tells them apart by the
                // searchType extra that comes back, 5 for shipper and 6 for carrier.
                startActivityForResult(
                        new Intent(getActivity(),
                                SearchActivity.class).
                                putExtra("type", type).putExtra("searchType", 5).putExtra("addAll", true),
                        10036);
                break;
            case R.id.carrier:
                startActivityForResult(
                        new Intent(getActivity(),
                                SearchActivity.class).putExtra("searchType", 6)
                                .putExtra("addAll", true), 10036);
                break;
            case R.id.sortText:
                // Each tap refreshes the sort rows, creates a new PopupWindow around the reused
                // content view, then attaches the row listeners.
                initSortView(selectSortView);
                initPop(selectSortView);
                sortLogic(selectSortView);
                break;
            case R.id.select:
                draw.openDrawer(Gravity.RIGHT);//侧拉样式
                break;
            // The picker writes "province-city-district" into the text view; the value reaches
            // searchPara when determine_time is pressed.
            case R.id.shippingAddress:
                initOptionPicker(shippingAddress);
                break;
            case R.id.unloadingAddress:
                initOptionPicker(unloadingAddress);
                break;
            // Dispatch-time pickers show year to minute, start at the current time and reload as
            // soon as a time is picked, unlike the load and unload pickers.
            case R.id.dispatchTimeStart: {
                // 根据需求自定义控件的各种属性
                TimePickerView dere = new TimePickerBuilder(getRequestActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        dispatchTimeStart.setText(format.format(date));
                        page = 1;
                        getDate();
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                Calendar calendar = Calendar.getInstance();
                dere.setDate(calendar);
                dere.show();
                break;
            }
            case R.id.dispatchTimeEnd: {
                // This local picker shadows the dispatchTimeEnd field, so the field is reached
                // through LogisticsOrderFragment.this.
                TimePickerView dispatchTimeEnd = new TimePickerBuilder(getRequestActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        LogisticsOrderFragment.this.dispatchTimeEnd.setText(format.format(date));
                        page = 1;
                        getDate();
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                Calendar calendar2 = Calendar.getInstance();
                dispatchTimeEnd.setDate(calendar2);
                dispatchTimeEnd.show();
                break;
            }
            // Load and unload bounds are picked as dates only and cause no request until
            // determine_time is pressed.
            case R.id.loadTimeStart:
                initCustomTimePicker(loadTimeStart);
                break;
            case R.id.loadTimeEnd:
                initCustomTimePicker(loadTimeEnd);
                break;
            case R.id.downTimeStart:
                initCustomTimePicker(downTimeStart);
                break;
            case R.id.downTimeEnd:
                initCustomTimePicker(downTimeEnd);
                break;
            // Applies the drawer: closes it, copies every field into searchPara and
            // productNameString, and reloads from page 1.
            case R.id.determine_time:
                draw.closeDrawer(Gravity.RIGHT);//侧拉样式
                searchPara.setArea(shippingAddress.getText().toString());
                searchPara.setReceivingArea(unloadingAddress.getText().toString());
                searchPara.setOrderDateStart(dispatchTimeStart.getText().toString());
                searchPara.setOrderDateEnd(dispatchTimeEnd.getText().toString());
                searchPara.setLastLoadDateStart(loadTimeStart.getText().toString());
                searchPara.setLastLoadDateEnd(loadTimeEnd.getText().toString());
                searchPara.setLastDateStart(downTimeStart.getText().toString());
                searchPara.setLastDateEnd(downTimeEnd.getText().toString());
                productNameString = productName.getText().toString();
                page = 1;
                getDate();
                // The non-short-circuit & evaluates all nine checks, with the same result as &&.
                // The label turns grey only when every field is empty; for example, a product name
                // alone turns it green.
                if (MyStringUtil.isEmpty(dispatchTimeStart.getText().toString())
                        & MyStringUtil.isEmpty(dispatchTimeEnd.getText().toString())
                        & MyStringUtil.isEmpty(loadTimeStart.getText().toString())
                        & MyStringUtil.isEmpty(loadTimeEnd.getText().toString())
                        & MyStringUtil.isEmpty(downTimeStart.getText().toString())
                        & MyStringUtil.isEmpty(downTimeEnd.getText().toString())
                        & MyStringUtil.isEmpty(shippingAddress.getText().toString())
                        & MyStringUtil.isEmpty(unloadingAddress.getText().toString())
                        & MyStringUtil.isEmpty(productName.getText().toString())
                        ) {
                    selectText.setTextColor(Color.rgb(0, 0, 0));
                    selectBtn.setImageResource(R.drawable.filter_sx_gray);
                } else {
                    selectText.setTextColor(Color.rgb(5, 205, 156));
                    selectBtn.setImageResource(R.drawable.filter_sx_green);
                }
                break;
            // Clears only the drawer's fields; searchPara, the request and the label colour keep
            // their values until determine_time is pressed.
            case R.id.reset:
                dispatchTimeStart.setText("");
                dispatchTimeEnd.setText("");
                loadTimeStart.setText("");
                loadTimeEnd.setText("");
                downTimeStart.setText("");
                downTimeEnd.setText("");
                shippingAddress.setText("");
                unloadingAddress.setText("");
                productName.setText("");
                break;
            // Toggles the sort direction. The first tap moves click from true to false and desc to
            // "0", so with the default column the next request sends "o.orderDate asc".
            case R.id.sortBtn:
                if (click) {
                    sortBtn.setImageResource(R.drawable.filter_sort_green1);
                    click = false;
                    desc = "0";
                    page = 1;
                    getDate();
                } else {
                    sortBtn.setImageResource(R.drawable.filter_sort_green2);
                    click = true;
                    desc = "1";
                    page = 1;
                    getDate();
                }
                break;
        }
    }

    /**
     * Called from outside with a picked carrier; it expects popupWindow to exist, because it
     * dismisses the popup before reloading from page 1.
     */
    public void carrierLogic(int id, String name, int position) {
        popupWindow.dismiss();
        page = 1;
        subCarriersId = id + "";
        carrierText.setText(name);
        carrierText.setTextColor(Color.rgb(5, 205, 156));
        carrierBtn.setImageResource(R.drawable.filter_sel_green);
        getDate();
    }

    /**
     * Called with a picked shipper. It stores the id in both shipperId and searchPara and records
     * the row index in ps so the popup can mark it. It needs popupWindow and allShipper to already
     * exist.
     */
    public void shipperLogic(String shipperId, String name, int index) {
        popupWindow.dismiss();
        this.shipperId = shipperId;
        searchPara.setShippersId(shipperId);
        page = 1;
        ps = index + "";
        getDate();
        allShipper.setTextColor(Color.rgb(0, 0, 0));
        shipperText.setTextColor(Color.rgb(5, 205, 156));
        shipperBtn.setImageResource(R.drawable.filter_sel_green);
    }

    /**
     * One listener serves all four sort rows. Each row highlights itself, greys the others, sets
     * sortString, dismisses the popup (which restores the window brightness) and reloads from page
     * 1.
     */
    private void sortLogic(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.all:
                        all.setTextColor(Color.rgb(5, 205, 156));
                        orderTime.setTextColor(Color.rgb(0, 0, 0));
                        loadingTime.setTextColor(Color.rgb(0, 0, 0));
                        unloadTime.setTextColor(Color.rgb(0, 0, 0));
                        sortText.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        sortString = "1";
                        page = 1;
                        getDate();
                        break;
                    case R.id.orderTime:
                        orderTime.setTextColor(Color.rgb(5, 205, 156));
                        sortText.setTextColor(Color.rgb(5, 205, 156));
                        loadingTime.setTextColor(Color.rgb(0, 0, 0));
                        unloadTime.setTextColor(Color.rgb(0, 0, 0));
                        sortText.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        sortString = "2";
                        page = 1;
                        getDate();

                        break;
                    case R.id.loading_time:
                        loadingTime.setTextColor(Color.rgb(5, 205, 156));
                        sortText.setTextColor(Color.rgb(5, 205, 156));
                        orderTime.setTextColor(Color.rgb(0, 0, 0));
                        unloadTime.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        sortString = "3";
                        page = 1;
                        getDate();
                        break;
                    case R.id.unloadTime:
                        unloadTime.setTextColor(Color.rgb(5, 205, 156));
                        sortText.setTextColor(Color.rgb(5, 205, 156));
                        orderTime.setTextColor(Color.rgb(0, 0, 0));
                        loadingTime.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        sortString = "4";
                        page = 1;
                        getDate();
                        break;
                }
            }
        };
        view.findViewById(R.id.all).setOnClickListener(listener);
        view.findViewById(R.id.orderTime).setOnClickListener(listener);
        view.findViewById(R.id.loading_time).setOnClickListener(listener);
        view.findViewById(R.id.unloadTime).setOnClickListener(listener);
    }

    private void setBtnColor() {
    }

    /**
     * A focusable popup with a background and outside touch enabled is dismissed by a tap outside
     * it. It is anchored below view0, and the window stays dimmed until the dismiss listener
     * lightens it.
     */
    private void initPop(View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view0);
        makeWindowDark();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
    }
    /**
     * Posts "getSubCarrierList" with no parameters; the response, parsed as a list of CommonBean,
     * arrives in handleSuccess under that name.
     */
    private void getCarrier() {
        HttpRequest request = new HttpRequest(getRequestActivity(), new TypeReference<RetData<List<CommonBean>>>() {
        }, false);
        request.setWhichRequestSeq(REQUEST_SEQ);
        request.postAsyn("getSubCarrierList");
    }

    /**
     * Builds a fresh request on every call. Each date filter sends its start under a ">@" key and
     * its end under a "<@" key for the same column. Blank fields are sent as empty strings, and
     * unset values as null.
     */
    public void getDate() {
        HttpRequest request = new HttpRequest(getRequestActivity(), new TypeReference<RetData<Page<LogisticsOrder>>>() {
        }, false);
        request.setWhichRequestSeq(REQUEST_SEQ);
        Map<String, String> map = new HashMap<>();
        map.put("productName", productNameString);
        // sortString picks the column: "2" order time, "3" loading time, "4" unloading time, and
        // "1" (all) the id. desc "0" sorts ascending. Any other value, including the default "1",
        // sorts descending.
        String column = "2".equals(sortString) ? "o.orderDate" : "3".equals(sortString) ? "o.startTransportDate" : "4".equals(sortString) ? "o.lastDate" : "id";
        if ("0".equals(desc)) {
            map.put("ob", column + " asc");
        } else {
            map.put("ob", column + " desc");
        }
        // carrierId is the user's agency unless a carrier search replaced it; shipperId is null
        // when no shipper is chosen.
        map.put("o.carrierId", carrierId);
        map.put("o.shipperId", shipperId);
        // Sent as text, so page 3 becomes "3"; handleSuccess reads the same field to decide
        // whether to clear the list.
        map.put("pageNumber", page + "");
        // The drawer's bounds and places come from searchPara, which only determine_time fills.
        map.put("o.orderDate>@", searchPara.getOrderDateStart());
        map.put("o.orderDate<@", searchPara.getOrderDateEnd());
        map.put("o.startTransportDate>@", searchPara.getLastLoadDateStart());
        map.put("o.startTransportDate<@", searchPara.getLastLoadDateEnd());
        map.put("o.lastDate>@", searchPara.getLastDateStart());
        map.put("o.lastDate<@", searchPara.getLastDateEnd());
        map.put("o.area", searchPara.getArea());
        map.put("o.receivingArea", searchPara.getReceivingArea());
        // Reads the box directly, so text typed without pressing search is also sent on any
        // reload, such as a refresh.
        map.put("keywords", searchEdt.getText().toString());
        request.postAsyn("listOfCarrier", map);
    }

    /**
     * 中间日期选择器
     *
     * @param view
     */
    private void initCustomTimePicker(TextView view) {
        // Copied into a local so the anonymous listener below can capture the target view.
        TextView textView = view;
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // The picker opens at today; the chosen date is written as yyyy-MM-dd, for example
        // "2020-01-05" for the fifth of January.
        Calendar calendar = Calendar.getInstance();
        pvCustomTime.setDate(calendar);
        pvCustomTime.show();
    }

    /**
     * 三级联动选项选择器
     *
     * @param textView
     */
    private void initOptionPicker(TextView textView) {
        // The picker opens on the preset province, city and district; only the province wheel
        // wraps around.
        CityPicker cityPicker = new CityPicker.Builder(getActivity())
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
                .visibleItemsCount(7)//要显示的Item条目数量
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听选择点击事件及返回结果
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
                // Each part is trimmed and joined with hyphens, so a selection of "湖南省", "长沙市",
                // "岳麓区" becomes "湖南省-长沙市-岳麓区".
                textView.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });
    }

    /**
     * 上拉刷新结束,下啦加载结束
     */
    private void onLoad(int totalRow, int size) {
        // Both indicators are stopped because either a refresh or a load-more may have sent the
        // request.
        orderRecyclerView.refreshComplete();
        orderRecyclerView.loadMoreComplete();
        logisticsOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes handleSuccess clear the list before adding rows, so a refresh replaces the
        // content.
        page = 1;
        getDate();
    }

    @Override
    public void onLoadMore() {
        // Any page above 1 is appended to the list by handleSuccess.
        page = page + 1;
        getDate();
    }

    private void makeWindowDark() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Alpha 0.5 on the activity window dims everything behind the popup; makeWindowLight sets
        // it back to 1.
        layoutParams.alpha = 0.5f;
        window.setAttributes(layoutParams);
    }

    private void makeWindowLight() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }

    /**
     * Keeps at most one row selected: all rows are cleared first, then the row at position gets
     * flag. A position outside the list throws IndexOutOfBoundsException.
     */
    public void setItemBg(boolean flag, int position) {
        for (int i = 0; i < logisticsOrderList.size(); i++) {
            logisticsOrderList.get(i).setSelect(false);
        }
        logisticsOrderList.get(position).setSelect(flag);
        logisticsOrderAdapter.notifyDataSetChanged();
    }

    /**
     * While the right drawer is open, a call closes it; otherwise it finishes the host activity.
     */
    public void close() {
        if (draw.isDrawerOpen(Gravity.RIGHT)) {
            draw.closeDrawers();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void handleSuccess(String requestname, Object data) {
        // Dispatches on the request name that came back with the response.
        switch (requestname) {
            case "getSubCarrierList":
                List<CommonBean> carrierBeanList = (List<CommonBean>) data;
                carrierList.clear();
                carrierList.addAll(carrierBeanList);
                carrierAdapter.notifyDataSetChanged();
                break;
            case "listOfCarrier":
                Page<LogisticsOrder> logisticsOrderPage = (Page<LogisticsOrder>) data;
                // A refresh that returns 10 rows leaves 10 in the list; a following load-more that
                // returns 4 brings it to 14.
                if (page == 1) {
                    logisticsOrderList.clear();
                }
                // A null page shows "无待收物流单" (no pending orders) and still ends the indicators; on
                // page 1 the list is left empty.
                if (logisticsOrderPage == null) {
                    Toast.makeText(getActivity(), "无待收物流单", Toast.LENGTH_SHORT).show();
                    onLoad(0, logisticsOrderList.size());
                } else {
                    logisticsOrderList.addAll(logisticsOrderPage.getList());
                    // The toast appears when the combined list is empty, not merely when the
                    // latest page has no rows.
                    if (logisticsOrderList.size() == 0) {
                        Toast.makeText(getActivity(), "无待收物流单", Toast.LENGTH_SHORT).show();
                    }
                    onLoad(logisticsOrderPage.getTotalRow(), logisticsOrderList.size());
                }
                break;
            case "getShipperList":
                List<CommonBean> shipperBeanList = (List<CommonBean>) data;
                shipperList.clear();
                shipperList.addAll(shipperBeanList);
                shipperAdapter.notifyDataSetChanged();
                break;
            default:
                // Any other request name just stops both loading indicators.
                orderRecyclerView.refreshComplete();
                orderRecyclerView.loadMoreComplete();
        }
    }

    /*
     * 搜索
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android delivers this result before onResume, whose refresh then reloads the list with
        // the new shipper or carrier.
        if (requestCode == 10036 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 5) {
                SearchBean agencyBean = (SearchBean) data.getSerializableExtra("result");
                if (agencyBean != null) {
                    shipperText.setText(agencyBean.getAgencyName());
                    // A result named "全部" (all) clears the shipper filter in both places.
                    if (agencyBean.getAgencyName().equals("全部")) {
                        shipperId = null;
                        searchPara.setShippersId(null);
                    } else {
                        shipperId = agencyBean.getId() + "";

                        // searchPara takes the id as it comes, while the shipperId field holds it
                        // as text for the request map.
                        searchPara.setShippersId(agencyBean.getId());
                    }
                }
            } else if (searchType == 6) {
                SearchBean  agencyBean = (SearchBean) data.getSerializableExtra("result");
                // The carrier choice is stored in the fields that getDate sends as o.carrierId,
                // and the label shows the new name.
                carrierName = agencyBean.getAgencyName();
                carrierId = agencyBean.getId() + "";
                carrierText.setText(carrierName);
            }
        }
    }
}
