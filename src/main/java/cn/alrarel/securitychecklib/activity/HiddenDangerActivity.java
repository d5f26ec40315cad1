/*
 * Shows a paged, filterable list of hidden-danger records and sends every filter choice to the
 * server as one JSON object. All filter state lives in the shared searchPara and carrierId fields,
 * which getData sends with each "dangerList" request; the reply arrives in handleSuccess, which
 * feeds the adapter. Any change that should reload the list goes through refreshRecyclerView,
 * whose XRecyclerView refresh leads to onRefresh, which resets the page and calls getData. The top
 * bar's scope popup, source popup and sort toggle write to searchPara at once. The right drawer's
 * chips, dates and location reach searchPara only when its confirm button is pressed.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.HiddenDangerAdapter;
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerBean;
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerSearchParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 隐患管理
 */

public class HiddenDangerActivity extends BaseXRecyclerViewActivity implements XRecyclerView.LoadingListener,
        HandleSuccess{

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until that call.
     */
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    private LinearLayout scopeLlyt;
    private LinearLayout sourceLlyt;
    private TextView scopeTv;
    private ImageView scopeIv;
    private TextView sourceTv;
    private ImageView sourceIv;
    @BindView(R.id.topSearchLlyt)
    protected LinearLayout topSearchLlyt;

    @BindView(R.id.rightSearchLlyt)
    protected LinearLayout rightSearchLlyt;
    @BindView(R.id.drawer)
    protected DrawerLayout drawer;//抽屉
    private LinearLayout sortLlyt;
    private ImageView sortIv;

    private LinearLayout filterLlyt;
    private ImageView filterIv;

    /**
     * Both popups are built once in initPopup and reused; the top-bar click handlers only show
     * them below topSearchLlyt.
     */
    private PopupWindow scopePopup;
    private PopupWindow sourcePopup;

    View scopeView;
    private TextView scope0Tv,scope1Tv;
    View sourceView;
    private TextView source0Tv,source1Tv, source2Tv,source3Tv;

    /**
     * The single filter object sent as JSON with every page request; onCreate sets its defaults
     * and the popups, sort toggle and confirmSearch change it.
     */
    DangerSearchParam searchPara=new DangerSearchParam();
    /**
     * Sent as the carrierId request field. It starts as the logged-in user's agency, is replaced
     * by the agency picked in SearchActivity, and reset puts the user's agency back.
     */
    private String carrierId,carrierName;

    /*****************筛选布局*************************/
    private TextView findDateStartTv,findDateEndTv;


    /**
     * The six type chips stand for type codes 1 to 6 in confirmSearch; their only state is the
     * View selected flag that changeSelector toggles.
     */
    private TextView typeTv1,typeTv2,typeTv3,typeTv4,typeTv5,typeTv6;
    /**
     * The six status chips stand for status codes 1 to 6 in confirmSearch, held in the same way by
     * the View selected flag.
     */
    private TextView statusTv1,statusTv2,statusTv3,statusTv4,statusTv5,statusTv6;

    private TextView resetTv ,confirmTv ;
    private EditText locationEdt;
    private TextView qymcTvName;



    /**
     * Starts the adapter with an empty list; rows arrive later through handleSuccess and addData.
     */
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new HiddenDangerAdapter(this,new ArrayList<DangerBean>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danger);
        // Must run before anything below uses the @BindView fields such as headerTitle and drawer.
        ButterKnife.bind(this);
        // Routes the results of the HttpRequest made in getData back to handleSuccess on this
        // activity.
        setHandleSuccess(this);
        headerTitle.setText("隐患记录");

        // Locking stops the swipe gesture but not openDrawer from code, so the filter button still
        // works.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//关闭 手势滑动


        xRecyclerView = findViewById(R.id.xRecyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(HiddenDangerActivity.this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingListener(this);
        // handleSuccess turns this off when the server returns no page, which stops further
        // load-more calls.
        xRecyclerView.setLoadingMoreEnabled(true);

        // These must be read before initRightSearchPara, which shows carrierName in qymcTvName.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();

        setRecyclerAdapter(getRecyclerAdapter());



        // Scope "1" matches the scope1Tv option and an empty source matches source0Tv, so the
        // first request uses "mine" with all sources.
        searchPara.setScope("1");//我的
        searchPara.setSource("");//全部

        initTopSearchPara();

        initPopup();

       initRightSearchPara();


    }


    /**
     * Builds the request from shared state. For example, page 2 sends pageNumber "2", the current
     * carrierId and the JSON of searchPara. The post is asynchronous, and its parsed
     * RetData<Page<DangerBean>> comes back through handleSuccess.
     */
    @Override
    public void getData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("carrierId", carrierId);
        map.put("pageNumber", page + "");
        map.put("searchPara", JSON.toJSONString(searchPara));
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<DangerBean>>>() {
        }, false);
        request.postAsyn("dangerList", map);
    }


    /**************************************顶部参数1**********************************************/
    private void initTopSearchPara() {
        // Only looks up the top-bar views. The scope and source labels start green because both
        // popups always have a current selection.
        scopeLlyt = findViewById(R.id.scopeLlyt);
        sourceLlyt = findViewById(R.id.sourceLlyt);
        sortLlyt = findViewById(R.id.sortLlyt);
        filterLlyt = findViewById(R.id.filterLlyt);

        scopeTv = findViewById(R.id.scopeTv);
        scopeTv.setTextColor(getResources().getColor(R.color.colorSelectGreen));
        sourceTv = findViewById(R.id.sourceTv);
        sourceTv.setTextColor(getResources().getColor(R.color.colorSelectGreen));

        scopeIv = findViewById(R.id.scopeIv);
        sourceIv = findViewById(R.id.sourceIv);
        sortIv = findViewById(R.id.sortIv);
        filterIv = findViewById(R.id.filterIv);

    }





    /**************************************顶部参数1   end*********************************************/
    /**************************************顶部参数1end  筛选布局*/


    private void initRightSearchPara() {
        // Looks up the drawer views that reset and confirmSearch read. qymcTvName takes the
        // carrierName loaded in onCreate.
        findDateStartTv = (TextView) findViewById(R.id.findDateStartTv);
        findDateEndTv = (TextView) findViewById(R.id.findDateEndTv);

        typeTv1 = (TextView) findViewById(R.id.typeTv1);
        typeTv2 = (TextView) findViewById(R.id.typeTv2);
        typeTv3 = (TextView) findViewById(R.id.typeTv3);
        typeTv4 = (TextView) findViewById(R.id.typeTv4);
        typeTv5 = (TextView) findViewById(R.id.typeTv5);
        typeTv6 = (TextView) findViewById(R.id.typeTv6);
        statusTv1 = (TextView) findViewById(R.id.statusTv1);
        statusTv2 = (TextView) findViewById(R.id.statusTv2);
        statusTv3 = (TextView) findViewById(R.id.statusTv3);
        statusTv4 = (TextView) findViewById(R.id.statusTv4);
        statusTv5 = (TextView) findViewById(R.id.statusTv5);
        statusTv6 = (TextView) findViewById(R.id.statusTv6);


        resetTv = findViewById(R.id.resetTv);
        confirmTv = findViewById(R.id.confirmTv);
        locationEdt = findViewById(R.id.locationEdt);

        qymcTvName=findViewById(R.id.qymcTvName);
        qymcTvName.setText(carrierName);

    }

    /**
     * Builds both drop-down popups. Each option's listener writes its code into searchPara,
     * updates the top label, turns the chosen option green and the others gray, dismisses the
     * popup and reloads the list.
     */
    private void initPopup() {
        //范围弹窗
        scopeView = LayoutInflater.from(this).inflate(R.layout.popup_danger_scope, null);
        scopePopup = new PopupWindow(scopeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touch together with a non-null transparent background lets a tap outside the
        // popup dismiss it.
        scopePopup.setOutsideTouchable(true);
        scopePopup.setBackgroundDrawable(new ColorDrawable(0));

        scope0Tv = scopeView.findViewById(R.id.scope0Tv);
        scope1Tv = scopeView.findViewById(R.id.scope1Tv);

        scope0Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty scope means all records; scope1Tv below sets "1" for the user's own
                // records.
                searchPara.setScope("");
                scopeTv.setText("全部");

                scopeTv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                scope0Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                scope1Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                scopeIv.setImageResource(R.drawable.filter_sel_green);

                scopePopup.dismiss();

                refreshRecyclerView();
            }
        });
        scope1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setScope("1");
                scopeTv.setText("我的");

                scopeTv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                scope0Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                scope1Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                scopeIv.setImageResource(R.drawable.filter_sel_green);

                scopePopup.dismiss();
                refreshRecyclerView();
            }
        });

        //任务来源弹窗
        sourceView = LayoutInflater.from(this).inflate(R.layout.popup_danger_task_source, null);
        sourcePopup = new PopupWindow(sourceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        sourcePopup.setOutsideTouchable(true);
        sourcePopup.setBackgroundDrawable(new ColorDrawable(0));

        source0Tv = sourceView.findViewById(R.id.source0Tv);
        source1Tv = sourceView.findViewById(R.id.source1Tv);
        source2Tv = sourceView.findViewById(R.id.source2Tv);
        source3Tv = sourceView.findViewById(R.id.source3Tv);

        source0Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Source codes used by this popup: empty for all, then "1", "2" and "3" for the
                // three named sources below.
                searchPara.setSource("");
                sourceTv.setText("全部");

                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                sourceIv.setImageResource(R.drawable.filter_sel_green);

                sourcePopup.dismiss();

                refreshRecyclerView();
            }
        });
        source1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setSource("1");
                sourceTv.setText("随手拍");

                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                sourceIv.setImageResource(R.drawable.filter_sel_green);

                sourcePopup.dismiss();

                refreshRecyclerView();
            }
        });
        source2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setSource("2");
                sourceTv.setText("安全检查");

                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                sourceIv.setImageResource(R.drawable.filter_sel_green);

                sourcePopup.dismiss();

                refreshRecyclerView();
            }
        });
        source3Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPara.setSource("3");
                sourceTv.setText("车辆设备");

                sourceTv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                source0Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source1Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source2Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorDefaultGray));
                source3Tv.setTextColor(ContextCompat.getColor(HiddenDangerActivity.this,R.color.colorSelectGreen));
                sourceIv.setImageResource(R.drawable.filter_sel_green);

                sourcePopup.dismiss();

                refreshRecyclerView();
            }
        });

    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, including the first start after onCreate, so
        // records added in HazardsSnapshotActivity appear on return.
        super.onResume();
        refreshRecyclerView();
    }

    @OnClick(R.id.sourceLlyt)
    public void sourceLlytClick() {
        // Anchored under the whole top bar rather than the tapped item so the full-width popup
        // lines up with the bar.
        sourcePopup.showAsDropDown(topSearchLlyt);
    }

    @OnClick(R.id.scopeLlyt)
    public void scopeLlytClick() {
        scopePopup.showAsDropDown(topSearchLlyt);
    }

    @OnClick(R.id.sortLlyt)
    public void sortLlytClick() {
      // Toggles the sort code. A null sort, before the first click, or "1" becomes "0"; anything
      // else becomes "1". So the first tap sends "0" and the second sends "1".
      if(searchPara.getSort()==null||searchPara.getSort().equals("1")){
          searchPara.setSort("0");
          sortIv.setImageResource(R.drawable.filter_sort_green1);
      }else{
          searchPara.setSort("1");
          sortIv.setImageResource(R.drawable.filter_sort_green2);
      }

      refreshRecyclerView();
    }

    @OnClick(R.id.filterLlyt)
    public void filterLlytClick() {
//open RIGHT
        drawer.openDrawer(rightSearchLlyt);
    }

/**********************右侧点击*******************************/
    @OnClick({R.id.findDateStartTv})
    public void findDateStartTvClick(){
        // Only fills the text view; the date reaches searchPara when confirmSearch reads it.
        initCustomTimePicker(findDateStartTv);
    }

    @OnClick({R.id.findDateEndTv})
    public void findDateEndTvClick(){
        initCustomTimePicker(findDateEndTv);
    }

    @OnClick({R.id.typeTv1})
    public void ftypeTv1Click(){
        // Each chip click only flips its selected state; nothing is sent until confirm.
        changeSelector(typeTv1);
    }
    @OnClick({R.id.typeTv2})
    public void ftypeTv2Click(){
        changeSelector(typeTv2);
    }
    @OnClick({R.id.typeTv3})
    public void ftypeTv3Click(){
        changeSelector(typeTv3);
    }
    @OnClick({R.id.typeTv4})
    public void ftypeTv4Click(){
        changeSelector(typeTv4);
    }
    @OnClick({R.id.typeTv5})
    public void ftypeTv5Click(){
        changeSelector(typeTv5);
    }
    @OnClick({R.id.typeTv6})
    public void ftypeTv6Click(){
        changeSelector(typeTv6);
    }

    @OnClick({R.id.statusTv1})
    public void statusTv1Click(){
        changeSelector(statusTv1);
    }
    @OnClick({R.id.statusTv2})
    public void statusTv2Click(){
        changeSelector(statusTv2);
    }
    @OnClick({R.id.statusTv3})
    public void statusTv3Click(){
        changeSelector(statusTv3);
    }
    @OnClick({R.id.statusTv4})
    public void statusTv4Click(){
        changeSelector(statusTv4);
    }
    @OnClick({R.id.statusTv5})
    public void statusTv5Click(){
        changeSelector(statusTv5);
    }
    @OnClick({R.id.statusTv6})
    public void statusTv6Click(){
        changeSelector(statusTv6);
    }
    /**
     * Clears the drawer views and reloads, but searchPara keeps its last confirmed values until
     * confirm is pressed again.
     */
    @OnClick({R.id.resetTv })
    public void resetTvClick(){
        reset();
    }
    @OnClick({R.id.confirmTv })
    public void confirmTvClick(){
        // Applies the filters first, then marks the filter icon active and closes the drawer.
        confirmSearch();

        filterIv.setImageResource(R.drawable.filter_sx_green);
        drawer.closeDrawer(rightSearchLlyt);

    }

    /*********************************点击end*************************************/




   /************************工具 ＝ start******************************************/
   /*选择 时间*/
    private void initCustomTimePicker(final TextView textView) {
        // The picker calls back with the chosen Date, written into the given view as yyyy-MM-dd,
        // for example 2 March 2020 gives "2020-03-02".
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                textView.setText(format.format(date));

            }

        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        // The flags show only the year, month and day columns, and the picker opens on today's
        // date.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    /**
     * 切换选项的选中状态
     */
    private void changeSelector(TextView textView){
        // The View selected flag is the only record of the choice, and confirmSearch reads it
        // later; color, background and the check icon only mirror it.
        if(textView.isSelected()){
            textView.setSelected(false);
            textView.setTextColor(ContextCompat.getColor(this,R.color.colorOptionGray));
            textView.setBackgroundResource(R.drawable.shape_option_bg_gray);
           textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else{
            textView.setSelected(true);
            textView.setTextColor(ContextCompat.getColor(this,R.color.colorOptionGreen));
            textView.setBackgroundResource(R.drawable.shape_option_bg_green_white);
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.right_hook),null,null,null);
            textView.setCompoundDrawablePadding(3);
        }
    }

    /**
     * Unlike changeSelector this always deselects, so reset gives the same result whatever the
     * current state.
     */
    private void changeTvGray(TextView textView){
        textView.setSelected(false);
        textView.setTextColor(ContextCompat.getColor(this,R.color.colorOptionGray));
        textView.setBackgroundResource(R.drawable.shape_option_bg_gray);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }

    /**
     * 重置
     *
     */
    private void reset(){
        // Every chip is forced to the unselected look and state, so a later confirm sends empty
        // type and status lists.
        changeTvGray(typeTv1);
        changeTvGray(typeTv2);
        changeTvGray(typeTv3);
        changeTvGray(typeTv4);
        changeTvGray(typeTv5);
        changeTvGray(typeTv6);
        changeTvGray(statusTv1);
        changeTvGray(statusTv2);
        changeTvGray(statusTv3);
        changeTvGray(statusTv4);
        changeTvGray(statusTv5);
        changeTvGray(statusTv6);

        findDateStartTv.setText("");
        findDateEndTv.setText("");
        locationEdt.setText("");

        // Brings the carrier filter back to the logged-in user's agency, undoing any pick from
        // SearchActivity. The refresh below sends this carrierId at once.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        qymcTvName.setText(carrierName);
        refreshRecyclerView();
    }

    /**
     * 确定
     */
    private void confirmSearch(){
        // Each selected chip adds a comma and its code. For example, typeTv2 and typeTv5 give
        // ",2,5", which becomes "2,5" once the leading comma is removed.
        StringBuffer  typeBuffer=new StringBuffer ();
        if(typeTv1.isSelected()){
            typeBuffer.append(",");
            typeBuffer.append("1");
        }
        if(typeTv2.isSelected()){
            typeBuffer.append(",");
            typeBuffer.append("2");
        }
        if(typeTv3.isSelected()){
            typeBuffer.append(",");
            typeBuffer.append("3");
        }
        if(typeTv4.isSelected()){
            typeBuffer.append(",");
            typeBuffer.append("4");
        }
        if(typeTv5.isSelected()){
            typeBuffer.append(",");
            typeBuffer.append("5");
        }
        if(typeTv6.isSelected()){
            typeBuffer.append(",");
            typeBuffer.append("6");
        }
        StringBuffer  statusBuffer=new StringBuffer ();
        if(statusTv1.isSelected()){
            statusBuffer.append(",");
            statusBuffer.append("1");
        }
        if(statusTv2.isSelected()){
            statusBuffer.append(",");
            statusBuffer.append("2");
        }
        if(statusTv3.isSelected()){
            statusBuffer.append(",");
            statusBuffer.append("3");
        }
        if(statusTv4.isSelected()){
            statusBuffer.append(",");
            statusBuffer.append("4");
        }
        if(statusTv5.isSelected()){
            statusBuffer.append(",");
            statusBuffer.append("5");
        }
        if(statusTv6.isSelected()){
            statusBuffer.append(",");
            statusBuffer.append("6");
        }

        // The startsWith check also covers no selection: the buffer is then empty, and
        // deleteCharAt(0) on it would throw StringIndexOutOfBoundsException.
        if(typeBuffer.toString().startsWith(",")){
            typeBuffer.deleteCharAt(0);
        }

        if(statusBuffer.toString().startsWith(",")){
            statusBuffer.deleteCharAt(0);
        }
        // Drawer choices reach searchPara only here. Toggling options, picking dates or pressing
        // reset does not change searchPara until confirm is pressed.
        searchPara.setStatus(statusBuffer.toString());

        // Unset or reset dates and an empty location are sent as empty strings, not left out.
        searchPara.setFindDateStart(findDateStartTv.getText().toString());
        searchPara.setFindDateEnd(findDateEndTv.getText().toString());
        searchPara.setLocation(locationEdt.getText().toString());
        searchPara.setHiddenDangerType(typeBuffer.toString());
        // Reloads from the first page so the new filters apply to the whole list.
        refreshRecyclerView();
    }

/**************************************工具 ＝ end**********************************************/

    @Override
    public void handleSuccess(String flag, Object data) {

        // The flag is ignored because getData is the only request this handler receives.
        Page<DangerBean> hiddenDangerBeanPage = (Page<DangerBean>) data;
        if (hiddenDangerBeanPage != null) {
            // A non-null page hands its rows to the base class's addData, which applies them to
            // the adapter.
            addData(hiddenDangerBeanPage.getList());

        }else{
            // A null page clears what is shown, stops load-more and calls requestComplete so the
            // list's refresh or load state still ends.
            getAdapter().getDataList().clear();
            getAdapter().notifyDataSetChanged();
            xRecyclerView.setLoadingMoreEnabled(false);
            requestComplete();

        }
    }





    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @OnClick(R.id.addIv)
    public void addIv(){
        // No result is expected; onResume reloads the list when this screen returns.
        Intent intent = new Intent(this, HazardsSnapshotActivity.class);
        startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh or refreshRecyclerView goes back to the base class's first page before
        // fetching.
        resetPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {
        // Advances the page counter kept by the base class and fetches that page, whose rows reach
        // the list through handleSuccess.
        addPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void requestComplete() {
        // Only delegates; it ends the loading state kept by the base class.
        super.requestComplete();
    }



    /**
     * The one entry point for reloads from filters, reset and onResume.
     */
    public void refreshRecyclerView() {
        xRecyclerView.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the reply to the carrier pick started in carrier(): the request code and
        // searchType 6 must match the values sent there.
        if(requestCode==10036&&resultCode==Constant.SEARCH_ACTIVITY_RESULT){
            int searchType = data.getIntExtra("searchType", -1);
            if(searchType == 6) {
                SearchBean result = (SearchBean) data.getSerializableExtra("result");
                carrierName=result.getAgencyName();
                // The numeric id is turned into a string because the request map holds only
                // strings.
                carrierId=result.getId()+"";
               qymcTvName.setText(carrierName);
                xRecyclerView.refresh();
            }

        }
    }

    @OnClick({R.id.qymcTvName})
    public void carrier(){
        // Asks SearchActivity for an agency with searchType 6 and the addAll extra; the choice
        // comes back through onActivityResult under request code 10036.
        startActivityForResult(new Intent(HiddenDangerActivity.this, SearchActivity.class).putExtra("searchType", 6).putExtra("addAll",true),10036);
    }


}
