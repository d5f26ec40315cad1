/*
 * Shows the processing log of one hidden-danger record: a progress line of three segments and
 * three circles, timing texts and a list of log entries, plus a centered popup for detail text.
 * onCreateView inflates the layout and the popup, binds the views and reads the record id from the
 * arguments. onActivityCreated then registers this fragment as the activity's success handler and
 * posts the id to the dangerLog request. The reply arrives in handleSuccess, which fills the
 * timing texts, refills the list shared with the adapter and colors the progress line by the
 * reply's line status. showPop fills the popup texts and opens it over a dimmed window.
 */
package cn.alrarel.securitychecklib.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.HiddenLogAdapter;
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerLog;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HandleSuccess so it can register itself with the request activity as the receiver of
 * parsed replies.
 */
public class HiddenLogFragment extends RequestFragment implements HandleSuccess {


    /**
     * progress, progress1 and progress2 are the three line views that handleSuccess recolors green
     * or gray, together with the three circle images below.
     */
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.progress1)
    View progress1;
    @BindView(R.id.progress2)
    View progress2;
    @BindView(R.id.startImg)
    ImageView startImg;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.endImg)
    ImageView endImg;
    @BindView(R.id.logStatus)
    RecyclerView logStatus;
    @BindView(R.id.totalTime)
    TextView totalTime;
    @BindView(R.id.costTime)
    TextView costTime;
    @BindView(R.id.cancelTime)
    TextView cancelTime;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Root of the inflated layout; also the anchor the popup is shown against.
     */
    private View view;
    /**
     * Popup background: white with alpha 100 out of 255, so about 39% opaque.
     */
    ColorDrawable dw = new ColorDrawable(Color.argb(100, 255, 255, 255));
    private TextView title, content;
    /**
     * Starts empty so the adapter can be attached in initView before any reply arrives.
     */
    private List<DangerLog.LogListBean> logList = new ArrayList<>();
    private HiddenLogAdapter hiddenLogAdapter;
    /**
     * Inflated once in onCreateView and reused by every PopupWindow that initPop creates; title
     * and content are looked up in it only once.
     */
    private View popView;
    /**
     * Replaced by a new window on each showPop call.
     */
    private PopupWindow popupWindow;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes before initData posts the request so the reply has a handler to
        // reach.
        getRequestActivity().setHandleSuccess(this);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // resolved against the container.
        view = inflater.inflate(R.layout.activity_log_details, null);
        popView = inflater.inflate(R.layout.hidden_pop_view, null);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must carry an id string. It is read here, before onActivityCreated runs
        // initData, which sends it.
        hiddenDangerId = getArguments().getString("id");
        initView();
        initPopView(popView);
        return view;
    }

    private void initPopView(View popView) {
        // title uses butterknife.R.id.title rather than the app's R, so the popup layout must use
        // that library's title id.
        title = (TextView) popView.findViewById(butterknife.R.id.title);
        content = (TextView) popView.findViewById(R.id.content);

    }

    private String hiddenDangerId;//隐患id

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("id", hiddenDangerId);
        // The TypeReference tells HttpRequest to parse the reply as RetData<DangerLog>. Nothing is
        // returned here; the reply is expected at the handler registered in onActivityCreated.
        new HttpRequest(getRequestActivity(), new TypeReference<RetData<DangerLog>>() {
        }).postAsyn("dangerLog", param);

    }


    private void initView() {
        logStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same logList instance, so handleSuccess only refills it and
        // notifies.
        hiddenLogAdapter = new HiddenLogAdapter(this, logList);
        logStatus.setAdapter(hiddenLogAdapter);
    }

    /**
     * 显示弹窗
     *
     * @param text  标题
     * @param text2 内容
     */
    public void showPop(String text, String text2) {
        //自定义弹窗布局view
        title.setText(text);
        content.setText(text2);
        // A new PopupWindow is built around the same popView on each call, and the texts are set
        // first so the wrap-content window is measured with the new text.
        initPop(popView);
    }

    private void initPop(View popView) {
        // The last argument makes the window focusable, so it takes key events such as back, which
        // dismisses it.
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(dw);//弹窗的背景色
        // Lets a touch outside the window dismiss it, which fires the dismiss listener set below.
        popupWindow.setOutsideTouchable(true);
        //设置弹窗的显示方式和位置
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //弹窗出现时背景置暗
        makeWindowDark();
        //弹窗消失时变亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; handleSuccess checks getView first, so a reply arriving
        // after this leaves them untouched.
        unbinder.unbind();
    }

    //窗口变暗
    private void makeWindowDark() {
        // Dimming works through the activity window's alpha: 0.5 here, restored to 1.0 by
        // makeWindowLight when the popup is dismissed.
        Window window = this.getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    //窗口变亮
    private void makeWindowLight() {
        Window window = this.getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    @Override
    public void handleSuccess(String responseJson, Object responseObj) {
        // The view may have been destroyed before the reply arrived.
        if (getView() == null) {
            return;
        }
        // The cast expects the reply object to be a DangerLog. A null object skips all the texts
        // but still reaches the notify at the end.
        DangerLog response = (DangerLog) responseObj;
        if (response != null) {
            cancelTime.setText(response.getCancelTime());
            totalTime.setText("处理总用时:" + response.getTotalTime());
            // The costTime prefix depends on line status: "2" adds 已消耗:, "3" adds 耗时:, and
            // anything else shows the value bare. For example, status "3" with a cost of 2h shows
            // 耗时:2h.
            if ("2".equals(response.getLineStatus())) {
                costTime.setText("已消耗:" + response.getCostTime());
            } else if ("3".equals(response.getLineStatus())) {
                costTime.setText("耗时:" + response.getCostTime());
            } else {
                costTime.setText(response.getCostTime());
            }
            // Entries replace those in the list the adapter displays.
            logList.clear();
            logList.addAll(response.getLogList());
            /*连接线颜色*/
            if (response.getLineStatus().equals("0")) {
                costTime.setVisibility(View.GONE);
                totalTime.setVisibility(View.GONE);
                progress.setBackgroundResource(R.drawable.divide_gray_shap);
                progress1.setBackgroundResource(R.drawable.divide_gray_shap);
                progress2.setBackgroundResource(R.drawable.divide_gray_shap);
                startImg.setImageResource(R.drawable.shape_circle_gray);
                centerImg.setImageResource(R.drawable.shape_circle_gray);
                endImg.setImageResource(R.drawable.shape_circle_gray);
            } else if (response.getLineStatus().equals("1")) {
                costTime.setVisibility(View.VISIBLE);
                totalTime.setVisibility(View.GONE);
                progress.setBackgroundResource(R.drawable.divide_gray_shap);
                progress1.setBackgroundResource(R.drawable.divide_gray_shap);
                progress2.setBackgroundResource(R.drawable.divide_gray_shap);
                startImg.setImageResource(R.drawable.shape_circle_green);
                centerImg.setImageResource(R.drawable.shape_circle_gray);
                endImg.setImageResource(R.drawable.shape_circle_gray);

            } else if (response.getLineStatus().equals("2")) {
                totalTime.setVisibility(View.VISIBLE);
                costTime.setVisibility(View.VISIBLE);
                progress.setBackgroundResource(R.drawable.divide_green_shap);
                progress1.setBackgroundResource(R.drawable.divide_gray_shap);
                progress2.setBackgroundResource(R.drawable.divide_gray_shap);
                startImg.setImageResource(R.drawable.shape_circle_green);
                centerImg.setImageResource(R.drawable.shape_circle_gray);
                endImg.setImageResource(R.drawable.shape_circle_gray);
            } else if (response.getLineStatus().equals("3")) {
                totalTime.setVisibility(View.VISIBLE);
                costTime.setVisibility(View.VISIBLE);
                progress.setBackgroundResource(R.drawable.divide_green_shap);
                progress1.setBackgroundResource(R.drawable.divide_green_shap);
                progress2.setBackgroundResource(R.drawable.divide_gray_shap);
                startImg.setImageResource(R.drawable.shape_circle_green);
                centerImg.setImageResource(R.drawable.shape_circle_green);
                endImg.setImageResource(R.drawable.shape_circle_gray);
            } else if (response.getLineStatus().equals("4")) {
                totalTime.setVisibility(View.VISIBLE);
                costTime.setVisibility(View.VISIBLE);
                progress.setBackgroundResource(R.drawable.divide_green_shap);
                progress1.setBackgroundResource(R.drawable.divide_green_shap);
                progress2.setBackgroundResource(R.drawable.divide_green_shap);
                startImg.setImageResource(R.drawable.shape_circle_green);
                centerImg.setImageResource(R.drawable.shape_circle_green);
                endImg.setImageResource(R.drawable.shape_circle_green);
            }

            // These checks run after the status branches, so an empty value hides its text even
            // where a branch above made it visible.
            if(MyStringUtil.isEmpty(response.getTotalTime())){
                totalTime.setVisibility(View.GONE);
            }
            if(MyStringUtil.isEmpty(response.getCostTime())){
                costTime.setVisibility(View.GONE);
            }
            if(MyStringUtil.isEmpty(response.getCancelTime())){
                cancelTime.setVisibility(View.GONE);
            }

        }

        // Runs even when the reply object was null, in which case the list is unchanged.
        hiddenLogAdapter.notifyDataSetChanged();
    }

}
