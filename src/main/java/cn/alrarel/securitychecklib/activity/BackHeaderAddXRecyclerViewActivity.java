/*
 * Abstract base screen with a titled header, a back button, an add button and a paged
 * XRecyclerView list. Subclasses supply the title, the adapter and getData, and this class calls
 * getData with the page number on pull-to-refresh and on load-more. onCreate binds the header
 * views and sets the title. It then gives the list a vertical LinearLayoutManager, makes this
 * class its loading listener and installs the subclass adapter. The page counter lives in the base
 * class; it is reset on refresh and advanced on load-more before each fetch.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class BackHeaderAddXRecyclerViewActivity extends BaseXRecyclerViewActivity implements XRecyclerView.LoadingListener {

    /**
     * Kept from onCreate so that onDestroy can release the bindings; it stays null if onCreate
     * never reached the bind call.
     */
    Unbinder mUnbinder;
    @BindView(R.id.topSearchLlyt)
    protected LinearLayout topSearchLlyt;
    @BindView(R.id.rightSearchLlyt)
    protected LinearLayout rightSearchLlyt;
    @BindView(R.id.drawer)
    protected DrawerLayout drawer;
    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header_add_xrecycleview);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set and headerTitle is used on the next line.
        mUnbinder = ButterKnife.bind(this);
        // setHeaderText is called during onCreate, so its result must not depend on state a
        // subclass sets up after calling super.onCreate.
        headerTitle.setText(setHeaderText());
        // xRecyclerView is inherited from the base class and is looked up by hand rather than
        // through the bindings.
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);
        // getRecyclerAdapter is called once here, and its result is handed to the base class's
        // setRecyclerAdapter.
        setRecyclerAdapter(getRecyclerAdapter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.addIv)
    public void addIv() {
        startActivity(new Intent(this, HazardsSnapshotActivity.class));
    }

    @Override
    public void onRefresh() {
        // Refresh starts over: the page number is reset before getData runs, so a pull after
        // several load-mores asks for the first page again.
        resetPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the fetch, so each load-more asks for the page after the
        // last one requested.
        addPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void requestComplete() {
        super.requestComplete();
    }

    /**
     * Lets callers start the list's refresh from code instead of by a pull gesture.
     */
    public void refreshRecyclerView() {
        xRecyclerView.refresh();
    }

    @Override
    public abstract void getData(int pageNumber);

    /**
     * Called once, from onCreate, to get the adapter installed on the list.
     */
    protected abstract BaseRecyclerAdapter getRecyclerAdapter();

    /**
     * Its result becomes the header title in onCreate.
     */
    public abstract String setHeaderText();

}
