/*
 * Shows a job order detail's driver-reported shipped or signed quantity next to editable checked
 * values, loads the order's attachment images and posts check results. onCreate copies every input
 * from the launching Intent, shows one of two sections by the type extra, then requests the
 * attachments. Results return through handleSuccess, keyed by the same tag string that was passed
 * to postAsyn. Clicks on the four action views reach onClick, which maps the clicked id to a
 * request type and posts both edited quantities with the stored data version.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class JobOrderDetailNumControlActivity extends RequestActivity implements HandleSuccess, View.OnClickListener {
    @BindView(R.id.headerTitle)
    TextView title;
    @BindView(R.id.logPicLlyt)
    LinearLayout logPicLlyt;
    /**
     * Created by initCstmPhotoView and filled from the attachment response.
     */
    CstmPhotoView cpv;
    private String jobOrderId;
    private String jobOrderDetailId;
    String dataVersion;
    /**
     * 1 shows the shipped-quantity section and 2 the signed-quantity section; the value is also
     * sent as "type" when requesting attachments.
     */
    private int type;
    private String shipNumDriver, signNumDriver, unit, signNumCheck, shipNumCheck;
    /**
     * Created on the first attachment response and only appended to, so a second response adds its
     * images to the earlier ones.
     */
    private List<UploadImage> rpaths;
    private LinearLayout shipNumLlyt, signNumLlyt;
    private TextView shipNumDriverTv, unit2Tv, unitTv, updateShipNum, updateSignNum, shipNumRight, signNumDriverTv, signNumRight;
    private EditText shipNumCheckEdt, signNumCheckEdt;

    /**
     * Adds the photo view into logPicLlyt, which ButterKnife.bind in onCreate has already
     * assigned.
     */
    private void initCstmPhotoView() {
        cpv = new CstmPhotoView(this);
        logPicLlyt.addView(cpv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_control);
        ButterKnife.bind(this);
        // Registers this activity to receive request results before getCheckLogPicByDispathId
        // below posts the first request.
        setHandleSuccess(this);
        Intent intent = getIntent();
        jobOrderId = intent.getStringExtra("jobOrderId");
        jobOrderDetailId = intent.getStringExtra("jobOrderDetailId");
        shipNumDriver = intent.getStringExtra("shipNumDriver");
        signNumDriver = intent.getStringExtra("signNumDriver");
        // type defaults to 1, so the shipped section shows when the extra is absent.
        type = intent.getIntExtra("type", 1);
        unit = intent.getStringExtra("unit");
        signNumCheck = intent.getStringExtra("signNumCheck");
        shipNumCheck = intent.getStringExtra("shipNumCheck");
        dataVersion = intent.getStringExtra("dataVersion");
        title = (TextView) findViewById(R.id.headerTitle);
        title.setText("核控");
        shipNumLlyt = (LinearLayout) findViewById(R.id.shipNumLlyt);
        signNumLlyt = (LinearLayout) findViewById(R.id.signNumLlyt);
        shipNumDriverTv = (TextView) findViewById(R.id.shipNumDriver);
        unit2Tv = (TextView) findViewById(R.id.unit2);
        unitTv = (TextView) findViewById(R.id.unit);
        signNumDriverTv = (TextView) findViewById(R.id.signNumDriver);
        shipNumCheckEdt = (EditText) findViewById(R.id.shipNumCheck);
        signNumCheckEdt = (EditText) findViewById(R.id.signNumCheck);
        signNumRight = (TextView) findViewById(R.id.signNumRight);
        updateSignNum = (TextView) findViewById(R.id.updateSignNum);
        shipNumRight = (TextView) findViewById(R.id.shipNumRight);
        updateShipNum = (TextView) findViewById(R.id.updateShipNum);
        signNumRight.setOnClickListener(this);
        updateSignNum.setOnClickListener(this);
        shipNumRight.setOnClickListener(this);
        updateShipNum.setOnClickListener(this);
        // Driver figures are shown with the unit appended, e.g. "12" and "t" give "12t".
        shipNumDriverTv.setText(shipNumDriver + unit);
        unit2Tv.setText(unit);
        unitTv.setText(unit);
        signNumDriverTv.setText(signNumDriver + unit);
        shipNumCheckEdt.setText(shipNumCheck);
        signNumCheckEdt.setText(signNumCheck);
        // Places the cursor after the preset text in each field, so editing continues at the end.
        shipNumCheckEdt.setSelection(shipNumCheckEdt.getText().toString().length());
        signNumCheckEdt.setSelection(signNumCheckEdt.getText().toString().length());
        // Only 1 and 2 toggle the sections; any other type leaves both at the visibility the
        // layout declares.
        if (type == 1) {
            shipNumLlyt.setVisibility(View.VISIBLE);
            signNumLlyt.setVisibility(View.GONE);
        } else if (type == 2) {
            signNumLlyt.setVisibility(View.VISIBLE);
            shipNumLlyt.setVisibility(View.GONE);
        }
        // The photo view is created before the attachment request is sent, so the response handler
        // finds cpv set.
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
     * 获取核控附件图片
     */
    private void getCheckLogPicByDispathId() {
        HttpRequest<RetData<JobOrderAttachments>> httpRequest = new HttpRequest<RetData<JobOrderAttachments>>(this, new TypeReference<RetData<JobOrderAttachments>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("jobOrderId", jobOrderId);
        // The tag "getJobOrderAttachments" is the string handleSuccess switches on to route this
        // response.
        httpRequest.postAsyn("getJobOrderAttachments", params);
    }

    @Override
    public void handleSuccess(String tag, Object data) {
        // Tags other than these two cases are ignored.
        switch (tag) {
            case "jobOrderDetailNumControl":
                Toast.makeText(JobOrderDetailNumControlActivity.this, "核控成功", Toast.LENGTH_SHORT).show();
                break;
            case "getJobOrderAttachments":
                List<AttachmentsBean> jobOrderAttachments = ((JobOrderAttachments) data).getAttachments();
                if (rpaths == null) {
                    rpaths = new ArrayList();
                }
                // A null or empty list leaves cpv unchanged. Otherwise each attachment becomes an
                // UploadImage carrying its URL with setColse(false), and the whole accumulated
                // list is passed to cpv.
                if (jobOrderAttachments != null && jobOrderAttachments.size() > 0) {
                    for (AttachmentsBean attachmentsBean : jobOrderAttachments) {
                        UploadImage image = new UploadImage();
                        image.setColse(false);
                        image.setImgUrl(attachmentsBean.getImgUrl());
                        rpaths.add(image);
                    }
                    cpv.addImg(rpaths);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // type_ stays 0 for any id without a case, including updateShipNum, so that view posts
        // type "0". For example, signNumRight posts "3", updateSignNum "1" and shipNumRight "2".
        int type_ = 0;
        switch (v.getId()) {
            case R.id.signNumRight:
                type_ = 3;
                break;
            case R.id.updateSignNum:
                type_ = 1;
                break;
            case R.id.shipNumRight:
                type_ = 2;
                break;
        }
        HttpRequest<RetData<String>> httpRequest = new HttpRequest<RetData<String>>(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("type", type_ + "");
        params.put("jobOrderDetailId", jobOrderDetailId);
        // Both quantities are sent whichever section is visible, read exactly as typed and
        // possibly empty.
        params.put("shipNum", shipNumCheckEdt.getText().toString());
        params.put("signNum", signNumCheckEdt.getText().toString());
        // dataVersion is sent back unchanged from the Intent extra.
        params.put("dataVersion", dataVersion);
        httpRequest.postAsyn("jobOrderDetailNumControl", params);
    }
}
