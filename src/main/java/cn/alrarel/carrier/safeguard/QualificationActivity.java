/*
 * Shows, for one carrier, how many qualifications of each of four kinds fall into each of three
 * status buckets, and opens the detail list for a chosen kind and bucket. onCreate picks the
 * carrier and title from the "menuType" extra and calls getData, which posts "overviewAll". The
 * response lands in handleSuccess, which stores it in earlyWarn and calls chice to paint the tab
 * held in qualiType. Tapping a tab calls chice again on the stored data without a new request,
 * while picking a carrier in SearchActivity replaces carrierId and runs getData again. The status
 * rows pass qualiType, qualiStatus, carrierId, carrierName and menuType on to
 * QualificationDetailActivity.
 */
package cn.alrarel.carrier.safeguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.EarlyWarn;
import cn.alrarel.carrier.bean.QualiStatus;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 资质信息
 */
public class QualificationActivity extends RequestActivity implements HandleSuccess {
    /**
     * These views are filled in by ButterKnife.bind in onCreate; chice recolours the *_tv tab
     * labels and shows or hides the *_line underlines.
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
     * becoming_tv, been_tv and normal_tv hold the counts written by chice, and onViewClicked reads
     * their text to refuse opening an empty list.
     */
    @BindView(R.id.becoming_tv)
    TextView becoming_tv;
    @BindView(R.id.been_tv)
    TextView been_tv;
    @BindView(R.id.normal_tv)
    TextView normal_tv;
    @BindView(R.id.carrier_name_tv)
    TextView carrier_name_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Sent as the "carrierId" request parameter and forwarded to the detail screen;
     * onActivityResult replaces it when a carrier is picked.
     */
    private String carrierId;
    private String carrierName;

    /**
     * Index of the selected tab, 0 to 3; it stays 0 until a tab is tapped, so the first response
     * is painted on the vehicle tab.
     */
    private int qualiType;// 资质类型（0：车辆资质；1：运输保险；2：人员资质；3：企业资质）
    /**
     * Set only just before the detail screen is started, to the bucket of the tapped row.
     */
    private int qualiStatus;//状态（1：正常，2：将过期，3：已过期）

    /**
     * Last overview response; while it is null, chice only restyles the tabs and leaves the counts
     * alone.
     */
    EarlyWarn earlyWarn;

    /**
     * Stays -1 when the intent has no "menuType" extra; then no branch in onCreate matches and
     * getData leaves the parameter out.
     */
    int menuType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_item);
        // The response receiver is registered before getData runs at the end of onCreate, so the
        // first response has somewhere to go.
        setHandleSuccess(this);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set, and has to come before the title_tv calls below.
        ButterKnife.bind(this);
        menuType = getIntent().getIntExtra("menuType", -1);
        if (menuType == 0) {
            carrierId = App.instance.getUser_2().getAgencyId();
            carrierName = App.instance.getUser_2().getAgencyName();
            title_tv.setText("自有资质");

        } else if (menuType == 1) {
            // For menuType 1 and 2, the id "-999" is sent together with the "全部" label instead of
            // a real agency id.
            carrierId = "-999";
            carrierName = "全部";
            title_tv.setText("合作承运资质");
        } else if (menuType == 2) {
            carrierId = "-999";
            carrierName = "全部";
            title_tv.setText("合作装货资质");
        }
        // Catches a menuType outside 0 to 2 as well as a null agency id from case 0, and falls
        // back to the user's agency.
        if (carrierId == null) {
            carrierId = App.instance.getUser_2().getAgencyId();
        }
        // This overwrites the name set in every branch above, so the label and the carrierName
        // forwarded to the detail screen read "全部" until a carrier is picked.
        carrierName = "全部";
        carrier_name_tv.setText("全部");
        getData();
    }

    /**
     * The response is parsed as RetData<EarlyWarn> and delivered to handleSuccess; earlyWarn
     * changes only when a response arrives, so tab taps made meanwhile still show the previous
     * counts.
     */
    public void getData() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<EarlyWarn>>() {
        });
        Map<String, String> params = new HashMap<>();
        // For example, menuType 1 sends menuType=1 and carrierId=-999, while a missing extra sends
        // only carrierId.
        if (menuType >= 0) {
            params.put("menuType", menuType + "");//(0查自有  1查合作承运人 2查合作装货人)
        }
        params.put("carrierId", carrierId);
        httpRequest.postAsyn("overviewAll", params);
    }

    @OnClick({R.id.back, R.id.vehicle_quality_ll, R.id.vehicle_insurance_ll, R.id.personnel_quality_ll, R.id.enterprise_quality_ll, R.id.normal_ll, R.id.becoming_ll, R.id.been_ll, R.id.carrier_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tab taps only repaint from earlyWarn; no request is made.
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
            // Each status row refuses to open when its count text is exactly "0". Otherwise it
            // records its bucket (3 here) and opens the detail screen, which turns it into filter
            // position 2.
            case R.id.been_ll:
                if (been_tv.getText().toString().equals("0")) {
                    UIHelper.toastMessage(QualificationActivity.this, "暂无相关数据");
                    return;
                }
                qualiStatus = 3;
                startActivity(new Intent(QualificationActivity.this, QualificationDetailActivity.class)
                        .putExtra("qualiType", qualiType)
                        .putExtra("qualiStatus", qualiStatus)
                        .putExtra("carrierId", carrierId)
                        .putExtra("carrierName", carrierName)
                        .putExtra("menuType", menuType));
                break;
            case R.id.becoming_ll:
                if (becoming_tv.getText().toString().equals("0")) {
                    UIHelper.toastMessage(QualificationActivity.this, "暂无相关数据");
                    return;
                }
                qualiStatus = 2;
                startActivity(new Intent(QualificationActivity.this, QualificationDetailActivity.class)
                        .putExtra("qualiType", qualiType)
                        .putExtra("qualiStatus", qualiStatus)
                        .putExtra("carrierId", carrierId)
                        .putExtra("carrierName", carrierName)
                        .putExtra("menuType", menuType));
                break;
            case R.id.normal_ll:
                if (normal_tv.getText().toString().equals("0")) {
                    UIHelper.toastMessage(QualificationActivity.this, "暂无相关数据");
                    return;
                }
                qualiStatus = 1;
                startActivity(new Intent(QualificationActivity.this, QualificationDetailActivity.class)
                        .putExtra("qualiType", qualiType)
                        .putExtra("qualiStatus", qualiStatus)
                        .putExtra("carrierId", carrierId)
                        .putExtra("carrierName", carrierName)
                        .putExtra("menuType", menuType));
                break;
            // Request code 10036 must match the check in onActivityResult; "addAll" and menuType
            // go through to the picker unchanged.
            case R.id.carrier_ll:
                startActivityForResult(new Intent(QualificationActivity.this, SearchActivity.class)
                        .putExtra("searchType", 6).putExtra("addAll", true).putExtra("menuType", menuType), 10036);
                break;
        }
    }

    @Override
    public void handleSuccess(String identify, Object result) {
        // Every response is cast to EarlyWarn, since getData is the only request this screen
        // posts; repainting the current tab makes the new counts appear without changing the
        // selection.
        earlyWarn = (EarlyWarn) result;
        chice(qualiType);
    }

    /**
     * Makes tab type the selected one. All four underlines are hidden and all labels reset to the
     * default colour, then the chosen tab is shown in the highlight colour and its QualiStatus
     * counts are copied into the three count views. A type outside 0 to 3 leaves every tab
     * unselected, and with no data the counts keep their previous text.
     */
    public void chice(int type) {
        this.qualiType = type;
        UIHelper.invisibleViews(vehicle_quality_line, vehicle_insurance_line, personnel_quality_line, enterprise_quality_line);
        vehicle_quality_tv.setTextColor(0xff333333);
        vehicle_insurance_tv.setTextColor(0xff333333);
        personnel_quality_tv.setTextColor(0xff333333);
        enterprise_quality_tv.setTextColor(0xff333333);
        QualiStatus qualiStatuim = null;
        switch (type) {
            case 0:
                UIHelper.showViews(vehicle_quality_line);
                vehicle_quality_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    qualiStatuim = earlyWarn.getVehicleQuali();
                }
                break;
            case 1:
                UIHelper.showViews(vehicle_insurance_line);
                vehicle_insurance_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    qualiStatuim = earlyWarn.getVehicleInsurance();
                }
                break;
            case 2:
                UIHelper.showViews(personnel_quality_line);
                personnel_quality_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    qualiStatuim = earlyWarn.getPeopleQuali();
                }
                break;
            case 3:
                UIHelper.showViews(enterprise_quality_line);
                enterprise_quality_tv.setTextColor(0xff5dbe8d);
                if (earlyWarn != null) {
                    qualiStatuim = earlyWarn.getEnterpriseQuali();
                }
                break;
        }
        if (qualiStatuim != null) {
            normal_tv.setText(qualiStatuim.getNormal());
            becoming_tv.setText(qualiStatuim.getBecoming());
            been_tv.setText(qualiStatuim.getBeen());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker launched with 10036 is handled, and only for searchType 6.
        // The picked agency replaces both carrierId and carrierName and the overview is fetched
        // again, while the selected tab stays.
        if (requestCode == 10036 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 6) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                //赋值
                carrierName = searchBean.getAgencyName();
                carrierId = "" + searchBean.getId();
                carrier_name_tv.setText(carrierName);
                getData();
            }

        }

    }

}
