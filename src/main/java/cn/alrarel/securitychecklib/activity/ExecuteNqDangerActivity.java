/*
 * Builds a checklist from the "getNqCheck" response for the intent's business id and turns the
 * items the user ticks into a hazard record. handleSuccess routes both responses: the check data
 * is flattened by nqAnswer2CheckItemList into checkItemList, which the adapter renders by view
 * type, and the submit button runs dangerAdd, whose response opens one of two dialogs.
 * checkItemList, httpImgList, cpv and the fixed rows locCi, locCi5 and locCi6 are shared by the
 * adapter, submission and the dialog handlers. seq and remNum are set by dangerAdd and read again
 * when its response arrives.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.NqAnswerAdapter;
import cn.alrarel.securitychecklib.bean.CheckItem;
import cn.alrarel.securitychecklib.bean.NqAnswer;
import cn.alrarel.securitychecklib.bean.NqCheck;
import cn.alrarel.securitychecklib.widget.NqDangerDialog;
import cn.alrarel.securitychecklib.widget.SbDangerDialog;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 执行Activity
 */

public class ExecuteNqDangerActivity extends RequestActivity implements HandleSuccess {

    private RecyclerView contentRv;  //问题列表
    private NqAnswerAdapter nqAnswerAdapter;

    /**
     * Created in initView but not added to a layout here; getCpv exposes it to code holding this
     * activity, and dangerAdd reads its images and files.
     */
    CstmPhotoView cpv;//自定义图片
    /**
     * Location row; its title starts as the server location and is sent as "location".
     */
    CheckItem locCi = new CheckItem();
    CheckItem locCi5 = new CheckItem();
    /**
     * Extra-description row: when checked with a non-empty title, that title is appended to
     * basicFacts.
     */
    CheckItem locCi6 = new CheckItem();
    /**
     * Both counters are rewritten by each dangerAdd call and reused by handleSuccess, so they
     * always describe the last submission.
     */
    int seq = 0;//问题序号
    int  remNum = 0; //未勾选检查项数量
    /**
     * Images of ticked items, kept in step with their checked state by updateCheck and shown
     * through cpv.
     */
    private List<UploadImage> httpImgList = new ArrayList<>();
    private List<CheckItem> checkItemList = new ArrayList<>();
    NqAnswer nqAnswer;

    NqDangerDialog nqDangerDialog;

    public CstmPhotoView getCpv() {
        return cpv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_nq_danger);
        setHandleSuccess(this);
        initView();
    }

    protected void initView() {
        cpv = new CstmPhotoView(this, 1);
        ((TextView) findViewById(R.id.headerTitle)).setText("纳入隐患");
        contentRv = (RecyclerView) findViewById(R.id.contentRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRv.setLayoutManager(linearLayoutManager);
        nqAnswerAdapter = new NqAnswerAdapter(this, checkItemList);
        contentRv.setAdapter(nqAnswerAdapter);
        // The request is asynchronous; the list stays empty until handleSuccess receives
        // "getNqCheck".
        getNqCheck();

        findViewById(R.id.submitLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dangerAdd();
            }
        });
        findViewById(R.id.skipLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** 检查项目获取 */
    private void getNqCheck() {
        Map<String, String> param = new HashMap<>();
        param.put("businessId", getIntent().getStringExtra("businessId"));
        new HttpRequest(this, new TypeReference<RetData<NqAnswer>>() {
        }).postAsyn("getNqCheck", param);
    }

    /**
     * Each group becomes a header row (type 1) with the group key, its detail items numbered from
     * 1 within the group, and a spacer row (type 2); the location, type 4 and extra-description
     * rows follow once at the end. Example: groups of 2 and 1 items give 4 + 3 + 3 = 10 rows.
     * Detail items keep the view type they arrive with, and dangerAdd counts only type 0 rows as
     * checkable.
     */
    private void nqAnswer2CheckItemList() {
        for (NqCheck nqCheck : nqAnswer.getNqCheckList()) {
            CheckItem item = new CheckItem();
            item.setViewType(1);
            item.setTitle(nqCheck.getKey());
            checkItemList.add(item);

            List<CheckItem> list = nqCheck.getList();
            for (int i = 0; i < list.size(); i++) {
                CheckItem detailItem = list.get(i);
                detailItem.setIndex(i+1);
            }

            checkItemList.addAll(list);

            //空行
            CheckItem item2 = new CheckItem();
            item2.setViewType(2);
            checkItemList.add(item2);
        }

        //位置
        locCi.setViewType(3);
        locCi.setTitle(nqAnswer.getLocation());
        checkItemList.add(locCi);

        locCi5.setViewType(4);
        checkItemList.add(locCi5);

        locCi6.setViewType(5);
        checkItemList.add(locCi6);


        nqAnswerAdapter.notifyDataSetChanged();
    }

    /**
     * Ticking adds one UploadImage per image path; unticking removes entries built from the same
     * paths; then cpv is given the whole list. Items without an image list are ignored.
     */
    public void updateCheck(CheckItem ci) {
        List<String> list = ci.getImgUrlList();
        if (list == null) {
            return;
        }
        if (ci.isChecked()) {
            for (String photoPath : list) {
                UploadImage uploadImage = new UploadImage(photoPath);
                uploadImage.setColse(false);
                httpImgList.add(uploadImage);
            }
        } else {
            for (String photoPath : list) {
                UploadImage uploadImage = new UploadImage(photoPath);
                httpImgList.remove(uploadImage);
            }
        }

        cpv.setData(httpImgList);
    }

    //生成隐患
    private void dangerAdd() {

        //不合格项目集合
        seq = 0;
        remNum = 0;  //未勾选检查项数量
        StringBuffer basicFactsSb = new StringBuffer();
        StringBuffer attachmentsIdSb = new StringBuffer();

        // Each ticked type 0 row adds "n、title检查结果：answer", plus "备注：remark" when present, and its
        // attachment id with a trailing comma; each unticked one counts toward remNum. Example:
        // ticked A (answer x) and B (answer y, attachment 7) give "1、A检查结果：x2、B检查结果：y" and "7,".
        for (CheckItem listsBean : checkItemList) {
            if (listsBean.getViewType() == 0 && listsBean.isChecked()) {
                seq++;
                basicFactsSb.append(seq + "、");
                basicFactsSb.append( listsBean.getTitle());
                basicFactsSb.append("检查结果：" + listsBean.getANSWERCONTENT());
                if(MyStringUtil.isNotEmpty(listsBean.getREMARK())){
                    basicFactsSb.append("备注：" + listsBean.getREMARK());
                }

                if (MyStringUtil.isNotEmpty(listsBean.getATTACHMENTSID())) {
                    attachmentsIdSb.append(listsBean.getATTACHMENTSID()).append(",");
                }

            }

            if (listsBean.getViewType() == 0 && ! listsBean.isChecked()) {
                remNum++;
            }
        }

        // With nothing ticked there is nothing to report, so no request is sent.
        if(seq == 0){
            Toast.makeText(this, "请勾选不合格检查项", Toast.LENGTH_SHORT).show();
            return;
        }

        // At least one photo is required, either an attachment id from a ticked item or an image
        // in cpv.
        if (attachmentsIdSb.length() == 0 && cpv.getImageList().size() == 0) {
            Toast.makeText(this, "隐患未拍照", Toast.LENGTH_SHORT).show();
            return;
        }

        if(locCi6.isChecked() && MyStringUtil.isNotEmpty(locCi6.getTitle())){
            basicFactsSb.append("追填描述：").append( locCi6.getTitle());
        }


        Map<String, String> param = new HashMap<>();
        param.put("source", "2");   //隐患来源
        param.put("location", locCi.getTitle());
        param.put("basicFacts", basicFactsSb.toString());
        param.put("attachmentsId", attachmentsIdSb.toString());

        new HttpRequest(this).postAsynFileList("dangerAdd", param, cpv.getFileList());
    }

    public void dialogNoClick () {
        finish();
    }
    /**
     * Drops the rows just submitted so the remaining unticked items can go into a further
     * submission, and empties the photo state so earlier images are not sent again.
     */
    public void dialogContinueClick () {
        List<CheckItem> checkedList = new ArrayList<>();

        for (CheckItem listsBean : checkItemList) {
            if (listsBean.getViewType() == 0 && listsBean.isChecked()) {
                checkedList.add(listsBean);
            }
        }

        checkItemList.removeAll(checkedList);
        httpImgList.clear();
        cpv.clearImage();
        nqAnswerAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleSuccess(String requestName, Object result) {
        switch (requestName) {
            case "getNqCheck" :
                nqAnswer = (NqAnswer) result;
                nqAnswer2CheckItemList();
                break;
            case "dangerAdd" :
                // Unticked items remain, so the dialog gets the submitted and remaining counts;
                // otherwise SbDangerDialog opens with HiddenDangerActivity and flag 1.
                if(remNum > 0){
                    nqDangerDialog = new NqDangerDialog(this, R.style.CustomDialog, seq, remNum);
                    if (Build.VERSION.SDK_INT >= 21) {
                        nqDangerDialog.create();
                    }
                    nqDangerDialog.show();
                }else {
                    SbDangerDialog sbDangerDialog = new SbDangerDialog(this, R.style.CustomDialog, HiddenDangerActivity.class, 1);
                    sbDangerDialog.show();
                }

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results for the base request code are handled; a missing or empty list
        // leaves cpv unchanged.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List<UploadImage> uploadImageList = (List<UploadImage>)data.getSerializableExtra("uploadImageList");
            if (uploadImageList!= null && uploadImageList.size() > 0) {
                cpv.addImg(uploadImageList);
            }
        }
    }
}
