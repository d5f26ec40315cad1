/*
 * Loads pages of ShippersList rows from "getBookingNoteOrder" for the dispatchId extra and lets
 * the user tick rows through DispatchAddBookNoteAdapter. On confirm, it forwards the ticked ids
 * and the incoming extras to DispatchAddBookNoteCommitActivity. onRefresh and onLoadMore set the
 * shared page counter before calling getData. handleSuccess reads that same counter to decide
 * whether to replace or append shippersLists, then onLoad closes both spinners and uses the last
 * page size to decide whether load-more stays on. When the commit screen returns the matching
 * result code, the code is passed back to this screen's caller and this screen closes.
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
import cn.alrarel.carrier.adapter.DispatchAddBookNoteAdapter;
import cn.alrarel.carrier.bean.ShippersList;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchUpdateAddBookNoteActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.header)
    RelativeLayout header;

    XRecyclerView mRecyclerView;
    @BindView(R.id.added_tv)
    TextView addedTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    private DispatchAddBookNoteAdapter shipperOrderAdapter;

    /**
     * One-based page number sent as pageNumber; reset to 1 by refresh and incremented before each
     * load-more request.
     */
    private int page = 1;

    /**
     * The same instance is handed to the adapter and is only cleared and appended in place, never
     * reassigned.
     */
    private List<ShippersList> shippersLists = new ArrayList<>();

    /**
     * Row count of the most recent page, read by onLoad; it starts at 0 and is only set in
     * handleSuccess.
     */
    private int lastPageSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_book_note);
        // Registers this activity as the HandleSuccess receiver before any request is sent;
        // handleSuccess then switches on the endpoint name.
        setHandleSuccess(this);
        // Must run after setContentView so the annotated views exist; it also wires back and
        // confirm_tv clicks to onViewClicked.
        ButterKnife.bind(this);
        TextView title = findViewById(R.id.headerTitle);
        title.setText("添加托运单");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true); //设置是否加载下一页
        mRecyclerView.setLoadingListener(this);
        shipperOrderAdapter = new DispatchAddBookNoteAdapter(this, shippersLists);
        mRecyclerView.setAdapter(shipperOrderAdapter);

        // Starts the first load through the pull-to-refresh path, which calls onRefresh and so
        // fetches page 1.
        mRecyclerView.refresh(); // 自动下拉刷新

    }

    /**
     * Posts one page request sorted by id descending and filtered by the dispatchId extra; the
     * body is parsed as RetData<Page<ShippersList>> and arrives in handleSuccess as a Page.
     */
    private void getData() {
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<ShippersList>>>() {
        }, false);

        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(page));
        params.put("ob", "id desc");
        params.put("dispatchId", getIntent().getStringExtra("dispatchId"));
        request.postAsyn("getBookingNoteOrder", params);
    }

    /**
     * Runs after every successful page, stopping both the refresh and the load-more indicators
     * whichever one started the request.
     */
    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Compares the size of the last page returned against 9. For example, 5 rows on a page
        // turn load-more off.
        if (lastPageSize < 9) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
    }


    @OnClick({R.id.back, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv:


                // Builds a comma-prefixed id string: ticked ids 3 and 7 give ",3,7", the
                // startsWith test below treats "no leading comma" as nothing ticked, and
                // substring(1) turns it into "3,7".
                String shippersListsId = "";
                for (ShippersList list : shippersLists) {
                    if (list.isCheck()) {
                        shippersListsId += "," + list.getId();
                    }
                }
                if (shippersListsId == null || !shippersListsId.startsWith(",")) {
                    UIHelper.toastMessage(this, "未选择托运单");
                    return;
                }
                shippersListsId = shippersListsId.substring(1);
                Bundle bundle = new Bundle();
                // The dispatch context received by this screen is copied through unchanged next to
                // the chosen bookingNoteIds.
                bundle.putString("dispatchId", getIntent().getStringExtra("dispatchId"));
                bundle.putString("dataVersion", getIntent().getStringExtra("dataVersion"));
                bundle.putString("bookingNoteIds", shippersListsId);
                bundle.putString("loadReceAddress", getIntent().getStringExtra("loadReceAddress"));
                bundle.putSerializable("jobOrderDetailList", getIntent().getSerializableExtra("jobOrderDetailList"));
                // Launched for a result so that onActivityResult can close this screen once the
                // commit screen reports back.
                UIHelper.startActivityForResult(this, DispatchAddBookNoteCommitActivity.class, DispatchOrderDetailActivity.WORKDETAILACTIVITY_REQUEST, bundle);
                break;
        }
    }

    /**
     * 刷新事件
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    /**
     * 加载更多事件
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void handleSuccess(String url, Object data) {
        switch (url) {
            case "getBookingNoteOrder":
                Page bookingNoteOrderPage = (Page) data;
                // Page 1 replaces the rows and later pages append; after two pages of 10 rows the
                // list holds 20, and a pull-to-refresh cuts it back to page 1's rows.
                if (page == 1) {
                    shippersLists.clear();
                }
                shippersLists.addAll(bookingNoteOrderPage.getList());
                lastPageSize = bookingNoteOrderPage.getList().size();
                shipperOrderAdapter.notifyDataSetChanged();
                // The toast fires only when no rows are loaded at all, not when a later page comes
                // back empty.
                if (shippersLists.size() == 0) {
                    Toast.makeText(this, "未查询到数据", Toast.LENGTH_SHORT).show();
                }
                onLoad();
                break;
        }
    }

    /**
     * Recounts the ticked rows over every loaded row on each call, so two ticked rows show
     * "已添加托运单(2)".
     */
    public void updateBookNoteNum() {
        int num = 0;
        for (ShippersList shippersList : shippersLists) {
            if (shippersList.isCheck()) {
                num++;
            }
        }
        addedTv.setText("已添加托运单(" + num + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the commit screen returns WORKDETAILACTIVITY_REQUEST as its result code, the same
        // code is passed to this screen's caller and this screen closes as well.
        if (resultCode == DispatchOrderDetailActivity.WORKDETAILACTIVITY_REQUEST) {
            UIHelper.setResult(this, DispatchOrderDetailActivity.WORKDETAILACTIVITY_REQUEST, new Intent());
            finish();
        }
    }

}
