/*
 * Shows a finished work order: a product list with an inflated header (work code, mileage,
 * animated smile icon and message, dispatch code trigger) and an inflated footer. onCreate reads
 * the WorkItem argument, and onCreateView binds the views and builds both adapters.
 * onActivityCreated then makes this fragment the activity's success handler and posts
 * "getFinishWorkDetail". handleSuccess fills the header, the product list and the dispatch list
 * from the reply. sumProducts and dispatchIds are shared with their adapters and are refilled in
 * place. The host must be a WorkDetailActivity, since getActivity() is cast to it.
 */
package cn.alrarel.driver.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.FinishWorkDetail;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.driver.adapter.DriverWorkCompleteAdapter;
import cn.alrarel.driver.work.UploadKmActivity;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单完成，需要展示产品、里程和规定等等内容
 */
public class WorkCompleteFragment extends RequestFragment implements HandleSuccess {
    /**
     * This same list object is handed to DriverWorkCompleteAdapter, so it is cleared and refilled,
     * never replaced, or the adapter would keep the old list.
     */
    private List<SumProduct> sumProducts = new ArrayList<>();
    private DriverWorkCompleteAdapter workCompleteAdapter;
    private WorkItem workItem;
    private ImageView smile;
    private TextView dispatchId;
    private TextView mileage_num;
    private TextView speed_times;
    private TextView over_times;
    private TextView fatigue_driving;
    private TextView gps;
    /**
     * This is the backing list of the ArrayAdapter shown in the dispatch popup, and it follows the
     * same in-place refill rule.
     */
    private List<String> dispatchIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView smileText;
    private FrameLayout dispatch_dialog;
    @BindView(R.id.recyclerView_product)
    XRecyclerView recyclerViewProduct;
    @BindView(R.id.alermLyt)
    LinearLayout alermLyt;
    @BindView(R.id.upload_km_ll)
    LinearLayout upload_km_ll;
    @BindView(R.id.unloading)
    TextView unloading;

    /**
     * The WorkItem travels as a serializable argument so that it survives fragment recreation;
     * onCreate reads it back under the same "workItem" key.
     */
    public static WorkCompleteFragment newInstance(WorkItem workItem) {
        Bundle args = new Bundle();
        args.putSerializable("workItem", workItem);
        WorkCompleteFragment fragment = new WorkCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is set before initDataProduct posts through the same activity, so this
        // fragment handles the reply.
        getRequestActivity().setHandleSuccess(this);
        initDataProduct();
        // The upload entry opens UploadKmActivity with the cost bill code, so it is hidden when
        // the work item has none.
        if (MyStringUtil.isEmpty(workItem.getCostBillCode())){
            UIHelper.hideViews(upload_km_ll);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was not built through newInstance, getArguments() is null and this line
        // throws.
        workItem = (WorkItem) getArguments().getSerializable("workItem");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.driver_item_work_complete, container, false);
        ButterKnife.bind(this, view);
        // This runs after ButterKnife.bind, because addView attaches the header and footer to
        // recyclerViewProduct and must find it bound.
        addView();
        setAdapterSumProduct();
        setAdapterPop();
        upload_km_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("costBillCode", workItem.getCostBillCode());
                UIHelper.startActivity(getActivity(), UploadKmActivity.class, data);
            }
        });

        return view;
    }

    /**
     * 添加头部和其余组件
     */
    private void addView() {
        // The header and footer are inflated without a parent and then handed to XRecyclerView as
        // its header and footer views.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View heard = layoutInflater.inflate(R.layout.item_work_complete_heard, null);//头部
        View bottom = layoutInflater.inflate(R.layout.item_work_complete_bottom, null);//底部

        smile = heard.findViewById(R.id.smile);
        smileText = heard.findViewById(R.id.smile_text);
        // Both animations start during view creation, as soon as the header views are found.
        setAnimation();
        setTranslate();
        dispatchId = heard.findViewById(R.id.dispatchId);
        mileage_num = heard.findViewById(R.id.mileage_num);
        speed_times = bottom.findViewById(R.id.speed_times);
        over_times = bottom.findViewById(R.id.over_times);
        fatigue_driving = bottom.findViewById(R.id.fatigue_driving);
        gps = bottom.findViewById(R.id.gps);
        dispatch_dialog = heard.findViewById(R.id.dispatch_dialog);
        recyclerViewProduct.addHeaderView(heard);
        recyclerViewProduct.setFootView(bottom);
    }

    /**
     * 设置适配器，用于展示汇总的产品信息
     */
    private void setAdapterSumProduct() {
        // The list is filled once from a single reply, so pull-to-refresh and load-more are
        // switched off.
        recyclerViewProduct.setPullRefreshEnabled(false);
        recyclerViewProduct.setLoadingMoreEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewProduct.setLayoutManager(manager);
        // This cast throws ClassCastException unless the fragment sits in a WorkDetailActivity.
        workCompleteAdapter = new DriverWorkCompleteAdapter((WorkDetailActivity) getActivity(), sumProducts);
        recyclerViewProduct.setAdapter(workCompleteAdapter);
    }

    private void setAdapterPop() {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bubble_layout_dispatch, null);
        ListView listView = bubbleLayout.findViewById(R.id.recyclerView_dispatchId);
        // showPop puts this adapter over dispatchIds into a newly inflated bubble every time it
        // opens.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dispatchIds);
        listView.setAdapter(adapter);

    }

    public void initDataProduct() {
        Map<String, String> paramMap = new HashMap<>();
        // The reply comes back to handleSuccess under the command "getFinishWorkDetail".
        paramMap.put("workType", workItem.getType());
        paramMap.put("workId", workItem.getWorkId());
        new HttpRequest(getRequestActivity(), new TypeReference<RetData<FinishWorkDetail>>() {
        }).postAsyn("getFinishWorkDetail", paramMap);

    }

    private void showPop(View anchor) {
        // The background is white at alpha 100 of 255. A non-null background set with
        // outside-touchable lets a tap outside close the popup.
        ColorDrawable colorDrawable = new ColorDrawable(Color.argb(100, 255, 255, 255));
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bubble_layout_dispatch, null);
        ((ListView) bubbleLayout.findViewById(R.id.recyclerView_dispatchId)).setAdapter(adapter);
        int[] mLocationOnScreen = new int[2];
        anchor.getLocationInWindow(mLocationOnScreen);
        // Example: with the anchor at window position (120, 300) and a height of 40, the arrow
        // sits at x 120 and the popup opens at x 0 with its top at y 340, just below the anchor.
        bubbleLayout.setArrowPosition(mLocationOnScreen[0]);
        PopupWindow bubblePopup = BubblePopupHelper.create(getActivity(), bubbleLayout);
        bubblePopup.setFocusable(true);
        bubblePopup.setOutsideTouchable(true);
        bubblePopup.setBackgroundDrawable(colorDrawable);
        bubblePopup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, mLocationOnScreen[1] + anchor.getHeight());
    }

    public void setAnimation() {
        // The view shrinks to half size about a pivot 1.8 widths to the left of itself. For a
        // width of 100 the pivot is at x -180, so the left edge ends at -90 and the right edge at
        // -40.
        ScaleAnimation two = new ScaleAnimation(
                1.00f, 0.50f, 1.00f, 0.50f, ScaleAnimation.RELATIVE_TO_SELF, -1.80f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.50f);
        two.setDuration(2000);
        // fillAfter keeps the shrunk, shifted end state after the 2000 ms run and does not snap
        // back.
        two.setFillAfter(true);
        smile.setAnimation(two);
        two.startNow();
    }

    public void setTranslate() {
        // The text moves right by 0.2 of its own width and up by 2.5 of its own height. For a
        // height of 20 pixels that is 50 pixels up over 2000 ms.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -2.5f);
        anim.setDuration(2000);
        anim.setFillAfter(true);
        smileText.startAnimation(anim);
        anim.startNow();
    }

    @Override
    public void handleSuccess(String command, Object data) {
        switch (command) {
            // These two commands belong to WorkDetailActivity, and this handler passes them on to
            // it.
            case "confirmDispatchOrderStatus11":
                ((WorkDetailActivity) getActivity()).setNeedRefreshDataAndView(true);
                ((WorkDetailActivity) getActivity()).initDataTransport();
                break;
            case "getWorkDetail":
                ((WorkDetailActivity) getActivity()).getWorkDetailSuccess(data);
                break;
            case "getFinishWorkDetail":
                FinishWorkDetail detail = (FinishWorkDetail) data;
                String joinJingWei = detail.getJoinJingWei();
                // The alarm entry appears only when joinJingWei equals "yes" exactly. Any other
                // value, including null, hides it.
                if("yes".equals(joinJingWei)){
                    alermLyt.setVisibility(View.VISIBLE);
                    alermLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is the configured "jingWei" base URL plus isMobile=1 and the
                            // current workId and workType.
                            getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title","报警监控数据")
                                    .putExtra("url", ServerSetting.newInstance().getUrls().get("jingWei") +"?isMobile=1&workId="+workItem.getWorkId()+"&workType="+workItem.getType()));
                        }
                    });
                }else{
                    alermLyt.setVisibility(View.GONE);
                }

                dispatchId.setText(detail.getWorkCode());
                mileage_num.setText(detail.getMiles());
                sumProducts.clear();
                sumProducts.addAll(detail.getSumProductList());
                String message = detail.getMessage();
                // The server message replaces the header text only when it is non-empty, so an
                // empty message keeps the existing text.
                if (MyStringUtil.isNotEmpty(message)) {
                    smileText.setText(message);
                }
                // The adapter is notified after sumProducts has been refilled, because it shares
                // that list.
                workCompleteAdapter.notifyDataSetChanged();
                dispatchIds.clear();
                // The list is shown only for two or more codes. For null, empty or a single code,
                // dispatchIds stays empty and the trigger is hidden.
                if (detail.getDispatchCodeList() != null && detail.getDispatchCodeList().size() > 1) {//只有一个调运单id就不需要显示
                    dispatchIds.addAll(detail.getDispatchCodeList());
                    dispatch_dialog.setVisibility(View.VISIBLE);
                    dispatch_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPop(v);
                        }
                    });
                } else {
                    dispatch_dialog.setVisibility(View.GONE);
                }

                // The adapter is notified in both branches, so a popup opened later never shows
                // stale codes.
                adapter.notifyDataSetChanged();

                break;
        }

    }
}
