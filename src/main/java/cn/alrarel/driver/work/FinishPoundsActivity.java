/*
 * Shows the pound-ticket photos already attached to a job order and lets the driver add and upload
 * more. onCreate reads the order id, trailer flag and stage type from the intent, builds the photo
 * views and requests the existing attachments. handleSuccess then fills the product list and the
 * display gallery cpvShow from that reply. Images picked through the camera flow are kept both in
 * rpaths and in the editable gallery cpv, and the upload button sends cpv's files. On success
 * those images move to cpvShow and rpaths is reset, so a second tap with nothing new only shows a
 * toast.
 */
package cn.alrarel.driver.work;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.AntiShakeUtils;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.baselib.view.SinglePhotoView;
import cn.alrarel.driver.adapter.FinishPoundAdapter;
import cn.alrarel.driver.bean.DispatchDetail;
import cn.alrarel.driver.bean.FleeGoodsPic;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishPoundsActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.blsTv)
    TextView blsTv;
    @BindView(R.id.cheLlyt)
    LinearLayout cheLlyt;
    @BindView(R.id.guaLlyt)
    LinearLayout guaLlyt;
    @BindView(R.id.xianchangLlyt)
    LinearLayout xianchangLlyt;
    @BindView(R.id.poundLlyt)
    LinearLayout poundLlyt;

    /**
     * These photo views are created in code and added into the bound containers, so ButterKnife
     * does not bind them.
     */
    SinglePhotoView cheSpv;
    SinglePhotoView guaSpv;
    SinglePhotoView xianchangSpv;
    /**
     * cpvShow displays images already on the server; cpv, built with the extra argument 1, holds
     * newly picked images waiting to be uploaded.
     */
    CstmPhotoView cpvShow;
    CstmPhotoView cpv;


    @BindView(R.id.poundShowLlyt)
    LinearLayout poundShowLlyt;

    private ListView productListView;
    private FinishPoundAdapter dispatchProductAdapter;

    List<DispatchDetail> dispatchDetailList = new ArrayList<>();
    String dispatchId;
    boolean hasVehBack;
    /**
     * Images picked since the last successful upload; null or empty means nothing is pending,
     * which uploadShipLytClick uses to decide whether to send.
     */
    private List<UploadImage> rpaths;
    /**
     * Stage code from the intent: "3" selects the shipment fields of the photo reply and typePara
     * "1", "4" selects the unload fields and typePara "2", and any other value leaves typePara
     * null.
     */
    private String type;
    private String getPoundUrl;
    private String typePara;//磅单提交参数，1为发运，2为卸货


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_activity_finish_pound);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        dispatchId = getIntent().getStringExtra("dispatchId");
        hasVehBack = getIntent().getBooleanExtra("hasVehBack", false);
        type = getIntent().getStringExtra("type");
        // Maps the intent's stage code to the server parameter; for example type "4" gives
        // typePara "2".
        if ("3".equals(type)) {
            typePara = "1";
        } else if ("4".equals(type)) {
            typePara = "2";
        }
        productListView = findViewById(R.id.productListView);
        dispatchProductAdapter = new FinishPoundAdapter(this, dispatchDetailList);
        productListView.setAdapter(dispatchProductAdapter);


        cheSpv = new SinglePhotoView(this);
        cheSpv.setPicPrefix("chetou");
        cheLlyt.addView(cheSpv);

        // The trailer photo view exists only when the intent says the vehicle has a trailer;
        // otherwise guaSpv stays null, which handleSuccess checks before using it.
        if (hasVehBack) {
            guaSpv = new SinglePhotoView(this);
            guaSpv.setPicPrefix("chegua");
            guaLlyt.addView(guaSpv);
            guaLlyt.setVisibility(View.VISIBLE);
        } else {
            guaLlyt.setVisibility(View.GONE);
        }

        xianchangSpv = new SinglePhotoView(this);
        xianchangSpv.setPicPrefix("xianchang");
        xianchangLlyt.addView(xianchangSpv);
        cpvShow = new CstmPhotoView(this);
        poundShowLlyt.addView(cpvShow);
        cpv = new CstmPhotoView(this, 1);
        poundLlyt.addView(cpv);

        // Must run after dispatchId and typePara are set above, since both are sent as request
        // parameters.
        getJobOrderAttachments();// 获取照片信息
        findViewById(R.id.uploadShipLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                uploadShipLytClick();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.BASE_ACTIVITY_REQUEST:
                if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
                    // Picked images are appended to rpaths, created on first use, and also shown
                    // in cpv; rpaths tracks what is still to be uploaded.
                    List<UploadImage> picked = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
                    if (rpaths == null) rpaths = new ArrayList<>();
                    if (picked != null) rpaths.addAll(picked);
                    cpv.addImg(picked);
                }
                break;
        }
    }


    public void uploadShipLytClick() {
        // Sends only when rpaths holds at least one image; after a successful upload rpaths is
        // null, so this check fails until new images are picked.
        if (rpaths == null || rpaths.size() == 0) {//已经完成全部上传磅单
            Toast.makeText(this, "无继续上传的磅单", Toast.LENGTH_SHORT).show();
        }else {
            uploadPoundList();
        }
    }

    private void getJobOrderAttachments() {//获取上传磅单照片
        // The reply is parsed as RetData<Map>; handleSuccess reads the "jobOrderDetail" and
        // "attachments" lists out of that map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("jobOrderId", dispatchId);
        params.put("type", typePara);
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Map>>() {
        });
        request.postAsyn("getJobOrderAttachments", params);
    }

    private void uploadPoundList() {
        // Uploads the files currently in cpv, not rpaths, together with the order id and stage
        // parameter; the reply arrives in handleSuccess under "uploadCheckLogPic".
        Map<String, String> params = new HashMap();
        params.put("jobOrderId", dispatchId);
        params.put("type", typePara);

        HttpRequest request = new HttpRequest(this);
        request.postAsynFileList("uploadCheckLogPic", params, cpv.getFileList());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    @Override
    public void handleSuccess(String url, Object entity) {
        switch (url) {
            case "getFleeGoodsPicByDispathId":
                FleeGoodsPic fleeGoodsPic = (FleeGoodsPic) entity;
                // One FleeGoodsPic reply carries both stages' pictures; type picks the shipment
                // ("3") or unload ("4") set, and any other type changes nothing.
                if ("3".equals(type)) {
                    blsTv.setText(fleeGoodsPic.getAreaPhoneShipment());
                    cheSpv.setHttpUrl(fleeGoodsPic.getShipCheTou());

                    if (guaSpv != null) {
                        guaSpv.setHttpUrl(fleeGoodsPic.getShipCheGua());
                    }
                    xianchangSpv.setHttpUrl(fleeGoodsPic.getShipXianChang());
                } else if ("4".equals(type)) {
                    blsTv.setText(fleeGoodsPic.getAreaPhoneUnload());
                    cheSpv.setHttpUrl(fleeGoodsPic.getUnloadCheTou());
                    if (guaSpv != null) {
                        guaSpv.setHttpUrl(fleeGoodsPic.getUnloadCheGua());
                    }
                    xianchangSpv.setHttpUrl(fleeGoodsPic.getUnloadXianChang());
                }
                break;
            case "getDispatchProductByDispId": {
                List<DispatchDetail> dispatchDetails = (List<DispatchDetail>) entity;
                dispatchDetailList.addAll(dispatchDetails);
                dispatchProductAdapter.notifyDataSetChanged();
                break;
            }
            case "getJobOrderAttachments": {
                // The two lists arrive as untyped JSON structures, so each is serialized back to
                // JSON text and reparsed into DispatchDetail and UploadImage beans.
                Map map = (Map) entity;
                List jobOrderDetails = (List) map.get("jobOrderDetail");
                List attachments = (List) map.get("attachments");

                List<DispatchDetail> details = JSONArray.parseArray(JSON.toJSONString(jobOrderDetails), DispatchDetail.class);
                List<UploadImage> images = JSONArray.parseArray(JSON.toJSONString(attachments), UploadImage.class);
                // When the attachments list parses to null the method returns here, before the
                // details are added to the product list.
                if (images == null) return;
                for (UploadImage k : images) {
                    // Each server image gets setColse(false) before display, the same call made on
                    // freshly uploaded images below.
                    k.setColse(false);
                }
                dispatchDetailList.addAll(details);
                dispatchProductAdapter.notifyDataSetChanged();
                cpvShow.setData(images);
                break;
            }
            case "uploadCheckLogPic":
                // After a successful upload the pending images leave cpv and are appended to
                // cpvShow; nulling rpaths makes the next tap report that nothing is left to
                // upload.
                cpv.clearImage();
                if(rpaths != null && rpaths.size() > 0) {
                    for (UploadImage k : rpaths) {
                        k.setColse(false);
                    }
                }
                cpvShow.addImg(rpaths);
                rpaths = null;
                break;
        }
    }

}
