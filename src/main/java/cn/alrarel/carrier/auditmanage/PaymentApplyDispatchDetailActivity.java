/*
 * Shows one dispatch order read-only, using the DispatchOrderBean passed under the "detail" extra,
 * and tints a headline amount and a side bar by the "auditResult" extra. onCreate inflates the
 * layout, binds the annotated fields, reads both extras and then calls initView, which copies the
 * bean's getters into the text views and picks the colour. The back button is the only control,
 * and it closes the screen.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.DispatchOrderBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

/**
 * 电子运单详情
 */

public class PaymentApplyDispatchDetailActivity extends RequestActivity  {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.left_line)
    TextView left_line;

    @BindView(R.id.dispatchCode_tv)
    TextView dispatchCode_tv;
    @BindView(R.id.estimateFreightStr_mtv)
    MoneyTextView estimateFreightStr_mtv;
    @BindView(R.id.create_date_tv)
    TextView create_date_tv;
    @BindView(R.id.dispatcherPersonName_tv)
    TextView dispatcherPersonName_tv;
    @BindView(R.id.totalInformationFee_tv)
    TextView totalInformationFee_tv;
    @BindView(R.id.licenseName_tv)
    TextView licenseName_tv;
    @BindView(R.id.driverName_tv)
    TextView driverName_tv;
    @BindView(R.id.driver2Name_tv)
    TextView driver2Name_tv;
    @BindView(R.id.guardName_tv)
    TextView guardName_tv;
    @BindView(R.id.estimateFreightStr_tv)
    TextView estimateFreightStr_tv;
    @BindView(R.id.sanctionMoneyStr_tv)
    TextView sanctionMoneyStr_tv;
    @BindView(R.id.changeMoneyStr_tv)
    TextView changeMoneyStr_tv;
    @BindView(R.id.actualPayableFreightStr_tv)
    TextView actualPayableFreightStr_tv;
    @BindView(R.id.curRequestPaymentMoneyStr_tv)
    TextView curRequestPaymentMoneyStr_tv;
    @BindView(R.id.curNeedPaymentMoneyStr_tv)
    TextView curNeedPaymentMoneyStr_tv;
    /**
     * Order to show, from the serializable "detail" extra. When it is null, initView fills and
     * colours nothing beyond the header, so the views keep their layout defaults.
     */
    DispatchOrderBean jobOrderBean;

    /**
     * Code read from the "auditResult" string extra. Only "0" and "1" get their own colours.
     */
    String auditResult;
    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_payment_apply_dispatch_detail);
    // Binding must come after setContentView so the views exist, and before initView, which writes
    // to the bound fields.
    ButterKnife.bind(this);
    jobOrderBean = (DispatchOrderBean) getIntent().getSerializableExtra("detail");
    auditResult = getIntent().getStringExtra("auditResult");
    initView();
  }

  private void initView() {
    // Set before the null check, so the title appears even without a bean.
    headerTitle.setText("电子运单详情");
    if(jobOrderBean!=null) {
      dispatchCode_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getDispatchCode()));
      // The large money view shows the current requested payment amount, the same getter used for
      // curRequestPaymentMoneyStr_tv below, not the estimated freight.
      estimateFreightStr_mtv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getCurRequestPaymentMoneyStr()));
      create_date_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getCreateDate()));
      dispatcherPersonName_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getDispatcherPersonName()));
      totalInformationFee_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getTotalInformationFee()));
      licenseName_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getLicenseName()));
      driverName_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getDriverName()));
      driver2Name_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getDriver2Name()));
      guardName_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getGuardName()));
      estimateFreightStr_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getEstimateFreightStr()));
      sanctionMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getSanctionMoneyStr()));
      changeMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getChangeMoneyStr()));
      actualPayableFreightStr_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getActualPayableFreightStr()));
      curRequestPaymentMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getCurRequestPaymentMoneyStr()));
      curNeedPaymentMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(jobOrderBean.getCurNeedPaymentMoneyStr()));

      // A switch on a String compares by equals. Every branch applies one colour to three places
      // at once: the amount's digits, its unit text and the left bar.
      switch (auditResult){
        case "0":
          // For code "0", the colour comes from the colorMainRed resource, resolved through
          // ContextCompat for this context.
          estimateFreightStr_mtv.setTextcolor(ContextCompat.getColor(this,R.color.colorMainRed));
          estimateFreightStr_mtv.setUnitTextcolor(ContextCompat.getColor(this,R.color.colorMainRed));
          left_line.setBackgroundColor(ContextCompat.getColor(this,R.color.colorMainRed));
          break;
        case "1":
          // For code "1", the ARGB literal is used directly, so resource overrides do not affect
          // it.
          estimateFreightStr_mtv.setTextcolor(0xffffb200);
          estimateFreightStr_mtv.setUnitTextcolor(0xffffb200);
          left_line.setBackgroundColor(0xffffb200);
          break;
        default:
          // Every other code, including an empty string, lands here and gets a third literal
          // colour.
          estimateFreightStr_mtv.setTextcolor(0xff25c189);
          estimateFreightStr_mtv.setUnitTextcolor(0xff25c189);
          left_line.setBackgroundColor(0xff25c189);
          break;
      }
    }
  }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
    // Only the back id is wired to this method, so the switch has a single case. finish() ends
    // this activity.
    switch (view.getId()){
    case R.id.back:
      finish();
      break;
    }
  }

}
