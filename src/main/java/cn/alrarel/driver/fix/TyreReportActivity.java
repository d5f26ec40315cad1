/*
 * Screen for reporting a tyre repair: it loads any saved draft for the current user and lets the
 * user pick a vehicle, repair type, tyre position and auditor. The user also attaches before- and
 * after-repair photos, then either saves a draft or submits. Save and confirm run the same chain:
 * uploadFile sends new before-photos, its reply in handleSuccessSeq continues to uploadFileTyre
 * for the after-photos, and that in turn calls submit. The submit/draft flag is carried through
 * each upload as the request's sequence tag. The selected ids live in String fields shared by the
 * pickers, onActivityResult and submit, and each server reply is routed by its method name in
 * handleSuccessSeq.
 */
package cn.alrarel.driver.fix;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.driver.adapter.UnitAdapter;
import cn.alrarel.driver.bean.ChildDeptList;
import cn.alrarel.driver.bean.TyreBean;
import cn.alrarel.driver.dispatch.SearchActivity;
import cn.alrarel.driver.loan.DepartmentActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 *
 * 轮胎维修上报
 */
public class TyreReportActivity extends RequestActivity implements HandleSuccessSeq {

    @BindView(R.id.car_no_tv)
    TextView car_no_tv;//车牌号
    @BindView(R.id.repair_type_tv)
    TextView repair_type_tv;//维修类型
    @BindView(R.id.tyre_weizhi_tv)
    TextView tyre_weizhi_tv;//轮胎位置
    @BindView(R.id.audit_department_tv)
    TextView audit_department_tv;//审核部门

    /**
     * Comma-separated attachment ids, sent as beforeAttachments and afterAttachments; they are
     * rebuilt from the photo views each time the upload chain runs.
     */
    String beforeAttachments,afterAttachments;//维修图片  //维修完成图片

    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;

    @BindView(R.id.photoLlyt2)
    LinearLayout photoLlyt2;

    /**
     * Photo pickers for before images (position 1) and after images (position 2); onActivityResult
     * uses the same numbers to route camera results.
     */
    CstmPhotoView cpv,cpv2;

    /**
     * Time of the last save or confirm tap in milliseconds, read by the 500 ms guard in
     * uploadFile.
     */
    long time;//上次点击时间，防止按钮重复点击

    /**
     * These ids, not the TextView texts, are what submit validates and sends; they are filled from
     * the draft, the pickers and onActivityResult.
     */
    String vehicleId;//	车辆id
    String checkDeptId;//	审核部门id
    String checkPeopleId;//	审核人id
    String tyreRecordId;//	使用轮胎记录id
    String repairType;//	维修类型 0 补胎 1, 换胎

    /**
     * Cached tyre positions for the vehicle whose id is stored as the tag of tyre_weizhi_tv; the
     * list is reused while that tag still equals vehicleId.
     */
    List<UnitBean> unitBeanList = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_report);
        ButterKnife.bind(this);
        setHandleSuccessSeq(this);
        TextView headerTitle = (TextView)this.findViewById(R.id.headerTitle);
        headerTitle.setText("轮胎维修上报");

        // Each photo view gets a position so that results from its camera screen can be matched
        // back to it.
        cpv = new CstmPhotoView(this, 1);
        photoLlyt.addView(cpv);

        cpv.setPosition(1);


        cpv2 = new CstmPhotoView(this, 1);
        photoLlyt2.addView(cpv2);

        cpv2.setPosition(2);


        // The draft load starts as soon as the views exist; its reply fills them in
        // handleSuccessSeq.
        getData();

    }
    /***
     * 带出数据
     */
    public void getData(){
        // Asks for this user's stored draft; the reply arrives in handleSuccessSeq under
        // "getTyreRepairStorage".
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("peopleId", App.instance.getUser_2().getPeopleId());
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<TyreBean>>() {
        }, true);
        httpRequest.setWhichRequestSeq("1");
        httpRequest.postAsyn("getTyreRepairStorage", mParams);
    }

    @Override
    public void handleSuccessSeq(String strMethod, String str, Object info) {
        // Replies are told apart by strMethod, the endpoint name passed to postAsyn or
        // postAsynFileList; info is already parsed to the type given in that request's
        // TypeReference.
        switch (strMethod) {
            case "saveTyreRepair"://提交
                String bool_1 = (String) info;
                // A null string result is treated as failure; any non-null value closes the
                // screen.
                if (bool_1 != null) {
                    UIHelper.toastMessage(this, "提交成功");
                    finish();
                } else {
                    UIHelper.toastMessage(this, "提交失败.请重试");
                }
                break;
            case "saveTyreRepairStorage":
                String bool_2 = (String) info;
                if (bool_2 != null) {
                    UIHelper.toastMessage(this, "保存成功");
                    finish();
                } else {
                    UIHelper.toastMessage(this, "保存失败.请重试");
                }
                break;
            case "getNormalTyreList":
                List<UnitBean> data = (List<UnitBean>) info;
                // An empty or null position list leaves the cache untouched and only shows a
                // toast.
                if(data!=null && data.size()>0){
                    unitBeanList.clear();
                    unitBeanList.addAll(data);
                    // Tagging the field with the current vehicleId lets the next tap on the
                    // position field reopen this list without asking the server again.
                    tyre_weizhi_tv.setTag(vehicleId);
                    initUnit(tyre_weizhi_tv,unitBeanList);
                }else{
                    UIHelper.toastMessage(this, "未获取到轮胎位置信息，请重试");
                }
                break;
            case "uploadFile":
                // Result of the before-photo upload. The returned string is appended to the ids
                // already collected from previously uploaded images, e.g. "a,b" plus "c" gives
                // "a,b,c".
                String retAtt = (String) info;
                if (retAtt == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }

                if (MyStringUtil.isEmpty(beforeAttachments)) {
                    beforeAttachments = retAtt;
                } else {
                    beforeAttachments += "," + retAtt;
                }

                // str is read as the submit flag. uploadFile tagged its request with "" + bool, so
                // "true" continues as a final submit and anything else as a draft save.
                uploadFileTyre(str.equals("true"));


                break;
            case "uploadFiletyre":
                String retAtt2 = (String) info;
                // A failed upload stops the chain here, so nothing is saved or submitted.
                if (retAtt2 == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                if (MyStringUtil.isEmpty(afterAttachments)) {
                    afterAttachments = retAtt2;
                } else {
                    afterAttachments += "," + retAtt2;
                }
                // The last upload is done; the chain moves on to validation and posting.
                submit(str.equals("true"));
                break;
            case "getTyreRepairStorage":
                TyreBean orgBean = (TyreBean) info;
                if(orgBean!=null){
                    car_no_tv.setText(MyStringUtil.isEmptyToStr(orgBean.getLicense()));//车牌号
                    // Only "0" and "1" are mapped; any other repair type leaves the text as it
                    // was.
                    if("0".equals(orgBean.getRepairType())){
                        repair_type_tv.setText("补胎");
                    }else if("1".equals(orgBean.getRepairType())){
                        repair_type_tv.setText("换胎");
                    }
                    tyre_weizhi_tv.setText(MyStringUtil.isEmptyToStr(orgBean.getTyreRecord()));//位置
                    audit_department_tv.setText(MyStringUtil.isEmptyToStr(orgBean.getCheckPeople()));//审核部门

                    // Existing images are put back into the photo views; the upload chain later
                    // collects ids from the views' image lists.
                    if(orgBean.getBeforeAttachmentList()!=null && orgBean.getBeforeAttachmentList().size()>0){
                        cpv.addImg(orgBean.getBeforeAttachmentList());
                    }
                    if(orgBean.getAfterAttachmentList()!=null && orgBean.getAfterAttachmentList().size()>0){
                        cpv2.addImg(orgBean.getAfterAttachmentList());
                    }


                    // The ids are restored alongside the texts, so a reloaded draft can be
                    // submitted without picking each field again.
                    vehicleId = MyStringUtil.isEmptyToStr(orgBean.getVehicleId());//	车辆id
                    repairType = MyStringUtil.isEmptyToStr(orgBean.getRepairType());//	维修类型 0 补胎 1, 换胎
                    tyreRecordId = MyStringUtil.isEmptyToStr(orgBean.getTyreRecordId());//	使用轮胎记录id
                    checkDeptId = MyStringUtil.isEmptyToStr(orgBean.getCheckDeptId());//	审核部门id
                    checkPeopleId = MyStringUtil.isEmptyToStr(orgBean.getCheckPeopleId());//	审核人id
                    // These loaded strings are rebuilt from the photo views on the next save, and
                    // cleared when a photo view is empty.
                    beforeAttachments = MyStringUtil.isEmptyToStr(orgBean.getBeforeAttachments());//	维修情况，可以是图片，逗号分隔
                    afterAttachments = MyStringUtil.isEmptyToStr(orgBean.getAfterAttachments());//	维修完成情况，可以是图片，逗号分隔
                }
                break;
        }

    }


    @OnClick({R.id.audit_department_tv, R.id.back, R.id.car_no_tv,R.id.confirm,
            R.id.repair_type_tv,R.id.save,R.id.tyre_weizhi_tv})
    public void onClick(View v) {
        // Save and confirm differ only in the flag given to uploadFile: false posts to the draft
        // endpoint, while true validates first and posts the final report.
        switch (v.getId()) {

            case R.id.audit_department_tv://选审核部门
                // Both pickers use request code 10036; onActivityResult tells them apart by the
                // searchType extra in the returned data.
                startActivityForResult(new Intent(this, DepartmentActivity.class)
                        .putExtra("searchType",3),10036);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.car_no_tv:
                startActivityForResult(new Intent(this, SearchActivity.class)
                        .putExtra("searchType",2)
                        .putExtra("addAll",true),10036);
                break;
            case R.id.confirm:
                uploadFile(true);
                break;
            case R.id.repair_type_tv://维修类型
                // The repair-type choices are fixed with ids "0" and "1", and picking one sets
                // repairType through initUnit.
                List<UnitBean> mData = new ArrayList<UnitBean>(Arrays.asList(
                        new UnitBean("0","补胎"),
                        new UnitBean("1","换胎")));
                initUnit(repair_type_tv,mData);
                break;
            case R.id.save://保存
                uploadFile(false);
                break;
            case R.id.tyre_weizhi_tv://轮胎位置
                // Positions depend on the vehicle, so a plate must be chosen first. The cached
                // list is reused only when it was fetched for the current vehicleId; otherwise it
                // is fetched again.
                if(MyStringUtil.isNotEmpty(car_no_tv.getText().toString())){
                    if(tyre_weizhi_tv.getTag()!=null && tyre_weizhi_tv.getTag().toString().equals(vehicleId)){
                        initUnit(tyre_weizhi_tv,unitBeanList);
                    }else{
                        getTyreWeizhi();
                    }

                }else{
                    UIHelper.toastMessage(this, "请先选择车牌号");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // searchType 2 is the vehicle search and 3 the department search, matching the extras sent
        // in onClick.
        if (requestCode == 10036 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 2) {//车牌号
                SearchBean result = (SearchBean) data.getSerializableExtra("result");
                if (result != null) {
                    car_no_tv.setText(result.getLicense());
                    vehicleId  = "" + result.getId();
                    // Positions belong to a vehicle, so changing the vehicle clears the chosen
                    // position. The new vehicleId also no longer matches the position list's tag,
                    // which forces a fresh fetch.
                    tyre_weizhi_tv.setText("");//切换车辆，则轮胎位置清空
                    tyreRecordId = "";
                }
            } else if (searchType == 3) {//选部门
                ChildDeptList result = (ChildDeptList) data.getSerializableExtra("result");
                if (result != null) {
                    // The picked entry is a person: their id becomes checkPeopleId and their
                    // parent id becomes checkDeptId. Only checkPeopleId is required by submit.
                    checkDeptId  = result.getParentId();
                    checkPeopleId  = result.getId();
                    audit_department_tv.setText(result.getPeopleName());
                }
            }
        }
        // Camera results carry the position set in onCreate: 1 adds images to the before view, 2
        // to the after view, and -1 or any other value is ignored.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List<UploadImage> uploadImages = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
            int position = data.getIntExtra("position", -1);
            if(position>-1){
                if(position==1){
                    cpv.addImg(uploadImages);
                }else if(position==2){
                    cpv2.addImg(uploadImages);
                }
            }
        }
    }

    /***
     * 规定的轮胎位置
     */
    private void getTyreWeizhi(){
        // The reply is handled as "getNormalTyreList", which caches the list and opens the picker.
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("vehicleId", vehicleId);
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<UnitBean>>>() {
        }, true);
        httpRequest.setWhichRequestSeq("1");
        httpRequest.postAsyn("getNormalTyreList", mParams);
    }

    private void uploadFile(boolean bool) {
        // A tap within 500 ms of the previous one is ignored and also restarts the window, so taps
        // 300 ms apart keep being dropped.
        long now = System.currentTimeMillis();
        if (now - time < 500) {
            time = System.currentTimeMillis();
            return;
        }
        time = System.currentTimeMillis();
        //先上传文件
        if (cpv.getImageList().size() <= 0) {
            // With no before-photos, the id list is cleared and the chain skips straight to the
            // after-photos.
            beforeAttachments = "";
            uploadFileTyre(bool);
            return;
        }
        List<File> flist = new ArrayList<>();
        // Cleared before rebuilding so that repeated saves don't duplicate ids.
        beforeAttachments = "";

        final String url = "uploadFile";
        // Images with an id are already on the server, so only their ids are joined. Files from
        // getFileList still need uploading, and their ids are appended when the upload reply
        // arrives.
        for (int i = 0; i < cpv.getImageList().size(); i++) {
            if (MyStringUtil.isNotEmpty(cpv.getImageList().get(i).getId())) {
                if (MyStringUtil.isEmpty(beforeAttachments)) {
                    beforeAttachments = cpv.getImageList().get(i).getId();
                } else {
                    beforeAttachments += "," + cpv.getImageList().get(i).getId();
                }
            }
        }

        flist.addAll(cpv.getFileList());


        if (flist.size() > 0) {
            HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
            }, false);
            // The flag travels as the sequence tag, e.g. "true" for confirm, and handleSuccessSeq
            // reads it back to continue the chain.
            httpRequest.setWhichRequestSeq("" + bool);
            httpRequest.postAsynFileList(url, new HashMap<String, String>(), flist);
        } else {
            // There is nothing new to send, so the ids gathered above are final and the chain
            // continues.
            uploadFileTyre(bool);
        }
    }

    private void uploadFileTyre(boolean bool) {
        // Same pattern for the after-repair photos. With none in the view, afterAttachments is
        // cleared.
        if (cpv2.getImageList().size() <= 0) {
            afterAttachments = "";
            submit(bool);
            return;
        }
        List<File> flist = new ArrayList<>();
        afterAttachments = "";
        // The endpoint name doubles as the key in handleSuccessSeq, which routes the reply to the
        // after-photo branch.
        final String url = "uploadFiletyre";
        for (int i = 0; i < cpv2.getImageList().size(); i++) {
            if (MyStringUtil.isNotEmpty(cpv2.getImageList().get(i).getId())) {
                if (MyStringUtil.isEmpty(afterAttachments)) {
                    afterAttachments = cpv2.getImageList().get(i).getId();
                } else {
                    afterAttachments += "," + cpv2.getImageList().get(i).getId();
                }
            }
        }

        flist.addAll(cpv2.getFileList());

        if (flist.size() > 0) {
            HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
            }, false);
            httpRequest.setWhichRequestSeq("" + bool);
            httpRequest.postAsynFileList(url, new HashMap<String, String>(), flist);
        } else {
            submit(bool);
        }
    }

    public void submit(boolean isSubmit) {
        // Only a final submit enforces the required fields, checked in this order and stopping at
        // the first gap; a draft save sends whatever is filled.
        if (isSubmit) {
            if (MyStringUtil.isEmpty(vehicleId)) {
                UIHelper.toastMessage(this, "请选择车牌号");
                return;
            }
            if (MyStringUtil.isEmpty(repairType)) {
                UIHelper.toastMessage(this, "请选择维修类型");
                return;
            }
            if (MyStringUtil.isEmpty(tyreRecordId)) {
                UIHelper.toastMessage(this, "请选择轮胎位置");
                return;
            }
            if (MyStringUtil.isEmpty(checkPeopleId)) {
                UIHelper.toastMessage(this, "请选择审核部门");
                return;
            }
            // Example: a submit with no before-photos reaches here with beforeAttachments cleared
            // to "" by uploadFile, and it stops with a toast.
            if (MyStringUtil.isEmpty(beforeAttachments)) {
                UIHelper.toastMessage(this, "请上传更换前轮胎图片");
                return;
            }
            if (MyStringUtil.isEmpty(afterAttachments)) {
                UIHelper.toastMessage(this, "请上传更换后轮胎及单据图片");
                return;
            }
        }

        Map<String, String> mParams = new HashMap<String, String>();
        // Empty values are left out of the request rather than sent blank.
        if (MyStringUtil.isNotEmpty(vehicleId)) {
            mParams.put("vehicleId", vehicleId);
        }
        if (MyStringUtil.isNotEmpty(repairType)) {
            mParams.put("repairType", repairType);
        }
        if (MyStringUtil.isNotEmpty(tyreRecordId)) {
            mParams.put("tyreRecordId", tyreRecordId);
        }
        if (MyStringUtil.isNotEmpty(checkDeptId)) {
            mParams.put("checkDeptId", checkDeptId);
        }
        if (MyStringUtil.isNotEmpty(checkPeopleId)) {
            mParams.put("checkPeopleId", checkPeopleId);
        }
        if (MyStringUtil.isNotEmpty(beforeAttachments)) {
            mParams.put("beforeAttachments", beforeAttachments);
        }
        if (MyStringUtil.isNotEmpty(afterAttachments)) {
            mParams.put("afterAttachments", afterAttachments);
        }
        // Checked before peopleId is added. It can only trigger on a draft save, since a submit
        // that passed validation always has entries.
        if (mParams.size() == 0) {
            UIHelper.toastMessage(this, "至少录入一项");
            return;
        }

        mParams.put("peopleId", App.instance.getUser_2().getPeopleId());
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        }, true);
        httpRequest.setWhichRequestSeq("1");
        // Final reports go to saveTyreRepair and drafts to saveTyreRepairStorage; both replies
        // finish the screen on success.
        if(isSubmit){
            httpRequest.postAsyn("saveTyreRepair", mParams);
        }else{
            httpRequest.postAsyn("saveTyreRepairStorage", mParams);
        }


    }



    /**
     * Shows a centered dialog listing the choices, and the adapter receives the field's current
     * text. The repair-type and tyre-position pickers both use it.
     */
    public void initUnit(final TextView dm,  final List<UnitBean> unitBeanList) {
        View unitView = getLayoutInflater().inflate(R.layout.dialog_unit, null);
        final BottomStyleDialog unitDialog = new BottomStyleDialog(this, unitView, Gravity.CENTER, true, true);
        ListView unitLv = (ListView) unitView.findViewById(R.id.unit_lv);
        UnitAdapter adapter = new UnitAdapter(unitBeanList, this, dm.getText().toString());
        unitLv.setAdapter(adapter);
        unitLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Which id is set depends on the item, not on dm. An item with a non-empty name
                // sets repairType and shows its name; one without sets tyreRecordId and shows
                // curPosition.
                if(MyStringUtil.isNotEmpty(unitBeanList.get(position).getName())){
                    dm.setText(unitBeanList.get(position).getName());
                    repairType = unitBeanList.get(position).getId();
                }else{
                    dm.setText(unitBeanList.get(position).getCurPosition());
                    tyreRecordId = unitBeanList.get(position).getId();
                }
                unitDialog.dismiss();
            }
        });
        unitDialog.show();
    }
}
