/*
 * Shows the entry form for the object being checked under a CheckTemplate and submits it, together
 * with photos, before the answering step. onCreate reads the template and optional car and
 * dispatch extras from the intent. initData then requests the attribute rows, and handleSuccess
 * fills the shared list behind the adapter, pre-filling the plate row and the trip number. Rows
 * can also be filled from WriteObjSearchActivity through startSearchActivity and onActivityResult.
 * save validates the form and uploads it, and its success response opens ExecuteAnswerActivity,
 * whose result is passed back to this activity's own caller.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.WriteCheckObjectInfoAdapter;
import cn.alrarel.securitychecklib.bean.CheckObjectAtrr;
import cn.alrarel.securitychecklib.bean.CheckTemplate;
import cn.alrarel.securitychecklib.bean.SearchCheckObjVo;
import cn.alrarel.securitychecklib.bean.SecuritySet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteCheckObjectInfoActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.templateName)
    TextView templateName;
    @BindView(R.id.checkPerson)
    TextView checkPerson;
    @BindView(R.id.checkTime)
    TextView checkTime;
    @BindView(R.id.passNo)
    EditText passNo;
    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;
    CstmPhotoView cpv;
    /**
     * Backing list shared with the adapter: handleSuccess appends server rows to it, and the
     * adapter's getLists supplies the rows that save and onActivityResult read and modify.
     */
    protected List<CheckObjectAtrr> list;
    /**
     * 适配器
     */
    protected WriteCheckObjectInfoAdapter adapter = null;
    private CheckTemplate checkTemplate;
    private int objectTempId;
    private List<CheckObjectAtrr> listResult;
    /**
     * Value, agency id and range of the row flagged as the main attribute, captured during save's
     * validation loop and sent in the save request.
     */
    private String mainObject;
    private String beCheckedAgencyId;
    private String beCheckedAgencyRange;
    /**
     * Defaults to -1 when the intent has no "checkType", and then save sends neither checkType nor
     * dispatchId.
     */
    int checkType = -1;
    String dispatchId;
    /**
     * Picks from the search screen, kept so that save can refuse the same person as driver and
     * guard; each is set only when a matching row exists.
     */
    private SearchCheckObjVo driver;
    private SearchCheckObjVo guard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_check_object_info);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        checkTemplate = (CheckTemplate) getIntent().getSerializableExtra("checkTemplate");
        checkType = getIntent().getIntExtra("checkType", -1);
        dispatchId = getIntent().getStringExtra("dispatchId");
        carNo=getIntent().getStringExtra("carNo");
        carNoId=getIntent().getStringExtra("carNoId");
        // The photo view is added to photoLlyt in code; save requires it to hold at least one
        // image and uploads its file list.
        cpv = new CstmPhotoView(this, 1);
        photoLlyt.addView(cpv);
        initData();
    }

    private void initData() {
        // Shows the template name, the logged-in user and the current time as fixed header text;
        // only the attribute rows and the trip number are editable.
        templateName.setText(checkTemplate.getName());
        checkPerson.setText(App.instance.getUser_2().getName());
        checkTime.setText(DateTimeUtil.getNowDataTime());
        objectTempId = checkTemplate.getObjectTempId();
        list = new ArrayList<CheckObjectAtrr>();
        adapter = new WriteCheckObjectInfoAdapter(this, list);
        listView.setAdapter(adapter);
        getDataList();
    }


    /**
     * Requests the attribute rows for the template's object template id. The reply arrives in
     * handleSuccess under the same "getAttrListByObjectTempId" string.
     */
    public void getDataList() {
        Map<String, String> params = new HashMap<>();
        params.put("objectTempId", objectTempId + "");
        HttpRequest httpRequest = new HttpRequest(this, Constant.RET_TYPE_JSON, new TypeReference<RetData<String>>() {
        });
        httpRequest.postAsyn("getAttrListByObjectTempId", params);
    }

    @OnClick(R.id.nextLyt)
    void save() {
        // Validation runs in this order and stops at the first failure: trip number, then at least
        // one photo, then every row value (the toast names the first empty row), then the driver
        // and guard check.
        if(TextUtils.isEmpty(passNo.getText().toString())){
            Toast.makeText(this, "趟号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cpv.getImageList().size() == 0) {
            Toast.makeText(this, "主检查对象未拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        List<CheckObjectAtrr> lists = adapter.getLists();
        for (CheckObjectAtrr c : lists) {
            if (TextUtils.isEmpty(c.getAttrValue())) {
                Toast.makeText(this, c.getCnAttr() + "不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // If several rows were flagged as main, the last one in list order supplies mainObject
            // and the agency fields.
            if (c.getIsMainAttr() == 1) {
                mainObject = c.getAttrValue();
                beCheckedAgencyId = c.getAgencyId();
                beCheckedAgencyRange = c.getRange();
            }
        }
        if (driver != null && guard != null) {
            // Applies only when both a driver and a guard were chosen through the search screen,
            // and compares their ids with ==.
            if (driver.getId() == guard.getId()) {
                Toast.makeText(this, "司机和押运员不能是同一个人", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("examTempId", checkTemplate.getId() + "");
        params.put("trainNo", passNo.getText().toString());
        params.put("beCheckedAgencyId", beCheckedAgencyId);
        params.put("beCheckedAgencyRange", beCheckedAgencyRange);
        // All rows, including any edits made through the adapter, are serialized to JSON with
        // fastjson.
        params.put("checkObjectAtrrListJson", JSON.toJSONString(lists));//填写的信息
        params.put("mainObject", mainObject);
        if (checkType > 0) {
            params.put("checkType", checkType + "");
            params.put("dispatchId", dispatchId);
        }
        HttpRequest httpRequest = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
        });
        // Uploads the form fields together with the photo view's files. The success reply arrives
        // in handleSuccess under "saveObjectInfoSet".
        httpRequest.postAsynFileList("saveObjectInfoSet", params, cpv.getFileList());
    }


    /**
     * objArr selects what is searched: 1 plate, 2 driver, 3 guard, 4 trailer. The same number
     * comes back as "objArrType" and decides which rows onActivityResult fills.
     */
    public void startSearchActivity(int objArr) {
        startActivityForResult(new Intent(WriteCheckObjectInfoActivity.this, WriteObjSearchActivity.class).putExtra("type", objArr), Constant.WRITE_CHECK_OBJECT_INFO_ACTIVITY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results arrive under BASE_ACTIVITY_REQUEST, while search and answering results
        // share WRITE_CHECK_OBJECT_INFO_ACTIVITY_REQUEST and are told apart by resultCode.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST) {
            if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
                List<UploadImage> list = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
                //处理上传的图片路径list
                if (list != null && list.size() > 0) {
                    cpv.addImg(list);
                }
            }
        } else if (requestCode == Constant.WRITE_CHECK_OBJECT_INFO_ACTIVITY_REQUEST) {
            // When the answering step finishes, its data is passed on unchanged with
            // EXECUTE_CHECK_ACTIVITY_RESULT and this screen closes, so the caller sees one
            // finished check.
            if (resultCode == Constant.EXECUTE_ANSWER_ACTIVITY_RESULT) {
                setResult(Constant.EXECUTE_CHECK_ACTIVITY_RESULT, data);
                finish();
            } else if (resultCode == Constant.WRITE_OBJ_SEARCH_ACTIVITY_RESULT) {
                SearchCheckObjVo checkObjVo = (SearchCheckObjVo) data.getSerializableExtra("result");
                int objArr = data.getIntExtra("objArrType", 0);
                listResult = adapter.getLists();
                // Rows are matched by their Chinese display label, and every row with that label
                // is overwritten with the picked value, agency id, agency name and range.
                if (objArr == 1) {
                    for (CheckObjectAtrr c : listResult) {
                        if ("车牌号".equals(c.getCnAttr())) {
                            c.setAttrValue(checkObjVo.getValue());
                            c.setAgencyId(checkObjVo.getAgencyId());
                            c.setAgencyName(checkObjVo.getAgencyName());
                            c.setRange(checkObjVo.getRange());
                        }
                    }
                } else if (objArr == 2) {
                    for (CheckObjectAtrr c : listResult) {
                        if ("司机".equals(c.getCnAttr()) ||
                                "驾驶员".equals(c.getCnAttr())) {
                            driver=checkObjVo;
                            String name = checkObjVo.getValue();
                            // The picked value must contain "(", and only the text before the
                            // first "(" is kept. For example, "Name(0012)" becomes "Name".
                            c.setAttrValue(name.substring(0, name.indexOf("(")));
                            c.setAgencyId(checkObjVo.getAgencyId());
                            c.setAgencyName(checkObjVo.getAgencyName());
                            c.setRange(checkObjVo.getRange());
                        }
                    }
                } else if (objArr == 3) {
                    for (CheckObjectAtrr c : listResult) {
                        if ("押运员".equals(c.getCnAttr())) {
                            guard=checkObjVo;
                            String name = checkObjVo.getValue();
                            c.setAttrValue(name.substring(0, name.indexOf("(")));
                            c.setAgencyId(checkObjVo.getAgencyId());
                            c.setAgencyName(checkObjVo.getAgencyName());
                            c.setRange(checkObjVo.getRange());
                        }
                    }
                } else if (objArr == 4) {
                    for (CheckObjectAtrr c : listResult) {
                        if ("车挂号".equals(c.getCnAttr())) {
                            c.setAttrValue(checkObjVo.getValue());
                            c.setAgencyId(checkObjVo.getAgencyId());
                            c.setAgencyName(checkObjVo.getAgencyName());
                            c.setRange(checkObjVo.getRange());
                        }
                    }
                }
                // The rows are changed in place inside the adapter's list, so a refresh is enough
                // to show them.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void handleSuccess(String flag, Object object) {
        switch (flag) {
            case "getAttrListByObjectTempId":
                // This request was made with RET_TYPE_JSON, so the response object is parsed here
                // from its string form. The save reply, by contrast, arrives already typed as
                // RetData.
                RetData<List<CheckObjectAtrr>> retDatas = JSON.parseObject(object.toString(), new TypeReference<RetData<List<CheckObjectAtrr>>>() {
                });
                List<CheckObjectAtrr> data = retDatas.getData();
                if (data != null) {
                    // A plate number passed in the intent pre-fills every plate row. carNoId
                    // replaces that row's agency id only when it is non-empty as well.
                    if(MyStringUtil.isNotEmpty(carNo)){
                        for (CheckObjectAtrr c : data) {
                            if ("车牌号".equals(c.getCnAttr())) {
                                c.setAttrValue(carNo);
                                if(MyStringUtil.isNotEmpty(carNoId)){
                                    c.setAgencyId(carNoId);
                                }
                            }
                        }
                    }

                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // The server's otherData becomes the default trip number. This runs even when the
                // row list is null.
                passNo.setText(retDatas.getOtherData().toString());
                break;
            case "saveObjectInfoSet":
                RetData<String> retData = (RetData<String>) object;
                // The server's data string is passed on as the "result" extra. The otherData map
                // supplies the ids and paths for the SecuritySet, and a missing key becomes the
                // text "null" through string concatenation.
                String result = retData.getData().toString();
                Map<String, Object> map = (Map<String, Object>) retData.getOtherData();
                SecuritySet securitySet = new SecuritySet();
                securitySet.setBusinessId(map.get("businessId") + "");
                securitySet.setPhoto(map.get("photo") + "");
                securitySet.setSignBeCheck(map.get("signBeCheck")+"");
                securitySet.setSignCheck(map.get("signCheck")+"");
                // The next step is started with the same request code as the search screen, so its
                // EXECUTE_ANSWER_ACTIVITY_RESULT is handled in onActivityResult.
                startActivityForResult(new Intent(WriteCheckObjectInfoActivity.this, ExecuteAnswerActivity.class).putExtra("securitySet", securitySet).putExtra("result",result), Constant.WRITE_CHECK_OBJECT_INFO_ACTIVITY_REQUEST);
                break;
        }
    }
    /**
     * Plate number and its agency id from the launching intent, read in onCreate and applied when
     * the attribute rows arrive.
     */
    String carNo;
    String carNoId;


    //返回页面
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

}
