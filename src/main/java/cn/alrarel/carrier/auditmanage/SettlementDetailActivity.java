/*
 * Shows one statement-account bill under audit and lets the user reject or approve it. onCreate
 * reads the bill id, audit id, data version, audit stage and operator remark from the intent, sets
 * up both lists and the reason panel, then requests the bill detail. handleSuccess stores the
 * returned bean in settlementDetailBean and calls loadData(0) to fill the header fields, the
 * summary rows and the job-order list. The three tabs call loadData with 1, 2 or 3 to refill the
 * shared itemList with party, fee or payment rows. Reject and approve both open the reason panel;
 * confirm posts the decision to the market or finance endpoint, and a successful response closes
 * the activity.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.SettlementDetailAdapter;
import cn.alrarel.carrier.adapter.ShenHeDetailAdapter;
import cn.alrarel.carrier.bean.JobOrderBean;
import cn.alrarel.carrier.bean.SettlementDetailBean;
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
 * @description:对账单审核详情
 */
public class SettlementDetailActivity extends RequestActivity implements HandleSuccess {
    /**
     * Adapter for the job-order rows in mListView, built over mItems, so refilling mItems and
     * notifying is how the rows change.
     */
    SettlementDetailAdapter adapter;
    /**
     * Backing list for adapter; loadData(0) replaces its contents with the bean's job orders.
     */
    private List<JobOrderBean> mItems = new ArrayList<>();
    /**
     * Looked up by R.id.listView in onCreate, separate from the bound listview (R.id.listview)
     * that shows the itemList label/value rows.
     */
    private ListView mListView;
    /**
     * Audit action sent as the "operType" parameter: the reject button sets 1 and the submit
     * button sets 2, each before opening the reason panel that holds confirm.
     */
    int operType;
    @BindView(R.id.submit_tv)
    View submit_tv;
    @BindView(R.id.bohui_tv)
    View bohui_tv;
    @BindView(R.id.operateLLyt)
    View operateLLyt;
    @BindView(R.id.costBillCode_tv)
    TextView costBillCode_tv;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.actualReceivableFreight_tv)
    MoneyTextView actualReceivableFreight_tv;
    @BindView(R.id.create_date_tv)
    TextView create_date_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.remark_iv)
    ImageView remark_iv;
    @BindView(R.id.remark_ll)
    View remark_ll;
    @BindView(R.id.oper_remark_tv)
    TextView oper_remark_tv;
    @BindView(R.id.oper_tv)
    TextView oper_tv;
    @BindView(R.id.oper_remark_iv)
    ImageView oper_remark_iv;
    @BindView(R.id.oper_ll)
    View oper_ll;
    @BindView(R.id.statue_tv)
    TextView status_tv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.edtLLyt)
    View edtLLyt;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Expand state of the bill remark, flipped on each tap of remark_iv; it starts false, matching
     * the collapsed one-line text.
     */
    boolean isRemarkShow;
    boolean isOperRemarkShow;
    /**
     * Label/value rows shown in listview; each loadData case clears it and adds five rows, so the
     * adapters built over it always see the current tab.
     */
    List<UnitBean> itemList = new ArrayList<>();
    /**
     * Null until the detail response arrives; loadData swaps a null for an empty bean so its
     * getters can be called.
     */
    SettlementDetailBean settlementDetailBean;
    @BindView(R.id.yujie_tv)
    TextView yujie_tv;
    @BindView(R.id.zongfei_tv)
    TextView zongfei_tv;
    @BindView(R.id.fukuan_tv)
    TextView fukuan_tv;
    // 单据版本号
    String dataVersion;
    // 对账单id
    String id;
    // 审核id
    String auditId;
    // 当前待审核的审核类型
    String auditResult;
    /**
     * Operator remark passed in by the caller; loadData(0) shows it in oper_ll only when
     * non-empty.
     */
    String operRemark;
    ShenHeDetailAdapter shenHeDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or every @BindView field below stays
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_settlement_detail);
        ButterKnife.bind(this);
        // Registers this activity as the callback, so each successful request arrives in
        // handleSuccess under its request name.
        setHandleSuccess(this);
        dataVersion = getIntent().getStringExtra("dataVersion");
        id = getIntent().getStringExtra("id");
        auditId = getIntent().getStringExtra("auditId");
        auditResult = getIntent().getStringExtra("auditResult");
        operRemark = getIntent().getStringExtra("operRemark");
        headerTitle.setText("对账单审核");
        mListView = (ListView) findViewById(R.id.listView);
        // The adapter is given auditResult, so the intent extras must be read first.
        adapter = new SettlementDetailAdapter(this,mItems, auditResult);
        mListView.setAdapter(adapter);
        // Created over the still-empty itemList so a tab tapped before the response still has an
        // adapter to notify.
        shenHeDetailAdapter = new ShenHeDetailAdapter(itemList, SettlementDetailActivity.this);
        listview.setAdapter(shenHeDetailAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到清单详情页
                if (settlementDetailBean != null && settlementDetailBean.getJobOrderList() != null) {
                    Bundle bundle = new Bundle();
                    // The job order is cast to Serializable so it can be placed in the Bundle for
                    // the job-order detail screen.
                    bundle.putSerializable("jobOrderBean", (Serializable) settlementDetailBean.getJobOrderList().get(position));
                    bundle.putString("auditResult", auditResult);
                    UIHelper.startActivity(SettlementDetailActivity.this, SettlementJobOrderDetailActivity.class, bundle);
                }
            }
        });
        bohui_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reject: the operate bar and job list give way to the reason input, which takes
                // focus and opens the keyboard.
                operType = 1;
                edtLLyt.setVisibility(View.VISIBLE);
                operateLLyt.setVisibility(View.GONE);
                mListView.setVisibility(View.INVISIBLE);
                edt.requestFocus();
                KeyBoardUtils.openKeybord(edt, SettlementDetailActivity.this);
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approve: opens the same panel as reject, differing only in operType, so confirm
                // sends 2.
                operType = 2;
                edtLLyt.setVisibility(View.VISIBLE);
                operateLLyt.setVisibility(View.GONE);
                mListView.setVisibility(View.INVISIBLE);
                edt.requestFocus();
                KeyBoardUtils.openKeybord(edt, SettlementDetailActivity.this);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reverses the panel and closes the keyboard; the text typed in edt is
                // kept.
                edtLLyt.setVisibility(View.GONE);
                operateLLyt.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
                KeyBoardUtils.closeKeybord(edt, SettlementDetailActivity.this);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends whatever operType the last reject or approve tap set.
                auditing();
            }
        });
        // Hiding the keyboard by any means closes the input panel and brings back the operate bar,
        // like cancel does. It also restores mListView.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if (!keyboardVisible) {
                    edtLLyt.setVisibility(View.GONE);
                    operateLLyt.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        },SettlementDetailActivity.this);
        // The detail request starts last, after the listeners and adapters exist, so the response
        // finds every view ready.
        getData();
    }

    /**
     * 审核
     */
    private void auditing() {
        // Only a reject needs a reason; an approval goes through with edt possibly empty, still
        // sent as the dismissal field.
        if (operType == 1) {
            if (MyStringUtil.isEmpty(edt.getText().toString())) {
                UIHelper.toastMessage(this, "请填写驳回理由！");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        // auditId names the audit record and id the bill; the bill's dataVersion from the intent
        // is sent back with them.
        map.put("statementAccountBillAudit.id", auditId);
        map.put("operType", operType + "");
        map.put("statementAccountBillAudit.dismissal", edt.getText().toString());
        //单据版本号
        map.put("statementAccountBill.dataVersion", dataVersion);
        map.put("statementAccountBill.id", id);
        // Typed as plain RetData because only success matters here; handleSuccess ignores the
        // payload for these request names.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData>() {
        }, true);
        // A failed request only shows a toast; handleSuccess is not reached, so the panel stays
        // open for another try.
        httpRequest.setUnsuccessMessageToast(true);
        // auditResult picks the endpoint: "1" market audit, "2" finance audit; any other value,
        // such as "3" where loadData hides the operate bar, sends nothing.
        if ("1".equals(auditResult)) {
            // 1表示市场审核
            httpRequest.postAsyn("tmsOperateOper", map);
        } else if ("2".equals(auditResult)) {
            // 2表示财务审核
            httpRequest.postAsyn("tmsFinanceeOper", map);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The result is typed as RetData<SettlementDetailBean>, which is why handleSuccess can
        // cast the data for this request name.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<SettlementDetailBean>>() {
        }, true);
        httpRequest.postAsyn("tmsOperateOperByApp", map);
    }

    /**
     * Back closes the screen; each tab gives itself a white background with green text and the
     * other two light green with white text, then refills the rows via loadData (1 parties, 2
     * fees, 3 payments).
     */
    @OnClick({R.id.back, R.id.yujie_tv, R.id.zongfei_tv, R.id.fukuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yujie_tv:
                yujie_tv.setBackgroundResource(R.drawable.bg_white_no_check_no_line);
                yujie_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainGreen));
                zongfei_tv.setBackgroundResource(R.drawable.bg_light_green_no_check);
                zongfei_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainWhite));
                fukuan_tv.setBackgroundResource(R.drawable.bg_light_green_no_check);
                fukuan_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainWhite));
                loadData(1);
                break;
            case R.id.zongfei_tv:
                zongfei_tv.setBackgroundResource(R.drawable.bg_white_no_check_no_line);
                zongfei_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainGreen));
                yujie_tv.setBackgroundResource(R.drawable.bg_light_green_no_check);
                yujie_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainWhite));
                fukuan_tv.setBackgroundResource(R.drawable.bg_light_green_no_check);
                fukuan_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainWhite));
                loadData(2);
                break;
            case R.id.fukuan_tv:
                fukuan_tv.setBackgroundResource(R.drawable.bg_white_no_check_no_line);
                fukuan_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainGreen));
                zongfei_tv.setBackgroundResource(R.drawable.bg_light_green_no_check);
                zongfei_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainWhite));
                yujie_tv.setBackgroundResource(R.drawable.bg_light_green_no_check);
                yujie_tv.setTextColor(ContextCompat.getColor(this, R.color.colorMainWhite));
                loadData(3);
                break;
        }
    }

    @Override
    public void handleSuccess(String requestName, Object data) {
        // Dispatches on the request name given to postAsyn.
        switch (requestName) {
            case "tmsOperateOperByApp":
                // A null detail leaves the views untouched; otherwise loadData(0) renders
                // everything.
                settlementDetailBean = (SettlementDetailBean) data;
                if (settlementDetailBean != null) {
                    loadData(0);
                }
                break;
            case "tmsOperateOper":
            case "tmsFinanceeOper":
                // The keyboard is closed before finishing because the reason panel left edt
                // focused with the keyboard open.
                KeyBoardUtils.closeKeybord(edt, SettlementDetailActivity.this);
                finish();
                break;
        }
    }

    /**
     * Type 0 renders the whole screen after the detail arrives; types 1 to 3 only swap the rows
     * for a tab. A tab tapped before the response gets an empty bean, so its rows show with empty
     * values rather than failing on null.
     */
    void loadData(int type) {
        if (settlementDetailBean == null) {
            settlementDetailBean = new SettlementDetailBean();
        }
        switch (type) {
            case 0:
                itemList.clear();
                itemList.add(new UnitBean("托运人", settlementDetailBean.getShipperName()));
                itemList.add(new UnitBean("承运人", settlementDetailBean.getCarrierName()));
                itemList.add(new UnitBean("业务负责人", settlementDetailBean.getBusLeaderName()));
                itemList.add(new UnitBean("业务经办人", settlementDetailBean.getBusAgentName()));
                itemList.add(new UnitBean("是否含税", settlementDetailBean.isBilling() ? "含税" : "不含税"));
                // Unlike cases 1 to 3, case 0 builds a fresh adapter over the same itemList and
                // sets it on listview.
                shenHeDetailAdapter = new ShenHeDetailAdapter(itemList, SettlementDetailActivity.this);
                listview.setAdapter(shenHeDetailAdapter);
                if (MyStringUtil.isNotEmpty(settlementDetailBean.getRemark())) {
                    UIHelper.showViews(remark_ll);
                    remark_tv.setText(settlementDetailBean.getRemark());
                    // A remark that lays out on more than one line is cut to one line and gets the
                    // toggle icon; a one-line remark hides the icon.
                    if (remark_tv.getLineCount() > 1) {
                        remark_tv.setLines(1);
                        UIHelper.showViews(remark_iv);
                        // The toggle listener is attached only here in case 0; it reads
                        // isRemarkShow, which persists across taps.
                        remark_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isRemarkShow = !isRemarkShow;
                                if (isRemarkShow) {
                                    remark_iv.setImageResource(R.mipmap.collapse_icon);
                                    // Expanding uses the text's current line count as the number
                                    // of lines to show.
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
                // The operator remark comes from the intent, not from the bean, and follows the
                // same one-line collapse and toggle as the bill remark.
                if (MyStringUtil.isNotEmpty(operRemark)) {
                    UIHelper.showViews(oper_ll);
                    oper_remark_tv.setText(operRemark);
                    if (oper_remark_tv.getLineCount() > 1) {
                        oper_remark_tv.setLines(1);
                        UIHelper.showViews(oper_remark_iv);
                        oper_remark_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                costBillCode_tv.setText(settlementDetailBean.getStatementAccountCode());
                // auditResult also sets the status label; "3" hides the operate bar so no reject
                // or approve can start, and any other value hides the label.
                switch (auditResult) {
                    case "1":
                        status_tv.setText("待市场审核");
                        break;
                    case "2":
                        status_tv.setText("待财务审核");
                        break;
                    case "3":
                        status_tv.setText("已通过");
                        operateLLyt.setVisibility(View.GONE);
                        break;
                    default:
                        status_tv.setText("");
                        UIHelper.hideViews(status_tv);
                        break;
                }
                actualReceivableFreight_tv.setText(settlementDetailBean.getActualReceivableFreight());
                create_date_tv.setText(settlementDetailBean.getCreateDate());
                // A null job list keeps whatever mItems already held.
                if (settlementDetailBean.getJobOrderList() != null) {
                    mItems.clear();
                    mItems.addAll(settlementDetailBean.getJobOrderList());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                itemList.clear();
                itemList.add(new UnitBean("托运人", settlementDetailBean.getShipperName()));
                itemList.add(new UnitBean("承运人", settlementDetailBean.getCarrierName()));
                itemList.add(new UnitBean("业务负责人", settlementDetailBean.getBusLeaderName()));
                itemList.add(new UnitBean("业务经办人", settlementDetailBean.getBusAgentName()));
                itemList.add(new UnitBean("是否含税", settlementDetailBean.isBilling() ? "是" : "否"));
                // Cases 1 to 3 reuse the adapter created in onCreate or case 0, which was given
                // itemList itself, so clearing and refilling itemList and then notifying is
                // enough.
                shenHeDetailAdapter.notifyDataSetChanged();
                // The party tab shows the bill remark again, since the fee and payment tabs hide
                // it.
                if (MyStringUtil.isNotEmpty(settlementDetailBean.getRemark())) {
                    UIHelper.showViews(remark_ll);
                    remark_tv.setText(settlementDetailBean.getRemark());
                } else {
                    UIHelper.hideViews(remark_ll);
                }
                break;
            case 2:
                itemList.clear();
                // Every amount goes through MyStringUtil.isEmptyTo0 before display, unlike the
                // party names in cases 0 and 1.
                itemList.add(new UnitBean("应收运费", MyStringUtil.isEmptyTo0(settlementDetailBean.getReceivableFreight())));
                itemList.add(new UnitBean("调整金额", MyStringUtil.isEmptyTo0(settlementDetailBean.getChangeMoney())));
                itemList.add(new UnitBean("奖罚金额", MyStringUtil.isEmptyTo0(settlementDetailBean.getSanctionMoney())));
                itemList.add(new UnitBean("实际应收运费", MyStringUtil.isEmptyTo0(settlementDetailBean.getActualReceivableFreight())));
                itemList.add(new UnitBean("净运费", MyStringUtil.isEmptyTo0(settlementDetailBean.getNetFreightStr())));
                shenHeDetailAdapter.notifyDataSetChanged();
                // The remark row belongs to the party view only, so the fee tab hides it.
                UIHelper.hideViews(remark_ll);
                break;
            case 3:
                itemList.clear();
                // Payment breakdown by method, each read from the bean's string getter and passed
                // through isEmptyTo0 like the fee amounts.
                itemList.add(new UnitBean("转账", MyStringUtil.isEmptyTo0(settlementDetailBean.getTransferOfPaymentStr())));
                itemList.add(new UnitBean("现金", MyStringUtil.isEmptyTo0(settlementDetailBean.getPayInCashStr())));
                itemList.add(new UnitBean("承兑", MyStringUtil.isEmptyTo0(settlementDetailBean.getAcceptanceStr())));
                itemList.add(new UnitBean("油卡", MyStringUtil.isEmptyTo0(settlementDetailBean.getOilCardStr())));
                itemList.add(new UnitBean("微信/支付宝", MyStringUtil.isEmptyTo0(settlementDetailBean.getWeChatOrAlipayStr())));
                shenHeDetailAdapter.notifyDataSetChanged();
                // Hidden here too; only loadData(0) and case 1 show the remark.
                UIHelper.hideViews(remark_ll);
                break;
        }
    }
}
