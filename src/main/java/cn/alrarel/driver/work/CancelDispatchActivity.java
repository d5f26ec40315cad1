/*
 * Lets a user request cancellation of a dispatch for a WorkItem passed in the intent under
 * "testResult", with a required reason and an optional single photo. Text typed into the reason
 * box is mirrored into cancelReason, and the photo comes back from CameraActivity through
 * onActivityResult and is kept in file. On submit with a photo, uploadFile runs first; its
 * "uploadFile" result supplies attachmentIds, and handleSuccess then calls cancelDispatch. Without
 * a photo, cancelDispatch runs directly. A successful "cancelDispatch" response shows a toast and
 * closes the screen.
 */
package cn.alrarel.driver.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.CameraActivity;
import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取消派工
 */
public class CancelDispatchActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.driver_tv)
    TextView driver_tv;
    @BindView(R.id.guard_tv)
    TextView guard_tv;
    @BindView(R.id.cancelReason_tips_tv)
    TextView cancelReason_tips_tv;
    @BindView(R.id.cancelReason_et)
    EditText cancelReason_et;
    @BindView(R.id.attachment_iv)
    ImageView attachment_iv;
    /**
     * The work item from the caller; its driver and guard fill the labels, and its work id is sent
     * as dispatchId.
     */
    WorkItem testResult;
    /**
     * The photo picked through CameraActivity, or null when none was chosen; submit checks it to
     * decide whether an upload comes first.
     */
    File file;
    String dispatchId;
    String cancelReason;
    /**
     * Set from the upload response. It stays null until an upload succeeds, and cancelDispatch
     * then omits the attachmentIds parameter.
     */
    String attachmentIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esdriver_cancle_dispatch);
        setHandleSuccess(this);
        ButterKnife.bind(this);
        headerTitle.setText("取消订单");
        testResult = (WorkItem) getIntent().getSerializableExtra("testResult");
        driver_tv.setText(testResult.getDriver());
        guard_tv.setText(testResult.getGuard());
        UIHelper.stringInterceptionChangeRed(cancelReason_tips_tv, "* 申请取消原因", "*", null);
        cancelReason_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tracks the box on every edit, so it stays null until the user first types and
                // becomes empty if the text is cleared; submit checks it with
                // MyStringUtil.isEmpty.
                cancelReason = editable.toString();
            }
        });
    }

    @Override
    public void handleSuccess(String action, Object result) {
        // The action strings match the first argument given to the requests in uploadFile and
        // cancelDispatch.
        switch (action) {
            case "uploadFile":
                // Cast to String to match the RetData<String> type reference used by the upload
                // request.
                attachmentIds = (String) result;
                cancelDispatch();
                break;
            case "cancelDispatch":
                UIHelper.toastMessage(this, "提交审核成功");
                finish();
                break;
        }
    }

    @OnClick({R.id.back, R.id.attachment_rl, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.attachment_rl:
                // Asks for at most one picture; the result returns to onActivityResult under
                // Constant.BASE_ACTIVITY_REQUEST.
                startActivityForResult(new Intent(CancelDispatchActivity.this, CameraActivity.class).putExtra("maxNumPic", 1), Constant.BASE_ACTIVITY_REQUEST);
                break;
            case R.id.submit_tv:
                if (MyStringUtil.isEmpty(cancelReason)) {
                    UIHelper.toastMessage(this, "请填写取消原因");
                    return;
                }
                // With a photo the cancel request is deferred until the upload's response arrives
                // in handleSuccess, so the attachment id can be sent with it.
                if (file != null) {
                    uploadFile();
                } else {
                    cancelDispatch();
                }
                break;
        }
    }

    public void uploadFile() {
        List<File> files = new ArrayList<>();
        files.add(file);
        // Sends the single chosen file with an empty parameter map; the returned string becomes
        // attachmentIds in handleSuccess.
        new HttpRequest(this, new TypeReference<RetData<String>>() {
        }, true).postAsynFileList("uploadFile", new HashMap(), files);
    }

    public void cancelDispatch() {
        new HttpRequest(this, new TypeReference<RetData<String>>() {
        }).postAsyn("cancelDispatch", new HashMap<String, String>() {
            {
                put("dispatchId", testResult.getWorkId());
                put("cancelReason", cancelReason);
                if (MyStringUtil.isNotEmpty(attachmentIds)) {
                    put("attachmentIds", attachmentIds);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera's result code is handled, so leaving the camera without a pick keeps any
        // earlier file and preview.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List<UploadImage> list = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
            if (list != null) {
                // Only the first image is used, matching maxNumPic of 1; a later pick replaces the
                // earlier file.
                file = new File(list.get(0).getImgUrl());
                ImageLoadUtil.intoImageView("file://" + list.get(0).getImgUrl(), attachment_iv);
            }
        }
    }
}
