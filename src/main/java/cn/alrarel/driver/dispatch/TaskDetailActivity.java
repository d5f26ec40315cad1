/*
 * Shows the latest submitted task report, loaded with "getLastWork" and type "1". onCreate binds
 * the views, hides the content block and starts the request. handleSuccess then fills in the
 * approval status, the waybill and dispatch details, the driver and guard rows and the booking
 * order list. If the response is null, it opens DrDispatchInfoActivity and closes this screen. The
 * add-task button opens that same screen for request 10, and any result with data closes this one.
 */
package cn.alrarel.driver.dispatch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.adapter.TaskDetailAdapter;
import cn.alrarel.driver.bean.DrBookingOrderBean;
import cn.alrarel.driver.bean.TaskDetailBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDetailActivity extends RequestActivity implements HandleSuccess {

    TaskDetailBean taskDetailBean;
    TaskDetailAdapter adapter;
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
     * This is the adapter's data list. handleSuccess appends the response's booking orders to it
     * and then notifies the adapter.
     */
    List<DrBookingOrderBean> bookingNoteOrderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        setHandleSuccess(this);
        // Binding has to run before any @BindView field is used. The next access is view_ll just
        // below, which would be null without it.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.headerTitle)).setText("填报详情");
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.add_task_tv).setOnClickListener(v -> {
            UIHelper.startActivityForResult(TaskDetailActivity.this, DrDispatchInfoActivity.class, 10, null);
        });
        // The content stays hidden until a non-null response arrives, so an empty form never
        // shows.
        UIHelper.hideViews(view_ll);

        adapter = new TaskDetailAdapter(this, bookingNoteOrderList);
        task_lv.setAdapter(adapter);

        getData();
    }

    public void getData() {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("type", "1");
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<TaskDetailBean>>() {
        }, true);
        httpRequest.postAsyn("getLastWork", reqParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as returning without a result, is ignored and the screen stays open.
        if (data == null) {
            return;
        }

        // Request 10 comes only from the add-task button. Closing here drops the old report so the
        // new submission takes its place.
        if (requestCode == 10) {
            //重新填报
            finish();
        }
    }

    @Override
    public void handleSuccess(String api, Object object) {
        taskDetailBean = (TaskDetailBean) object;
        if (taskDetailBean != null) {
            UIHelper.showViews(view_ll);
            // Approval status "0" (under review) shows grey text and hides the approval time and
            // the add-task button. "1" (approved, green) and "2" (rejected, red) show both. Any
            // other value leaves the status text as the layout set it.
            if ("0".equals(taskDetailBean.getReportApproveStatus())) {
                reportApproveStatus_tv.setText("当前填报任务审核中");
                reportApproveStatus_tv.setTextColor(Color.parseColor("#333333"));
                UIHelper.hideViews(reportApproveTime_tv, findViewById(R.id.add_task_tv));
            } else if ("1".equals(taskDetailBean.getReportApproveStatus())) {
                reportApproveStatus_tv.setText("当前填报任务审核通过");
                reportApproveStatus_tv.setTextColor(Color.parseColor("#00BA8B"));
                UIHelper.showViews(reportApproveTime_tv, findViewById(R.id.add_task_tv));
            } else if ("2".equals(taskDetailBean.getReportApproveStatus())) {
                reportApproveStatus_tv.setText("当前填报任务审核不通过");
                reportApproveStatus_tv.setTextColor(Color.parseColor("#FF0000"));
                UIHelper.showViews(reportApproveTime_tv, findViewById(R.id.add_task_tv));
            }
            reportApproveTime_tv.setText("审核时间：" + MyStringUtil.isEmptyToStr(taskDetailBean.getReportApproveTime()));
            waybillCode_tv.setText("运单编号：" + MyStringUtil.isEmptyToStr(taskDetailBean.getWaybillCode()));
            dispatchTime_tv.setText("填报时间：" + MyStringUtil.isEmptyToStr(taskDetailBean.getDispatchTime()));
            // Dispatch types other than "1" and "2" leave the layout's default text in place.
            if ("1".equals(taskDetailBean.getDispatchType())) {
                dispatchType_tv.setText("城市配送");
            } else if ("2".equals(taskDetailBean.getDispatchType())) {
                dispatchType_tv.setText("物流运输");
            }
            demand_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDemand()));
            /**
             * 1                  互为驾押
             * 2                  2驾1押
             * 3                  1驾1押
             * 4                  1驾2押
             */
            if ("1".equals(taskDetailBean.getDrivingType())) {
                drivingType_tv.setText("互为驾押");
                // The rows hidden match the team makeup. Type 3 (one driver, one guard), for
                // example, hides the second-driver and second-guard rows and two divider lines.
                UIHelper.hideViews(guardName_ll, guard2Name_ll,guardName_line_tv,driver2Name_line_tv);
            } else if ("2".equals(taskDetailBean.getDrivingType())) {
                drivingType_tv.setText("2驾1押");
                UIHelper.hideViews(guard2Name_ll,guardName_line_tv);
            } else if ("3".equals(taskDetailBean.getDrivingType())) {
                drivingType_tv.setText("1驾1押");
                UIHelper.hideViews(guard2Name_ll, driver2Name_ll,driver2Name_line_tv,guardName_line_tv);
            } else if ("4".equals(taskDetailBean.getDrivingType())) {
                drivingType_tv.setText("1驾2押");
                UIHelper.hideViews(driver2Name_ll,driver2Name_line_tv);
            } else {
                // An unknown driving type hides the same rows as type "1" but leaves
                // drivingType_tv unchanged.
                UIHelper.hideViews(guardName_ll, guard2Name_ll,guardName_line_tv,driver2Name_line_tv);
            }

            vehicle_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getLicenseName()));
            // The back-license row and its divider appear only when a back license value is
            // present, and then show its name.
            if (MyStringUtil.isNotEmpty(taskDetailBean.getBackLicense())) {
                backLicense_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getBackLicenseName()));
            } else {
                UIHelper.hideViews(backLicense_ll, backLicense_line_tv);
            }
            driverName_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDriverName()));
            guardName_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getGuardName()));
            driver2Name_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDriver2Name()));
            guard2Name_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDriver2Name()));
            if (taskDetailBean.getBookingNoteOrderList() != null) {
                bookingNoteOrderList.addAll(taskDetailBean.getBookingNoteOrderList());
                adapter.notifyDataSetChanged();
            }
        } else {
            //无记录去填报页
            startActivity(new Intent(this, DrDispatchInfoActivity.class));
            // With no prior record, the fill-in screen replaces this one instead of being stacked
            // on top of it.
            finish();
        }
    }

}
