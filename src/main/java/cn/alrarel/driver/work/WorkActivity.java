/*
 * Shows the driver's task list as a paged list filled from the "getWorkList" request, and lets the
 * user narrow it by order status through a popup, by six date bounds through a right-hand drawer,
 * and by id order through the sort header. The applied filters live in workSearchPara and flag,
 * and each filter change calls refreshRecyclerView to reload. getData sends requestApi for each
 * page, and every HTTP reply comes back to handleSuccess, which branches on the action name given
 * to postAsyn. The accept flow runs in order: checkVehicleOnlineStatus stores workItem, the online
 * reply opens AcceptOrderActivity with it, and onActivityResult puts the returned item back into
 * the list in place. Image and web dialogs are built on demand by the public show methods.
 */
package cn.alrarel.driver.work;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.driver.adapter.WorkAdapter;
import cn.alrarel.driver.base.XRecyclerViewActivity;
import cn.alrarel.carrier.bean.WorkSearchPara;
import cn.alrarel.es.R;
import cn.alrarel.baselib.config.Constant;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理网络请求和选择事件
 */

public class WorkActivity extends XRecyclerViewActivity implements HandleSuccess{

    /**
     * The six date fields in the drawer hold zero-padded year-month-day text or stay empty; they
     * are only an editing copy, and nothing reaches workSearchPara until determine_time is tapped.
     */
    @BindView(R.id.DispatchTimeStart)
    TextView DispatchTimeStart;
    @BindView(R.id.DispatchTimeEnd)
    TextView DispatchTimeEnd;
    @BindView(R.id.DownTimeStart)
    TextView DownTimeStart;
    @BindView(R.id.DownTimeEnd)
    TextView DownTimeEnd;
    @BindView(R.id.LoadTimeStart)
    TextView LoadTimeStart;
    @BindView(R.id.LoadTimeEnd)
    TextView LoadTimeEnd;
    /**
     * Clears the six date fields only; the applied filter stays as it was until determine_time is
     * tapped.
     */
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.determine_time)
    TextView determineTime;
    /**
     * Opens the filter drawer; selectAll and selectImg next to it turn green while any applied
     * date bound is non-empty.
     */
    @BindView(R.id.selectRl)
    RelativeLayout selectRl;
    @BindView(R.id.select_ly)
    LinearLayout selectLy;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.select_img)
    ImageView selectImg;
    /**
     * Released in onDestroy.
     */
    Unbinder mUnbinder;
    @BindView(R.id.top_head)
    ImageView topHead;
    /**
     * Turns green once the sort header has been tapped and stays green after that.
     */
    @BindView(butterknife.R.id.time)
    TextView time;
    /**
     * Exactly one of these two arrows is green after a sort tap: the up arrow for ascending, the
     * down arrow for descending.
     */
    @BindView(R.id.up_single)
    ImageView upSingle;
    @BindView(R.id.down_single)
    ImageView downSingle;
    @BindView(R.id.time_sort)
    RelativeLayout timeSort;
    /**
     * Tapping it spins the icon and reloads the list; handleSuccess ends the spin when a page
     * arrives.
     */
    @BindView(R.id.refreshIv)
    ImageView refreshIv;
    /**
     * Header label and arrow that show the status chosen in the popup, or the one preselected from
     * the intent.
     */
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.statusDown)
    ImageView statusDown;
    @BindView(R.id.statusRl)
    RelativeLayout statusRl;
    /**
     * Its height is part of the vertical offset at which the status popup is placed.
     */
    @BindView(R.id.view_0)
    View view0;

    /**
     * The eight status options inside the popup; each option handler turns the tapped one green
     * with a check mark and resets the other seven to black with no drawable.
     */
    private TextView allSingle, receipt, loading, discharge, completed, part_loade_tv, part_tv, fayun_tv;
    /**
     * Built once in onCreate and reused every time the status header is tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Created lazily on the first refresh tap and reused for every later tap.
     */
    ObjectAnimator objectAnimator;
    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * Translucent white given to the popup as its background.
     */
    ColorDrawable dw = new ColorDrawable(Color.argb(100, 255, 255, 255));
    /**
     * Rebuilt on every date-field tap, so its callback always writes into the field that was
     * tapped.
     */
    private TimePickerView pvCustomTime;
    /**
     * The applied filters read by requestApi: order status, the six date bounds and an order type.
     */
    WorkSearchPara workSearchPara = new WorkSearchPara();
    /**
     * Drives the sort sent by requestApi: true sends "w.id desc", false sends "w.id asc". It
     * starts as true, so the first load is descending.
     */
    private boolean flag = true;
    /**
     * Read from the "type" extra. -1 (no extra) leaves the status filter unset, 0 preselects
     * status "0", and any other non-negative value preselects "4,11".
     */
    int type = -1;
    /**
     * Message codes that setImageURL's worker thread sends to handler.
     */
    public static final int GET_DATA_SUCCESS = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int SERVER_ERROR = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind, since both look up
        // views in it; xRecyclerView is a base-class field, so it is looked up by hand.
        setContentView(R.layout.esdriver_ac_work);
        xRecyclerView = findViewById(R.id.xRecyclerView);
        mUnbinder = ButterKnife.bind(this);
        // Passes this activity as the HandleSuccess target, so that the replies to every postAsyn
        // here arrive in handleSuccess.
        setHandleSuccess(this);
        headerTitle.setText("我的任务");

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        // The activity is the loading listener, so pull-to-refresh and load-more go through the
        // base class to getData.
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);
        // Starts empty; rows appear only after the first reply reaches addData.
        setRecyclerAdapter(new WorkAdapter(this, new ArrayList<WorkItem>()));

        type = getIntent().getIntExtra("type", -1);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the PopupWindow holds the layout rather than a view
        // group.
        View layout = inflater.inflate(R.layout.activity_statuspop, null);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        allSingle = layout.findViewById(R.id.all_single);
        receipt = layout.findViewById(R.id.receipt);
        loading = layout.findViewById(R.id.loading);
        fayun_tv = layout.findViewById(R.id.fayun_tv);
        discharge = layout.findViewById(R.id.discharge);
        completed = layout.findViewById(R.id.completed);
        part_loade_tv = layout.findViewById(R.id.part_loade_tv);
        part_tv = layout.findViewById(R.id.part_tv);
        // Makes the part-loaded option visible in the popup.
        UIHelper.showViews(part_loade_tv);

        // Makes the popup's initial look match the initial filter. Example: type 0 sets the header
        // to "待接单", marks receipt, and sends orderStatus "0". Type 1 marks completed and sends
        // "4,11", which is the same value the completed option sets later.
        if (type > -1) {
            if (type == 0) {
                status.setText("待接单");
                statusDown.setImageResource(R.drawable.down_green);
                status.setTextColor(Color.rgb(0, 186, 139));
                receipt.setTextColor(Color.rgb(0, 186, 139));
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.gou);
                // setCompoundDrawables draws a drawable only with the bounds it already has, so
                // bounds must be set first. The top of -8 lifts the check mark 8 px.
                drawable.setBounds(0, -8, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                receipt.setCompoundDrawables(null, null, drawable, null);
                workSearchPara.setOrderStatus("0");

            } else {
                status.setText("已完成");
                statusDown.setImageResource(R.drawable.down_green);
                status.setTextColor(Color.rgb(0, 186, 139));
                completed.setTextColor(Color.rgb(0, 186, 139));
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.gou);
                drawable.setBounds(0, -8, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                completed.setCompoundDrawables(null, null, drawable, null);
                workSearchPara.setOrderStatus("4,11");
            }
        } else {
            // With no type extra, only the "all" option is marked, and workSearchPara's status is
            // left as it was built. This branch uses the esdriver_gou drawable, while the option
            // handlers use mipmap gou.
            allSingle.setTextColor(Color.rgb(0, 186, 139));
            Drawable gou = getResources().getDrawable(R.drawable.esdriver_gou);
            gou.setBounds(0, -8, gou.getMinimumWidth(), gou.getMinimumHeight());
            allSingle.setCompoundDrawables(null, null, gou, null);
        }
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Every way of closing the popup, whether an option tap, an outside touch or the back key,
        // passes through here and restores the list's opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
        // Connects the eight status options in the popup layout to one shared click listener.
        handleLogic(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads here and not in onCreate, so it reloads each time the page comes to the
        // front. onActivityResult runs before onResume, so after accepting an order this reload
        // follows the in-place update.
        refreshRecyclerView();
    }

    /**
     * 按页码加载列表数据
     */

    @Override
    public void getData(int pageNumber) {
        // Page hook of the base class; each page is a separate request built from the current
        // filters.
        requestApi(pageNumber);
    }


    @OnClick({R.id.DispatchTimeStart, R.id.DownTimeStart, R.id.LoadTimeStart, R.id.reset, R.id.determine_time, R.id.back, R.id.selectRl, R.id.time_sort, R.id.statusRl, R.id.refreshIv, R.id.DispatchTimeEnd, R.id.DownTimeEnd, R.id.LoadTimeEnd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.DispatchTimeStart:
                // Each date field builds a new picker bound to itself before showing it; the
                // picked date goes only into the field's text.
                initCustomTimePicker(DispatchTimeStart, false);
                pvCustomTime.show();
                break;
            case R.id.DispatchTimeEnd:
                initCustomTimePicker(DispatchTimeEnd, false);
                pvCustomTime.show();
                break;
            case R.id.DownTimeStart:
                initCustomTimePicker(DownTimeStart, true);
                pvCustomTime.show();
                break;
            case R.id.DownTimeEnd:
                initCustomTimePicker(DownTimeEnd, true);
                pvCustomTime.show();
                break;
            case R.id.LoadTimeStart:
                initCustomTimePicker(LoadTimeStart, true);
                pvCustomTime.show();
                break;
            case R.id.LoadTimeEnd:
                initCustomTimePicker(LoadTimeEnd, true);
                pvCustomTime.show();
                break;
            case R.id.reset:
                // Only the displayed fields are emptied. The list stays filtered until
                // determine_time copies the empty values, which requestApi then leaves out.
                DispatchTimeStart.setText("");
                DispatchTimeEnd.setText("");
                DownTimeStart.setText("");
                DownTimeEnd.setText("");
                LoadTimeStart.setText("");
                LoadTimeEnd.setText("");
                break;
            case R.id.determine_time:
                // Applies the drawer: all six texts, empty ones included, are copied into
                // workSearchPara, and an empty value removes that bound from the next request.
                workSearchPara.setDispatchTimeStart(DispatchTimeStart.getText().toString());
                workSearchPara.setDispatchTimeEnd(DispatchTimeEnd.getText().toString());
                workSearchPara.setDownTimeStart(DownTimeStart.getText().toString());
                workSearchPara.setDownTimeEnd(DownTimeEnd.getText().toString());
                workSearchPara.setLoadTimeStart(LoadTimeStart.getText().toString());
                workSearchPara.setLoadTimeEnd(LoadTimeEnd.getText().toString());
                drawer.closeDrawer(Gravity.RIGHT);

                // The filter icon is gray only when all six fields are empty. Example: with only
                // LoadTimeEnd filled, it is green.
                if (DispatchTimeStart.getText().toString().equals("") & DispatchTimeEnd.getText().toString().equals("") & DownTimeStart.getText().toString().equals("") & DownTimeEnd.getText().toString().equals("") & LoadTimeStart.getText().toString().equals("") & LoadTimeEnd.getText().toString().equals("")) {
                    selectAll.setTextColor(Color.BLACK);
                    selectImg.setImageResource(R.drawable.select_gray);
                } else {
                    selectAll.setTextColor(Color.rgb(0, 186, 139));
                    selectImg.setImageResource(R.drawable.select_green);
                }
                refreshRecyclerView();
                break;

            case R.id.back:
                this.finish();
                break;
            case R.id.selectRl:
                drawer.openDrawer(Gravity.RIGHT);
                break;
            case R.id.statusRl:
                // Places the popup just under the filter bar by summing the header, filter bar,
                // status bar and view0 heights. Example: 144 + 120 + 72 + 2 = 338 px from the top.
                popupWindow.showAtLocation(drawer, Gravity.TOP, 0, header.getHeight()+ selectLy.getHeight() +getStatusBarHeight()+ (view0.getHeight()));
                View popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_statuspop, null);
                popupWindow.showAsDropDown(popView);
                // Dims only the list; the popup's dismiss listener restores it.
                makeWindowDark();
                break;

            case R.id.time_sort:

                // Toggles the sort direction. flag starts true (descending), so the first tap
                // shows the green up arrow, sets flag to false, and the reload sends "w.id asc".
                // The second tap goes back to "w.id desc" with the green down arrow. orderType "1"
                // or "0" is stored alongside.
                time.setTextColor(Color.rgb(0, 186, 139));
                if (flag) {
                    upSingle.setImageResource(R.drawable.up_green);
                    downSingle.setImageResource(R.drawable.down);
                    flag = false;
                    workSearchPara.setOrderType("1");
                } else {
                    downSingle.setImageResource(R.drawable.down_green);
                    upSingle.setImageResource(R.drawable.up);
                    flag = true;
                    workSearchPara.setOrderType("0");
                }
                refreshRecyclerView();
                break;
            case R.id.refreshIv:
                // One run turns the icon toward 1080 degrees over 2000 ms, and two repeats give up
                // to three runs. handleSuccess ends the animation early once a page arrives.
                if (objectAnimator == null) {
                    objectAnimator = ObjectAnimator.ofFloat(refreshIv, "rotation", 1080);
                    objectAnimator.setDuration(2000);
                    objectAnimator.setRepeatCount(2);
                }
                // Starts the spin and the reload together, so the icon keeps turning until a reply
                // comes back.
                objectAnimator.start();
                refreshRecyclerView();
                break;

        }
    }


    /**
     * Builds the form for "getWorkList" from workSearchPara and flag. The status is always sent,
     * and a value such as "4,11" is passed on as one comma-separated string. Start bounds use keys
     * ending in ">@" and end bounds use "<@". Example: with only DownTimeEnd set, the map has four
     * entries: w.orderStatus, ob, pageNumber and w.lastDate<@.
     */
    protected void requestApi(int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("w.orderStatus", MyStringUtil.isEmptyToStr(workSearchPara.getOrderStatus()));
        if (flag) {
            params.put("ob", "w.id desc");
        } else {
            params.put("ob", "w.id asc");
        }
        params.put("pageNumber", "" + pageNumber);
        // Each time bound is sent only when it is non-empty, so a cleared field drops that bound
        // instead of sending an empty value.
        if (MyStringUtil.isNotEmpty(workSearchPara.getDispatchTimeStart())) {
            // Dispatch bounds map to w.dispatchTime, load bounds to w.startTransportDate, and down
            // bounds to w.lastDate.
            params.put("w.dispatchTime>@", workSearchPara.getDispatchTimeStart());
        }
        if (MyStringUtil.isNotEmpty(workSearchPara.getDispatchTimeEnd())) {
            params.put("w.dispatchTime<@", workSearchPara.getDispatchTimeEnd());
        }
        if (MyStringUtil.isNotEmpty(workSearchPara.getLoadTimeStart())) {
            params.put("w.startTransportDate>@", workSearchPara.getLoadTimeStart());
        }
        if (MyStringUtil.isNotEmpty(workSearchPara.getLoadTimeEnd())) {
            params.put("w.startTransportDate<@", workSearchPara.getLoadTimeEnd());
        }
        if (MyStringUtil.isNotEmpty(workSearchPara.getDownTimeStart())) {
            params.put("w.lastDate>@", workSearchPara.getDownTimeStart());
        }
        if (MyStringUtil.isNotEmpty(workSearchPara.getDownTimeEnd())) {
            params.put("w.lastDate<@", workSearchPara.getDownTimeEnd());
        }
        // The TypeReference tells HttpRequest how to parse the reply; handleSuccess then receives
        // the Page itself for "getWorkList".
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<WorkItem>>>() {
        }, false);
        request.postAsyn("getWorkList", params);
    }

    @Override
    public void handleSuccess(String action, Object o) {
        // Runs first for every action, so the refresh or load-more state of the list ends whatever
        // the reply is.
        requestComplete();
        switch (action) {
            case "getWorkList":
                Page<WorkItem> page = (Page<WorkItem>) o;
                List<WorkItem> list = page.getList();
                // Page 1 always goes to addData, even when it is empty. A later page goes through
                // only if it has at least one item. Example: if page 3 comes back empty, a "no
                // more data" toast is shown and nothing is added.
                if (getPageNumber() == 1 || list.size() >= 1) {   //加载出数据
                    addData(list);
                    if (objectAnimator != null) {  //刷新动画
                        objectAnimator.end();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;


            case "checkVehicleOnlineStatus":
                // This request was built with RET_TYPE_RETDATA, so the whole RetData arrives here
                // and its success flag decides the outcome. A null reply does nothing, and a
                // failure toasts the server's message.
                RetData ret = (RetData) o;
                if (ret == null) {
                    return;
                }
                if (!ret.isSuccess()) {   //不在线，提示返回的信息
                    UIHelper.toastMessage(this, ret.getMessage());
                    return;
                }
                //在线，接单
                startActivityForResult(new Intent(WorkActivity.this, AcceptOrderActivity.class).putExtra("workItem",workItem),Constant.WORK_ACTIVITY_REQUEST);
                break;

            case "cancelWaybill":
                UIHelper.toastMessage(this, "取消成功");
                // A full refresh, so the cancelled waybill's new state comes from the server.
                xRecyclerView.refresh();
                break;
            default:
                ;

        }
    }

    /**
     * Builds one click listener for all eight popup options and registers it on each of them.
     */
    private void handleLogic(View view) {

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option does the same steps: set the header label, mark itself green with a
                // check, clear the other seven, dismiss the popup (which also restores opacity)
                // and reload. Status values: all_single "", receipt "0", loading "1", fayun_tv
                // "9", discharge "2", part_loade_tv "3", part_tv "5", completed "4,11". A new
                // option must be cleared in every other case, or two check marks show.
                switch (v.getId()) {
                    case R.id.all_single:
                        status.setText("全部");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        allSingle.setTextColor(Color.rgb(0, 186, 139));
                        Drawable drawable = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        drawable.setBounds(0, -8, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        fayun_tv.setTextColor(Color.BLACK);
                        fayun_tv.setCompoundDrawables(null, null, null, null);
                        allSingle.setCompoundDrawables(null, null, drawable, null);
                        completed.setTextColor(Color.BLACK);
                        completed.setCompoundDrawables(null, null, null, null);
                        receipt.setTextColor(Color.BLACK);
                        receipt.setCompoundDrawables(null, null, null, null);
                        loading.setTextColor(Color.BLACK);
                        loading.setCompoundDrawables(null, null, null, null);
                        discharge.setTextColor(Color.BLACK);
                        discharge.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.BLACK);
                        part_tv.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.BLACK);
                        part_loade_tv.setCompoundDrawables(null, null, null, null);

                        // Dismissing here fires the dismiss listener, which undoes makeWindowDark.
                        popupWindow.dismiss();

                        // An empty status goes with the "全部" label; requestApi still sends the
                        // w.orderStatus key with it.
                        workSearchPara.setOrderStatus("");
                        refreshRecyclerView();
                        break;
                    case R.id.receipt:
                        status.setText("待接单");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        receipt.setTextColor(Color.rgb(0, 186, 139));
                        Drawable chose = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        chose.setBounds(0, -8, chose.getMinimumWidth(), chose.getMinimumHeight());
                        fayun_tv.setTextColor(Color.BLACK);
                        fayun_tv.setCompoundDrawables(null, null, null, null);
                        receipt.setCompoundDrawables(null, null, chose, null);
                        completed.setTextColor(Color.BLACK);
                        completed.setCompoundDrawables(null, null, null, null);
                        allSingle.setTextColor(Color.BLACK);
                        allSingle.setCompoundDrawables(null, null, null, null);
                        loading.setTextColor(Color.BLACK);
                        loading.setCompoundDrawables(null, null, null, null);
                        discharge.setTextColor(Color.BLACK);
                        discharge.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.BLACK);
                        part_tv.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.BLACK);
                        part_loade_tv.setCompoundDrawables(null, null, null, null);
                        popupWindow.dismiss();
                        // Same value as the type 0 preselection in onCreate; the two must stay
                        // equal so the popup mark matches the filter.
                        workSearchPara.setOrderStatus("0");
                        refreshRecyclerView();
                        break;
                    case R.id.loading:
                        status.setText("待装货");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        loading.setTextColor(Color.rgb(0, 186, 139));
                        Drawable chose1 = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        chose1.setBounds(0, -8, chose1.getMinimumWidth(), chose1.getMinimumHeight());
                        fayun_tv.setTextColor(Color.BLACK);
                        fayun_tv.setCompoundDrawables(null, null, null, null);
                        loading.setCompoundDrawables(null, null, chose1, null);
                        completed.setTextColor(Color.BLACK);
                        completed.setCompoundDrawables(null, null, null, null);
                        receipt.setTextColor(Color.BLACK);
                        receipt.setCompoundDrawables(null, null, null, null);
                        allSingle.setTextColor(Color.BLACK);
                        allSingle.setCompoundDrawables(null, null, null, null);
                        discharge.setTextColor(Color.BLACK);
                        discharge.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.BLACK);
                        part_tv.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.BLACK);
                        part_loade_tv.setCompoundDrawables(null, null, null, null);
                        popupWindow.dismiss();
                        workSearchPara.setOrderStatus("1");
                        refreshRecyclerView();
                        break;
                    case R.id.fayun_tv:
                        status.setText("发运");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        fayun_tv.setTextColor(Color.rgb(0, 186, 139));
                        Drawable fayun = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        fayun.setBounds(0, -8, fayun.getMinimumWidth(), fayun.getMinimumHeight());
                        fayun_tv.setCompoundDrawables(null, null, fayun, null);
                        discharge.setTextColor(Color.BLACK);
                        discharge.setCompoundDrawables(null, null, null, null);
                        completed.setTextColor(Color.BLACK);
                        completed.setCompoundDrawables(null, null, null, null);
                        receipt.setTextColor(Color.BLACK);
                        receipt.setCompoundDrawables(null, null, null, null);
                        allSingle.setTextColor(Color.BLACK);
                        allSingle.setCompoundDrawables(null, null, null, null);
                        loading.setTextColor(Color.BLACK);
                        loading.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.BLACK);
                        part_tv.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.BLACK);
                        part_loade_tv.setCompoundDrawables(null, null, null, null);
                        popupWindow.dismiss();
                        workSearchPara.setOrderStatus("9");
                        refreshRecyclerView();
                        break;
                    case R.id.discharge:
                        status.setText("待卸货");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        discharge.setTextColor(Color.rgb(0, 186, 139));
                        Drawable chose2 = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        chose2.setBounds(0, -8, chose2.getMinimumWidth(), chose2.getMinimumHeight());
                        discharge.setCompoundDrawables(null, null, chose2, null);
                        fayun_tv.setTextColor(Color.BLACK);
                        fayun_tv.setCompoundDrawables(null, null, null, null);
                        completed.setTextColor(Color.BLACK);
                        completed.setCompoundDrawables(null, null, null, null);
                        receipt.setTextColor(Color.BLACK);
                        receipt.setCompoundDrawables(null, null, null, null);
                        allSingle.setTextColor(Color.BLACK);
                        allSingle.setCompoundDrawables(null, null, null, null);
                        loading.setTextColor(Color.BLACK);
                        loading.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.BLACK);
                        part_tv.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.BLACK);
                        part_loade_tv.setCompoundDrawables(null, null, null, null);
                        popupWindow.dismiss();
                        workSearchPara.setOrderStatus("2");
                        refreshRecyclerView();
                        break;
                    case R.id.part_loade_tv:
                        status.setText("部分装货");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        fayun_tv.setTextColor(Color.BLACK);
                        fayun_tv.setCompoundDrawables(null, null, null, null);
                        allSingle.setTextColor(Color.BLACK);
                        allSingle.setCompoundDrawables(null, null, null, null);
                        receipt.setTextColor(Color.BLACK);
                        receipt.setCompoundDrawables(null, null, null, null);
                        loading.setTextColor(Color.BLACK);
                        loading.setCompoundDrawables(null, null, null, null);
                        discharge.setTextColor(Color.BLACK);
                        discharge.setCompoundDrawables(null, null, null, null);
                        completed.setTextColor(Color.BLACK);
                        completed.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.BLACK);
                        part_tv.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.rgb(0, 186, 139));
                        Drawable chose3 = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        chose3.setBounds(0, -8, chose3.getMinimumWidth(), chose3.getMinimumHeight());
                        part_loade_tv.setCompoundDrawables(null, null, chose3, null);
                        popupWindow.dismiss();
                        workSearchPara.setOrderStatus("3");
                        refreshRecyclerView();
                        break;
                    case R.id.part_tv:
                        status.setText("已卸货");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        fayun_tv.setTextColor(Color.BLACK);
                        fayun_tv.setCompoundDrawables(null, null, null, null);
                        allSingle.setTextColor(Color.BLACK);
                        allSingle.setCompoundDrawables(null, null, null, null);
                        receipt.setTextColor(Color.BLACK);
                        receipt.setCompoundDrawables(null, null, null, null);
                        loading.setTextColor(Color.BLACK);
                        loading.setCompoundDrawables(null, null, null, null);
                        discharge.setTextColor(Color.BLACK);
                        discharge.setCompoundDrawables(null, null, null, null);
                        completed.setTextColor(Color.BLACK);
                        completed.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.BLACK);
                        part_loade_tv.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.rgb(0, 186, 139));
                        Drawable chose4 = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        chose4.setBounds(0, -8, chose4.getMinimumWidth(), chose4.getMinimumHeight());
                        part_tv.setCompoundDrawables(null, null, chose4, null);
                        popupWindow.dismiss();
                        workSearchPara.setOrderStatus("5");
                        refreshRecyclerView();
                        break;
                    case R.id.completed:
                        status.setText("已完成");
                        statusDown.setImageResource(R.drawable.down_green);
                        status.setTextColor(Color.rgb(0, 186, 139));
                        fayun_tv.setTextColor(Color.BLACK);
                        fayun_tv.setCompoundDrawables(null, null, null, null);
                        allSingle.setTextColor(Color.BLACK);
                        allSingle.setCompoundDrawables(null, null, null, null);
                        receipt.setTextColor(Color.BLACK);
                        receipt.setCompoundDrawables(null, null, null, null);
                        loading.setTextColor(Color.BLACK);
                        loading.setCompoundDrawables(null, null, null, null);
                        discharge.setTextColor(Color.BLACK);
                        discharge.setCompoundDrawables(null, null, null, null);
                        part_tv.setTextColor(Color.BLACK);
                        part_tv.setCompoundDrawables(null, null, null, null);
                        part_loade_tv.setTextColor(Color.BLACK);
                        part_loade_tv.setCompoundDrawables(null, null, null, null);
                        completed.setTextColor(Color.rgb(0, 186, 139));
                        Drawable chose5 = ContextCompat.getDrawable(WorkActivity.this, R.mipmap.gou);
                        chose5.setBounds(0, -8, chose5.getMinimumWidth(), chose5.getMinimumHeight());
                        completed.setCompoundDrawables(null, null, chose5, null);
                        popupWindow.dismiss();
                        // Two codes in one comma-separated value. The same string is used for the
                        // non-zero type preselection in onCreate.
                        workSearchPara.setOrderStatus("4,11");
                        refreshRecyclerView();
                        break;
                    default:
                        break;
                }
            }
        };

        // The ids are the same views held in the option fields, so the listener's switch on
        // v.getId() covers exactly these eight.
        view.findViewById(R.id.all_single).setOnClickListener(onClick);
        view.findViewById(R.id.receipt).setOnClickListener(onClick);
        view.findViewById(R.id.loading).setOnClickListener(onClick);
        view.findViewById(R.id.fayun_tv).setOnClickListener(onClick);
        view.findViewById(R.id.discharge).setOnClickListener(onClick);
        view.findViewById(R.id.completed).setOnClickListener(onClick);
        view.findViewById(R.id.part_loade_tv).setOnClickListener(onClick);
        view.findViewById(R.id.part_tv).setOnClickListener(onClick);
    }

    //点击筛选后，背景暗淡
    private void makeWindowDark() {
        // Dims only the list, not the whole window.
        xRecyclerView.setAlpha(0.3f);
    }

    //点击筛选后，并在选择筛选条件结束后，恢复背景
    private void makeWindowLight() {
        xRecyclerView.setAlpha(1);
    }

    //获取状态栏高度
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If it is not found the
        // result stays 0, and the popup offset then uses only the layout heights.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 当前要接单的任务项，传给接单页面
     */
    WorkItem workItem;
    /**
     * Runs only for WORK_ACTIVITY_REQUEST with either the accept-order or the work-detail result
     * code. Every row's select flag is cleared first. The returned item is then found with
     * indexOf, which relies on WorkItem's equals, and replaced in place. If it is not found, the
     * cleared flags are not redrawn until the next notify.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.WORK_ACTIVITY_REQUEST && (resultCode == Constant.ACCEPT_ORDER_ACTIVITY_RESULT||resultCode==Constant.WORK_DETAIL_ACTIVITY_RESULT)) {
            BaseRecyclerAdapter adapter = getAdapter();
            List list = adapter.getDataList();
            for (WorkItem item:(List<WorkItem>) list){
                item.setSelect(false);
            }
            Serializable wi = data.getSerializableExtra("workItemResult");
            int index = list.indexOf(wi);
            if(index!=-1){
                list.set(index, wi);
                adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * 按返回键时，先关侧边选择栏
     */
    @Override
    public void onBackPressed() {
        // isDrawerOpen needs the drawer's child panel, select_drawer, not the DrawerLayout itself.
        // While the panel is open, back closes it instead of leaving the page.
        if (drawer.isDrawerOpen(findViewById(R.id.select_drawer))) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops ButterKnife's view references once the activity is destroyed.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    /**
     * 选择时间
     */
    private void initCustomTimePicker(final TextView textView, boolean type) {
        // The picker starts on today and writes the chosen date into the given TextView as
        // 10-character zero-padded year-month-day text. The date fields never receive any other
        // format.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //对时间进行格式转化
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // setType shows year, month and day and hides hours, minutes and seconds, so only whole
        // days can be picked.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    /**
     * 取消订单
     */
    public void cancelWaybill(String waybillId) {

        // The reply comes back to handleSuccess as "cancelWaybill", which shows a toast and
        // refreshes the list.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("waybillId", waybillId);
        request.postAsyn("cancelWaybill", params);
    }

    /**
     * The tip layout is inflated before loading starts and is captured by the listener. The dialog
     * is built only after a non-null bitmap arrives, and both a failed load and a null bitmap show
     * the same network toast.
     */
    public void showDialog(String path) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_common_tip, null);
        final ImageView imageView = view.findViewById(R.id.iv);
        ImageLoadUtil.intoImageView(path, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Toast.makeText(WorkActivity.this, "网络不给力,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {

                if (loadedImage != null) {
                    imageView.setImageBitmap(loadedImage);
                    final BottomStyleDialog bottomStyleDialog = new BottomStyleDialog(WorkActivity.this, view, Gravity.CENTER, true, true);
                    view.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // hide and then dismiss close the dialog; the same pair is used by
                            // every dialog in this class.
                            bottomStyleDialog.hide();
                            bottomStyleDialog.dismiss();
                        }
                    });
                    bottomStyleDialog.show();
                } else {
                    Toast.makeText(WorkActivity.this, "网络不给力,请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * Another way to show a remote image: a worker thread does the GET and reports back only
     * through handler messages, because views cannot be touched off the main thread.
     */
    public void setImageURL(final String path) {

            new Thread() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(path);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        // Limits connecting to 10 seconds; a timeout ends up in the IOException
                        // branch as NETWORK_ERROR.
                        conn.setConnectTimeout(10000);
                        int code = conn.getResponseCode();
                        // Only status 200 is decoded; any other code, redirects included, is
                        // reported as SERVER_ERROR.
                        if (code == 200) {
                            InputStream inputStream = conn.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            Message message = Message.obtain();
                            message.obj = bitmap;
                            // The bitmap travels in msg.obj, and handleMessage casts it back.
                            message.what = GET_DATA_SUCCESS;
                            handler.sendMessage(message);
                            inputStream.close();
                        } else {
                            handler.sendEmptyMessage(SERVER_ERROR);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }.start();

    }

    /**
     * Created with the activity, so it is bound to the main looper, and handleMessage runs there
     * for messages from setImageURL's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DATA_SUCCESS:
                    // The page may have been left while the picture loaded: no dialog then.
                    if (isFinishing()) {
                        break;
                    }
                    // Builds the same tip dialog as showDialog, but from the bitmap the worker
                    // thread decoded.
                    Bitmap bitmap = (Bitmap) msg.obj;
                    final View view = getLayoutInflater().inflate(R.layout.dialog_common_tip, null);
                    final ImageView imageView = view.findViewById(R.id.iv);
                    imageView.setImageBitmap(bitmap);
                    final BottomStyleDialog bottomStyleDialog = new BottomStyleDialog(WorkActivity.this, view, Gravity.CENTER, true, true);
                    view.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomStyleDialog.hide();
                            bottomStyleDialog.dismiss();
                        }
                    });
                    bottomStyleDialog.show();
                    break;
                case NETWORK_ERROR:
                    Toast.makeText(WorkActivity.this, "网络不给力,请重试", Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Toast.makeText(WorkActivity.this, "服务器发生错误,请重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * 检查车辆是否在线，在线则接单
     */
    public void checkVehicleOnlineStatus(WorkItem workItem) {
        // Stored before the request so that the asynchronous reply in handleSuccess can forward
        // this item to the accept screen.
        this.workItem = workItem;
        HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
        }, true);
        Map<String, String> params = new HashMap<>();
        request.setUnsuccessMessageToast(true);
        // The server checks the vehicle by getVehHeaderId; the request carries no other parameter.
        params.put("vehicleId", workItem.getVehHeaderId());
        request.postAsyn("checkVehicleOnlineStatus", params);
    }

    /**
     * 在对话框中带登录cookie显示网页
     */
    public void showWebDialog(String path) {
        // Loads a page in a dialog WebView with JavaScript, DOM storage, zoom and network images
        // enabled, after the logged-in user's cookie has been set for that URL.
        final View view = getLayoutInflater().inflate(R.layout.dg_webview, null);
        WebView wv = view.findViewById(R.id.web);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setBuiltInZoomControls(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //设置WebView能够显示图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        //适配屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The session cookie of the current user, attached to path so the page loads under that
        // login.
        String cookie = App.instance.getUser_2().getCookie();
        CookieManager cookieManager = CookieManager.getInstance();
        // Below API 21 cookies go through CookieSyncManager, which must be created before sync.
        // From API 21 on, CookieManager's own asynchronous calls are used.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(WorkActivity.this);
            cookieManager.removeAllCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(path, cookie);
            CookieSyncManager.getInstance().sync();
        } else {

            // removeAllCookies finishes asynchronously and could wipe the cookie set just below,
            // so the callback sets it again after the removal completes.
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cookieManager.setCookie(path, cookie);
                    cookieManager.flush();
                }
            });
            // Lets this WebView accept third-party cookies too. The cookie is also set at once, so
            // it is present even before the removal callback has run.
            cookieManager.setAcceptThirdPartyCookies(wv, true);
            cookieManager.setCookie(path, cookie);
            cookieManager.flush();
        }
        // Loaded only after the cookie calls, so the first request already carries the session.
        wv.loadUrl(path);
        final BottomStyleDialog bottomStyleDialog = new BottomStyleDialog(WorkActivity.this, view, Gravity.CENTER, true, true);
        view.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomStyleDialog.hide();
                bottomStyleDialog.dismiss();
            }
        });
        bottomStyleDialog.show();
    }
}
