/*
 * Shows one vehicle loan request and lets the approver reject or approve it. onCreate reads the
 * record id and operType from the intent and adds a photo view. When the id is non-empty, getData
 * posts debitAuditing, and handleSuccess fills in the loan fields, the attachments and the first
 * dispatch order's route, crew and status. The reject and approve buttons both go to submit, which
 * asks for confirmation in a dialog and then posts saveAuditing with the id, operType, chosen
 * status and typed opinion. A non-null reply closes the screen.
 */
package cn.alrarel.carrier.auditmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.DebitDetail;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 出车借款-审批详情页面
 */
public class OutVehicleLoanDetailActivity extends RequestActivity implements HandleSuccess {

    /**
     * Photo grid created in onCreate and placed inside photoLlyt. It receives the attachments from
     * the detail reply.
     */
    CstmPhotoView cpv;
    /**
     * Record id from the intent extra "id". It is sent both to debitAuditing and to saveAuditing.
     */
    String id;
	/**
	 * From the intent, -1 when the extra is missing. It is passed through unchanged as
	 * debitOperRecord.operType.
	 */
	int operType;
    @BindView(R.id.remark_tv)
    TextView remark_tv;;
    @BindView(R.id.remarks)
    ImageView remarks;
    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;//照片
    @BindView(R.id.creat_people_tv)
    PhoneHideTextView creat_people_tv;
    @BindView(R.id.jiekuan_people_tv)
    PhoneHideTextView jiekuan_people_tv;
    @BindView(R.id.create_time_tv)
    TextView create_time_tv;
    @BindView(R.id.jiekuan_value_tv)
    TextView jiekuan_value_tv;
    @BindView(R.id.yijian_et)
    TextView yijian_et;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.city_start)
    TextView cityStart;
    @BindView(R.id.city_end)
    TextView cityEnd;
    @BindView(R.id.icon_order)
    ImageView iconOrder;
    @BindView(R.id.icon_dis)
    ImageView iconDis;
    @BindView(R.id.icon_unloading)
    ImageView iconUnloading;
    @BindView(R.id.notes)
    TextView notes;
    @BindView(R.id.dis_start)
    ImageView disStart;
    @BindView(R.id.dis_end)
    ImageView disEnd;

    @BindView(R.id.unloading)
    TextView unloading;
    @BindView(R.id.status_order)
    ImageView statusOrder;

    //0 表示待调度接单，1 表示待装车，2 表示待卸车，3 表示已完成，4表示已完成

    @BindView(R.id.dis_data)
    TextView disData;

    @BindView(R.id.notesLy)
    LinearLayout notesLy;
    @BindView(R.id.dispatchOrder)
    TextView dispatchOrder;

   @BindView(R.id.diver_name)
   TextView diverName;

   @BindView(R.id.tel_diver)
   PhoneHideTextView telDiver;

   @BindView(R.id.deputy_driver)
   TextView deputyDriver;

   @BindView(R.id.tel_diver2)
   PhoneHideTextView telDiver2;
   @BindView(R.id.escort)
   TextView escort;
   @BindView(R.id.tel_guard)
   PhoneHideTextView telGuard;

   @BindView(R.id.unloading_time)
   TextView unloadingTime;


    @BindView(R.id.dispatchId)
    TextView dispatchId;

   @BindView(R.id.guardLlyt)
   LinearLayout guardLlyt;

   @BindView(R.id.driver2Llyt)
   LinearLayout driver2Llyt;


    @BindView(R.id.trailer_number)
    TextView trailerNumber;

    @BindView(R.id.task_demand)
    TextView taskDemand;
    @BindView(R.id.car_number)
    TextView carNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_loan_detail);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        TextView tv = findViewById(R.id.headerTitle);
        tv.setText("审批-出车借支");
        cpv = new CstmPhotoView(this, 0);
        photoLlyt.addView(cpv);
        operType = getIntent().getIntExtra("operType",-1);
        id = getIntent().getStringExtra("id");
        // With no id, nothing is requested and the fields keep the text from the layout.
        if (MyStringUtil.isNotEmpty(id)) {
            getData();
        }
    }

    @Override
    public void handleSuccess(String api, Object content) {
        switch (api) {
            case "debitAuditing":
                DebitDetail detail = (DebitDetail) content;
                if (detail != null) {
                    jiekuan_people_tv.setText(MyStringUtil.isEmptyToStr(detail.getLoanPeopleName()));
                    jiekuan_people_tv.setPhone(MyStringUtil.isEmptyToStr(detail.getLoanPeoplePhone()));
                    jiekuan_value_tv.setText(MyStringUtil.isEmptyToStr(detail.getLoanMoney()));
                    creat_people_tv.setText(MyStringUtil.isEmptyToStr(detail.getCreatePersonName()));
                    creat_people_tv.setPhone(MyStringUtil.isEmptyToStr(detail.getCreatePersonPhone()));
                    create_time_tv.setText(MyStringUtil.isEmptyToStr(detail.getCreateDate()));
                    // When the remark is empty, the whole remark row is hidden rather than showing
                    // a blank value.
                    if (MyStringUtil.isNotEmpty(detail.getRemark())) {
                        remark_tv.setText(MyStringUtil.isEmptyToStr(detail.getRemark()));
                    } else {
                        UIHelper.hideViews(findViewById(R.id.remark_ll));
                    }
                    if (detail.getAttachmentsList() != null && detail.getAttachmentsList().size() > 0) {
                        for (int f = 0; f < detail.getAttachmentsList().size(); f++) {
                            UploadImage image = detail.getAttachmentsList().get(f);
                            image.setColse(false);
                        }
                        cpv.addImg(detail.getAttachmentsList());
                    }
                    // Only the first dispatch order is shown. A missing or empty list leaves every
                    // route, crew and status view as the layout set it.
                    if (detail.getDispatchOrder() != null && detail.getDispatchOrder().size() > 0) {
                        WorkItem data = detail.getDispatchOrder().get(0);
                        cityStart.setText(data.getStartPlace());
                        cityEnd.setText(data.getEndPlace());
                        notes.setText(data.getRemark());
                        // URLEncoder.encode declares UnsupportedEncodingException, so both image
                        // lookups share one try. The catch only prints the trace.
                        try {
                            // A blank place, or the literal text "null", shows the bundled start
                            // picture. Otherwise the image URL is the configured city base plus
                            // the URL-encoded place name with .jpg added, for example a place
                            // Shanghai gives the base followed by Shanghai.jpg, and the same
                            // picture is the fallback.
                            if (TextUtils.isEmpty(data.getStartPlace())
                                    || "null".equals(data.getStartPlace())) {
                                disStart.setImageResource(R.mipmap.esdriver_listpic_1);
                            } else {
                                String fileName = ServerSetting.newInstance().getUrls().get("city") + URLEncoder.encode(data.getStartPlace() + ".jpg", "utf-8");
                                ImageLoadUtil.intoImageView(fileName, disStart,R.mipmap.esdriver_listpic_1);
                            }
                            // The end place follows the same rule, with the second bundled
                            // picture.
                            if (TextUtils.isEmpty(data.getEndPlace()) || "null".equals(data.getEndPlace())) {
                                disEnd.setImageResource(R.mipmap.esdriver_listpic_2);
                            } else {
                                String fileName = ServerSetting.newInstance().getUrls().get("city") + URLEncoder.encode(data.getEndPlace() + ".jpg", "utf-8");
                                ImageLoadUtil.intoImageView(fileName, disEnd,R.mipmap.esdriver_listpic_2);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The notes text was already set above. This only decides visibility,
                        // hiding the row for null, empty or the text "null".
                        if (data.getRemark() == null || data.getRemark().equals("") ||
                                data.getRemark().equals("null")) {
                            notesLy.setVisibility(View.GONE);
                        }else {
                            notesLy.setVisibility(View.VISIBLE);
                        }
                        dispatchId.setText(MyStringUtil.isEmptyToStr(data.getWaybillCode()));
                        disData.setText(MyStringUtil.isEmptyToStr(data.getCreateDate()));
                        unloadingTime.setText(MyStringUtil.isEmptyToStr(data.getLastDate()));
                        diverName.setText(MyStringUtil.isEmptyToStr(data.getDriver()));
                        deputyDriver.setText(MyStringUtil.isEmptyToStr(data.getDriver2()));
                        escort.setText(MyStringUtil.isEmptyToStr(data.getGuard()));
                        telDiver.setPhone(MyStringUtil.isEmptyToStr(data.getDriverPhone()));
                        telDiver2.setPhone(MyStringUtil.isEmptyToStr(data.getDriver2Phone()));
                        telGuard.setPhone(MyStringUtil.isEmptyToStr(data.getGuardPhone()));
                        taskDemand.setText(MyStringUtil.isEmptyToStr(data.getDemand()));
                        carNumber.setText(MyStringUtil.isEmptyToStr(data.getVehHeader()));
                        trailerNumber.setText(MyStringUtil.isEmptyToStr(data.getVehBack()));
                        // Any value other than 0 to 4 leaves the status image unchanged. 3 and 4
                        // both show the completed picture.
                        switch (String.valueOf(data.getOrderStatus())) {
                            case "0":
                                statusOrder.setImageResource(R.mipmap.esdriver_waiting_list);
                                break;
                            case "1":
                                statusOrder.setImageResource(R.mipmap.esdriver_to_be_loaded);
                                break;
                            case "2":
                                statusOrder.setImageResource(R.mipmap.esdriver_to_unload);
                                break;
                            case "3":
                                statusOrder.setImageResource(R.mipmap.esdriver_completed);
                                break;
                            case "4":
                                statusOrder.setImageResource(R.mipmap.esdriver_completed);
                                break;
                        }

                        // Compares the logged-in user's name, with spaces removed, against the
                        // driver, co-driver and escort names in that order, and hides only the
                        // first match's phone. It reads the names back from the views, so it must
                        // stay after the setText calls above.
                        if (App.instance.getUser_2().getName().replaceAll(" ", "").
                                equals(diverName.getText().toString().replaceAll(" ", ""))) {
                            telDiver.setVisibility(View.INVISIBLE);
                        } else if (App.instance.getUser_2().getName().replaceAll(" ", "").
                                equals(deputyDriver.getText().toString().replaceAll(" ", ""))) {
                            telDiver2.setVisibility(View.INVISIBLE);
                        } else if (App.instance.getUser_2().getName().replaceAll(" ", "").
                                equals(escort.getText().toString().replaceAll(" ", ""))) {
                            telGuard.setVisibility(View.INVISIBLE);
                        }


                        // The co-driver and escort rows collapse with GONE when those names are
                        // empty. The trailer number below only becomes INVISIBLE, so it keeps its
                        // space.
                        if (MyStringUtil.isEmpty(data.getDriver2())) {
                            driver2Llyt.setVisibility(View.GONE);
                        } else {
                            driver2Llyt.setVisibility(View.VISIBLE);
                        }
                        if (MyStringUtil.isEmpty(data.getGuard())) {
                            guardLlyt.setVisibility(View.GONE);
                        } else {
                            guardLlyt.setVisibility(View.VISIBLE);
                        }

                        if (MyStringUtil.isEmpty(data.getVehBack())) {
                            trailerNumber.setVisibility(View.INVISIBLE);
                        } else {
                            trailerNumber.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case "saveAuditing":
                String str = (String) content;
                // A null reply leaves the screen open with no message. Any non-null string toasts
                // and closes it.
                if (str!=null) {
                    UIHelper.toastMessage( this, "操作成功");
                    finish();
                }
                break;
        }
    }


    @OnClick({R.id.back, R.id.tongguo_tv, R.id.dahui_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.dahui_tv) {
            submit(0);
        } else if (id == R.id.tongguo_tv) {
			submit(1);
        }
    }
    /**
     * Fetches the detail for id with a progress dialog. The reply arrives in the debitAuditing
     * branch of handleSuccess.
     */
    private void getData() {
        Map<String,String> params = new HashMap<String,String>();
        params.put("id",id);
        TypeReference<RetData<DebitDetail>> typeReference = new TypeReference<RetData<DebitDetail>>() {
        };
        HttpRequest request = new HttpRequest(this, typeReference, true);
        request.postAsyn("debitAuditing", params);
    }

    /**
     * The request is built only when 确认 is pressed, and 取消 just closes the dialog. A status of 0
     * reads as 驳回 in the prompt, and any other value reads as 审核通过.
     */
    public void submit(int status){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认"+(status==0?"驳回":"审核通过")+"?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Map<String,String> params = new HashMap<String,String>();
                params.put("debitOperRecord.dId",id);
                params.put("debitOperRecord.operType",""+operType);
                params.put("debitOperRecord.auditingStatus",""+status);
                // The opinion is read at the moment the user confirms and may be an empty string.
                params.put("debitOperRecord.operRemark",yijian_et.getText().toString());
                TypeReference<RetData<String>> typeReference = new TypeReference<RetData<String>>() {
                };
                // The activity is named explicitly because this code runs inside the dialog
                // listener, where plain this refers to the listener.
                HttpRequest request = new HttpRequest(OutVehicleLoanDetailActivity.this, typeReference, true);
                request.postAsyn("saveAuditing", params);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
