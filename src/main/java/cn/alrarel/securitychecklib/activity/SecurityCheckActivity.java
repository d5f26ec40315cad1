/*
 * Shows a paged list of security check records and lets the user narrow it down. The filter
 * choices live in searchPara. requestApi serializes it whole to JSON, adds carrierId and
 * pageNumber, and posts the request under the tag "getCheckRecord". The response comes back
 * through handleSuccess, which appends the page to the list shared with the adapter. onRefresh
 * resets to page 1 and clears the list, and onLoadMore advances the page. The drawer's toggle
 * methods only change local state; confirmTvClick copies that state into searchPara and reloads.
 * onActivityResult applies a chosen carrier or check template and reloads.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.SecurityCheckAdapter;
import cn.alrarel.securitychecklib.bean.SecurityCheck;
import cn.alrarel.securitychecklib.bean.SecurityCheckBean;
import cn.alrarel.securitychecklib.view.SecurityCheckFilterView;
import cn.alrarel.securitychecklib.view.SecurityCheckSearchLayout;
import cn.alrarel.securitychecklib.view.SecurityTaskMineView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安全检查Activity
 * 有一个检查记录列表
 * 列表头是顶部筛选栏,右侧滑栏用于过滤查找
 * 顶部筛选栏下方有一个popup用来切换查询范围
 */
public class SecurityCheckActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    /**
     * Sent as a single JSON string in every request, so any field set here is filtered on. Scope
     * and sort get their defaults in onCreate; the popup, the sort toggle, confirmTvClick and
     * onActivityResult change it later.
     */
    SecurityCheck searchPara = new SecurityCheck();
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.topSearchLlyt)
    LinearLayout topSearchLlyt;
    @BindView(R.id.rightSearchLlyt)
    LinearLayout rightSearchLlyt;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private SecurityCheckAdapter securityCheckAdapter;
    private List<SecurityCheckBean> securityCheckBeanList;
    private SecurityCheckSearchLayout viewSecurityCheckSearch;
    private View viewSecurityTaskMine;
    private PopupWindow popupSecurityTaskMine;
    private SecurityCheckFilterView viewSecurityCheckFilter;

    //用于请求的变量
    private int pageNumber = 1;//页码
    /**
     * Sent as its own request parameter, separate from searchPara. It starts as the logged-in
     * user's agency and is replaced by the carrier picked in the search screen.
     */
    private String carrierId;//运输机构ID
    private String carrierName;
    /**
     * Comma-separated execution-state codes ("1", "2" or both), built by typeTv1Click and
     * typeTv2Click. Null or empty means none is chosen. It is copied into searchPara only in
     * confirmTvClick.
     */
    private String handleState = null;
    /**
     * Built from conStateList in confirmTvClick by joining the codes with commas.
     */
    private String conState = null;
    /**
     * These three are only cleared in resetTvClick; confirmTvClick reads the dates and keywords
     * straight from the drawer's views instead.
     */
    private String findDateStart = null;
    private String findDateEnd = null;
    private String keywords = null;

    //内部变量
    private ArrayList<String> conStateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.model_security_check_main);
        ButterKnife.bind(this);

        // Registers this activity as the receiver of successful responses, so requestApi results
        // reach handleSuccess.
        setHandleSuccess(this);

        // The carrier defaults to the user's agency. This has to run before initRightSearchPara,
        // which shows carrierName in the filter drawer.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        searchPara.setScope("1");//默认我的监管
        searchPara.setSort("1");//默认排序
        initTopSearchPara();
        initRightSearchPara();
        initPopup();

        //右滑栏不可滑动
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvHeaderTitle.setText("安全检查记录");
        //初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);

        // This one list instance is handed to the adapter. Later code mutates it in place with
        // addAll and clear and then notifies, so the adapter keeps seeing the same data.
        securityCheckBeanList = new ArrayList<>();
        securityCheckAdapter = new SecurityCheckAdapter(this, securityCheckBeanList);
        xRecyclerView.setAdapter(securityCheckAdapter);

        //刷新
        xRecyclerView.refresh();

    }

    /**
     * 返回
     */
    @OnClick({R.id.back})
    public void backClick() {
        finish();
    }

    /*
     * 上侧的筛选文字部分设置
     * */
    private void initTopSearchPara() {
        viewSecurityCheckSearch = new SecurityCheckSearchLayout(this);
        topSearchLlyt.addView(viewSecurityCheckSearch);
    }

    /**
     * 初始化切换查询范围的popup
     */
    private void initPopup() {
        viewSecurityTaskMine = new SecurityTaskMineView(this);
        popupSecurityTaskMine = new PopupWindow(viewSecurityTaskMine,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupSecurityTaskMine.setOutsideTouchable(true);
        // A transparent background drawable, together with outside touch, lets a tap outside the
        // popup dismiss it.
        popupSecurityTaskMine.setBackgroundDrawable(new ColorDrawable(0));
    }

    /*
     * 筛选栏
     * */
    private void initRightSearchPara() {
        viewSecurityCheckFilter = new SecurityCheckFilterView(this);
        viewSecurityCheckFilter.setCarrier(carrierName);
        rightSearchLlyt.addView(viewSecurityCheckFilter);
    }

    @Override
    public void handleSuccess(String tag, Object o) {
        switch (tag) {
            case "getCheckRecord":
                //提供结束刷新
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();

                Page<SecurityCheckBean> securityCheckPage = (Page<SecurityCheckBean>) o;
                //有数据,添加到安全检查记录列表中,并刷新
                if (securityCheckPage == null || securityCheckPage.getList() == null || securityCheckPage.getList().size() < 1) {
                    if (securityCheckPage != null && securityCheckPage.getPageNumber() == 1) {
                        Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
                    } else {
                        pageNumber--;
                        Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Appends rather than replaces, because onRefresh has already cleared the list
                    // before page 1 is requested.
                    securityCheckBeanList.addAll(securityCheckPage.getList());
                    securityCheckAdapter.notifyDataSetChanged();
                }
                break;
            default:
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                break;

        }
    }

    /*
     * 请求安全检查记录
     * */
    protected void requestApi() {
        Map<String, String> map = new HashMap<>();
        map.put("carrierId", carrierId);
        map.put("pageNumber", pageNumber + "");
        // The whole filter object goes as one JSON field. By default that is scope "1" and sort
        // "1", plus whatever keywords, states, dates or template the other methods have set.
        map.put("searchPara", JSON.toJSONString(searchPara));
        // The TypeReference tells the request to parse the body into a Page of SecurityCheckBean,
        // which handleSuccess then casts.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<SecurityCheckBean>>>() {
        }, false);
        request.postAsyn("getCheckRecord", map);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        //页码重置为1,清空列表后重新请求
        pageNumber = 1;
        // Clearing before the request keeps handleSuccess's addAll from mixing old results with
        // page 1 of the new query.
        securityCheckBeanList.clear();
        securityCheckAdapter.notifyDataSetChanged();
        requestApi();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        //页码加一,没有更多数据时在handleSuccess中回退
        pageNumber++;
        requestApi();
    }

    /*
      顶部切换布局
    */
    public void lin1Click() {
        // Drops the scope popup directly below the top filter bar.
        popupSecurityTaskMine.showAsDropDown(topSearchLlyt);
    }

    /*
     * 执行安全检查
     * */
    public void lin2Click() {
        //执行安全检查,跳转页面
        Intent intent = new Intent();
        intent.setClass(getApplication(), ExecuteCheckActivity.class);
        intent.putExtra("actype", 1);
        // Request code 10003 pairs with result code 10004 in onActivityResult, where the chosen
        // check template becomes a filter.
        startActivityForResult(intent, 10003);
    }

    /**
     * 以下是popup tab的点击事件
     */
    /*
     * 全部
     * */
    public void minetv1Click() {
        // Scope "2" selects all records. The list reloads at once rather than waiting for the
        // drawer's confirm.
        searchPara.setScope("2");
        //修改文字为全部
        viewSecurityCheckSearch.changerTv1(R.string.securitycheck_all);
        //隐藏touchable的popup
        popupSecurityTaskMine.dismiss();
        onRefresh();
    }

    /*
     * 我的监管
     * */
    public void minetv2Click() {
        searchPara.setScope("1");
        //修改文字为我的监管
        viewSecurityCheckSearch.changerTv1(R.string.securitycheck_mine);
        //隐藏touchable的popup
        popupSecurityTaskMine.dismiss();
        onRefresh();

    }

    /**
     * 以下是右滑侧边栏的方法
     */
    /*
     * 切换排序
     * */
    public void lin3Click(ImageView ivFilterUpDown) {
        // Null counts as the default "1". A tap from "1" gives "0" and the first icon, and the
        // next tap restores "1" and the second icon. The list reloads on every tap.
        if (searchPara.getSort() == null || searchPara.getSort().equals("1")) {
            searchPara.setSort(("0"));
            ivFilterUpDown.setImageResource(R.drawable.filter_sort_green1);
        } else {
            searchPara.setSort("1");
            ivFilterUpDown.setImageResource(R.drawable.filter_sort_green2);
        }
        onRefresh();

    }

    /**
     * 切换执行情况筛选项,handleState以逗号分隔
     */
    public void typeTv1Click(TextView typeTv1) {
        // Toggles code "1" in handleState without reloading. Example: null becomes "1", and after
        // typeTv2Click it is "1,2". Tapping here again removes "1" to give ",2", then strips the
        // commas to leave "2". The checkmark, white background and green text mark the selected
        // state.
        if (handleState == null || handleState.length() == 0) {
            handleState = "1";
            typeTv1.setBackgroundResource(R.drawable.security_white_bg);
            typeTv1.setText("√ " + getApplication().getResources().getString(R.string.securitycheck_processing));
            typeTv1.setTextColor(Color.rgb(5, 205, 156));
        } else {
            if (handleState.contains("1")) {
                handleState = handleState.replace("1", "");
                handleState = handleState.replace(",", "");
                typeTv1.setBackgroundResource(R.drawable.security_d_color_bg);
                typeTv1.setText(getApplication().getResources().getString(R.string.securitycheck_processing));
                typeTv1.setTextColor(Color.rgb(35, 35, 35));
            } else {
                handleState = handleState + "," + "1";
                typeTv1.setBackgroundResource(R.drawable.security_white_bg);
                typeTv1.setText("√ " + getApplication().getResources().getString(R.string.securitycheck_processing));
                typeTv1.setTextColor(Color.rgb(5, 205, 156));
            }
        }
    }

    /**
     * Same toggle for code "2". For example, "1" becomes "1,2", and "1,2" goes back to "1" once
     * the "2" and the commas are removed.
     */
    public void typeTv2Click(TextView typeTv2) {
        if (handleState == null || handleState.length() == 0) {
            handleState = "2";
            typeTv2.setBackgroundResource(R.drawable.security_white_bg);
            typeTv2.setText("√ " + getApplication().getResources().getString(R.string.securitycheck_complete));
            typeTv2.setTextColor(Color.rgb(5, 205, 156));
        } else {
            if (handleState.contains("2")) {
                handleState = handleState.replace("2", "");
                handleState = handleState.replace(",", "");
                typeTv2.setBackgroundResource(R.drawable.security_d_color_bg);
                typeTv2.setText(getApplication().getResources().getString(R.string.securitycheck_complete));
                typeTv2.setTextColor(Color.rgb(35, 35, 35));
            } else {
                handleState = handleState + "," + "2";
                typeTv2.setBackgroundResource(R.drawable.security_white_bg);
                typeTv2.setText("√ " + getApplication().getResources().getString(R.string.securitycheck_complete));
                typeTv2.setTextColor(Color.rgb(5, 205, 156));
            }
        }

    }

    /*
     * 1 合格状态
     * */
    public void statusTv1Click(TextView statusTv1) {
        // Toggles code "1" in conStateList. The list keeps tap order, so tapping code 2 and then
        // code 1 later joins to "2,1" in confirmTvClick. Nothing is sent until confirm.
        if (conStateList.contains("1")) {
            conStateList.remove("1");
            statusTv1.setBackgroundResource(R.drawable.security_d_color_bg);
            statusTv1.setText(getApplication().getResources().getString(R.string.securitycheck_pass));
            statusTv1.setTextColor(Color.rgb(35, 35, 35));
        } else {
            conStateList.add("1");
            statusTv1.setBackgroundResource(R.drawable.security_white_bg);
            statusTv1.setText("√ " + getApplication().getResources().getString(R.string.securitycheck_pass));
            statusTv1.setTextColor(Color.rgb(5, 205, 156));
        }

    }

    /*
     * 2 不合格状态
     * */
    public void statusTv2Click(TextView statusTv2) {
        // Same toggle for code "2" in conStateList.
        if (conStateList.contains("2")) {
            conStateList.remove("2");
            statusTv2.setBackgroundResource(R.drawable.security_d_color_bg);
            statusTv2.setText(getApplication().getResources().getString(R.string.securitycheck_fail));
            statusTv2.setTextColor(Color.rgb(35, 35, 35));
        } else {
            conStateList.add("2");
            statusTv2.setBackgroundResource(R.drawable.security_white_bg);
            statusTv2.setText("√ " + getApplication().getResources().getString(R.string.securitycheck_fail));
            statusTv2.setTextColor(Color.rgb(5, 205, 156));
        }

    }

/*
 * 3 复检通过
 * */
    public void statusTv3Click(TextView statusTv3) {
        // Same toggle for code "3" in conStateList.
        if (conStateList.contains("3")) {
            conStateList.remove("3");
            statusTv3.setBackgroundResource(R.drawable.security_d_color_bg);
            statusTv3.setText(getApplication().getResources().getString(R.string.securitycheck_reviewpass));
            statusTv3.setTextColor(Color.rgb(35, 35, 35));
        } else {
            conStateList.add("3");
            statusTv3.setBackgroundResource(R.drawable.security_white_bg);
            statusTv3.setText("√ " + getApplication().getResources().getString(R.string.securitycheck_reviewpass));
            statusTv3.setTextColor(Color.rgb(5, 205, 156));
        }

    }

/*
 * 4 复检不合格状态
 * */
    public void statusTv4Click(TextView statusTv4) {
        // Same toggle for code "4"; its label is a literal string rather than a resource.
        if (conStateList.contains("4")) {
            conStateList.remove("4");
            statusTv4.setBackgroundResource(R.drawable.security_d_color_bg);
            statusTv4.setText("复查不合格");
            statusTv4.setTextColor(Color.rgb(35, 35, 35));
        } else {
            conStateList.add("4");
            statusTv4.setBackgroundResource(R.drawable.security_white_bg);
            statusTv4.setText("√ 复查不合格");
            statusTv4.setTextColor(Color.rgb(5, 205, 156));
        }

    }

/*
 * 重置
 * */
    public void resetTvClick(TextView findDateStartTv, TextView findDateEndTv,
                             TextView typeTv1Click, TextView typeTv2Click,
                             TextView statusTv1Click, TextView statusTv2Click, TextView statusTv3Click,
                             EditText keywordsEt, TextView carrierTv) {
        //查询条件重置
        handleState = null;
        // Clears the local filter state and restores the drawer's views. searchPara is not touched
        // and no request is made, so the list keeps the old filter until confirmTvClick runs.
        conState = null;
        findDateStart = null;
        findDateEnd = null;
        findDateStartTv.setText("");
        findDateEndTv.setText("");
        keywords = null;
        keywordsEt.setText("");

        conStateList.clear();

        // The carrier returns to the user's agency, the same default that onCreate sets.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        carrierTv.setText(carrierName);

        //执行情况
        typeTv1Click.setBackgroundResource(R.drawable.security_d_color_bg);
        typeTv1Click.setText(getApplication().getResources().getString(R.string.securitycheck_processing));
        typeTv1Click.setTextColor(Color.rgb(35, 35, 35));

        typeTv2Click.setBackgroundResource(R.drawable.security_d_color_bg);
        typeTv2Click.setText(getApplication().getResources().getString(R.string.securitycheck_complete));
        typeTv2Click.setTextColor(Color.rgb(35, 35, 35));

        //审核状态
        statusTv1Click.setBackgroundResource(R.drawable.security_d_color_bg);
        statusTv1Click.setText(getApplication().getResources().getString(R.string.securitycheck_pass));
        statusTv1Click.setTextColor(Color.rgb(35, 35, 35));

        statusTv2Click.setBackgroundResource(R.drawable.security_d_color_bg);
        statusTv2Click.setText(getApplication().getResources().getString(R.string.securitycheck_fail));
        statusTv2Click.setTextColor(Color.rgb(35, 35, 35));

        statusTv3Click.setBackgroundResource(R.drawable.security_d_color_bg);
        statusTv3Click.setText(getApplication().getResources().getString(R.string.securitycheck_reviewpass));
        statusTv3Click.setTextColor(Color.rgb(35, 35, 35));

    }

    /*
     * 确定
     * */
    public void confirmTvClick(TextView findDateStartTv, TextView findDateEndTv, EditText keywordsEt) {

        // Joins conStateList in tap order; for example, ["1", "3"] becomes "1,3". An empty list
        // sends null.
        if (conStateList.size() < 1) {
            conState = null;
        } else {
            for (int i = 0; i < conStateList.size(); i++) {
                if (i == 0) {
                    conState = conStateList.get(i);
                } else {
                    conState = conState + "," + conStateList.get(i);
                }
            }
        }
        // Blank or whitespace-only input becomes null instead of an empty keyword.
        if (keywordsEt.getText().toString().trim().length() == 0) {
            searchPara.setKeywords(null);
        } else {
            searchPara.setKeywords(keywordsEt.getText().toString().trim());
        }

        // handleState is passed as it is, so an empty string left by the type toggles is sent as
        // empty rather than null.
        searchPara.setHandleState(handleState);
        searchPara.setConState(conState);
        // The dates come from the views' text, so an unset date goes as an empty string.
        searchPara.setFindDateStart(findDateStartTv.getText().toString().trim());
        searchPara.setFindDateEnd(findDateEndTv.getText().toString().trim());
        // Closes the drawer, then reloads from page 1 with the new filter.
        drawer.closeDrawer(rightSearchLlyt);
        onRefresh();

    }

    /**
     * 筛选
     */
    public void lin4Click() {
        // Opening it in code is the only way in, since onCreate locks the drawer closed.
        drawer.openDrawer(rightSearchLlyt);
    }


    /**
     * 从其他Activity返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择运输机构
        if (requestCode == 10036 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            // Only a result whose searchType is 6 is taken as a carrier choice; its numeric id is
            // turned into a string for carrierId.
            if (data.getIntExtra("searchType", -1) == 6) {

                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                carrierName = searchBean.getAgencyName();
                carrierId = searchBean.getId() + "";
                viewSecurityCheckFilter.setCarrier(carrierName);
                // Refreshing through the list's loading listener runs onRefresh, so the next
                // request already carries the new carrierId.
                xRecyclerView.refresh();
            }
        }
        //执行安全检查,正常流程会走到这里
        if (requestCode == 10003 && resultCode == 10004) {
            //两个返回值,一个名字,一个id,只在id上判断,然后就能刷新请求列表了
            String securityCheckId = data.getStringExtra("checkTempId");
            String checkName = data.getStringExtra("checkName");

            // A template id of "0" clears the template filter to null and passes 0 to changerTv2.
            // Any other id becomes checkTempId and passes 1. Both paths reload from page 1.
            if ("0".equals(securityCheckId)) {
                viewSecurityCheckSearch.changerTv2(0, checkName);
                searchPara.setCheckTempId(null);
                onRefresh();
            } else {
                viewSecurityCheckSearch.changerTv2(1, checkName);
                searchPara.setCheckTempId(securityCheckId);
                onRefresh();
            }
        }
    }
}
