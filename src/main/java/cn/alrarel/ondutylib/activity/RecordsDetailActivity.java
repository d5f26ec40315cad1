/*
 * Shows the details of one on-duty record. onCreate reads the record id and shift kind from the
 * Intent, builds the header and first photo strip in initView, then posts an asynchronous
 * "onDutyRecordDetail" request. The parsed reply reaches handleSuccess, which stores it in data,
 * fills the text views and finally calls initLogic. initLogic reads data, shiftType_Day,
 * onDuty_statusName and cpv, so it can only run after both initView and a successful reply.
 */
package cn.alrarel.ondutylib.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.bean.RecordsDetailBean;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.config.Constant;

import com.alibaba.fastjson.TypeReference;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsDetailActivity extends RequestActivity implements HandleSuccess{
    /**
     * shiftType_Day and onDuty_statusName stay null until handleSuccess copies them from the
     * reply; initLogic switches on both.
     */
    private String record_id, shiftsType, shiftType_Day,  onDuty_statusName;
    /**
     * Both start as the current time in initView and are replaced by the record's parsed duty time
     * and upload time.
     */
    private Date douty,late;
    /**
     * Parsed reply; null until the request succeeds.
     */
    RecordsDetailBean data;
    /**
     * Added to photoLlyt in initView and later filled with the record's log images.
     */
    CstmPhotoView cpv;
    /**
     * Created only when the record has images from getIllegalImgList.
     */
    CstmPhotoView breakRuleCpv;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.ship)
    TextView ship;
    @BindView(R.id.shipName)
    TextView shipName;
    @BindView(R.id.shiftTp)
    TextView shiftTp;
    @BindView(R.id.shiftType)
    TextView shiftType;
    @BindView(R.id.dateOfAttendance)
    TextView dateOfAttendance;
    @BindView(R.id.shiftNm)
    TextView shiftNm;
    @BindView(R.id.shiftsName)
    TextView shiftsName;
    @BindView(R.id.shiftTm)
    TextView shiftTm;
    @BindView(R.id.shiftTime)
    TextView shiftTime;
    @BindView(R.id.beLate)
    TextView beLate;
    @BindView(R.id.includingPeople)
    TextView includingPeople;
    @BindView(R.id.successor)
    TextView successor;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.locationImg)
    ImageView locationImg;
    @BindView(R.id.book)
    TextView book;
    @BindView(R.id.statusIcon)
    ImageView statusIcon;//上传信息后  晚到状态
    @BindView(R.id.successorLy)
    LinearLayout successorLy;
    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;
    @BindView(R.id.photoLlyt2)
    LinearLayout photoLlyt2;
    @BindView(R.id.photoTv2)
    TextView photoTv2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the
        // annotated views up in it; setHandleSuccess routes request replies to handleSuccess
        // below.
        setContentView(R.layout.record_details);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        record_id = getIntent().getStringExtra("id");
        shiftsType=getIntent().getStringExtra("shiftsType");
        // initView runs before getRecords so cpv already exists when the reply arrives.
        initView();
        getRecords();
    }

    /**
     * Colours the status text and picks the status icon, labels the shift type, and chooses the
     * ledger title and which image sets to show. A key that matches no case leaves the related
     * view as the layout defines it.
     */
    private void initLogic(){
        switch (onDuty_statusName){
            case "normal":
                // A normal record is shown in green, rgb(103, 207, 169), with no status icon.
                beLate.setTextColor(Color.rgb(103, 207, 169));
                statusIcon.setVisibility(View.GONE);
                break;
            case "leave_early"://早退
                beLate.setTextColor(Color.RED);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.early);
                break;
            case "late_early"://迟到
                beLate.setTextColor(Color.RED);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.late);
                break;
            case "buban"://补班
                beLate.setTextColor(Color.RED);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.addclass);
                break;
        }

        switch (shiftType_Day){
            case "morning"://早班
                shiftType.setText("早班");
                break;
            case "afternoon"://中班
                shiftType.setText("中班");
                break;
            case "night"://晚班
                shiftType.setText("晚班");
                break;
            case "nightToMorning"://跨天
                shiftType.setText("晚班跨天");
                break;
        }

        // For the two handover kinds the successor row is hidden and images from getIllegalImgList
        // go to a second strip; other kinds show only the log images.
        if (shiftsType.equals("交班")||shiftsType.equals("补交班")){
            book.setText("值班日志台账");
            successorLy.setVisibility(View.GONE);
            List<UploadImage> logImgList = data.getLogImgList();
            if (logImgList != null && logImgList.size() > 0) {
                for (UploadImage ui : logImgList) {
                    ui.setColse(false);
                }
                cpv.addImg(logImgList);
            }
            List<UploadImage> illegalImgList = data.getIllegalImgList();
            if(illegalImgList != null && illegalImgList.size() > 0){
                photoTv2.setVisibility(View.VISIBLE);
                photoLlyt2.setVisibility(View.VISIBLE);
                for (UploadImage ui : illegalImgList) {
                    ui.setColse(false);
                }
                // A new photo view is built and appended to photoLlyt2 each time this branch runs.
                breakRuleCpv = new CstmPhotoView(this);
                breakRuleCpv.addImg(illegalImgList);
                photoLlyt2.addView(breakRuleCpv);

            }

        }else{
            book.setText("交接班日志台账");
            successorLy.setVisibility(View.VISIBLE);

            List<UploadImage> logImgList = data.getLogImgList();
            if (logImgList != null && logImgList.size() > 0) {
                for (UploadImage ui : logImgList) {
                    ui.setColse(false);
                }
                cpv.addImg(logImgList);
            }
        }
    }

    private void initView() {
        // Placeholders until handleSuccess parses the record's times.
        douty=new Date();
        late=new Date();
        // The title is the shift kind from the Intent followed by a fixed suffix.
        headerTitle.setText(shiftsType+"记录详情");
        cpv=new CstmPhotoView(this);
        photoLlyt.addView(cpv);
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    private void getRecords() {
        // The TypeReference makes the reply parse into RetData<RecordsDetailBean>, so
        // handleSuccess can cast its payload to RecordsDetailBean.
        HttpRequest http = new HttpRequest(this, Constant.RET_TYPE_DATA, new TypeReference<RetData<RecordsDetailBean>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);
        // "onDutyRecordDetail" is also the model key handleSuccess switches on; the reply arrives
        // later, not on return.
        http.postAsyn("onDutyRecordDetail", map);
    }

    @Override
    public void handleSuccess(String model, Object jsonStr) {
        // Replies for any other model name are ignored.
        switch (model){
            case "onDutyRecordDetail":
                data= (RecordsDetailBean) jsonStr;
                // A null payload leaves the views unfilled and initLogic unrun.
                if (data!=null){
                    shipName.setText(App.instance.getUser_2().getAgencyName());
                    shiftType_Day = data.getShiftType();//初始化班组类型
                    douty=DateTimeUtil.parseTime(data.getOnDuty_time());
                    late=DateTimeUtil.parseTime(data.getOpt_time());
                    // Dashes in the formatted date become dots, so a date written as
                    // year-month-day shows as year.month.day.
                    dateOfAttendance.setText(DateTimeUtil.formatString(douty).replace("-","."));
                    shiftsName.setText(data.getDescription());
                    // Start and end time are joined with a dash, e.g. "08:00" and "16:00" give
                    // "08:00-16:00".
                    shiftTime.setText(data.getStart_time() +"-"+data.getEnd_time());
                    beLate.setText("由我于"+ DateTimeUtil.formatStringymdhms(late)+"上传");
                    onDuty_statusName = data.getOnDuty_status();
                    // onDuty_type: jiaoban 接班
                    if (data.getOnDuty_type().equals("jiaoban")){
                        includingPeople.setText(App.instance.getUser_2().getName());
                    }else {
                        includingPeople.setText(data.getJiaoN());
                    }

                    // The successor field always shows the current user's name.
                    successor.setText(App.instance.getUser_2().getName());
                    // An empty address leaves the location text as the layout sets it.
                    if (!MyStringUtil.isEmpty(data.getAddress())){
                        location.setText(data.getAddress());
                    }
                    // Runs last because it reads data, shiftType_Day and onDuty_statusName
                    // assigned above.
                    initLogic();
                }
                break;
        }
    }
}
