/*
 * Shows a paged, filterable list of booking notes fetched with the getBookingNoteOrder request,
 * lets the user tick several of them, and hands the ticked IDs back to the host activity. The
 * filter controls are the shipper, status and sort popups, the ascending/descending toggle,
 * keyword search and the right-hand drawer. Each one writes into shared fields such as searchPara,
 * sortString and desc, resets page to 1 and calls getData. Responses arrive in handleSuccess,
 * which replaces the list on page 1, appends on later pages and then has updateNum recount the
 * ticks. Confirming runs consistency checks on the ticked orders' detail lines before returning
 * the IDs with result code 1008.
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
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.adapter.ShipperFragmentAdapter;
import cn.alrarel.carrier.adapter.ShipperOrderAdapter;
import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.bean.OrderSdetat;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the activity's success handler and as the XRecyclerView loading listener, so
 * network results and pull/scroll gestures all come back into this one object and share the same
 * paging fields.
 */
public class ChoiceShipperOrderFragment extends RequestFragment implements HandleSuccess, XRecyclerView.LoadingListener{

    Unbinder unbinder;
    @BindView(R.id.orderRecyclerView)
    XRecyclerView orderRecyclerView;
    private ShipperOrderAdapter shipperOrderAdapter;
    View view;
    /**
     * Static, so one value is shared by every instance of this fragment. It is filled from the
     * logged-in user's agency in onCreateView and replaced in onActivityResult when SearchActivity
     * returns a pick.
     */
    public static String carrierId;
    public static String carrierName;

    RecyclerView shipperRecyclerView;
    private TextView allShipper;
    private ClearEditText searchEdt;
    RadioGroup radioGroup;
    RadioButton notSingle;
    RadioButton allSingle;
    RadioButton unfinished;
    RadioButton finished;
    RadioButton singled;
    private TextView all, orderTime,loadingTime, unloadTime;
    TextView textView;
    /**
     * Background given to every popup in initPop; it is created once and reused for each new
     * PopupWindow.
     */
    ColorDrawable dw = new ColorDrawable(Color.argb(100, 255, 255, 255));
    @BindView(R.id.determine_time)
    TextView determineTime;
    /**
     * Number of ticked rows, recomputed from scratch by updateNum; the confirm button refuses to
     * continue while it is 0.
     */
    int checkNum = 0;
    /**
     * Detail lines of every ticked order, flattened into one list by updateNum and scanned by the
     * confirm checks.
     */
    List<OrderSdetat> ordersDetailsList = new ArrayList<>();

    @BindView(R.id.shipperText)
    TextView shipperText;
    @BindView(R.id.shipperBtn)
    ImageView shipperBtn;
    @BindView(R.id.statusBtn)
    ImageView statusBtn;
    ImageView sortBtn;
    @BindView(R.id.sortText)
    TextView sortText;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.selectText)
    TextView selectText;
    @BindView(R.id.selectBtn)
    ImageView selectBtn;
    @BindView(R.id.added_tv)
    TextView added_tv;
    private PopupWindow popupWindow;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.qymcTvName)
    TextView qymcTvName;
    @BindView(R.id.qymcLy)
    LinearLayout qymcLy;
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    /**
     * The four popup layouts are inflated once in onCreateView and reused on every opening, so
     * their child views keep state such as the checked radio button between openings.
     */
    View selectShipperView;
    View selectStatusView;
    View selectTimeView;
    View selectSortView;
    @BindView(R.id.select_ly)
    LinearLayout selectLy;
    @BindView(R.id.searchLy)
    LinearLayout searchLy;
    @BindView(R.id.shipper)
    RelativeLayout shipper;
    @BindView(R.id.status)
    RelativeLayout status;
    @BindView(R.id.sort)
    RelativeLayout sort;
    @BindView(R.id.select)
    RelativeLayout select;
    /**
     * Rows shown by shipperOrderAdapter, which is built with this list; handleSuccess clears and
     * refills it in place and then calls notifyDataSetChanged.
     */
    private List<ShippersList> shippersLists = new ArrayList<>();
    /**
     * One-based page number sent as pageNumber. Every filter change and onRefresh put it back to
     * 1, onLoadMore increments it, and handleSuccess reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * Comma-separated IDs from the fragment arguments; handleSuccess ticks every loaded row whose
     * ID is in this list.
     */
    String orderId;
    private int enterType;
    private List<CommonBean> shipperList = new ArrayList<>();
    /**
     * Collects the filter values from the popups, the drawer and the search box; getData reads it
     * on every request.
     */
    private SearchPara searchPara = new SearchPara();
    /**
     * "all" when no shipper filter is set, otherwise the position number given to shipperLogic as
     * a string. It is passed to the shipper adapter and decides the colour of the "all" entry.
     */
    private String ps="all";
    @BindView(R.id.draw)
    DrawerLayout draw;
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
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.reset)
    TextView reset;
    private ShipperFragmentAdapter shipperAdapter;
    /**
     * Product-name filter; it changes only when the drawer's confirm is tapped, not while the
     * field is being typed in, so refresh and load-more keep using the last confirmed value.
     */
    private String productNameString = "";
    /**
     * Sort column code mapped in getData: "2" order date, "3" last load date, "4" last date,
     * anything else id.
     */
    private String sortString = "2";
    /**
     * "0" makes getData sort ascending; any other value sorts descending.
     */
    private String desc = "1";
    /**
     * Starts true, which sends the first tap to the branch that sets desc "0" and the green1
     * icon, away from the initial values. Taps after that alternate between "1" and "0".
     */
    private boolean click = true;
    /**
     * Compared only against "0" in initStatusView, where "0" means the "all" status option is
     * highlighted when the popup opens.
     */
    private String allSingleString = "0";
    private boolean hasProgress = true;
    /**
     * Comma-joined IDs of the ticked rows, rebuilt by updateNum and returned to the activity by
     * the confirm button.
     */
    String bookingNoteId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registering here sends results of the HttpRequest calls made in getData to this
        // fragment's handleSuccess.
        super.onActivityCreated(savedInstanceState);
        getRequestActivity().setHandleSuccess(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shipper_order, null);

        // The carrier shown in the header starts as the logged-in user's agency.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        // Looked up by hand because its loading listener and adapter are set up before
        // ButterKnife.bind runs further down.
        orderRecyclerView = v.findViewById(R.id.orderRecyclerView);
        orderRecyclerView.setLayoutManager(linearLayoutManager);
        orderRecyclerView.setPullRefreshEnabled(true);
        orderRecyclerView.setLoadingMoreEnabled(true);
        orderRecyclerView.setLoadingListener(this);
        Bundle bundle = getArguments();
        // Arguments must be present. getInt yields 0 when enterType is missing, and orderId may be
        // null, in which case handleSuccess leaves tick state alone.
        enterType = bundle.getInt("enterType");
        orderId = bundle.getString("orderId");
        shipperOrderAdapter = new ShipperOrderAdapter(this,shippersLists,enterType);
        orderRecyclerView.setAdapter(shipperOrderAdapter);

        sortBtn = v.findViewById(R.id.sortBtn);
        // The starting icon, green2, goes with the starting state desc "1" (descending) and click
        // true.
        sortBtn.setImageResource(R.drawable.filter_sort_green2);
        textView = v.findViewById(R.id.textView7);
        textView.setText("下单时间");

        // The popup layouts are inflated here with no parent; their child views are looked up each
        // time the matching header is tapped.
        selectShipperView = inflater.inflate(R.layout.pop_shipper_select,null);
        selectStatusView = inflater.inflate(R.layout.pop_status_select,null);
        selectTimeView = inflater.inflate(R.layout.pop_time_select,null);
        selectSortView = inflater.inflate(R.layout.pop_sort_select,null);

        searchEdt = v.findViewById(R.id.searchEdt);
        searchEdt.setHint("请输入托运单号搜索");
        searchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdt.requestFocus();
            }
        });
        // Gaining focus shows the action button as "取消" (cancel) even before anything is typed.
        searchEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    btn.setVisibility(View.VISIBLE);
                    btn.setText("取消");
                }
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box turns the button into cancel and any text turns it into search;
                // onViewClicked decides what to do from this label.
                btn.setVisibility(View.VISIBLE);
                if (s.length()==0){
                    btn.setText("取消");
                } else {
                    btn.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Must run before the lines below, which use bound views. The listeners above also use
        // bound fields such as btn, but only when they fire, which is after binding.
        unbinder = ButterKnife.bind(this, v);
        qymcLy.setVisibility(View.VISIBLE);
        qymcTvName.setText(carrierName);
        // Makes the carrier header row and its divider visible for this screen.
        UIHelper.showViews(ll,line);
        return v;
    }

    //托运商下拉选择
    private void initShipperView(View view){
        // Rebuilds the shipper adapter on each opening, passing ps so the current choice can be
        // shown as selected.
        shipperRecyclerView = view.findViewById(R.id.select_Shipper);
        allShipper = view.findViewById(R.id.allShipper);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        shipperRecyclerView.setLayoutManager(linearLayoutManager);
        shipperAdapter =new ShipperFragmentAdapter(getActivity(),ChoiceShipperOrderFragment.this,shipperList,"1",ps);
        shipperRecyclerView.setAdapter(shipperAdapter);
        getShipper();
        // ps "all" means no shipper filter, so the "all" entry is shown in green; any other value
        // leaves it black.
        if ("all".equals(ps)){
            allShipper.setTextColor(Color.rgb(05,205,156));
        } else {
            allShipper.setTextColor(Color.rgb(0,0,0));
        }

        allShipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking "all" clears the shipper filter, reloads from page 1 and returns the
                // header to its gray, unfiltered look. popupWindow already exists by the time this
                // runs, because initPop is called right after this method.
                allShipper.setTextColor(Color.rgb(05,205,156));
                popupWindow.dismiss();
                searchPara.setShippersId(null);
                page=1;
                getData(productNameString, sortString, desc);
                ps = "all";
                shipperText.setTextColor(Color.rgb(0,0,0));
                shipperBtn.setImageResource(R.drawable.filter_sel_gray);
            }
        });
    }

    //获取托运商
    private void getShipper() {

    }

    //状态赛选
    private void initStatusView(View view){
        // Overwrites the view field with the popup's view0 child; the popup layout passed in is a
        // different object.
        this.view = view.findViewById(R.id.view0);
        radioGroup = view.findViewById(R.id.radioGroup);
        notSingle = view.findViewById(R.id.notSingle);
        allSingle = view.findViewById(R.id.allSingle);
        unfinished = view.findViewById(R.id.unfinished);
        finished = view.findViewById(R.id.finished);
        singled = view.findViewById(R.id.singled);
        // The "singled" option stays hidden, so only all, not-singled, unfinished and finished can
        // be chosen in the popup, although statusLogic still handles it.
        singled.setVisibility(View.GONE);
        if ("0".equals(allSingleString)){
            allSingle.setTextColor(Color.rgb(05,205,156));
        } else {
            allSingle.setTextColor(Color.rgb(0,0,0));
        }
    }

    //排序布局
    private void initSortView(View view) {
        all = view.findViewById(R.id.all);
        orderTime = view.findViewById(R.id.orderTime);
        loadingTime = view.findViewById(R.id.loading_time);
        unloadTime = view.findViewById(R.id.unloadTime);
        // The "all" sort option is hidden, and sortLogic ignores taps on it.
        all.setVisibility(View.GONE);
        orderTime.setText("下单时间");

        // Only the order-date option gets highlighted on opening, and only when it is the current
        // sort.
        if ("2".equals(sortString)){
            orderTime.setTextColor(Color.rgb(05, 205, 156));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the bound views are not used after the view is
        // gone.
        unbinder.unbind();
    }

    @OnClick({R.id.select,R.id.determine_time,R.id.dispatchTimeStart,R.id.dispatchTimeEnd,R.id.loadTimeStart,R.id.loadTimeEnd,
    R.id.downTimeStart,R.id.downTimeEnd,R.id.shippingAddress,R.id.unloadingAddress,R.id.reset,R.id.confirm_tv, R.id.shipper,R.id.sortText,R.id.status,R.id.btn,R.id.sortBtn,
            R.id.qymcTvName})
    public void onViewClicked(View view) {
        // One handler for the drawer fields, the drawer buttons, the three popup headers, the sort
        // toggle, the search button and the carrier name.
        switch (view.getId()) {
            case R.id.shippingAddress:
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
                // Clears only the drawer's text fields; searchPara keeps the old filters until the
                // drawer's confirm (determine_time) is tapped.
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
            case R.id.confirm_tv:
                // Nothing ticked means nothing to return, so the screen stays open.
                if (checkNum==0){
                    UIHelper.toastMessage(getActivity(), "请选择托运单");
                    return;
                }
                Bundle bundle = new Bundle();
                boolean flag = true;
                String productName0 = "";
                String productName1 = "";
                Boolean productFlag = false;
                Boolean productFlag1 = false;
                // First check: cargo of type "普货" may not be mixed with any other type. For
                // example, details [A typed 普货, B typed otherwise] set productName0 to A and
                // productName1 to B, stop the loop, and show "A 与 B…" ("A and B…").
                for (int i = 0; i < ordersDetailsList.size(); i++) {
                    String productName = ordersDetailsList.get(i).getProductName();
                    if ("普货".equals(ordersDetailsList.get(i).getTypeName())) {
                        productName0 = productName;
                        productFlag = true;
                    } else {
                        productName1 = productName;
                        productFlag1 = true;
                    }
                    if (productFlag && productFlag1){
                        break;
                    }
                }
                if (productFlag && productFlag1){
                    Toast.makeText(getActivity(),productName0+" 与 "+productName1+
                            "不充许存在一个调度单,建议分开调度",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Second check: every detail line must have the same packing. The pairwise scan
                // stops at the first pair that differs and records their product names. For [X
                // bagged, Y 散装], i=0 and j=1 differ, so the toast names X and Y.
                String packing0 = "";
                String packing1 = "";
                for (int i = 0; i < ordersDetailsList.size(); i++) {
                    String packing = ordersDetailsList.get(i).getPacking();
                    String productName = ordersDetailsList.get(i).getProductName();
                    for (int j = 0; j < ordersDetailsList.size(); j++) {
                        if (i==j){
                            continue;
                        } else {
                            String packing2 = ordersDetailsList.get(j).getPacking();
                            String productName2 = ordersDetailsList.get(j).getProductName();
                            if (packing.equals(packing2)){
                                continue;
                            } else {
                                packing0 = productName;
                                packing1 = productName2;
                                flag = false;
                                break;
                            }
                        }
                    }
                    if (!flag){
                        break;
                    }
                }
                if (!flag){
                    Toast.makeText(getActivity(),packing0+" 与 "+packing1+"不充许存在一个调度单,建议分开调度",Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Third check, reached only when all packings matched. The scan then either
                    // stops at row 0, when nothing is bulk (散装), or compares the item names of all
                    // rows, when everything is bulk. For [P1 bulk itemA, P2 bulk itemB], the toast
                    // names P1 and P2, so bulk lines in one dispatch must share an item name.
                    String itemName0 = "";
                    String itemName1 = "";
                    for (int i = 0; i < ordersDetailsList.size(); i++) {
                        String itemName = ordersDetailsList.get(i).getItemName();
                        String packing = ordersDetailsList.get(i).getPacking();
                        String productName = ordersDetailsList.get(i).getProductName();
                        // 只比较从开头起连续的散装货
                        if (!packing.equals("散装")) {
                            break;
                        }
                        for (int j = 0; j < ordersDetailsList.size(); j++) {
                            if (i==j){
                                continue;
                            } else {
                                String itemName2 = ordersDetailsList.get(j).getItemName();
                                String packing2 = ordersDetailsList.get(j).getPacking();
                                String productName2 = ordersDetailsList.get(j).getProductName();
                                if (packing2.equals("散装")){
                                    if (itemName.equals(itemName2)){
                                        continue;
                                    } else {
                                        itemName0 = productName;
                                        itemName1 = productName2;
                                        flag = false;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        if (!flag){
                            break;
                        }
                    }
                    if (!flag){
                        Toast.makeText(getActivity(),itemName0+" 与 "+itemName1+"不充许存在一个调度单,建议分开调度",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Returns the comma-joined ticked IDs with result code 1008 and closes the host
                // activity.
                bundle.putString("bookingNoteId", bookingNoteId);
                UIHelper.setResult(getActivity(), 1008, (new Intent()).putExtras(bundle));
                getActivity().finish();
                break;
            case R.id.determine_time:
                // Drawer confirm copies every drawer field into searchPara and the product filter,
                // then reloads from page 1.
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
                page=1;
                getData(productNameString, sortString, desc);
                // The single & evaluates every operand but gives the same result as &&; the filter
                // icon is gray only when all nine fields are empty.
                if (MyStringUtil.isEmpty(shippingAddress.getText().toString())&MyStringUtil.isEmpty(unloadingAddress.getText().toString())
                        &MyStringUtil.isEmpty(dispatchTimeStart.getText().toString())&MyStringUtil.isEmpty(dispatchTimeEnd.getText().toString())
                        &MyStringUtil.isEmpty(loadTimeStart.getText().toString())&MyStringUtil.isEmpty(loadTimeEnd.getText().toString())
                        &MyStringUtil.isEmpty(downTimeStart.getText().toString())&MyStringUtil.isEmpty(downTimeEnd.getText().toString())
                        &MyStringUtil.isEmpty(productName.getText().toString())){
                    selectText.setTextColor(Color.rgb(0,0,0));
                    selectBtn.setImageResource(R.drawable.filter_sx_gray);
                } else {
                    selectText.setTextColor(Color.rgb(05,205,156));
                    selectBtn.setImageResource(R.drawable.filter_sx_green);
                }
                break;
            case R.id.select:
                draw.openDrawer(Gravity.RIGHT);
                break;
            case R.id.shipper:
                // The popup view is prepared first and initPop second, so popupWindow exists
                // before any listener inside the popup can dismiss it.
                initShipperView(selectShipperView);
                initPop(selectShipperView);
                break;
            case R.id.status:
                initStatusView(selectStatusView);
                initPop(selectStatusView);
                // The status listener is attached after the popup is shown; it calls
                // popupWindow.dismiss, which needs the window created by initPop.
                statusLogic(selectStatusView);
                break;
            case R.id.sortText:
                initSortView(selectSortView);
                initPop(selectSortView);
                sortLogic(selectSortView);
                break;
            case R.id.qymcTvName:
                // Opens SearchActivity to pick a carrier; request code 10036 is matched in
                // onActivityResult.
                startActivityForResult((new Intent(getActivity(), SearchActivity.class)).putExtra("searchType", 6).putExtra("addAll",true), 10036);
                break;
            case R.id.sortBtn:
                // Flips between ascending and descending on the current column and reloads from
                // page 1, keeping click, desc and the icon in step.
                if (click) {
                    sortBtn.setImageResource(R.drawable.filter_sort_green1);
                    click = false;
                    desc = "0";
                    page = 1;
                    getData(productNameString, sortString, desc);
                } else {
                    sortBtn.setImageResource(R.drawable.filter_sort_green2);
                    click = true;
                    desc = "1";
                    page = 1;
                    getData(productNameString, sortString, desc);
                }
                break;
            case R.id.btn:
                // With the label at cancel, the box is emptied before the reload, so the request
                // goes out with empty keywords and the button hides again.
                if ("取消".equals(btn.getText())){
                    searchEdt.setText("");
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    page=1;
                    getData(productNameString, sortString, desc);
                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                } else {
                    // Search branch: the typed text is stored in searchPara and the list reloads
                    // from page 1 before the keyboard is dismissed.
                    searchPara.setKeyWords(searchEdt.getText().toString());
                    page=1;
                    hasProgress = true;
                    getData(productNameString, sortString, desc);
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    btn.setVisibility(View.GONE);
                    searchEdt.clearFocus();
                }
                break;
        }
    }

    /**
     * RadioGroup reports only a change of selection, so tapping the option that is already checked
     * neither dismisses the popup nor reloads.
     */
    private void statusLogic(View view) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option recolours the radios and the header, closes the popup, sets the
                // bookStatus filter (null for all, "0", "1", "2", "3") and reloads from page 1.
                switch (checkedId){
                    case R.id.allSingle:
                        allSingle.setTextColor(Color.rgb(05,205,156));
                        notSingle.setTextColor(Color.rgb(0,0,0));
                        unfinished.setTextColor(Color.rgb(0,0,0));
                        finished.setTextColor(Color.rgb(0,0,0));
                        singled.setTextColor(Color.rgb(0,0,0));
                        statusText.setTextColor(Color.rgb(0,0,0));
                        statusBtn.setImageResource(R.drawable.filter_sel_gray);
                        popupWindow.dismiss();
                        searchPara.setBookStatus(null);
                        page=1;
                        allSingleString = "0";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.notSingle:
                        notSingle.setTextColor(Color.rgb(05,205,156));
                        allSingle.setTextColor(Color.rgb(0,0,0));
                        unfinished.setTextColor(Color.rgb(0,0,0));
                        finished.setTextColor(Color.rgb(0,0,0));
                        singled.setTextColor(Color.rgb(0,0,0));
                        statusText.setTextColor(Color.rgb(05,205,156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("0");
                        page=1;
                        allSingleString = "1";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.unfinished:
                        unfinished.setTextColor(Color.rgb(05,205,156));
                        notSingle.setTextColor(Color.rgb(0,0,0));
                        finished.setTextColor(Color.rgb(0,0,0));
                        singled.setTextColor(Color.rgb(0,0,0));
                        statusText.setTextColor(Color.rgb(05,205,156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("1");
                        page=1;
                        allSingleString = "1";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.finished:
                        finished.setTextColor(Color.rgb(05,205,156));
                        notSingle.setTextColor(Color.rgb(0,0,0));
                        unfinished.setTextColor(Color.rgb(0,0,0));
                        singled.setTextColor(Color.rgb(0,0,0));
                        statusText.setTextColor(Color.rgb(05,205,156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("2");
                        page=1;
                        allSingleString = "2";
                        getData(productNameString, sortString, desc);
                        break;
                    case R.id.singled:
                        singled.setTextColor(Color.rgb(05,205,156));
                        notSingle.setTextColor(Color.rgb(0,0,0));
                        unfinished.setTextColor(Color.rgb(0,0,0));
                        finished.setTextColor(Color.rgb(0,0,0));
                        statusText.setTextColor(Color.rgb(05,205,156));
                        statusBtn.setImageResource(R.drawable.filter_sel_green);
                        popupWindow.dismiss();
                        searchPara.setBookStatus("3");
                        page=1;
                        allSingleString = "3";
                        getData(productNameString, sortString, desc);
                        break;
                }
            }
        });
    }

    /**
     * 托运商筛选逻辑
     */
    public void shipperLogic(String code,String name,int pn){
        // Applies a shipper picked in the popup. It relies on popupWindow and allShipper having
        // been set when the shipper popup was opened. pn is stored as text in ps so the next
        // opening can mark the same entry.
        popupWindow.dismiss();
        searchPara.setShippersId(code);
        page=1;
        getData(productNameString, sortString, desc);
        ps = ""+pn;
        allShipper.setTextColor(Color.rgb(0,0,0));
        shipperText.setTextColor(Color.rgb(05,205,156));
        shipperBtn.setImageResource(R.drawable.filter_sel_green);
    }

    private void sortLogic(View view) {

        // One listener for all four sort options. Each handled option sets sortString, closes the
        // popup and reloads from page 1 without changing desc.
        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   switch (v.getId()){
                       case R.id.all:
                           break;
                       case R.id.orderTime:
                           orderTime.setTextColor(Color.rgb(05,205,156));
                           all.setTextColor(Color.rgb(0,0,0));
                           loadingTime.setTextColor(Color.rgb(0,0,0));
                           unloadTime.setTextColor(Color.rgb(0,0,0));
                           // Order date is the starting sort, so choosing it returns the header to
                           // black, while load and unload time turn it green as an active filter.
                           sortText.setTextColor(Color.rgb(0,0,0));
                           popupWindow.dismiss();
                           sortString = "2";
                           page = 1;
                           getData(productNameString, sortString, desc);
                           break;
                       case R.id.loading_time:
                           loadingTime.setTextColor(Color.rgb(05,205,156));
                           sortText.setTextColor(Color.rgb(05,205,156));
                           all.setTextColor(Color.rgb(0,0,0));
                           orderTime.setTextColor(Color.rgb(0,0,0));
                           unloadTime.setTextColor(Color.rgb(0,0,0));
                           popupWindow.dismiss();
                           sortString = "3";
                           page = 1;
                           getData(productNameString, sortString, desc);
                           break;
                       case R.id.unloadTime:
                           unloadTime.setTextColor(Color.rgb(05,205,156));
                           all.setTextColor(Color.rgb(0,0,0));
                           orderTime.setTextColor(Color.rgb(0,0,0));
                           loadingTime.setTextColor(Color.rgb(0,0,0));
                           sortText.setTextColor(Color.rgb(05,205,156));
                           popupWindow.dismiss();
                           sortString = "4";
                           page = 1;
                           getData(productNameString, sortString, desc);
                           break;
                   }
            }
        };

        view.findViewById(R.id.all).setOnClickListener(o);
        view.findViewById(R.id.orderTime).setOnClickListener(o);
        view.findViewById(R.id.loading_time).setOnClickListener(o);
        view.findViewById(R.id.unloadTime).setOnClickListener(o);
    }

    /**
     * 创建并设置 popupWindow
     */
    private void initPop(View view){
        // A new focusable PopupWindow is built on each opening around the reused layout; focusable
        // lets it take taps and the back key.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        //在指定view下弹出
        popupWindow.showAsDropDown(view0);
        // Dims the whole activity window while the popup is open; the dismiss listener restores
        // full opacity.
        makeWindowDark();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
    }

    public void getData(String str, String sortString, String desc){
        // The host must be BookingNoteActivity, because the activity is cast to it; the
        // TypeReference tells the request to parse a paged list of ShippersList.
        HttpRequest httpRequest = new HttpRequest((BookingNoteActivity) getActivity(),
                new TypeReference<RetData<Page<ShippersList>>>(){});
        Map<String, String> params = new HashMap<>();
        // Keywords come from the live text of the search box, not from searchPara, so refresh and
        // load-more also send whatever text is currently typed.
        params.put("keywords", searchEdt.getText().toString());
        params.put("productName", str);
        // Can be null, which is what the "all" status option sets.
        params.put("b.bookStatus", searchPara.getBookStatus());
        params.put("pageNumber", String.valueOf(page));
        // Date filters are added only when set. Start dates get " 00:00:00" and end dates "
        // 23:59:59", so picking the same day for start and end covers that whole day.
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
        // A missing shipper filter is sent as an empty string.
        params.put("b.shipperId", searchPara.getShippersId() != null ? searchPara.getShippersId() + "" : "");
        // Builds the order-by value from the two sort fields. For example, sortString "3" with
        // desc "0" gives "b.lastLoadDate asc", and an unknown code with desc "1" gives "id desc".
        String column = "2".equals(sortString) ? "b.orderDate" : "3".equals(sortString) ? "b.lastLoadDate" : "4".equals(sortString) ? "b.lastDate" : "id";
        params.put("ob", column + ("0".equals(desc) ? " asc" : " desc"));
        // The command name sent here is the key that handleSuccess switches on.
        httpRequest.postAsyn("getBookingNoteOrder", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a carrier pick with result code 10004 and both extras present replaces the static
        // carrier and the header text.
        if (requestCode == 10036) {
            if (resultCode == 10004) {
                if (data.getStringExtra("carrierName") != null && data.getStringExtra("carrierId") != null) {
                    carrierName = data.getStringExtra("carrierName");
                    carrierId = data.getStringExtra("carrierId");
                    qymcTvName.setText(carrierName);
                }
            }
        }
    }

    /**
     * Date-only picker starting at today; the chosen day is written into the given field as
     * yyyy-MM-dd, the form getData extends with a time of day.
     */
    private void initCustomTimePicker(final TextView textView ) {
        // 条件：所有日期可选；
        TimePickerView pvTime = new TimePickerBuilder(this.getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(format.format(date));
            }
        })//年月日时分秒
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    private void initOptionPicker(final TextView textView) {
        // Province/city/district picker with a fixed starting place and cycling only on the
        // province column.
        CityPicker cityPicker = new CityPicker.Builder(this.getActivity())
                //设置字体大小
                .textSize(14).confirTextColor("#05CD9C")
                .cancelTextColor("#000000")
                .province("湖南省").city("长沙市").district("岳麓区").textColor(Color.parseColor("#000000"))
                //设置省Item是否滚动循环
                .provinceCyclic(true)
                //设置市Item是否滚动循环
                .cityCyclic(false)
                //设置县Item是否滚动循环
                .districtCyclic(false)
                //设置显示Item数量
                .visibleItemsCount(7)
                .itemPadding(10)
                //设置是否只显示二级地址
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // Writes the picked place as "province-city-district" with each part trimmed. The
            // drawer's confirm copies this text into the area filters.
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
     * Ends both the refresh and the load-more indicators, so it must run after every successful
     * response. The null check covers a response that arrives when no list view is set.
     */
    private void onLoad(){
        if (null == orderRecyclerView){
            return;
        }
        orderRecyclerView.refreshComplete();
        orderRecyclerView.loadMoreComplete();
        // The check uses the whole accumulated list, not the last page. Fewer than 9 rows after a
        // refresh turns load-more off. Once 9 or more rows are held, it stays on unless the last
        // page returned nothing (handled in handleSuccess).
        if (shippersLists.size()<9){//设置是否可加载更多
            orderRecyclerView.setLoadingMoreEnabled(false);
        } else {
            orderRecyclerView.setLoadingMoreEnabled(true);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so handleSuccess replaces the rows.
        hasProgress = false;
        page = 1;
        getData(productNameString, sortString, desc);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        hasProgress = false;
        // The page is advanced before the request, so handleSuccess sees a page other than 1 and
        // appends.
        page++;
        getData(productNameString, sortString, desc);
    }

    private void makeWindowDark() {
        // Dims the host activity's whole window to half opacity while a popup is shown.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.5f;
        window.setAttributes(wl);
    }

    private void makeWindowLight() {
        // Restores full opacity when a popup closes.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1f;
        window.setAttributes(wl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, including on return from SearchActivity. The
        // page counter is reset to 1 here.
        hasProgress = true;
        page = 1;
        getData(productNameString, sortString, desc);
    }

    /**
     * Back handling for the screen: the first press closes an open filter drawer, and only a press
     * with the drawer closed finishes the activity.
     */
    public void close(){
        if (draw.isDrawerOpen(Gravity.RIGHT)){
            draw.closeDrawers();
        }else {
            getActivity().finish();
        }
    }

    @Override
    public void handleSuccess(String cmd, Object data) {
        // Only the getBookingNoteOrder command is handled; results with any other command name are
        // ignored.
        switch (cmd){
            case "getBookingNoteOrder":
                // The local page holds the response and hides the page field, which is why the
                // next line reads this.page.
                Page<ShippersList> page = (Page<ShippersList>) data;
                // Page 1 means a new query, so old rows are dropped before the new ones are added;
                // later pages append.
                if (this.page == 1) {
                    shippersLists.clear();
                }
                shippersLists.addAll(page.getList());
                // 已选中的托运单标为选中
                if (MyStringUtil.isNotEmpty(orderId)) {
                    // Every row in the list, not only the newly loaded ones, has its tick set from
                    // orderId on each response, so a row is ticked exactly when its ID is in that
                    // list.
                    List<String> orderIds = Arrays.asList(orderId.split(","));
                    for (int i = 0; i < shippersLists.size(); i++) {
                        if (orderIds.contains(shippersLists.get(i).getId())){
                            shippersLists.get(i).setCheck(true);
                        } else {
                            shippersLists.get(i).setCheck(false);
                        }
                    }
                }
                // The adapter is redrawn first and the tick count second, because updateNum reads
                // the adapter's list.
                shipperOrderAdapter.notifyDataSetChanged();
                updateNum();
                // The no-data toast is based on the whole list, so an empty later page gives no
                // toast when rows were already loaded.
                if (shippersLists.size() == 0) Toast.makeText(getActivity(), "未查询到数据", Toast.LENGTH_SHORT).show();
                onLoad();
                // An empty page turns load-more off after onLoad, even when onLoad had just turned
                // it on because 9 or more rows are held.
                if (page.getList().isEmpty()) orderRecyclerView.setLoadingMoreEnabled(false);
                break;
        }
    }

    /**
     * Rebuilds the count, the ID string and the detail list from the adapter's rows on each call,
     * so it gives the same result however often it runs.
     */
    public void updateNum() {
        checkNum = 0;
        bookingNoteId = "";
        ordersDetailsList.clear();
        List<ShippersList> list = shipperOrderAdapter.getList();
        // With no list, the counters stay reset and the label keeps its old text.
        if (list==null)return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                ordersDetailsList.addAll(list.get(i).getOrdersDetailsList());
                // IDs are joined in row order. For example, ticked rows with IDs "7" and "9" give
                // "7,9" and checkNum 2.
                if (MyStringUtil.isEmpty(bookingNoteId)){
                    bookingNoteId = list.get(i).getId();
                } else {
                    bookingNoteId = bookingNoteId+","+list.get(i).getId();
                }
                checkNum++;

            }
        }
        // The label shows the count in brackets only when at least one row is ticked.
        if (checkNum>0){
            added_tv.setText("已添加托运单("+checkNum+")");
        } else {
            added_tv.setText("已添加托运单");
        }
    }
}
