/*
 * Shows a paged list of hazard rectification tasks that the user can filter by source and by
 * status and flip between two sort orders. Every filter choice or sort tap writes into the shared
 * searchPara object and then calls refreshRecyclerView, which reloads the list. getData sends the
 * page number together with the whole of searchPara, serialized as JSON, to the "dangerTaskList"
 * endpoint. handleSuccess casts the result to a Page of DangerTaskBean and appends the rows or
 * clears the list. The two filter popups are built once in onCreate and only shown or dismissed
 * after that, so their option colors and the header labels keep the last choice until the next
 * selection.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.HiddenDangerTaskAdapter;
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerTaskBean;
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerTaskSearchParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 隐患整改任务列表，可按来源、状态筛选及排序
 */
public class HiddenDangerTaskActivity extends BaseXRecyclerViewActivity implements XRecyclerView.LoadingListener,HandleSuccess{

    @BindView(R.id.drawer)
    protected DrawerLayout drawer;

    @BindView(R.id.topSearchLlyt)
    protected LinearLayout topSearchLlyt;

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    /**
     * Views of the top filter bar, looked up in initTopSearchPara. The listeners and sortLlytClick
     * change their text, color and icons to show the current choice.
     */
    private LinearLayout sourceLlyt;
    private LinearLayout statusLlyt;
    private LinearLayout sortLlyt;

    private TextView sourceTv;
    private TextView statusTv;

    private ImageView sourceIv;
    private ImageView statusIv;
    private ImageView sortIv;


    /**
     * Built once in initPopup and reused on every tap, so the option highlighting inside each
     * popup survives between openings.
     */
    private PopupWindow popupDangerTaskSource;
    private PopupWindow popupDangerTaskStatus;

    /**
     * Options in the status popup. Each click handler makes its own option green and the other
     * four gray, so exactly one option is highlighted after any click.
     */
    private TextView status0Tv;
    private TextView status1Tv;
    private TextView status2Tv;
    private TextView status3Tv;
    private TextView status4Tv;

    /**
     * Options in the source popup, handled the same way as the status options but with four
     * entries.
     */
    private TextView source0Tv;
    private TextView source1Tv;
    private TextView source2Tv;
    private TextView source3Tv;


    /**
     * Inflated roots of the two popups, kept so initPopup can find the option TextViews inside
     * them.
     */
    View viewDangerTaskSource;
    View viewDangerTaskStatus;

    /**
     * Single source of filter and sort state. It is created with the field, so it exists before
     * any click, and it is serialized again on every getData call, so each page request carries
     * the current filters.
     */
    DangerTaskSearchParam searchPara = new DangerTaskSearchParam();

    /**
     * Starts the adapter with an empty list. Rows arrive only through addData in handleSuccess.
     */
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new HiddenDangerTaskAdapter(this, new ArrayList<>());
    }

    /**
     * Order matters here: ButterKnife.bind must run before headerTitle and drawer are touched, and
     * setHandleSuccess registers this activity for the success callbacks that handleSuccess
     * processes. No data is requested here, because onResume, which always follows onCreate,
     * triggers the first refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danger_task);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        headerTitle.setText("隐患整改任务");

        // Locked closed, so the drawer cannot be opened by a swipe on this screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // xRecyclerView is an inherited field. It must be assigned here before setRecyclerAdapter
        // and before refreshRecyclerView is called from onResume.
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        // Routes pull-to-refresh and scroll-to-end to onRefresh and onLoadMore in this class.
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);
        setRecyclerAdapter(getRecyclerAdapter());

        initTopSearchPara();

        initPopup();

    }

    /**
     * Called from onRefresh and onLoadMore with the page number the base class holds, for example
     * 1 after a refresh and 2 after the first load-more. The TypeReference tells the request to
     * parse the reply as RetData wrapping a Page of DangerTaskBean, which matches the cast in
     * handleSuccess.
     */
    @Override
    public void getData(int pageNumber){
        Map<String,String>param = new HashMap<>();
        param.put("pageNumber",""+pageNumber);
        // The whole filter object goes as one JSON string under "searchPara" instead of separate
        // form fields. Source, status and sort therefore all travel together, including an empty
        // string or null value for any that are unset.
        param.put("searchPara", JSON.toJSONString(searchPara));

        new HttpRequest(this, new TypeReference<RetData<Page<DangerTaskBean>>>(){}, false).postAsyn("dangerTaskList",param);
    }

    private void initTopSearchPara(){

        sourceLlyt = (LinearLayout)findViewById(R.id.sourceLlyt);
        statusLlyt = (LinearLayout)findViewById(R.id.statusLlyt);
        sortLlyt = (LinearLayout)findViewById(R.id.sortLlyt);

        sourceTv = (TextView)findViewById(R.id.sourceTv);
        statusTv = (TextView)findViewById(R.id.statusTv);

        sourceIv = (ImageView)findViewById(R.id.sourceIv);
        statusIv = (ImageView)findViewById(R.id.statusIv);
        sortIv = (ImageView)findViewById(R.id.sortIv);

    }

    /**
     * Builds both popups and their option handlers. Each handler follows the same four steps:
     * store the value in searchPara, update the bar label and colors, dismiss the popup, and
     * reload the list from page one.
     */
    private void initPopup(){


        //隐患来源
        viewDangerTaskSource = LayoutInflater.from(this).inflate(R.layout.popup_danger_task_source, null);
        // Full width and as tall as its content, so it drops down across the screen under the
        // filter bar.
        popupDangerTaskSource = new PopupWindow(viewDangerTaskSource, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with a background drawable lets a tap outside the popup close
        // it without choosing anything, which leaves searchPara unchanged.
        popupDangerTaskSource.setOutsideTouchable(true);
        popupDangerTaskSource.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));

        source0Tv = (TextView) viewDangerTaskSource.findViewById(R.id.source0Tv);
        source1Tv = (TextView) viewDangerTaskSource.findViewById(R.id.source1Tv);
        source2Tv = (TextView) viewDangerTaskSource.findViewById(R.id.source2Tv);
        source3Tv = (TextView) viewDangerTaskSource.findViewById(R.id.source3Tv);


        // Choosing "全部" stores an empty string, not null, in source and still turns the bar label
        // green. Once any option has been chosen, the label stays highlighted.
        source0Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The source codes "1", "2" and "3" set in the next handlers pair with the labels
                // shown beside them. The empty string is what the "全部" option sends.
                searchPara.setSource("");

                sourceTv.setText("全部");
                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                sourceIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskSource.dismiss();
                // Reloads at once, so the list reflects the new source without a manual pull.
                refreshRecyclerView();
            }
        });
        source1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setSource("1");
                sourceTv.setText("随手拍");
                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                sourceIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskSource.dismiss();
                refreshRecyclerView();
            }
        });
        source2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setSource("2");
                sourceTv.setText("安全检查");
                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                sourceIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskSource.dismiss();
                refreshRecyclerView();
            }
        });
        source3Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setSource("3");
                sourceTv.setText("车辆设备");
                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                sourceIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskSource.dismiss();
                refreshRecyclerView();
            }
        });


        //任务处理状态
        viewDangerTaskStatus = LayoutInflater.from(this).inflate(R.layout.popup_danger_task_status, null);
        // Built like the source popup, with five options instead of four.
        popupDangerTaskStatus = new PopupWindow(viewDangerTaskStatus, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDangerTaskStatus.setOutsideTouchable(true);
        popupDangerTaskStatus.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));

        status0Tv = (TextView) viewDangerTaskStatus.findViewById(R.id.status0Tv);
        status1Tv = (TextView) viewDangerTaskStatus.findViewById(R.id.status1Tv);
        status2Tv = (TextView) viewDangerTaskStatus.findViewById(R.id.status2Tv);
        status3Tv = (TextView) viewDangerTaskStatus.findViewById(R.id.status3Tv);
        status4Tv = (TextView) viewDangerTaskStatus.findViewById(R.id.status4Tv);


        status0Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // As with source, "全部" clears the status to an empty string. Status is independent
                // of source, so a chosen source stays in effect.
                searchPara.setStatus("");

                statusTv.setText("全部");
                statusTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status4Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                statusIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskStatus.dismiss();
                refreshRecyclerView();
            }
        });
        status1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setStatus("1");
                statusTv.setText("新下达");
                statusTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status4Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                statusIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskStatus.dismiss();
                refreshRecyclerView();
            }
        });
        status2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setStatus("2");
                statusTv.setText("已整改");
                statusTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status4Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                statusIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskStatus.dismiss();
                refreshRecyclerView();
            }
        });
        status3Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setStatus("3");
                statusTv.setText("已驳回");
                statusTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status4Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                statusIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskStatus.dismiss();
                refreshRecyclerView();
            }
        });
        status4Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setStatus("4");
                statusTv.setText("已销号");
                statusTv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                status0Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status1Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status2Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status3Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorDefaultGray));
                status4Tv.setTextColor(ContextCompat.getColor(HiddenDangerTaskActivity.this, R.color.colorSelectGreen));
                statusIv.setImageResource(R.drawable.filter_sel_green);
                popupDangerTaskStatus.dismiss();
                refreshRecyclerView();
            }
        });


    }

    /**
     * Runs after onCreate and again whenever the screen returns to the foreground, for example
     * after HazardsSnapshotActivity closes. The list is therefore reloaded from page one each
     * time, with the current filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshRecyclerView();
    }

    /**
     * Receives the parsed page for a request started by getData. The cast assumes the flag always
     * belongs to the dangerTaskList request sent from this screen.
     */
    @Override
    public void handleSuccess(String flag,Object object) {

        Page<DangerTaskBean> page = (Page<DangerTaskBean>)object;
        // A page with rows is appended to what is already shown. This path does not call
        // requestComplete itself.
        if(page!=null && page.getList()!=null && page.getList().size()>0) {
            addData(page.getList());
        }else{
            // An empty or null page means different things by page number. On page 1 it means no
            // task matches the filters, so stale rows from the earlier filter are cleared. On page
            // 3, for example, it means the list is exhausted, and the rows already loaded are
            // kept.
            if(getPageNumber()==1){
                clearData();
            }
            // Ends the refresh or load-more indicator when no rows came back.
            requestComplete();
        }
    }

    //-------------------------- 顶部筛选开始 -------------------------------------------------------
    @OnClick(R.id.sourceLlyt)
    public void sourceLlytClick(){
        // Anchored under the whole filter bar instead of the tapped item, so both popups open in
        // the same place.
        popupDangerTaskSource.showAsDropDown(topSearchLlyt);
    }
    @OnClick(R.id.statusLlyt)
    public void statusLlytClick(){
        popupDangerTaskStatus.showAsDropDown(topSearchLlyt);
    }


    //排序
    @OnClick(R.id.sortLlyt)
    public void sortLlytClick(){

        // Toggles between "0" and "1". The first tap finds sort null and sets "0" with the green1
        // icon. The next tap sets "1" with green2, and a third tap returns to "0". Each tap
        // reloads from page one.
        if(searchPara.getSort()==null||searchPara.getSort().equals("1")) {
            searchPara.setSort("0");
            sortIv.setImageResource(R.drawable.filter_sort_green1);
        }else{
            searchPara.setSort("1");
            sortIv.setImageResource(R.drawable.filter_sort_green2);

        }
        refreshRecyclerView();
    }

    @OnClick(R.id.backIv)
    public void back(){
        finish();
    }

    @OnClick(R.id.addIv)
    public void addIv(){
        // Opens the snapshot screen for reporting a hazard. When it closes, onResume reloads this
        // list, so a new task can appear without a manual refresh.
        startActivity(new Intent(this, HazardsSnapshotActivity.class));

    }


    /**
     * Resets the page counter before requesting, so handleSuccess sees page 1 and clears the list
     * if the result is empty.
     */
    @Override
    public void onRefresh() {
        resetPageNumber();
        getData(getPageNumber());
    }

    /**
     * Increments before requesting, so the first load-more asks for page 2 when the list was
     * refreshed at page 1.
     */
    @Override
    public void onLoadMore() {
        addPageNumber();
        getData(getPageNumber());
    }


    /**
     * Only delegates to the base class. It is kept as an override because handleSuccess calls it
     * on this class.
     */
    @Override
    public void requestComplete() {
        super.requestComplete();
    }

    /**
     * Every filter, sort and resume path goes through here. The XRecyclerView refresh shows the
     * header indicator and calls the onRefresh listener set in onCreate, which resets to page one.
     */
    public void refreshRecyclerView(){
        xRecyclerView.refresh();
    }
}
