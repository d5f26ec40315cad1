/*
 * Lets the user view and send the four values held in chong_zai_et, kong_zai_et, yi_biao_start_et
 * and yi_biao_end_et for one cost bill, with optional photos. onCreate registers the activity as
 * its own response handler, adds a photo view and calls getData. The "searchCostbillKmNum" reply
 * fills kmModel, the edit fields and the photos in handleSuccess. Confirm runs uploadFile, which
 * either calls submit directly or first posts new files as "uploadFile", whose reply appends the
 * returned id to attachmentsIds and then calls submit(true). submit turns kmModel's rows into
 * indexed form fields and posts "submitCostbillDetail", whose success closes the screen.
 */
package cn.alrarel.driver.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import cn.alrarel.driver.bean.CostBillBean;
import cn.alrarel.driver.bean.KmBean;
import cn.alrarel.driver.bean.KmModel;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadKmActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.chong_zai_et)
    EditText chong_zai_et;
    @BindView(R.id.kong_zai_et)
    EditText kong_zai_et;
    @BindView(R.id.yi_biao_start_et)
    EditText yi_biao_start_et;
    @BindView(R.id.yi_biao_end_et)
    EditText yi_biao_end_et;
    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;
    /**
     * Created in onCreate and added to photoLlyt; uploadFile reads its image list, whose entries
     * with an id go straight into attachmentsIds, and its file list, which is posted for upload.
     */
    CstmPhotoView cpv;
    String costBillCode;
    /**
     * Time in ms of the last confirm tap; uploadFile drops a tap less than 500 ms after it.
     */
    long time;
    /**
     * Comma-separated attachment ids that submit(true) attaches to every detail row; uploadFile
     * resets and rebuilds it on each attempt, and the "uploadFile" reply appends to it.
     */
    String attachmentsIds;

    /**
     * Rows from the search reply; null until that reply arrives, and while null submit posts no
     * detail fields at all.
     */
    KmModel kmModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_km);
        ButterKnife.bind(this);
        // Registered before getData so the search reply reaches handleSuccess.
        setHandleSuccess(this);
        ((TextView) findViewById(R.id.headerTitle)).setText("公里数上报");
        cpv = new CstmPhotoView(this, 1);
        photoLlyt.addView(cpv);
        // Key of the bill, sent with the search request.
        costBillCode = getIntent().getStringExtra("costBillCode");
        if (EsApp.agencySetting != null) {
            if (EsApp.agencySetting.getIsSystemNuclearOil().equals("1")) {
            }
        }
        // Runs last because the reply handler reads cpv, which must exist by then.
        getData();
    }

    /**
     * Posts the bill code; the reply comes back to handleSuccess under "searchCostbillKmNum" with
     * a KmModel as data.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("costBillCode", costBillCode);
        new HttpRequest<RetData<KmModel>>(this, new TypeReference<RetData<KmModel>>() {
        }, true).postAsyn("searchCostbillKmNum", map);
    }

    @Override
    public void handleSuccess(String url, Object data) {
        // url is the request name given to postAsyn or postAsynFileList, so each case handles the
        // reply to one request.
        switch (url) {
            case "submitCostbillDetail":
                UIHelper.toastMessage(this,"上传成功");
                finish();
                break;
            case "uploadFile":
                // A null id means no file id came back; the user is told and submit is not called,
                // so confirm must be tapped again.
                String fileId = (String) data;
                if (fileId == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                // Appends to the ids gathered by uploadFile: existing "a,b" plus fileId "c" gives
                // "a,b,c"; with no existing ids the fileId stands alone.
                if (MyStringUtil.isEmpty(attachmentsIds)) {
                    attachmentsIds = fileId;
                } else {
                    attachmentsIds += "," + fileId;
                }
                submit(true);
                break;
            case "searchCostbillKmNum":
                kmModel = (KmModel) data;
                // A null model or an empty row list leaves the form unchanged.
                if (kmModel != null && kmModel.getCostDetailKms() != null && kmModel.getCostDetailKms().size() > 0) {
                    for (int i = 0; i < kmModel.getCostDetailKms().size(); i++) {
                        // Photos are taken only while cpv shows none, so once one row's
                        // attachments are shown, later rows' attachments are skipped rather than
                        // added again.
                        if (kmModel.getCostDetailKms().get(i).getAttachmentList() != null&&cpv.getImageList()!=null&&cpv.getImageList().size()==0) {
                            cpv.clearImage();
                            cpv.addImg(kmModel.getCostDetailKms().get(i).getAttachmentList());
                        }
                        // Each known type name fills one edit field; an unknown name changes
                        // nothing, and if two rows share a name the later one wins.
                        switch (kmModel.getCostDetailKms().get(i).getFreightTypeName()) {
                            case "仪表盘公里数(起)":
                                yi_biao_start_et.setText(MyStringUtil.isEmptyToStr(kmModel.getCostDetailKms().get(i).getFillInValue()));
                                break;
                            case "仪表盘公里数(止)":
                                yi_biao_end_et.setText(MyStringUtil.isEmptyToStr(kmModel.getCostDetailKms().get(i).getFillInValue()));
                                break;
                            case "重载公里数":
                                chong_zai_et.setText(MyStringUtil.isEmptyToStr(kmModel.getCostDetailKms().get(i).getFillInValue()));
                                break;
                            case "空载公里数":
                                kong_zai_et.setText(MyStringUtil.isEmptyToStr(kmModel.getCostDetailKms().get(i).getFillInValue()));
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reached through the binding class, which forwards clicks on both views here.
     */
    @OnClick({R.id.back, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                uploadFile();
                break;
        }
    }

    /**
     * Only a result with Constant.CSTM_CAMERA_ACTIVITY_RESULT for Constant.BASE_ACTIVITY_REQUEST
     * is handled; its image list is appended to cpv.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List<UploadImage> listImages = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
            cpv.addImg(listImages);
        }
    }

    private void uploadFile() {
        // A tap within 500 ms of the previous one is dropped and also restarts the window: taps at
        // 1000, 1300 and 1700 ms let only the first through, while a further tap at 2300 ms
        // proceeds.
        if (System.currentTimeMillis() - time < 500) {
            time = System.currentTimeMillis();
            return;
        }
        time = System.currentTimeMillis();
        // Only chong_zai_et and kong_zai_et are required; the two yi_biao fields may be sent
        // empty.
        if (MyStringUtil.isEmpty(chong_zai_et.getText().toString())) {
            UIHelper.toastMessage(this, "请输入重载公里数");
        } else if (MyStringUtil.isEmpty(kong_zai_et.getText().toString())) {
            UIHelper.toastMessage(this, "请输入空载公里数");
        } else {
            if (cpv.getImageList().size() <= 0) {//没上传照片
                // With no images, submit(false) leaves out every attachmentsIds key.
                submit(false);
            } else {//上传照片
                List<File> mediaList = new ArrayList<>();
                // Cleared so ids from an earlier attempt are not repeated.
                attachmentsIds = "";
                for (int i = 0; i < cpv.getImageList().size(); i++) {
                    // Images that already have an id are referenced rather than re-uploaded: ids
                    // "a", "" and "b" give "a,b".
                    if (MyStringUtil.isNotEmpty(cpv.getImageList().get(i).getId())) {
                        if (MyStringUtil.isEmpty(attachmentsIds)) {
                            attachmentsIds = cpv.getImageList().get(i).getId();
                        } else {
                            attachmentsIds += "," + cpv.getImageList().get(i).getId();
                        }
                    }
                }
                mediaList.addAll(cpv.getFileList());
                // All new files go in one request, and submit waits for its reply in
                // handleSuccess.
                if (mediaList.size() > 0) {
                    Map<String, String> map = new HashMap<>();
                    new HttpRequest<RetData<String>>(this, new TypeReference<RetData<String>>() {
                    }, true).postAsynFileList("uploadFile", map, mediaList);
                } else {
                    // Images are present but none need uploading, so submit sends the existing ids
                    // only.
                    submit(true);
                }
            }
        }
    }

    /**
     * Each type name maps to a fixed index: kong_zai_et to 0, chong_zai_et to 1, yi_biao_start_et
     * to 2 and yi_biao_end_et to 3. Values come from the edit fields and ids from kmModel. With
     * withFileId, the same attachmentsIds goes on every row. A type absent from kmModel sends
     * nothing for its index, and duplicate rows of one type overwrite each other's keys.
     */
    public void submit(boolean withFileId) {
        Map<String, String> map = new HashMap<>();
        if (kmModel != null && kmModel.getCostDetailKms() != null) {
            for (int i = 0; i < kmModel.getCostDetailKms().size(); i++) {
                switch (kmModel.getCostDetailKms().get(i).getFreightTypeName()) {
                    case "仪表盘公里数(起)":
                        map.put("costBillDetail[2].id", kmModel.getCostDetailKms().get(i).getId());
                        map.put("costBillDetail[2].fillInValue", yi_biao_start_et.getText().toString());
                        map.put("costBillDetail[2].freightTypeName", "仪表盘公里数(起)");
                        if (withFileId) {
                            map.put("costBillDetail[2].attachmentsIds", attachmentsIds);
                        }
                        break;
                    case "仪表盘公里数(止)":
                        map.put("costBillDetail[3].freightTypeName", "仪表盘公里数(止)");
                        map.put("costBillDetail[3].id", kmModel.getCostDetailKms().get(i).getId());
                        map.put("costBillDetail[3].fillInValue", yi_biao_end_et.getText().toString());
                        if (withFileId) {
                            map.put("costBillDetail[3].attachmentsIds", attachmentsIds);
                        }
                        break;
                    case "重载公里数":
                        map.put("costBillDetail[1].id", kmModel.getCostDetailKms().get(i).getId());
                        map.put("costBillDetail[1].fillInValue", chong_zai_et.getText().toString());
                        map.put("costBillDetail[1].freightTypeName", "重载公里数");
                        if (withFileId) {
                            map.put("costBillDetail[1].attachmentsIds", attachmentsIds);
                        }
                        break;
                    case "空载公里数":
                        map.put("costBillDetail[0].id", kmModel.getCostDetailKms().get(i).getId());
                        map.put("costBillDetail[0].fillInValue", kong_zai_et.getText().toString());
                        map.put("costBillDetail[0].freightTypeName", "空载公里数");
                        if (withFileId) {
                            map.put("costBillDetail[0].attachmentsIds", attachmentsIds);
                        }
                        break;
                }
            }
        }

        HttpRequest<RetData<CostBillBean>> req = new HttpRequest<>(this, new TypeReference<RetData<CostBillBean>>() {
        }, true);
        req.setLeaveArr(true);
        // Success is handled in handleSuccess, which shows a toast and finishes.
        req.postAsyn("submitCostbillDetail", map);
    }
}
