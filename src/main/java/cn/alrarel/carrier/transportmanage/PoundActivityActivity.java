/*
 * Shows the pound tickets of a job order: it requests attachments for the given job order id and
 * ticket type, then fills a product list and a photo strip from the reply. The "type" extra sets
 * the title and the starting typeId: "3" means loading (1), "4" means unloading (2), and "2" shows
 * two tabs that switch typeId and fetch again. Each result replaces the list rows and the photos
 * in place.
 */
package cn.alrarel.carrier.transportmanage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.adapter.work.FinishPoundAdapter;
import cn.alrarel.carrier.bean.AttachmentsBean;
import cn.alrarel.carrier.bean.JobOrderAttachments;
import cn.alrarel.carrier.bean.JobOrderDetailBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoundActivityActivity extends RequestActivity implements HandleSuccess {
	@BindView(R.id.loading)
	TextView loading;
	@BindView(R.id.unLoading)
	TextView unLoading;
	@BindView(R.id.tabLayout)
	LinearLayout tabLayout;
	private ListView productListView;
	private FinishPoundAdapter dispatchProductAdapter;
	/**
	 * Shared with the adapter and refilled in place, so the adapter always shows its current
	 * contents.
	 */
	List<JobOrderDetailBean> dispatchDetailList = new ArrayList<>();
	/**
	 * Created on the first result and then reused; it is cleared before each new set of images.
	 */
	private List<UploadImage> rpaths;

	@BindView(R.id.logPicLlyt)
	LinearLayout logPicLlyt;
	/**
	 * Created in onCreate before the request is sent; handleSuccess calls into it, so it must
	 * exist before any result arrives.
	 */
	CstmPhotoView cpv;
	private void initCstmPhotoView() {
		cpv = new CstmPhotoView(this);
		logPicLlyt.addView(cpv);
	}
	String dispatchId;
	private String type;
	/**
	 * Sent as the "type" parameter of the request; changed by type "4" and by the tabs.
	 */
	private String typeId = "1"; //1，装货磅单 2，卸货磅单

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_finish_pound);
		setHandleSuccess(this);
		ButterKnife.bind(this);
		dispatchId = this.getIntent().getStringExtra("dispatchId");
		type = getIntent().getStringExtra("type");
		// Any other type keeps typeId "1" and the layout's own title.
		if("3".equals(type)){
			TextView top=((TextView) findViewById(R.id.headerTitle));
			top.setText("查看装货磅单");
		}else if ("4".equals(type)) {
			TextView top=((TextView) findViewById(R.id.headerTitle));
			top.setText("查看卸货磅单");
			typeId="2";
		}
		// Type "2" keeps typeId "1", so the loading tab is highlighted to match the first fetch.
		if("2".equals(type)){
			TextView top=((TextView) findViewById(R.id.headerTitle));
			top.setText("查看磅单");
			tabLayout.setVisibility(View.VISIBLE);
			loading.setTextColor(Color.rgb(0x5, 0xCD, 0xA5));
		}
		productListView = (ListView) findViewById(R.id.productListView);
		dispatchProductAdapter = new FinishPoundAdapter(this, dispatchDetailList);
		productListView.setAdapter(dispatchProductAdapter);
		initCstmPhotoView();
		getDispatchProductByDispId();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void getDispatchProductByDispId() {
		HttpRequest request = new HttpRequest(this, new TypeReference<RetData<JobOrderAttachments>>() {
		});
		Map<String, String> params = new HashMap<>();
		params.put("type", typeId);
		params.put("jobOrderId", dispatchId);
		request.postAsyn("getJobOrderAttachments", params);
	}
	/**
	 * Each tab recolours both labels, sets typeId and fetches again. Tapping the tab that is
	 * already active still sends a new request.
	 */
	@OnClick({R.id.loading, R.id.unLoading})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.loading:
				loading.setTextColor(Color.rgb(0x5, 0xCD, 0xA5));
				unLoading.setTextColor(Color.rgb(0x00, 0x00, 0x00));
				typeId="1";
				getDispatchProductByDispId();
				break;
			case R.id.unLoading:
				unLoading.setTextColor(Color.rgb(0x5, 0xCD, 0xA5));
				loading.setTextColor(Color.rgb(0x00, 0x00, 0x00));
				typeId="2";
				getDispatchProductByDispId();
				break;
		}
	}

	@Override
	public void handleSuccess(String action, Object result) {
		switch (action) {
			case "getJobOrderAttachments"://运单产品信息与磅单照片
				JobOrderAttachments attachments= (JobOrderAttachments) result;
				List<AttachmentsBean> uploadImages=attachments.getAttachments();
				// Cleared and refilled rather than replaced, because the adapter holds this list
				// object.
				dispatchDetailList.clear();
				dispatchDetailList.addAll(attachments.getJobOrderDetail());
				dispatchProductAdapter.notifyDataSetChanged();

				if (rpaths == null) {
					rpaths = new ArrayList<>();
				}
				// A null or empty photo list hides the photo area; otherwise the old images are
				// removed first, so switching tabs does not pile up pictures.
				if (uploadImages != null && uploadImages.size() > 0) {
					logPicLlyt.setVisibility(View.VISIBLE);
					rpaths.clear();
					cpv.clearImage();
					for (AttachmentsBean image : uploadImages) {
						UploadImage uploadImage = new UploadImage();
						uploadImage.setColse(false);
						uploadImage.setImgUrl(image.getImgUrl());
						rpaths.add(uploadImage);
					}
					cpv.addImg(rpaths);
				} else {
					UIHelper.hideViews(logPicLlyt);
				}
				break;
		}
	}
}
