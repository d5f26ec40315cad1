/*
 * Shows the images attached to a job order. onCreate reads title, owerId and type from the
 * launching intent, maps type to a request code and adds a CstmPhotoView into logPicLlyt. It then
 * posts getJobOrderAttachments. handleSuccess turns each returned attachment into an UploadImage,
 * appends it to rpaths and hands the list to the photo view.
 */
package cn.alrarel.carrier.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.bean.AttachmentsBean;
import cn.alrarel.carrier.bean.JobOrderAttachments;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrivingLogActivity extends RequestActivity implements HandleSuccess {


    @BindView(R.id.headerTitle)
    TextView title;

    private String titleStr;
    private String workType;
    private String owerId;
    private int type;
    /**
     * Request code sent as the type parameter: 3 when type is 1, 4 when type is 2, and 0 for any
     * other value, including a missing extra.
     */
    int typePara = 0;

    @BindView(R.id.logPicLlyt)
    LinearLayout logPicLlyt;
    CstmPhotoView cpv;
    /**
     * Created on the first response and never cleared, so entries from earlier responses stay in
     * it.
     */
    private List<UploadImage> rpaths;

    /**
     * Must run after ButterKnife.bind, since it adds the photo view to the bound logPicLlyt.
     */
    private void initCstmPhotoView() {
        cpv = new CstmPhotoView(this);
        logPicLlyt.addView(cpv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_add);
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

        // The photo view has to exist before the request is sent, because handleSuccess adds
        // images to it.
        initCstmPhotoView();
        getCheckLogPicByDispathId();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts type and jobOrderId and parses the response as RetData<JobOrderAttachments>. The tag
     * getJobOrderAttachments is the case that handleSuccess switches on.
     */
    private void getCheckLogPicByDispathId() {
        HttpRequest http = new HttpRequest(this, new TypeReference<RetData<JobOrderAttachments>>() {
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", typePara + "");
        params.put("jobOrderId", owerId);


        http.postAsyn("getJobOrderAttachments", params);
    }


    @Override
    public void handleSuccess(String tag, Object object) {
        switch (tag) {
            case "getJobOrderAttachments": {
                JobOrderAttachments checkLogPicBean = (JobOrderAttachments) object;
                List<AttachmentsBean> attachments = checkLogPicBean.getAttachments();
                if (rpaths == null) {
                    rpaths = new ArrayList<>();
                }
                // With a null or empty attachment list, nothing is appended and addImg is not
                // called.
                if (attachments != null && attachments.size() > 0) {
                    for (AttachmentsBean success : attachments) {
                        UploadImage up = new UploadImage();
                        up.setColse(false);
                        up.setImgUrl(success.getImgUrl());
                        rpaths.add(up);
                    }
                    // Passes the whole accumulated list, not only the images from this response.
                    cpv.addImg(rpaths);
                }

            }
            break;
        }
    }
}
