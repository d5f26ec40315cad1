/*
 * Android screen for registering a vehicle repair: the user picks a vehicle, repair project,
 * repair unit, cost department, repair type, settlement type and date, enters fees, odometer
 * reading, operator and location, and attaches three groups of photos. On start it requests the
 * pick lists and the stored detail record, and their responses fill the form in handleSuccessSeq.
 * Save and submit both go through uploadFile, which validates, then uploads the photo groups of
 * cpv, cpv2 and cpv3 in that order; each upload's response starts the next stage, and the last
 * stage calls submit to post saveRepair. The save/submit flag travels as the request seq string
 * "true" or "false". Picker choices keep their ids in the TextView tags, which submit reads back.
 */
package cn.alrarel.carrier.safestandard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.listener.CstmPhotoClickListener;
import cn.alrarel.baselib.util.HandleSuccessSeq;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.adapter.UnitAdapter;
import cn.alrarel.carrier.bean.CarFixBean;
import cn.alrarel.carrier.bean.ChildDeptList;
import cn.alrarel.carrier.bean.ImageBean;
import cn.alrarel.carrier.bean.RepairBean;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.common.AlbumActivity;
import cn.alrarel.carrier.common.SearchActivity;
import cn.alrarel.carrier.transportmanage.DepartmentActivity;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HandleSuccessSeq so every async HttpRequest started here reports back through
 * handleSuccessSeq, keyed by the request name and the seq string set on the request.
 */
public class FixRegistActivity extends RequestActivity  implements HandleSuccessSeq {

    @BindView(R.id.car_no_tv)
    TextView car_no_tv;
    @BindView(R.id.repairProjects_tv)
    TextView repairProjects_tv;
    @BindView(R.id.repairAcceptUnit_tv)
    TextView repairAcceptUnit_tv;
    @BindView(R.id.costDept_tv)
    TextView costDept_tv;
    @BindView(R.id.repairTime_tv)
    TextView repairTime_tv;
    @BindView(R.id.repairType_tv)
    TextView repairType_tv;
    @BindView(R.id.settlementType_tv)
    TextView settlementType_tv;
    @BindView(R.id.repairFee_et)
    EditText repairFee_et;
    @BindView(R.id.dataRepairFee_et)
    EditText dataRepairFee_et;
    @BindView(R.id.timeRepairFee_et)
    EditText timeRepairFee_et;
    @BindView(R.id.otherRepairFee_et)
    EditText otherRepairFee_et;
    @BindView(R.id.thisKM_et)
    EditText thisKM_et;
    @BindView(R.id.operator_et)
    EditText operator_et;
    @BindView(R.id.repairLocation_et)
    EditText repairLocation_et;
    @BindView(R.id.photoLlyt)
     LinearLayout photoLlyt;
    @BindView(R.id.photoLlyt2)
    LinearLayout photoLlyt2;

    @BindView(R.id.photoLlyt3)
    LinearLayout photoLlyt3;


    /**
     * Three photo groups, matched by position 1, 2 and 3: cpv holds site photos sent as
     * beforeAttachments, cpv2 process photos sent as attachmentIds, and cpv3 receipt and old-part
     * photos sent as afterAttachments.
     */
    CstmPhotoView cpv ,cpv2,cpv3;
    /**
     * Starts empty so submit leaves vehicleId out until a vehicle is picked or the detail record
     * supplies one.
     */
    String vehicleId="";
    String repairProjectId ;
    String repairAcceptUnitId ;
    String repairLocation ;
    /**
     * Comma-separated server ids for the cpv2 photos, rebuilt in uploadFileTyre and then extended
     * with the id string returned by the "uploadFiletyre" upload.
     */
    String attachmentIds;
    String afterAttachments;
    String beforeAttachments ;//维修前照片
    /**
     * Set from the detail response; when present submit sends it as "id" along with the form.
     */
    String id;  //数据Id
    String dataStatus;
    /**
     * Time of the last accepted or rejected save/submit tap, used by uploadFile to drop taps less
     * than 500 ms apart.
     */
    long time;
    /**
     * Cached lists from repairInitList; the project and unit pickers use it when it already holds
     * items and refetch otherwise.
     */
    RepairBean repairBean;
    String thisKM;
    /**
     * Odometer baseline from the chosen vehicle or the detail record; uploadFile rejects a current
     * reading below it.
     */
    double startKm=0;
    /**
     * Its text is sent as "lastKM", so it mirrors startKm after a vehicle or detail record is
     * loaded.
     */
    @BindView(R.id.startKM_tv)
    TextView startKM_tv;
    /**
     * Which photo group (1 to 3) the album picker was opened for, kept here because the album
     * result with request code 100 carries no group marker.
     */
    int takeType;
    @BindView(R.id.startKM_line)
    View startKM_line;
    @BindView(R.id.startKM_ll)
    View startKM_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_report);
        ButterKnife.bind(this);
        setHandleSuccessSeq(this);
        TextView titleTxt = (TextView) findViewById(R.id.headerTitle) ;
        titleTxt.setText("维修登记") ;
        // Each photo view gets a position matching its group number, so a camera result can be
        // routed back by its "position" extra.
        cpv = new CstmPhotoView(this,1);
        cpv.setCstmPhotoClickListener(new CstmPhotoClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog(1);
            }
        });
        photoLlyt.addView(cpv);
        cpv.setPosition(1);

        cpv2 = new CstmPhotoView(this,1);
        cpv2.setCstmPhotoClickListener(new CstmPhotoClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog(2);
            }
        });
        photoLlyt2.addView(cpv2);
        cpv2.setPosition(2);

        cpv3 = new CstmPhotoView(this,1);
        cpv3.setCstmPhotoClickListener(new CstmPhotoClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog(3);
            }
        });
        photoLlyt3.addView(cpv3);
        cpv3.setPosition(3);


        UIHelper.setEditTextDecimalNum(repairFee_et,2);
        UIHelper.setEditTextDecimalNum(thisKM_et,2);
        // Requests only go out here; the form is filled later when handleSuccessSeq receives the
        // responses.
        getData(0);
        UIHelper.setEditTextDecimalNum(dataRepairFee_et,2);
        UIHelper.setEditTextDecimalNum(timeRepairFee_et,2);
        UIHelper.setEditTextDecimalNum(otherRepairFee_et,2);
        // Watchers sit on the three sub-fees and not on repairFee_et, so the sum jisuan writes
        // into repairFee_et does not call jisuan again.
        timeRepairFee_et.addTextChangedListener(textWatcher);
        dataRepairFee_et.addTextChangedListener(textWatcher);
        otherRepairFee_et.addTextChangedListener(textWatcher);
    }

    /**
     * repairInitList takes the caller's seq. With 0 it only caches the lists, while 1 and 2 open
     * the unit and project pickers once data arrives. The detail request goes out with seq "1"
     * only when seq is 0, so it fills the form once.
     */
    public void getData(int seq){
        HttpRequest getBlackInfo = new HttpRequest(this,new TypeReference<RetData<RepairBean>>(){}, true);
        // The seq string comes back as the seq argument of handleSuccessSeq, where "1" and "2"
        // pick which list picker to open.
        getBlackInfo.setWhichRequestSeq(""+seq);
        getBlackInfo.postAsyn("repairInitList");

        //获取详情
        if(seq!=0){
            return;
        }
        // Its response is handled under the "getRepairManagementDetail" type, so its seq "1" never
        // reaches the unit-picker branch of "repairInitList".
        HttpRequest task = new HttpRequest(this,new TypeReference<RetData<CarFixBean>>(){}, true);
        task.setWhichRequestSeq("1");
        task.postAsyn("getRepairManagementDetail") ;

    }


    @OnClick({R.id.back, R.id.car_no_tv, R.id.repairType_tv, R.id.repairTime_tv,
            R.id.settlementType_tv, R.id.save, R.id.confirm, R.id.repairProjects_tv,R.id.repairAcceptUnit_tv,R.id.costDept_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.car_no_tv://选择车牌号
                // Request code 10036 is shared with the department picker; onActivityResult tells
                // the two apart by the "searchType" extra they return, 6 or 3.
                startActivityForResult(new Intent(this, SearchActivity.class).putExtra("searchType", 6).putExtra("addAll",true), 10036);
                break;
            case R.id.repairProjects_tv://选择维修项目
                // With a cached non-empty list the picker opens at once; otherwise getData(2)
                // fetches the lists and the "repairInitList" case opens the project picker when
                // the data arrives.
                if( repairBean!=null&&repairBean.getRepairProjects() != null&&repairBean.getRepairProjects().size()>0){
                    initUnit(repairProjects_tv, repairBean.getRepairProjects());
                }else {
                    getData(2);
                }
                break;
            case R.id.repairAcceptUnit_tv://选择维修单位
                if(repairBean!=null&&repairBean.getRepairAcceptUnits() != null&&repairBean.getRepairAcceptUnits().size()>0){
                    initUnit(repairAcceptUnit_tv, repairBean.getRepairAcceptUnits());
                } else {
                    getData(1);
                }

                break;
            case R.id.costDept_tv://选择费用部门
                startActivityForResult(new Intent(this, DepartmentActivity.class).putExtra("searchType", 3), 10036);
                break;
            case R.id.repairType_tv://选择维修类型
                // Codes "0", "1" and "2" become the tag sent as repairType and match the
                // code-to-label mapping used when the detail record is loaded.
                initUnit(repairType_tv,new ArrayList<UnitBean>(Arrays.asList(new UnitBean("0","日常维修"),new UnitBean("1","一级维护"),new UnitBean("2","二级维护"))));

                break;
            case R.id.repairTime_tv: //选择维修时间
                UIHelper.closeKeyWord(this);
                // The range ends at the current time, so no future date can be chosen, and the
                // type flags show only the year, month and day columns.
                TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        repairTime_tv.setText(formatter.format(date));
                    }
                }).setRangDate(null, Calendar.getInstance()).setType(new boolean[]{true, true, true, false, false, false}).build();

                timePickerView.show();
                break;

            case R.id.settlementType_tv://选择结算方式
                // Codes "1" and "2" become the settlementType tag and match the labels restored
                // from the detail record.
                initUnit(settlementType_tv,new ArrayList<UnitBean>(Arrays.asList(new UnitBean("1","公司结算"),new UnitBean("2","个人结算"))));
                break;
            case R.id.save://保存
                // false means save as draft: uploadFile skips the required-field checks and submit
                // sends dataStatus "0".
                uploadFile(false);
                break;
            case R.id.confirm://提交
                // true means submit: every required field and photo group is checked and
                // dataStatus "1" is sent.
                uploadFile(true);
                break;

            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the vehicle search and the department picker return here with
        // Constant.SEARCH_ACTIVITY_RESULT; the searchType extra tells which bean is in "result".
        if(requestCode==10036&&resultCode==Constant.SEARCH_ACTIVITY_RESULT){
            int searchType = data.getIntExtra("searchType",-1);
            if(searchType == 6) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                if(searchBean!=null) {
                    car_no_tv.setText(searchBean.getLicense());
                    vehicleId=""+searchBean.getId();
                    String value = searchBean.getLastKM();
                    // A missing or unparsable last reading becomes 0; for example "12.5" gives
                    // 12.5 and is shown as "12.5", while null throws inside parseDouble and is
                    // shown as "0.0".
                    try {
                        startKm=Double.parseDouble(value);
                    }catch (Exception e){
                        startKm=0;
                    }
                    UIHelper.showViews(startKM_line,startKM_ll);
                    startKM_tv.setText(""+startKm);
                }
            }else if(searchType == 3) {
                //部门
                ChildDeptList dept = (ChildDeptList) data.getSerializableExtra("result");
                if(dept!=null) {
                    costDept_tv.setTag(dept.getId());
                    costDept_tv.setText(dept.getName());
                }
            }
        }
        // Runs for every result, independently of the 10036 branch above: 100 is the album picker,
        // and Constant.BASE_ACTIVITY_REQUEST is the camera flow started by takeCstmPhoto.
        switch (requestCode) {
            case 100:
                // Backing out of the album gives no data, so nothing is added.
                if(data==null){return;}
                ArrayList<ImageBean> imageBeenList= (ArrayList<ImageBean>) data.getSerializableExtra("ARG_DATA");
                List<UploadImage> imageList = new ArrayList<>() ;
                // Album entries only carry a local path, so each becomes an UploadImage with just
                // its URL set.
                for(ImageBean imageBean:imageBeenList){

                    UploadImage uploadImage = new UploadImage();
                    uploadImage.setImgUrl(imageBean.getImage_path());
                    imageList.add(uploadImage);
                }
                if(imageList.size()>0){
                    // Routed by takeType, which pickPhoto stored before opening the album.
                    switch (takeType){
                        case 1:
                            cpv.addImg(imageList);
                            break;
                        case 2:
                            cpv2.addImg(imageList);
                            break;
                        case 3:
                            cpv3.addImg(imageList);
                            break;
                    }
                }
                break;
            case Constant.BASE_ACTIVITY_REQUEST:
                if(resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT){
                    List<UploadImage> xList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
                    // The position extra matches the setPosition value given in onCreate; -1 or
                    // any other value adds nothing.
                    int position = data.getIntExtra("position",-1);
                    if(position>-1){
                        if(position==1){
                            cpv.addImg(xList);
                        }else if(position==2){
                            cpv2.addImg(xList);
                        }else if(position==3){
                            cpv3.addImg(xList);
                        }

                    }
                }
                break;
        }
    }
    /**
     * Validates the form, then starts the upload chain with the first photo group. Required-field
     * checks apply only when isSub is true, in the order the toasts appear.
     */
    private void uploadFile(boolean isSub){
        if(isSub&&MyStringUtil.isEmpty(car_no_tv.getText().toString())){
            UIHelper.toastMessage(this,"请选择车牌号");
            return;
        }
        if(isSub&&MyStringUtil.isEmpty(repairProjects_tv.getText().toString())){
            UIHelper.toastMessage(this,"请选择维修项目");
            return;
        }
        if(isSub&&MyStringUtil.isEmpty(thisKM_et.getText().toString())){
            UIHelper.toastMessage(this,"请输入本期仪表公里数");
            return;
        }
        // The odometer range check applies to both save and submit whenever a value is entered.
        if(MyStringUtil.isNotEmpty(thisKM_et.getText().toString())){
            try {
                double km= Double.parseDouble(thisKM_et.getText().toString());
                if(km<0){
                    UIHelper.toastMessage(this,"本期仪表公里数不能小于0");
                    return;
                }else if(km<startKm){
                    UIHelper.toastMessage(this,"本期仪表公里数不能小于初期仪表公里数");
                    return;
                }
            }catch (Exception e){}
        }
        if(isSub&&MyStringUtil.isEmpty(costDept_tv.getText().toString())){
            UIHelper.toastMessage(this,"请选择费用部门");
            return;
        }
        if(isSub&&MyStringUtil.isEmpty(repairFee_et.getText().toString())){
            UIHelper.toastMessage(this,"请输入维修费用");
            return;
        }
        if(isSub&&MyStringUtil.isEmpty(repairTime_tv.getText().toString())){
            UIHelper.toastMessage(this,"请选择维修日期");
            return;
        }
        if(isSub&&MyStringUtil.isEmpty(operator_et.getText().toString())){
            UIHelper.toastMessage(this,"请输入经办人");
            return;
        }
        if(isSub&&MyStringUtil.isEmpty(repairLocation_et.getText().toString())){
            UIHelper.toastMessage(this,"请输入维修地点");
            return;
        }
        if(isSub&&cpv.getImageList().size()<=0){
            UIHelper.toastMessage(this,"请选择维修现场照片");
            return;
        }
        if(isSub&&cpv2.getImageList().size()<=0){
            UIHelper.toastMessage(this,"请选择维修过程照片");
            return;
        }
        if(isSub&&cpv3.getImageList().size()<=0){
            UIHelper.toastMessage(this,"请选择维修单据及旧配件照片");
            return;
        }
        // Debounce: a tap within 500 ms of the previous one only moves time forward and returns.
        // Taps at 0, 300 and 700 ms send just the first, because each rejected tap restarts the
        // window.
        if(System.currentTimeMillis()-time<500){
            time=System.currentTimeMillis();
            return;
        }
        time=System.currentTimeMillis();
        // With no site photos this stage is skipped and the chain moves straight to the process
        // photos.
        if (cpv.getImageList().size() <= 0) {
            uploadFileTyre(isSub);
        } else {
            List<File> fileList = new ArrayList<>();
            // Rebuilt from the images that already have a server id, for example photos loaded
            // from the detail record; the id returned for newly uploaded files is appended in the
            // "uploadFile" case.
            beforeAttachments = "";
            for(int i = 0; i < cpv.getImageList().size(); i ++){
                if(MyStringUtil.isNotEmpty(cpv.getImageList().get(i).getId())){
                    if(MyStringUtil.isEmpty(beforeAttachments)){
                        beforeAttachments=cpv.getImageList().get(i).getId();
                    }else {
                        beforeAttachments += "," + cpv.getImageList().get(i).getId();
                    }
                }
            }
            // getFileList supplies the images still to be uploaded; if there are none, the
            // existing ids are kept and the chain goes on directly.
            fileList.addAll(cpv.getFileList());
            if (fileList.size() > 0) {
                HttpRequest task = new HttpRequest(this, new TypeReference<RetData<String>>() {
                }, true);
                // The flag travels as "true" or "false" so the response handler can pass it on to
                // the next stage.
                task.setWhichRequestSeq(""+isSub);
                task.postAsynFileList("uploadFile", new HashMap<String, String>(), fileList);
            } else {
                uploadFileTyre(isSub);
            }
        }
    }
    /**
     * Second stage of the chain, for the process photos in cpv2; it runs the same way as
     * uploadFile's photo step but fills attachmentIds and uploads as "uploadFiletyre", whose
     * response starts uploadFileTyre2.
     */
    private void uploadFileTyre(boolean isSub){
        if (cpv2.getImageList().size() <= 0) {
            uploadFileTyre2(isSub);
        } else {
            List<File> fileList = new ArrayList<>();
            attachmentIds = "";
            for(int i = 0; i < cpv2.getImageList().size(); i ++){
                if(MyStringUtil.isNotEmpty(cpv2.getImageList().get(i).getId())){
                    if(MyStringUtil.isEmpty(attachmentIds)){
                        attachmentIds=cpv2.getImageList().get(i).getId();
                    }else {
                        attachmentIds += "," + cpv2.getImageList().get(i).getId();
                    }
                }
            }
            fileList.addAll(cpv2.getFileList());
            if (fileList.size() > 0) {
                HttpRequest task = new HttpRequest(this, new TypeReference<RetData<String>>() {
                }, true);
                task.setWhichRequestSeq(""+isSub);
                task.postAsynFileList("uploadFiletyre", new HashMap<String, String>(), fileList);
            } else {
                uploadFileTyre2(isSub);
            }
        }
    }

    /**
     * Third stage, for the receipt and old-part photos in cpv3; it fills afterAttachments and
     * uploads as "uploadFiletyre2", whose response calls submit. When there is nothing to upload,
     * submit is called directly.
     */
    private void uploadFileTyre2(boolean isSub){
        if (cpv3.getImageList().size() <= 0) {
            submit(isSub);
        } else {
            List<File> fileList = new ArrayList<>();
            afterAttachments = "";
            for(int i = 0; i < cpv3.getImageList().size(); i ++){
                if(MyStringUtil.isNotEmpty(cpv3.getImageList().get(i).getId())){
                    if(MyStringUtil.isEmpty(afterAttachments)){
                        afterAttachments=cpv3.getImageList().get(i).getId();
                    }else {
                        afterAttachments += "," + cpv3.getImageList().get(i).getId();
                    }
                }
            }
            fileList.addAll(cpv3.getFileList());
            if (fileList.size() > 0) {
                HttpRequest task = new HttpRequest(this, new TypeReference<RetData<String>>() {
                }, true);
                task.setWhichRequestSeq(""+isSub);
                task.postAsynFileList("uploadFiletyre2", new HashMap<String, String>(), fileList);
            } else {
                submit(isSub);
            }
        }
    }
    /**
     * Builds the saveRepair parameters, adding only fields that have a value. Picker-backed fields
     * send the id kept in the TextView tag, not the shown text.
     */
    public void submit(boolean isSub){
        Map<String, String> param = new HashMap<>();
        if(MyStringUtil.isNotEmpty(vehicleId)){
            param.put("vehicleId",vehicleId);
        }
        if(repairProjects_tv.getTag()!=null){
            param.put("repairProjectId",repairProjects_tv.getTag().toString());
        }
        if(repairAcceptUnit_tv.getTag()!=null){
            param.put("repairAcceptUnitId",repairAcceptUnit_tv.getTag().toString());
        }
        if(repairType_tv.getTag()!=null){
            param.put("repairType",repairType_tv.getTag().toString());
        }
        if(settlementType_tv.getTag()!=null){
            param.put("settlementType",settlementType_tv.getTag().toString());
        }



        if(MyStringUtil.isNotEmpty(repairTime_tv.getText().toString())){
            param.put("repairTime",repairTime_tv.getText().toString());
        }
        if(MyStringUtil.isNotEmpty(operator_et.getText().toString())){
            param.put("operator",operator_et.getText().toString());
        }
        if(MyStringUtil.isNotEmpty(repairLocation_et.getText().toString())){
            param.put("repairLocation",repairLocation_et.getText().toString());
        }
        if(costDept_tv.getTag()!=null){
            param.put("costDeptId",costDept_tv.getTag().toString());
        }
        if(MyStringUtil.isNotEmpty(repairFee_et.getText().toString())){
            param.put("repairFee",repairFee_et.getText().toString());
        }
        if(MyStringUtil.isNotEmpty(dataRepairFee_et.getText().toString())){
            param.put("dataRepairFee",dataRepairFee_et.getText().toString());
        }
        if(MyStringUtil.isNotEmpty(timeRepairFee_et.getText().toString())){
            param.put("timeRepairFee",timeRepairFee_et.getText().toString());
        }
        if(MyStringUtil.isNotEmpty(otherRepairFee_et.getText().toString())){
            param.put("otherRepairFee",otherRepairFee_et.getText().toString());
        }

        if(MyStringUtil.isNotEmpty(thisKM_et.getText().toString())){
            param.put("thisKM",thisKM_et.getText().toString());
        }



        if(MyStringUtil.isNotEmpty(beforeAttachments)){
            param.put("beforeAttachments",beforeAttachments);
        }
        if(MyStringUtil.isNotEmpty(attachmentIds)){
            param.put("attachmentIds",attachmentIds);
        }
        if(MyStringUtil.isNotEmpty(afterAttachments)){
            param.put("afterAttachments",afterAttachments);
        }
        if(MyStringUtil.isNotEmpty(startKM_tv.getText().toString())){
            param.put("lastKM",startKM_tv.getText().toString());
        }

        // Counted before dataStatus and checkStatus are added, so a form with nothing entered and
        // no tags set is refused with a toast instead of posting only the status fields.
        if(param.size()==0){
            UIHelper.toastMessage(this,"至少录入一项");
            return;
        }
        // "1" marks a submitted record and "0" a saved draft.
        param.put("dataStatus",isSub?"1":"0");
        param.put("checkStatus","3");
        // Sending the id from the detail response ties the save to that existing record.
        if(MyStringUtil.isNotEmpty(id)){
            param.put("id",id);
        }
        HttpRequest task = new HttpRequest(this, new TypeReference<RetData<String>>() {
        }, true);
        task.setWhichRequestSeq(""+isSub);
        // The response arrives in the "saveRepair" case, which reads the seq to word its toast.
        task.postAsyn("saveRepair", param);
    }

    /**
     * Shows a centered dialog listing unitBeanList; tapping an entry writes its name into textView
     * and its id into the tag, and that tag is what submit sends.
     */
    public void initUnit(TextView textView, List<UnitBean> unitBeanList) {

        View view = getLayoutInflater().inflate(R.layout.dialog_unit, null);
        BottomStyleDialog unitDialog = new BottomStyleDialog(this, view, Gravity.CENTER, true, true);
        ListView unit_lv = (ListView) view.findViewById(R.id.unit_lv);
        // The adapter receives the field's current text along with the list.
        UnitAdapter adapter = new UnitAdapter(unitBeanList, this, textView.getText().toString());
        unit_lv.setAdapter(adapter);
        unit_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(unitBeanList.get(position).getName());
                // The tag is overwritten on each pick, so reopening the dialog and choosing again
                // replaces the earlier id.
                textView.setTag(unitBeanList.get(position).getId());
                unitDialog.dismiss();
            }
        });
        unitDialog.show();

    }

    /**
     * Single callback for all requests started here. type is the request name and seq the string
     * set by setWhichRequestSeq, which is a picker selector for "repairInitList" and the isSub
     * flag for the upload and save steps.
     */
    @Override
    public void handleSuccessSeq(String type, String seq, Object data) {
        switch (type) {
            case "repairInitList":
                // A null response leaves the cached repairBean unchanged. With seq "0" the lists
                // are only cached; "1" and "2" also open the unit or project picker if the
                // matching list has items.
                RepairBean respairBean = (RepairBean)data ;
                if (respairBean != null ){
                    repairBean = respairBean;
                    if(seq.equals("1")) {
                        if(repairBean.getRepairAcceptUnits() != null&&repairBean.getRepairAcceptUnits().size()>0){
                            initUnit(repairAcceptUnit_tv, repairBean.getRepairAcceptUnits());
                        }
                    }else if(seq.equals("2")) {
                        if(repairBean.getRepairProjects() != null&&repairBean.getRepairProjects().size()>0){
                            initUnit(repairProjects_tv, repairBean.getRepairProjects());
                        }
                    }

                }
                break;
            case "getRepairManagementDetail":
                CarFixBean carFixBean = (CarFixBean) data;
                if (carFixBean != null) {
                    // Keeping id makes later saves send it back with the form.
                    id=carFixBean.getId();
                    car_no_tv.setText(carFixBean.getLicense());
                    vehicleId=""+carFixBean.getVehicleId();
                    // The odometer baseline is loaded and its row shown only when the record has a
                    // license; unparsable or missing values become 0, as in onActivityResult.
                    if(MyStringUtil.isNotEmpty(carFixBean.getLicense())){
                        String value = carFixBean.getLastKM();
                        try {
                            startKm=Double.parseDouble(value);
                        }catch (Exception e){
                            startKm=0;
                        }
                        UIHelper.showViews(startKM_line,startKM_ll);
                        startKM_tv.setText(""+startKm);
                    }
                    repairProjects_tv.setText(carFixBean.getRepairProjectName());
                    repairProjects_tv.setTag(carFixBean.getRepairProject_id());
                    repairAcceptUnit_tv.setText(carFixBean.getRepairAcceptUnitName());
                    repairAcceptUnit_tv.setTag(carFixBean.getRepairAcceptUnit_id());
                    costDept_tv.setText(carFixBean.getCostDeptName());
                    costDept_tv.setTag(carFixBean.getCostDeptId());
                    repairTime_tv.setText(MyStringUtil.isEmptyToStr(carFixBean.getRepairTime()));
                    // Maps the stored code back to the label used by the repair-type picker; the
                    // tag is set below even when the code matches none of them.
                    if("0".equals(carFixBean.getRepairType()))
                        repairType_tv.setText("日常维修");
                    else if("1".equals(carFixBean.getRepairType()))
                        repairType_tv.setText("一级维护");
                    else if("2".equals(carFixBean.getRepairType()))
                        repairType_tv.setText("二级维护");
                    repairType_tv.setTag(carFixBean.getRepairType());
                    // Unlike repairType, the settlement tag is set only for a non-empty value, so
                    // an empty one is left out of submit.
                    if(MyStringUtil.isNotEmpty(carFixBean.getSettlementType())){
                        settlementType_tv.setTag(carFixBean.getSettlementType());
                        if("1".equals(carFixBean.getSettlementType()))
                            settlementType_tv.setText("公司结算");
                        else if("2".equals(carFixBean.getSettlementType()))
                            settlementType_tv.setText("个人结算");
                    }
                    // Setting the three sub-fees below fires the text watcher, so repairFee_et
                    // ends up showing their sum from jisuan rather than this server value.
                    repairFee_et.setText(MyStringUtil.isEmptyToStr(carFixBean.getRepairFee()));

                    dataRepairFee_et.setText(MyStringUtil.isEmptyTo0(carFixBean.getDataRepairFee()));
                    timeRepairFee_et.setText(MyStringUtil.isEmptyTo0(carFixBean.getTimeRepairFee()));
                    otherRepairFee_et.setText(MyStringUtil.isEmptyTo0(carFixBean.getOtherRepairFee()));

                    thisKM_et.setText(carFixBean.getThisKM());
                    operator_et.setText(MyStringUtil.isEmptyToStr(carFixBean.getOperator()));
                    repairLocation_et.setText(MyStringUtil.isEmptyToStr(carFixBean.getRepairLocation()));

                    // Restores the id strings; each upload stage later rebuilds its own string
                    // from the images in its view, and a stage whose view is empty keeps the value
                    // set here.
                    beforeAttachments = MyStringUtil.isEmptyToStr(carFixBean.getBeforeAttachments());
                    attachmentIds = MyStringUtil.isEmptyToStr(carFixBean.getAttachmentIds());
                    afterAttachments = MyStringUtil.isEmptyToStr(carFixBean.getAfterAttachments());
                    // Server-side images are added to the views with their ids, so the upload
                    // stages count them as already uploaded instead of uploading them again.
                    if(carFixBean.getBeforeAttachmentList()!=null&&carFixBean.getBeforeAttachmentList().size()>0){
                        cpv.addImg(carFixBean.getBeforeAttachmentList());
                    }
                    if(carFixBean.getAttachmentList()!=null&&carFixBean.getAttachmentList().size()>0){
                        cpv2.addImg(carFixBean.getAttachmentList());
                    }
                    if(carFixBean.getAfterAttachmentList()!=null&&carFixBean.getAfterAttachmentList().size()>0){
                        cpv3.addImg(carFixBean.getAfterAttachmentList());
                    }

                }
                break;
            case "saveRepair":
                String saveRepair = (String)data ;
                // seq is "true" or "false" from isSub, so "false" words the toast as a save and
                // anything else as a submit.
                String action = "false".equals(seq)?"保存":"提交" ;
                // A non-null response closes the screen; a null one keeps the form open so the
                // user can retry.
                if(saveRepair != null){
                    UIHelper.toastMessage(this,action+"成功");
                    this.finish();
                }else{
                    UIHelper.toastMessage(this,action+"失败.请重试");
                }
                break;
            case "uploadFile": {
                // A failed upload stops the chain here, so the later photo groups and saveRepair
                // are not sent; tapping save or submit again restarts from the first group.
                if (data == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                // Appends the returned id string to the ids of photos that were already on the
                // server, for example "a,b" plus "c" gives "a,b,c".
                if (MyStringUtil.isEmpty(beforeAttachments)) {
                    beforeAttachments = (String) data;
                } else {
                    beforeAttachments += "," + (String) data;
                }
                // seq was set from isSub, so comparing to "true" restores the boolean for the next
                // stage.
                uploadFileTyre(seq.equals("true"));
                break;
            }
            case "uploadFiletyre": {
                if (data == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                if (MyStringUtil.isEmpty(attachmentIds)) {
                    attachmentIds = (String) data;
                } else {
                    attachmentIds += "," + (String) data;
                }
                uploadFileTyre2(seq.equals("true"));
                break;
            }

            case "uploadFiletyre2": {
                if (data == null) {
                    UIHelper.toastMessage(this, "图片上传失败.请重试");
                    break;
                }
                if (MyStringUtil.isEmpty(afterAttachments)) {
                    afterAttachments = (String) data;
                } else {
                    afterAttachments += "," + (String) data;
                }
                submit(seq.equals("true"));
                break;
            }
        }
    }

    /**
     * Bottom sheet for one photo group (picType 1 to 3) offering album selection, camera capture
     * or cancel; the sheet is dismissed after either action.
     */
    void showPhotoDialog(int picType) {

        View view = getLayoutInflater().inflate(R.layout.activity_photo_graph, null);
        BottomStyleDialog unitDialog = new BottomStyleDialog(this, view, Gravity.BOTTOM, true, true);
        Button selectBtn = (Button) view.findViewById(R.id.btn_selectphoto);
        Button photoBtn = (Button) view.findViewById(R.id.btn_creame);
        Button cancleBtn = (Button) view.findViewById(R.id.btn_cancle);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog.dismiss();
            }
        });
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (picType) {
                    case 1:
                        // Each group holds at most 8 photos, and the album is told how many more
                        // fit: with 5 present, max is 3. At 8 only a toast is shown.
                        if (cpv.getImageList().size() < 8) {
                            pickPhoto(picType, 8 - cpv.getImageList().size());
                        } else {
                            UIHelper.toastMessage(FixRegistActivity.this, "图片不允许超过8张");
                        }
                        break;
                    case 2:
                        if (cpv2.getImageList().size() < 8) {
                            pickPhoto(picType, 8 - cpv2.getImageList().size());
                        } else {
                            UIHelper.toastMessage(FixRegistActivity.this, "图片不允许超过8张");
                        }
                        break;
                    case 3:
                        if (cpv3.getImageList().size() < 8) {
                            pickPhoto(picType, 8 - cpv3.getImageList().size());
                        } else {
                            UIHelper.toastMessage(FixRegistActivity.this, "图片不允许超过8张");
                        }
                        break;
                }
                unitDialog.dismiss();
            }
        });
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path goes through the photo view itself, and its result comes back to
                // onActivityResult under Constant.BASE_ACTIVITY_REQUEST with the view's position.
                switch (picType) {
                    case 1:
                        cpv.takeCstmPhoto();
                        break;
                    case 2:
                        cpv2.takeCstmPhoto();
                        break;
                    case 3:
                        cpv3.takeCstmPhoto();
                        break;
                }
                unitDialog.dismiss();
            }
        });
        unitDialog.show();

    }
    /**
     * Opens the album picker with request code 100 after storing the target group in the takeType
     * field, since the result is routed by that field.
     */
    void pickPhoto(int takeType,int max) {
        this.takeType = takeType;
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("ARG_MODE", 0);
        intent.putExtra("ARG_MAX_COUNT", max);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    /**
     * Shared by the three sub-fee fields; only afterTextChanged acts, and each edit recomputes the
     * total.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            jisuan();
        }
    };
    /**
     * Always prints two decimals and at least one integer digit, for example 120.5 as "120.50" and
     * 0 as "0.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Writes the sum of the data, time and other fees into repairFee_et, which overwrites any
     * value typed there directly; for example 100, 20.5 and an empty field give "120.50".
     */
    public void jisuan(){
        double dataR=0,timeR=0,otherR=0;
        try {
            // A field that fails to parse keeps its default of 0 instead of stopping the sum.
            dataR=Double.parseDouble(MyStringUtil.isEmptyTo0(dataRepairFee_et.getText().toString()));
        }catch (Exception e){}
        try {
            timeR=Double.parseDouble(MyStringUtil.isEmptyTo0(timeRepairFee_et.getText().toString()));
        }catch (Exception e){}
        try {
            otherR=Double.parseDouble(MyStringUtil.isEmptyTo0(otherRepairFee_et.getText().toString()));
        }catch (Exception e){}
        repairFee_et.setText(df.format(dataR+timeR+otherR));
    }
}
