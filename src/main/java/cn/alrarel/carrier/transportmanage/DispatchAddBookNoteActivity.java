/*
 * Shows a paged, checkable list of booking notes from "getBookingNoteOrder", limited to status 0
 * or 1 and excluding the ids passed in the "excludeIds" extra. Pull-to-refresh resets page to 1
 * and load-more increments it; both call getData, and handleSuccess replaces the list on page 1 or
 * appends otherwise before onLoad updates the load-more state. The confirm button joins the ids of
 * checked items and returns them with result code 1008 under "bookingNoteIds". shippersLists is
 * shared with the adapter, whose check flags feed both confirm and updateBookNoteNum.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.ChoiceBookNoteAdapter;
import cn.alrarel.carrier.bean.ShippersList;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 托运单列表加载
 * */
public class DispatchAddBookNoteActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    /**
     * Not bound by ButterKnife; it is looked up in onCreate.
     */
    XRecyclerView mRecyclerView;
    private ChoiceBookNoteAdapter shipperOrderAdapter;
    /**
     * One-based page number sent with each request; handleSuccess reads it to decide whether to
     * clear the list first.
     */
    private int page = 1;
    private List<ShippersList> shippersLists = new ArrayList<>();
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.added_tv)
    TextView addedTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.header)
    RelativeLayout header;

    @OnClick({R.id.back, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv:
                //确定，取选定的托运单id返回
                String ids = "";
                for (ShippersList bean : shippersLists) {
                    if (bean.isCheck()) {
                        ids += "," + bean.getId();
                    }
                }
                if (ids == null || !ids.startsWith(",")) {
                    UIHelper.toastMessage(this, "未选择托运单");
                    return;
                }
                ids = ids.substring(1);
                Bundle bundle = new Bundle();
                bundle.putString("bookingNoteIds", ids);
                UIHelper.setResult(this, 1008, new Intent().putExtras(bundle));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_book_note);
        // The success handler is registered before the refresh at the end of onCreate sends the
        // first request.
        setHandleSuccess(this);
        ButterKnife.bind(this);

        TextView title = (TextView) findViewById(R.id.headerTitle);

        title.setText("选择更多托运单进行调度");

        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);

        shipperOrderAdapter = new ChoiceBookNoteAdapter(this, shippersLists);
        mRecyclerView.setAdapter(shipperOrderAdapter);
        //刷新请求数据
        mRecyclerView.refresh();

    }

    //初始化托运单
    private void getData() {
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<ShippersList>>>() {
        }, false);
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", String.valueOf(page));
        // Sorts by id ascending so that pages follow each other in a stable order.
        map.put("ob", "id asc");
        //排除传入的托运单id
        map.put("excludeIds", getIntent().getStringExtra("excludeIds"));
        //托运单状态筛选
        map.put("b.bookStatus", "0,1");
        request.postAsyn("getBookingNoteOrder", map);
    }

    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Counts every item loaded so far, not just the latest page. A first page of 7 items turns
        // load-more off; a total of 9 or more turns it back on.
        if (shippersLists.size() < 9) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void handleSuccess(String key, Object object) {
        switch (key) {
            case "getBookingNoteOrder":
                // The local page shadows the field, so this.page is the request counter and page
                // is the server response.
                Page<ShippersList> page = (Page<ShippersList>) object;
                if (this.page == 1) {
                    shippersLists.clear();
                }
                shippersLists.addAll(page.getList());
                shipperOrderAdapter.notifyDataSetChanged();
                if (shippersLists.size() == 0) {
                    Toast.makeText(this, "未查询到数据", Toast.LENGTH_SHORT).show();
                }
                onLoad();
                // Must run after onLoad, which may have re-enabled load-more; an empty page turns
                // it off even when 9 or more items are already loaded.
                if (page.getList().isEmpty()) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                }
                break;
        }
    }

    /**
     * 更新选取的托运单数量
     */
    public void updateBookNoteNum() {
        // Recounts checked items over the whole list each time, so the header stays correct
        // however many items change.
        int count = 0;
        for (ShippersList bean : shippersLists) {
            if (bean.isCheck()) {
                count++;
            }
        }
        addedTv.setText("已添加托运单(" + count + ")");
    }
}
