/*
 * Shows, for one area-address entry of a WorkDetail, two stacked lists: loading notes and
 * unloading notes. Each list has its own header with an address, a time and a product summary
 * list. The arguments packed by newInstance are read in onCreate. onCreateView builds both headers
 * and adapters, then calls refreshDataAndView, which runs initData and then setAdapterDispatch.
 * initData clears and refills the lists handed to the adapters and sets which tabs are visible;
 * setAdapterDispatch reads that visibility to attach or notify adapters and pick the list shown,
 * and onClick later swaps the shown list.
 */
package cn.alrarel.carrier.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.adapter.DispatchAdapter2;
import cn.alrarel.carrier.adapter.UnloadDispatchAdapter2;
import cn.alrarel.carrier.adapter.work.SumProductAdapter;
import cn.alrarel.carrier.bean.Dispatch;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.carrier.bean.WorkDetail;
import cn.alrarel.carrier.bean.WorkDetailBookNote;
import cn.alrarel.carrier.bean.WorkDetailFragemntVo;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkProcessFragment extends Fragment implements View.OnClickListener {
    /**
     * The loading and unloading tabs double as flags: initData makes each VISIBLE only when the
     * entry has that kind of note list, and setAdapterDispatch reads the flag back.
     */
    @BindView(R.id.loading)
    TextView loading;
    @BindView(R.id.unloading)
    TextView unloading;
    @BindView(R.id.vehiclePosition)
    TextView vehiclePosition;
    @BindView(R.id.loading_ly)
    LinearLayout loadingLy;
    /**
     * The two lists occupy the same area: recyclerViewDispatch holds loading notes under
     * headerView2, recyclerViewDispatch2 holds unloading notes under headerView. The code switches
     * them between VISIBLE and INVISIBLE.
     */
    @BindView(R.id.recyclerView_dispatch)
    XRecyclerView recyclerViewDispatch;
    @BindView(R.id.recyclerView_dispatch2)
    XRecyclerView recyclerViewDispatch2;
    private WorkDetail workDetail;
    private WorkItem workItem;
    /**
     * These three views belong to the loading list's header; the fields ending in 2 belong to the
     * unloading list's header.
     */
    TextView loadingTitle;
    TextView loadingTime;
    RecyclerView recyclerViewProduct;

    TextView loadingTitle2;
    TextView loadingTime2;
    RecyclerView recyclerViewProduct2;
    RelativeLayout productList;
    //货物路由
    TextView addr;
    TextView addr2;
    private DispatchAdapter2 dispatchAdapter;
    private UnloadDispatchAdapter2 unloadDispatchAdapter2;
    private SumProductAdapter sumProductAdapter;
    private SumProductAdapter sumProductAdapter2;
    List<SumProduct> upSumProductList = new ArrayList<>();
    List<SumProduct> downSumProductList = new ArrayList<>();
    String upLastDate = null;
    String downLastDate = null;
    TextView productName;
    List<Dispatch> upDispatchList = new ArrayList<>();
    List<Dispatch> downDispatchList = new ArrayList<>();
    List<SumProduct> sumProducts = new ArrayList<>();
    List<SumProduct> sumProducts2 = new ArrayList<>();

    /**
     * The keys used here must match those read in onCreate. area and address together select the
     * entry in the WorkDetail's detail map.
     */
    public static WorkProcessFragment newInstance(WorkItem workItem, WorkDetail workDetail, String area, String address) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("workItem", workItem);
        bundle.putSerializable("workDetail", workDetail);
        bundle.putString("area", area);
        bundle.putString("address", address);
        WorkProcessFragment fragment = new WorkProcessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        workItem = (WorkItem) getArguments().getSerializable("workItem");
        workDetail = (WorkDetail) getArguments().getSerializable("workDetail");
        area = getArguments().getString("area");
        address = getArguments().getString("address");
    }

    /**
     * If either value is null, refreshDataAndView does nothing: the lists stay empty and the tabs
     * keep the visibility the layout gives them.
     */
    String area;
    String address;

    /**
     * Only replaces the reference; the screen changes after refreshDataAndView is called again.
     */
    public void setWorkDetail(WorkDetail workDetail) {
        this.workDetail = workDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_work_processing, container, false);

        // Binding must come before any use of loading, unloading or the two XRecyclerView fields
        // below.
        ButterKnife.bind(this, view);
        // Each list gets its own inflated copy of the same header layout, so the same ids resolve
        // to separate views in each copy; the null parent leaves attachment to addHeaderView.
        View headerView2 = inflater.inflate(R.layout.activity_productlist, null);
        //货物路由
        addr = (TextView) headerView2.findViewById(R.id.address);

        ImageView weatherBtn = (ImageView) headerView2.findViewById(R.id.weatherBtn);
        weatherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", "天气预报")
                        .putExtra("url", "http://weather1.sina.cn/?vt=4"));
            }
        });

        loadingTime = (TextView) headerView2.findViewById(R.id.loading_time);
        loadingTitle = (TextView) headerView2.findViewById(R.id.loading_title);
        recyclerViewProduct = (RecyclerView) headerView2.findViewById(R.id.recyclerView_product);
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh and load-more are turned off, so the list only shows what initData
        // supplies.
        recyclerViewDispatch.setPullRefreshEnabled(false);
        recyclerViewDispatch.setLoadingMoreEnabled(false);
        recyclerViewDispatch.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast requires the host to be a DispatchOrderDetailActivity; any other host fails
        // with ClassCastException.
        sumProductAdapter = new SumProductAdapter((DispatchOrderDetailActivity) getContext(), sumProducts, workItem);
        recyclerViewProduct.setAdapter(sumProductAdapter);
        recyclerViewDispatch.addHeaderView(headerView2);

        View headerView = inflater.inflate(R.layout.activity_productlist, null);

        //货物路由
        addr2 = (TextView) headerView.findViewById(R.id.address);

        ImageView weatherBtn2 = (ImageView) headerView.findViewById(R.id.weatherBtn);
        weatherBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", "天气预报")
                        .putExtra("url", "http://weather1.sina.cn/?vt=4"));
            }
        });
        loadingTime2 = (TextView) headerView.findViewById(R.id.loading_time);
        loadingTitle2 = (TextView) headerView.findViewById(R.id.loading_title);
        recyclerViewProduct2 = (RecyclerView) headerView.findViewById(R.id.recyclerView_product);
        recyclerViewProduct2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewDispatch2.setPullRefreshEnabled(false);
        recyclerViewDispatch2.setLoadingMoreEnabled(false);
        recyclerViewDispatch2.addHeaderView(headerView);
        recyclerViewDispatch2.setLayoutManager(new LinearLayoutManager(getContext()));
        sumProductAdapter2 = new SumProductAdapter((DispatchOrderDetailActivity) getContext(), sumProducts2, workItem);
        recyclerViewProduct2.setAdapter(sumProductAdapter2);
        // If the fragment's view is created again, the existing adapters are kept and only
        // reattached by setAdapterDispatch.
        if (dispatchAdapter == null) {
            dispatchAdapter = new DispatchAdapter2((DispatchOrderDetailActivity) getActivity(), dispatchs);
            dispatchAdapter.setCostBillCode(workItem.getCostBillCode());
        }
        if (unloadDispatchAdapter2 == null) {
            unloadDispatchAdapter2 = new UnloadDispatchAdapter2((DispatchOrderDetailActivity) getActivity(), undispatchs);
            unloadDispatchAdapter2.setCostBillCode(workItem.getCostBillCode());
        }

        // Runs last because initData writes to addr, addr2 and the tabs, and setAdapterDispatch
        // attaches the adapters built above.
        refreshDataAndView();
        return view;
    }

    /**
     * These lists, along with sumProducts and sumProducts2, are passed to the adapters. They are
     * refilled in place by initData rather than reassigned.
     */
    private List<WorkDetailBookNote> dispatchs = new ArrayList<>();
    private List<WorkDetailBookNote> undispatchs = new ArrayList<>();

    /**
     * Clears all four lists first, so a repeated refresh does not duplicate rows. For area "A" and
     * address "12", the lookup key is "A-12". If there is no entry, every list stays empty, both
     * tabs become GONE, and addr and addr2 keep their earlier text.
     */
    private void initData(String area, String address) {
        dispatchs.clear();
        undispatchs.clear();
        sumProducts.clear();
        sumProducts2.clear();
        // detail entries are keyed by "area-address"
        WorkDetailFragemntVo workDetailFragemntVo = workDetail.getDetailMap().get(area + "-" + address);
        if (workDetailFragemntVo != null) {
            addr.setText(MyStringUtil.isEmptyToStr(workDetailFragemntVo.getAddress()));
            addr2.setText(MyStringUtil.isEmptyToStr(workDetailFragemntVo.getAddress()));
            // Tapping either address opens a dialog that shows the same text, with one button that
            // dismisses it.
            addr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    TextView textView = new TextView(getActivity());
                    textView.setText(((TextView) view).getText());
                    alertDialog.setView(textView);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            });
            addr2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    TextView textView = new TextView(getActivity());
                    textView.setText(((TextView) view).getText());
                    alertDialog.setView(textView);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            });
        }


        // A non-null load list makes the tab visible even if that list is empty; a null list hides
        // it.
        if (workDetailFragemntVo != null && workDetailFragemntVo.getLoad() != null) {
            dispatchs.addAll(workDetailFragemntVo.getLoad());
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }


        if (workDetailFragemntVo != null && workDetailFragemntVo.getUnload() != null) {
            undispatchs.addAll(workDetailFragemntVo.getUnload());
            unloading.setVisibility(View.VISIBLE);
        } else {
            unloading.setVisibility(View.GONE);
        }

        // Product summaries fill the header lists only and have no effect on tab visibility.
        if (workDetailFragemntVo != null && workDetailFragemntVo.getLoadSumJobOrderDetailList() != null) {
            sumProducts.addAll(workDetailFragemntVo.getLoadSumJobOrderDetailList());
        }

        if (workDetailFragemntVo != null && workDetailFragemntVo.getUnloadSumJobOrderDetailList() != null) {
            sumProducts2.addAll(workDetailFragemntVo.getUnloadSumJobOrderDetailList());
        }

    }

    /**
     * Picks the list to show from the tab flags. Loading only: the loading list is shown and
     * highlighted. Unloading only: the unloading list is shown and highlighted. Both: loading
     * takes the front. Neither: the recyclers' visibility is left as it was. The adapter is
     * attached on the first pass and only notified on later passes.
     */
    private void setAdapterDispatch() {
        if (loading.getVisibility() == View.VISIBLE) {//上货
            if (recyclerViewDispatch.getAdapter() == null) {
                recyclerViewDispatch.setAdapter(dispatchAdapter);
            } else {
                dispatchAdapter.notifyDataSetChanged();
            }
            recyclerViewDispatch.setVisibility(View.VISIBLE);
            recyclerViewDispatch2.setVisibility(View.INVISIBLE);
            loading.setBackgroundResource(R.mipmap.btn_loading_hover);
            unloading.setBackgroundResource(R.mipmap.btn_unloading);
            // The loading header shows the entry's lastLoadDate, and the unloading header (below)
            // shows its lastDate.
            loadingTime.setText(workDetail.getDetailMap().get(area + "-" + address).getLastLoadDate());
        } else if (recyclerViewDispatch.getAdapter() != null) {
            dispatchAdapter.notifyDataSetChanged();
        }
        if (unloading.getVisibility() == View.VISIBLE) {
            if (recyclerViewDispatch2.getAdapter() == null) {
                recyclerViewDispatch2.setAdapter(unloadDispatchAdapter2);
            } else {
                unloadDispatchAdapter2.notifyDataSetChanged();
            }
            // When both tabs are visible, this keeps the loading list in front as set above.
            if (loading.getVisibility() == View.VISIBLE) {
                recyclerViewDispatch.setVisibility(View.VISIBLE);
                recyclerViewDispatch2.setVisibility(View.INVISIBLE);
            } else {
                recyclerViewDispatch.setVisibility(View.INVISIBLE);
                recyclerViewDispatch2.setVisibility(View.VISIBLE);
                loading.setBackgroundResource(R.mipmap.btn_loading);
                unloading.setBackgroundResource(R.mipmap.btn_unloading_hover);
            }
            loadingTime2.setText(workDetail.getDetailMap().get(area + "-" + address).getLastDate());
        } else if (recyclerViewDispatch2.getAdapter() != null) {
            unloadDispatchAdapter2.notifyDataSetChanged();
        }
        // The summary lists were refilled by initData whichever tabs are visible, so both adapters
        // are always notified.
        sumProductAdapter.notifyDataSetChanged();
        sumProductAdapter2.notifyDataSetChanged();
    }


    /**
     * Only swaps the highlight, the visible list and the selected header's time. It does not
     * reload data. Each call looks up the entry by the same area-address key that initData uses.
     */
    @OnClick({R.id.loading, R.id.unloading})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading:
                loading.setBackgroundResource(R.mipmap.btn_loading_hover);
                unloading.setBackgroundResource(R.mipmap.btn_unloading);
                recyclerViewDispatch.setVisibility(View.VISIBLE);
                recyclerViewDispatch2.setVisibility(View.INVISIBLE);

                loadingTime.setText(workDetail.getDetailMap().get(area + "-" + address).getLastLoadDate());

                break;
            case R.id.unloading:
                loading.setBackgroundResource(R.mipmap.btn_loading);
                unloading.setBackgroundResource(R.mipmap.btn_unloading_hover);
                recyclerViewDispatch.setVisibility(View.INVISIBLE);
                recyclerViewDispatch2.setVisibility(View.VISIBLE);

                loadingTime2.setText(workDetail.getDetailMap().get(area + "-" + address).getLastDate());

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
     * Public entry for redrawing, for example after setWorkDetail. It must run only after
     * onCreateView, because initData writes to the bound views and header views.
     */
    public void refreshDataAndView() {
        if (area != null && address != null) {
            initData(area, address);
            setAdapterDispatch();
        }
    }
}
