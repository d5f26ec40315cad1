/*
 * Shows one invoice audit record and lets the user pass or reject it. onCreate reads id,
 * dataVersion, auditResult, shipperId and operRemark from the intent, attaches two adapters to
 * lists held in fields, and requests the detail. handleSuccess tells replies apart by the method
 * name given to postAsyn: the detail reply fills the screen through loadData, and the audit reply
 * closes the screen. The pass and reject buttons only set operType and swap the button row for an
 * input row; confirm then sends operType, the typed text and dataVersion through auditing.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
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
import cn.alrarel.carrier.adapter.InvoiceDetailAdapter;
import cn.alrarel.carrier.adapter.ShenHeDetailAdapter;
import cn.alrarel.carrier.bean.InvoiceDetailBean;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.utils.KeyBoardShowListener;
import cn.alrarel.carrier.utils.KeyBoardUtils;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceDetailActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.costBillCode_tv)
    TextView costBillCode_tv;
    @BindView(R.id.statue_tv)
    TextView status_tv;
    @BindView(R.id.actualReceivableFreight_tv)
    MoneyTextView actualReceivableFreight_tv;
    @BindView(R.id.create_date_tv)
    TextView create_date_tv;
    @BindView(R.id.bohui_tv)
    View bohui_tv;
    @BindView(R.id.submit_tv)
    View submit_tv;
    @BindView(R.id.operateLLyt)
    View operateLLyt;
    @BindView(R.id.edtLLyt)
    View edtLLyt;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.remark_ll)
    View remark_ll;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.remark_iv)
    ImageView remark_iv;
    @BindView(R.id.oper_ll)
    View oper_ll;
    @BindView(R.id.oper_remark_tv)
    TextView oper_remark_tv;
    @BindView(R.id.oper_tv)
    TextView oper_tv;
    @BindView(R.id.oper_remark_iv)
    ImageView oper_remark_iv;
    /**
     * Renders itemList; loadData clears and refills that same list, so the adapter never needs a
     * new reference.
     */
    ShenHeDetailAdapter shenHeDetailAdapter;
    List<UnitBean> itemList = new ArrayList<>();
    private ListView mListView;
    /**
     * Backs adapter, which is shown in mListView; like itemList it is refilled in place, never
     * replaced.
     */
    private List<InvoiceDetailBean.Statement> mItems = new ArrayList<>();
    InvoiceDetailAdapter adapter;
    InvoiceDetailBean applyDetailBean;
    String id;
    String dataVersion;
    /**
     * Status code taken from the intent, not from the fetched bean. It picks the status label in
     * loadData and is also handed to InvoiceDetailAdapter.
     */
    String auditResult;
    String shipperId;
    /**
     * Expand flags for the two remark blocks; they start false, so the first tap expands.
     */
    boolean isRemarkShow;
    boolean isOperRemarkShow;
    String operRemark;
    /**
     * 1 means pass and 2 means reject, set by the two buttons; it stays 0 until one is tapped.
     * auditing sends it as the audit result, and only 2 requires text.
     */
    int operType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_invoice_detail);
        ButterKnife.bind(this);
        // Registers this activity for successful replies, which handleSuccess receives keyed by
        // request method name.
        setHandleSuccess(this);
        id = getIntent().getStringExtra("id");
        dataVersion = getIntent().getStringExtra("dataVersion");
        auditResult = getIntent().getStringExtra("auditResult");
        shipperId = getIntent().getStringExtra("shipperId");
        operRemark = getIntent().getStringExtra("operRemark");
        headerTitle.setText("发票审核");
        // Looked up separately from the bound listview field: this list shows the statement lines,
        // while listview shows the label/value rows.
        mListView = (ListView) findViewById(R.id.listView);
        adapter = new InvoiceDetailAdapter(this, mItems, auditResult);
        mListView.setAdapter(adapter);
        shenHeDetailAdapter = new ShenHeDetailAdapter(itemList, this);
        listview.setAdapter(shenHeDetailAdapter);
        // The reject and pass handlers differ only in operType. Each hides the button row, shows
        // the input row, focuses edt and opens the keyboard on it.
        bohui_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operType = 2;
                edtLLyt.setVisibility(View.VISIBLE);
                operateLLyt.setVisibility(View.GONE);
                edt.requestFocus();
                KeyBoardUtils.openKeybord(edt, InvoiceDetailActivity.this);
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operType = 1;
                edtLLyt.setVisibility(View.VISIBLE);
                operateLLyt.setVisibility(View.GONE);
                edt.requestFocus();
                KeyBoardUtils.openKeybord(edt, InvoiceDetailActivity.this);
            }
        });
        // Returns to the button row without clearing edt or operType, so a later confirm reuses
        // the last choice and text.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtLLyt.setVisibility(View.GONE);
                operateLLyt.setVisibility(View.VISIBLE);
                KeyBoardUtils.closeKeybord(edt, InvoiceDetailActivity.this);
            }
        });
        // Confirm leaves the input row showing; the screen only closes once the audit reply
        // arrives in handleSuccess.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auditing();
            }
        });
        // Hiding the keyboard by any means, for example the back key, restores the button row just
        // as cancel does.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible == false) {
                    edtLLyt.setVisibility(View.GONE);
                    operateLLyt.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        // Runs last, so the views and adapters are ready before the reply can reach loadData.
        getData();
    }

    private void auditing() {
        // Only a rejection needs a reason; a pass with an empty box still posts, sending an empty
        // dismissal value.
        if (operType == 2 && MyStringUtil.isEmpty(edt.getText().toString())) {
            UIHelper.toastMessage(this, "请填写驳回理由！");
        } else {
            Map<String, String> m = new HashMap<>();
            m.put("statementAccountBillNvoiceAudit.id", id);
            // operType + "" turns 1 into "1" and 2 into "2".
            m.put("statementAccountBillNvoiceAudit.auditResult", operType + "");
            m.put("statementAccountBillNvoiceAudit.dismissal", edt.getText().toString());
            // dataVersion from the intent is sent back unchanged with the audit.
            m.put("dataVersion", dataVersion);
            HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData>() {
            }, true);
            httpRequest.setUnsuccessMessageToast(true);
            httpRequest.postAsyn("tmsOperNvoiceApply", m);
        }
    }

    private void getData() {
        Map<String, String> m = new HashMap<>();
        // The record id goes under the key "nvoiceId", together with the shipper id from the
        // intent.
        m.put("nvoiceId", id);
        m.put("shipperId", shipperId);
        // handleSuccess casts this request's result to InvoiceDetailBean, so the value it receives
        // is the bean itself, not the RetData wrapper.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<InvoiceDetailBean>>() {
        });
        httpRequest.postAsyn("tmsMobileAuditNvoice", m);
    }

    /**
     * Wired to the back view by InvoiceDetailActivity_ViewBinding.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void handleSuccess(String method, Object result) {
        switch (method) {
            case "tmsMobileAuditNvoice":
                applyDetailBean = (InvoiceDetailBean) result;
                // A null bean skips loadData and leaves the screen as laid out.
                if (applyDetailBean != null) {
                    loadData();
                }
                break;
            case "tmsOperNvoiceApply":
                // edt may still hold focus with the keyboard up, so the keyboard is closed before
                // finishing.
                KeyBoardUtils.closeKeybord(edt, this);
                finish();
                break;
        }
    }

    /**
     * Fills every part of the screen from applyDetailBean, which must be non-null (handleSuccess
     * checks this). The label/value rows are rebuilt in a fixed order of ten.
     */
    void loadData() {
        itemList.clear();
        itemList.add(new UnitBean("托运人", applyDetailBean.getShipperName()));
        itemList.add(new UnitBean("承运人", applyDetailBean.getCarrierName()));
        itemList.add(new UnitBean("开票对象", applyDetailBean.getInvoiceUser()));
        itemList.add(new UnitBean("纳税人识别号", applyDetailBean.getTaxIdentificationNumber()));
        itemList.add(new UnitBean("电话", applyDetailBean.getPhone()));
        itemList.add(new UnitBean("地址", applyDetailBean.getAddress()));
        itemList.add(new UnitBean("开户行", applyDetailBean.getOpenBank()));
        itemList.add(new UnitBean("账号", applyDetailBean.getCardNo()));
        itemList.add(new UnitBean("待开票金额", applyDetailBean.getStayBillMoney()));
        itemList.add(new UnitBean("开票金额", applyDetailBean.getBillMoney()));
        // Notified once, after all ten rows are added.
        shenHeDetailAdapter.notifyDataSetChanged();

        costBillCode_tv.setText(applyDetailBean.getInvoiceCode());
        // Example: "2" shows the rejected label, hides the pass/reject buttons and sets oper_tv to
        // the reject word. "0" keeps the buttons, and any other value hides the status view.
        switch (auditResult) {
            case "0":
                status_tv.setText("待财务审核");
                break;
            case "1":
                status_tv.setText("已通过");
                operateLLyt.setVisibility(View.GONE);
                oper_tv.setText("通过");
                break;
            case "2":
                status_tv.setText("已驳回");
                operateLLyt.setVisibility(View.GONE);
                oper_tv.setText("驳回");
                break;
            default:
                status_tv.setText("");
                UIHelper.hideViews(status_tv);
                break;
        }
        if (MyStringUtil.isNotEmpty(applyDetailBean.getRemark())) {
            UIHelper.showViews(remark_ll);
            remark_tv.setText(applyDetailBean.getRemark());
            // Text longer than one line is clipped to one line, and the arrow icon plus a toggle
            // listener are added; one-line text just hides the icon.
            if (remark_tv.getLineCount() > 1) {
                remark_tv.setLines(1);
                UIHelper.showViews(remark_iv);
                remark_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips the flag. Expanding sets the line count from getLineCount
                        // and swaps the icon to collapse; collapsing returns to one line.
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
        // The operator remark comes from the intent, not the bean, but uses the same collapse
        // logic with its own flag, icon and container.
        if (MyStringUtil.isNotEmpty(operRemark)) {
            UIHelper.showViews(oper_ll);
            oper_remark_tv.setText(operRemark);
            if (oper_remark_tv.getLineCount() > 1) {
                oper_remark_tv.setLines(1);
                UIHelper.showViews(oper_remark_iv);
                oper_ll.setOnClickListener(new View.OnClickListener() {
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

        // The amount header shows the same billMoney value as the last label/value row.
        actualReceivableFreight_tv.setText(applyDetailBean.getBillMoney());
        create_date_tv.setText(applyDetailBean.getCreateDate());

        // A null statement list leaves mItems and its adapter as they were.
        if (applyDetailBean.getStatementList() != null) {
            mItems.clear();
            mItems.addAll(applyDetailBean.getStatementList());
            adapter.notifyDataSetChanged();
        }
    }
}
