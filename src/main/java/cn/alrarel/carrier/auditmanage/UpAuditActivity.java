/*
 * Lists work items for audit under three status tabs, with paging through an XRecyclerView that
 * supports pull-to-refresh and load-more. onRefresh and onLoadMore set the page and call getData,
 * which posts "getWorkList". The reply comes back through handleSuccess, which is registered in
 * onCreate. handleSuccess fills the list shared with UpAuditAdapter and calls onLoad to stop the
 * indicators and redraw. The Intent's type picks the title, the adapter mode, the request type and
 * the sort order. onResume refreshes, so the list reloads each time the screen returns.
 */
package cn.alrarel.carrier.auditmanage;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import cn.alrarel.carrier.adapter.UpAuditAdapter;
import cn.alrarel.carrier.bean.TabBean;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpAuditActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.head_tab)
    TabLayout head_tab;

    XRecyclerView mRecyclerView;
    UpAuditAdapter adapter;
    /**
     * Tab definitions. Each tab's id (0, 1 or 2) becomes status when it is tapped.
     */
    List<TabBean> itemList = new ArrayList<>();
    /**
     * The same list instance is given to the adapter. Changes here show on screen only after
     * notifyDataSetChanged in onLoad.
     */
    List<WorkItem> list = new ArrayList<>();
    /**
     * One-based page number. onRefresh resets it to 1, and a value of 1 tells handleSuccess to
     * replace rather than append.
     */
    private int page = 1;
    /**
     * Starts at 0 to match the first tab, the only one created with its selected flag set to true.
     */
    int status = 0;
    int type = 1;//1=上报审核  其他=取消审核

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_up_audit);
        ButterKnife.bind(this);
        // itemList must be filled before head_tab.addView reads it below.
        setData();
        // Must be registered before any request goes out, so that results reach handleSuccess.
        setHandleSuccess(this);
        // type is read before the adapter is built, so the adapter gets the Intent's value rather
        // than the default.
        type = getIntent().getIntExtra("type", 1);
        headerTitle.setText(type == 1 ? "上报审核" : "取消审核");
        head_tab.addView(itemList, 14, -14302839, -7302247, -14302839);
        head_tab.setOnClick(new TabLayout.OnClick() {
            @Override
            public void onClick(TabBean bean) {
                status = bean.getId();
                // A tapped tab changes status and asks the list to refresh, so onRefresh reloads
                // from page 1 with the new filter. mRecyclerView is assigned later in onCreate,
                // but tabs can only be tapped after that.
                mRecyclerView.refresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        adapter = new UpAuditAdapter(list, this, type);
        mRecyclerView.setAdapter(adapter);
    }

    void setData() {
        itemList.add(new TabBean("待审核", null, 0, true, false));
        itemList.add(new TabBean("审核通过", null, 1, false, false));
        itemList.add(new TabBean("审核退回", null, 2, false, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRecyclerView.refresh();
    }

    @Override
    public void handleSuccess(String action, Object retDataOri) {
        switch (action) {
            case "getWorkList":
                // The field page is tested here. From the next line onward, page inside this case
                // refers to the local response object, which hides the field.
                if (page == 1) {
                    list.clear();
                }
                Page<WorkItem> page = (Page<WorkItem>) retDataOri;
                // A null response or a null item list adds nothing, but onLoad still runs and ends
                // the loading state.
                if (page != null && page.getList() != null) {
                    list.addAll(page.getList());
                }
                // The toast depends on the total list. A load-more that returns nothing after
                // earlier pages does not trigger it.
                if (list.size() == 0) {
                    UIHelper.toastMessage(this,"未查询到数据");
                }
                onLoad();
                break;
        }
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // Values are turned into strings by concatenation. For example, page 3 with status 1 sends
        // pageNumber "3" and approveStatus "1".
        params.put("pageNumber", "" + page);
        params.put("pageSize", "8");
        params.put("type", "" + type);
        params.put("approveStatus", "" + status);
        // The sort key follows type: "w.id desc" when type is 1, otherwise "w.cancelTime desc".
        params.put("ob", type == 1 ? "w.id desc" : "w.cancelTime desc");
        // The TypeReference tells HttpRequest how to parse the reply into RetData<Page<WorkItem>>.
        // The action "getWorkList" is the key handleSuccess switches on.
        new HttpRequest(this, new TypeReference<RetData<Page<WorkItem>>>() {
        }).postAsyn("getWorkList", params);
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request. handleSuccess then appends, because page is no
        // longer 1.
        page++;
        getData();
    }

    private void onLoad() {
        // Both indicators are stopped whatever started the load, so one call ends either a refresh
        // or a load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }


    /**
     * Shows the given bitmap in a centred dialog using the MyDialog style, stretched to the full
     * window width with its height fitted to the content.
     */
    public void showDialog(Bitmap bitmap) {
        final Dialog dlg = new Dialog(this, R.style.MyDialog);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.item_dialog, null);
        ImageView iv = layout.findViewById(R.id.iv);
        iv.setImageBitmap(bitmap);

        dlg.setContentView(layout);
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed layout params take effect only once they are written back to the window,
        // which happens before show.
        dlg.getWindow().setAttributes(lp);

        dlg.show();
    }
}
