/*
 * Shows one hidden-danger record fetched by id, lets the user switch between its handling tasks,
 * and submits rectification measures with photos for the selected task. onCreateView binds the
 * views, reads the arguments and builds the photo views and the task adapter. onActivityCreated
 * then registers this fragment as the reply handler and requests "dangerDetail". handleSuccess
 * fills the shared taskList and the photo views, then initHeadData draws the header and applies
 * the status-driven visibility. Tapping a task routes through clickCallBack, which redraws the
 * task fields; the submit button validates and calls uploading, whose "dangerTaskEdit" reply
 * closes the activity.
 */
package cn.alrarel.securitychecklib.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.HiddenDetailsActivity;
import cn.alrarel.securitychecklib.adapter.TaskListAdapter;
import cn.alrarel.securitychecklib.bean.hiddenDanger.HiddenDetails;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replies from the request activity come back through handleSuccess keyed by endpoint name, and
 * task taps from the adapter through clickCallBack.
 */
public class HiddenDetailsFragment extends RequestFragment implements TaskListAdapter.OnClickCallBack, HandleSuccess {
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.repeal)
    ImageView repeal;
    @BindView(R.id.headerRl)
    RelativeLayout headerRl;
    @BindView(butterknife.R.id.time)
    TextView time;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.handRecyclerView)
    RecyclerView handRecyclerView;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.hiddenP)
    TextView hiddenP;
    @BindView(R.id.divider_view)
    View dividerView;
    @BindView(R.id.rejection)
    TextView rejection;
    @BindView(R.id.zghzp)
    TextView zghzp;
    @BindView(R.id.rectificationMeasures)
    EditText rectificationMeasures;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.allocation)
    LinearLayout allocation;
    @BindView(R.id.abarbeitung)
    LinearLayout abarbeitung;
    @BindView(R.id.reject)
    LinearLayout reject;
    @BindView(R.id.allocationTime)
    TextView allocationTime;
    @BindView(R.id.allocationText)
    TextView allocationText;
    @BindView(R.id.abarbeitungTime)
    TextView abarbeitungTime;
    @BindView(R.id.abarbeitungText)
    TextView abarbeitungText;
    @BindView(R.id.rejectTime)
    TextView rejectTime;
    @BindView(R.id.rejectText)
    TextView rejectText;
    @BindView(R.id.zgDescription)
    TextView zgDescription;
    @BindView(R.id.zgcs)
    TextView zgcs;
    @BindView(R.id.zgq)
    TextView zgq;
    @BindView(R.id.zghModule)
    RelativeLayout zghModule;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.submitPhoto)
    LinearLayout submitPhoto;
    @BindView(R.id.after)
    RelativeLayout after;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.placeText)
    TextView placeText;
    @BindView(R.id.typeText)
    TextView typeText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.qixian)
    TextView qixian;
    @BindView(R.id.timeLimit)
    TextView timeLimit;
    @BindView(R.id.jl)
    TextView jl;
    @BindView(R.id.ly)
    TextView ly;
    @BindView(R.id.yly)
    TextView yly;
    @BindView(R.id.yRejection)
    TextView yRejection;

    /**
     * Built once in initView over taskList, so every later change to the list must be followed by
     * notifyDataSetChanged.
     */
    private TaskListAdapter taskListAdapter;

    private HiddenDetails hiddenDetails;
    /**
     * Task whose fields are on screen; uploading reads its ID, so it must have been set by
     * initHeadData or clickCallBack before submit.
     */
    private HiddenDetails.HiddenDangerTaskListBean hiddenDangerTaskListBean;
    /**
     * This same instance is handed to the adapter, so it is refilled in place and never
     * reassigned.
     */
    private List<HiddenDetails.HiddenDangerTaskListBean> taskList = new ArrayList<>();
    private String hiddenDangerId;
    /**
     * Status from the server; it stays "" until the "dangerDetail" reply, and "" matches no case
     * in the initHeadData switch.
     */
    private String statusString = "";
    Unbinder unbinder;

    /**
     * cpvAdd collects the photos that the submit check counts and uploading sends; cpvShowRecord
     * and cpvShowHand are filled from server image URLs.
     */
    CstmPhotoView cpvAdd, cpvShowRecord, cpvShowHand;

    @BindView(R.id.cpvAddLlyt)
    LinearLayout cpvAddLlyt;

    @BindView(R.id.cpvShowRecordLlyt)
    LinearLayout cpvShowRecordLlyt;

    @BindView(R.id.cpvShowHandLlyt)
    LinearLayout cpvShowHandLlyt;

    HiddenDetailsActivity activity;

    /**
     * Read from the arguments; when true the submit photo area is never made visible by this
     * class.
     */
    boolean isrecorde;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_hidden_details, null);
        // Binding must come before initView, which adds children to the bound layouts and sets up
        // the bound RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        // The host must be a HiddenDetailsActivity, or this cast throws ClassCastException.
        activity = (HiddenDetailsActivity) getActivity();
        // Arguments must exist and carry "id"; a missing "isrecorde" reads as false.
        hiddenDangerId = getArguments().getString("id");
        isrecorde = getArguments().getBoolean("isrecorde");
        initView();
        return view;
    }

    private void initData() {
        // request
        Map<String, String> params = new HashMap<>();
        // The reply is delivered to handleSuccess under "dangerDetail", provided this fragment is
        // still the activity's registered handler.
        params.put("id", hiddenDangerId);
        // The anonymous TypeReference subclass keeps the generic type so the reply is parsed into
        // RetData of HiddenDetails.
        new HttpRequest(getRequestActivity(), new TypeReference<RetData<HiddenDetails>>() {
        }).postAsyn("dangerDetail", params);
    }

    private void uploading() {
        // request
        Map<String, String> params = new HashMap<>();
        // Sends the selected task's ID, not hiddenDangerId, so the edit applies to whichever task
        // is currently shown.
        params.put("id", hiddenDangerTaskListBean.getID());
        params.put("disposeMeasure", rectificationMeasures.getText().toString());
        // The log tab, once shown, has taken the activity's replies over; this reply is ours.
        getRequestActivity().setHandleSuccess(this);
        // The files come from cpvAdd; a successful reply arrives as "dangerTaskEdit" and finishes
        // the activity.
        new HttpRequest(getRequestActivity()).postAsynFileList("dangerTaskEdit", params, cpvAdd.getFileList());
    }

    private void initView() {

        // Created with the activity as context; each is added to its placeholder layout right
        // after, so the layouts must already be bound.
        cpvAdd = new CstmPhotoView(activity, 1);
        cpvShowRecord = new CstmPhotoView(activity, 0);
        cpvShowHand = new CstmPhotoView(activity, 0);

        cpvAddLlyt.addView(cpvAdd);
        cpvShowRecordLlyt.addView(cpvShowRecord);
        cpvShowHandLlyt.addView(cpvShowHand);

        // Tasks scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        handRecyclerView.setLayoutManager(layoutManager);

        taskListAdapter = new TaskListAdapter(HiddenDetailsFragment.this, HiddenDetailsFragment.this, taskList);
        handRecyclerView.setAdapter(taskListAdapter);
    }


    /**
     * Reads taskList.get(0), so it must run after handleSuccess has refilled taskList; when called
     * with an empty list the task fields and hiddenDangerTaskListBean are left as they were.
     */
    private void initHeadData(HiddenDetails detailsBean) {
        number.setText(detailsBean.getId());
        status.setText(detailsBean.getStatusTxt());
        type.setText(detailsBean.getHiddenDangerTypeTxt());
        timeLimit.setText(detailsBean.getDeadlineDate());
        place.setText(detailsBean.getLocation());
        // Only the grey "隐患描述: " label carries the span; the basic facts are passed through
        // isEmptyToStr, rendered as HTML and appended with TextUtils.concat.
        SpannableString msp = new SpannableString("隐患描述: ");
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b5")), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        description.setText(TextUtils.concat(msp, Html.fromHtml(MyStringUtil.isEmptyToStr(detailsBean.getBasicFacts()))));
        // The check result goes into two views; statuses "2" and "3" reveal rejection with ly,
        // while "7" reveals yRejection with yly.
        rejection.setText(detailsBean.getCheckResult());
        yRejection.setText(detailsBean.getCheckResult());
        time.setText(detailsBean.getFindDate());
        Log.e("tasksize===", taskList.size() + "");
        if (taskList.size() != 0) {
            allocationTime.setText(taskList.get(0).getDAY1());
            allocationText.setText(taskList.get(0).getTXT1());
            abarbeitungTime.setText(MyStringUtil.isEmptyToStr(taskList.get(0).getDAY2()));
            abarbeitungText.setText(MyStringUtil.isEmptyToStr(taskList.get(0).getTXT2()));
            rejectTime.setText(MyStringUtil.isEmptyToStr(taskList.get(0).getDAY3()));
            rejectText.setText(MyStringUtil.isEmptyToStr(taskList.get(0).getTXT3()));
            zgDescription.setText(MyStringUtil.isEmptyToStr(taskList.get(0).getDISPOSEMEASURE()));
            hiddenDangerTaskListBean = taskList.get(0);
            // Progress background by task status: "1" uses jdt3, "2" jdt2, "3" jdt1; any other
            // value keeps the current background. getSTATUS must not be null.
            if (taskList.get(0).getSTATUS().equals("1")) {
                view1.setBackgroundResource(R.drawable.jdt3);
            } else if (taskList.get(0).getSTATUS().equals("2")) {
                view1.setBackgroundResource(R.drawable.jdt2);
            } else if (taskList.get(0).getSTATUS().equals("3")) {
                view1.setBackgroundResource(R.drawable.jdt1);
            }
        }
        view1.setVisibility(View.VISIBLE);
        // Each case only changes the views it names, and the rest keep their layout defaults. For
        // example, status "4" with isrecorde false shows submitPhoto, shows zghModule and hides
        // after. An unknown status or "" changes nothing.
        switch (statusString) {
            case "1":
                qixian.setVisibility(View.GONE);
                timeLimit.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                zghModule.setVisibility(View.GONE);
                break;
            case "2":
                qixian.setVisibility(View.GONE);
                timeLimit.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                zghModule.setVisibility(View.GONE);
                ly.setVisibility(View.VISIBLE);
                rejection.setVisibility(View.VISIBLE);
                break;
            case "3":
                typeText.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                zghModule.setVisibility(View.GONE);
                ly.setVisibility(View.VISIBLE);
                rejection.setVisibility(View.VISIBLE);
                break;
            case "4":
                typeText.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                if (!isrecorde) {
                    submitPhoto.setVisibility(View.VISIBLE);
                }
                zghModule.setVisibility(View.VISIBLE);
                after.setVisibility(View.GONE);
                break;
            case "5":
                typeText.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                zghModule.setVisibility(View.VISIBLE);
                break;
            case "6":
                repeal.setVisibility(View.VISIBLE);
                zghModule.setVisibility(View.VISIBLE);
                break;
            case "7":
                typeText.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                yly.setVisibility(View.VISIBLE);
                yRejection.setVisibility(View.VISIBLE);
                zghModule.setVisibility(View.GONE);
                break;
        }
        if (isrecorde) {

        } else {
            if ("4".equals(statusString)) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view hierarchy is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Checks run in order: measures text first, then at least one photo in cpvAdd; either
        // failure shows a toast and sends no request.
        if (MyStringUtil.isEmpty(rectificationMeasures.getText().toString())) {
            Toast.makeText(getActivity(), "请填写整改措施", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cpvAdd.getImageList().size() == 0) {
            Toast.makeText(getActivity(), "请拍照后再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        uploading();
    }

    @Override
    public void clickCallBack(View view, int position) {
        // Marks the tapped item as current and redraws the row before the detail fields are
        // replaced.
        taskListAdapter.setCurrPosition(position);
        taskListAdapter.notifyDataSetChanged();
        allocationTime.setText(taskList.get(position).getDAY1());
        allocationText.setText(taskList.get(position).getTXT1());
        abarbeitungTime.setText(MyStringUtil.isEmptyToStr(taskList.get(position).getDAY2()));
        abarbeitungText.setText(MyStringUtil.isEmptyToStr(taskList.get(position).getTXT2()));
        rejectTime.setText(MyStringUtil.isEmptyToStr(taskList.get(position).getDAY3()));
        rejectText.setText(MyStringUtil.isEmptyToStr(taskList.get(position).getTXT3()));
        zgDescription.setText(MyStringUtil.isEmptyToStr(taskList.get(position).getDISPOSEMEASURE()));
        hiddenDangerTaskListBean = taskList.get(position);
        // Same status-to-background mapping as initHeadData, applied to the tapped task.
        if (taskList.get(position).getSTATUS().equals("1")) {
            view1.setBackgroundResource(R.drawable.jdt3);
        } else if (taskList.get(position).getSTATUS().equals("2")) {
            view1.setBackgroundResource(R.drawable.jdt2);
        } else if (taskList.get(position).getSTATUS().equals("3")) {
            view1.setBackgroundResource(R.drawable.jdt1);
        }
        // Under status "4", position 0 is treated as the open task: its after block stays hidden.
        // Any other tap shows the after block with that task's photos. Without isrecorde, the open
        // task also brings back submitPhoto.
        if (isrecorde) {
            if (position == 0 && "4".equals(statusString)) {
                after.setVisibility(View.GONE);
            } else {
                after.setVisibility(View.VISIBLE);
                typeText.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                zghModule.setVisibility(View.VISIBLE);
                after.setVisibility(View.VISIBLE);
                // Indexed on hiddenDetails' list rather than taskList; both share an order because
                // taskList was copied from it. A null URL list leaves the previous task's photos
                // on screen.
                List<String> sgetIMGURLLIST = hiddenDetails.getHiddenDangerTaskList().get(position).getIMGURLLIST();
                if (sgetIMGURLLIST != null) {
                    List<UploadImage> data = new ArrayList<>();
                    for (String s : sgetIMGURLLIST) {
                        UploadImage uploadImage = new UploadImage();
                        uploadImage.setColse(false);
                        uploadImage.setImgUrl(s);
                        data.add(uploadImage);
                    }
                    // cpvShowHand already holds the first task's photos from handleSuccess, so it
                    // is cleared before each refill.
                    cpvShowHand.clearImage();
                    cpvShowHand.setData(data);
                }
            }
        } else {
            if (position == 0 && "4".equals(statusString)) {
                submitPhoto.setVisibility(View.VISIBLE);
                after.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE, so the upload area keeps its space in the layout
                // while hidden.
                submitPhoto.setVisibility(View.INVISIBLE);
                typeText.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                zghModule.setVisibility(View.VISIBLE);
                after.setVisibility(View.VISIBLE);
                List<String> sgetIMGURLLIST = hiddenDetails.getHiddenDangerTaskList().get(position).getIMGURLLIST();
                if (sgetIMGURLLIST != null) {
                    List<UploadImage> data = new ArrayList<>();
                    for (String s : sgetIMGURLLIST) {
                        UploadImage uploadImage = new UploadImage();
                        uploadImage.setColse(false);
                        uploadImage.setImgUrl(s);
                        data.add(uploadImage);
                    }
                    cpvShowHand.clearImage();
                    cpvShowHand.setData(data);
                }
            }
        }
    }

    @Override
    public void handleSuccess(String url, Object bizObj) {
        // The url is the endpoint name given to the request, so each case matches one call made
        // here; other names are ignored.
        switch (url) {
            case "dangerDetail":
                this.hiddenDetails = (HiddenDetails) bizObj;
                // Must be set before initHeadData, whose visibility switch reads statusString.
                statusString = hiddenDetails.getStatus();

                // Record photos are set only when the list is non-null and non-empty; otherwise
                // cpvShowRecord is left untouched.
                if (hiddenDetails.getImgUrlList() != null && hiddenDetails.getImgUrlList().size() > 0) {
                    List<UploadImage> data = new ArrayList<>();
                    for (String s : hiddenDetails.getImgUrlList()) {
                        UploadImage uploadImage = new UploadImage();
                        uploadImage.setColse(false);
                        uploadImage.setImgUrl(s);
                        data.add(uploadImage);
                    }
                    cpvShowRecord.setData(data);
                }

                if (hiddenDetails.getHiddenDangerTaskList() != null && hiddenDetails.getHiddenDangerTaskList().size() != 0) {
                    // Cleared first, then refilled, so the list holds the server list exactly once.
                    taskList.clear();
                    taskList.addAll(hiddenDetails.getHiddenDangerTaskList());
                    // The first task's photos go into cpvShowHand, matching initHeadData, which
                    // shows the first task's fields.
                    List<String> sgetIMGURLLIST = hiddenDetails.getHiddenDangerTaskList().get(0).getIMGURLLIST();
                    if (sgetIMGURLLIST != null) {
                        List<UploadImage> data = new ArrayList<>();
                        for (String s : sgetIMGURLLIST) {
                            UploadImage uploadImage = new UploadImage();
                            uploadImage.setColse(false);
                            uploadImage.setImgUrl(s);
                            data.add(uploadImage);
                        }

                        cpvShowHand.setData(data);
                    }
                }
                // Called even when no task list arrived, which is harmless since taskList is then
                // unchanged.
                taskListAdapter.notifyDataSetChanged();
                // The content stays hidden until the first detail reply has filled it.
                scrollView.setVisibility(View.VISIBLE);
                initHeadData(hiddenDetails);
                break;
            case "dangerTaskEdit":
                // A successful task edit closes the whole host activity, so no local view state is
                // refreshed afterwards.
                getActivity().finish();
                break;
        }
    }


    /**
     * Lets code outside this fragment reach the upload photo view whose files are sent on submit.
     */
    public CstmPhotoView getCpvAdd() {
        return cpvAdd;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before initData ensures the "dangerDetail" reply reaches this fragment; this
        // runs after onCreateView, so the views and photo views already exist when the reply
        // arrives.
        getRequestActivity().setHandleSuccess(this);
        initData();
    }
}
