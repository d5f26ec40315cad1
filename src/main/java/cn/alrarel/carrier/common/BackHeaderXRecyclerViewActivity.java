/*
 * Base screen for a paged list under a header with a back button. onCreate binds the views and
 * puts the subclass's setHeaderText() in the header. It then wires the XRecyclerView to this class
 * as its loading listener, installs the subclass's adapter and starts a refresh. Pull-to-refresh
 * resets the page number and load-more advances it; both then pass the current page to the
 * subclass's getData. When a request completes, the error layout becomes the list's empty view.
 */
package cn.alrarel.carrier.common;

import android.os.Bundle;
import android.widget.RelativeLayout;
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

public abstract class BackHeaderXRecyclerViewActivity extends BaseXRecyclerViewActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.error)
    RelativeLayout error;
    Unbinder mUnbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_header_xrecycleview);
        // Binding has to happen before headerTitle is used on the next line, because the bound
        // fields stay null until then.
        mUnbinder = ButterKnife.bind(this);
        headerTitle.setText(setHeaderText());

        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);

        setRecyclerAdapter(getRecyclerAdapter());
        // The loading listener is already set at this point, so the refresh runs onRefresh and
        // loads the first page through getData.
        xRecyclerView.refresh();
    }

    private void setEmptyView(){
        xRecyclerView.setEmptyView(error);
    }

    protected abstract BaseRecyclerAdapter getRecyclerAdapter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is set only once onCreate reaches the bind call, so it can still be null here.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    public abstract String setHeaderText();

    @Override
    public void onRefresh() {
        // The page counter is reset before fetching, so a refresh after several load-mores starts
        // again from the first page.
        resetPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the fetch, so getData receives the next page rather than
        // the one already shown.
        addPageNumber();
        getData(getPageNumber());
    }

    @Override
    public abstract void getData(int pageNumber);

    @Override
    public void requestComplete() {
        super.requestComplete();
        // The error layout is attached after each completed request, so an empty adapter shows it
        // in place of the list.
        setEmptyView();
    }

    public void refreshRecyclerView() {
        xRecyclerView.refresh();
    }
}
