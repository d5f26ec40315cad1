/*
 * Drives the screen where a driver accepts a dispatched work item. It loads the item's operate
 * mode and products, guides the driver through a mode-dependent sequence of steps, and then posts
 * the dispatch confirmation. Requests go out through HttpRequest under a name, and their replies
 * come back to handleSuccess, which branches on that same name. Click handlers and activity
 * results mark steps done through refreshStep, which maps the mode and step flags to a display
 * state that initView draws. A pending-work check can lock the screen, and onBack hands the
 * possibly updated work item back to the caller.
 */
package cn.alrarel.driver.work;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.baselib.view.SmoothCheckBox;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.driver.adapter.ProductListAdapter;
import cn.alrarel.driver.bean.AcceptDetail;
import cn.alrarel.driver.bean.CostBillBean;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.WriteCheckObjectInfoActivity;
import cn.alrarel.securitychecklib.bean.CheckTemplate;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcceptOrderActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.progressStatusOneIv)
    ImageView progressStatusOneIv;
    @BindView(R.id.progressStatusTwoIv)
    ImageView progressStatusTwoIv;
    @BindView(R.id.safeCardIv)
    ImageView safeCardIv;
    @BindView(R.id.logPhotoIv)
    ImageView logPhotoIv;
    @BindView(R.id.safeCheckIv)
    ImageView safeCheckIv;
    @BindView(R.id.logPicLlyt)
    LinearLayout logPicLlyt;
    @BindView(R.id.confirmLlyt)
    LinearLayout confirmLlyt;
    @BindView(R.id.scb)
    SmoothCheckBox scb;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    /**
     * Not bound from the layout; it stays null until initCstmPhotoView runs in display state 5 or
     * 14, and the log photo click and the upload reply both call into it.
     */
    CstmPhotoView cpv;
    @BindView(R.id.goWorkDetailBtn)
    ImageView goWorkDetailBtn;
    @BindView(R.id.stepGuid)
    LinearLayout stepGuid;
    @BindView(R.id.firstStepRlyt)
    RelativeLayout firstStepRlyt;
    @BindView(R.id.secondStepRlyt)
    RelativeLayout secondStepRlyt;
    @BindView(R.id.safeCheckRlyt)
    RelativeLayout safeCheckRlyt;
    @BindView(R.id.logRlyt)
    RelativeLayout logRlyt;
    @BindView(R.id.readMsdsTv)
    TextView readMsdsTv;
    @BindView(R.id.readSafeCardTv)
    TextView readSafeCardTv;
    @BindView(R.id.safeCheckTv)
    TextView safeCheckTv;
    @BindView(R.id.productRv)
    RecyclerView productRv;
    @BindView(R.id.fistTv)
    TextView fistTv;
    @BindView(R.id.fistTxtTv)
    TextView fistTxtTv;
    @BindView(R.id.secondTv)
    TextView secondTv;
    @BindView(R.id.thirdTv)
    TextView thirdTv;
    @BindView(R.id.thirdTwoTv)
    TextView thirdTwoTv;



    /**
     * Read from the launching intent in onCreate; its type and id key every request here, and a
     * successful confirmation writes the cost bill and order status into it before onBack returns
     * it.
     */
    private WorkItem workItem;
    /**
     * One shared check-mark drawable that initView places to the left of each finished step label.
     */
    Drawable leftDrawableFinish;


    /**
     * Completion flags for the first, second and third step of the current mode; refreshStep sets
     * them and initStep clears them. Which action counts as which step depends on operateMode: for
     * modes up to 3 the safety card is step two, above 3 it is step one.
     */
    boolean stepOne = false;
    boolean stepTwo = false;
    boolean stepThree = false;
    /**
     * Step layout sent by the server in the accept detail, 0 until that reply arrives; initStep
     * handles modes 0, 1, 2, 4, 5 and 6.
     */
    int operateMode = 0;
    /**
     * Number of steps for the mode as set by initStep: 2 for modes 0, 5 and 6, 3 for modes 1 and
     * 2, 1 for mode 4, and left at its earlier value (initially 0) for any other mode.
     */
    int stepNum = 0;
    /**
     * Display state from 0 to 18, chosen by currOperateStatus and drawn by initView.
     */
    int currOperateStatus = 0;


    private ProductListAdapter productListAdapter;
    /**
     * Backing list handed to the adapter once; the accept detail fills it in place, so the adapter
     * only needs notifying, not replacing.
     */
    private List<Product> products = new ArrayList<>();



    /**
     * Safety-check templates from the systemTempList reply; only a non-empty reply replaces it, so
     * it stays an empty list if nothing comes back.
     */
    public List<CheckTemplate> checkTemplateList = new ArrayList<>();

    /**
     * True until checkFinishWork reports unfinished work; while false, the three step clicks in
     * onClick do nothing and a repeated reply shows no second dialog.
     */
    boolean isConfirm = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_the_order);
        ButterKnife.bind(this);
        // Replies to the requests built below are delivered to handleSuccess, keyed by the name
        // passed to postAsyn.
        setHandleSuccess(this);
        // The caller must pass a WorkItem under workItem; every request and onBack dereference it.
        workItem = (WorkItem) getIntent().getSerializableExtra("workItem");
        headerTitle.setText("接受任务");

        leftDrawableFinish = getResources().getDrawable(R.drawable.finish);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables shows nothing
        // for a drawable without bounds.
        leftDrawableFinish.setBounds(0, 0, leftDrawableFinish.getMinimumWidth(), leftDrawableFinish.getMinimumHeight());

        productListAdapter = new ProductListAdapter(this,products);
        productRv.setLayoutManager(new LinearLayoutManager(this));
        productRv.setAdapter(productListAdapter);
        // The three requests issued in onCreate are answered asynchronously; the step guide is
        // drawn only when the accept detail reply reaches handleSuccess and calls showView.
        getWorkAcceptDetail();
        // Asks whether the driver still has unfinished work; a reply with a non-empty message
        // locks this screen.
        getConfirm();

        // Tapping anywhere on the confirm row toggles the checkbox, so the row behaves like the
        // box itself.
        confirmLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scb.toggle();

            }
        });
        // Checking the box opens a notice, and only its positive button sends confirmOrder. Every
        // dismissal, after either button, toggles the box back, so it does not stay checked; the
        // unchecked state opens no dialog.
        scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    AlertDialog.Builder builder = new AlertDialog.Builder(AcceptOrderActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("为了确保您的任务完成安全，请您在出车前进行车辆安全检查，同时，在纸质台账本上做好运输安全检查记录");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton("我已知悉", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            confirmOrder();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            scb.toggle();
                        }
                    });
                }
            }
        });
        // Loads the templates that getCheckTemplate searches when safeCheckIv is tapped.
        getSystemTempList();

    }

    /**
     * Posts confirmDispatch with the work type and with the work id sent as dispatchId; the reply
     * is parsed as a CostBillBean and handled in the confirmDispatch branch of handleSuccess,
     * which swaps the confirm row for the detail button.
     */
    private void confirmOrder() {
        Map<String,String> params = new HashMap<>();
        params.put("workType", workItem.getType());
        params.put("dispatchId", workItem.getWorkId());
        HttpRequest request = new HttpRequest(this,
                new TypeReference<RetData<CostBillBean>>() {
                });
        request.postAsyn("confirmDispatch", params);
    }

    /**
     * Requests checkFinishWork with no parameters; handleSuccess receives the RetData itself
     * rather than its data and reads its message.
     */
    private void getConfirm() {
        HttpRequest request = new HttpRequest(this,Constant.RET_TYPE_RETDATA,
                new TypeReference<RetData<String>>() {
                },true);
        // A failed check shows no toast and leaves isConfirm true, so the screen stays usable.
        request.setFailToast(false);
        request.postAsyn("checkFinishWork");
    }
    /**
     * Fetches the accept detail for this work item; the reply supplies operateMode and the product
     * list and triggers the first drawing of the step guide.
     */
    private void getWorkAcceptDetail() {
        Map<String,String> params = new HashMap<>();

        params.put("workType", workItem.getType());
        params.put("workId", workItem.getWorkId());

        HttpRequest request = new HttpRequest(this,
                new TypeReference<RetData<AcceptDetail>>() {
                });
        request.postAsyn("getWorkAcceptDetail", params);
    }

    /**
     * Handles the three step buttons, and each returns at once while isConfirm is false. The log
     * photo opens cpv's camera. The safety card opens a web page and counts as done immediately.
     * The safety check opens a form and counts as done only when its result comes back in
     * onActivityResult.
     */
    @OnClick({R.id.logPhotoIv, R.id.safeCardIv, R.id.safeCheckIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logPhotoIv:
                if(!isConfirm){
                    return;
                }
                cpv.takeCstmPhoto();
                break;
            case R.id.safeCardIv:
                if(!isConfirm){
                    return;
                }
                // The page address is the server's getSafetyWarningByAgentId URL, with isMobile=1
                // and the logged-in user's agency id appended as query parameters.
                Intent webviewIntent = new Intent(this, WebViewActivity.class).putExtra("title", "驾驶人安全告诫").putExtra("url",
                        ServerSetting.newInstance().getUrls().get("getSafetyWarningByAgentId") + "?isMobile=1&" + "agentId=" + App.instance.getUser_2().getAgencyId());// 驾驶员安全告诫
                startActivity(webviewIntent);
                // The step is marked done right after the page launches, without waiting for it to
                // close. For example, in mode 4 with nothing done this moves the screen from state
                // 11 to 12 and shows the confirm row.
                if(operateMode<=3){
                    refreshStep(2);
                }else{
                    refreshStep(1);
                }

                safeCardIv.setImageResource(R.drawable.safety_warning_hover);
                break;
            case R.id.safeCheckIv:
                if(!isConfirm){
                    return;
                }
                Bundle bundle = new Bundle();

                bundle.putString("dispatchId", workItem.getWorkId());
                bundle.putInt("checkType", 1);
                bundle.putString("carNo", workItem.getVehHeader());


                // getCheckTemplate picks the first template with source 1. If there is none, or
                // its isComplete is 0, only a toast appears and the form is not opened; a null
                // isComplete is treated like 1.
                CheckTemplate checkTemplate = getCheckTemplate();
                if(checkTemplate!=null){
                    bundle.putSerializable("checkTemplate", checkTemplate);
                    //0没有 ,1有
                    if(checkTemplate.getIsComplete()!=null&&checkTemplate.getIsComplete().intValue() == 0){
                        UIHelper.toastMessage(AcceptOrderActivity.this,"没有安全检查模板，请联系本企业安全管理人员添加");
                    }else{
                        // Started under ACCEPT_ORDER_ACTIVITY_REQUEST, and its result is read in
                        // the first switch of onActivityResult.
                        UIHelper.startActivityForResult(this, WriteCheckObjectInfoActivity.class, Constant.ACCEPT_ORDER_ACTIVITY_REQUEST,bundle);
                    }

                } else {
                    UIHelper.toastMessage(AcceptOrderActivity.this,"没有安全检查模板，请联系本企业安全管理人员添加");
                }

                break;


        }
    }



    /**
     * Runs two switches in turn. The first acts on the request code and returns early for any code
     * other than ACCEPT_ORDER_ACTIVITY_REQUEST and BASE_ACTIVITY_REQUEST, so only those two reach
     * the second switch, which handles camera results by result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setActive(true);

        switch (requestCode) {


            // This request code is shared by the safety-check form and WorkDetailActivity, so the
            // result code tells them apart.
            case Constant.ACCEPT_ORDER_ACTIVITY_REQUEST:
                if(resultCode == Constant.EXECUTE_CHECK_ACTIVITY_RESULT){
                    boolean safeCheck =  data.getBooleanExtra("safeCheck",false);
                    // A passed check completes step three in modes up to 3 and step two above 3.
                    // For example, in mode 2 with steps one and two done, the state moves from 9
                    // to 10 and the confirm row appears.
                    if(safeCheck){
                        if(operateMode<=3){
                            refreshStep(3);
                        }else{
                            refreshStep(2);
                        }

                        safeCheckIv.setImageResource(R.drawable.security_check);
                    }
                }else if(resultCode == Constant.WORK_DETAIL_ACTIVITY_RESULT){
                    // Coming back from the work detail screen with this result closes this screen
                    // as well, handing the work item back.
                    onBack();
                }
                break;

            // Does nothing of its own, but unlike default it falls through to the camera handling
            // below.
            case Constant.BASE_ACTIVITY_REQUEST:

                break;

            default:
                return;
        }
        switch (resultCode) {

            case Constant.CSTM_CAMERA_ACTIVITY_RESULT:
                // The list is kept in rpaths so that the upload reply can add these same images to
                // cpv; the upload sends the files found at each image's imgUrl path.
                List<UploadImage> uploadImageList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
                rpaths = uploadImageList;
                // A null or empty list uploads nothing.
                if (uploadImageList != null && uploadImageList.size() > 0) {
                    List<File> files = new ArrayList<>();
                    for (UploadImage uploadImage : uploadImageList) {
                        files.add(new File(uploadImage.getImgUrl()));
                    }
                    uploadCheckLogPic(files);
                }

                break;

            default:
                break;
        }
    }

    /**
     * The back key goes through onBack, the same way as the header back button, so both return the
     * work item; returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Images from the latest camera result; the uploadCheckLogPic reply calls setColse(false) on
     * each and adds them to cpv.
     */
    private List<UploadImage> rpaths;

    @OnClick(R.id.back)
    public void back() {
        onBack();
    }

    /**
     * Flags the work item as selected and returns it under workItemResult with
     * ACCEPT_ORDER_ACTIVITY_RESULT. The launching intent is reused, so its other extras go back
     * too; then the screen finishes.
     */
    public void onBack() {
        workItem.setSelect(true);
        setResult(Constant.ACCEPT_ORDER_ACTIVITY_RESULT, getIntent().putExtra("workItemResult", workItem));
        finish();
    }

    /**
     * Bound to goWorkDetailBtn, which handleSuccess makes visible after a successful confirmation;
     * a WORK_DETAIL_ACTIVITY_RESULT from the opened screen closes this one in onActivityResult.
     */
    @OnClick(R.id.goWorkDetailBtn)
    public void confirmDispatch() {

        startActivityForResult(new Intent(this,WorkDetailActivity.class).putExtra("workItem", workItem), Constant.ACCEPT_ORDER_ACTIVITY_REQUEST);

    }

    /**
     * Receives each parsed reply with the name it was requested under; every case label matches a
     * name passed to postAsyn or postAsynFileList in this class, and t is cast to the type that
     * request asked for.
     */
    @Override
    public void handleSuccess(String requestCode, Object t) {

        switch (requestCode) {

            case "getWorkAcceptDetail":
                AcceptDetail acceptDetail = (AcceptDetail) t;
                // The mode and products are stored before showView, which needs operateMode to
                // choose the steps.
                operateMode = acceptDetail.getOperateMode();
                // Items are appended to the shared list rather than replacing it.
                products.addAll(acceptDetail.getProductList());
                productListAdapter.notifyDataSetChanged();
                showView();
                break;
            case "checkFinishWork":
                RetData retData = (RetData) t;
                // A null reply or an empty message leaves the screen usable; any other message
                // means work still in transport.
                if(retData != null&&!MyStringUtil.isEmpty(retData.getMessage())){
                    //有未确认订单不能接收新的订单
                    if(isConfirm){
                    // Cleared first so the step buttons stop working and a repeated reply cannot
                    // stack a second dialog. The dialog cannot be cancelled, and its button calls
                    // finish directly rather than onBack, so no workItemResult is set on this
                    // path.
                    isConfirm = false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setMessage("你有正在运输的任务，请先确认完成再接收新的任务");
                    builder.setTitle("提示");
//设置正面按钮
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();// 让dialog显示
                }
                }
                break;
            case "confirmDispatch":
                Toast.makeText(AcceptOrderActivity.this, "确认成功", Toast.LENGTH_SHORT).show();
                CostBillBean costBillBean = (CostBillBean) t;
                // Without a cost bill in the reply, the id and code are set to empty strings
                // rather than kept as they were.
                if(costBillBean != null){
                    workItem.setCostBillId(costBillBean.getId());
                    workItem.setCostBillCode(costBillBean.getCostBillCode());
                }else{
                    workItem.setCostBillId("");
                    workItem.setCostBillCode("");
                }
                // Order status 1 and the cost bill fields reach the caller through onBack.
                workItem.setOrderStatus("1");
                // After this swap, the confirm row is gone but the detail button is visible, so
                // later photo uploads no longer advance steps; that branch needs both hidden.
                confirmLlyt.setVisibility(View.GONE);
                goWorkDetailBtn.setVisibility(View.VISIBLE);

                break;
            case "uploadCheckLogPic":
                // Steps advance only while both the confirm row and the detail button are hidden.
                // The upload completes step three in modes up to 3 and step two above 3; for
                // example, mode 1 with steps one and two done moves from state 5 to 6.
                if (confirmLlyt.getVisibility() == View.GONE&&goWorkDetailBtn.getVisibility() == View.GONE) {
                    if(operateMode<=3) {
                        refreshStep(3);
                    }else{
                        refreshStep(2);
                    }
                    logPhotoIv.setImageResource(R.drawable.photograph);
                }

                // The images come from rpaths, the latest camera result, not from the reply.
                for (UploadImage uploadImage : rpaths) {
                    uploadImage.setColse(false);
                }
                cpv.addImg(rpaths);
                break;


            case "systemTempList":
                List<CheckTemplate> result = (List<CheckTemplate>) t;
                // A null or empty list keeps the templates already held.
                if(result!=null&&result.size()>0){
                    checkTemplateList = result;
                }
                break;
        }
    }



    /**
     * Sets the step count for operateMode and clears the flags that mode uses, so showView starts
     * from no steps done in every listed mode. Flags a mode does not use, such as stepThree in
     * mode 0, are left alone because currOperateStatus ignores them there; an unlisted mode
     * changes nothing.
     */
    private void initStep(){
        switch (operateMode){
            case 0:
                stepNum = 2;
                stepOne = false;
                stepTwo = false;
                break;
            case 1:
                stepNum = 3;
                stepOne = false;
                stepTwo = false;
                stepThree = false;
                break;
            case 2:
                stepNum = 3;
                stepOne = false;
                stepTwo = false;
                stepThree = false;
                break;
            case 4:
                stepNum = 1;
                stepOne = false;
                break;
            case 5:
                stepNum = 2;
                stepOne = false;
                stepTwo = false;
                break;
            case 6:
                stepNum = 2;
                stepOne = false;
                stepTwo = false;
                break;
        }
    }
    //根据操作模式和已完成的步骤计算当前界面状态
    private int currOperateStatus(){
        // Only flag combinations where steps were done in order match; in mode 1, for instance,
        // stepTwo without stepOne fits no branch. When nothing matches, as also for mode 3 whose
        // stepNum stays 0, the field keeps and returns its earlier value. For example, mode 5 with
        // stepOne true and stepTwo false gives 14.
        if(operateMode == 0 && stepNum == 2&&!stepOne &&!stepTwo ){

            currOperateStatus = 0;//仅显示第一步，第一步两个标签，一个进度条。
        }else if(operateMode == 0 && stepNum == 2&&stepOne &&!stepTwo ){
            currOperateStatus = 1;
        }else if(operateMode == 0 && stepNum == 2&&stepOne &&stepTwo ){
            currOperateStatus = 2;
        }else if(operateMode == 1 && stepNum == 3&&!stepOne &&!stepTwo&&!stepThree ){
            currOperateStatus = 3;
        }else if(operateMode == 1 && stepNum == 3&&stepOne &&!stepTwo&&!stepThree ){
            currOperateStatus = 4;
        }else if(operateMode == 1 && stepNum == 3&&stepOne &&stepTwo&&!stepThree ){
            currOperateStatus = 5;
        }else if(operateMode == 1 && stepNum == 3&&stepOne &&stepTwo&&stepThree ){
            currOperateStatus = 6;
        }else if(operateMode == 2 && stepNum == 3&&!stepOne &&!stepTwo&&!stepThree ){
            currOperateStatus = 7;
        }else if(operateMode == 2 && stepNum == 3&&stepOne &&!stepTwo&&!stepThree ){
            currOperateStatus = 8;
        }else if(operateMode == 2 && stepNum == 3&&stepOne &&stepTwo&&!stepThree ){
            currOperateStatus = 9;
        }else if(operateMode == 2 && stepNum == 3&&stepOne &&stepTwo&&stepThree ){
            currOperateStatus = 10;
        }else if(operateMode == 4 && stepNum == 1&&!stepOne){
            currOperateStatus = 11;
        }else if(operateMode == 4 && stepNum == 1&&stepOne){
            currOperateStatus = 12;
        }else if(operateMode == 5 && stepNum == 2&&!stepOne && !stepTwo){
            currOperateStatus = 13;
        }else if(operateMode == 5 && stepNum == 2&&stepOne&& !stepTwo){
            currOperateStatus = 14;
        }else if(operateMode == 5 && stepNum == 2&&stepOne&&stepTwo){
            currOperateStatus = 15;
        }else if(operateMode == 6 && stepNum == 2&&!stepOne && !stepTwo){
            currOperateStatus = 16;
        }else if(operateMode == 6 && stepNum == 2&&stepOne&& !stepTwo){
            currOperateStatus = 17;
        }else if(operateMode == 6 && stepNum == 2&&stepOne&&stepTwo){
            currOperateStatus = 18;
        }
        return currOperateStatus;
    }

    /**
     * Draws the state in currOperateStatus. Each case sets the step guide, labels, progress images
     * and step panels, but not every view, so views a case skips keep what the layout or an
     * earlier state left. Finished labels get the mint background and the check mark, and the next
     * label gets the master colour.
     */
    private void initView(){


        // States 0 to 2 belong to mode 0, 3 to 6 to mode 1, 7 to 10 to mode 2, 11 and 12 to mode
        // 4, 13 to 15 to mode 5, and 16 to 18 to mode 6; the last state of each mode is the one
        // that shows confirmLlyt.
        switch (currOperateStatus){
            case 0://仅显示第一步，第一步两个标签，一个进度条。
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.GONE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);

                break;
            case 1:
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.GONE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);
                progressStatusOneIv.setImageResource(R.drawable.progress_1);
                readSafeCardTv.setBackgroundResource(R.color.color_master);


                break;
            case 2:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.GONE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                confirmLlyt.setVisibility(View.VISIBLE);

                break;
            case 3:


                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.VISIBLE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);

                break;
            case 4:
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);

                progressStatusOneIv.setImageResource(R.drawable.progress_1);
                readSafeCardTv.setBackgroundResource(R.color.color_master);
                break;
            // In mode 1 with two steps done, the log photo panel opens for step three, and its
            // photo view is created here before the camera button can reach it.
            case 5:
                initCstmPhotoView();
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.VISIBLE);
                safeCheckRlyt.setVisibility(View.GONE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);
                progressStatusOneIv.setVisibility(View.GONE);

                progressStatusTwoIv.setImageResource(R.drawable.progress_1);
                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setBackgroundResource(R.color.color_master);
                break;
            case 6:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.VISIBLE);
                safeCheckRlyt.setVisibility(View.GONE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);
                progressStatusOneIv.setVisibility(View.GONE);

                progressStatusTwoIv.setVisibility(View.GONE);
                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                confirmLlyt.setVisibility(View.VISIBLE);

                break;
            case 7:
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.VISIBLE);
                safeCheckTv.setText("安全检查");
                firstStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);

                break;
            case 8:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                safeCheckTv.setText("安全检查");
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);

                progressStatusOneIv.setImageResource(R.drawable.progress_1);
                readSafeCardTv.setBackgroundResource(R.color.color_master);

                break;
            // In mode 2 with two steps done, the safety-check panel opens for step three instead
            // of the photo panel.
            case 9:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                safeCheckTv.setText("安全检查");
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.VISIBLE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);
                progressStatusOneIv.setVisibility(View.GONE);

                progressStatusTwoIv.setImageResource(R.drawable.progress_1);
                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setBackgroundResource(R.color.color_master);

                break;
            case 10:
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.VISIBLE);
                progressStatusOneIv.setVisibility(View.VISIBLE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                safeCheckTv.setText("安全检查");
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.VISIBLE);
                readMsdsTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                readMsdsTv.setBackgroundResource(R.color.color_green_mint);
                progressStatusOneIv.setVisibility(View.GONE);

                progressStatusTwoIv.setVisibility(View.GONE);
                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                confirmLlyt.setVisibility(View.VISIBLE);

                break;
            // Modes 4 to 6 hide the reading label and the first step number, and relabel the
            // second step as the first, so the safety card leads the sequence.
            case 11:
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.GONE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);
                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");

                break;
            case 12:
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.GONE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);
                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");
                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);
                progressStatusOneIv.setVisibility(View.GONE);
                progressStatusTwoIv.setVisibility(View.GONE);
                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);

                confirmLlyt.setVisibility(View.VISIBLE);

                break;
            case 13:
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);
                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");


                break;
            case 14:
                // State 14 also shows logRlyt and adds its own photo view. Reaching 5 or 14 again
                // reuses the view already in logPicLlyt.
                initCstmPhotoView();
                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.VISIBLE);
                safeCheckRlyt.setVisibility(View.GONE);

                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");
                thirdTv.setText("第二步");


                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setBackgroundResource(R.color.color_master);
                progressStatusTwoIv.setImageResource(R.drawable.progress_1);

                break;
            case 15:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.VISIBLE);
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.VISIBLE);
                safeCheckRlyt.setVisibility(View.GONE);

                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");
                thirdTv.setText("第二步");


                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                safeCheckTv.setBackgroundResource(R.color.color_green_mint);


                confirmLlyt.setVisibility(View.VISIBLE);

                break;
            case 16:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                safeCheckTv.setText("安全检查");
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.GONE);

                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");

                break;
            case 17:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.VISIBLE);
                safeCheckTv.setVisibility(View.VISIBLE);
                safeCheckTv.setText("安全检查");
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.VISIBLE);

                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");
                thirdTwoTv.setText("第二步");


                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);
                safeCheckTv.setBackgroundResource(R.color.color_master);
                progressStatusTwoIv.setImageResource(R.drawable.progress_1);


                break;
            case 18:

                stepGuid.setVisibility(View.VISIBLE);
                readMsdsTv.setVisibility(View.GONE);
                progressStatusOneIv.setVisibility(View.GONE);
                readSafeCardTv.setVisibility(View.VISIBLE);
                progressStatusTwoIv.setVisibility(View.GONE);
                safeCheckTv.setVisibility(View.VISIBLE);
                safeCheckTv.setText("安全检查");
                firstStepRlyt.setVisibility(View.VISIBLE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                logRlyt.setVisibility(View.GONE);
                safeCheckRlyt.setVisibility(View.VISIBLE);

                readSafeCardTv.setBackgroundResource(R.color.color_master);
                fistTv.setVisibility(View.GONE);
                fistTxtTv.setText("产品信息");
                secondTv.setText("第一步");
                thirdTwoTv.setText("第二步");


                readSafeCardTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                readSafeCardTv.setBackgroundResource(R.color.color_green_mint);

                safeCheckTv.setCompoundDrawables(leftDrawableFinish,null,null,null);

                safeCheckTv.setBackgroundResource(R.color.color_green_mint);

                confirmLlyt.setVisibility(View.VISIBLE);

                break;
        }

    }
    /**
     * Resets the steps for the mode, picks the state and draws it. The order matters:
     * currOperateStatus reads the stepNum and flags that initStep sets, and initView reads the
     * state that currOperateStatus stores.
     */
    private void showView(){

        initStep();
        currOperateStatus();
        initView();

    }


    /**
     * Returns 0 until the accept detail reply has arrived.
     */
    public int getOperateMode(){
        return operateMode;
    }

    private boolean newOperate(){
        return true;
    }


    /**
     * Marks step one done and redraws. In modes 0 to 2 that is the readMsdsTv step; in modes 4 to
     * 6 step one is the safety card, so a call there counts the card as read.
     */
    public void afterReadMsds() {
        stepOne = true;
        refreshStep(1);
    }

    /**
     * Sets the flag for step 1, 2 or 3 (any other value sets none), then recomputes the state and
     * redraws. Flags are never cleared here, so repeating a step redraws the same state.
     */
    private void refreshStep(int step) {
        switch (step){
            case 1:
                stepOne = true;
                break;
            case 2:
                stepTwo = true;
                break;
            case 3:
                stepThree = true;
                break;

        }

        currOperateStatus();
        initView();

    }
    /**
     * Creates a CstmPhotoView and adds it to logPicLlyt the first time. Later calls keep the
     * existing view, and cpv points to it.
     */
    private void initCstmPhotoView(){
        if (cpv != null) {
            return;
        }
        cpv = new CstmPhotoView(this, 1);
        logPicLlyt.addView(cpv);
    }


    /**
     * Posts the files under uploadCheckLogPic with the work id and type 0; the reply is handled in
     * handleSuccess, which adds the images to cpv and may advance a step.
     */
    private void uploadCheckLogPic(List<File> files) {
        Map<String, String> params = new HashMap<>();
        params.put("workId", workItem.getWorkId());
        params.put("type", "0");
        HttpRequest request = new HttpRequest(this);
        request.postAsynFileList("uploadCheckLogPic", params, files);
    }
    /**
     * Requests the template list with no parameters; handleSuccess stores the reply only if it is
     * non-empty.
     */
    public void getSystemTempList(){
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<List<CheckTemplate>>>() {
        });
        request.postAsyn("systemTempList");
    }
    //取第一个来源为1的模板
    public CheckTemplate getCheckTemplate(){
        CheckTemplate checkTemplate = null;

        // Returns null when the list is empty or no template has source 1; the loop returns at the
        // first match, so an earlier entry wins over a later one.
        if(checkTemplateList !=null&& checkTemplateList.size() > 0){
            for (int i = 0; i < checkTemplateList.size(); i++) {
                if(checkTemplateList.get(i).getSource() == 1){
                    checkTemplate = checkTemplateList.get(i);
                    return checkTemplate;
                }
            }
        }

        return checkTemplate;
    }

}
