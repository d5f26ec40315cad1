/*
 * Shows one waybill's dispatch details and lets the user approve or reject either a driver's
 * report or a cancellation, as chosen by the intent's type extra. onCreate reads the waybill id,
 * wires the views and list adapter, and starts the getLastWork fetch. handleSuccess gets that
 * result by API name, fills the views and decides whether the pass/refuse bar appears. Confirming
 * a pass or refuse dialog stores approveStatus and calls submit, whose reply also reaches
 * handleSuccess and closes the screen on success. The type field decides both which status fields
 * are shown and which endpoint and key submit posts.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.adapter.TaskDetailAdapter;
import cn.alrarel.driver.bean.DrBookingOrderBean;
import cn.alrarel.driver.bean.TaskDetailBean;
import cn.alrarel.driver.widgets.TipsDialog;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *描述：司机上报审核详情
 */
public class UpAuditDetailActivity extends RequestActivity implements HandleSuccess {

    /**
     * Container of the detail content; hidden in onCreate and shown again only when getLastWork
     * returns a non-null bean.
     */
    @BindView(R.id.view_ll)
    View view_ll;
    @BindView(R.id.reportApproveTime_tv)
    TextView reportApproveTime_tv;
    @BindView(R.id.reportApproveStatus_tv)
    TextView reportApproveStatus_tv;
    @BindView(R.id.waybillCode_tv)
    TextView waybillCode_tv;
    @BindView(R.id.dispatchTime_tv)
    TextView dispatchTime_tv;
    @BindView(R.id.dispatchType_tv)
    TextView dispatchType_tv;
    @BindView(R.id.demand_tv)
    TextView demand_tv;
    @BindView(R.id.drivingType_tv)
    TextView drivingType_tv;
    @BindView(R.id.vehicle_tv)
    TextView vehicle_tv;
    @BindView(R.id.backLicense_ll)
    View backLicense_ll;
    @BindView(R.id.backLicense_tv)
    TextView backLicense_tv;
    @BindView(R.id.backLicense_line_tv)
    View backLicense_line_tv;
    @BindView(R.id.driverName_tv)
    TextView driverName_tv;
    @BindView(R.id.driver2Name_tv)
    TextView driver2Name_tv;
    @BindView(R.id.driver2Name_ll)
    View driver2Name_ll;
    @BindView(R.id.driver2Name_line_tv)
    TextView driver2Name_line_tv;
    @BindView(R.id.guardName_ll)
    View guardName_ll;
    @BindView(R.id.guardName_tv)
    TextView guardName_tv;
    @BindView(R.id.guardName_line_tv)
    TextView guardName_line_tv;
    @BindView(R.id.guard2Name_ll)
    View guard2Name_ll;
    @BindView(R.id.guard2Name_tv)
    TextView guard2Name_tv;
    @BindView(R.id.task_lv)
    MyListView task_lv;

    /**
     * Bar holding the pass and refuse buttons; shown only when the fetched status is "0" and
     * hidden for "1" or "2".
     */
    @BindView(R.id.audit_ll)
    View audit_ll;
    @BindView(R.id.pass_tv)
    View pass_tv;
    @BindView(R.id.refuse_tv)
    View refuse_tv;
    /**
     * Made visible only when type is 2, though its text is filled for every fetched bean.
     */
    @BindView(R.id.cancelReason_tv)
    TextView cancelReason_tv;

    TaskDetailBean taskDetailBean;
    String waybillId;
    /**
     * Set by a confirm listener just before submit is called, because submit reads this field
     * rather than taking a parameter.
     */
    int approveStatus = 0;//审核状态(1:通过,2:拒绝)
    TaskDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so fetched orders must be added into it
     * rather than assigned, or the adapter would keep showing the old list.
     */
    List<DrBookingOrderBean> bookingNoteOrderList = new ArrayList<>();
    /**
     * Read from the intent with default 1; in submit and handleSuccess, any value other than 2
     * takes the report path.
     */
    int type=1;//1:司机上报审核  2:取消审核
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_audit_detail);
        setHandleSuccess(this);
        ButterKnife.bind(this);
        // Used both as the waybillId of the detail request and as the id of the approval request.
        waybillId = this.getIntent().getStringExtra("waybillId");
        type=this.getIntent().getIntExtra("type",1);
        ((TextView) findViewById(R.id.headerTitle)).setText(type==1? "司机上报审核":"取消审核");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpAuditDetailActivity.this.finish();
            }
        });
        // Kept hidden until handleSuccess has a bean to show.
        UIHelper.hideViews(view_ll);
        adapter=new TaskDetailAdapter(this,bookingNoteOrderList);
        task_lv.setAdapter(adapter);
        getData();
        pass_tv.setOnClickListener(new View.OnClickListener() {//审核通过
            @Override
            public void onClick(View view) {
                TipsDialog tipsDialog = new TipsDialog(UpAuditDetailActivity.this);
                tipsDialog.setTitle("确认通过");
                tipsDialog.setTips("你是否确认通过？");
                tipsDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog.dismiss();
                        // Must be assigned before submit, since submit builds its parameter from
                        // this field.
                        approveStatus=1;
                       submit();
                    }
                });
                tipsDialog.show();
            }
        });
        refuse_tv.setOnClickListener(new View.OnClickListener() {//审核拒绝
            @Override
            public void onClick(View view) {
                TipsDialog tipsDialog = new TipsDialog(UpAuditDetailActivity.this);
                tipsDialog.setTitle("确认拒绝");
                tipsDialog.setTips("你是否确认拒绝？");
                tipsDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog.dismiss();
                        approveStatus=2;
                        submit();
                    }
                });
                tipsDialog.show();
            }
        });
    }
    /**
     * Posts the decision for this waybill; the reply arrives in handleSuccess under the endpoint
     * name, which is not getLastWork, so the else branch handles it.
     */
    public void submit() {
        String approveStatusKey="reportApproveStatus",approveUrl="approveReportDispatchOrder";
        // Example: type 2 with refuse posts {approveStatus: "2", id: waybillId} to
        // approveCancelDispatchOrder; type 1 with pass posts {reportApproveStatus: "1", id} to
        // approveReportDispatchOrder.
        if(type==2){
            approveStatusKey="approveStatus";
            approveUrl="approveCancelDispatchOrder";
        }
        Map<String, String> params = new HashMap<>();
        params.put(approveStatusKey, approveStatus+"");
        params.put("id", waybillId);

        HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {}, true);
        request.postAsyn(approveUrl, params);
    }
    /**
     * Requests the waybill's detail; the type parameter sent is always "1", whatever this screen's
     * type field holds.
     */
    public void getData() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("type", "1");
        paramsMap.put("waybillId", waybillId);
        new HttpRequest(this, new TypeReference<RetData<TaskDetailBean>>() {
        }, true).postAsyn("getLastWork", paramsMap);
    }

    @Override
    public void handleSuccess(String api, Object object) {
        // Results are told apart only by the API name; the detail fetch is getLastWork and every
        // other name is treated as the submit reply.
        if ("getLastWork".equals(api)) {
            taskDetailBean=(TaskDetailBean)object;
            if(taskDetailBean!=null){
                UIHelper.showViews(view_ll);
                // Defaults to the report status and time; for type 2 they are replaced by the
                // cancel approval status and time, and the message prefix changes.
                String approveStatus=taskDetailBean.getReportApproveStatus(),approveTime=taskDetailBean.getReportApproveTime();
                String tips="该任务";
                if(type==2){
                    approveStatus=taskDetailBean.getApproveStatus();
                    approveTime=taskDetailBean.getApproveTime();
                    UIHelper.showViews(cancelReason_tv);
                    tips="该任务取消";
                }
                // "0" means still pending, so the buttons show and the time and status lines hide;
                // any other value, including null, leaves those views as the layout set them.
                if("0".equals(approveStatus)){
                    UIHelper.showViews(audit_ll);
                    UIHelper.hideViews(reportApproveTime_tv,reportApproveStatus_tv);
                    if(type==1){
                        // view1 is hidden only on the report screen; on the cancel screen it
                        // stays, next to the now visible cancel reason.
                        UIHelper.hideViews(findViewById(R.id.view1));
                    }
                }else if("1".equals(approveStatus)){//通过
                    reportApproveStatus_tv.setText(tips+"已经审核通过");
                    reportApproveStatus_tv.setTextColor(0xFF00BA8B);
                    UIHelper.hideViews(audit_ll);
                    UIHelper.showViews(reportApproveTime_tv,reportApproveStatus_tv);
                }else if("2".equals(approveStatus)){//拒绝
                    reportApproveStatus_tv.setText(tips+"已经审核不通过");
                    reportApproveStatus_tv.setTextColor(0xFFFF0000);
                    UIHelper.hideViews(audit_ll);
                    UIHelper.showViews(reportApproveTime_tv,reportApproveStatus_tv);
                }
                reportApproveTime_tv.setText("审核时间："+ MyStringUtil.isEmptyToStr(approveTime));
                cancelReason_tv.setText("取消原因："+ MyStringUtil.isEmptyToStr(taskDetailBean.getCancelReason()));
                waybillCode_tv.setText("运单编号："+ MyStringUtil.isEmptyToStr(taskDetailBean.getWaybillCode()));
                dispatchTime_tv.setText("填报时间："+ MyStringUtil.isEmptyToStr(taskDetailBean.getDispatchTime()));
                // Values other than "1" and "2" leave the dispatch type text as it is in the
                // layout.
                if("1".equals(taskDetailBean.getDispatchType())){//调度类型(1:城市配送,2:物流运输)
                    dispatchType_tv.setText("城市配送");
                }else if("2".equals(taskDetailBean.getDispatchType())){
                    dispatchType_tv.setText("物流运输");
                }
                demand_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDemand()));
                // Hides the rows this crew shape lacks. Example: "3" (one driver, one guard) hides
                // the second guard row, the second driver row and their separators, leaving only
                // the first driver and first guard.
                if("1".equals(taskDetailBean.getDrivingType())){//驾押类别(1;互为驾押,2:2驾1押,3:1驾1押,4:1驾2押)
                    drivingType_tv.setText("互为驾押");
                    UIHelper.hideViews(guardName_ll,guard2Name_ll,guardName_line_tv,driver2Name_line_tv);
                }else if("2".equals(taskDetailBean.getDrivingType())){
                    drivingType_tv.setText("2驾1押");
                    UIHelper.hideViews(guard2Name_ll,guardName_line_tv);
                }else if("3".equals(taskDetailBean.getDrivingType())){
                    drivingType_tv.setText("1驾1押");
                    UIHelper.hideViews(guard2Name_ll,driver2Name_ll,driver2Name_line_tv,guardName_line_tv);
                }else if("4".equals(taskDetailBean.getDrivingType())){
                    drivingType_tv.setText("1驾2押");
                    UIHelper.hideViews(driver2Name_ll,driver2Name_line_tv);
                }else{
                    UIHelper.hideViews(guardName_ll,guard2Name_ll,guardName_line_tv,driver2Name_line_tv);
                }
                vehicle_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getLicenseName()));
                // The second vehicle row and its separator appear only when a back license value
                // is present.
                if(MyStringUtil.isNotEmpty(taskDetailBean.getBackLicense())){
                    backLicense_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getBackLicenseName()));
                }else{
                    UIHelper.hideViews(backLicense_ll,backLicense_line_tv);
                }
                driverName_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDriverName()));
                guardName_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getGuardName()));
                driver2Name_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDriver2Name()));
                guard2Name_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDriver2Name()));

                if(taskDetailBean.getBookingNoteOrderList()!=null){
                    // Appends to the adapter's list and then refreshes the list view.
                    bookingNoteOrderList.addAll(taskDetailBean.getBookingNoteOrderList());
                    adapter.notifyDataSetChanged();
                }
            }
        }else{
            // Reply to submit: success shows a toast and closes the screen, and failure shows the
            // server message while staying open so the user can retry.
            if(object!=null){
                RetData retData=(RetData) object;
                if (retData != null) {
                    if(retData.isSuccess()){
                        UIHelper.toastMessage(this,"操作成功");
                        finish();
                    }else {
                        UIHelper.toastMessage(this,
                                MyStringUtil.isEmptyToStr(retData.getMessage()));
                    }
                }
            }
        }
    }
}
