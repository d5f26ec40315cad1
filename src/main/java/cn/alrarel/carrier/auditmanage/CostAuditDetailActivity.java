/*
 * Android screen for auditing one cost bill. It loads the bill with "tmsOperAuditCheck", shows a
 * summary list and per-category detail rows, lets the auditor edit values and a remark, and posts
 * the decision with "tmsSaveOperAuditCheck". Both answers arrive in handleSuccess, which fills the
 * shared costDetailBean and then calls totalJiSuan and choice, so most other methods assume that
 * bean is already loaded. Edited rows collect in submitMaps through addEditCostBillDetail, while
 * jisuan, refresh, totalJiSuan and setYouHao recompute derived fields and the cost and expense
 * totals from the bean's nested groups. The incoming auditResult decides which buttons show and
 * whether editing is allowed; checkType keeps its original value for the read-only checks and for
 * the request.
 */
package cn.alrarel.carrier.auditmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.adapter.CostCheckDetailAdapter;
import cn.alrarel.carrier.adapter.ShenHeDetailAdapter;
import cn.alrarel.carrier.bean.CostDetailBean;
import cn.alrarel.carrier.bean.TabBean;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.utils.KeyBoardShowListener;
import cn.alrarel.carrier.utils.KeyBoardUtils;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.driver.bean.CostDetailMapBean;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the HandleSuccess receiver in onCreate, so the results of both request names
 * come back to handleSuccess and are told apart by method name.
 */
public class CostAuditDetailActivity extends RequestActivity implements HandleSuccess {
    /**
     * Cost bill id from the intent extra "id"; sent as "id" when loading and as "costbillId" when
     * saving.
     */
    String id;
    /**
     * onCreate may overwrite this with "6" when it is "5" but the status extra is not 5, which
     * lets the edit guards that block "5" pass again.
     */
    public String auditResult;// 0待运营审核 1待财务审核 2已通过 5待出纳审核
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.submit_tv)
    NormalSubmitView submit_tv;
    @BindView(R.id.other_tv)
    TextView other_tv;
    @BindView(R.id.heyou_tv)
    TextView heyou_tv;
    @BindView(R.id.youhao_tv)
    TextView youhao_tv;
    @BindView(R.id.shiyou_tv)
    TextView shiyou_tv;
    @BindView(R.id.tiaojian_ll)
    View tiaojian_ll;
    @BindView(R.id.statue_tv)
    TextView status_tv;
    @BindView(R.id.detail_listview)
    MyListView detail_listview;
    @BindView(R.id.costBillCode_tv)
    TextView costBillCode_tv;
    @BindView(R.id.create_date_tv)
    TextView create_date_tv;
    @BindView(R.id.actualReceivableFreight_tv)
    MoneyTextView actualReceivableFreight_tv;
    @BindView(R.id.head_tab)
    TabLayout head_tab;
    /**
     * The loaded bill, set only in handleSuccess; its nested groups are what choice displays and
     * what totalJiSuan sums and writes new values into in place.
     */
    CostDetailBean costDetailBean;
    ShenHeDetailAdapter shenHeDetailAdapter;
    /**
     * Six top tabs built by setData; each tab's id (0–5) is handed straight to choice when the tab
     * is clicked.
     */
    List<TabBean> itemList = new ArrayList<>();
    /**
     * Flattened rows of the group now on screen; choice clears and refills it, then wraps it in a
     * new CostCheckDetailAdapter.
     */
    List<CostDetailMapBean> lists = new ArrayList<>();
    /**
     * Edited rows keyed by a "keyid,name" tag; getValue reads jisuan's inputs from here and submit
     * sends each entry as a costBillDetail[n] pair.
     */
    Map<String, CostDetailMapBean> submitMaps = new HashMap<>();
    /**
     * Replaced on every choice call, so refresh can only reach rows of the list currently shown.
     */
    CostCheckDetailAdapter adapter;
    /**
     * Copy of the auditResult extra taken before onCreate may change auditResult; "2" turns the
     * editing and recalculation methods into no-ops, and it is sent as the request's checkType
     * except when rejecting.
     */
    String checkType;
    /**
     * Summary rows for detail_listview; "成本金额" is added last in handleSuccess because totalJiSuan
     * removes the last row and re-adds it with the new cost.
     */
    List<UnitBean> detailList = new ArrayList<>();
    /**
     * Three decimals for quantities and distances, e.g. 1.5 gives "1.500"; df2 below gives two
     * decimals for money, e.g. 12.3 gives "12.30".
     */
    DecimalFormat df = new DecimalFormat("#0.000");
    DecimalFormat df2 = new DecimalFormat("#0.00");
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.edtLLyt)
    View edtLLyt;
    @BindView(R.id.edtLLyt_tips)
    TextView edtLLyt_tips;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.remark_iv)
    ImageView remark_iv;
    /**
     * Audit opinion typed into the shared editor; submit refuses a reject while it is empty.
     */
    String cashierAuditRemark = "";
    @BindView(R.id.oil_type_tv)
    TextView oil_type_tv;
    @BindView(R.id.oil_type_ll)
    View oil_type_ll;
    @BindView(R.id.oil_type_line)
    View oil_type_line;
    @BindView(R.id.bohui_tv)
    NormalSubmitView bohui_tv;
    @BindView(R.id.submit_ll)
    View submit_ll;
    @BindView(R.id.line_view)
    View line_view;
    /**
     * Read from the intent and sent back unchanged as "dataVersion" in the save request.
     */
    String dataVersion;
    /**
     * Intent extra, -1 when absent; only compared with 5 inside the auditResult "5" branch.
     */
    int status;

    /**
     * Must run before head_tab.addView in onCreate, which reads itemList; the ids 0–5 given here
     * are the values choice receives from the tab clicks.
     */
    void setData() {
        itemList.add(new TabBean("油费", R.mipmap.fuel_costs_no_click, 0, true, false));
        itemList.add(new TabBean("生活费", R.mipmap.cost_of_living_no_click, 1, false, false));
        itemList.add(new TabBean("维修费", R.mipmap.repair_fees_no_click, 2, false, false));
        itemList.add(new TabBean("轮胎费", R.mipmap.tire_cost_no_click, 3, false, false));
        itemList.add(new TabBean("路桥费", R.mipmap.road_cost_no_click, 4, false, false));
        itemList.add(new TabBean("杂项", R.mipmap.other_fee_no_click, 5, false, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cost_check_detail);
        // setHandleSuccess comes before getData so the load answer has a receiver, and
        // ButterKnife.bind must precede every use of the bound views below.
        setHandleSuccess(this);
        ButterKnife.bind(this);
        setData();
        id = getIntent().getStringExtra("id");
        headerTitle.setText("费用单审核");
        dataVersion = getIntent().getStringExtra("dataVersion");
        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Read before the switch below; a missing extra leaves it null, and the switch and later
        // equals calls rely on a value being present.
        auditResult = getIntent().getStringExtra("auditResult");
        status = getIntent().getIntExtra("status", -1);

        // Taken before the switch can rewrite auditResult to "6", so checkType still holds the
        // caller's value.
        checkType = auditResult;
        // itemList must already be filled by setData here; all three colour arguments use the same
        // main green.
        head_tab.addView(itemList, 14, ContextCompat.getColor(this, R.color.colorMainGreen), ContextCompat.getColor(this, R.color.colorMainGreen), ContextCompat.getColor(this, R.color.colorMainGreen));
        // Tab ids map straight onto choice cases 0–5; tab 0 therefore lands on the first fuel
        // sub-list, the same one as heyou_tv.
        head_tab.setOnClick(new TabLayout.OnClick() {
            @Override
            public void onClick(TabBean tabBean) {
                choice(tabBean.getId());
            }
        });
        // The request is asynchronous, so the status switch below runs before any bill data exists
        // and touches only views.
        getData();
        // 根据不同状态设隐藏不同控件
        switch (auditResult) {
            // "0" and "1" are both editable states; they differ only in the status label and both
            // show the submit area.
            case "0":
                status_tv.setText("待运营审核");
                UIHelper.showViews(submit_ll);
                break;
            case "1":
                status_tv.setText("待财务审核");
                UIHelper.showViews(submit_ll);
                break;
            // Approved state: only the reject button can appear, and only when the agency setting
            // turns cashier audit on; the remark and oil type are made read-only.
            case "2":
                // 如果开启了  出纳审核
                if (EsApp.agencySetting != null && EsApp.agencySetting.getIsCashierAudit() == 1) {
                    UIHelper.showViews(submit_ll, bohui_tv);
                }
                status_tv.setText("已通过");
                remark_tv.setEnabled(false);
                remark_tv.setHint("");
                // Hiding submit_tv leaves bohui_tv as the only action; remark_iv is hidden so the
                // remark editor can't be opened.
                UIHelper.hideViews(submit_tv, remark_iv);
                // Removing the drawable drops the visual hint on oil_type_tv; its picker is also
                // blocked for "2" in the click handler set in handleSuccess.
                oil_type_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case "5":
                // Cashier stage: remark fields are locked, and with cashier audit on the reject
                // button and divider are shown next to submit.
                if (status == 5) {
                    // 如果开启了  出纳审核
                    if (EsApp.agencySetting != null && EsApp.agencySetting.getIsCashierAudit() == 1) {
                        UIHelper.showViews(line_view, bohui_tv);
                    }
                    status_tv.setText("待出纳审核");
                    remark_tv.setEnabled(false);
                    remark_tv.setHint("");
                    // A label containing "通" makes submit_tv open the opinion editor (tag "true",
                    // approve with remark) instead of the plain upload dialog.
                    submit_tv.setText("通    过");
                    oil_type_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    UIHelper.showViews(submit_ll);
                    UIHelper.hideViews(remark_iv);
                } else {
                    status_tv.setText("待出纳审核");
                    UIHelper.showViews(submit_ll, submit_tv);
                    auditResult = "6";

                }
                break;
            // Any other value shows no status text, hides the action area and locks the remark.
            default:
                status_tv.setText("");
                remark_tv.setEnabled(false);
                UIHelper.hideViews(status_tv, submit_ll, remark_iv);
        }
        // The remark icon opens the shared bottom editor in remark mode; the checks block editing
        // in states "2", "3" and "5".
        remark_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (auditResult.equals("2") || auditResult.equals("3") || auditResult.equals("5")) {
                    return;
                } else {
                    // The tips text "费用说明" is the marker confirmTv later reads to tell a remark
                    // edit from an audit opinion, so both must change together.
                    edtLLyt.setVisibility(View.VISIBLE);
                    edt.setText(remark_tv.getText().toString());
                    edt.setSelection(edt.getText().toString().length());
                    edt.setHint("请填写费用说明");
                    edtLLyt_tips.setText("费用说明");

                    // Focus is requested before opening the keyboard so the soft keyboard attaches
                    // to edt.
                    edt.requestFocus();
                    KeyBoardUtils.openKeybord(edt, CostAuditDetailActivity.this);
                }
            }
        });
        // Cancel only hides the editor and keyboard; remark_tv and cashierAuditRemark keep their
        // old values.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtLLyt.setVisibility(View.GONE);
                KeyBoardUtils.closeKeybord(edt, CostAuditDetailActivity.this);
            }
        });
        // Confirm closes the editor first, then routes the text by the mode marker in
        // edtLLyt_tips.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtLLyt.setVisibility(View.GONE);
                KeyBoardUtils.closeKeybord(edt, CostAuditDetailActivity.this);
                // Remark mode only copies the text to remark_tv; nothing is sent until submit
                // reads remark_tv as "costbill.remark".
                if (edtLLyt_tips.getText().toString().equals("费用说明")) {
                    remark_tv.setText(edt.getText().toString());
                } else {
                    // Opinion mode stores the text and submits at once: tag "true" (set by
                    // submit_tv) approves with a remark via submit(2), any other tag (null from
                    // bohui_tv) rejects via submit(0).
                    cashierAuditRemark = edt.getText().toString();
                    if (edtLLyt_tips.getTag() != null && edtLLyt_tips.getTag().equals("true"))
                        submit(2);
                    else
                        submit(0);

                }


            }
        });
        // Closing the keyboard hides the editor without copying anything, so it acts like cancel.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (!visible) {
                    edtLLyt.setVisibility(View.GONE);
                }
            }
        }, CostAuditDetailActivity.this);


    }

    /**
     * Handles the back button, the four fuel sub-list buttons and the two action buttons; the
     * sub-list buttons map to choice cases 6, 7, 8 and 0.
     */
    @OnClick({R.id.back, R.id.heyou_tv, R.id.shiyou_tv, R.id.submit_tv, R.id.youhao_tv, R.id.other_tv, R.id.bohui_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shiyou_tv:
                choice(6);
                break;
            // Reject is ignored in state "3"; otherwise it opens the editor in opinion mode.
            case R.id.bohui_tv:
                if (auditResult.equals("3"))
                    return;
                edtLLyt.setVisibility(View.VISIBLE);
                edt.setText("");
                edt.setHint("请填写你需要的审核意见，不多于100个字。");
                edtLLyt_tips.setText("审核意见");
                // Clearing the tag makes confirmTv treat the opinion as a reject and call
                // submit(0).
                edtLLyt_tips.setTag(null);

                edt.requestFocus();
                KeyBoardUtils.openKeybord(edt, CostAuditDetailActivity.this);
                break;
            // States "2" and "3" never submit from this button.
            case R.id.submit_tv:
                if (auditResult.equals("2") || auditResult.equals("3"))
                    return;
                // The label decides the path: with "通" (set in onCreate for cashier status 5) the
                // opinion editor opens, otherwise a confirm dialog uploads the page.
                if (submit_tv.getText().toString().contains("通")) {
                    edtLLyt.setVisibility(View.VISIBLE);
                    edt.setText("");
                    edt.setHint("请填写你需要的审核意见，不多于100个字。");
                    edtLLyt_tips.setText("审核意见");
                    // Tag "true" tells confirmTv to approve with the remark through submit(2).
                    edtLLyt_tips.setTag("true");
                    edt.requestFocus();
                    KeyBoardUtils.openKeybord(edt, CostAuditDetailActivity.this);
                } else {
                    // Only the positive button submits, with check 1; the negative button just
                    // dismisses, and the dialog cannot be cancelled by tapping outside.
                    new AlertDialog.Builder(CostAuditDetailActivity.this).setIcon(R.drawable.circle_greed).setMessage("是否将当前页面数据上传？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit(1);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setCancelable(false).show();
                }
                break;
            case R.id.youhao_tv:
                choice(7);
                break;
            case R.id.other_tv:
                choice(8);
                break;
            case R.id.heyou_tv:
                choice(0);
                break;
        }
    }

    /**
     * Posts the bill id as "id"; the answer comes back to handleSuccess under "tmsOperAuditCheck".
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        // The type reference tells HttpRequest how to parse the reply; this instance is not kept.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<CostDetailBean>>() {
        });
        request.postAsyn("tmsOperAuditCheck", map);
    }

    /**
     * Both requests share this entry point and are told apart by the method name the request was
     * posted with.
     */
    @Override
    public void handleSuccess(String method, Object result) {
        switch (method) {
            case "tmsOperAuditCheck":
                // 回显一些数据
                costDetailBean = (CostDetailBean) result;
                if (costDetailBean != null) {
                    // Row order matters: "成本金额" must be the last row added, because totalJiSuan
                    // replaces the last row when totals change.
                    detailList.add(new UnitBean("调度单号", costDetailBean.getDispatchCode()));
                    detailList.add(new UnitBean("车辆号", costDetailBean.getVehicleLicense()));
                    detailList.add(new UnitBean("车辆类型", costDetailBean.getVehicleTypeName()));
                    // The driver row carries the contact number as its phone as well as a separate
                    // "电话" row.
                    UnitBean driverName = new UnitBean("主驾司机", costDetailBean.getDriverName());
                    driverName.setPhone(costDetailBean.getDriverContact());
                    detailList.add(driverName);
                    detailList.add(new UnitBean("电话", costDetailBean.getDriverContact()));
                    detailList.add(new UnitBean("核油状态", costDetailBean.getCheckOilStatusStr()));
                    // The cost shown first is the server's value; totalJiSuan below replaces it
                    // with the recomputed cost.
                    String money = MyStringUtil.isEmptyTo0(costDetailBean.getCostMoney());
                    detailList.add(new UnitBean("成本金额", money));
                    shenHeDetailAdapter = new ShenHeDetailAdapter(detailList, this);
                    detail_listview.setAdapter(shenHeDetailAdapter);
                    costBillCode_tv.setText(costDetailBean.getCostBillCode());
                    // "已核油" and "未核油" are the two states where the oil-check type row is shown;
                    // the same pair switches formulas in jisuan, isHeYou and submit.
                    if (costDetailBean.getCheckOilStatusStr().equals("已核油") || costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        UIHelper.showViews(oil_type_line, oil_type_ll);
                        oil_type_tv.setText(costDetailBean.getCheckOilTypeStr());
                        // The picker offers ids "0" and "1"; submit maps the chosen text back to
                        // "0" for "限额核算" and "1" otherwise.
                        oil_type_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Picking is blocked in states "2", "3" and "5", matching the
                                // other edit guards.
                                if (!auditResult.equals("2") && !auditResult.equals("3") && !auditResult.equals("5"))
                                    UIHelper.initUnit(CostAuditDetailActivity.this, oil_type_tv, new ArrayList<UnitBean>(Arrays.asList(new UnitBean("0", "限额核算"), new UnitBean("1", "定额核算"))), null);
                            }
                        });
                    }


                    remark_tv.setText(MyStringUtil.isEmptyToStr(costDetailBean.getRemark()));
                    actualReceivableFreight_tv.setText(MyStringUtil.isEmptyTo0(costDetailBean.getExpenseMoney()));
                    create_date_tv.setText(costDetailBean.getCreateDate());
                    // Null key and value mean nothing is overwritten; this first pass sums the
                    // totals and also writes the actual fuel money and quantity totals into their
                    // rows.
                    totalJiSuan(null, null);

                    // Shows the first fuel sub-list after the totals exist, so its rows already
                    // hold the recomputed values.
                    choice(0);
                }

                break;
            // The screen closes whenever this branch runs; the success toast only appears when the
            // RetData reports success.
            case "tmsSaveOperAuditCheck":
                RetData retData = (RetData) result;
                if (retData != null && retData.isSuccess()) {
                    UIHelper.toastMessage(this, "提交成功");

                }
                finish();
                break;

        }
    }

    /**
     * Flattens one category's list of groups into lists and shows it. Cases 0 and 6–8 are the four
     * fuel sub-lists and highlight one of the four sub-buttons; cases 1–5 are the other tabs and
     * hide the sub-button bar. A bill without detail data leaves the current list untouched.
     */
    private void choice(int id) {
        // costDetailBean itself must be loaded before any call, since this line dereferences it.
        if (costDetailBean.getDetailData() == null) {
            return;
        }
        switch (id) {
            case 0:
                UIHelper.showViews(tiaojian_ll);

                // The four sub-buttons act as a radio group: the chosen one gets the green check
                // background, the other three are reset to white and black.
                heyou_tv.setBackgroundResource(R.drawable.bg_light_green_check);
                heyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainGreen));

                shiyou_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                shiyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                youhao_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                youhao_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                other_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                other_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));

                // Clearing first keeps rows of the previous tab from mixing in; lists is reused,
                // not replaced.
                lists.clear();
                if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getHeyou() != null) {
                    // With several groups, the last item of each group except the final one gets
                    // setLine(true), e.g. groups of 3, 2 and 4 items give 9 rows with rows 3 and 5
                    // flagged. The flag is set on the bean objects, so it survives later calls.
                    if (costDetailBean.getDetailData().getYoufei().getHeyou().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getHeyou().size(); i++) {
                            if (i < costDetailBean.getDetailData().getYoufei().getHeyou().size() - 1)
                                costDetailBean.getDetailData().getYoufei().getHeyou().get(i).get(costDetailBean.getDetailData().getYoufei().getHeyou().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getYoufei().getHeyou().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getYoufei().getHeyou().size() > 0) {
                        // A single group is added as is, so no separator flag is set.
                        lists.addAll(costDetailBean.getDetailData().getYoufei().getHeyou().get(0));
                    }
                }

                // A fresh adapter on each call means the field adapter always belongs to the
                // visible list, which refresh relies on.
                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            // Cases 1–5 repeat the same flattening for the non-fuel categories' "moren" groups and
            // hide the fuel sub-button bar.
            case 1:
                UIHelper.hideViews(tiaojian_ll);
                lists.clear();
                if (costDetailBean.getDetailData().getShenghuo() != null && costDetailBean.getDetailData().getShenghuo().getMoren() != null) {
                    if (costDetailBean.getDetailData().getShenghuo().getMoren().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getShenghuo().getMoren().size(); i++) {
                            if (i < costDetailBean.getDetailData().getShenghuo().getMoren().size() - 1)
                                costDetailBean.getDetailData().getShenghuo().getMoren().get(i).get(costDetailBean.getDetailData().getShenghuo().getMoren().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getShenghuo().getMoren().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getShenghuo().getMoren().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getShenghuo().getMoren().get(0));
                    }
                }

                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            case 2:
                UIHelper.hideViews(tiaojian_ll);
                lists.clear();
                if (costDetailBean.getDetailData().getWeixiu() != null && costDetailBean.getDetailData().getWeixiu().getMoren() != null) {
                    if (costDetailBean.getDetailData().getWeixiu().getMoren().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getWeixiu().getMoren().size(); i++) {
                            if (i < costDetailBean.getDetailData().getWeixiu().getMoren().size() - 1)
                                costDetailBean.getDetailData().getWeixiu().getMoren().get(i).get(costDetailBean.getDetailData().getWeixiu().getMoren().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getWeixiu().getMoren().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getWeixiu().getMoren().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getWeixiu().getMoren().get(0));
                    }
                }
                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            case 3:
                UIHelper.hideViews(tiaojian_ll);
                lists.clear();
                if (costDetailBean.getDetailData().getLuntai() != null && costDetailBean.getDetailData().getLuntai().getMoren() != null) {
                    if (costDetailBean.getDetailData().getLuntai().getMoren().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getLuntai().getMoren().size(); i++) {
                            if (i < costDetailBean.getDetailData().getLuntai().getMoren().size() - 1)
                                costDetailBean.getDetailData().getLuntai().getMoren().get(i).get(costDetailBean.getDetailData().getLuntai().getMoren().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getLuntai().getMoren().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getLuntai().getMoren().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getLuntai().getMoren().get(0));
                    }
                }

                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            case 4:
                UIHelper.hideViews(tiaojian_ll);
                lists.clear();
                if (costDetailBean.getDetailData().getGuolu() != null && costDetailBean.getDetailData().getGuolu().getMoren() != null) {
                    if (costDetailBean.getDetailData().getGuolu().getMoren().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getGuolu().getMoren().size(); i++) {
                            if (i < costDetailBean.getDetailData().getGuolu().getMoren().size() - 1)
                                costDetailBean.getDetailData().getGuolu().getMoren().get(i).get(costDetailBean.getDetailData().getGuolu().getMoren().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getGuolu().getMoren().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getGuolu().getMoren().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getGuolu().getMoren().get(0));
                    }
                }

                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            case 5:
                UIHelper.hideViews(tiaojian_ll);
                lists.clear();
                if (costDetailBean.getDetailData().getZaxiang() != null && costDetailBean.getDetailData().getZaxiang().getMoren() != null) {
                    if (costDetailBean.getDetailData().getZaxiang().getMoren().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getZaxiang().getMoren().size(); i++) {
                            if (i < costDetailBean.getDetailData().getZaxiang().getMoren().size() - 1)
                                costDetailBean.getDetailData().getZaxiang().getMoren().get(i).get(costDetailBean.getDetailData().getZaxiang().getMoren().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getZaxiang().getMoren().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getZaxiang().getMoren().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getZaxiang().getMoren().get(0));
                    }
                }

                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            // Case 6 shows the fuel "shiji" groups with shiyou_tv highlighted.
            case 6:
                UIHelper.showViews(tiaojian_ll);

                shiyou_tv.setBackgroundResource(R.drawable.bg_light_green_check);
                shiyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainGreen));
                heyou_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                heyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                youhao_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                youhao_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                other_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                other_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));

                lists.clear();
                if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getShiji() != null) {
                    if (costDetailBean.getDetailData().getYoufei().getShiji().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getShiji().size(); i++) {
                            if (i < costDetailBean.getDetailData().getYoufei().getShiji().size() - 1)
                                costDetailBean.getDetailData().getYoufei().getShiji().get(i).get(costDetailBean.getDetailData().getYoufei().getShiji().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getYoufei().getShiji().get(i));
                        }
                    } else if (costDetailBean.getDetailData().getYoufei().getShiji().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getYoufei().getShiji().get(0));
                    }
                }

                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            // Case 7 shows the fuel "gongli" groups with youhao_tv highlighted.
            case 7:
                UIHelper.showViews(tiaojian_ll);

                youhao_tv.setBackgroundResource(R.drawable.bg_light_green_check);
                youhao_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainGreen));
                shiyou_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                shiyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                heyou_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                heyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                other_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                other_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));

                lists.clear();
                if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getGongli() != null) {
                    if (costDetailBean.getDetailData().getYoufei().getGongli().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getGongli().size(); i++) {
                            if (i < costDetailBean.getDetailData().getYoufei().getGongli().size() - 1)
                                costDetailBean.getDetailData().getYoufei().getGongli().get(i).get(costDetailBean.getDetailData().getYoufei().getGongli().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getYoufei().getGongli().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getYoufei().getGongli().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getYoufei().getGongli().get(0));
                    }
                }

                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
            // Case 8 shows the fuel "moren" groups with other_tv highlighted.
            case 8:
                UIHelper.showViews(tiaojian_ll);

                other_tv.setBackgroundResource(R.drawable.bg_light_green_check);
                other_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainGreen));
                youhao_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                youhao_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                shiyou_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                shiyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));
                heyou_tv.setBackgroundResource(R.drawable.bg_white_no_check);
                heyou_tv.setTextColor(ContextCompat.getColor(CostAuditDetailActivity.this, R.color.colorMainBlack));

                lists.clear();
                if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getMoren() != null) {
                    if (costDetailBean.getDetailData().getYoufei().getMoren().size() > 1) {
                        for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getMoren().size(); i++) {
                            if (i < costDetailBean.getDetailData().getYoufei().getMoren().size() - 1)
                                costDetailBean.getDetailData().getYoufei().getMoren().get(i).get(costDetailBean.getDetailData().getYoufei().getMoren().get(i).size() - 1).setLine(true);
                            lists.addAll(costDetailBean.getDetailData().getYoufei().getMoren().get(i));
                        }

                    } else if (costDetailBean.getDetailData().getYoufei().getMoren().size() > 0) {
                        lists.addAll(costDetailBean.getDetailData().getYoufei().getMoren().get(0));
                    }
                }

                adapter = new CostCheckDetailAdapter(this, lists);
                listview.setAdapter(adapter);

                break;
        }
    }

    /**
     * Time of the last submit attempt in milliseconds, used to drop repeated taps.
     */
    long time;

    // check: 0 驳回（需填写审核意见）  1 提交  2 填写审核意见后通过
    private void submit(int check) {
        // Without a loaded bill nothing is sent. check 0 rejects, 1 plain-submits, 2 approves with
        // the opinion and is then sent as 1.
        if (costDetailBean == null)
            return;
        // Debounce: a second call within 500 ms is dropped, e.g. taps at t and t+300 ms send once,
        // a tap at t+600 ms goes through. The time is stored before validation, so a failed check
        // also starts the window.
        if (System.currentTimeMillis() - time < 500)
            return;
        time = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();

        // The bill is identified here as "costbillId", not "id" as in the load request.
        map.put("costbillId", id);

        map.put("dataVersion", dataVersion);

        // 驳回意见
        if (check == 0) {

            // A reject needs an opinion; with an empty one the user gets a toast and nothing is
            // sent.
            if (MyStringUtil.isEmpty(cashierAuditRemark)) {
                UIHelper.toastMessage(this, "请填写审核意见");
                return;
            }
            map.put("cashierAuditRemark", MyStringUtil.isEmptyTo0(cashierAuditRemark));
        }
        // Approve-with-opinion sends the remark and then continues as a normal submit, so
        // cashierAuditStatus and checkType are built from check 1.
        if (check == 2) {
            map.put("cashierAuditRemark", MyStringUtil.isEmptyToStr(cashierAuditRemark));
            check = 1;
        }

        // Rejects always go out with checkType "5"; every other submit sends the original
        // auditResult held in checkType.
        map.put("checkType", check == 0 ? "5" : checkType);

        // Sent as "0" for reject and "1" for both submit paths.
        map.put("cashierAuditStatus", check + "");
        // The oil-check type is sent only in the two states where its row was shown; any text
        // other than "限额核算" is sent as "1".
        if (costDetailBean.getCheckOilStatusStr().equals("已核油") || costDetailBean.getCheckOilStatusStr().equals("未核油")) {
            map.put("costbill.checkOilType", "限额核算".equals(oil_type_tv.getText().toString()) ? "0" : "1");
        }
        // 费用说明
        map.put("costbill.remark", remark_tv.getText().toString());

        // 已收运费
        map.put("costbill.expenseMoney", expenseMoney);
        // 成本金额
        map.put("costbill.costMoney", costMoney);

        // Indexes the costBillDetail[n] pairs from 0 in the HashMap's iteration order, so n
        // follows no row order.
        int index = 0;
        // Each edited row is checked against its fillInMax before sending; one value above its max
        // shows a toast naming the row and its max, and aborts the whole request, e.g. max "500"
        // with value "650".
        for (String string : submitMaps.keySet()) {
            // 填写值不能超过最大值
            if (submitMaps.get(string).getFillInValue() != null && MyStringUtil.isNotEmpty(submitMaps.get(string).getFillInMax())) {
                // A value or max that doesn't parse is skipped by the empty catch, and that row is
                // still sent.
                try {
                    double max = Double.parseDouble(submitMaps.get(string).getFillInMax());
                    double value = Double.parseDouble(submitMaps.get(string).getFillInValue());
                    if (value > max) {
                        UIHelper.toastMessage(this, submitMaps.get(string).getFreightTypeName() + "最大值" + submitMaps.get(string).getFillInMax());
                        return;
                    }
                } catch (Exception e) {

                }
            }
            // Each row sends only its id and its filled-in value.
            map.put("costBillDetail[" + index + "].id", submitMaps.get(string).getId());

            map.put("costBillDetail[" + index + "].fillInValue", submitMaps.get(string).getFillInValue());
            index++;
        }
        // The reply is parsed as a plain RetData and arrives in handleSuccess as
        // "tmsSaveOperAuditCheck".
        HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData>() {
        }, true);
        request.setLeaveArr(true);
        request.setUnsuccessMessageToast(true);
        request.postAsyn("tmsSaveOperAuditCheck", map);
    }

    /**
     * Never returns null: an unedited tag yields a new empty bean, so jisuan can read
     * getFillInValue without a null check.
     */
    public CostDetailMapBean getValue(String tag) {
        CostDetailMapBean costDetailMapBean = submitMaps.get(tag);
        if (costDetailMapBean == null)
            return new CostDetailMapBean();
        return costDetailMapBean;
    }

    /**
     * Edits are kept unless checkType is "2"; a repeated tag replaces the earlier entry, so each
     * row is sent once with its latest value.
     */
    public void addEditCostBillDetail(String tag, CostDetailMapBean costDetailMapBean) {
        if (checkType.equals("2"))
            return;
        submitMaps.put(tag, costDetailMapBean);
    }

    /**
     * Row names whose change can start a recalculation; isJiSuan matches against these exactly.
     */
    String[] strs = {"核准公里数", "核准空载油耗量", "空载油耗标准", "核准空载公里数", "核准重载油耗量", "重载油耗标准", "核准重载公里数", "核准油耗量", "实际加油量", "特殊地区油补", "核准油耗金额", "核油单价", "现金加油量", "公司油卡加油量", "客户油卡加油量", "油库加油量", "实际加油（元）", "现金加油（元）", "公司油卡加油（元）", "客户油卡加油（元）", "油库加油（元）", "仪表盘公里数(止)", "仪表盘公里数(起)", "仪表数差", "油耗"};

    /**
     * True only when editing is allowed (checkType not "2" and auditResult not "2", "3" or "5")
     * and the name is in strs. An auditResult rewritten to "6" in onCreate passes this check.
     */
    public boolean isJiSuan(String tag) {
        if (checkType.equals("2"))
            return false;

        if ("2".equals(auditResult) || "3".equals(auditResult) || auditResult.equals("5"))
            return false;
        for (String str : strs) {
            if (tag.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers, by row name, a membership test whose list depends on the oil-check state; requires
     * costDetailBean to be loaded.
     */
    public boolean isHeYou(String tag) {
        if (checkType.equals("2"))
            return false;
        // In the "已核油"/"未核油" states the set holds the approved consumption and amount rows and
        // "仪表数差"; otherwise it also holds the actual fuel rows, "核准公里数" and "油耗".
        if (costDetailBean.getCheckOilStatusStr().equals("已核油") || costDetailBean.getCheckOilStatusStr().equals("未核油")) {
            if ("核准油耗量".equals(tag) || "核准空载油耗量".equals(tag) || "核准重载油耗量".equals(tag) || "核准油耗金额".equals(tag) || "仪表数差".equals(tag))
                return true;
        } else {
            if ("实际加油量".equals(tag) || "实际加油（元）".equals(tag) || "核准空载油耗量".equals(tag) || "核准重载油耗量".equals(tag) || "核准油耗金额".equals(tag) || "仪表数差".equals(tag) || "核准公里数".equals(tag) || "油耗".equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes a computed value into the visible EditText of the row named prefix + distance, found
     * through the adapter's view map. Rows not currently laid out (view null) are skipped, and
     * only the screen is updated, not submitMaps or the bean.
     */
    public void refresh(String distance, String fillInValue, String prefix) {
        if (checkType.equals("2"))
            return;
        // The key is the same "keyid,name" form used by submitMaps, e.g. "A1," + "核准空载油耗量".
        Integer integer = adapter.getViewMap().get(prefix + distance);
        View view = UIHelper.getViewByPosition(integer, listview);

        if (view == null) {
            return;
        }
        EditText item_value_et = view.findViewById(R.id.item_value_et);
        if (item_value_et != null) {
            String s = item_value_et.getText().toString();
            // An unchanged value is not written again, so setText runs only when the text differs.
            if (fillInValue.equals(s)) {

                return;
            }
            item_value_et.setText(fillInValue);
        }
    }

    /**
     * Recomputes one derived field from its inputs in submitMaps and shows it through refresh. pre
     * is "keyid,name"; the part up to and including the first comma becomes the prefix for both
     * the inputs and the target, e.g. "A1,空载油耗标准" gives "A1,". Without a comma the prefix is
     * empty.
     */
    private void jisuan(int type, String pre) {
        if (checkType.equals("2"))
            return;
        //pre:   keyid,
        String substring = pre.substring(0, pre.indexOf(",") + 1);
//        核准空载油耗量=空载油耗标准*核准空载公里数
        switch (type) {
            // Unloaded empty consumption = standard × approved empty km, e.g. 0.3 × 400 gives
            // "120.000"; empty inputs pass through isEmptyTo0 before parsing.
            case 0:
                // 空载油耗标准  核准空载公里数
                double keKongZaiStandar = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "空载油耗标准").getFillInValue()));
                double keKongZaiDis = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准空载公里数").getFillInValue()));

                double keKongZaiHaoYouLiang = keKongZaiStandar * keKongZaiDis;
                refresh("核准空载油耗量", df.format(keKongZaiHaoYouLiang), substring);
                break;
            // Loaded consumption, same pattern: standard × approved loaded km with three decimals.
            case 1:
                // 重载油耗标准  核准重载公里数
                double keZhongZaiStandar = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "重载油耗标准").getFillInValue()));
                double keZhongZaiDis = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准重载公里数").getFillInValue()));

                refresh("核准重载油耗量", df.format(keZhongZaiStandar * keZhongZaiDis), substring);
                break;

            // Used in the "已核油"/"未核油" states, e.g. 120 + 200 + 15 special subsidy gives "335.000".
            case 2:
                // 核准油耗量=核准空载油耗量+核准重载油耗量+特殊地区油补
                double keKongZaiYouHao = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准空载油耗量").getFillInValue()));
                double keZhongZaiYouHao = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准重载油耗量").getFillInValue()));
                double teShuYouHao = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "特殊地区油补").getFillInValue()));

                refresh("核准油耗量", df.format(keKongZaiYouHao + keZhongZaiYouHao + teShuYouHao), substring);
                break;
            // Money uses df2, e.g. price 7.5 × 335 gives "2512.50".
            case 3:
                // 核准油耗金额=核油单价*核准油耗量
                double hezhunYoudan = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核油单价").getFillInValue()));
                double hezhunYouhao = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准油耗量").getFillInValue()));
                refresh("核准油耗金额", df2.format(hezhunYoudan * hezhunYouhao), substring);
                break;
            // Used in the other states, where the amount ignores the special subsidy, e.g. 7.5 ×
            // (120 + 200) gives "2400.00".
            case 4:
                // 核准油耗金额=核油单价*(核准空载油耗量+核准重载油耗量)
                double hezhunYoudan1 = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核油单价").getFillInValue()));
                double hezhunKongYouHao = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准空载油耗量").getFillInValue()));
                double hezhunZhongYouHao = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准重载油耗量").getFillInValue()));
                refresh("核准油耗金额", df2.format(hezhunYoudan1 * (hezhunKongYouHao + hezhunZhongYouHao)), substring);
                break;
            // Sum of the four fill-up quantities, e.g. 100 + 50 + 0 + 30 gives "180.000".
            case 5:
                // 实际加油量=【现金加油量】+【公司油卡加油量】+【客户油卡加油量】+【油库加油量】
                double xianjinliang = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "现金加油量").getFillInValue()));
                double gongsiliang = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "公司油卡加油量").getFillInValue()));
                double kehuliang = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "客户油卡加油量").getFillInValue()));
                double youkuliang = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "油库加油量").getFillInValue()));

                refresh("实际加油量", df.format(xianjinliang + gongsiliang + kehuliang + youkuliang), substring);

                break;

            // Same sum over the four fill-up money rows into "实际加油（元）", with two decimals.
            case 6:

                double xianjinGold = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "现金加油（元）").getFillInValue()));
                double gongsiGold = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "公司油卡加油（元）").getFillInValue()));
                double kehuGold = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "客户油卡加油（元）").getFillInValue()));
                double youkuGold = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "油库加油（元）").getFillInValue()));

                refresh("实际加油（元）", df2.format(xianjinGold + gongsiGold + kehuGold + youkuGold), substring);
                break;

            // e.g. end reading 12500 and start 12000 give "500.000"; a start above the end yields
            // a negative difference.
            case 7:

                // 仪表数差=仪表盘公里数(止)-仪表盘公里数(起)
                double yibiaopan = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "仪表盘公里数(止)").getFillInValue()));
                double yibiaopanqi = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "仪表盘公里数(起)").getFillInValue()));

                refresh("仪表数差", df.format(yibiaopan - yibiaopanqi), substring);

                break;

            // Approved km = empty km + loaded km, e.g. 400 + 600 gives "1000.000".
            case 8:

                double keKongZaiDis2 = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准空载公里数").getFillInValue()));
                double keZhongZaiDis2 = Double.parseDouble(MyStringUtil.isEmptyTo0(getValue(substring + "核准重载公里数").getFillInValue()));

                refresh("核准公里数", df.format(keKongZaiDis2 + keZhongZaiDis2), substring);

                break;

        }
    }

    /**
     * Entry point for a changed row: takes the name after the first comma of "keyid,name", checks
     * it with isJiSuan, then runs the formulas that depend on it. In the "已核油"/"未核油" states the
     * amount is price × approved consumption (cases 2, 3); otherwise price × (empty + loaded) plus
     * the km and fill-up sums (cases 4, 5, 6, 8). The full tag is passed on so jisuan(int, String)
     * can rebuild the prefix.
     */
    public void jisuan(String tag) {
        if (checkType.equals("2"))
            return;
        //tag:   keyid,名称
        String name = tag.substring(tag.indexOf(",") + 1);
        if (isJiSuan(name)) {
            switch (name) {
                // Fill-up quantities only feed the actual total outside the two checked states.
                case "公司油卡加油量":
                case "现金加油量":
                case "客户油卡加油量":
                case "油库加油量":
                    if (!costDetailBean.getCheckOilStatusStr().equals("已核油") && !costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(5, tag);
                    }
                    break;
                // Empty km always feeds empty consumption; outside the checked states it also
                // feeds approved km.
                case "核准空载公里数":
                    jisuan(0, tag);
                    if (!costDetailBean.getCheckOilStatusStr().equals("已核油") && !costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(8, tag);
                    }
                    break;
                // The consumption row feeds the amount directly outside the checked states, and
                // the approved consumption total inside them.
                case "核准空载油耗量":
                    if (!costDetailBean.getCheckOilStatusStr().equals("已核油") && !costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(4, tag);
                    } else {
                        jisuan(2, tag);
                    }
                    break;
                // Approved consumption feeds the amount only in the checked states; outside them
                // the amount comes from the empty and loaded parts.
                case "核准油耗量":
                    if (costDetailBean.getCheckOilStatusStr().equals("已核油") || costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(3, tag);
                    }
                    break;
                // Loaded standard and loaded km both recompute loaded consumption; only loaded km
                // also feeds approved km.
                case "重载油耗标准":
                    jisuan(1, tag);
                    break;
                case "核准重载公里数":
                    jisuan(1, tag);
                    if (!costDetailBean.getCheckOilStatusStr().equals("已核油") && !costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(8, tag);
                    }
                    break;
                case "核准重载油耗量":
                    if (!costDetailBean.getCheckOilStatusStr().equals("已核油") && !costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(4, tag);
                    } else {
                        jisuan(2, tag);
                    }
                    break;
                case "客户油卡加油（元）":
                case "公司油卡加油（元）":
                case "现金加油（元）":
                case "油库加油（元）":
                    if (!costDetailBean.getCheckOilStatusStr().equals("已核油") && !costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(6, tag);
                    }
                    break;
                // The empty standard only recomputes empty consumption, not approved km.
                case "空载油耗标准":
                    jisuan(0, tag);
                    break;
                // Either meter reading recomputes the difference, in every state.
                case "仪表盘公里数(止)":
                    jisuan(7, tag);
                    break;
                case "仪表盘公里数(起)":
                    jisuan(7, tag);
                    break;
                // Price changes use the formula of the current state: case 4 outside the checked
                // states, case 3 inside.
                case "核油单价":
                    if (!costDetailBean.getCheckOilStatusStr().equals("已核油") && !costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(4, tag);
                    } else {
                        jisuan(3, tag);
                    }
                    break;
                // The special subsidy is part of approved consumption only in the checked states.
                case "特殊地区油补":
                    if (costDetailBean.getCheckOilStatusStr().equals("已核油") || costDetailBean.getCheckOilStatusStr().equals("未核油")) {
                        jisuan(2, tag);
                    }
                    break;
            }
        }
    }

    /**
     * Recomputes the bill's expense and cost totals over every category's groups. When key is
     * given, the row whose id equals it first gets newValue, so the sums include the pending edit.
     * The totals are stored as two-decimal strings in the fields and the bean, the summary's last
     * row is replaced, and actualReceivableFreight_tv shows the expense.
     */
    public void totalJiSuan(String key, String newValue) {
        if (checkType.equals("2"))
            return;
        // A bill without detail data leaves totals, fields and views unchanged.
        if (costDetailBean != null && costDetailBean.getDetailData() != null) {
            double expense = 0.0;
            double cost = 0.0;
            // Fuel check rows: calcType "1" counts toward expense. With checkOilStatus 0 or 1 a
            // "核准油耗金额" row adds to cost and skips the platform rule below; other rows add to cost
            // only when platfManaStatu is "0" and calcType is "1" or "2".
            if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getHeyou() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getHeyou().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getHeyou().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getHeyou().get(i).get(j);
                            // The id match runs in every block below, so the edit lands wherever
                            // that id lives.
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            // An exception inside a group (bad number, null name) stops that
                            // group's remaining rows from counting; sums from earlier rows stay.
                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                            }
                            if (costDetailBean.getCheckOilStatus() != null) {
                                switch (costDetailBean.getCheckOilStatus()) {
                                    case 0:
                                        if ("核准油耗金额".equals(costDetailMapBean.getFreightTypeName())) {
                                            cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                            // continue moves to the next row, so a "核准油耗金额" row is
                                            // not also counted by the platform rule.
                                            continue;
                                        }
                                        break;
                                    case 1:
                                        if ("核准油耗金额".equals(costDetailMapBean.getFreightTypeName())) {
                                            cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                            continue;
                                        }
                                        break;
                                    default:

                                        break;
                                }
                            }
                            // 由平台配置的费用标记
                            if (costDetailMapBean.getPlatfManaStatu().equals("0") && ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())))
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));


                        }
                    } catch (Exception e) {

                    }

                }
            }

            // 计入实际加油金额和实际加油量
            if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getShiji() != null) {

                // totalGold sums rows whose name contains "元" but not "实际", and totalLiang those
                // with "量" but not "实际", so the actual totals never include themselves.
                double totalGold = 0.0;
                double totalLiang = 0.0;
                for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getShiji().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getShiji().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getShiji().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            // 现金加油（元）
                            if ("现金加油（元）".equals(costDetailMapBean.getFreightTypeName())) {
                                // Cash fill-up money counts toward expense in every state.
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                            }
                            // 实际加油金额
                            if (costDetailMapBean.getFreightTypeName().contains("元") && !costDetailMapBean.getFreightTypeName().contains("实际"))
                                totalGold += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            // 实际加油量
                            if (costDetailMapBean.getFreightTypeName().contains("量") && !costDetailMapBean.getFreightTypeName().contains("实际"))
                                totalLiang += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            // States 0 and 1 add "节油金额" to expense and "现金加油金额" to both expense
                            // and cost; state 2 only counts the actual money row, and only when a
                            // key was given.
                            if (costDetailBean.getCheckOilStatus() != null) {
                                switch (costDetailBean.getCheckOilStatus()) {
                                    case 0:
                                        if ("节油金额".equals(costDetailMapBean.getFreightTypeName())) {
                                            expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                        }

                                        if ("现金加油金额".equals(costDetailMapBean.getFreightTypeName())) {
                                            expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                            cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                        }

                                        continue;

                                    case 1:
                                        if ("节油金额".equals(costDetailMapBean.getFreightTypeName())) {
                                            expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                        }
                                        if ("现金加油金额".equals(costDetailMapBean.getFreightTypeName())) {
                                            expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                            cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                                        }

                                        break;
                                    // With a key, the actual money row's stored value goes into
                                    // cost; without a key, totalGold is added after the loop
                                    // instead, so the amount is counted through one path only.
                                    case 2:
                                        if (key != null && "实际加油（元）".equals(costDetailMapBean.getFreightTypeName())) {
                                            cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                        }
                                        break;
                                }
                            }

                        }
                    } catch (Exception e) {

                    }

                }

                // Only the first pass (no key) overwrites the actual money and quantity rows with
                // the fresh sums, written as plain double strings such as "180.0".
                if (key == null) {

                    if (costDetailBean.getCheckOilStatus() != null) {
                        switch (costDetailBean.getCheckOilStatus()) {
                            // In state 2 the actual fuel money is part of the cost.
                            case 2:
                                cost += totalGold;
                                break;
                        }
                    }
                    for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getShiji().size(); i++) {
                        try {
                            for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getShiji().get(i).size(); j++) {
                                CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getShiji().get(i).get(j);
                                if ("实际加油（元）".equals(costDetailMapBean.getFreightTypeName())) {

                                    costDetailMapBean.setFillInValue(totalGold + "");
                                }
                                if ("实际加油量".equals(costDetailMapBean.getFreightTypeName())) {

                                    costDetailMapBean.setFillInValue(totalLiang + "");
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                }

            }

            // From here on each category applies the same rule: calcType "1" or "2" adds to cost,
            // calcType "1" also adds to expense. E.g. rows of 50 (type "1"), 30 (type "2") and 20
            // (other) give cost 80 and expense 50.
            if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getGongli() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getGongli().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getGongli().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getGongli().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            if ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())) {
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }

                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }

                        }
                    } catch (Exception e) {

                    }

                }

            }
            // Fuel "moren" rows, counted by the same calcType rule.
            if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getMoren() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getMoren().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getMoren().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getMoren().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            if ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())) {
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                            }
                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                            }
                        }
                    } catch (Exception e) {

                    }

                }
            }

            // Living-cost rows, same rule.
            if (costDetailBean.getDetailData().getShenghuo() != null && costDetailBean.getDetailData().getShenghuo().getMoren() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getShenghuo().getMoren().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getShenghuo().getMoren().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getShenghuo().getMoren().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            if ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())) {
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                            }
                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                            }

                        }
                    } catch (Exception e) {

                    }

                }
            }


            // Road and bridge rows, same rule.
            if (costDetailBean.getDetailData().getGuolu() != null && costDetailBean.getDetailData().getGuolu().getMoren() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getGuolu().getMoren().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getGuolu().getMoren().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getGuolu().getMoren().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            if ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())) {
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }
                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }
                        }
                    } catch (Exception e) {

                    }

                }

            }

            // Repair rows, same rule.
            if (costDetailBean.getDetailData().getWeixiu() != null && costDetailBean.getDetailData().getWeixiu().getMoren() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getWeixiu().getMoren().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getWeixiu().getMoren().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getWeixiu().getMoren().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            if ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())) {
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }
                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }
                        }
                    } catch (Exception e) {
                    }

                }
            }

            // Miscellaneous rows, same rule.
            if (costDetailBean.getDetailData().getZaxiang() != null && costDetailBean.getDetailData().getZaxiang().getMoren() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getZaxiang().getMoren().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getZaxiang().getMoren().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getZaxiang().getMoren().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            if ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())) {
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }

                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }
                        }
                    } catch (Exception e) {

                    }

                }
            }

            // Tyre rows, same rule.
            if (costDetailBean.getDetailData().getLuntai() != null && costDetailBean.getDetailData().getLuntai().getMoren() != null) {
                for (int i = 0; i < costDetailBean.getDetailData().getLuntai().getMoren().size(); i++) {
                    try {
                        for (int j = 0; j < costDetailBean.getDetailData().getLuntai().getMoren().get(i).size(); j++) {
                            CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getLuntai().getMoren().get(i).get(j);
                            if (key != null && key.equals(costDetailMapBean.getId())) {
                                costDetailMapBean.setFillInValue(newValue);
                            }

                            if ("1".equals(costDetailMapBean.getCalcType()) || "2".equals(costDetailMapBean.getCalcType())) {
                                cost += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }
                            if ("1".equals(costDetailMapBean.getCalcType())) {
                                expense += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));

                            }
                        }
                    } catch (Exception e) {

                    }

                }
            }

            // Both totals are padded to two decimals; submit sends these fields as
            // "costbill.expenseMoney" and "costbill.costMoney", and they stay null when this
            // method returns early.
            expenseMoney = getTextValue(expense + "", 2);
            costMoney = getTextValue(cost + "", 2);


            // 重新计算油耗
            setYouHao("核准公里数");

            // Storing the totals in the bean keeps the summary row and later reads in step with
            // what submit sends.
            costDetailBean.setCostMoney(costMoney);
            costDetailBean.setExpenseMoney(expenseMoney);

            // 成本金额
            detailList.remove(detailList.size() - 1);
            // Replaces the row removed just above; this relies on "成本金额" being the last summary
            // row and on shenHeDetailAdapter already existing.
            detailList.add(new UnitBean("成本金额", MyStringUtil.isEmptyTo0(costDetailBean.getCostMoney())));
            // The adapter holds detailList itself, so a notify is enough to show the new cost.
            shenHeDetailAdapter.notifyDataSetChanged();
            actualReceivableFreight_tv.setText(expenseMoney);
        }


    }

    /**
     * Totals as two-decimal strings, written only by totalJiSuan.
     */
    String costMoney;
    String expenseMoney;

    /**
     * Rounds a numeric string half-up to len decimals and pads with zeros, e.g. "12.5" gives
     * "12.50" and "7.0" gives "7.00". If parsing or splitting fails, the input is returned
     * unchanged.
     */
    String getTextValue(String old, int len) {
        String value = old;
        String str0 = "";
        try {
            double p4 = Double.parseDouble(value);
            BigDecimal bd = new BigDecimal(p4);
            bd = bd.setScale(len, BigDecimal.ROUND_HALF_UP);
            // Going back through double drops trailing zeros, which the loop below restores.
            String v2 = bd.doubleValue() + "";
            String[] split = v2.split("\\.");
            for (int i = 0; i < len - split[1].length(); i++) {
                str0 += "0";
            }
            // Joins the integer part, the fraction and the padding zeros.
            value = split[0] + "." + split[1] + str0;
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * In state 2, computes fuel consumption as the sum of fill-up quantities divided by approved
     * km and writes it into every "油耗" row. E.g. 200 + 100 litres over 1000 km gives "0.300". The
     * screen is updated only when key is "核准公里数".
     */
    public void setYouHao(String key) {
        if (checkType.equals("2"))
            return;
        if (costDetailBean.getCheckOilStatus() != null) {
            switch (costDetailBean.getCheckOilStatus()) {
                // States other than 2 and a null state change nothing.
                case 2:
                    // 油耗=加油量合计/核准公里数
                    double totalkongzainum = 0.0;

                    if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getHeyou() != null) {
                        for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getHeyou().size(); i++) {
                            try {
                                for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getHeyou().get(i).size(); j++) {
                                    CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getHeyou().get(i).get(j);

                                    // Plain assignment, so when several groups hold "核准公里数" the
                                    // last one found is used.
                                    if ("核准公里数".equals(costDetailMapBean.getFreightTypeName())) {
                                        totalkongzainum = Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                    }
                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                    double totaljishi = 0.0;
                    if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getShiji() != null) {
                        for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getShiji().size(); i++) {
                            try {
                                for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getShiji().get(i).size(); j++) {
                                    CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getShiji().get(i).get(j);

                                    // Same name filter as totalGold and totalLiang in totalJiSuan:
                                    // quantity rows except the actual total itself.
                                    if (costDetailMapBean.getFreightTypeName().contains("量") && !costDetailMapBean.getFreightTypeName().contains("实际")) {
                                        totaljishi += Double.parseDouble(MyStringUtil.isEmptyTo0(costDetailMapBean.getFillInValue()));
                                    }
                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                    // Zero km skips the division and leaves "油耗" unchanged.
                    if (totalkongzainum != 0) {
                        double result = totaljishi / totalkongzainum;
                        if (costDetailBean.getDetailData().getYoufei() != null && costDetailBean.getDetailData().getYoufei().getHeyou() != null) {
                            for (int i = 0; i < costDetailBean.getDetailData().getYoufei().getHeyou().size(); i++) {
                                try {
                                    for (int j = 0; j < costDetailBean.getDetailData().getYoufei().getHeyou().get(i).size(); j++) {
                                        CostDetailMapBean costDetailMapBean = costDetailBean.getDetailData().getYoufei().getHeyou().get(i).get(j);

                                        // The bean is updated for every matching row, whether or
                                        // not that row is on screen.
                                        if ("油耗".equals(costDetailMapBean.getFreightTypeName())) {
                                            costDetailMapBean.setFillInValue(df.format(result));
                                            // The prefix is rebuilt as label + smallCatalogue +
                                            // ",", which has to match the adapter's view-map key
                                            // for refresh to find the row.
                                            if (key.equals("核准公里数")) {
                                                refresh("油耗", df.format(result), costDetailMapBean.getLabel() + costDetailMapBean.getSmallCatalogue() + ",");
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }

                    }

                    break;
            }
        }
    }
}
