/*
 * Shows one payment application for audit and lets the user approve or reject it. onCreate reads
 * id, dataVersion, auditResult and operRemark from the launching intent, wires two list adapters
 * and the button listeners, and then calls getData, which posts the id under
 * "tmsPaymentApplyAuditing". The reply reaches handleSuccess, which stores the bean and runs
 * loadData to fill the summary rows, remark panels, status and dispatch list; loadData also
 * derives operType from auditResult. Approve or reject records auditingStatus and opens a text
 * input, and confirm posts both to "tmsPaymentApplySaveAuditing", whose success closes the screen.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.PaymentApplyDetailAdapter;
import cn.alrarel.carrier.adapter.ShenHeDetailAdapter;
import cn.alrarel.carrier.bean.DispatchOrderBean;
import cn.alrarel.carrier.bean.PaymentApplyDetailBean;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.utils.KeyBoardShowListener;
import cn.alrarel.carrier.utils.KeyBoardUtils;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both server replies arrive in handleSuccess, which is registered in onCreate and tells the
 * replies apart by the action string each request was posted under.
 */
public class PaymentApplyDetailActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    /**
     * adapter feeds mListView from mItems, and shenHeDetailAdapter feeds listview from itemList.
     * loadData refills both lists in place, so the adapters keep the same list objects.
     */
    PaymentApplyDetailAdapter adapter;
    List<UnitBean> itemList = new ArrayList<>();

    @BindView(R.id.statue_tv)
    TextView status_tv;
    @BindView(R.id.costBillCode_tv)
    TextView costBillCode_tv;
    @BindView(R.id.remark_iv)
    ImageView remark_iv;
    @BindView(R.id.actualReceivableFreight_tv)
    MoneyTextView actualReceivableFreight_tv;

    @BindView(R.id.oper_remark_iv)
    ImageView oper_remark_iv;
    @BindView(R.id.oper_remark_tv)
    TextView oper_remark_tv;
    @BindView(R.id.oper_ll)
    View oper_ll;

    @BindView(R.id.create_date_tv)
    TextView create_date_tv;

    @BindView(R.id.remark_ll)
    View remark_ll;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.listview)
    ListView listview;
    ShenHeDetailAdapter shenHeDetailAdapter;

    private List<DispatchOrderBean> mItems = new ArrayList<DispatchOrderBean>();
    /**
     * mListView is looked up by hand with R.id.listView, which is a different id from the bound
     * listview (R.id.listview).
     */
    private ListView mListView;

    @BindView(R.id.oper_tv)
    TextView oper_tv;
    @BindView(R.id.operateLLyt)
    View operateLLyt;

    String id;
    String auditResult;
    boolean isRemarkShow;
    /**
     * Stays null until the detail reply arrives; auditing and the list item click both return
     * early while it is null.
     */
    PaymentApplyDetailBean applyDetailBean;
    /**
     * Comes unchanged from the intent and is sent back unchanged in the save request.
     */
    String dataVersion;

    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.submit_tv)
    View submit_tv;
    @BindView(R.id.bohui_tv)
    View bohui_tv;
    @BindView(R.id.edtLLyt)
    View edtLLyt;
    @BindView(R.id.edt)
    EditText edt;

    /**
     * Set only in loadData, to 2 for auditResult "1" and 3 for "2"; for any other value it keeps
     * its default 0, and that is what auditing sends.
     */
    int operType;// 2、市场审核 3、财务审核
    String operRemark;
    /**
     * The reject button sets this to 0 and the approve button sets it to 1. Confirm reads it, so
     * the last button pressed decides the request.
     */
    int auditingStatus;//审核状态（1:通过；0:驳回）
    /**
     * Like isRemarkShow, this starts false, so the first tap on its row expands the text.
     */
    boolean isOperRemarkShow;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_payment_apply_detail);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        // Any of these extras may be absent, in which case getStringExtra yields null. auditResult
        // goes to the dispatch adapter and also drives the status switch in loadData.
        id = getIntent().getStringExtra("id");
        dataVersion = getIntent().getStringExtra("dataVersion");
        auditResult = getIntent().getStringExtra("auditResult");
        headerTitle.setText("委外付款审核");
        operRemark = getIntent().getStringExtra("operRemark");
        mListView = (ListView) findViewById(R.id.listView);
        adapter = new PaymentApplyDetailAdapter(this, mItems, auditResult);
        mListView.setAdapter(adapter);
        shenHeDetailAdapter = new ShenHeDetailAdapter(itemList, this);
        listview.setAdapter(shenHeDetailAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before the data arrives are ignored. position indexes the bean's detail
                // list directly, and it matches the rows because loadData copies that same list
                // into mItems.
                if (applyDetailBean == null || applyDetailBean.getDetailList() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The item is cast to Serializable so it can go into the bundle; the next screen
                // receives it under "detail", along with auditResult.
                bundle.putSerializable("detail", (Serializable) applyDetailBean.getDetailList().get(position));
                bundle.putString("auditResult", auditResult);
                UIHelper.startActivity(PaymentApplyDetailActivity.this, PaymentApplyDispatchDetailActivity.class, bundle);
            }
        });

        // Reject and approve share one flow: each only records auditingStatus, swaps the operate
        // bar for the input row and opens the keyboard. Nothing is sent until confirm.
        bohui_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auditingStatus = 0;
                edtLLyt.setVisibility(View.VISIBLE);
                operateLLyt.setVisibility(View.GONE);
                edt.requestFocus();
                KeyBoardUtils.openKeybord(edt, PaymentApplyDetailActivity.this);
            }
        });

        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auditingStatus = 1;
                edtLLyt.setVisibility(View.VISIBLE);
                operateLLyt.setVisibility(View.GONE);
                edt.requestFocus();
                KeyBoardUtils.openKeybord(edt, PaymentApplyDetailActivity.this);
            }
        });

        // Cancel leaves auditingStatus and the typed text untouched, so the text is still there
        // when the input row reopens.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtLLyt.setVisibility(View.GONE);
                operateLLyt.setVisibility(View.VISIBLE);
                KeyBoardUtils.closeKeybord(edt, PaymentApplyDetailActivity.this);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auditing();
            }
        });
        // Closing the keyboard any other way has the same effect as cancel and returns the screen
        // to the operate bar.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (!visible) {
                    edtLLyt.setVisibility(View.GONE);
                    operateLLyt.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        // The detail request goes out last, after every adapter and listener exists, because its
        // reply drives loadData through them.
        getData();
    }

    private void auditing() {
        if (applyDetailBean == null) {
            return;
        }
        // A rejection needs a reason: with status 0 and empty input, the method shows a toast
        // asking for the reason and returns. An approval can be sent with an empty remark.
        if (auditingStatus == 0 && MyStringUtil.isEmpty(edt.getText().toString())) {
            UIHelper.toastMessage(this, "请填写驳回理由！");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // For example, an approval at the market stage sends auditingStatus "1" and operType "2".
        // The typed text goes as operRemark for both outcomes.
        map.put("paymentApplyBillAudit.paymentApplyCode", applyDetailBean.getPaymentApplyCode());
        map.put("paymentApplyBillAudit.auditingStatus", auditingStatus + "");
        map.put("paymentApplyBillAudit.operType", operType + "");
        map.put("paymentApplyBillAudit.operRemark", edt.getText().toString());
        map.put("dataVersion", dataVersion);
        HttpRequest http = new HttpRequest(this, new TypeReference<RetData>() {
        }, true);
        http.setUnsuccessMessageToast(true);
        // When this succeeds, handleSuccess receives this action and finishes the activity.
        http.postAsyn("tmsPaymentApplySaveAuditing", map);
    }

    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        HttpRequest http = new HttpRequest(this, new TypeReference<RetData<PaymentApplyDetailBean>>() {
        });
        http.postAsyn("tmsPaymentApplyAuditing", map);
    }

    /**
     * Only the back view is handled here; the other buttons use the listeners set in onCreate.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void handleSuccess(String action, final Object data) {
        // Each case must match a name passed to postAsyn; unknown actions are ignored.
        switch (action) {
            case "tmsPaymentApplyAuditing":
                applyDetailBean = (PaymentApplyDetailBean) data;
                // A null payload leaves the screen unfilled instead of calling loadData, which
                // reads the bean throughout.
                if (applyDetailBean != null) {
                    loadData();
                }

                break;
            case "tmsPaymentApplySaveAuditing":
                finish();
                break;
            default:
                break;
        }
    }

    void loadData() {
        // The eight label/value rows are rebuilt from scratch on each call, so a repeated reply
        // does not add duplicates.
        itemList.clear();
        itemList.add(new UnitBean("委外承运人", applyDetailBean.getCarrierAgencyName()));
        itemList.add(new UnitBean("结算员", applyDetailBean.getSettleUserName()));
        itemList.add(new UnitBean("预付委外运费", applyDetailBean.getEstimateFreightStr()));
        itemList.add(new UnitBean("实际应付运费", applyDetailBean.getActualPayableFreightStr()));
        itemList.add(new UnitBean("奖罚金额", applyDetailBean.getSanctionMoneyStr()));
        itemList.add(new UnitBean("调整金额", applyDetailBean.getChangeMoneyStr()));
        itemList.add(new UnitBean("付款方式", applyDetailBean.getPaymentMethodStr()));
        itemList.add(new UnitBean("是否含税", applyDetailBean.getBillingStr()));
        shenHeDetailAdapter.notifyDataSetChanged();

        // A remark longer than one line is clamped to one line and gets an expand icon. Tapping
        // the row flips isRemarkShow and switches between the full line count and one line. A
        // one-line remark hides the icon and gets no tap handler.
        if (MyStringUtil.isNotEmpty(applyDetailBean.getRemark())) {
            UIHelper.showViews(remark_ll);
            remark_tv.setText(applyDetailBean.getRemark());
            if (remark_tv.getLineCount() > 1) {
                remark_tv.setLines(1);
                UIHelper.showViews(remark_iv);
                remark_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isRemarkShow = !isRemarkShow;
                        if (isRemarkShow) {
                            remark_iv.setImageResource(R.mipmap.collapse_icon);
                            remark_tv.setLines(remark_tv.getLineCount());
                        } else {
                            remark_iv.setImageResource(R.mipmap.expand_icon);
                            remark_tv.setLines(1);
                        }
                    }
                });
            } else {
                UIHelper.hideViews(remark_iv);
            }
        } else {
            UIHelper.hideViews(remark_ll);
        }

        // The operator remark comes from the intent rather than the reply, but it follows the same
        // collapse rule with its own toggle.
        if (MyStringUtil.isNotEmpty(operRemark)) {
            UIHelper.showViews(oper_ll);
            oper_remark_tv.setText(operRemark);
            if (oper_remark_tv.getLineCount() > 1) {
                oper_remark_tv.setLines(1);
                UIHelper.showViews(oper_remark_iv);
                oper_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isOperRemarkShow = !isOperRemarkShow;
                        if (isOperRemarkShow) {
                            oper_remark_iv.setImageResource(R.mipmap.collapse_icon);
                            oper_remark_tv.setLines(oper_remark_tv.getLineCount());
                        } else {
                            oper_remark_iv.setImageResource(R.mipmap.expand_icon);
                            oper_remark_tv.setLines(1);
                        }
                    }
                });
            } else {
                UIHelper.hideViews(oper_remark_iv);
            }
        } else {
            UIHelper.hideViews(oper_ll);
        }
        costBillCode_tv.setText(applyDetailBean.getPaymentApplyCode());
        // "0" (rejected) and "3" (passed) are finished states, so they hide the operate bar and
        // label oper_tv. "1" and "2" keep the bar and set the market or finance stage. Any other
        // value blanks and hides the status.
        switch (auditResult) {
            case "0":
                status_tv.setText("已驳回");
                operateLLyt.setVisibility(View.GONE);
                oper_tv.setText("驳回");
                break;
            case "1":
                operType = 2;
                status_tv.setText("待市场审核");
                break;
            case "2":
                operType = 3;
                status_tv.setText("待财务审核");
                break;
            case "3":
                status_tv.setText("已通过");
                operateLLyt.setVisibility(View.GONE);
                oper_tv.setText("通过");
                break;
            default:
                status_tv.setText("");
                UIHelper.hideViews(status_tv);
                break;
        }
        actualReceivableFreight_tv.setText(applyDetailBean.getRequestPaymentMoney());
        create_date_tv.setText(applyDetailBean.getCreateDate());
        // The dispatch list is replaced only when the reply carries one; otherwise the earlier
        // rows stay.
        if (applyDetailBean.getDetailList() != null) {
            mItems.clear();
            mItems.addAll(applyDetailBean.getDetailList());
            adapter.notifyDataSetChanged();
        }
    }
}
