/*
 * Lists driving-log report entries under three status tabs and lets the user pass or reject one. A
 * tab click stores the tab's id in status and refreshes the XRecyclerView. getData, the base-class
 * hook, posts that status with the page number it is given, and handleSuccess appends each
 * returned page through addData. report asks for confirmation, then posts the entry's id to the
 * pass or reject method; a successful reply reloads the current tab.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.OtherReportAdapter;
import cn.alrarel.carrier.bean.OtherReportBean;
import cn.alrarel.carrier.bean.TabBean;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.driver.widgets.TipsDialog;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherReportActivity extends BaseXRecyclerViewActivity implements HandleSuccess {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.head_tab)
    TabLayout head_tab;
    OtherReportAdapter adapter;
    /**
     * Tab definitions; their ids 0, 1 and 2 become the status value sent to the server.
     */
    List<TabBean> itemList = new ArrayList<>();
    List<OtherReportBean> list = new ArrayList<>();
    /**
     * Starts at 0, matching the first tab, which is the one created as selected.
     */
    int status = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_up_audit);
        ButterKnife.bind(this);
        // Fills itemList before head_tab.addView reads it.
        setData();
        setHandleSuccess(this);
        // This local lookup hides the bound field of the same name within onCreate.
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("行车日志报备审核");
        head_tab.addView(itemList, 14, 0XFF25C189, 0xFF909399, 0XFF25C189);
        head_tab.setOnClick(new TabLayout.OnClick() {
            @Override
            public void onClick(TabBean item) {
                // status is set before refresh, so the reload requests the newly chosen tab.
                status = item.getId();
                xRecyclerView.refresh();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // xRecyclerView is not declared here; it is inherited, and it must be assigned before the
        // refresh at the end of onCreate.
        xRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(this);
        adapter = new OtherReportAdapter(list, this);
        setRecyclerAdapter(adapter);
        // The first refresh loads the default tab, status 0.
        xRecyclerView.refresh();
    }

    void setData() {
        itemList.add(new TabBean("待审核", null, 0, true, false));
        itemList.add(new TabBean("审核通过", null, 1, false, false));
        itemList.add(new TabBean("审核退回", null, 2, false, false));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleSuccess(String method, Object result) {
        switch (method) {
            case "otherSituation/approve":
                    // A null page or list skips addData, so nothing is appended for that reply.
                    Page<OtherReportBean> page = (Page<OtherReportBean>) result;
                    if (page != null && page.getList() != null) {
                        addData(page.getList());
                    }
                    break;
            // Pass and reject share one handling path. Success reloads the current tab and shows a
            // toast; failure shows the server's message.
            case "otherSituation/pass":
            case "otherSituation/reject":
                if (result != null) {
                    RetData retData = (RetData) result;
                    if (retData != null) {
                        if (retData.isSuccess()) {
                            xRecyclerView.refresh();
                            UIHelper.toastMessage(this, "操作成功");
                        } else {
                            UIHelper.toastMessage(this, MyStringUtil.isEmptyToStr(retData.getMessage()));
                        }
                    }
                }
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getData(int pisition) {
        Map<String, String> m = new HashMap<>();
        // Example: page 2 on the third tab sends pageNumber "2", pageSize "8" and status "2". The
        // page size is fixed at 8.
        m.put("pageNumber", pisition + "");
        m.put("pageSize", "8");
        m.put("status", "" + status);
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Page<OtherReportBean>>>() {
        });
        httpRequest.postAsyn("otherSituation/approve", m);
    }

    /**
     * type 1 opens the pass confirmation, and any other value opens the reject one. Both post only
     * the entry's id under "ids".
     */
    public void report(OtherReportBean otherReportBean, int type) {
        if (type == 1) {
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.setTitle("确认通过");
            tipsDialog.setTips("你是否确认通过该次情况报备审核");
            tipsDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the request starts. The result is delivered as a
                    // RetData, which handleSuccess casts to read isSuccess and the message.
                    tipsDialog.dismiss();
                    Map<String, String> m = new HashMap<>();
                    m.put("ids", otherReportBean.getId());
                    HttpRequest httpRequest = new HttpRequest(OtherReportActivity.this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
                    }, true);
                    httpRequest.postAsyn("otherSituation/pass", m);
                }
            });
            tipsDialog.show();
        } else {
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.setTitle("确认拒绝");
            tipsDialog.setTips("你是否确认拒绝该次情况报备审核");
            tipsDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipsDialog.dismiss();
                    Map<String, String> m = new HashMap<>();
                    m.put("ids", otherReportBean.getId());
                    HttpRequest httpRequest = new HttpRequest(OtherReportActivity.this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
                    }, true);
                    httpRequest.postAsyn("otherSituation/reject", m);
                }
            });
            tipsDialog.show();
        }
    }
}
