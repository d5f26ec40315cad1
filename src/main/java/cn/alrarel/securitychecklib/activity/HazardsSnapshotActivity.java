/*
 * Lets the user report a hazard by hand: a location, a description and optional photos, with the
 * current user's name shown as finder. The submit button checks both text fields, then dangerAdd
 * posts them as source "1" with the files held by cpv, and the success handler opens
 * SbDangerDialog with HiddenDangerActivity and flag 0. Photos return from the camera screen
 * through onActivityResult and are added to cpv, which initView places inside photoLlyt.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.widget.SbDangerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隐患随手拍
 */

public class HazardsSnapshotActivity extends RequestActivity implements HandleSuccess{


    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.basicFactsEdt)
    EditText basicFactsEdt;
    @BindView(R.id.locationEdt)
    EditText locationEdt;
    @BindView(R.id.finderTv)
    TextView finderTv;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.header)
    RelativeLayout header;

    /**
     * Not bound from the layout: it is built in code and inserted into photoLlyt.
     */
    CstmPhotoView cpv;@BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hazards_dssnapshot);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        initView();
    }

    private void initView() {
        cpv = new CstmPhotoView(this, 1);

        ((TextView) findViewById(R.id.headerTitle)).setText("隐患随手拍");

        back = (FrameLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Assumes App.instance and its user object are already set; a null there throws here.
        finderTv.setText(App.instance.getUser_2().getName());
        photoLlyt.addView(cpv);
    }

    @OnClick(R.id.dangerAddBtn)
    public void onClick() {
        // Checks run in order, so only the first missing field is reported, location before
        // description.
        if(MyStringUtil.isEmpty( locationEdt.getText().toString())){
            Toast.makeText(this, "请填写隐患所在部位或场地", Toast.LENGTH_SHORT).show();
            return;
        }

        if(MyStringUtil.isEmpty( basicFactsEdt.getText().toString())){
            Toast.makeText(this, "请填写隐患描述", Toast.LENGTH_SHORT).show();
            return;
        }

        dangerAdd();
    }

    //生成隐患
    private void dangerAdd() {

        Map<String, String> param = new HashMap<>();
        // Distinguishes this flow from the checklist submission, which sends "2".
        param.put("source", "1");   //隐患来源 1随手拍
        param.put("location", locationEdt.getText().toString());
        param.put("basicFacts", basicFactsEdt.getText().toString());

        new HttpRequest(this).postAsynFileList("dangerAdd", param, cpv.getFileList());
    }

    @Override
    public void handleSuccess(String requestName, Object result) {
        SbDangerDialog sbDangerDialog = new SbDangerDialog(this, R.style.CustomDialog, HiddenDangerActivity.class, 0);
        sbDangerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera images returned for the base request code are appended to cpv.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List<UploadImage> uploadImageList = (List<UploadImage>)data.getSerializableExtra("uploadImageList");
            cpv.addImg(uploadImageList);
        }

    }
}
