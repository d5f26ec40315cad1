/*
 * Shows one cost bill's expense rows under six category tabs, lets the user add expense types,
 * fill values and attach photos, and submits the current tab's rows to the server. Loading starts
 * in onCreate, which posts searchCostbillDetail, and every response comes back through
 * handleSuccess keyed by API name. choice() then rebuilds the rows and the add-dialog candidates
 * for the tab named in item. Submitting is a chain: uploadFile validates the rows and uploads each
 * row's local photos one row at a time, using total as the row index, and submit finally posts
 * values and attachment ids. mapString holds a JSON snapshot from choice() so that unchanged rows
 * are not resubmitted, and isEdit makes the screen read-only.
 */
package cn.alrarel.driver.loan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.bean.SpecValueBean;
import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.driver.adapter.ExpenseReportAdapter;
import cn.alrarel.driver.bean.CostBillBean;
import cn.alrarel.driver.bean.CostDetailMapBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HandleSuccess and registers itself in onCreate, so the results of every request sent
 * below, whether load, photo upload or submit, arrive in handleSuccess.
 */
public class ExpenseReportActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @BindView(R.id.costbillcode_tv)
    TextView costbillcode_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.dengjifee_tv)
    TextView dengjifee_tv;

    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.subtotal_tv)
    TextView subtotal_tv;
    @BindView(R.id.item_ml)
    MyListView item_ml;
    /**
     * Built in onCreate over itemList and also given this activity; uploadFile and submit read the
     * rows back through adapter.getLists() rather than through itemList.
     */
    ExpenseReportAdapter adapter;

    @BindView(R.id.confirm)
    View confirm;
    @BindView(R.id.add_iv)
    View add_iv;

    /**
     * Tab captions. choice() paints them all black and then gives only the selected one the master
     * color.
     */
    @BindView(R.id.luntai_tv)
    TextView luntai_tv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    @BindView(R.id.zaxiang_tv)
    TextView zaxiang_tv;
    @BindView(R.id.weixiu_tv)
    TextView weixiu_tv;
    @BindView(R.id.guolu_tv)
    TextView guolu_tv;
    @BindView(R.id.shenghuo_tv)
    TextView shenghuo_tv;

    /**
     * Underline markers under the tabs. choice() hides all of them and shows only the one for the
     * current item.
     */
    @BindView(R.id.luntai_line_tv)
    TextView luntai_line_tv;
    @BindView(R.id.oil_line_tv)
    TextView oil_line_tv;
    @BindView(R.id.zaxiang_line_tv)
    TextView zaxiang_line_tv;
    @BindView(R.id.weixiu_line_tv)
    TextView weixiu_line_tv;
    @BindView(R.id.guolu_line_tv)
    TextView guolu_line_tv;
    @BindView(R.id.shenghuo_line_tv)
    TextView shenghuo_line_tv;

    /**
     * Rows of the current tab, passed to the adapter in onCreate. choice() refills it from the
     * bill for the selected category, and the add dialog appends to it.
     */
    List<CostDetailMapBean> itemList = new ArrayList<>();
    /**
     * Label of the selected tab. It drives the switch in choice(), the early returns in onClick,
     * the dialog heading and the label sent by delete().
     */
    String item = "油费";
    /**
     * Candidate expense types for the add dialog, rebuilt by choice() from the bill's type map.
     * Their check and existence flags are set in onClick and toggled in the dialog.
     */
    List<SpecValueBean> list = new ArrayList<>();
    /**
     * When true, add and confirm are hidden, uploadFile returns at once and showTips switches tabs
     * without asking. It is set from the intent or from a loaded bill whose status is 2.
     */
    public boolean isEdit;
    /**
     * JSON snapshot of itemList taken at the end of choice(). Comparing it with the current rows
     * tells whether the user has changed anything since the tab was shown.
     */
    String mapString = "";
    String costBillCode;
    /**
     * Last bill returned by searchCostbillDetail or submitCostbillDetail. choice() reads its
     * header fields and its per-category lists.
     */
    CostBillBean costBillBean;

    /**
     * Index of the row whose photos the upload chain is currently handling. It is reset to 0
     * before each chain starts and again after load and submit responses.
     */
    int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_expense_report);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        headerTitle.setText("费用上报情况");
        adapter = new ExpenseReportAdapter(this, this, itemList);
        item_ml.setAdapter(adapter);
        // isEdit must be read before getData(), because the load response can only switch it on
        // (status 2) and never back off.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            UIHelper.hideViews(add_iv, confirm);
        }
        costBillCode = getIntent().getStringExtra("costBillCode");
        costbillcode_tv.setText(MyStringUtil.isEmptyToStr(costBillCode));
        // Runs last so that costBillCode is already set when it is put into the request
        // parameters.
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("costBillCode", costBillCode);
        // The TypeReference tells the request how to parse the reply, so handleSuccess receives a
        // CostBillBean for this API name.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<CostBillBean>>() {
        }, true);
        httpRequest.postAsyn("searchCostbillDetail", params);
    }

    @Override
    public void handleSuccess(String api, Object obj) {
        switch (api) {
            case "searchCostbillDetail":
                // A null bean means the server sent no bill, and the screen closes after a toast.
                // Otherwise choice() fills the default tab held in item.
                costBillBean = (CostBillBean) obj;
                if (costBillBean != null) {
                    if (costBillBean.getStatus() == 2) {
                        isEdit = true;
                        UIHelper.hideViews(add_iv, confirm);
                    }
                    choice();
                } else {
                    UIHelper.toastMessage(this, "管理员未配置本功能");
                    finish();
                }
                // Reset here so that a later upload chain starts from row 0 even if an earlier
                // chain stopped partway.
                total = 0;
                break;

            case "uploadFile":
                // The uploaded photos' server id is stored on row total, and submit() later
                // appends it to that row's attachmentsIds. For example, with 3 rows, total 2
                // equals size - 1, so the chain ends and submit() runs; otherwise total advances
                // and uploadFile handles the next row.
                String immId = (String) obj;
                adapter.getLists().get(total).setImmgId(immId);
                if (total == adapter.getLists().size() - 1) {
                    submit();
                } else {
                    total++;
                    // Passes item, which uploadFile set to the target label before its first
                    // upload, so the label survives the whole chain.
                    uploadFile(item);
                }
                break;

            case "submitCostbillDetail":
                UIHelper.toastMessage(this, "上传成功");
                total = 0;
                // The reply bill replaces the local copy, and choice() rebuilds the rows and
                // retakes mapString, so an immediate second confirm is rejected as a duplicate.
                // Because uploadFile already set item, this also moves to a tab the user picked in
                // showTips.
                costBillBean = (CostBillBean) obj;
                if (costBillBean != null) {
                    choice();
                }
                break;

        }
    }

    @OnClick({R.id.add_iv, R.id.zaxiang_ll, R.id.luntai_ll, R.id.confirm, R.id.oil_ll, R.id.guolu_ll, R.id.shenghuo_ll, R.id.weixiu_ll, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_iv://添加新的项目选项
                if (isEdit) {
                    return;
                }
                // Marks every candidate type that already has a row, matched by id, as checked and
                // existing. The dialog shows them selected, and its confirm skips them so no
                // duplicate rows are added.
                for (int i = 0; i < itemList.size(); i++) {
                    for (int k = 0; k < list.size(); k++) {
                        if (itemList.get(i).getId().equals(list.get(k).getId())) {
                            list.get(k).setCheck(true);
                            list.get(k).setExistence(true);
                        }
                    }
                }
                showDialog(list);
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.confirm://确认提交
                // The chain restarts at row 0 and keeps the current label, so after submitting the
                // same tab stays selected.
                total = 0;
                uploadFile(item);
                break;
            case R.id.zaxiang_ll://杂项
                // Tapping the tab that is already selected does nothing, which avoids a pointless
                // prompt or reload; each case below follows the same pattern with its own label.
                if ("杂项".equals(item)) {
                    return;
                }
                showTips("杂项");
                break;
            case R.id.luntai_ll://轮胎
                if ("轮胎费".equals(item)) {
                    return;
                }
                showTips("轮胎费");
                break;
            case R.id.oil_ll://油费
                if ("油费".equals(item)) {
                    return;
                }
                showTips("油费");
                break;
            case R.id.guolu_ll://过路
                if ("路桥费".equals(item)) {
                    return;
                }
                showTips("路桥费");
                break;
            case R.id.shenghuo_ll://生活
                if ("生活费".equals(item)) {
                    return;
                }
                showTips("生活费");
                break;
            case R.id.weixiu_ll://维修
                if ("维修费".equals(item)) {
                    return;
                }
                showTips("维修费");
                break;

        }
    }

    /**
     * Validates the rows and then uploads the local photos of row total. It either waits for the
     * uploadFile response to advance, or recurses straight to the next row when that row has no
     * local photos, and submit() runs after the last row. label becomes item only after validation
     * passes, so a rejected attempt leaves the tab unchanged.
     */
    private void uploadFile(String label) {
        if (isEdit) {
            return;
        }
        List<CostDetailMapBean> list = adapter.getLists();

        // With no rows, the user may confirm that the category has nothing to report. delete()
        // then sends item, which at this point is still the tab currently shown, not label.
        if (list.size() == 0) {
            new AlertDialog.Builder(ExpenseReportActivity.this).setIcon(R.drawable.circle_greed).setMessage("是否无数据上传？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    delete();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setCancelable(false).show();
            return;
        }

        // Validation runs again on each recursive step of the chain, and any failing row stops the
        // whole chain with a toast.
        for (int i = 0; i < list.size(); i++) {

            if (MyStringUtil.isEmpty(list.get(i).getFillInValue())) {
                UIHelper.toastMessage(this, "请输入" + list.get(i).getFreightTypeName() + "的值");
                return;
            }

            // The maximum is checked only when both strings parse as numbers; a parse failure is
            // swallowed and the limit skipped. For example, value "120" against max "100" is
            // rejected, and "abc" against "100" passes this check.
            if (MyStringUtil.isNotEmpty(list.get(i).getFillInMax())) {
                try {
                    double max = Double.parseDouble(list.get(i).getFillInMax());
                    double fillInValue = Double.parseDouble(list.get(i).getFillInValue());
                    if (fillInValue > max) {
                        UIHelper.toastMessage(this, list.get(i).getFreightTypeName() + "最大值" + list.get(i).getFillInMax());
                        return;
                    }
                } catch (Exception e) {

                }
            }

            if (list.get(i).getAttachmentList().size() <= 0) {
                UIHelper.toastMessage(this, "请上传" + list.get(i).getFreightTypeName() + "附件");
                return;
            }
        }

        // If the rows still serialize the same as when choice() last loaded them, nothing has
        // changed since the last load or submit, so the chain stops here.
        String jsonString = JSON.toJSONString(list);
        if (mapString.equals(jsonString)) {
            UIHelper.toastMessage(this, "请不要重复上传");
            return;
        }

        List<File> files = new ArrayList<>();

        // Only attachments whose URL does not start with "http" are local files that still need
        // uploading; attachments that start with "http" already have server ids, which submit()
        // collects.
        for (UploadImage bean : list.get(total).getAttachmentList()) {
            if (!bean.getImgUrl().startsWith("http")) {
                files.add(new File(bean.getImgUrl()));
            }
        }

        item = label;
        // All local photos of one row go in a single multipart request, and its response comes
        // back to handleSuccess as a String id.
        if (files.size() > 0) {
            HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
            }, true);
            Map<String, String> params = new HashMap<>();
            httpRequest.postAsynFileList("uploadFile", params, files);
        } else {
            // A row with nothing to upload advances the chain without a network call. For example,
            // with rows 0 and 1 both remote-only, the chain goes from total 0 to 1 and then calls
            // submit().
            if (total == list.size() - 1) {
                submit();
            } else {
                total++;
                uploadFile(item);
            }
        }
    }

    /**
     * Posts every row as indexed form fields costBillDetail[i].id, .fillInValue and
     * .attachmentsIds. The response is handled under submitCostbillDetail, the same key that
     * delete() uses.
     */
    public void submit() {
        Map<String, String> params = new HashMap<>();
        List<CostDetailMapBean> list = adapter.getLists();
        for (int i = 0; i < list.size(); i++) {
            params.put("costBillDetail[" + i + "].id", list.get(i).getId());
            params.put("costBillDetail[" + i + "].fillInValue", list.get(i).getFillInValue());

            // A row without attachments aborts the whole submit with a toast, and nothing is sent.
            if (list.get(i).getAttachmentList() == null || list.get(i).getAttachmentList().size() <= 0) {
                UIHelper.toastMessage(this, "请上传" + list.get(i).getFreightTypeName() + "的照片");
                return;
            } else {
                // Joins the non-empty attachment ids with commas and then appends the row's
                // uploaded id. For example, ids "11", "" and "12" with immgId "99" give
                // "11,12,99", and no attachment ids with immgId "99" give "99".
                String ids = "";
                for (int k = 0; k < list.get(i).getAttachmentList().size(); k++) {
                    if (MyStringUtil.isNotEmpty(ids)) {
                        if (MyStringUtil.isNotEmpty(list.get(i).getAttachmentList().get(k).getId()))
                            ids = ids + "," + list.get(i).getAttachmentList().get(k).getId();
                    } else {
                        if (MyStringUtil.isNotEmpty(list.get(i).getAttachmentList().get(k).getId()))
                            ids = list.get(i).getAttachmentList().get(k).getId();
                    }
                }

                if (MyStringUtil.isNotEmpty(ids)) {
                    if (MyStringUtil.isNotEmpty(list.get(i).getImmgId())) {
                        ids = ids + "," + list.get(i).getImmgId();
                    }
                } else {
                    if (MyStringUtil.isNotEmpty(list.get(i).getImmgId())) {
                        ids = list.get(i).getImmgId();
                    }
                }
                params.put("costBillDetail[" + i + "].attachmentsIds", ids);
            }
        }

        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<CostBillBean>>() {
        }, true);
        // The flag is set on this request only; the request from delete() does not set it.
        httpRequest.setLeaveArr(true);
        httpRequest.postAsyn("submitCostbillDetail", params);
    }

    /**
     * Switches to another tab. When the rows are read-only or unchanged against the snapshot, it
     * switches directly; otherwise it asks whether to upload first. The second comparison strips
     * every '[' and ']' from the current JSON before comparing it with the snapshot.
     */
    public void showTips(String label) {
        String jsonString = JSON.toJSONString(adapter.getLists());

        if (isEdit || mapString.equals(jsonString) || mapString.equals(jsonString.replace("[", "").replace("]", ""))) {
            item = label;
            choice();
        } else {
            new AlertDialog.Builder(this).setIcon(R.drawable.circle_greed).setMessage("是否将当前页面数据上传？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming runs the full upload chain with label as the target, so the tab
                    // changes only after a successful submit reply calls choice().
                    total = 0;
                    uploadFile(label);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Declining switches without uploading, and choice() reloads the new tab from
                    // costBillBean.
                    item = label;
                    choice();
                }
            }).setCancelable(false).show();
        }
    }

    /**
     * Resets the subtotal area and tab styling, then loads the rows for the category named in
     * item. It always ends by retaking mapString, which is the baseline every change check
     * compares against.
     */
    public void choice() {
        subtotal_tv.setText("");
        // The subtotal area stays hidden until setXiaoji shows it again.
        UIHelper.invisibleViews(findViewById(R.id.tv));
        tips_tv.setText("暂未登记费用");

        if (costBillBean != null) {
            dengjifee_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getDengjiFee()));
            costbillcode_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCostBillCode()));
            status_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getStatusStr()));
        }

        UIHelper.invisibleViews(luntai_line_tv, oil_line_tv, zaxiang_line_tv, weixiu_line_tv, shenghuo_line_tv, guolu_line_tv);
        setTextColor(Color.BLACK, luntai_tv, oil_tv, zaxiang_tv, weixiu_tv, shenghuo_tv, guolu_tv);

        // Each case has the same shape and differs only in which getter pair of the type map and
        // the value map it reads. An item matching no case leaves the rows and candidates as they
        // were but still retakes the snapshot.
        switch (item) {
            case "油费":
                UIHelper.showViews(oil_line_tv);
                setTextColor(ContextCompat.getColor(this, R.color.color_master), oil_tv);

                // The candidates are rebuilt from the type map, carrying name, id and max into
                // SpecValueBean, so check and existence flags from an earlier dialog are dropped.
                // The rows come from the value map.
                if (costBillBean != null && costBillBean.getCostDetailValueMap() != null && costBillBean.getCostDetailValueMap().getYoufei() != null) {
                    list.clear();
                    for (int i = 0; i < costBillBean.getCostDetailTypeMap().getYoufei().size(); i++) {
                        SpecValueBean data = new SpecValueBean();
                        data.setName(costBillBean.getCostDetailTypeMap().getYoufei().get(i).getFreightTypeName());
                        data.setId(costBillBean.getCostDetailTypeMap().getYoufei().get(i).getId());
                        data.setFillInMax(costBillBean.getCostDetailTypeMap().getYoufei().get(i).getFillInMax());
                        list.add(data);
                    }
                    itemList.clear();
                    itemList.addAll(costBillBean.getCostDetailValueMap().getYoufei());
                    adapter.notifyDataSetChanged();
                } else {
                    // Without value data for this category, both the rows and the add-dialog
                    // candidates are emptied, so the dialog has nothing to offer.
                    list.clear();
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case "轮胎费":
                UIHelper.showViews(luntai_line_tv);
                setTextColor(ContextCompat.getColor(this, R.color.color_master), luntai_tv);

                if (costBillBean != null && costBillBean.getCostDetailValueMap() != null && costBillBean.getCostDetailValueMap().getLuntai() != null) {
                    list.clear();
                    for (int i = 0; i < costBillBean.getCostDetailTypeMap().getLuntai().size(); i++) {
                        SpecValueBean data = new SpecValueBean();
                        data.setName(costBillBean.getCostDetailTypeMap().getLuntai().get(i).getFreightTypeName());
                        data.setId(costBillBean.getCostDetailTypeMap().getLuntai().get(i).getId());
                        data.setFillInMax(costBillBean.getCostDetailTypeMap().getLuntai().get(i).getFillInMax());
                        list.add(data);
                    }
                    itemList.clear();
                    itemList.addAll(costBillBean.getCostDetailValueMap().getLuntai());
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case "维修费":
                UIHelper.showViews(weixiu_line_tv);
                setTextColor(ContextCompat.getColor(this, R.color.color_master), weixiu_tv);

                if (costBillBean != null && costBillBean.getCostDetailValueMap() != null && costBillBean.getCostDetailValueMap().getWeixiu() != null) {
                    list.clear();
                    for (int i = 0; i < costBillBean.getCostDetailTypeMap().getWeixiu().size(); i++) {
                        SpecValueBean data = new SpecValueBean();
                        data.setName(costBillBean.getCostDetailTypeMap().getWeixiu().get(i).getFreightTypeName());
                        data.setId(costBillBean.getCostDetailTypeMap().getWeixiu().get(i).getId());
                        data.setFillInMax(costBillBean.getCostDetailTypeMap().getWeixiu().get(i).getFillInMax());
                        list.add(data);
                    }
                    itemList.clear();
                    itemList.addAll(costBillBean.getCostDetailValueMap().getWeixiu());
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case "杂项":
                UIHelper.showViews(zaxiang_line_tv);
                setTextColor(ContextCompat.getColor(this, R.color.color_master), zaxiang_tv);

                if (costBillBean != null && costBillBean.getCostDetailValueMap() != null && costBillBean.getCostDetailValueMap().getZaxiang() != null) {
                    list.clear();
                    for (int i = 0; i < costBillBean.getCostDetailTypeMap().getZaxiang().size(); i++) {
                        SpecValueBean data = new SpecValueBean();
                        data.setName(costBillBean.getCostDetailTypeMap().getZaxiang().get(i).getFreightTypeName());
                        data.setId(costBillBean.getCostDetailTypeMap().getZaxiang().get(i).getId());
                        data.setFillInMax(costBillBean.getCostDetailTypeMap().getZaxiang().get(i).getFillInMax());
                        list.add(data);
                    }
                    itemList.clear();
                    itemList.addAll(costBillBean.getCostDetailValueMap().getZaxiang());
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case "生活费":
                UIHelper.showViews(shenghuo_line_tv);
                setTextColor(ContextCompat.getColor(this, R.color.color_master), shenghuo_tv);

                if (costBillBean != null && costBillBean.getCostDetailValueMap() != null && costBillBean.getCostDetailValueMap().getShenghuo() != null) {
                    list.clear();
                    for (int i = 0; i < costBillBean.getCostDetailTypeMap().getShenghuo().size(); i++) {
                        SpecValueBean data = new SpecValueBean();
                        data.setName(costBillBean.getCostDetailTypeMap().getShenghuo().get(i).getFreightTypeName());
                        data.setId(costBillBean.getCostDetailTypeMap().getShenghuo().get(i).getId());
                        data.setFillInMax(costBillBean.getCostDetailTypeMap().getShenghuo().get(i).getFillInMax());
                        list.add(data);
                    }
                    itemList.clear();
                    itemList.addAll(costBillBean.getCostDetailValueMap().getShenghuo());
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }

                break;
            case "路桥费":
                UIHelper.showViews(guolu_line_tv);
                setTextColor(ContextCompat.getColor(this, R.color.color_master), guolu_tv);

                if (costBillBean != null && costBillBean.getCostDetailValueMap() != null && costBillBean.getCostDetailValueMap().getGuolu() != null) {
                    list.clear();
                    for (int i = 0; i < costBillBean.getCostDetailTypeMap().getGuolu().size(); i++) {
                        SpecValueBean data = new SpecValueBean();
                        data.setName(costBillBean.getCostDetailTypeMap().getGuolu().get(i).getFreightTypeName());
                        data.setId(costBillBean.getCostDetailTypeMap().getGuolu().get(i).getId());
                        data.setFillInMax(costBillBean.getCostDetailTypeMap().getGuolu().get(i).getFillInMax());
                        list.add(data);
                    }
                    itemList.clear();
                    itemList.addAll(costBillBean.getCostDetailValueMap().getGuolu());
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }

                break;
        }
        // Taken after the switch so that the snapshot matches exactly the rows now shown.
        mapString = JSON.toJSONString(itemList);
    }

    /**
     * Applies one resolved color int, not a resource id, to each given view.
     */
    void setTextColor(int res, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(res);
        }
    }

    /**
     * Undoes the reset in choice(): it shows the subtotal text and its R.id.tv view and switches
     * the tip message.
     */
    public void setXiaoji(String xiaoji) {
        subtotal_tv.setText(xiaoji);
        UIHelper.showViews(findViewById(R.id.tv));
        tips_tv.setText("已登记费用");
    }

    /**
     * list is the candidate list built by choice(). Toggles in the dialog change those same
     * objects, so the selections stay after the dialog is cancelled, until choice() rebuilds the
     * list.
     */
    public void showDialog(List<SpecValueBean> list) {
        View view = getLayoutInflater().inflate(R.layout.dialog_expense_report, null);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancle_tv = view.findViewById(R.id.cancle_tv);
        // This local view belongs to the dialog layout and hides the field of the same name, so
        // the activity's tip text is untouched.
        TextView tips_tv = view.findViewById(R.id.tips_tv);
        tips_tv.setText(item);
        Dialog dialog = new Dialog(ExpenseReportActivity.this, R.style.MyDialog);
        FlowLayout his_flowLayout = view.findViewById(R.id.his_flowLayout);

        his_flowLayout.setSpecListData(list, 0);
        his_flowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View v, String s) {
                // Each tag's view tag holds its index in list. The whole layout is cleared and
                // redrawn so that the new check state shows.
                int position = Integer.parseInt(v.getTag().toString());
                list.get(position).setCheck(!list.get(position).isCheck());
                his_flowLayout.cleanTag();
                his_flowLayout.setSpecListData(list, 0);
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CostDetailMapBean> beanList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only newly checked types become rows, with an empty value, their max, their
                    // id and an empty attachment list, so uploadFile will ask for a value and a
                    // photo before submitting.
                    if (list.get(i).isCheck() && !list.get(i).isExistence()) {
                        CostDetailMapBean bean = new CostDetailMapBean();
                        bean.setFreightTypeName(list.get(i).getName());
                        bean.setFillInValue("");
                        bean.setFillInMax(list.get(i).getFillInMax());
                        bean.setId(list.get(i).getId());
                        bean.setAttachmentList(new ArrayList<>());
                        beanList.add(bean);
                    }
                }
                // At least one new type is needed to close the dialog; confirming with nothing new
                // keeps it open and shows a toast.
                if (beanList.size() > 0) {
                    itemList.addAll(beanList);
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    UIHelper.toastMessage(getApplication(), "请添加新的费用项目");
                }
            }
        });

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // The dialog fills the width and wraps its content height; the window gravity set above
        // centers it.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    //提交当前项目无数据
    void delete() {
        // Sends type "1" with the current label and no detail rows, and the reply is handled under
        // submitCostbillDetail like a normal submit.
        Map<String, String> params = new HashMap<>();
        params.put("costBillCode", costBillCode);
        params.put("label", item);
        params.put("type", "1");
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<CostBillBean>>() {
        }, true);
        httpRequest.postAsyn("submitCostbillDetail", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with the custom camera's result code for the base request code is handled,
        // and it carries the chosen images and the row position.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List<UploadImage> uploadImageList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
            int position = data.getIntExtra("position", -1);
            // A missing position extra defaults to -1 and is ignored. Otherwise the images go to
            // the CstmPhotoView that is the first child of that row's photo container, found
            // through the list's child view at that index.
            if (position > -1) {
                LinearLayout llyt = item_ml.getChildAt(position).findViewById(R.id.photoLlyt);
                ((CstmPhotoView) (llyt.getChildAt(0))).addImg(uploadImageList);
            }
        }
    }

}
