/*
 * Shows a carrier list in an XRecyclerView and hands the chosen carrier back to the screen that
 * launched it. onCreate binds the views, installs a CarrierListAdapter over an empty list and
 * starts a refresh. The refresh reaches onRefresh and then getData(0), which passes an empty list
 * to addData. setIntent returns carrierId and carrierName with result code 10004 and closes the
 * screen.
 */
package cn.alrarel.carrier.common;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.carrier.adapter.CarrierListAdapter;
import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class CarrierListActivity extends BaseXRecyclerViewActivity implements HandleSuccess, XRecyclerView.LoadingListener {
    public static CarrierListActivity class_this;

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    Unbinder mUnbinder;

    String json = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_carrier);
        class_this = this;
        // This binding must come before the next line, because headerTitle stays null until
        // ButterKnife fills it.
        mUnbinder = ButterKnife.bind(this);
        headerTitle.setText(setHeaderText());
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        LinearLayoutManager mlinearLayoutmanager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(mlinearLayoutmanager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);
        CarrierListAdapter carrierListAdapter = new CarrierListAdapter(this, new ArrayList<>());

        setRecyclerAdapter(carrierListAdapter);
        // Starts a refresh through the XRecyclerView, which calls back into this activity because
        // it is the loading listener set above.
        xRecyclerView.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) mUnbinder.unbind();
        // Clears the static handle only if it still points to this instance, so destroying an
        // older instance does not wipe the handle of a newer one.
        if (class_this == this) class_this = null;
    }

    /**
     * Overloads Activity.setIntent with a different signature. It adds the two extras to the
     * launching intent, returns that intent with result code 10004 and finishes.
     */
    public void setIntent(String carrierId, String carrierName) {
        setResult(10004,
                getIntent()
                        .putExtra("carrierId", carrierId)
                        .putExtra("carrierName", carrierName));
        finish();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh() {
        getData(0);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getData(int page) {
        addData(new ArrayList<>());

    }

    @Override
    public void handleSuccess(String tag, Object object) {

    }

    public String setHeaderText() {
        return "承运人";
    }
}
