package cn.alrarel.driver.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.bean.EarlyWarn;
import cn.alrarel.driver.bean.QualiStatus;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 资质信息 of one person ("peopleId" extra) or one vehicle ("vehicleId" extra) of a
 * waybill: the counts of normal, expiring and expired qualifications per section, each opening
 * QualificationDetailActivity with the list behind it. A person has no vehicle sections, so those
 * are hidden for a "peopleId".
 */
public class QualificationActivity extends RequestActivity implements HandleSuccess {
    /**
     * Each section has a _tv label and a _line indicator. chice() resets all four and then
     * highlights the selected one.
     */
    @BindView(R.id.vehicle_quality_tv)
    TextView vehicle_quality_tv;
    @BindView(R.id.vehicle_quality_line)
    TextView vehicle_quality_line;
    @BindView(R.id.vehicle_insurance_tv)
    TextView vehicle_insurance_tv;
    @BindView(R.id.vehicle_insurance_line)
    TextView vehicle_insurance_line;
    @BindView(R.id.personnel_quality_tv)
    TextView personnel_quality_tv;
    @BindView(R.id.personnel_quality_line)
    TextView personnel_quality_line;
    @BindView(R.id.enterprise_quality_tv)
    TextView enterprise_quality_tv;
    @BindView(R.id.enterprise_quality_line)
    TextView enterprise_quality_line;
    /**
     * The three counts of the selected section. Their text is read back in onViewClicked so an
     * empty list is not opened.
     */
    @BindView(R.id.becoming_tv)
    TextView becoming_tv;
    @BindView(R.id.been_tv)
    TextView been_tv;
    @BindView(R.id.normal_tv)
    TextView normal_tv;
    /**
     * Holds the two vehicle sections.
     */
    @BindView(R.id.vehicle_ll)
    View vehicle_ll;

    String peopleId;
    String vehicleId;

    private int qualiType;// 资质类型（0：车辆资质；1：运输保险；2：人员资质；3：企业资质）
    private int qualiStatus;//状态（1：正常，2：将过期，3：已过期）

    EarlyWarn earlyWarn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        setHandleSuccess(this);
        ButterKnife.bind(this);
        peopleId = getIntent().getStringExtra("peopleId");
        vehicleId = getIntent().getStringExtra("vehicleId");
        // A person starts on the personnel section, a vehicle on the vehicle one.
        if (MyStringUtil.isNotEmpty(peopleId)) {
            UIHelper.hideViews(vehicle_ll);
            chice(2);
        } else {
            UIHelper.showViews(vehicle_ll);
            chice(0);
        }
        getData();
    }

    /**
     * The counts come back in handleSuccess. Only the id that was given is sent; the company is
     * the user's own, for the enterprise section.
     */
    public void getData() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<EarlyWarn>>() {
        });
        Map<String, String> params = new HashMap<>();
        if (MyStringUtil.isNotEmpty(peopleId)) {
            params.put("peopleId", peopleId);
        }
        if (MyStringUtil.isNotEmpty(vehicleId)) {
            params.put("vehicleId", vehicleId);
        }
        params.put("carrierId", App.instance.getUser_2().getAgencyId());
        httpRequest.postAsyn("overviewAll", params);
    }

    @OnClick({R.id.back, R.id.vehicle_quality_ll, R.id.vehicle_insurance_ll, R.id.personnel_quality_ll, R.id.enterprise_quality_ll, R.id.normal_ll, R.id.becoming_ll, R.id.been_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.vehicle_quality_ll:
                chice(0);
                break;
            case R.id.vehicle_insurance_ll:
                chice(1);
                break;
            case R.id.personnel_quality_ll:
                chice(2);
                break;
            case R.id.enterprise_quality_ll:
                chice(3);
                break;
            case R.id.normal_ll:
                toDetail(normal_tv, 1);
                break;
            case R.id.becoming_ll:
                toDetail(becoming_tv, 2);
                break;
            case R.id.been_ll:
                toDetail(been_tv, 3);
                break;
        }
    }

    /**
     * Opens the list of one status of the selected section, or shows a toast when its count reads
     * "0". The vehicle sections are filtered by the vehicle, the personnel one by the person.
     */
    private void toDetail(TextView countTv, int status) {
        String count = countTv.getText().toString();
        if (MyStringUtil.isEmpty(count) || "0".equals(count)) {
            UIHelper.toastMessage(QualificationActivity.this, "暂无相关数据");
            return;
        }
        qualiStatus = status;
        Intent intent = new Intent(QualificationActivity.this, QualificationDetailActivity.class)
                .putExtra("qualiType", qualiType)
                .putExtra("qualiStatus", qualiStatus);
        if ((qualiType == 0 || qualiType == 1) && MyStringUtil.isNotEmpty(vehicleId)) {
            intent.putExtra("vehicleId", vehicleId);
        } else if (qualiType == 2 && MyStringUtil.isNotEmpty(peopleId)) {
            intent.putExtra("peopleId", peopleId);
        }
        startActivity(intent);
    }

    @Override
    public void handleSuccess(String identify, Object result) {
        earlyWarn = (EarlyWarn) result;
        // Redraws the section that is selected with the fresh counts.
        chice(qualiType);
    }

    /**
     * Highlights a section and shows its counts; before the reply, or for a section the reply
     * lacks, the counts read "0".
     */
    public void chice(int type) {
        this.qualiType = type;
        UIHelper.invisibleViews(vehicle_quality_line, vehicle_insurance_line, personnel_quality_line, enterprise_quality_line);
        vehicle_quality_tv.setTextColor(0xff333333);
        vehicle_insurance_tv.setTextColor(0xff333333);
        personnel_quality_tv.setTextColor(0xff333333);
        enterprise_quality_tv.setTextColor(0xff333333);
        QualiStatus status = null;
        switch (type) {
            case 0:
                UIHelper.showViews(vehicle_quality_line);
                vehicle_quality_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    status = earlyWarn.getVehicleQuali();
                }
                break;
            case 1:
                UIHelper.showViews(vehicle_insurance_line);
                vehicle_insurance_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    status = earlyWarn.getVehicleInsurance();
                }
                break;
            case 2:
                UIHelper.showViews(personnel_quality_line);
                personnel_quality_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    status = earlyWarn.getPeopleQuali();
                }
                break;
            case 3:
                UIHelper.showViews(enterprise_quality_line);
                enterprise_quality_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    status = earlyWarn.getEnterpriseQuali();
                }
                break;
        }
        if (status != null) {
            normal_tv.setText(MyStringUtil.isEmpty(status.getNormal()) ? "0" : status.getNormal());
            becoming_tv.setText(MyStringUtil.isEmpty(status.getBecoming()) ? "0" : status.getBecoming());
            been_tv.setText(MyStringUtil.isEmpty(status.getBeen()) ? "0" : status.getBeen());
        } else {
            normal_tv.setText("0");
            becoming_tv.setText("0");
            been_tv.setText("0");
        }
    }
}
