/*
 * Shows a paged list of booking-note orders fetched from the getBookingNoteOrder endpoint and lets
 * the user narrow it by keyword, status, shipper, agency, addresses, date ranges and product name.
 * Each filter action writes into shared fields such as searchPara, productNameString and desc,
 * resets page to 1 and calls getData, which posts asynchronously under REQUEST_SEQ. handleSuccess
 * receives the page, clears shippersLists on page 1 or appends otherwise, refreshes the adapter
 * and lets onLoad decide whether load-more stays on. Pull refresh and load-more reuse the same
 * path through onRefresh and onLoadMore. A popup needs its view set up, then initPop, then its
 * listener wiring, because the listeners dismiss popupWindow.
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
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.baselib.view.MyLinearLayoutManager;
import cn.alrarel.carrier.adapter.ShipperFragmentAdapter;
import cn.alrarel.carrier.adapter.ShipperOrderAdapter;
import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.bean.SearchPara;
import cn.alrarel.carrier.bean.ShippersList;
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
 * Implements HandleSuccess to receive request results, and XRecyclerView.LoadingListener so the
 * list's pull-refresh and load-more gestures call onRefresh and onLoadMore.
 */
public class ShipperOrderFragment extends RequestFragment implements HandleSuccess, XRecyclerView.LoadingListener {
    /**
     * The same key is registered with the host in onActivityCreated and set on each HttpRequest in
     * getData, so responses to this fragment's requests are routed back to its handleSuccess.
     */
    private final String REQUEST_SEQ = "fragment_" + ShipperOrderFragment.class.getSimpleName();
    @BindView(R.id.orderRecyclerView)
    XRecyclerView orderRecyclerView;
    @BindView(R.id.select_ly)
    LinearLayout selectLy;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.determine_time)
    TextView determineTime;
    @BindView(R.id.shipper)
    RelativeLayout shipper;
    @BindView(R.id.sort)
    RelativeLayout sort;
    @BindView(R.id.status)
    RelativeLayout status;
    @BindView(R.id.select)
    RelativeLayout select;
    @BindView(R.id.draw)
    DrawerLayout draw;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.view_0)
    View view0;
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
    @BindView(R.id.productName)
    EditText productName;
    @BindView(R.id.shipperText)
    TextView shipperText;
    @BindView(R.id.shipperBtn)
    ImageView shipperBtn;
    @BindView(R.id.sortText)
    TextView sortText;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by hand and sets its starting icon.
     */
    ImageView sortBtn;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.statusBtn)
    ImageView statusBtn;
    @BindView(R.id.selectBtn)
    ImageView selectBtn;
    /**
     * Also looked up by hand in onCreateView, where its label is set.
     */
    TextView textView;
    @BindView(R.id.selectText)
    TextView selectText;
    private PopupWindow popupWindow;
    private ClearEditText searchEdt;
    private ShipperOrderAdapter shipperOrderAdapter;
    Unbinder unbinder;
    /**
     * Static, so the value is shared by every instance of this fragment; onCreateView fills both
     * fields from the logged-in user's agency, and a searchType 6 result from SearchActivity
     * overwrites them.
     */
    public static String carrierId;
    public static String carrierName;
    /**
     * White at alpha 100 of 255, giving popups a translucent background; the one drawable instance
     * is reused by every PopupWindow built in initPop.
     */
    ColorDrawable popupBackground = new ColorDrawable(Color.argb(100, 255, 255, 255));
    private List<ShippersList> shippersLists = new ArrayList<>();
    /**
     * One-based page index sent as pageNumber. Every filter change and onRefresh reset it to 1,
     * onLoadMore increments it before requesting, and handleSuccess clears the list only when it
     * is 1.
     */
    private int page = 1;
    private List<CommonBean> shipperList = new ArrayList<>();
    View selectStatusView;
    View selectShipperView;
    View selectSortView;
    View selectTimeView;
    private TextView orderTime;
    private TextView loadingTime;
    private TextView unloadTime;
    private ShipperFragmentAdapter shipperAdapter;
    RecyclerView shipperRecyclerView;
    private TextView allShipper;
    RadioGroup radioGroup;
    RadioButton allSingle;
    RadioButton notSingle;
    RadioButton unfinished;
    RadioButton finished;
    RadioButton singled;
    RadioButton cancle_tv;
    View cancle_view;
    RadioButton yunwan_tv;
    View yunwan_view;
    private TextView all;
    /**
     * Holds the current filter values; getData reads them on every request, so a change here takes
     * effect on the next load.
     */
    private SearchPara searchPara = new SearchPara();
    private String type;
    /**
     * Either "all" or the shipperType last passed to shipperLogic as a string, for example 2
     * becomes "2"; initShipperView colors the all-shippers entry green only while it is "all" and
     * hands it to ShipperFragmentAdapter.
     */
    private String ps = "all";
    /**
     * Read from the fragment arguments; the value 3 makes the default status filter "0,1", hides
     * some status options and orders descending results by bookStatus before id.
     */
    private int enterType;
    /**
     * Product name last applied from the drawer by determine_time; reset only clears the input, so
     * this keeps its value until the filter is applied again.
     */
    private String productNameString = "";
    /**
     * Empty until a sort option is chosen; sortLogic sets "2", "3" or "4", and initSortView
     * highlights the order-time entry when it is "2".
     */
    private String sortString = "";
    /**
     * "1" asks getData for descending order and "0" for "id asc"; sortBtn toggles it together with
     * click.
     */
    private String desc = "1";
    /**
     * Starts true with desc "1", so the first tap on sortBtn switches to ascending ("0").
     */
    private boolean click = true;
    View view;
    /**
     * Records the last status option chosen: "0" for all, "1" for notSingle or unfinished, "2" for
     * finished, "3" for singled or cancle_tv, "4" for yunwan_tv; initStatusView uses it to decide
     * whether allSingle starts highlighted.
     */
    private String allSingleString = "0";
    @BindView(R.id.qymcLy)
    LinearLayout qymcLy;
    @BindView(R.id.qymcTvName)
    TextView qymcTvName;

    /**
     * Set true before explicit searches and on resume, and false for pull refresh and load-more.
     */
    private boolean hasProgress = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getRequestActivity().setHandleSuccess(REQUEST_SEQ, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container as parent, so the root element's layout attributes from
        // the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_shipper_order, null);
        // Seeds the static carrier fields from the current user's agency on each view creation,
        // replacing any agency chosen earlier through searchType 6.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        // Looked up by hand because ButterKnife.bind runs only at the end of this method; the
        // binding later assigns the same field again.
        orderRecyclerView = view.findViewById(R.id.orderRecyclerView);
        orderRecyclerView.setLayoutManager(manager);
        orderRecyclerView.setPullRefreshEnabled(true);
        orderRecyclerView.setLoadingMoreEnabled(true);
        orderRecyclerView.setLoadingListener(this);
        // Arguments must be present; enterType falls back to 0 when the key is missing, and type
        // is later forwarded to SearchActivity.
        Bundle bundle = getArguments();
        enterType = bundle.getInt("enterType");
        type = bundle.getString("type");
        // Seeds the status filter for enterType 3 before the first load; choosing allSingle
        // restores the same value later.
        if (enterType == 3) {
            searchPara.setBookStatus("0,1");
        }
        // The host activity must be a BookingNoteActivity, or this cast throws ClassCastException.
        shipperOrderAdapter = new ShipperOrderAdapter((BookingNoteActivity) getActivity(), shippersLists, enterType);
        orderRecyclerView.setAdapter(shipperOrderAdapter);
        sortBtn = view.findViewById(R.id.sortBtn);
        // This starting icon pairs with click true and desc "1"; each sortBtn tap swaps it with
        // filter_sort_green1.
        sortBtn.setImageResource(R.drawable.filter_sort_green2);
        textView = view.findViewById(R.id.textView7);
        textView.setText("下单时间");
        // The four popup layouts are inflated once per view creation; each opening of the status
        // popup wraps the same inflated view in a new PopupWindow.
        selectShipperView = inflater.inflate(R.layout.pop_shipper_select, null);
        selectStatusView = inflater.inflate(R.layout.pop_status_select, null);
        selectTimeView = inflater.inflate(R.layout.pop_time_select, null);
        selectSortView = inflater.inflate(R.layout.pop_sort_select, null);
        searchEdt = view.findViewById(R.id.searchEdt);
        searchEdt.setHint("请输入托运单号搜索");
        // A tap only requests focus; the focus listener below then reveals btn.
        searchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEdt.requestFocus();
            }
        });
        searchEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus is handled; losing focus leaves btn as it is, and both btn
                // click branches hide it.
                if (b) {
                    btn.setVisibility(View.VISIBLE);
                    btn.setText("取消");
                }
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit shows btn, and the label set here decides which branch onViewClicked
                // takes: an empty box gets the cancel label, any text gets the search label.
                btn.setVisibility(View.VISIBLE);

                if (charSequence.length() == 0) {
                    btn.setText("取消");
                } else {
                    btn.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Binds the @BindView fields and the @OnClick handler; fields such as qymcTvName and btn
        // are usable only after this line, and the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        qymcTvName.setText(carrierName);
        return view;
    }
    /**
     * Wires the shipper-list popup content: a vertical list of shipperList through
     * ShipperFragmentAdapter plus an all-shippers entry. Tapping that entry dismisses popupWindow,
     * so initPop must have run first; it then clears the shipper filter, reloads from page 1 and
     * marks ps as "all", turning the shipper header black with a gray icon.
     */
    private void initShipperView(View contentView) {
        shipperRecyclerView = contentView.findViewById(R.id.select_Shipper);
        allShipper = (TextView) contentView.findViewById(R.id.allShipper);
        LinearLayoutManager pointRecyclerViewAT = new LinearLayoutManager(getActivity());
        shipperRecyclerView.setLayoutManager(pointRecyclerViewAT);
        shipperAdapter = new ShipperFragmentAdapter(getActivity(), this, shipperList, "1", ps);
        shipperRecyclerView.setAdapter(shipperAdapter);
        getShipper();
        if ("all".equals(ps)) {
            allShipper.setTextColor(Color.rgb(05, 205, 156));
        } else {
            allShipper.setTextColor(Color.rgb(0, 0, 0));
        }
        allShipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allShipper.setTextColor(Color.rgb(05, 205, 156));
                popupWindow.dismiss();
                searchPara.setShippersId(null);
                page = 1;
                getData(productNameString, sortString, desc);
                ps = "all";
                shipperText.setTextColor(Color.rgb(0, 0, 0));
                shipperBtn.setImageResource(R.drawable.filter_sel_gray);
            }
        });
    }
    private void getShipper() {
    }
    /**
     * Runs each time the status popup opens and finds the views again in the same inflated layout,
     * so visibility and labels are reapplied on every opening. For enterType 3 only allSingle,
     * notSingle and unfinished stay visible.
     */
    private void initStatusView(View contentView) {
        view = contentView.findViewById(R.id.view0);
        radioGroup = contentView.findViewById(R.id.radioGroup);
        notSingle = contentView.findViewById(R.id.notSingle);
        allSingle = contentView.findViewById(R.id.allSingle);
        unfinished = contentView.findViewById(R.id.unfinished);
        finished = contentView.findViewById(R.id.finished);
        singled = contentView.findViewById(R.id.singled);
        cancle_view = contentView.findViewById(R.id.cancle_view);
        cancle_tv = contentView.findViewById(R.id.cancle_tv);
        yunwan_view = contentView.findViewById(R.id.yunwan_view);
        yunwan_tv = contentView.findViewById(R.id.yunwan_tv);
        singled.setVisibility(View.GONE);
        cancle_tv.setText("运输完成");
        // The enterType 3 block below runs after this call, so its GONE settings are what those
        // views end up with.
        UIHelper.showViews(cancle_view, cancle_tv, yunwan_view, yunwan_tv);

        // allSingle is green only while the last choice was "all", so reopening the popup reflects
        // the status that was applied.
        if ("0".equals(allSingleString)) {
            allSingle.setTextColor(Color.rgb(05, 205, 156));
        } else {
            allSingle.setTextColor(Color.rgb(0, 0, 0));
        }
        if (enterType == 3) {
            searchPara.setBookStatus("0,1");
            finished.setVisibility(View.GONE);
            singled.setVisibility(View.GONE);
            cancle_tv.setVisibility(View.GONE);
            yunwan_tv.setVisibility(View.GONE);
        }

    }

    /**
     * Finds the sort popup entries into the fields that sortLogic's listener colors, so this must
     * run before any sort entry is tapped; the all entry is hidden, and order time is highlighted
     * when sortString is "2".
     */
    private void initSortView(View contentView) {
        all = (TextView) contentView.findViewById(R.id.all);
        orderTime = (TextView) contentView.findViewById(R.id.orderTime);
        loadingTime = (TextView) contentView.findViewById(R.id.loading_time);
        unloadTime = (TextView) contentView.findViewById(R.id.unloadTime);
        all.setVisibility(View.GONE);
        orderTime.setText("下单时间");
        if ("2".equals(sortString)) {
            orderTime.setTextColor(Color.rgb(05, 205, 156));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife clears the bound fields, which is why onLoad checks
        // orderRecyclerView for null when a response arrives late.
        unbinder.unbind();
    }

    @OnClick({R.id.shippingAddress, R.id.unloadingAddress, R.id.dispatchTimeStart, R.id.dispatchTimeEnd,
            R.id.loadTimeStart, R.id.loadTimeEnd, R.id.downTimeStart, R.id.downTimeEnd, R.id.reset,
            R.id.determine_time, R.id.select, R.id.shipper, R.id.sort, R.id.sortBtn, R.id.status, R.id.btn,R.id.qymcTvName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sortBtn:
                // With desc "0" getData sends ob "id asc"; switching back to "1" sends "id desc",
                // or "b.bookStatus desc,id desc" for enterType 3.
                if (click) {
                    sortBtn.setImageResource(R.drawable.filter_sort_green1);
                    click = false;
                    desc = "0";
                    page = 1;
                    getData(productNameString, sortString, "0");
                } else {
                    sortBtn.setImageResource(R.drawable.filter_sort_green2);
                    click = true;
                    desc = "1";
                    page = 1;
                    getData(productNameString, sortString, "1");
                }
                break;
            case R.id.status:
                // Order matters: initStatusView fills the radio fields, initPop creates
                // popupWindow, and statusLogic installs the listener that uses both.
                initStatusView(selectStatusView);
                initPop(selectStatusView);
                statusLogic(selectStatusView);
                break;
            case R.id.btn:
                // The label set by the text watcher picks the branch: cancel empties the keyword
                // and reloads, search applies the typed keyword.
                if ("取消".equals(btn.getText())) {
                    // Clearing the box fires onTextChanged, which shows btn again with the cancel
                    // label; the GONE call below hides it afterwards, so that order must stay.
                    searchEdt.setText("");
                    InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput toggles the keyboard rather than forcing it hidden, so this
                    // expects the keyboard to be up when btn is tapped.
                    imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // getData reads the keyword straight from searchEdt, so searchPara's keyword
                    // only mirrors it.
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    page = 1;
                    getData(productNameString, sortString, desc);

                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                } else {
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    page = 1;
                    hasProgress = true;
                    getData(productNameString, sortString, desc);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                }
                break;
            case R.id.sort:
                break;
            case R.id.shipper:
                // Both this launch and the agency picker use request code 10036; onActivityResult
                // tells them apart by the searchType extra, 5 here.
                startActivityForResult(new Intent(getActivity(), SearchActivity.class).putExtra("type", type).putExtra("searchType", 5).putExtra("addAll", true), 10036);
                break;
            case R.id.select:
                // Opens the right-hand drawer with the address, date and product-name form;
                // close() shuts it before it would finish the activity.
                draw.openDrawer(Gravity.RIGHT);
                break;
            case R.id.shippingAddress:
                // Address fields receive "province-city-district" text from the city picker; the
                // time fields below receive yyyy-MM-dd dates.
                initOptionPicker(shippingAddress);
                break;
            case R.id.unloadingAddress:
                initOptionPicker(unloadingAddress);
                break;
            case R.id.dispatchTimeStart:
                initCustomTimePicker(dispatchTimeStart);
                break;
            case R.id.dispatchTimeEnd:
                initCustomTimePicker(dispatchTimeEnd);
                break;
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
            case R.id.reset:
                // Clears only the form; searchPara and productNameString keep the applied values
                // until determine_time copies the form again.
                shippingAddress.setText("");
                unloadingAddress.setText("");
                dispatchTimeStart.setText("");
                dispatchTimeEnd.setText("");
                loadTimeStart.setText("");
                loadTimeEnd.setText("");
                downTimeStart.setText("");
                downTimeEnd.setText("");
                productName.setText("");

                break;
            case R.id.determine_time:  //筛选
                // Copies every form field into searchPara, including empty strings, so an empty
                // field removes that condition: getData skips empty dates and sends empty areas as
                // they are.
                draw.closeDrawer(Gravity.RIGHT);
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
                getData(productNameString, sortString, desc);
                // Uses non-short-circuit &, so every field is checked, with the same result as &&;
                // the filter header turns gray only when all nine inputs are empty, and green
                // otherwise.
                if (MyStringUtil.isEmpty(shippingAddress.getText().toString()) &
                        MyStringUtil.isEmpty(unloadingAddress.getText().toString()) &
                        MyStringUtil.isEmpty(dispatchTimeStart.getText().toString()) &
                        MyStringUtil.isEmpty(dispatchTimeEnd.getText().toString()) &
                        MyStringUtil.isEmpty(loadTimeStart.getText().toString()) &
                        MyStringUtil.isEmpty(loadTimeEnd.getText().toString()) &
                        MyStringUtil.isEmpty(downTimeStart.getText().toString()) &
                        MyStringUtil.isEmpty(downTimeEnd.getText().toString()) &
                        MyStringUtil.isEmpty(productName.getText().toString())) {
                    selectText.setTextColor(Color.rgb(0, 0, 0));
                    selectBtn.setImageResource(R.drawable.filter_sx_gray);
                } else {
                    selectText.setTextColor(Color.rgb(05, 205, 156));
                    selectBtn.setImageResource(R.drawable.filter_sx_green);
                }
                break;
            case R.id.qymcTvName:
                // Picks an agency with searchType 6 and no type extra; onActivityResult uses the
                // result to update the static carrier fields and the header label.
                startActivityForResult(new Intent(getActivity(), SearchActivity.class).
                        putExtra("searchType", 6).putExtra("addAll", true), 10036);
                break;
        }
    }

    /**
     * Installs the status listener on each popup opening, replacing the previous one. Each option
     * highlights itself, turns the others black, dismisses popupWindow, writes a bookStatus code,
     * records allSingleString, resets page to 1 and reloads. The listener fires only when the
     * checked button changes, so tapping the option that is already checked runs none of this.
     */
    private void statusLogic(View popupView) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.notSingle:
                        notSingle.setTextColor(Color.rgb(05, 205, 156));
                        allSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(05, 205, 156));
                        yunwan_tv.setTextColor(Color.rgb(0, 0, 0));
                        cancle_tv.setTextColor(Color.rgb(0, 0, 0));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        // Codes sent as b.bookStatus: notSingle "0", unfinished "1", finished "2",
                        // singled and cancle_tv "3", yunwan_tv "4".
                        searchPara.setBookStatus("0");
                        page = 1;
                        allSingleString = "1";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.unfinished:
                        unfinished.setTextColor(Color.rgb(05, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(05, 205, 156));
                        yunwan_tv.setTextColor(Color.rgb(0, 0, 0));
                        cancle_tv.setTextColor(Color.rgb(0, 0, 0));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("1");
                        page = 1;
                        allSingleString = "1";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.finished:
                        finished.setTextColor(Color.rgb(05, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(05, 205, 156));
                        yunwan_tv.setTextColor(Color.rgb(0, 0, 0));
                        cancle_tv.setTextColor(Color.rgb(0, 0, 0));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("2");
                        page = 1;
                        allSingleString = "2";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.singled:
                        singled.setTextColor(Color.rgb(05, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(05, 205, 156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        yunwan_tv.setTextColor(Color.rgb(0, 0, 0));
                        cancle_tv.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        searchPara.setBookStatus("3");
                        page = 1;
                        allSingleString = "3";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.cancle_tv:
                        cancle_tv.setTextColor(Color.rgb(05, 205, 156));
                        yunwan_tv.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(05, 205, 156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("3");
                        page = 1;
                        allSingleString = "3";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.yunwan_tv:
                        yunwan_tv.setTextColor(Color.rgb(05, 205, 156));
                        cancle_tv.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(05, 205, 156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("4");
                        page = 1;
                        allSingleString = "4";
                        getData(productNameString, sortString, desc);
                        break;
                    // "All" turns the status header and icon gray instead of green and removes the
                    // status condition, except for enterType 3, where it falls back to "0,1".
                    case R.id.allSingle:
                        allSingle.setTextColor(Color.rgb(05, 205, 156));
                        notSingle.setTextColor(Color.rgb(0, 0, 0));
                        unfinished.setTextColor(Color.rgb(0, 0, 0));
                        finished.setTextColor(Color.rgb(0, 0, 0));
                        singled.setTextColor(Color.rgb(0, 0, 0));
                        statusText.setTextColor(Color.rgb(0, 0, 0));
                        statusBtn.setImageResource(R.drawable.filter_sel_gray);
                        yunwan_tv.setTextColor(Color.rgb(0, 0, 0));
                        cancle_tv.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        if (enterType == 3){
                            searchPara.setBookStatus("0,1");
                        }else {
                            // getData then puts this null into the request map as the b.bookStatus
                            // value.
                            searchPara.setBookStatus(null);
                        }
                        page = 1;
                        allSingleString = "0";
                        getData(productNameString, sortString, desc);
                        break;
                }
            }
        });
    }

    /**
     * Applies a shipper chosen from the shipper popup list. It dismisses popupWindow, so initPop
     * must have built it, and allShipper must already be set by initShipperView. It filters by
     * shipperId, reloads from page 1 and stores shipperType in ps, for example 2 becomes "2".
     */
    public void shipperLogic(String shipperId, String shipperName,int shipperType) {

        popupWindow.dismiss();
        searchPara.setShippersId(shipperId);
        page = 1;
        getData(productNameString, sortString, desc);
        ps = shipperType +"";
        allShipper.setTextColor(Color.rgb(0, 0, 0));
        shipperText.setTextColor(Color.rgb(05, 205, 156));
        shipperBtn.setImageResource(R.drawable.filter_sel_green);

    }

    /**
     * Installs one shared click listener on the four sort popup entries; the order-time,
     * loading-time and unloading-time entries set sortString to "2", "3" and "4", dismiss
     * popupWindow and reload from page 1. The listener colors the fields filled by initSortView,
     * so initSortView has to run on the same view first.
     */
    private void sortLogic(View popupView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.orderTime:
                        orderTime.setTextColor(Color.rgb(05, 205, 156));
                        all.setTextColor(Color.rgb(0, 0, 0));
                        loadingTime.setTextColor(Color.rgb(0, 0, 0));
                        unloadTime.setTextColor(Color.rgb(0, 0, 0));
                        // Order time keeps the sort header black, while the other two entries turn
                        // it green.
                        sortText.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        sortString = "2";
                        page = 1;
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.loading_time:
                        loadingTime.setTextColor(Color.rgb(05, 205, 156));
                        sortText.setTextColor(Color.rgb(05, 205, 156));
                        all.setTextColor(Color.rgb(0, 0, 0));
                        orderTime.setTextColor(Color.rgb(0, 0, 0));
                        unloadTime.setTextColor(Color.rgb(0, 0, 0));
                        popupWindow.dismiss();
                        sortString = "3";
                        page = 1;
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.unloadTime:
                        unloadTime.setTextColor(Color.rgb(05, 205, 156));
                        all.setTextColor(Color.rgb(0, 0, 0));
                        orderTime.setTextColor(Color.rgb(0, 0, 0));
                        loadingTime.setTextColor(Color.rgb(0, 0, 0));
                        sortText.setTextColor(Color.rgb(05, 205, 156));
                        popupWindow.dismiss();
                        sortString = "4";
                        page = 1;
                        getData(productNameString, sortString, desc);
                        break;
                }
            }
        };
        // These locals only attach the listener; the anonymous class above is declared before
        // them, so its same-named references resolve to the fields.
        View all = popupView.findViewById(R.id.all);
        all.setOnClickListener(listener);
        View orderTime = popupView.findViewById(R.id.orderTime);
        orderTime.setOnClickListener(listener);
        View loading_time = popupView.findViewById(R.id.loading_time);
        loading_time.setOnClickListener(listener);
        View unloadTime = popupView.findViewById(R.id.unloadTime);
        unloadTime.setOnClickListener(listener);
    }

    /**
     * Builds a new focusable PopupWindow around contentView on every opening, full width and as
     * tall as its content, anchored below view0. The background drawable together with
     * setOutsideTouchable lets a tap outside dismiss it. The host window is dimmed to half alpha
     * while it shows and restored by the dismiss listener.
     */
    private void initPop(View contentView) {
        popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);//作用在于能否获取焦点
        popupWindow.setBackgroundDrawable(popupBackground);//可以设置为透明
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
     * Builds the getBookingNoteOrder request from the productName and desc arguments, the keyword
     * in searchEdt, the current page and the filter values in searchPara, then posts it
     * asynchronously; the result is delivered to handleSuccess, which treats it as a Page.
     */
    public void getData(String productName, String sort, String desc) {
        HttpRequest httpRequest = new HttpRequest(ShipperOrderFragment.this.getRequestActivity(),
                new TypeReference<RetData<Page<ShippersList>>>() {
                }, false);
        httpRequest.setWhichRequestSeq(REQUEST_SEQ);
        Map<String, String> params = new HashMap<>();
        // The keyword comes from the edit box at call time, not from searchPara.
        params.put("keywords", searchEdt.getText().toString());
        params.put("productName", productName);
        // May be null when no status filter is set; HashMap accepts null values.
        params.put("b.bookStatus", searchPara.getBookStatus());
        params.put("pageNumber", String.valueOf(page));
        // The picked yyyy-MM-dd days are widened to whole days: start becomes "D 00:00:00" and end
        // becomes "D 23:59:59", so the end day is included.
        if (MyStringUtil.isNotEmpty(searchPara.getOrderDateStart()))
            params.put("b.orderDate>@", searchPara.getOrderDateStart() + " 00:00:00");

        if (MyStringUtil.isNotEmpty(searchPara.getOrderDateEnd()))
            params.put("b.orderDate<@", searchPara.getOrderDateEnd() + " 23:59:59");
        if (MyStringUtil.isNotEmpty(searchPara.getLastLoadDateStart()))
            params.put("b.lastLoadDate>@", searchPara.getLastLoadDateStart() + " 00:00:00");
        if (MyStringUtil.isNotEmpty(searchPara.getLastLoadDateEnd()))
            params.put("b.lastLoadDate<@", searchPara.getLastLoadDateEnd() + " 23:59:59");
        if (MyStringUtil.isNotEmpty(searchPara.getLastDateStart()))
            params.put("b.lastDate>@", searchPara.getLastDateStart() + " 00:00:00");
        if (MyStringUtil.isNotEmpty(searchPara.getLastDateEnd()))
            params.put("b.lastDate<@", searchPara.getLastDateEnd() + " 23:59:59");
        params.put("b.area", searchPara.getArea());
        params.put("b.receivingArea", searchPara.getReceivingArea());
        // Sends an empty string rather than null when no shipper is selected; the + "" turns the
        // id into a String.
        params.put("b.shipperId", searchPara.getShippersId()!=null?searchPara.getShippersId() + "":"");

        // Example: desc "0" gives ob "id asc" for any enterType; desc "1" gives "b.bookStatus
        // desc,id desc" when enterType is 3 and "id desc" otherwise. Any desc other than "0"
        // counts as descending.
        if ("0".equals(desc))
            params.put("ob", "id asc");
        else {
            if (enterType == 3) {
                params.put("ob", "b.bookStatus desc,id desc");
            } else {
                params.put("ob", "id desc");
            }
        }
        // Returns at once; the response is handled later in handleSuccess, which reads page as it
        // is at that moment.
        httpRequest.postAsyn("getBookingNoteOrder", params);
    }

    /**
     * Shows a year-month-day picker and writes the chosen date as yyyy-MM-dd into the given
     * TextView; the value reaches a request only when determine_time copies it into searchPara.
     */
    private void initCustomTimePicker(TextView textView) {

        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // A new formatter is made for each selection; it uses the device's default time
                // zone, so the text is the local day of the picked date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(sdf.format(date));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // Opens on the current date, not on the date already shown in the field.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }


    @BindView(R.id.searchLy)
    LinearLayout searchLy;


    /**
     * Shows a three-level province-city-district picker preselected at a fixed district, and on
     * confirm writes the trimmed parts joined by "-" into the given TextView.
     */
    private void initOptionPicker(TextView textView) {//条件选择器初始化


        // The confirm color equals the rgb(5, 205, 156) highlight used throughout this fragment.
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
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        // Shown before its listener is attached; a selection needs a later user tap, so the
        // listener is in place in time.
        cityPicker.show();

        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                //为TextView赋值
                textView.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });

    }

    /**
     * Ends both the refresh and the load-more indicators, then enables load-more only when the
     * whole list holds at least 9 items. Example: a first page of 7 items disables it, while 12
     * items keep it on. The null check covers responses that arrive after onDestroyView has
     * unbound the field.
     */
    private void onLoad() {
        if (orderRecyclerView == null) {
            return;
        }
        orderRecyclerView.refreshComplete();
        orderRecyclerView.loadMoreComplete();
        if (shippersLists.size() < 9) {
            orderRecyclerView.setLoadingMoreEnabled(false);
        } else {
            orderRecyclerView.setLoadingMoreEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1, so handleSuccess replaces the list instead of appending.
        hasProgress = false;
        page = 1;
        getData(productNameString, sortString, desc);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1, a load-more sends pageNumber "2", and handleSuccess appends those
        // rows.
        hasProgress = false;
        page++;
        getData(productNameString, sortString, desc);
    }

    private void makeWindowDark() {//popupWindow的出现，窗口变暗
        // Changes the alpha of the whole activity window, so everything in it dims; it must be
        // paired with makeWindowLight, which initPop's dismiss listener calls.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.alpha = 0.5f;
        window.setAttributes(wlp);
    }

    private void makeWindowLight() {//popupWindow的消失，窗口变亮
        // Restores full opacity; runs whenever a popup built by initPop is dismissed.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.alpha = 1f;
        window.setAttributes(wlp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the list's refresh on every resume, including the first; with pull refresh
        // enabled and this fragment as its LoadingListener, that runs onRefresh and reloads page
        // 1.
        hasProgress = true;
        orderRecyclerView.refresh();
    }

    /**
     * Public so the host can call it: with the right drawer open it only closes the drawer,
     * otherwise it finishes the activity.
     */
    public void close() {
        if (draw.isDrawerOpen(Gravity.RIGHT)) {
            draw.closeDrawers();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void handleSuccess(String requestSeq, Object result) {
        // Only results tagged getBookingNoteOrder, the same name getData posts to, are handled;
        // other tags are ignored.
        switch (requestSeq) {
            case "getBookingNoteOrder":
                Page mRetdata1 = (Page) result;
                if (mRetdata1 == null)
                    return;
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    shippersLists.clear();
                }

                shippersLists.addAll(mRetdata1.getList());
                // The toast checks the whole list, so it appears only when nothing at all has
                // loaded, not when a later page comes back empty.
                if (shippersLists.size() == 0) {
                    Toast.makeText(getActivity(), "未查询到数据", Toast.LENGTH_SHORT).show();
                }

                shipperOrderAdapter.notifyDataSetChanged();

                onLoad();
                // Example: page 1 returned 10 rows and page 2 returns none; onLoad sees 10 ≥ 9 and
                // enables load-more, then this check turns it off because the last page was empty.
                if (orderRecyclerView != null && mRetdata1.getList().isEmpty()) {
                    orderRecyclerView.setLoadingMoreEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both SearchActivity launches use request code 10036; only the SEARCH_ACTIVITY_RESULT
        // result code is acted on, and searchType separates the shipper pick (5) from the agency
        // pick (6).
        if (requestCode == 10036) {
            if (resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
                int searchType = intent.getIntExtra("searchType", -1);
                if (searchType == 5) {
                    SearchBean bean = (SearchBean) intent.getSerializableExtra("result");
                    if (bean == null) {
                        return;
                    }
                    // An entry whose agency name is 全部 clears the shipper filter; any other entry
                    // filters by its id.
                    if(!bean.getAgencyName().equals("全部")){
                        searchPara.setShippersId(bean.getId());
                    }else {
                        searchPara.setShippersId(null);
                    }

                    // The header shows the chosen name, including for the 全部 entry.
                    shipperText.setText(bean.getAgencyName());
                    page = 1;
                    getData(productNameString, sortString, desc);
                }else if (searchType == 6){
                    SearchBean bean = (SearchBean) intent.getSerializableExtra("result");
                    // Overwrites the static carrier fields shared by all instances, updates the
                    // header label and reloads from page 1.
                    carrierName = bean.getAgencyName();
                    carrierId = bean.getId()+"";
                    qymcTvName.setText(carrierName);
                    page = 1;
                    getData(productNameString, sortString, desc);
                }
            }
        }
    }
}
