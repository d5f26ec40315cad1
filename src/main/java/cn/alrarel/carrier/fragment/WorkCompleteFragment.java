/*
 * Shows the summary of a completed work item by fetching "getFinishWorkDetail" for the workType
 * and workId of the WorkItem given in the arguments. It fills an animated header, a product list
 * and a popup list of dispatch codes. The steps run in a set order: onCreate reads the WorkItem,
 * onCreateView binds views and builds the header, footer and both adapters, and onActivityCreated
 * registers this fragment as the success handler and sends the request. handleSuccess then refills
 * the lists the adapters share and notifies them.
 */
package cn.alrarel.carrier.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.adapter.work.WorkCompleteAdapter;
import cn.alrarel.carrier.bean.FinishWorkDetail;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkCompleteFragment extends RequestFragment implements HandleSuccess {
    /**
     * Bound in onCreateView. It carries the header and footer views as well as the product rows.
     */
    @BindView(R.id.recyclerView_product)
    XRecyclerView recyclerViewProduct;

    private ImageView smile;
    private TextView smileText;
    private TextView dispatchId, mileage_num, speed_times, over_times, fatigue_driving, gps;
    /**
     * Starts visible or hidden depending on the work type, and handleSuccess then shows it only
     * when there is more than one dispatch code.
     */
    private FrameLayout dispatch_dialog; // 运单id弹窗

    private List<FinishWorkDetail> finishWorkDetails = new ArrayList<>();
    /**
     * The same list instance is handed to WorkCompleteAdapter, so it is cleared and refilled in
     * place, never replaced.
     */
    private List<SumProduct> sumProducts = new ArrayList<>();
    /**
     * Backs the ArrayAdapter used by the popup, and is refilled in place for the same reason.
     */
    private List<String> dispatchIds = new ArrayList<>();
    private WorkItem workItem;
    private WorkCompleteAdapter workCompleteAdapter;
    private ArrayAdapter<String> adapter;
    /**
     * The bundle key "workItem" must match the key read in onCreate.
     */
    public static WorkCompleteFragment newInstance(WorkItem workItem) {
        Bundle args = new Bundle();
        args.putSerializable("workItem", workItem);
        WorkCompleteFragment fragment = new WorkCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, because otherwise getArguments() returns null and
        // this line throws.
        workItem = (WorkItem) getArguments().getSerializable("workItem");
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is set before the request below is sent.
        getRequestActivity().setHandleSuccess(this);
        // The request is sent after onCreateView, so the header views and adapters used by
        // handleSuccess already exist.
        initDataProduct();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_work_complete, container, false);
        ButterKnife.bind(this, view);
        // This must follow ButterKnife.bind, because addView uses recyclerViewProduct.
        addView();
        setAdapterSumProduct();
        setAdapterPop();
        return view;
    }

    //添加HeardView
    private void addView() {
        Animation anima = AnimationUtils.loadAnimation(getActivity(), R.anim.scaleanima);
        Animation anima1 = AnimationUtils.loadAnimation(getActivity(), R.anim.translateanima);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Header and footer are inflated without a parent and then handed to the recycler view
        // below.
        View heardView = layoutInflater.inflate(R.layout.item_work_complete_heard, null);
        View bottomView = layoutInflater.inflate(R.layout.item_work_complete_bottom, null);

        smile = heardView.findViewById(R.id.smile);
        smileText = heardView.findViewById(R.id.smile_text);
        // Both animations start when the view is created, before any data arrives.
        setAnimation();
        setTranslate();

        dispatchId = heardView.findViewById(R.id.dispatchId);
        mileage_num = heardView.findViewById(R.id.mileage_num);

        speed_times = bottomView.findViewById(R.id.speed_times);
        over_times = bottomView.findViewById(R.id.over_times);
        fatigue_driving = bottomView.findViewById(R.id.fatigue_driving);
        gps = bottomView.findViewById(R.id.gps);
        dispatch_dialog = heardView.findViewById(R.id.dispatch_dialog);
        recyclerViewProduct.addHeaderView(heardView);
        recyclerViewProduct.setFootView(bottomView);
        // Comparing from the literal avoids a NullPointerException when the type is null. Type "0"
        // hides the dispatch trigger at first.
        if ("0".equals(workItem.getType())) {
            dispatch_dialog.setVisibility(View.GONE);
        } else {
            dispatch_dialog.setVisibility(View.VISIBLE);
        }
        dispatch_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop(view);
            }
        });
    }

    private void setAdapterSumProduct() {
        recyclerViewProduct.setPullRefreshEnabled(false);
        recyclerViewProduct.setLoadingMoreEnabled(false);
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast requires the host activity to be a DispatchOrderDetailActivity, and any other
        // host throws ClassCastException.
        workCompleteAdapter = new WorkCompleteAdapter((DispatchOrderDetailActivity) getActivity(), sumProducts);
        recyclerViewProduct.setAdapter(workCompleteAdapter);
    }

    private void setAdapterPop() {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bubble_layout_dispatch, null);
        ListView dispatch_id_listView = (ListView) bubbleLayout.findViewById(R.id.recyclerView_dispatchId);

        // The adapter holds dispatchIds itself, so changing that list and calling
        // notifyDataSetChanged updates every ListView that uses this adapter.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, dispatchIds);
        dispatch_id_listView.setAdapter(adapter);
    }
    public void initDataProduct() {
        //请求作业完成详情
        Map<String, String> productmap = new HashMap<String, String>();
        productmap.put("workType", workItem.getType());
        productmap.put("workId", workItem.getWorkId());
        HttpRequest httpRequest = new HttpRequest(getRequestActivity(),
                new TypeReference<RetData<FinishWorkDetail>>() {
                });
        // The same action string is the case label handled in handleSuccess.
        httpRequest.postAsyn("getFinishWorkDetail", productmap);
    }

    private void showPop(View view) {
        // A translucent white background (alpha 100 of 255) is set because PopupWindow needs a
        // background drawable on older Android versions for outside touches to dismiss it.
        ColorDrawable popColor = new ColorDrawable(Color.argb(100, 255, 255, 255));
        // A fresh bubble is inflated on each tap, but each one shares the single adapter.
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bubble_layout_dispatch, null);
        ((ListView) bubbleLayout.findViewById(R.id.recyclerView_dispatchId)).setAdapter(adapter);
        // The arrow sits at the trigger's x position in the window, and the popup opens at x 0
        // just below the trigger. For example, a trigger at (120, 300) that is 48 px tall gives an
        // arrow at 120 and a popup at y 348.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        bubbleLayout.setArrowPosition(location[0]);
        PopupWindow bubblePopupWindow = BubblePopupHelper.create(getActivity(), bubbleLayout);
        bubblePopupWindow.setFocusable(true);
        bubblePopupWindow.setOutsideTouchable(true);
        bubblePopupWindow.setBackgroundDrawable(popColor);
        bubblePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, view.getHeight() + location[1]);
    }
    /**
     * Shrinks smile from full to half size over 2000 ms around a pivot 1.8 widths to its left and
     * halfway down, so it also drifts left. For a view 100 px wide, the pivot lies at -180, and
     * the edges 0 and 100 end at -90 and -40. fillAfter keeps the final state.
     */
    public void setAnimation() {
        float x0 = (float) 1.0, y0 = (float) 1.0;
        float x1 = (float) 0.5, y1 = (float) 0.5;
        int px0 = Animation.RELATIVE_TO_SELF, py0 = Animation.RELATIVE_TO_SELF;
        float pvx0 = (float) -1.8, pvy0 = (float) 0.5;
        ScaleAnimation scale = new ScaleAnimation(x0, x1, y0, y1, px0, pvx0,
                py0, pvy0);
        scale.setDuration(2000);
        scale.setFillAfter(true);
        smile.setAnimation(scale);
        scale.startNow();
    }

    public void setTranslate() {
        int ptx0 = Animation.RELATIVE_TO_SELF, pty0 = Animation.RELATIVE_TO_SELF;
        float px0 = (float) 0.0, py0 = (float) 0.0;
        int ptx1 = Animation.RELATIVE_TO_SELF, pty1 = Animation.RELATIVE_TO_SELF;
        float px1 = (float) 0.2, py1 = (float) -2.5;
        // The arguments run in the order type and value for from-X, to-X, from-Y, then to-Y. So
        // the text moves 0.2 of its width right and 2.5 of its height up; for a 200×40 px view
        // that is 40 px right and 100 px up.
        TranslateAnimation translate = new TranslateAnimation(ptx0, px0, ptx1,
                px1, pty0, py0, pty1, py1);
        translate.setDuration(2000);
        translate.setFillAfter(true);
        smileText.startAnimation(translate);
        translate.startNow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handleSuccess(String actionTag, Object o) {
        // Only "getFinishWorkDetail" is handled, and any other tag is ignored.
        switch (actionTag) {
            case "getFinishWorkDetail":
                FinishWorkDetail detail = (FinishWorkDetail) o;
                dispatchId.setText(detail.getWorkCode());
                mileage_num.setText(detail.getMiles());
                // Both lists are cleared before refilling, so a repeated response replaces the
                // data instead of appending. The product list from the response must not be null,
                // because addAll would throw.
                sumProducts.clear();
                dispatchIds.clear();
                sumProducts.addAll(detail.getSumProductList());
                String message = detail.getMessage();
                // An empty message leaves the previous smile text in place.
                if (MyStringUtil.isNotEmpty(message)) {
                    smileText.setText(message);
                }
                workCompleteAdapter.notifyDataSetChanged();
                // More than one dispatch code shows the popup trigger, replacing the type-based
                // choice made in addView. Zero or one code hides it and leaves dispatchIds empty.
                if (detail.getDispatchCodeList() != null && detail.getDispatchCodeList().size() > 1) {
                    dispatchIds.addAll(detail.getDispatchCodeList());
                    dispatch_dialog.setVisibility(View.VISIBLE);
                    dispatch_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPop(view);
                        }
                    });
                } else {
                    dispatch_dialog.setVisibility(View.GONE);
                }
                // The adapter is notified in both branches because dispatchIds was cleared either
                // way.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
