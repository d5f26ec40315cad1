/*
 * Shows the driver's transport ratings: an overall score with a star bar at the top, and a paged
 * list of single comments below it. onCreate sends one summary request and starts a refresh of the
 * list. Each page request goes through getData with the base class's page number. Both replies
 * come back to handleSuccess, which tells them apart by command id and updates either the score
 * views or the list.
 */
package cn.alrarel.driver.comment;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.driver.adapter.CommentDetailAdapter;
import cn.alrarel.driver.base.XRecyclerViewActivity;
import cn.alrarel.driver.bean.EvaluationBean;
import cn.alrarel.driver.bean.EvaluationDetailsBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends XRecyclerViewActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    /**
     * Held so that onDestroy can release the ButterKnife bindings; it stays null if bind never
     * ran.
     */
    Unbinder mUnbinder;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.room_ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mUnbinder = ButterKnife.bind(this);
        setHandleSuccess(this);
        headerTitle.setText(setHeaderText());
        // The list field comes from the base class and must be found here before the layout
        // manager, loading listener and adapter are set on it.
        xRecyclerView = findViewById(R.id.xRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);// 布局管理器。
        xRecyclerView.setLayoutManager(linearLayoutManager);// 设置布局管理器
        xRecyclerView.setLoadingListener(this);// 设置下拉刷新和上啦加载监听
        xRecyclerView.setLoadingMoreEnabled(true);// 设置是否可以上拉加载
        setRecyclerAdapter(new CommentDetailAdapter(this, new ArrayList<>()));
        // Starts a pull-to-refresh on the list, which calls onRefresh and so requests the first
        // page.
        xRecyclerView.refresh();
        // The summary request takes no parameters, and its reply is handled under
        // "getDriverSumComment".
        new HttpRequest(this, new TypeReference<RetData<List<EvaluationBean>>>() {
        }, false).postAsyn("getDriverSumComment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void getData(int page) {
        // The page number is sent as decimal text, e.g. page 2 becomes "2".
        Map<String, String> str = new HashMap<>();
        str.put("pageNumber", page + "");
        new HttpRequest(this, new TypeReference<RetData<Page<EvaluationDetailsBean>>>() {
        }, false).postAsyn("getDriverCommentDetail", str);
    }

    public String setHeaderText() {
        return "运输评价";
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh() {
        resetPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {
        addPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void handleSuccess(String cmdId, Object retData) {
        requestComplete();
        switch (cmdId) {
            case "getDriverSumComment":
                List<EvaluationBean> list = (List<EvaluationBean>) retData;
                // Each check guards the next: the list must be non-empty, its first entry present,
                // and totalRate neither null nor the text "null". Otherwise the score reads as no
                // rating yet. totalRate must be numeric text for Float.valueOf, e.g. "4.5" shows
                // as "4.5分" with 4.5 stars.
                if (list != null && !list.isEmpty() && list.get(0) != null && list.get(0).getTotalRate() != null && !"null".equals(list.get(0).getTotalRate())) {
                    number.setText(list.get(0).getTotalRate() + "分");
                    ratingbar.setRating(Float.valueOf(list.get(0).getTotalRate()));
                } else {
                    number.setText("暂无评价");
                }
                break;
            case "getDriverCommentDetail":
                requestComplete();
                Page<EvaluationDetailsBean> page = (Page<EvaluationDetailsBean>) retData;
                List<EvaluationDetailsBean> list1 = page.getList();
                // An empty reply on a later page only shows the no-more-data toast, e.g. page 3
                // with 0 items. An empty first page still goes to addData.
                if (getPageNumber() != 1 && list1.size() < 1) {
                    Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                } else {
                    addData(list1);
                }
                break;
        }
    }
}
