/*
 * Shows the photo attachments of one job order's check log and uploads newly picked photos
 * straight away. onCreate turns the "type" extra into a server attachment type, binds the photo
 * view and loads the existing attachments. Each batch picked in the custom camera is posted at
 * once, and when the upload succeeds the batch is added to the view. The back button returns the
 * order id, whether anything was uploaded, and the original type.
 */
package cn.alrarel.driver.work;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.driver.bean.CheckLogPic;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrivingLogActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView title;


    /**
     * Holds the latest picked batch; the "uploadCheckLogPic" success handler reads it to display
     * those images.
     */
    List<UploadImage> tempImgList;

    CstmPhotoView cpv;
    @BindView(R.id.logPicLlyt)
    LinearLayout logPicLlyt;

    private String titleStr;// 标题
    private String workType;//作业类型


    private String owerId;

    /**
     * Server attachment type: 3 for type 1, 4 for type 2, and 0 for anything else.
     */
    int typePara = 0;
    /**
     * Built lazily from the server's attachments before they are passed to the photo view.
     */
    private List<UploadImage> rpaths;


    private void initCstmPhotoView() {

        cpv = new CstmPhotoView(this, 1);
        logPicLlyt.addView(cpv);
    }

    private int type;

    /**
     * Becomes true after any successful upload and is returned to the caller on back.
     */
    private boolean hasUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esdriver_ac_check_log);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        titleStr = getIntent().getStringExtra("title");
        workType = getIntent().getStringExtra("workType");

        owerId = getIntent().getStringExtra("owerId");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            typePara = 3;
        } else if (type == 2) {
            typePara = 4;
        }

        title = (TextView) findViewById(R.id.headerTitle);
        title.setText(titleStr);

        initCstmPhotoView();
        getCheckLogPicByDispathId();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is returned under the key "dispatchId", which differs from the
                // "owerId" key it was read from.
                setResult(Constant.CHECK_LOG_ACTIVITY_RESULT, getIntent().putExtra("dispatchId", owerId).putExtra("hasUpload", hasUpload).putExtra("type", type));
                finish();

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择完成后立即上传
            case Constant.BASE_ACTIVITY_REQUEST:
                if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
                    tempImgList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
                    // An empty or missing batch sends no request.
                    if (tempImgList != null && tempImgList.size() > 0) {
                        List<File> files = new ArrayList<>();
                        for (UploadImage uploadImage : tempImgList
                                ) {
                            // Each image's getImgUrl value is used as a local file path for the
                            // upload.
                            files.add(new File(uploadImage.getImgUrl()));
                        }
                        uploadCheckLogPic(files);
                    }
                }
                break;
        }
    }


    private void getCheckLogPicByDispathId() {
        Map<String, String> params = new HashMap<>();
        params.put("jobOrderId", owerId);
        params.put("type", "" + typePara);
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Map>>() {
        });
        httpRequest.postAsyn("getJobOrderAttachments", params);
    }


    private void uploadCheckLogPic(List<File> files) {

        Map<String, String> params = new HashMap<>();
        params.put("jobOrderId", owerId);
        params.put("type", "" + typePara);

        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<CheckLogPic>>() {
        });
        httpRequest.postAsynFileList("uploadCheckLogPic", params, files);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void handleSuccess(String method, Object obj) {


        switch (method) {
            case "getJobOrderAttachments":
                // The response is read as a map, and only its "attachments" entry is used; if that
                // entry is missing, the view is left unchanged.
                Map<String, Object> retData = (Map<String, Object>) obj;
                List data = (List) retData.get("attachments");
                if (data == null) {
                    return;
                }

                // Converting to a JSON string and parsing it again turns the raw list into typed
                // UploadImage objects.
                List<UploadImage> detailBigImageList = JSONArray.parseArray(JSON.toJSONString(data), UploadImage.class);

                for (UploadImage uploadImage : detailBigImageList
                        ) {
                    // Images from the server get setColse(false), as do uploaded images in the
                    // branch below.
                    uploadImage.setColse(false);
                }
                if (rpaths == null) {
                    rpaths = new ArrayList<>();
                }
                rpaths.addAll(detailBigImageList);

                cpv.addImg(rpaths);
                break;
            case "uploadCheckLogPic":
                // Set before the images are shown, so the back result reports the upload even if
                // displaying them fails.
                hasUpload = true;
                for (UploadImage uploadImage : tempImgList
                        ) {
                    uploadImage.setColse(false);
                }
                cpv.addImg(tempImgList);

                Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                break;
        }


    }
}
