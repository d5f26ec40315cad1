/*
 * Collects a safety-meeting form (address, attendance count, start and end time, topic, type,
 * host) plus five groups of photo attachments, and posts all of it as one multipart request.
 * onCreate registers the activity as the success handler and then binds views; initView must run
 * before initOnClick because the listeners attach to the fields it fills. Tapping a time field
 * opens a picker that writes a formatted string back into it. Camera results arrive in
 * onActivityResult and are routed by filename prefix to the matching photo view. commit validates
 * the fields, gathers every photo file and sends the request; handleSuccess then shows a toast and
 * closes the screen.
 */
package cn.alrarel.ondutylib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeMeetingActivity extends RequestActivity implements View.OnClickListener, HandleSuccess {

    /**
     * White background that initPop applies to each popup it creates.
     */
    ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));


    EditText addrEdt, numEdt, topicEdt, hostEdt;
    CstmPhotoView noticeCpv, peopleSignCpv, conferenceCpv, conferenceRecordCpv, conferenceMaterialCpv;

    LinearLayout addrLy, shiftLy, noticeLlyt, peopleSignLlyt, conferenceLlyt, conferenceRecordLlyt, conferenceMaterialLlyt;

    Spinner typeSp;


    /**
     * Set only by initPop; each call replaces these with a fresh popup and its inner views.
     */
    private View popupWindowView;
    private PopupWindow popupWindow;
    private TextView startTimeTv, endTimeTv;
    private RecyclerView recyclerView;

    private ImageView history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_meeting);
        // Registers this activity so request results reach handleSuccess; it has to be in place
        // before commit can send anything.
        setHandleSuccess(this);
        getData();
        initView();
        initOnClick();

    }


    /**
     * Inflates a list popup, makes its container at least as wide as the anchor, and shows it
     * directly below the anchor. The popup is focusable but ignores outside touches, so it closes
     * through dismiss() or the back key.
     */
    private void initPop(LinearLayout linearLayout) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupWindowView = inflater.inflate(R.layout.shifttype_pop1, null);
        popupWindow = new PopupWindow(popupWindowView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        shiftLy = (LinearLayout) popupWindowView.findViewById(R.id.shiftLy);
        recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.recyclerView);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);

        // getWidth is 0 until the anchor has been laid out, so calling this earlier gives the
        // popup no minimum width.
        shiftLy.setMinimumWidth(linearLayout.getWidth());
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(linearLayout);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });
    }

    private void initOnClick() {
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        findViewById(R.id.commitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The type is the spinner position plus one, so the first item sends "1". With no
                // selection the position is -1 and "0" is sent.
                commit(addrEdt.getText().toString(), numEdt.getText().toString(), startTimeTv.getText().toString(), endTimeTv.getText().toString(),
                        topicEdt.getText().toString(), String.valueOf(typeSp.getSelectedItemPosition()+1), hostEdt.getText().toString());
            }
        });



        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getData() {

        history = findViewById(R.id.history);
    }

    /**
     * Public hook that writes the given name into the address field.
     */
    public void setEdit(String name) {
        addrEdt.setText(name);
    }


    /**
     * popupWindow stays null until initPop has run at least once, and only the most recent popup
     * is closed.
     */
    public void dismiss() {
        popupWindow.dismiss();

    }

    private void initView() {

        addrLy = (LinearLayout) findViewById(R.id.addrLy);
        typeSp = (Spinner)findViewById(R.id.typeSp);
        startTimeTv = (TextView) findViewById(R.id.startTimeTv);
        endTimeTv = (TextView) findViewById(R.id.endTimeTv);
        addrEdt = (EditText) findViewById(R.id.addrEdt);
        topicEdt = (EditText)findViewById(R.id.topicEdt);
        hostEdt = (EditText)findViewById(R.id.hostEdt);
        numEdt = (EditText)findViewById(R.id.numEdt);
        noticeLlyt = (LinearLayout) findViewById(R.id.noticeLlyt);
        peopleSignLlyt = (LinearLayout) findViewById(R.id.peopleSignLlyt);
        conferenceLlyt = (LinearLayout) findViewById(R.id.conferenceLlyt);
        conferenceRecordLlyt = (LinearLayout) findViewById(R.id.conferenceRecordLlyt);
        conferenceMaterialLlyt = (LinearLayout) findViewById(R.id.conferenceMaterialLlyt);
        ((TextView) findViewById(R.id.headerTitle)).setText("新增安全会议");

        /**
         * 通知附件
         */
        noticeCpv = new CstmPhotoView(this, 1);
        // onActivityResult matches returned image URLs against these prefixes, so the five
        // prefixes must stay distinct and none may contain another.
        noticeCpv.setPicPrefix("noticeAttachments_");
        /**
         * 人员签到附件
         */
        peopleSignCpv = new CstmPhotoView(this, 1);
        peopleSignCpv.setPicPrefix("signAttachments_");
        /**
         *会议现场
         */
        conferenceCpv = new CstmPhotoView(this, 1);
        conferenceCpv.setPicPrefix("photosAttachments_");
        /**
         * 会议记录
         */
        conferenceRecordCpv = new CstmPhotoView(this, 1);
        conferenceRecordCpv.setPicPrefix("recordAttachments_");
        /**
         * 会议资料
         */
        conferenceMaterialCpv = new CstmPhotoView(this, 1);
        conferenceMaterialCpv.setPicPrefix("materialAttachments_");

        // Each photo view goes into its own container in the layout.
        noticeLlyt.addView(noticeCpv);
        peopleSignLlyt.addView(peopleSignCpv);
        conferenceLlyt.addView(conferenceCpv);
        conferenceRecordLlyt.addView(conferenceRecordCpv);
        conferenceMaterialLlyt.addView(conferenceMaterialCpv);
    }

    @Override
    public void onClick(View view) {
        // Only the two time fields use this listener; the commit and back buttons have their own.
        switch (view.getId()) {

            case R.id.startTimeTv:
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The type array hides the seconds column, but this pattern still prints
                        // the seconds carried in the chosen Date.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        startTimeTv.setText(formatter.format(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                // The picker opens on the current moment.
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            case R.id.endTimeTv:
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Seconds are literal text here, so every end time ends in ":00".
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
                        endTimeTv.setText(formatter.format(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                pvTime2.setDate(Calendar.getInstance());
                pvTime2.show();
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only camera results that come back under the base request code. Other results
        // are ignored.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            @SuppressWarnings("unchecked") List<UploadImage> imgList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
            if (imgList != null && imgList.size() > 0) {
                // The whole returned list goes to one photo view, chosen by the prefix in the
                // first image's URL.
                if (imgList.get(0).getImgUrl().contains("noticeAttachments_")) {
                    noticeCpv.addImg(imgList);
                } else if (imgList.get(0).getImgUrl().contains("signAttachments_")) {
                    peopleSignCpv.addImg(imgList);
                } else  if (imgList.get(0).getImgUrl().contains("photosAttachments_")) {
                    conferenceCpv.addImg(imgList);
                } else  if (imgList.get(0).getImgUrl().contains("recordAttachments_")) {
                    conferenceRecordCpv.addImg(imgList);
                } else  if (imgList.get(0).getImgUrl().contains("materialAttachments_")) {
                    conferenceMaterialCpv.addImg(imgList);
                }
            }
        }
    }

    /**
     * Each empty field stops the submission with its own toast, checked in parameter order, and no
     * request is sent.
     */
    private void commit(String address, String attendance, String dateStart, String dateEnd, String title,
                        String type, String host) {
        if (MyStringUtil.isEmpty(address)) {
            Toast.makeText(this, "请填写会议地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyStringUtil.isEmpty(attendance)) {
            Toast.makeText(this, "请填写与会人数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyStringUtil.isEmpty(dateStart)) {
            Toast.makeText(this, "请填写会议开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyStringUtil.isEmpty(dateEnd)) {
            Toast.makeText(this, "请填写会议结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyStringUtil.isEmpty(title)) {
            Toast.makeText(this, "请填写会议主题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyStringUtil.isEmpty(type)) {
            Toast.makeText(this, "请填写会议类别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyStringUtil.isEmpty(host)) {
            Toast.makeText(this, "请填写会议主持人", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both strings use the same fixed-width pattern, so comparing them as text follows time
        // order. For example, start "…10:15:12" and end "…10:15:00" in the same minute compares as
        // earlier and is rejected.
        if (dateEnd.compareTo(dateStart) <= 0) {
            Toast.makeText(this, "结束时间必须大于开始时间,请修改", Toast.LENGTH_SHORT).show();
            return;
        }

        // Files from all five views go into one list, with no marker showing which view each came
        // from.
        List<File> files = new ArrayList<>();
        files.addAll(noticeCpv.getFileList());
        files.addAll(peopleSignCpv.getFileList());
        files.addAll(conferenceCpv.getFileList());
        files.addAll(conferenceRecordCpv.getFileList());
        files.addAll(conferenceMaterialCpv.getFileList());
        files.remove(null);//去除空数据

        HttpRequest request = new HttpRequest(this);
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("attendance", attendance);
        map.put("dateStart", dateStart);
        map.put("dateEnd", dateEnd);
        map.put("title", title);
        map.put("type", type);
        map.put("host", host);
        // The request runs asynchronously. Its success comes back to handleSuccess under the key
        // "appSafeConferenceSave".
        request.postAsynFileList("appSafeConferenceSave", map, files);

    }

    @Override
    public void handleSuccess(String type, Object obj) {
        // Only the save key is handled. Any other type does nothing.
        switch (type) {

            case "appSafeConferenceSave":
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;

        }
    }
}
