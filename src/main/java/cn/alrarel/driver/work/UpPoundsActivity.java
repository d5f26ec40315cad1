/*
 * Lets the driver enter loaded quantities, attach pound-ticket and vehicle photos, submit them for
 * a job order, and then optionally confirm shipment. onCreate takes a WorkDetailBookNote from the
 * intent and requests the order's detail lines. handleSuccess copies those lines into
 * dispatchDetailList with shippingNum preset from checkNum. The upload button validates quantities
 * and pound images, asks for confirmation, then posts all photos and per-line quantities; on
 * success the in-memory dispatch is updated and returned as the activity result. Unless the order
 * is already confirmed for shipping, a dialog can post a status-9 request before the screen
 * closes.
 */
package cn.alrarel.driver.work;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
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
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.AntiShakeUtils;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.baselib.view.SinglePhotoView;
import cn.alrarel.carrier.bean.JobOrder;
import cn.alrarel.carrier.bean.JobOrderDetail;
import cn.alrarel.carrier.bean.WorkDetailBookNote;
import cn.alrarel.driver.adapter.UpDispatchDetailAdapter;
import cn.alrarel.driver.bean.DispatchDetail;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpPoundsActivity extends RequestActivity implements HandleSuccess {

    private ListView productListView;
    private TextView blsTv;
    @BindView(R.id.cheLlyt)
    LinearLayout cheLlyt;
    @BindView(R.id.guaLlyt)
    LinearLayout guaLlyt;
    @BindView(R.id.xianchangLlyt)
    LinearLayout xianchangLlyt;
    @BindView(R.id.poundLlyt)
    LinearLayout poundLlyt;
    SinglePhotoView cheSpv;
    SinglePhotoView guaSpv;
    SinglePhotoView xianchangSpv;
    /**
     * cpv collects the pound-ticket images that must exist before submitting; the three single
     * photo views are optional extras in the upload.
     */
    CstmPhotoView cpv;
    private UpDispatchDetailAdapter dispatchProductAdapter;

    /**
     * Order passed in by the caller; it supplies jobOrderId, is updated after a successful upload
     * and is sent back through setResult.
     */
    WorkDetailBookNote dispatch;
    boolean hasVehBack;
    List<DispatchDetail> dispatchDetailList = new ArrayList<>();
    /**
     * Snapshot of the adapter's rows taken at submit time; the upload success handler walks it to
     * copy quantities into dispatch.
     */
    List<DispatchDetail> lists;
    String jobOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_ship);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("上传装货磅单");
        dispatch = (WorkDetailBookNote) getIntent().getSerializableExtra("dispatch");
        hasVehBack = getIntent().getBooleanExtra("hasVehBack", false);
        // dispatch must be present in the intent, since jobOrderId is taken from it before the
        // detail request below is sent.
        jobOrderId = dispatch.getJobOrderIds();
        productListView = (ListView) findViewById(R.id.productListView);
        blsTv = (TextView) findViewById(R.id.blsTv);
        dispatchProductAdapter = new UpDispatchDetailAdapter(this, dispatchDetailList);
        productListView.setAdapter(dispatchProductAdapter);
        getDispatchProductByDispId();

        cheSpv = new SinglePhotoView(this, 1);
        cheSpv.setPicPrefix("chetou");
        cheLlyt.addView(cheSpv);

        if (hasVehBack) {
            guaSpv = new SinglePhotoView(this, 1);
            guaSpv.setPicPrefix("chegua");
            guaLlyt.addView(guaSpv);
            guaLlyt.setVisibility(View.VISIBLE);
        } else {
            guaLlyt.setVisibility(View.GONE);
        }

        xianchangSpv = new SinglePhotoView(this, 1);
        xianchangSpv.setPicPrefix("xianchang");
        xianchangLlyt.addView(xianchangSpv);

        cpv = new CstmPhotoView(this,1);
        poundLlyt.addView(cpv);

        findViewById(R.id.uploadShipLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                uploadShipLytClick();
            }
        });
    }

    private void getDispatchProductByDispId() {
        Map<String, String> params = new HashMap<>();
        params.put("jobOrderId", jobOrderId);
        // Built with Constant.RET_TYPE_RETDATA, so handleSuccess receives the whole RetData
        // wrapper rather than just its data.
        HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<List<DispatchDetail>>>() {
        });
        request.setFailToast(false);
        request.postAsyn("getJobOrderDetailByJobOrderId", params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.BASE_ACTIVITY_REQUEST:
                if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
                    // Images from the custom camera screen are added to cpv only; no other field
                    // tracks them.
                    List<UploadImage> rpaths = (List<UploadImage>) data
                            .getSerializableExtra("uploadImageList");
                    cpv.addImg(rpaths);

                }
                break;
            // Each system-camera request code belongs to one single photo view, which shows its
            // image only when the capture returned RESULT_OK.
            case Constant.BASE_ACTIVITY_SYS_CAMERA_CHETOU_REQUEST:
                if (resultCode == RESULT_OK) {
                    cheSpv.showImage();
                }
                break;
            case Constant.BASE_ACTIVITY_SYS_CAMERA_CHEGUA_REQUEST:
                if (resultCode == RESULT_OK) {
                    guaSpv.showImage();
                }
                break;
            case Constant.BASE_ACTIVITY_SYS_CAMERA_XIANCHANG_REQUEST:
                if (resultCode == RESULT_OK) {
                    xianchangSpv.showImage();
                }
                break;
        }
    }

    public void uploadShipLytClick() {
        List<DispatchDetail> lists = dispatchProductAdapter.getLists();
        // Rejects the submit if any line has a shippingNum of zero or less; for example, lines
        // with 5 and 0 fail on the second.
        List<DispatchDetail> numlist = new ArrayList<>();
        for (DispatchDetail k : lists) {
            if (k.getShippingNum() <= 0) {
                numlist.add(k);
            }
        }
        if (numlist.size() > 0) {
            Toast.makeText(this, "装货数量需大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        // At least one pound image in cpv is required; the vehicle and scene photos are not
        // checked.
        if (cpv.getImageList().size() == 0) {
            Toast.makeText(this, "您还没有上传磅单", Toast.LENGTH_SHORT).show();
            return;
        }
        showConfirm();
    }

    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Nothing is sent unless the driver confirms; the cancel button only closes the dialog.
     */
    private void showConfirm() {// 数量是否正确？
        new AlertDialog
                .Builder(this)
                .setTitle("产品数量确认")
                .setIcon(R.drawable.circle_greed)
                .setMessage("产品数量正确吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        uploadPoundList();
                        // 请求磅单

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
    }

    private void uploadPoundList() {
        // Kept in the field so the success handler updates dispatch from the same rows that were
        // sent.
        lists = dispatchProductAdapter.getLists();
        // Files go in this order: all pound images, then the truck head, trailer and scene photos,
        // each only if one was taken; the trailer view exists only when hasVehBack is true.
        List<File> files = new ArrayList<>();
        files.addAll(cpv.getFileList());
        if (cheSpv.getImage() != null) {
            files.add(cheSpv.getImageFile());
        }
        if (guaSpv != null && guaSpv.getImage() != null) {
            files.add(guaSpv.getImageFile());
        }

        if (xianchangSpv.getImage() != null) {
            files.add(xianchangSpv.getImageFile());
        }

        Map<String, String> params = new HashMap();
        params.put("jobOrderId", jobOrderId);
        // Quantities are flattened into indexed form keys; for example, two lines give
        // jobOrderDetail[0].id, jobOrderDetail[0].shippingNum, jobOrderDetail[1].id and
        // jobOrderDetail[1].shippingNum.
        for (int i = 0; i < dispatchProductAdapter.getLists().size(); i++) {
            DispatchDetail detail = dispatchProductAdapter.getLists().get(i);
            params.put("jobOrderDetail[" + i + "].id", "" + detail.getId());
            params.put("jobOrderDetail[" + i + "].shippingNum", "" + detail.getShippingNum());
        }

        HttpRequest request = new HttpRequest(this);
        request.setLeaveArr(true);
        request.postAsynFileList("uploadPoundSave", params, files);
    }


    @Override
    public void handleSuccess(String url, Object entity) {
        switch (url) {
            case "getJobOrderDetailByJobOrderId": {
                RetData retData = (RetData) entity;
                Object obj = retData.getData();
                // Null data shows the server's message and closes the screen, because there are no
                // lines to edit.
                if (obj == null) {
                    UIHelper.toastMessage(this, retData.getMessage());
                    finish();
                    break;
                }
                List<DispatchDetail> dispatchDetails = (List<DispatchDetail>) obj;
                dispatchDetailList.addAll(dispatchDetails);
                // Each line starts with its shipping quantity equal to its check quantity, so the
                // list opens with checkNum as the default loaded amount.
                for (DispatchDetail k : dispatchDetailList) {
                    k.setShippingNum(k.getCheckNum());
                }
                dispatchProductAdapter.notifyDataSetChanged();
                break;
            }
            case "uploadPoundSave": {

                // Matches each sent line to the order's detail lines by product id compared as
                // text, and copies the check, shipping and discharge quantities onto every match;
                // every job order is marked status "2" whether or not anything matched.
                for (DispatchDetail k : lists) {
                    for (JobOrder o : dispatch.getJobOrderList()) {
                        for (JobOrderDetail j : o.getJobOrderDetailList()) {
                            if (String.valueOf(k.getProductId()).equals(j.getProductId())) {
                                j.setCheckNum(String.valueOf(k.getCheckNum()));
                                j.setShippingNum(String.valueOf(k.getShippingNum()));
                                j.setSignNum(String.valueOf(k.getDischargeNum()));
                            }
                        }
                        o.setOrderStatus("2");
                    }
                }
                // The updated dispatch goes back to the caller inside the original intent, with
                // result code UP_SHIP_INFO_ACTIVITY_RESULT.
                setResult(Constant.UP_SHIP_INFO_ACTIVITY_RESULT, getIntent().putExtra("dispatch", dispatch));

                Toast.makeText(this, "上传装货磅单成功", Toast.LENGTH_SHORT).show();

                // An order whose isConfirmShipping is "1" closes right away; otherwise the driver
                // chooses between closing and shipping at once.
                if ("1".equals(dispatch.getIsConfirmShipping())) {
                    finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("是否立即发运");
                    builder.setMessage("如果现在就发运请点击确认按钮");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // workId comes from the dispatch id, not jobOrderId; the reply is
                            // handled under "confirmDispatchOrderStatus9".
                            Map params = new HashMap();
                            params.put("workId", dispatch.getDispatchId());
                            params.put("orderStatus", "9");
                            HttpRequest request = new HttpRequest(UpPoundsActivity.this);
                            request.setLeaveArr(true);
                            request.postAsyn("confirmDispatchOrderStatus9", params);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
            break;
            case "confirmDispatchOrderStatus9": {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("发运成功，运输过程请注意行车安全。");
                builder.setPositiveButton("我已知悉", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                AlertDialog a1 = builder.create();
                a1.show();
                // The dismiss listener also closes the screen when the dialog goes away without
                // its button being pressed, for example through the back key.
                a1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }
            break;

        }
    }
}
