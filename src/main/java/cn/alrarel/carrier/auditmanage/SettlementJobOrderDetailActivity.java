/*
 * Shows a read-only detail screen for one job order, using a Serializable JobOrderBean and an
 * auditResult string taken from the starting Intent. onCreate sets the layout, binds the fields
 * with ButterKnife and then copies each bean value into its TextView through
 * MyStringUtil.isEmptyToStr. It then picks a colour for the amount and the side line according to
 * auditResult. The back button closes the screen.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.JobOrderBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

public class SettlementJobOrderDetailActivity extends RequestActivity {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.left_line)
    TextView left_line;
    @BindView(R.id.costBillCode_tv)
    TextView costBillCode_tv;
    @BindView(R.id.actualReceivableFreight_mtv)
    MoneyTextView actualReceivableFreight_mtv;
    @BindView(R.id.actualReceivableFreight_tv)
    TextView actualReceivableFreight_tv;
    @BindView(R.id.create_date_tv)
    TextView create_date_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.receivingAddress_tv)
    TextView receivingAddress_tv;
    @BindView(R.id.estimateFreight_tv)
    TextView estimateFreight_tv;
    @BindView(R.id.sanctionMoney_tv)
    TextView sanctionMoney_tv;
    @BindView(R.id.receivableFreight_tv)
    TextView receivableFreight_tv;
    @BindView(R.id.productName_tv)
    TextView productName_tv;
    @BindView(R.id.licenseName_tv)
    TextView licenseName_tv;
    @BindView(R.id.driverName_tv)
    TextView driverName_tv;
    @BindView(R.id.changeMoney_tv)
    TextView changeMoney_tv;
    @BindView(R.id.settlementPartyDescription_tv)
    TextView settlementPartyDescription_tv;
    /**
     * Read from the Intent extra "jobOrderBean". If it is absent, every text view keeps its layout
     * default and auditResult is never examined.
     */
    JobOrderBean jobOrderBean;
    /**
     * Read from the "auditResult" extra. Java's String switch throws NullPointerException on null,
     * so when a bean is present this extra must be present too.
     */
    String auditResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_settlement_joborder_detail);
        // Must run after setContentView, because the binding looks the ids up in the window's
        // content.
        ButterKnife.bind(this);
        jobOrderBean = (JobOrderBean)getIntent().getSerializableExtra("jobOrderBean");
        auditResult = getIntent().getStringExtra("auditResult");

        headerTitle.setText("作业单明细");
        if (jobOrderBean != null){
            costBillCode_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getJobOrderCode()));
            // The same amount string goes into both the MoneyTextView and the plain TextView.
            // Which of them stays visible depends on auditResult below.
            actualReceivableFreight_mtv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getActualReceivableFreightStr()));
            actualReceivableFreight_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getActualReceivableFreightStr()));
            create_date_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getCreateDate()));
            address_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getAddress()));
            receivingAddress_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getReceivingAddress()));
            estimateFreight_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getEstimateFreight()));
            sanctionMoney_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getSanctionMoney()));
            receivableFreight_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getReceivableFreight()));
            productName_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getProductName()));
            licenseName_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getLicenseName()));
            driverName_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getDriverName()));
            changeMoney_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getChangeMoneyStr()));
            settlementPartyDescription_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getSettlementPartyDescription()));
            // "1" and "2" share one colour int and "3" uses another. Any other value hides the
            // plain amount text and leaves the money view's colours unchanged.
            switch (auditResult){
                case "1":
                    // The amount, its unit and left_line all get the same colour int, so they
                    // match on screen.
                    actualReceivableFreight_mtv.setTextcolor(-19968);
                    actualReceivableFreight_mtv.setUnitTextcolor(-19968);
                    left_line.setBackgroundColor(-19968);
                    break;
                case "2":
                    actualReceivableFreight_mtv.setTextcolor(-19968);
                    actualReceivableFreight_mtv.setUnitTextcolor(-19968);
                    left_line.setBackgroundColor(-19968);
                    break;
                case "3":
                    // The same int value is used as a tab colour in UpAuditActivity.
                    actualReceivableFreight_mtv.setTextcolor(-14302839);
                    actualReceivableFreight_mtv.setUnitTextcolor(-14302839);
                    left_line.setBackgroundColor(-14302839);
                    break;
                default:
                    // Only actualReceivableFreight_tv is hidden here. actualReceivableFreight_mtv
                    // still shows the amount.
                    UIHelper.hideViews(actualReceivableFreight_tv);
                    break;
            }
        }
    }


    /**
     * The generated binding routes taps on back here. Only that id is handled, and any other id
     * falls through with no effect.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
