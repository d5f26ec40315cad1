/*
 * Shows the images picked in CameraActivity as a list, one item_upload_image row per UploadImage.
 * getView reuses rows through a holder kept in the view tag and loads each image from a local file
 * path. The close button is shown only for entries whose isColse is true, and a close click calls
 * the activity's removeImage with that row's position. A null entry gets the placeholder drawable
 * and no close button.
 */
package cn.alrarel.baselib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cn.alrarel.baselib.activity.CameraActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.view.LoweImageView;
import cn.alrarel.es.R;

import java.util.List;

/**
 * @Description 图片适配器
 */
public class CameraAdapter extends BaseAdapter {

	/**
	 * 图像载体
	 */
	private List<UploadImage> imageList;
	/**
	 * Acitvity
	 */
	private CameraActivity activity;
	/**
	 * View加载
	 */
	private LayoutInflater inflater;

	public CameraAdapter(CameraActivity activity, List<UploadImage> imageList) {
		super();
		this.imageList = imageList;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return this.imageList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is handed in; the holder is stored as its
		// tag so later calls skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.item_upload_image, null);
			convertView.setTag(holder);

			holder.ivImg = (LoweImageView) convertView.findViewById(R.id.ivImg);
			holder.rlColse = (RelativeLayout) convertView.findViewById(R.id.rlColse);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 点击
		holder.rlColse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.removeImage(position);
			}
		});

		// 加载图片
		if (imageList.get(position) != null) {
			ImageLoadUtil.intoImageView("file://"+imageList.get(position).getImgUrl(), holder.ivImg, R.drawable.loading_01,
					R.drawable.loading_01, R.drawable.loading_01,false,true);
			if (imageList.get(position).isColse()){
				holder.rlColse.setVisibility(View.VISIBLE);
			}else {
				holder.rlColse.setVisibility(View.GONE);
			}
		} else {
			holder.ivImg.setImageResource(R.drawable.loading_01);
			holder.rlColse.setVisibility(View.GONE);
		}

		return convertView;
	}

	private class ViewHolder {
		LoweImageView ivImg;
		RelativeLayout rlColse;
	}

}
