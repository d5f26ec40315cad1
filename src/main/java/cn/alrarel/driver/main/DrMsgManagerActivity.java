package cn.alrarel.driver.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HandleSuccessSeq;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.DrMsgAdapter;
import cn.alrarel.driver.bean.DrMsgBean;
import cn.alrarel.driver.bean.NoticeCountBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: DrMsgManagerActivity
 * @Description: 消息通知界面. The driver's messages in four tabs, by type: 1 the outcome of waybill
 * reports, 2 the outcome of waybill cancellations, 3 notices (opened in DrMsgManagerDetailActivity,
 * which confirms them as read), 4 the outcome of other reports. Each tab shows its unread count.
 */
public class DrMsgManagerActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess, HandleSuccessSeq {

    private static final int PAGE_SIZE = 10;

    XRecyclerView mRecyclerView;
    DrMsgAdapter adapter;
    private List<DrMsgBean> list = new ArrayList<>();

    /**
     * Tab labels, underlines and unread counts, indexed by type - 1.
     */
    private TextView[] tabTvs;
    private View[] tabLines;
    private TextView[] numTvs;

    /**
     * The type of the tab shown; DrMsgAdapter reads it to pick each row's layout.
     */
    private int type = 1;
    /**
     * 1-based page of the list; reset to 1 on refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dr_msg_manager);
        setHandleSuccess(this);
        setHandleSuccessSeq(this);
        ((TextView) findViewById(R.id.headerTitle)).setText("消息通知");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabTvs = new TextView[]{findViewById(R.id.msg_report_tv), findViewById(R.id.msg_cancel_tv),
                findViewById(R.id.msg_notice_tv), findViewById(R.id.msg_other_tv)};
        tabLines = new View[]{findViewById(R.id.msg_report_line), findViewById(R.id.msg_cancel_line),
                findViewById(R.id.msg_notice_line), findViewById(R.id.msg_other_line)};
        numTvs = new TextView[]{findViewById(R.id.msg_report_num_tv), findViewById(R.id.msg_cancel_num_tv),
                findViewById(R.id.msg_notice_num_tv), findViewById(R.id.msg_other_num_tv)};
        int[] tabIds = {R.id.msg_report_ll, R.id.msg_cancel_ll, R.id.msg_notice_ll, R.id.msg_other_ll};
        for (int i = 0; i < tabIds.length; i++) {
            final int tabType = i + 1;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type != tabType) {
                        chooseType(tabType);
                        mRecyclerView.refresh();
                    }
                }
            });
        }

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        adapter = new DrMsgAdapter(list, this);
        mRecyclerView.setAdapter(adapter);
        chooseType(type);
    }

    /**
     * Reloads the list and the counts on every return, so a notice confirmed in the detail screen
     * shows as read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRecyclerView.refresh();
    }

    public int getType() {
        return type;
    }

    /**
     * Highlights the tab of this type and empties the list until the new one arrives, so rows are
     * never drawn in another type's layout.
     */
    private void chooseType(int type) {
        this.type = type;
        for (int i = 0; i < tabTvs.length; i++) {
            if (i == type - 1) {
                tabTvs[i].setTextColor(0xff25c189);
                UIHelper.showViews(tabLines[i]);
            } else {
                tabTvs[i].setTextColor(0xff333333);
                UIHelper.invisibleViews(tabLines[i]);
            }
        }
        list.clear();
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("pageNumber", page + "");
        params.put("pageSize", PAGE_SIZE + "");
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<DrMsgBean>>>() {
        });
        // The list's reply carries the tab it was asked for, so handleSuccessSeq can tell it.
        request.setWhichRequestSeq(type + "");
        request.postAsyn("noticeList", params);
    }

    /**
     * A list reply for a tab that was left before it came is dropped; the tab shown has asked for
     * its own.
     */
    @Override
    public void handleSuccessSeq(String path, String seq, Object obj) {
        if (seq.equals(type + "")) {
            handleSuccess(path, obj);
        }
    }

    private void getNoticeCount() {
        new HttpRequest(this, new TypeReference<RetData<NoticeCountBean>>() {
        }, false).postAsyn("noticeCount");
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
        getNoticeCount();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void handleSuccess(String path, Object obj) {
        switch (path) {
            case "noticeList":
                Page<DrMsgBean> result = (Page<DrMsgBean>) obj;
                if (page == 1) {
                    list.clear();
                }
                int got = 0;
                if (result != null && result.getList() != null) {
                    got = result.getList().size();
                    list.addAll(result.getList());
                }
                if (list.size() == 0) {
                    UIHelper.toastMessage(this, "暂无消息");
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // A short page is the last one.
                mRecyclerView.setLoadingMoreEnabled(got >= PAGE_SIZE);
                adapter.notifyDataSetChanged();
                break;
            case "noticeCount":
                NoticeCountBean count = (NoticeCountBean) obj;
                if (count == null) {
                    return;
                }
                showCount(numTvs[0], count.getReportCount());
                showCount(numTvs[1], count.getCancelCount());
                showCount(numTvs[2], count.getNoticeCount());
                showCount(numTvs[3], count.getOtherCount());
                break;
        }
    }

    /**
     * A missing or zero count hides the badge; above 99 it reads "99+".
     */
    private void showCount(TextView numTv, Integer count) {
        if (count == null || count <= 0) {
            UIHelper.invisibleViews(numTv);
        } else {
            UIHelper.showViews(numTv);
            numTv.setText(count > 99 ? "99+" : count + "");
        }
    }
}
