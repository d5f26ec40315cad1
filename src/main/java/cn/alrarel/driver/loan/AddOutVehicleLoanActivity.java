/*
 * Screen for filing an out-vehicle loan request: the user enters an amount and a remark and
 * attaches photos. When an id is passed in, the existing record is loaded first so it can be
 * edited. Confirm runs uploadFile, which either saves at once or uploads the new photo files
 * first. The upload reply arrives in handleSuccess, which appends the returned id to
 * attachmentsIds and then calls submit. A successful save closes the screen.
 */
package cn.alrarel.driver.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.driver.bean.DebitDetail;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出车借支申请
 */
public class AddOutVehicleLoanActivity extends RequestActivity implements HandleSuccess {

	@BindView(R.id.money_et)
	EditText money_et;
	@BindView(R.id.remark_et)
	EditText remark_et;
	@BindView(R.id.photoLlyt)
	LinearLayout photoLlyt;

	/**
	 * Photo picker added into photoLlyt at runtime. It holds both images that already have ids and
	 * new local files.
	 */
	CstmPhotoView cpv;

	String dispatchId;
	String id;
	String loanPeopleId;
	/**
	 * Time of the last accepted confirm tap. It starts at zero, so the first tap always passes the
	 * 500 ms check.
	 */
	long time;
	/**
	 * Comma-separated attachment ids. uploadFile builds it from existing images, and handleSuccess
	 * extends it with the id the upload returns.
	 */
	String attachmentsIds;
	boolean info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_car_loan);
		ButterKnife.bind(this);
		setHandleSuccess(this);
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("申请出车借支");
		cpv = new CstmPhotoView(this, 1);
		photoLlyt.addView(cpv);
		dispatchId = getIntent().getStringExtra("dispatchId");
		id = getIntent().getStringExtra("id");

		// The logged-in user's people id is preferred; the intent's loanPeopleId is used only when
		// that is empty.
		loanPeopleId = App.instance.getUser_2().getPeopleId();

		if (MyStringUtil.isEmpty(loanPeopleId)) {
			loanPeopleId = getIntent().getStringExtra("loanPeopleId");
		}
		// An id means an existing record is being edited, so its amount, remark and photos are
		// fetched.
		if (MyStringUtil.isNotEmpty(id)) {
			getData();
		}

	}

	@Override
	public void handleSuccess(final String action, final Object data) {
		switch (action) {
			case "uploadFile":
				String uploadFilesId = (String) data;
				// A null id means the upload failed, so the save is skipped rather than storing
				// the request without its photos.
				if (uploadFilesId == null) {
					UIHelper.toastMessage(this, "图片上传失败.请重试");
					break;
				}
				if (MyStringUtil.isEmpty(attachmentsIds)) {
					attachmentsIds = uploadFilesId;
				} else {
					attachmentsIds += "," + uploadFilesId;
				}
				// Passing true makes submit send attachmentsIds, which now holds the old ids plus
				// the new one; for example "a,b" plus "c" gives "a,b,c".
				submit(true);
				break;
			case "debitSave":
				String debitSave = (String) data;
				if (debitSave != null) {
					UIHelper.toastMessage(this, "操作成功");
					finish();
				}
				break;
			case "debitAuditing":
				DebitDetail debitDetail = (DebitDetail) data;
				if (debitDetail != null) {
					info = true;
					money_et.setText(MyStringUtil.isEmptyToStr(debitDetail.getLoanMoney()));
					remark_et.setText(MyStringUtil.isEmptyToStr(debitDetail.getRemark()));

					cpv.addImg(debitDetail.getAttachmentsList());
				}
				break;
		}
	}

	@OnClick({R.id.back, R.id.confirm})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.confirm:
				uploadFile();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case Constant.BASE_ACTIVITY_REQUEST:
				if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
					List<UploadImage> dateList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
					cpv.addImg(dateList);
				}
		}
	}

	private void getData() {
		info = false;
		Map<String, String> params = new HashMap<>();
		params.put("id", id);
		new HttpRequest(AddOutVehicleLoanActivity.this, new TypeReference<RetData<DebitDetail>>() {
		}, true).postAsyn("debitAuditing", params);
	}

	private void uploadFile() {

		// A second tap within 500 ms of the last accepted one is ignored.
		if (System.currentTimeMillis() - time < 500)
			return;
		time = System.currentTimeMillis();
		if (MyStringUtil.isEmpty(money_et.getText().toString())) {
			UIHelper.toastMessage(this, "请输入借款金额");
			return;
		} else {
			// Only a value that parses as a number and is zero or less stops here. Text that
			// Double.parseDouble rejects goes on to submit as typed.
			try {
				double x = Double.parseDouble(money_et.getText().toString());
				if (x <= 0) {
					UIHelper.toastMessage(this, "借款金额需大于0");
					return;
				}
			} catch (Exception e) {

			}
		}
		if (cpv.getImageList().size() <= 0) {
			submit(false);
		} else {
			// Reset so that ids from an earlier confirm are not appended twice.
			attachmentsIds = "";
			List<File> files = new ArrayList<File>();
			for (int i = 0; i < cpv.getImageList().size(); i++) {
				if (MyStringUtil.isNotEmpty(cpv.getImageList().get(i).getId())) {
					if (MyStringUtil.isEmpty(attachmentsIds)) {
						attachmentsIds = cpv.getImageList().get(i).getId();
					} else {
						attachmentsIds += "," + cpv.getImageList().get(i).getId();
					}
				}
			}
			files.addAll(cpv.getFileList());
			// With new files, the save waits for the upload reply in handleSuccess. With only
			// previously uploaded images, it saves at once with their ids.
			if (files.size() > 0) {
				new HttpRequest(AddOutVehicleLoanActivity.this, new TypeReference<RetData<String>>() {
				}, true)
						.postAsynFileList("uploadFile", new HashMap<String, String>(), files);
			} else {
				submit(true);
			}
		}
	}

	public void submit(boolean isNext) {
		Map<String, String> params = new HashMap<>();
		// debit.id is sent only when editing, so a request without it creates a new record.
		if (MyStringUtil.isNotEmpty(id)) params.put("debit.id", id);
		params.put("debit.loanType", "1");
		params.put("debit.orderDataResource", "2");
		params.put("debit.dispatchId", dispatchId);
		params.put("debit.loanPeopleId", loanPeopleId);
		params.put("debit.loanDate", UIHelper.formatDateStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
		params.put("debit.loanMoney", money_et.getText().toString());
		params.put("debit.remark", remark_et.getText().toString());
		// On the no-photo path, submit(false) leaves attachmentsIds out of the request entirely.
		if (isNext) {
			params.put("debit.attachmentsIds", attachmentsIds);
		}
		new HttpRequest(AddOutVehicleLoanActivity.this, new TypeReference<RetData<String>>() {
		}, true).postAsyn("debitSave", params);
	}

}
