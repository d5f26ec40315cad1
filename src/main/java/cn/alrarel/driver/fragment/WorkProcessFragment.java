/*
 * Shows one stop of a work order as two switchable lists, its load and its unload dispatch notes,
 * each with a product summary, inside the work detail screen. newInstance stores the work item,
 * work detail, area and address in the arguments, and onCreate reads them back. onCreateView
 * builds both lists; each has a header with navigation, a full-address dialog, a weather page and
 * a summary list. refreshDataAndView then refills the shared lists from the detail map under the
 * key area-address and updates tabs, adapters and the host's confirm button. The host activity
 * must be a WorkDetailActivity, because the adapters and refreshConfirmState cast to it.
 */
package cn.alrarel.driver.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.carrier.bean.WorkDetail;
import cn.alrarel.carrier.bean.WorkDetailBookNote;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.utils.DrawableUtil;
import cn.alrarel.driver.adapter.DriverDispatchAdapter;
import cn.alrarel.driver.adapter.DriverSumProductAdapter;
import cn.alrarel.driver.adapter.DriverUnloadDispatchAdapter;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteCheckActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作中状态
 */
public class WorkProcessFragment extends Fragment implements View.OnClickListener {

    /**
     * Tab button for the load notes. initData shows it only when the stop has load data, and
     * setAdapterDispatch reads that visibility to decide which list to show.
     */
    @BindView(R.id.loading)
    TextView loading;
    /**
     * Tab button for the unload notes, shown only when the stop has unload data; it plays the same
     * role as loading for the second list.
     */
    @BindView(R.id.unloading)
    TextView unloading;
    @BindView(R.id.vehiclePosition)
    TextView vehiclePosition;
    @BindView(R.id.loading_ly)
    LinearLayout loadingLy;
    /**
     * List of load notes. Its header, built in onCreateView, holds the navigation, weather and
     * load summary views.
     */
    @BindView(R.id.recyclerView_dispatch)
    XRecyclerView recyclerViewDispatch;
    /**
     * List of unload notes, with its own header inflated from the same layout as the first list.
     */
    @BindView(R.id.recyclerView_dispatch2)
    XRecyclerView recyclerViewDispatch2;

    /**
     * Created once in onCreateView and kept afterwards, so a recreated view reuses the same
     * adapter over the same dispatchs list.
     */
    private DriverDispatchAdapter dispatchAdapter;
    private DriverUnloadDispatchAdapter unloadDispatchAdapter2;
    private WorkItem workItem;
    private WorkDetail workDetail;
    /**
     * area and address together form the detail map key, area + "-" + address. If either is null,
     * refreshDataAndView does nothing.
     */
    String area;
    String address;

    /**
     * Use this factory rather than the constructor: onCreate reads all four values from the
     * arguments bundle. WorkItem and WorkDetail must be Serializable to go into the bundle.
     */
    public static WorkProcessFragment newInstance(WorkItem workItem, WorkDetail workDetail,String area,String address) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("workItem", workItem);
        bundle.putSerializable("workDetail", workDetail);
        bundle.putString("area", area);
        bundle.putString("address", address);
        WorkProcessFragment workProcessFragment = new WorkProcessFragment();
        workProcessFragment.setArguments(bundle);
        return workProcessFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts back to the types that newInstance stored under the same keys.
        workItem = (WorkItem) getArguments().getSerializable("workItem");
        workDetail = (WorkDetail) getArguments().getSerializable("workDetail");
        area = getArguments().getString("area");
        address = getArguments().getString("address");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the annotated fields from this view, so this must run before any of
        // them, such as recyclerViewDispatch, is used below.
        View view = inflater.inflate(R.layout.item_work_processing, container, false);
        ButterKnife.bind(this, view); // 绑定控件
        // Header for the load list. It is inflated without a parent and handed to the list with
        // addHeaderView further down.
        View dispatchHeaderView = inflater.inflate(R.layout.activity_productlist_driver, null);
        TextView address = dispatchHeaderView.findViewById(R.id.address);
        address.setText(this.address);
        // Only the onRight callback acts: it offers a choice of two navigation apps and launches
        // the chosen one with this stop's address as the destination. onLeft is empty.
        new DrawableUtil(address, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable left) {

            }

            @Override
            public void onRight(View v, Drawable right) {
                String[] items = {"高德地图", "百度地图"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("选择导航方式");
                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items: 0 is the first entry and 1 the second;
                        // any other value does nothing.
                        switch (which) {
                            case 0:
                                // Launches only if this package is installed, otherwise it shows a
                                // toast. The intent is pinned to that package, so no other app
                                // handles the URI.
                                if (CommonUtil.isAvilible(getActivity(), "com.autonavi.minimap")) {
                                    Intent intentg = new Intent();
                                    intentg.setAction(Intent.ACTION_VIEW);
                                    // Uri.encode escapes the address for use as a query value, so
                                    // spaces and non-ASCII characters cannot break the URI; for
                                    // example, "A B" becomes "A%20B".
                                    intentg.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=demoapp&keyword=" + Uri.encode(WorkProcessFragment.this.address) + "&style=0"));
                                    intentg.setPackage("com.autonavi.minimap");
                                    getActivity().startActivity(intentg);
                                } else {
                                    Toast.makeText(getActivity(), "您手机上未安装高德地图", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 1:
                                if (CommonUtil.isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                                    Intent intentB = null;
                                    try {
                                        // Intent.getIntent parses an intent: URI string and takes
                                        // the scheme and package from the part after #Intent. A
                                        // malformed string throws URISyntaxException, which is
                                        // only printed.
                                        intentB = Intent
                                                .getIntent("intent://map/geocoder?coordtype=&zoom=&address=" + Uri.encode(WorkProcessFragment.this.address) + "&src=demoapp|demoapp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                    } catch (URISyntaxException e) {
                                        e.printStackTrace();
                                    }
                                    getActivity().startActivity(intentB);
                                } else {
                                    Toast.makeText(getActivity(), "您手机上未安装百度地图", Toast.LENGTH_LONG).show();
                                }
                                break;
                        }
                    }
                });
                // The positive button carries the cancel label and only dismisses the dialog.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        // Tapping the address text itself, as opposed to its right drawable, shows the whole
        // address in a dialog with a single confirm button.
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog =
                        new AlertDialog.Builder(getActivity()).create();
                TextView inflate = new TextView(getActivity());
                inflate.setText(WorkProcessFragment.this.address);
                dialog.setView(inflate);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    });
                dialog.show();
            }
        });
        ImageView weatherPic = dispatchHeaderView.findViewById(R.id.weatherBtn);
        weatherPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebViewActivity with a title extra and a fixed weather page URL.
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title",
                    "天气预报").putExtra("url",
                    "http://weather1.sina.cn/?vt=4"));
            }
        });
        // These header widgets are kept in fields because setAdapterDispatch attaches click
        // handlers to loadingTime later.
        loadingTime = (TextView) dispatchHeaderView.findViewById(R.id.loading_time);
        loadingTitle = (TextView) dispatchHeaderView.findViewById(R.id.loading_title);
        recyclerViewProduct = (RecyclerView) dispatchHeaderView.findViewById(R.id.recyclerView_product);
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh and load-more are turned off, so the content changes only through
        // refreshDataAndView.
        recyclerViewDispatch.setPullRefreshEnabled(false);
        recyclerViewDispatch.setLoadingMoreEnabled(false);
        recyclerViewDispatch.setLayoutManager(new LinearLayoutManager(getContext()));
        // The summary adapter holds sumProducts itself, so initData must clear and refill that
        // list in place rather than replace it.
        sumProductAdapter = new DriverSumProductAdapter((WorkDetailActivity) getContext(), sumProducts, workItem);
        recyclerViewProduct.setAdapter(sumProductAdapter);
        recyclerViewDispatch.addHeaderView(dispatchHeaderView);

        // Second header from the same layout. It is wired the same way, but for the unload list
        // and the unload summary in sumProducts2.
        View unloadHeaderView = inflater.inflate(R.layout.activity_productlist_driver, null);
        TextView address2 = unloadHeaderView.findViewById(R.id.address);
        address2.setText(this.address);
        new DrawableUtil(address2, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable left) {

            }

            @Override
            public void onRight(View v, Drawable right) {
                // Same navigation chooser as in the load header, again using the fragment's
                // address field.
                String[] items = {"高德地图", "百度地图"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("选择导航方式");
                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if (CommonUtil.isAvilible(getActivity(), "com.autonavi.minimap")) {
                                    Intent intentg = new Intent();
                                    intentg.setAction(Intent.ACTION_VIEW);
                                    intentg.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=demoapp&keyword=" + Uri.encode(WorkProcessFragment.this.address) + "&style=0"));
                                    intentg.setPackage("com.autonavi.minimap");
                                    getActivity().startActivity(intentg);
                                } else {
                                    Toast.makeText(getActivity(), "您手机上未安装高德地图", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 1:
                                if (CommonUtil.isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                                    Intent intentB = null;
                                    try {
                                        intentB = Intent
                                                .getIntent("intent://map/geocoder?coordtype=&zoom=&address=" + Uri.encode(WorkProcessFragment.this.address) + "&src=demoapp|demoapp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                    } catch (URISyntaxException e) {
                                        e.printStackTrace();
                                    }
                                    getActivity().startActivity(intentB);
                                } else {
                                    Toast.makeText(getActivity(), "您手机上未安装百度地图", Toast.LENGTH_LONG).show();
                                }
                                break;
                        }
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        address2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog =
                        new AlertDialog.Builder(getActivity()).create();
                TextView inflate = new TextView(getActivity());
                inflate.setText(WorkProcessFragment.this.address);
                dialog.setView(inflate);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    });
                dialog.show();
            }
        });
        // Same weather page action as in the load header.
        ImageView weatherPic2 = unloadHeaderView.findViewById(R.id.weatherBtn);
        weatherPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title",
                    "天气预报").putExtra("url",
                    "http://weather1.sina.cn/?vt=4"));
            }
        });
        loadingTime2 = (TextView) unloadHeaderView.findViewById(R.id.loading_time);
        loadingTitle2 = (TextView) unloadHeaderView.findViewById(R.id.loading_title);
        recyclerViewProduct2 = (RecyclerView) unloadHeaderView.findViewById(R.id.recyclerView_product);
        recyclerViewProduct2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewDispatch2.setPullRefreshEnabled(false);
        recyclerViewDispatch2.setLoadingMoreEnabled(false);
        recyclerViewDispatch2.addHeaderView(unloadHeaderView);
        recyclerViewDispatch2.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bound to sumProducts2, which initData refills with the unload summary.
        sumProductAdapter2 = new DriverSumProductAdapter((WorkDetailActivity) getContext(), sumProducts2, workItem);
        recyclerViewProduct2.setAdapter(sumProductAdapter2);

        // The null checks keep the adapters from the first view creation. They hold dispatchs and
        // undispatchs by reference, so later refills reach them.
        if (dispatchAdapter == null) {
            dispatchAdapter = new DriverDispatchAdapter((WorkDetailActivity) getActivity(), dispatchs);
            dispatchAdapter.setCostBillCode(workItem.getCostBillCode());
        }

        if (unloadDispatchAdapter2 == null) {
            unloadDispatchAdapter2 = new DriverUnloadDispatchAdapter((WorkDetailActivity) getActivity(), undispatchs);
            unloadDispatchAdapter2.setCostBillCode(workItem.getCostBillCode());
        }
        // Fills the lists and sets the tab and list state now that the views and adapters exist.
        refreshDataAndView();
        return view;
    }

    /**
     * These four lists are shared with the adapters. They are only cleared and refilled, never
     * reassigned, so the adapters keep pointing at the current data.
     */
    private List<WorkDetailBookNote> dispatchs = new ArrayList<>();
    private List<WorkDetailBookNote> undispatchs = new ArrayList<>();
    List<SumProduct> sumProducts = new ArrayList<>();
    List<SumProduct> sumProducts2 = new ArrayList<>();

    /**
     * Rebuilds all four lists from the detail map entry under area + "-" + address; for example,
     * area "A" and address "B" give the key "A-B". A missing entry or a null part leaves that list
     * empty and hides the matching tab. The summary lists have no tab.
     */
    private void initData(String area ,String address) {
        // Clearing first means that a stop with less data than before leaves no stale rows behind.
        dispatchs.clear();
        undispatchs.clear();
        sumProducts.clear();
        sumProducts2.clear();
        if(workDetail.getDetailMap().get(area+"-"+address)!=null
                &&workDetail.getDetailMap().get(area+"-"+address).getLoad()!=null){
            dispatchs.addAll(workDetail.getDetailMap().get(area+"-"+address).getLoad());
            // The visibility set here is the signal setAdapterDispatch later uses to choose which
            // list to show.
            loading.setVisibility(View.VISIBLE);
        }else{
            loading.setVisibility(View.GONE);
        }
        if(workDetail.getDetailMap().get(area+"-"+address)!=null
                &&workDetail.getDetailMap().get(area+"-"+address).getUnload()!=null){
            undispatchs.addAll(workDetail.getDetailMap().get(area+"-"+address).getUnload());
            unloading.setVisibility(View.VISIBLE);
        }else{
            unloading.setVisibility(View.GONE);
        }

        //汇总商品信息
        if(workDetail.getDetailMap().get(area+"-"+address)!=null
                &&workDetail.getDetailMap().get(area+"-"+address).getLoadSumJobOrderDetailList()!=null){
            // The load summary feeds the product list in the load header. The unload summary below
            // feeds the one in the unload header.
            sumProducts.addAll(workDetail.getDetailMap().get(area+"-"+address).getLoadSumJobOrderDetailList());
        }
        if(workDetail.getDetailMap().get(area+"-"+address)!=null
                &&workDetail.getDetailMap().get(area+"-"+address).getUnloadSumJobOrderDetailList()!=null){
            sumProducts2.addAll(workDetail.getDetailMap().get(area+"-"+address).getUnloadSumJobOrderDetailList());
        }
    }

    /**
     * Widgets taken from the two header views in onCreateView; the 2 suffix marks those from the
     * unload header.
     */
    RecyclerView recyclerViewProduct2, recyclerViewProduct;
    TextView loadingTime, loadingTitle, loadingTime2, loadingTitle2, productName;
    private DriverSumProductAdapter sumProductAdapter, sumProductAdapter2;

    /**
     * Attaches each list's adapter the first time its tab is visible and otherwise only notifies
     * it, then chooses which list shows. Load wins: with both tabs visible, the load list shows
     * and is highlighted; with only unload visible, the unload list shows and its tab is
     * highlighted. With neither visible, list visibility stays as it was. The summary adapters are
     * notified every time.
     */
    private void setAdapterDispatch() {
        if (loading.getVisibility() == View.VISIBLE) {
            if (recyclerViewDispatch.getAdapter() == null) {
                recyclerViewDispatch.setAdapter(dispatchAdapter);
            } else {
                dispatchAdapter.notifyDataSetChanged();
            }
            recyclerViewDispatch.setVisibility(View.VISIBLE);
            recyclerViewDispatch2.setVisibility(View.INVISIBLE);
            loading.setBackgroundResource(R.mipmap.btn_loading_hover);
            unloading.setBackgroundResource(R.mipmap.btn_unloading);
            // While the work log has no shipping check value, tapping the load header's time view
            // opens ExecuteCheckActivity with the work id as dispatchId and checkType 2.
            if (workDetail.getWorkLog()==null||MyStringUtil.isEmpty(workDetail.getWorkLog().getShippingCheck())) {
                loadingTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dispatchId", workItem.getWorkId());
                        bundle.putInt("checkType", 2);
                        UIHelper.startActivity(getActivity(), ExecuteCheckActivity.class, bundle);
                    }
                });
            }
            refreshConfirmState();
        }else{
            // The load tab is hidden, but an adapter attached on an earlier refresh is still
            // notified, so it shows the now-empty list.
            if (recyclerViewDispatch.getAdapter() != null) {
                dispatchAdapter.notifyDataSetChanged();
            }
            refreshConfirmState();
        }
        if (unloading.getVisibility() == View.VISIBLE) {
            if (recyclerViewDispatch2.getAdapter() == null) {
                recyclerViewDispatch2.setAdapter(unloadDispatchAdapter2);
            } else {
                unloadDispatchAdapter2.notifyDataSetChanged();
            }
            // The load tab takes precedence, so when both tabs exist this keeps the load list in
            // front.
            if(loading.getVisibility() == View.VISIBLE){
                recyclerViewDispatch.setVisibility(View.VISIBLE);
                recyclerViewDispatch2.setVisibility(View.INVISIBLE);
            }else{
                recyclerViewDispatch.setVisibility(View.INVISIBLE);
                recyclerViewDispatch2.setVisibility(View.VISIBLE);
                loading.setBackgroundResource(R.mipmap.btn_loading);
                unloading.setBackgroundResource(R.mipmap.btn_unloading_hover);
            }
            // Same shipping check condition and extras as for the load header, attached to the
            // unload header's time view.
            if (workDetail.getWorkLog()==null||MyStringUtil.isEmpty(workDetail.getWorkLog().getShippingCheck())) {
                loadingTime2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dispatchId", workItem.getWorkId());
                        bundle.putInt("checkType", 2);
                        UIHelper.startActivity(getActivity(), ExecuteCheckActivity.class, bundle);
                    }
                });
            }
        } else if (recyclerViewDispatch2.getAdapter() != null) {
            unloadDispatchAdapter2.notifyDataSetChanged();
        }
        /*  刷新汇总的数据信息  */
        sumProductAdapter.notifyDataSetChanged();
        sumProductAdapter2.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.loading, R.id.unloading})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading:
                loading.setBackgroundResource(R.mipmap.btn_loading_hover);
                unloading.setBackgroundResource(R.mipmap.btn_unloading);
                recyclerViewDispatch.setVisibility(View.VISIBLE);
                recyclerViewDispatch2.setVisibility(View.INVISIBLE);
                refreshConfirmState();
                break;
            case R.id.unloading:
                loading.setBackgroundResource(R.mipmap.btn_loading);
                unloading.setBackgroundResource(R.mipmap.btn_unloading_hover);
                recyclerViewDispatch.setVisibility(View.INVISIBLE);
                recyclerViewDispatch2.setVisibility(View.VISIBLE);
                refreshConfirmState();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only replaces the stored detail. Call refreshDataAndView afterwards to show the new data.
     */
    public void setWorkDetail(WorkDetail workDetail) {
        this.workDetail = workDetail;
    }

    /**
     * Reloads data and view. It needs both area and address, and the views bound in onCreateView,
     * because initData sets tab visibility.
     */
    public void refreshDataAndView() {
        if(area!=null&&address!=null){
            initData(area,address);
            setAdapterDispatch();
        }
    }

    /**
     * 切换活动按钮状态
     */
    public void refreshConfirmState() {
        // Only order status "4" changes the host's button, to the return confirmation label. Any
        // other status, or no work item, leaves the button unchanged.
        if (workItem == null) {
            return;
        }
        //待回场
        if ("4".equals(workItem.getOrderStatus())) {
            ((WorkDetailActivity) getActivity()).updateConfirmState("确认回场");
        }
    }
}
