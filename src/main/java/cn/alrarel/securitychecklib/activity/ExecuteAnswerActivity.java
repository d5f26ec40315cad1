/*
 * Shows a grouped security checklist, collects the user's answers, photos and signatures, and
 * posts them to the server. initView reads the SecuritySet and the "result" JSON extras and
 * creates the adapter. convertResult then flattens the JSON into checkItemList, which the adapter
 * was given. Photo lists and signature file paths come back through onActivityResult and are kept
 * on the items and in two fields until submitAnswer checks the items and uploads everything.
 * handleSuccess opens one of two result screens. Leaving after a save reports safeCheck true to
 * the caller, and leaving by back reports false.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.StrUtil;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.ContentAdapter;
import cn.alrarel.securitychecklib.bean.CheckAnswerVo;
import cn.alrarel.securitychecklib.bean.CheckItem;
import cn.alrarel.securitychecklib.bean.RetAnswerVo;
import cn.alrarel.securitychecklib.bean.SecuritySet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own HandleSuccess, so server replies to requests made here arrive in handleSuccess,
 * keyed by the request tag.
 */
public class ExecuteAnswerActivity extends RequestActivity implements HandleSuccess {

    private ContentAdapter contentAdapter;
    private RecyclerView contentRv;

    /**
     * The same list instance is passed to ContentAdapter, so rows are added in place and then
     * announced with notifyDataSetChanged instead of replacing the list.
     */
    private List<CheckItem> checkItemList = new ArrayList<>();
    private SecuritySet securitySet;
    /**
     * Local file paths of the two signature images; they stay null until SignatureActivity returns
     * with a result.
     */
    private String signBeCheck,signCheck;
    /**
     * Raw JSON from the "result" extra: an object whose keys are check types and whose values are
     * arrays of CheckItem.
     */
    String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_answer);
        setHandleSuccess(this);

        // initView must run first, because it reads result and creates contentAdapter, and
        // convertResult needs both.
        initView();
        convertResult();
    }


    /**
     * Example: {"A":[x,y],"B":[z]} becomes [header A, x(1), y(2), footer, header B, z(1), footer].
     * The LinkedHashMap keeps the groups in their JSON order, and numbering restarts at 1 in each
     * group.
     */
    private void convertResult() {
        Map<String,List<CheckItem>> map = JSON.parseObject(result, new TypeReference<LinkedHashMap<String,List<CheckItem>>>(){});
        for (String checkType:map.keySet()){
            CheckItem checkTypeItem = new CheckItem();
            checkTypeItem.setViewType(1);
            checkTypeItem.setTitle(checkType);
            checkItemList.add(checkTypeItem);

            List<CheckItem> checkModelList = map.get(checkType);

            // Starts at 0 for each group; the pre-increment gives the first item index 1.
            int index = 0;
            for (CheckItem checkItem:checkModelList){
                checkItem.setIndex(++index);
            }
            checkItemList.addAll(checkModelList);
            CheckItem checkModelItem = new CheckItem();
            checkModelItem.setViewType(2);
            checkItemList.add(checkModelItem);
        }
        // Only view type 0 rows are answerable items. The headers and footers created above have
        // types 1 and 2, so they get no answer sets.
        for (CheckItem checkItem:checkItemList){
            if (checkItem.getViewType() == 0){
                checkItem.initNqAnswerSet();
                checkItem.initAnswerSet();
            }
        }
        contentAdapter.notifyDataSetChanged();
    }


    protected void initView() {
        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("逐项进行安全检查");
        // Both extras are read without checks; later code dereferences securitySet and result
        // directly, so the caller must supply them.
        securitySet = (SecuritySet) getIntent().getSerializableExtra("securitySet");
        result = getIntent().getStringExtra("result");


        contentRv = findViewById(R.id.contentRv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRv.setLayoutManager(linearLayoutManager);
        contentAdapter = new ContentAdapter(ExecuteAnswerActivity.this, checkItemList);
        contentRv.setAdapter(contentAdapter);

        // If either signature flag is "1", the signature area with its own submit button
        // (submitTv2) is shown and the plain submit button is hidden. Otherwise only the plain
        // submit button is shown.
        if ("1".equals(securitySet.getSignCheck()) || "1".equals(securitySet.getSignBeCheck())){
            findViewById(R.id.qmlay).setVisibility(View.VISIBLE);
            findViewById(R.id.submitTv1).setVisibility(View.GONE);
        }else {
            findViewById(R.id.qmlay).setVisibility(View.GONE);
            findViewById(R.id.submitTv1).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.submitTv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswer();
            }
        });

        findViewById(R.id.submitTv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signCheck != null || signBeCheck != null) { // 至少有一个签名才允许提交
                    submitAnswer();
                } else {
                    Toast.makeText(getApplicationContext(), "未签名不允许提交！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.qmTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到签名页
                startActivityForResult(new Intent(ExecuteAnswerActivity.this, SignatureActivity.class),Constant.EXECUTE_ANSWER_ACTIVITY_REQUEST);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

    }


    /**
     * 提交答案
     */
    private void submitAnswer() {
        // Builds one CheckAnswerVo per answerable item and gathers every item's compressed photos.
        // It returns at the first item that fails a check, so nothing is sent unless every item
        // passes.
        List<CheckAnswerVo> answerVoList = new ArrayList<>();
        List<File> imgFileList = new ArrayList<>();

        for (CheckItem checkItem:checkItemList)
        {
            if (checkItem.getViewType() != 0){
                continue;
            }
            CheckAnswerVo answerVo = new CheckAnswerVo();
            answerVo.setCheckId(""+checkItem.getId());
            answerVo.setCorrectAnswer(checkItem.getAnswers());
            answerVo.setRemark(checkItem.getREMARK());

            // An unanswered item blocks the whole submission.
            if (MyStringUtil.isEmpty(checkItem.getUserAnswerStr())){
                Toast.makeText(this, "存在未检查项", Toast.LENGTH_SHORT).show();
                return;
            }else {
                // When photos are required (photo flag "1"), an answer that differs from the
                // required one needs at least one compressed photo. Matching answers need none.
                if ("1".equals(securitySet.getPhoto())
                        && (!StrUtil.answerEqual(checkItem.getUserAnswerStr(), checkItem.getAnswers()))
                        && (checkItem.getCompressFileList() == null
                        || checkItem.getCompressFileList().size() == 0)) {
                    Toast.makeText(this, "存在检查结果与规定不符，需要拍照存档", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            answerVo.setUserAnswer(checkItem.getUserAnswerStr());
            answerVoList.add(answerVo);

            List<File> compressFileList = checkItem.getCompressFileList();

            if (compressFileList != null) {
                imgFileList.addAll(compressFileList);
            }
        }

        // Signature images go after all item photos, checker first and then the checked party.
        // Null or empty paths are skipped.
        if(signCheck != null && signCheck.length() != 0){
            imgFileList.add(new File(signCheck));
        }
        if(signBeCheck != null && signBeCheck.length() != 0){
            imgFileList.add(new File(signBeCheck));
        }

        // The server gets the answers as one JSON array under "data", plus the business id that
        // both result screens also receive.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", JSON.toJSONString(answerVoList));
        paramsMap.put("businessId", securitySet.getBusinessId());

        // The reply is parsed as RetData<RetAnswerVo> and handled in handleSuccess under the tag
        // "saveCheckAnswer".
        new HttpRequest(this, new TypeReference<RetData<RetAnswerVo>>(){
        }).postAsynFileList("saveCheckAnswer", paramsMap, imgFileList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The photo screen returns the item id as "prefix". Only the first item whose id
            // string matches gets the new image list.
            case 10000://拍照返回
                if (resultCode == Constant.PHOTO_ADD_ACTIVITY_RESULT) {
                    String prefix = data.getStringExtra("prefix");//遍历找到prefix进行设置
                    for (CheckItem checkItem : checkItemList) {
                        if (String.valueOf(checkItem.getId()).equals(prefix)) {
                            checkItem.setUploadImageList((List) data.getSerializableExtra("hasImgList"));
                            contentAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            case 10028: // 签名页
                if (resultCode == Constant.SIGNATURE_ACTIVITY_RESULT) {
                    // Both fields are overwritten together once either extra is present. A return
                    // that carries only one signature therefore sets the other field to null.
                    if (data.getStringExtra("signCheck") != null || data.getStringExtra("signBeCheck") != null) {
                        signCheck = data.getStringExtra("signCheck");
                        signBeCheck = data.getStringExtra("signBeCheck");
                    }
                }
                break;
        }

    }

    /**
     * Redraws the whole list after an item is changed outside this class.
     */
    public void notifyDataSetChanged() {
        contentAdapter.notifyDataSetChanged();
    }

    public SecuritySet getSecuritySet(){
        return securitySet;
    }

    @Override
    public void handleSuccess(String tag, Object retData) {
        switch (tag) {
            case "saveCheckAnswer":
                RetAnswerVo answerVo = (RetAnswerVo) retData;
                // ok "1" opens the plain result screen. Any other value opens
                // ExecuteAnswerNqResultActivity, the screen for results with hazards.
                if ("1".equals(answerVo.getOk())) {
                    startActivity(new Intent(ExecuteAnswerActivity.this, ExecuteAnswerResultActivity.class)
                            .putExtra("answerVo", answerVo)
                            .putExtra("businessId", securitySet.getBusinessId()));
                } else {
                    startActivity(new Intent(ExecuteAnswerActivity.this, ExecuteAnswerNqResultActivity.class)
                            .putExtra("answerVo", answerVo)
                            .putExtra("businessId", securitySet.getBusinessId()));
                }
                // The launching intent is reused as the result data, with safeCheck set to true to
                // mark that a submission was saved.
                setResult(Constant.EXECUTE_ANSWER_ACTIVITY_RESULT,getIntent().putExtra("safeCheck",true));
                finish();
                break;
        }
    }

    /**
     * Shared exit path for the back button and the back key; the caller is always told safeCheck
     * is false.
     */
    public void onBack(){
        setResult(Constant.EXECUTE_ANSWER_ACTIVITY_RESULT,getIntent().putExtra("safeCheck",false));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
