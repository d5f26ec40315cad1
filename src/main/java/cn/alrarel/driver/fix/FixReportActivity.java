/*
 * Collects a vehicle repair report (vehicle, repair project, acceptance unit, fees, odometer
 * reading, location and three groups of photos) and either saves it as a draft or submits it.
 * onCreate builds the three photo views and calls getData(0), which fetches the picker lists and
 * any existing report; every response comes back through handleSuccessSeq, keyed by request name.
 * Saving or submitting runs a chain of calls: uploadFile, uploadFileTyre, uploadFileTyre2, then
 * submit. Each step uploads the new photos of one photo view and appends the returned ids to a
 * comma-separated string field before the next step runs, and the isSubmit flag travels through
 * each request's seq as "true" or "false". A shared text watcher keeps the total fee equal to the
 * sum of the three sub-fees.
 */
package cn.alrarel.driver.fix;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccessSeq;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.bean.RepairBean;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.driver.adapter.UnitAdapter;
import cn.alrarel.driver.bean.CarFixBean;
import cn.alrarel.driver.dispatch.SearchActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修上报
 */
public class FixReportActivity extends RequestActivity implements HandleSuccessSeq {

    /**
     * Shows the chosen license plate; tapping it opens the vehicle search, and submitting requires
     * it to be non-empty.
     */
    @BindView(R.id.car_no_tv)
    TextView car_no_tv;

    /**
     * Shows the chosen project name, while its view tag holds the project id that submit sends as
     * repairProjectId; initUnit and the detail response set both.
     */
    @BindView(R.id.repairProjects_tv)
    TextView repairProjects_tv;

    /**
     * Same text/tag pairing as the project field, sent as repairAcceptUnitId.
     */
    @BindView(R.id.repairAcceptUnit_tv)
    TextView repairAcceptUnit_tv;

    /**
     * Total fee; jisuan overwrites it with the sum of the three sub-fees whenever any of them
     * changes, and submitting requires it to be non-empty.
     */
    @BindView(R.id.repairFee_et)
    EditText repairFee_et;

    //数据修复费
    @BindView(R.id.dataRepairFee_et)
    EditText dataRepairFee_et;
    //工时费
    @BindView(R.id.timeRepairFee_et)
    EditText timeRepairFee_et;
    //其他费用
    @BindView(R.id.otherRepairFee_et)
    EditText otherRepairFee_et;
    @BindView(R.id.repairLocation_et)
    EditText repairLocation_et;

    /**
     * Together with startKM_ll, made visible by UIHelper.showViews once a vehicle's last odometer
     * reading has been taken from a search result or a loaded report.
     */
    @BindView(R.id.startKM_line)
    View startKM_line;

    @BindView(R.id.startKM_ll)
    View startKM_ll;

    //本期仪表公里数
    @BindView(R.id.thisKM_et)
    EditText thisKM_et;
    /**
     * Displays startKm, and its text is what submit sends as lastKM.
     */
    @BindView(R.id.startKM_tv)
    TextView startKM_tv;

    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;
    /**
     * Photo view for position 1; its image ids end up in beforeAttachments and its new files go to
     * the "uploadFile" request.
     */
    CstmPhotoView cpv;

    @BindView(R.id.photoLlyt2)
    LinearLayout photoLlyt2;
    /**
     * Photo view for position 2, feeding attachmentIds through "uploadFiletyre".
     */
    CstmPhotoView cpv2;

    @BindView(R.id.photoLlyt3)
    LinearLayout photoLlyt3;
    /**
     * Photo view for position 3, feeding afterAttachments through "uploadFiletyre2".
     */
    CstmPhotoView cpv3;

    /**
     * Time of the last save or submit tap that passed validation, used to drop taps that come less
     * than 500 ms apart.
     */
    long time;
    /**
     * Picker lists cached from the latest non-null repairInitList response; stays null until one
     * arrives.
     */
    RepairBean repairBean;

    String repairProjectId;//维修项目id
    String repairAcceptUnitId;//维修验收单位id
    String repairLocation;//维修地点
    /**
     * Selected vehicle id, set from the search result or the loaded report and sent only when
     * non-empty.
     */
    String vehicleId;
    /**
     * Comma-separated attachment ids for the position-1 photos, rebuilt at the start of each save
     * and extended by the upload response.
     */
    String beforeAttachments;
    String attachmentIds;
    String afterAttachments;
    String thisKM;
    /**
     * Id of a loaded existing report, filled from the detail response and sent with saveRepair
     * when non-empty.
     */
    String id;

    String dataStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_activity_fix_report);
        ButterKnife.bind(this);
        setHandleSuccessSeq(this);
        ((TextView) findViewById(R.id.headerTitle)).setText("维修上报");
        // The second constructor argument and setPosition are set up identically for all three
        // views, and the position number is what onActivityResult reads back to route camera
        // images to the right view.
        cpv = new CstmPhotoView(this, 1);
        photoLlyt.addView(cpv);
        cpv.setPosition(1);

        cpv2 = new CstmPhotoView(this, 1);
        photoLlyt2.addView(cpv2);
        cpv2.setPosition(2);


        cpv3 = new CstmPhotoView(this, 1);
        photoLlyt3.addView(cpv3);
        cpv3.setPosition(3);

        // Seq 0 caches the picker lists without opening a picker and also triggers the detail
        // request.
        getData(0);

        UIHelper.setEditTextDecimalNum(dataRepairFee_et, 2);
        UIHelper.setEditTextDecimalNum(timeRepairFee_et, 2);
        UIHelper.setEditTextDecimalNum(otherRepairFee_et, 2);

        // Only the three sub-fees get the watcher, so writing the total in jisuan does not trigger
        // another recalculation.
        timeRepairFee_et.addTextChangedListener(textWatcher);
        dataRepairFee_et.addTextChangedListener(textWatcher);
        otherRepairFee_et.addTextChangedListener(textWatcher);
    }

    /**
     * The detail request is sent only when seq is 0, and only repairInitList carries seq. The
     * detail request always uses "1".
     */
    public void getData(int seq) {
        // The seq is echoed back to handleSuccessSeq: "1" opens the acceptance-unit picker, "2"
        // opens the project picker, and "0" only caches the lists.
        HttpRequest hrgetParam = new HttpRequest(FixReportActivity.this, new TypeReference<RetData<RepairBean>>() {
        }, true);
        hrgetParam.setWhichRequestSeq(seq + "");
        hrgetParam.postAsyn("repairInitList");

        if (seq == 0) {
            HttpRequest hrgetParam2 = new HttpRequest(FixReportActivity.this, new TypeReference<RetData<CarFixBean>>() {
            }, true);
            hrgetParam2.setWhichRequestSeq("1");
            hrgetParam2.postAsyn("getRepairManagementDetail");
        }

    }

    /**
     * The picker fields use the cached lists when they are non-empty, and otherwise fetch them
     * again with a seq so the picker opens when the response arrives.
     */
    @OnClick({R.id.back, R.id.car_no_tv, R.id.repairAcceptUnit_tv, R.id.repairProjects_tv, R.id.confirm, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.car_no_tv:
                // Request code 10036 and searchType 2 are both checked in onActivityResult before
                // the result is accepted.
                startActivityForResult(new Intent(FixReportActivity.this, SearchActivity.class).putExtra("searchType", 2).putExtra("addAll", true), 10036);
                break;
            case R.id.repairAcceptUnit_tv:

                // If the cached list is missing or empty, getData(1) refetches it, and the picker
                // opens only if the new response has units.
                if (repairBean != null && repairBean.getRepairAcceptUnits() != null && repairBean.getRepairAcceptUnits().size() > 0)
                    initUnit(repairAcceptUnit_tv, repairBean.getRepairAcceptUnits());
                else
                    getData(1);
                break;
            case R.id.repairProjects_tv:
                if (repairBean != null && repairBean.getRepairProjects() != null && repairBean.getRepairProjects().size() > 0)
                    initUnit(repairProjects_tv, repairBean.getRepairProjects());
                else
                    getData(2);
                break;
            // Confirm runs the chain with isSubmit true (dataStatus "1") and save runs it with
            // false (dataStatus "0").
            case R.id.confirm:
                uploadFile(true);
                break;
            case R.id.save:
                uploadFile(false);
                break;


        }
    }

    /**
     * Handles two kinds of result: a vehicle picked in SearchActivity and images returned from the
     * camera screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10036 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 2) {
                SearchBean sb = (SearchBean) data.getSerializableExtra("result");
                if (sb != null) {
                    car_no_tv.setText(sb.getLicense());
                    vehicleId = sb.getId() + "";

                    String lastKM;
                    lastKM = sb.getLastKM();

                    // Double.parseDouble throws on null or non-numeric text, so startKm falls back
                    // to 0. For example, lastKM "12345.6" shows "12345.6", while a null lastKM
                    // shows "0.0" and lets any non-negative reading pass the lower-bound check.
                    try {
                        startKm = Double.parseDouble(lastKM);

                    } catch (Exception e) {
                        startKm = 0;

                    }

                    UIHelper.showViews(startKM_line, startKM_ll);
                    startKM_tv.setText(startKm + "");
                }

            }
        }

        // The position comes from the photo view that launched the camera; a missing position (-1)
        // or any value other than 1–3 discards the images.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List<UploadImage> list = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
            int position = data.getIntExtra("position", -1);
            if (position > -1) {
                if (position == 1)
                    cpv.addImg(list);
                else if (position == 2) {
                    cpv2.addImg(list);
                } else if (position == 3) {
                    cpv3.addImg(list);

                }

            }

        }
    }

    /**
     * Validates the form, throttles repeated taps and starts the upload chain. Required fields and
     * photos are enforced only when submitting, but a non-empty odometer reading is range-checked
     * on save as well.
     */
    private void uploadFile(boolean isSubmit) {


        if (isSubmit && MyStringUtil.isEmpty(car_no_tv.getText().toString())) {
            UIHelper.toastMessage(this, "请选择车牌号");
            return;
        }
        if (isSubmit && MyStringUtil.isEmpty(repairProjects_tv.getText().toString())) {
            UIHelper.toastMessage(this, "请选择维修项目");
            return;
        }

        if (isSubmit && MyStringUtil.isEmpty(repairFee_et.getText().toString())) {
            UIHelper.toastMessage(this, "请输入维修费用");
            return;
        }

        if (isSubmit && MyStringUtil.isEmpty(thisKM_et.getText().toString())) {
            UIHelper.toastMessage(this, "请输入本期仪表公里数");
            return;
        }

        // For example, with startKm 1000, a reading of 999 is rejected. Text that fails to parse
        // is swallowed by the catch, so that case skips both checks.
        if (MyStringUtil.isNotEmpty(thisKM_et.getText().toString())) {
            //判断本期仪表公里数不能小于初期仪表公里数
            try {
                double lastkm = Double.parseDouble(thisKM_et.getText().toString());
                if (lastkm < 0) {
                    UIHelper.toastMessage(this, "本期仪表公里数不能小于0");
                    return;
                }

                if (lastkm < startKm) {
                    UIHelper.toastMessage(this, "本期仪表公里数不能小于初期仪表公里数");
                    return;
                }
            } catch (Exception e) {

            }
        }


        if (isSubmit && MyStringUtil.isEmpty(repairLocation_et.getText().toString())) {
            UIHelper.toastMessage(this, "请输入维修地点");
            return;
        }

        if (isSubmit && cpv.getImageList().size() <= 0) {
            UIHelper.toastMessage(this, "请选择维修现场照片");
            return;
        }

        if (isSubmit && cpv2.getImageList().size() <= 0) {
            UIHelper.toastMessage(this, "请选择维修过程照片");
            return;
        }

        if (isSubmit && cpv3.getImageList().size() <= 0) {
            UIHelper.toastMessage(this, "请选择维修单据及旧配件照片");
            return;
        }

        // Validation runs before the throttle, so taps rejected by validation never update time. A
        // tap within 500 ms of the last accepted one is dropped but still refreshes time, so a
        // burst of rapid taps keeps being dropped until a 500 ms gap occurs.
        if (System.currentTimeMillis() - time < 500) {
            time = System.currentTimeMillis();
            return;
        }
        time = System.currentTimeMillis();

        // With no images, the step clears its ids and moves straight to the next step.
        if (cpv.getImageList().size() <= 0) {
            beforeAttachments = "";
            uploadFileTyre(isSubmit);
        } else {
            List<File> fileList = new ArrayList<>();
            // Reset before rebuilding, so ids loaded from an existing report survive only if their
            // images are still in the view. For example, kept ids "a" and "b" give "a,b", and the
            // upload result "c" is later appended to give "a,b,c".
            beforeAttachments = "";
            for (int i = 0; i < cpv.getImageList().size(); i++) {
                if (MyStringUtil.isNotEmpty(cpv.getImageList().get(i).getId())) {
                    if (MyStringUtil.isEmpty(beforeAttachments))
                        beforeAttachments = cpv.getImageList().get(i).getId();
                    else
                        beforeAttachments += "," + cpv.getImageList().get(i).getId();
                }
            }
            fileList.addAll(cpv.getFileList());
            if (fileList.size() > 0) {
                HttpRequest hr = new HttpRequest(FixReportActivity.this, new TypeReference<RetData<String>>() {
                }, false);//表单提交
                // The seq string carries isSubmit through the async upload; handleSuccessSeq turns
                // it back into a boolean with equals("true").
                hr.setWhichRequestSeq(isSubmit + "");

                HashMap<String, String> params_user = new HashMap<String, String>();
                // After this upload returns, the "uploadFile" handler appends the result and calls
                // uploadFileTyre. When there are no new files, the else branch calls it directly.
                hr.postAsynFileList("uploadFile", params_user, fileList);
            } else
                uploadFileTyre(isSubmit);
        }
    }

    /**
     * Same pattern as uploadFile, applied to cpv2 and attachmentIds under the request name
     * "uploadFiletyre".
     */
    private void uploadFileTyre(boolean isSubmit) {
        if (cpv2.getImageList().size() <= 0) {
            attachmentIds = "";
            uploadFileTyre2(isSubmit);
        } else {
            List<File> fileList = new ArrayList<>();
            attachmentIds = "";
            for (int i = 0; i < cpv2.getImageList().size(); i++) {
                if (MyStringUtil.isNotEmpty(cpv2.getImageList().get(i).getId())) {
                    if (MyStringUtil.isEmpty(attachmentIds))
                        attachmentIds = cpv2.getImageList().get(i).getId();
                    else
                        attachmentIds += "," + cpv2.getImageList().get(i).getId();
                }
            }
            fileList.addAll(cpv2.getFileList());
            if (fileList.size() > 0) {
                HttpRequest hr = new HttpRequest(FixReportActivity.this, new TypeReference<RetData<String>>() {
                }, false);//表单提交
                hr.setWhichRequestSeq(isSubmit + "");

                HashMap<String, String> params_user = new HashMap<String, String>();
                hr.postAsynFileList("uploadFiletyre", params_user, fileList);
            } else
                uploadFileTyre2(isSubmit);
        }
    }

    /**
     * Same pattern applied to cpv3 and afterAttachments; this is the last upload step, and it ends
     * in submit.
     */
    private void uploadFileTyre2(boolean isSubmit) {
        if (cpv3.getImageList().size() <= 0) {
            afterAttachments = "";
            submit(isSubmit);
        } else {
            List<File> fileList = new ArrayList<>();
            afterAttachments = "";
            for (int i = 0; i < cpv3.getImageList().size(); i++) {
                if (MyStringUtil.isNotEmpty(cpv3.getImageList().get(i).getId())) {
                    if (MyStringUtil.isEmpty(afterAttachments))
                        afterAttachments = cpv3.getImageList().get(i).getId();
                    else
                        afterAttachments += "," + cpv3.getImageList().get(i).getId();
                }
            }
            fileList.addAll(cpv3.getFileList());
            if (fileList.size() > 0) {
                HttpRequest hr = new HttpRequest(FixReportActivity.this, new TypeReference<RetData<String>>() {
                }, false);//表单提交
                hr.setWhichRequestSeq(isSubmit + "");

                HashMap<String, String> params_user = new HashMap<String, String>();
                hr.postAsynFileList("uploadFiletyre2", params_user, fileList);
            } else
                submit(isSubmit);
        }
    }

    /**
     * Builds the save request from non-empty values only; the picker ids come from the view tags
     * set by initUnit or by the detail response.
     */
    public void submit(boolean isSubmit) {
        Map<String, String> params = new HashMap<>();
        if (MyStringUtil.isNotEmpty(vehicleId))
            params.put("vehicleId", vehicleId);
        if (repairProjects_tv.getTag() != null)
            params.put("repairProjectId", repairProjects_tv.getTag().toString());
        if (repairAcceptUnit_tv.getTag() != null)
            params.put("repairAcceptUnitId", repairAcceptUnit_tv.getTag().toString());
        if (MyStringUtil.isNotEmpty(repairLocation_et.getText().toString()))
            params.put("repairLocation", repairLocation_et.getText().toString());
        //维修费用
        if (MyStringUtil.isNotEmpty(repairFee_et.getText().toString()))
            params.put("repairFee", repairFee_et.getText().toString());
        if (MyStringUtil.isNotEmpty(thisKM_et.getText().toString()))
            params.put("thisKM", thisKM_et.getText().toString());

        if (MyStringUtil.isNotEmpty(beforeAttachments))
            params.put("beforeAttachments", beforeAttachments);
        if (MyStringUtil.isNotEmpty(attachmentIds))
            params.put("attachmentIds", attachmentIds);
        if (MyStringUtil.isNotEmpty(afterAttachments))
            params.put("afterAttachments", afterAttachments);
        if (MyStringUtil.isNotEmpty(startKM_tv.getText().toString()))
            params.put("lastKM", startKM_tv.getText().toString());
        // Checked before dataStatus, checkStatus, id and peopleId are added, so those four never
        // count as input. Once a vehicle is chosen, lastKM alone (at least "0.0") makes the map
        // non-empty.
        if (params.size() == 0) {
            UIHelper.toastMessage(this, "至少录入一项");
            return;
        }
        // Submit sends "1" and save sends "0", while checkStatus is "0" either way.
        params.put("dataStatus", isSubmit ? "1" : "0");
        params.put("checkStatus", "0");
        if (MyStringUtil.isNotEmpty(id))
            params.put("id", id);

        params.put("peopleId", App.instance.getUser_2().getPeopleId());

        HttpRequest hr = new HttpRequest(FixReportActivity.this, new TypeReference<RetData<String>>() {
        }, true);//表单提交
        // The seq lets the "saveRepair" handler choose between the save and submit wording in its
        // toast.
        hr.setWhichRequestSeq(isSubmit + "");
        hr.postAsyn("saveRepair", params);
    }

    /**
     * Dispatches each response by request name. A null upload result stops the chain with a toast
     * and no save is sent; tapping again restarts from uploadFile and rebuilds the id strings.
     */
    @Override
    public void handleSuccessSeq(String whichRequest, String whichRequestSeq, Object result) {
        switch (whichRequest) {

            case "repairInitList":
                // Declared locally, it shadows the field of the same name; each non-null response
                // replaces the cache whatever its seq.
                RepairBean repairBean = (RepairBean) result;
                if (repairBean != null) {
                    this.repairBean = repairBean;
                    if (whichRequestSeq.equals("1")) {
                        if (this.repairBean.getRepairAcceptUnits() != null && this.repairBean.getRepairAcceptUnits().size() > 0) {
                            initUnit(repairAcceptUnit_tv, repairBean.getRepairAcceptUnits());
                        }
                    } else if (whichRequestSeq.equals("2")) {
                        if (this.repairBean.getRepairProjects() != null && this.repairBean.getRepairProjects().size() > 0) {
                            initUnit(repairProjects_tv, repairBean.getRepairProjects());
                        }
                    }

                }

                break;
            case "uploadFile":
                String fileUserId = (String) result;
                if (fileUserId == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                if (MyStringUtil.isEmpty(beforeAttachments)) {
                    beforeAttachments = fileUserId;
                } else {
                    beforeAttachments += "," + fileUserId;
                }
                uploadFileTyre(whichRequestSeq.equals("true"));
                break;
            case "uploadFiletyre":
                String fileId = (String) result;
                if (fileId == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                if (MyStringUtil.isEmpty(attachmentIds)) {
                    attachmentIds = fileId;
                } else {
                    attachmentIds += "," + fileId;
                }
                uploadFileTyre2(whichRequestSeq.equals("true"));
                break;

            case "uploadFiletyre2":
                String fileId2 = (String) result;
                if (fileId2 == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                if (MyStringUtil.isEmpty(afterAttachments)) {
                    afterAttachments = fileId2;
                } else {
                    afterAttachments += "," + fileId2;
                }
                submit(whichRequestSeq.equals("true"));
                break;
            case "saveRepair":
                // A non-null result counts as success and closes the screen, while null keeps the
                // form open so the user can retry.
                String fixId = (String) result;
                String type1 = "";
                if ("false".equals(whichRequestSeq)) {
                    type1 = "保存";
                } else {
                    type1 = "提交";
                }
                if (fixId != null) {
                    UIHelper.toastMessage(this, type1 + "成功");
                    finish();
                } else {
                    UIHelper.toastMessage(this, type1 + "失败.请重试");
                }
                break;
            // Prefills the form from an existing report.
            case "getRepairManagementDetail":
                CarFixBean repairManagement = (CarFixBean) result;
                if (repairManagement != null) {
                    id = repairManagement.getId();


                    car_no_tv.setText(MyStringUtil.isEmptyToStr(repairManagement.getLicense()));
                    vehicleId = MyStringUtil.isEmptyToStr(repairManagement.getVehicleId()) + "";
                    // The starting odometer reading is parsed and shown only when the loaded
                    // report has a license, and it falls back to 0 the same way as for a search
                    // result.
                    if (MyStringUtil.isNotEmpty(repairManagement.getLicense())) {

                        String lastKM;
                        lastKM = repairManagement.getLastKM();

                        try {
                            startKm = Double.parseDouble(lastKM);

                        } catch (Exception e) {
                            startKm = 0;

                        }

                        UIHelper.showViews(startKM_line, startKM_ll);

                        startKM_tv.setText(startKm + "");


                    }
                    repairProjects_tv.setText(MyStringUtil.isEmptyToStr(repairManagement.getRepairProjectName()));
                    repairProjects_tv.setTag(MyStringUtil.isEmptyToStr(repairManagement.getRepairProject_id()));
                    repairAcceptUnit_tv.setText(MyStringUtil.isEmptyToStr(repairManagement.getRepairAcceptUnitName()));
                    repairAcceptUnit_tv.setTag(MyStringUtil.isEmptyToStr(repairManagement.getRepairAcceptUnit_id()));
                    // The three sub-fees are set after the total, and each setText fires the
                    // watcher, so the total ends up as their sum. For example, sub-fees 100, 200
                    // and 50.5 turn a loaded total of 500 into "350.50".
                    repairFee_et.setText(MyStringUtil.isEmptyToStr(repairManagement.getRepairFee()));

                    dataRepairFee_et.setText(MyStringUtil.isEmptyTo0(repairManagement.getDataRepairFee()));
                    timeRepairFee_et.setText(MyStringUtil.isEmptyTo0(repairManagement.getTimeRepairFee()));
                    otherRepairFee_et.setText(MyStringUtil.isEmptyTo0(repairManagement.getOtherRepairFee()));

                    repairLocation_et.setText(MyStringUtil.isEmptyToStr(repairManagement.getRepairLocation()));
                    thisKM_et.setText(MyStringUtil.isEmptyToStr(repairManagement.getThisKM()));
                    // These strings are replaced when a save starts, so the ids actually sent come
                    // from the images added to the photo views just below.
                    beforeAttachments = MyStringUtil.isEmptyToStr(repairManagement.getBeforeAttachments());
                    attachmentIds = MyStringUtil.isEmptyToStr(repairManagement.getAttachmentIds());
                    afterAttachments = MyStringUtil.isEmptyToStr(repairManagement.getAfterAttachments());

                    if (repairManagement.getBeforeAttachmentList() != null && repairManagement.getBeforeAttachmentList().size() > 0) {
                        cpv.addImg(repairManagement.getBeforeAttachmentList());
                    }
                    if (repairManagement.getAttachmentList() != null && repairManagement.getAttachmentList().size() > 0) {
                        cpv2.addImg(repairManagement.getAttachmentList());
                    }
                    if (repairManagement.getAfterAttachmentList() != null && repairManagement.getAfterAttachmentList().size() > 0) {
                        cpv3.addImg(repairManagement.getAfterAttachmentList());
                    }
                }

                break;
        }
    }

    /**
     * Opens a centered dialog listing the given units; the current text of tv is handed to
     * UnitAdapter. Picking a row writes the name into tv and the id into its tag, which submit
     * later reads.
     */
    public void initUnit(TextView tv, List<UnitBean> types) {
        //利用dialog展示列表
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_unit, null);
        final BottomStyleDialog dialog = new BottomStyleDialog(this, dialogView, Gravity.CENTER, true, true);
        ListView unitLv = (ListView) dialogView.findViewById(R.id.unit_lv);
        UnitAdapter unitAdapter = new UnitAdapter(types, this, tv.getText().toString());
        unitLv.setAdapter(unitAdapter);
        unitLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv.setText(types.get(position).getName());
                tv.setTag(types.get(position).getId());
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Starting odometer reading from the selected vehicle or the loaded report; it is 0 until one
     * is known or when parsing fails, and serves as the lower bound for the current reading.
     */
    double startKm = 0;

    /**
     * One shared watcher for the three sub-fee inputs; only afterTextChanged acts.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            jisuan();
        }
    };


    /**
     * Gives at least one integer digit and exactly two decimals: 0 becomes "0.00", and 0.1 + 0.2
     * (0.30000000000000004) becomes "0.30".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Parses the sub-fees in order; the first one that fails to parse (for example a lone ".")
     * aborts the rest, which stay 0. For example, "10", "." and "5" yield a total of "10.00".
     */
    public void jisuan() {
        //数据修复费
        double dataRepairFee = 0.0;
        //工时费
        double timeRepairFee = 0.0;
        //其他费用
        double otherRepairFee = 0.0;
        try {
            dataRepairFee = Double.parseDouble(MyStringUtil.isEmptyTo0(dataRepairFee_et.getText().toString()));

            timeRepairFee = Double.parseDouble(MyStringUtil.isEmptyTo0(timeRepairFee_et.getText().toString()));

            otherRepairFee = Double.parseDouble(MyStringUtil.isEmptyTo0(otherRepairFee_et.getText().toString()));
        } catch (Exception e) {
        }

        repairFee_et.setText(df.format(dataRepairFee + timeRepairFee + otherRepairFee));
    }
}
