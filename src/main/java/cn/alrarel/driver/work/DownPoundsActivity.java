/*
 * Lets a driver record how much of each product was unloaded for a job order, then upload those
 * quantities with weighing-slip photos and optional tractor, trailer and site photos. onCreate
 * reads the "dispatch" bean and asks the server for the order's product details. handleSuccess
 * fills the adapter's list and presets each unload quantity to the shipped quantity. The upload
 * button checks the inputs, asks for confirmation and posts the quantities and files. When the
 * save succeeds, downResult writes the quantities back into the dispatch bean, returns it to the
 * caller and closes the screen.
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
import cn.alrarel.driver.adapter.DownDispatchDetailAdapter;
import cn.alrarel.driver.bean.DispatchDetail;
import cn.alrarel.driver.bean.DispatchProduct;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 上传卸货磅单
 * 填写卸货数量，上传磅单及车头、车挂、现场照片
 * */
public class DownPoundsActivity extends RequestActivity implements HandleSuccess {

    private ListView productListView;

    private TextView blsTv;

    /**
     * When true, a trailer photo slot is created and shown; otherwise guaSpv stays null and the
     * trailer layout is hidden.
     */
    boolean hasVehBack;

    /**
     * Taken from dispatch.getJobOrderIds() and sent as "jobOrderId" with both the detail request
     * and the save request.
     */
    String jobOrderId;

    private DownDispatchDetailAdapter dispatchProductAdapter;

    /**
     * Set by uploadPoundList and read later by downResult, so it is null until an upload has been
     * sent.
     */
    List<DispatchDetail> lists;

    @BindView(R.id.cheLlyt)
    LinearLayout cheLlyt;
    SinglePhotoView cheSpv;
    @BindView(R.id.guaLlyt)
    LinearLayout guaLlyt;
    SinglePhotoView guaSpv;
    @BindView(R.id.xianchangLlyt)
    LinearLayout xianchangLlyt;
    SinglePhotoView xianchangSpv;
    @BindView(R.id.poundLlyt)
    LinearLayout poundLlyt;
    CstmPhotoView cpv;
    /**
     * Bean from the launching screen; downResult changes it in place and hands it back as the
     * result extra.
     */
    WorkDetailBookNote dispatch;
    List<DispatchProduct> productList;
    /**
     * Passed to the adapter at creation and later filled in place by handleSuccess, so it must not
     * be replaced with a new list.
     */
    List<DispatchDetail> dispatchDetailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_ship);
        // Binding must follow setContentView so the four layouts exist before photo views are
        // added to them below.
        ButterKnife.bind(this);
        setHandleSuccess(this);

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("上传卸货磅单");
        // A missing "dispatch" extra makes the next use of dispatch throw a NullPointerException.
        dispatch = (WorkDetailBookNote) getIntent().getSerializableExtra("dispatch");
        hasVehBack = getIntent().getBooleanExtra("hasVehBack", false);

        jobOrderId = dispatch.getJobOrderIds();

        productListView = (ListView) findViewById(R.id.productListView);

        dispatchProductAdapter = new DownDispatchDetailAdapter(this, dispatchDetailList);

        productListView.setAdapter(dispatchProductAdapter);

        blsTv = (TextView) findViewById(R.id.blsTv);

        // The product list stays empty until handleSuccess receives
        // "getJobOrderDetailByJobOrderId".
        getDispatchProductByDispId();

        // Each single-photo view gets its own prefix; onActivityResult then matches each camera
        // request code to the view it refreshes.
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

        cpv = new CstmPhotoView(this, 1);
        poundLlyt.addView(cpv);

        findViewById(R.id.uploadShipLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that AntiShakeUtils reports as invalid are ignored before any checks run.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                uploadShipLytClick();
            }
        });
    }


    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    private void getDispatchProductByDispId() {
        Map<String, String> params = new HashMap<>();
        params.put("jobOrderId", jobOrderId);

        HttpRequest httpRequest = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<List<DispatchDetail>>>() {
        });
        // Failure toasts are off for this request, and a success with null data is handled in
        // handleSuccess.
        httpRequest.setFailToast(false);
        httpRequest.postAsyn("getJobOrderDetailByJobOrderId", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 磅单图片选择
            case Constant.BASE_ACTIVITY_REQUEST:
                // Only the custom camera's result code carries the "uploadImageList" extra that is
                // added to the weighing-slip view.
                if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
                    List<UploadImage> selectList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
                    cpv.addImg(selectList);
                }
                break;


            case Constant.BASE_ACTIVITY_SYS_CAMERA_CHETOU_REQUEST:
                // On any result other than RESULT_OK, nothing is refreshed.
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


    /**
     * Runs the checks in order and stops at the first failure: every product needs an unload
     * quantity, and at least one weighing-slip image is required. Vehicle and site photos are
     * optional.
     */
    public void uploadShipLytClick() {

        List<DispatchDetail> lists = dispatchProductAdapter.getLists();
        List<DispatchDetail> errList = new ArrayList<>();
        for (DispatchDetail product : lists) {
            // The cast truncates, so 12.7 gives 12 and -1.5 gives -1; only values that truncate to
            // -1 count as unfilled.
            int temCheckNum = (int) product.getDischargeNum();
            if (temCheckNum == -1) {
                errList.add(product);
            }
        }
        if (errList.size() > 0) {

            Toast.makeText(this, "还有产品未填写装货数量", Toast.LENGTH_SHORT).show();
            return;
        }

        if (cpv.getImageList().size() == 0) {
            Toast.makeText(this, "您还没有上传磅单", Toast.LENGTH_SHORT).show();
            return;
        }
        showConfirm();
    }

    /**
     * Nothing is sent unless the user presses the positive button. Cancel just closes the dialog.
     */
    private void showConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("产品数量确认").setIcon(R.drawable.circle_greed)
                .setMessage("产品数量正确吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadPoundList();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    private void uploadPoundList() {

        lists = dispatchProductAdapter.getLists();

        // Files are sent in a fixed order: weighing-slip images first, then the tractor, trailer
        // and site photos, each added only if an image was taken.
        List<File> files = new ArrayList<>();
        files.addAll(cpv.getFileList());
        if (cheSpv.getImage() != null)
            files.add(cheSpv.getImageFile());
        // guaSpv exists only when hasVehBack was true.
        if (guaSpv != null && guaSpv.getImage() != null)
            files.add(guaSpv.getImageFile());
        if (xianchangSpv.getImage() != null)
            files.add(xianchangSpv.getImageFile());

        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("jobOrderId", jobOrderId);
        String value = "";
        // Flattens the list into indexed form fields. For two products the map gets
        // jobOrderDetail[0].id, jobOrderDetail[0].dischargeNum, jobOrderDetail[1].id and
        // jobOrderDetail[1].dischargeNum. String concatenation turns a quantity of 12 into "12.0".
        for (int i = 0; i < dispatchProductAdapter.getLists().size(); i++) {
            DispatchDetail dispatchProduct = dispatchProductAdapter.getLists().get(i);

            value = "" + dispatchProduct.getId();
            map.put("jobOrderDetail[" + i + "].id", value);
            value = "" + dispatchProduct.getDischargeNum();
            map.put("jobOrderDetail[" + i + "].dischargeNum", value);
        }

        // 使用leaveArr上传数组

        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.setLeaveArr(true);
        httpRequest.postAsynFileList("uploadPoundSave", map, files);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The method strings must match the names given to postAsyn and postAsynFileList, because that
     * name is how each response is routed.
     */
    @Override
    public void handleSuccess(String method, Object obj) {
        switch (method) {
            case "uploadPoundSave":
                downResult();
                break;

            case "getJobOrderDetailByJobOrderId":
                RetData<List<DispatchDetail>> listRetData = (RetData<List<DispatchDetail>>) obj;
                List<DispatchDetail> dispatchesMie = listRetData.getData();
                // When the server sends no data, its message is shown and the screen closes, since
                // there is nothing to edit.
                if (dispatchesMie == null) {
                    UIHelper.toastMessage(this, listRetData.getMessage());
                    finish();
                    return;
                }
                dispatchDetailList.addAll(dispatchesMie);
                // Sets each unload quantity to the shipped quantity so the driver only changes the
                // lines that differ.
                for (DispatchDetail d : dispatchDetailList) {
                    d.setDischargeNum(Double.valueOf(d.getShippingNum()));
                }
                dispatchProductAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * For every uploaded line, searches all job orders and their details and matches on the
     * product id as a string, so product id 7 matches detail id "7". A matched detail receives the
     * check, shipped and discharge numbers, and the discharge number becomes its sign number. Each
     * visited job order gets status "3", but only if lists is non-empty.
     */
    private void downResult() {

        for (DispatchDetail dispd : lists) {

            for (JobOrder jobOrder : dispatch.getJobOrderList()) {

                for (JobOrderDetail jobOrderDetail : jobOrder.getJobOrderDetailList()) {
                    if (String.valueOf(dispd.getProductId()).equals(jobOrderDetail.getProductId())) {

                        jobOrderDetail.setCheckNum(String.valueOf(dispd.getCheckNum()));
                        jobOrderDetail.setShippingNum(String.valueOf(dispd.getShippingNum()));
                        jobOrderDetail.setSignNum(String.valueOf(dispd.getDischargeNum()));

                    }

                }
                jobOrder.setOrderStatus("3");
            }
        }

        // Sends back the changed dispatch bean on the launching intent, using the result code
        // DOWN_SHIP_INFO_ACTIVITY_RESULT.
        setResult(Constant.DOWN_SHIP_INFO_ACTIVITY_RESULT, getIntent().putExtra("dispatch", dispatch));
        Toast.makeText(this, "上传卸货磅单成功", Toast.LENGTH_SHORT).show();
        finish();
    }

}
