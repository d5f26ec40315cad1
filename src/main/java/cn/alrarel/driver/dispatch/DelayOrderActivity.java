/*
 * Shows one waybill's details from the launching intent and lets the user request a delay for it
 * by picking one hour option, attaching photos and writing an explanation, then posts the request
 * to "work/wayBillDelay". Photos come back from a camera screen through onActivityResult, where
 * the local files are uploaded. Each upload reply reaches handleSuccess, which appends the
 * returned value to beforeAttachments and only then shows the images. Submitting validates the
 * chosen hours, the attachments and the text in that order, so at least one upload must have
 * succeeded before a request can be sent; a successful delay reply closes the screen.
 */
package cn.alrarel.driver.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cn.alrarel.baselib.view.VerticalDragLayout;
import cn.alrarel.carrier.adapter.ShenHeDetailAdapter;
import cn.alrarel.carrier.bean.SpecValueBean;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 延迟申请
 */
public class DelayOrderActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.costBillCode_tv)
    TextView costBillCode_tv;
    @BindView(R.id.statue_tv)
    TextView status_tv;
    @BindView(R.id.actualReceivableFreight_tv)
    TextView actualReceivableFreight_tv;
    @BindView(R.id.oper_ll)
    View oper_ll;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.drag_layout)
    VerticalDragLayout drag_layout;
    @BindView(R.id.type_his_flowLayout)
    FlowLayout type_his_flowLayout;
    @BindView(R.id.picLlyt)
    LinearLayout picLlyt;


    /**
     * Label and value rows for the list adapter; loadData fills them from the intent extras.
     */
    List<UnitBean> itemList = new ArrayList<>();

    ShenHeDetailAdapter shenHeDetailAdapter;
    /**
     * Name of the selected hour option, such as "5小时"; it stays null until a tag is clicked, and
     * auditing rejects that case.
     */
    String accidentTypes;

    List<SpecValueBean> typeList = new ArrayList<>();
    /**
     * Images from the most recent camera result; they are handed to cpv only after their upload
     * succeeds.
     */
    List<UploadImage> tempImgList;
    /**
     * Comma-joined upload results: after replies "a" and then "b" it holds "a,b".
     */
    String beforeAttachments;
    private CstmPhotoView cpv;

    private String waybillId;
    private String waybillCode;
    private String startPlace;
    private String endPlace;
    private String shipper;
    private String receiver;
    private String productStr;
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_delay_order);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        // Runs the listener after the first layout pass, when the drag layout has sizes to work
        // with.
        view.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        waybillId = getIntent().getStringExtra("waybillId");
        waybillCode = getIntent().getStringExtra("waybillCode");
        startPlace = getIntent().getStringExtra("startPlace");
        endPlace = getIntent().getStringExtra("endPlace");
        shipper = getIntent().getStringExtra("shipper");
        receiver = getIntent().getStringExtra("receiver");
        productStr = getIntent().getStringExtra("productStr");
        time = getIntent().getStringExtra("time");
        headerTitle.setText("");
        costBillCode_tv.setText(waybillCode);

        // The adapter must exist before loadData, because loadData calls notifyDataSetChanged on
        // it.
        shenHeDetailAdapter = new ShenHeDetailAdapter(itemList, this);
        listview.setAdapter(shenHeDetailAdapter);

        cpv = new CstmPhotoView(this, 1);
        picLlyt.addView(cpv);
        loadData();


        typeList.add(new SpecValueBean("2小时", false));
        typeList.add(new SpecValueBean("5小时", false));
        typeList.add(new SpecValueBean("10小时", false));
        typeList.add(new SpecValueBean("15小时", false));
        typeList.add(new SpecValueBean("24小时", false));
        type_his_flowLayout.setSpecListData(typeList, 0);

        type_his_flowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View v, String tagStr) {
                // The tag holds the option's index in typeList as text, so "2" selects the third
                // option, "10小时".
                int index = Integer.parseInt(v.getTag().toString());
                accidentTypes = typeList.get(index).getName();
                // Keeps a single selection: clicking index 2 after index 0 unchecks index 0 and
                // checks index 2.
                for (int i = 0; i < typeList.size(); i++) {
                    if (index == i) {
                        typeList.get(i).setCheck(true);
                    } else {
                        typeList.get(i).setCheck(false);
                    }
                }
                // The tags are cleared and rebuilt from typeList so the new checked states are
                // drawn.
                type_his_flowLayout.cleanTag();
                type_his_flowLayout.setSpecListData(typeList, 0);

            }
        });
    }

    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            drag_layout.downDragView();
            // The listener removes itself on its first call, so the drag view is moved down only
            // once and not on every later layout.
            view.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        }
    };


    /**
     * Each check shows a toast and stops at the first failure; only when all pass is the request
     * posted. For example, an explanation of 9 characters passes the empty check but fails the
     * length check.
     */
    private void auditing() {
        if (MyStringUtil.isEmpty(accidentTypes)) {
            UIHelper.toastMessage(this, "请选择延迟时间！");
            return;
        }
        if (MyStringUtil.isEmpty(beforeAttachments)) {
            UIHelper.toastMessage(this, "请上传照片！");
            return;
        }
        if (MyStringUtil.isEmpty(edt.getText().toString())) {
            UIHelper.toastMessage(this, "请填写延迟说明！");
            return;
        }
        if (edt.getText().toString().length() < 10) {
            UIHelper.toastMessage(this, "延迟说明不少于10个字！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("waybillOver.waybillId", waybillId);
        // Only the number is sent, so "24小时" becomes "24".
        params.put("waybillOver.delayTime", accidentTypes.replace("小时", ""));
        params.put("waybillOver.attachmentId", beforeAttachments);
        params.put("waybillOver.explain", edt.getText().toString());
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData>() {
        }, true);
        request.setUnsuccessMessageToast(true);
        // A successful reply comes back through handleSuccess under this same path string.
        request.postAsyn("work/wayBillDelay", params);
    }


    @OnClick({R.id.back, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_tv:
                auditing();
                break;
        }
    }

    @Override
    public void handleSuccess(String url, Object session) {
        // Replies are routed by the path string given to postAsyn or postAsynFileList.
        switch (url) {
            case "work/wayBillDelay":
                finish();
                break;
            case "uploadFile":
                String u = (String) session;
                // A null upload result leaves beforeAttachments and the shown images unchanged, so
                // the user can retry.
                if (u == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                if (MyStringUtil.isEmpty(beforeAttachments)) {
                    beforeAttachments = u;
                } else {
                    beforeAttachments += "," + u;
                }
                // The whole last camera list is added only once the server has answered the
                // upload.
                cpv.addImg(tempImgList);
                break;
        }
    }

    void loadData() {
        // Clearing first keeps the list from growing duplicate rows if this runs again.
        itemList.clear();
        itemList.add(new UnitBean("托运人", shipper));
        itemList.add(new UnitBean("收货人", receiver));
        itemList.add(new UnitBean("启运地", startPlace));
        itemList.add(new UnitBean("目的地", endPlace));
        itemList.add(new UnitBean("产品", productStr));
        shenHeDetailAdapter.notifyDataSetChanged();
        actualReceivableFreight_tv.setText(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera result on the base request code is handled; any other result is ignored.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            tempImgList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
            if (tempImgList.size() > 0) {
                List<File> fileList = new ArrayList<>();
                for (UploadImage u : tempImgList) {
                    // Only local paths are uploaded; images whose path already starts with "http"
                    // are skipped.
                    if (!u.getImgUrl().startsWith("http")) {
                        File file = new File(u.getImgUrl());
                        fileList.add(file);
                    }
                }
                HttpRequest request1 = new HttpRequest(this, new TypeReference<RetData<String>>() {
                }, false);
                request1.postAsynFileList("uploadFile", fileList);
            }
        }
    }
}
