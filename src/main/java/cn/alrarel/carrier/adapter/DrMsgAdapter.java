/*
 * Shows a list of DrMsgBean entries in a RecyclerView, using one row layout that holds four
 * alternative sections, of which each bind leaves at most one visible. The host activity's
 * getType() picks the section for every row: types 1 and 2 show an approval outcome and split on
 * approveStatus "2", type 3 shows a notice with styling that depends on its confirm status and
 * opens a detail screen on tap, and type 4 shows a record with a status-coloured line. The list
 * given to the constructor is held by reference, so it backs getItemCount and each bind directly.
 * Holder views are filled by ButterKnife when each holder is built.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.bean.DrMsgBean;
import cn.alrarel.driver.main.DrMsgManagerActivity;
import cn.alrarel.driver.main.DrMsgManagerDetailActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows all come from item_dr_msg; the content switch is driven by the activity, not
 * by a per-item view type.
 */
public class DrMsgAdapter extends RecyclerView.Adapter<DrMsgAdapter.MyViewHolder> {

	/**
	 * Asked for getType() on every bind, and used as the context for starting the detail screen.
	 */
	private DrMsgManagerActivity activity;

	/**
	 * The initial empty list is replaced by the constructor argument, so a null argument makes
	 * getItemCount throw.
	 */
	private List<DrMsgBean> list = new ArrayList<>();

	/**
	 * Keeps the caller's list object itself, so later changes to it show up only after the caller
	 * notifies the adapter.
	 */
	public DrMsgAdapter(List<DrMsgBean> list,DrMsgManagerActivity activity) {
		this.list = list;
		this.activity = activity;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflating with the parent but attachToRoot false gives the row the parent's layout
		// params while leaving it to RecyclerView to attach.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dr_msg, viewGroup, false);
		return new MyViewHolder(view);
	}

	/**
	 * Holders are recycled across positions, so each branch resets the visibility, text, colours
	 * and click listener it depends on; anything a branch leaves alone keeps the value from the
	 * row bound previously.
	 */
	@Override
	public void onBindViewHolder(MyViewHolder holder, int i) {
		final DrMsgBean drMsgBean = list.get(i);

		// getType() is read afresh for each row; a value other than 1 to 4 matches no case and
		// leaves the recycled row exactly as it was.
		switch (activity.getType()) {
			case 1:
			case 2:
				// Only status "2" selects section 2; any other value, including null or empty,
				// falls to section 1. The emptiness check runs before equals, so a null status
				// never reaches equals.
				if (MyStringUtil.isNotEmpty(drMsgBean.getApproveStatus()) && drMsgBean.getApproveStatus().equals("2")) {
					UIHelper.hideViews(holder.type3_ll,holder.type1_ll,holder.type4_ll);
					UIHelper.showViews(holder.type2_ll);
					// The heading is a prefix chosen by type plus a fixed suffix, e.g. type 1
					// gives "上报" followed by "退回", and type 2 gives "取消" followed by "退回".
					holder.approveStatus2_tv.setText((activity.getType()==1?"上报":"取消")+"退回");
					holder.approveUserName2_tv.setText("审批人：" + MyStringUtil.isEmptyToStr(drMsgBean.getApproveUserName()));
					holder.approveTime2_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getApproveTime()));
					// An empty remark hides its line so no bare label shows; the show call is
					// needed because a recycled row may have hidden it earlier.
					if (MyStringUtil.isNotEmpty(drMsgBean.getApproveRemark())) {
						UIHelper.showViews(holder.approveRemark2_tv);
						holder.approveRemark2_tv.setText("审批备注：" + drMsgBean.getApproveRemark());
					} else {
						UIHelper.hideViews(holder.approveRemark2_tv);
					}
					holder.waybillCode2_tv.setText("订单号：" + MyStringUtil.isEmptyToStr(drMsgBean.getWaybillCode()));
					holder.startPlace2_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getStartPlace()));
					holder.endPlace2_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getEndPlace()));
					// Same rule as the remark: the reason line is shown and filled only when a
					// reason exists.
					if (MyStringUtil.isNotEmpty(drMsgBean.getApplyReason())) {
						UIHelper.showViews(holder.applyReason2_tv);
						holder.applyReason2_tv.setText("取消原因：" + drMsgBean.getApplyReason());
					} else {
						UIHelper.hideViews(holder.applyReason2_tv);
					}
				} else {
					// Mirrors the branch above in section 1's own fields, using the "通过" suffix in
					// the heading.
					UIHelper.hideViews(holder.type3_ll,holder.type2_ll,holder.type4_ll);
					UIHelper.showViews(holder.type1_ll);
					holder.approveStatus_tv.setText((activity.getType()==1?"上报":"取消")+"通过");
					holder.approveUserName_tv.setText("审批人：" + MyStringUtil.isEmptyToStr(drMsgBean.getApproveUserName()));
					holder.approveTime_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getApproveTime()));
					if (MyStringUtil.isNotEmpty(drMsgBean.getApproveRemark())) {
						UIHelper.showViews(holder.approveRemark_tv);
						holder.approveRemark_tv.setText("审批备注：" + drMsgBean.getApproveRemark());
					} else {
						UIHelper.hideViews(holder.approveRemark_tv);
					}
					holder.waybillCode_tv.setText("订单号：" + MyStringUtil.isEmptyToStr(drMsgBean.getWaybillCode()));
					holder.startPlace_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getStartPlace()));
					holder.endPlace_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getEndPlace()));
					if (MyStringUtil.isNotEmpty(drMsgBean.getApplyReason())) {
						UIHelper.showViews(holder.applyReason_tv);
						holder.applyReason_tv.setText("取消原因：" + drMsgBean.getApplyReason());
					} else {
						UIHelper.hideViews(holder.applyReason_tv);
					}
				}
				// Removes any tap handler left on a recycled row by a type 3 bind, since only
				// notice rows open the detail screen.
				holder.itemview.setOnClickListener(null);
				break;


			case 3:
				UIHelper.hideViews(holder.type1_ll,holder.type2_ll,holder.type4_ll);
				UIHelper.showViews(holder.type3_ll);

				// A non-zero confirm status selects the muted colours, background and "_no" icons;
				// zero selects the other set. Both branches set all three colours because a
				// recycled row may carry either styling.
				if (drMsgBean.getConfirmStatus() != 0) {
					holder.noticeType_tv.setTextColor(0xff909399);
					holder.noticeTitile_tv.setTextColor(0xff909399);
					holder.noticeContent_tv.setTextColor(0xff909399);
					holder.type3_ll.setBackgroundResource(R.drawable.bg_gray_light_dr);
				} else {
					holder.noticeType_tv.setTextColor(0xff000000);
					holder.noticeTitile_tv.setTextColor(0xff333333);
					holder.noticeContent_tv.setTextColor(0xff606266);
					holder.type3_ll.setBackgroundResource(R.drawable.bg_green_light_dr2);
				}

				// Notice types 1 to 4 each set a label and an icon matching the confirm status;
				// any other value leaves the label and icon from the previously bound row.
				switch (drMsgBean.getNoticeType()) {
					case 1:
						holder.noticeType_tv.setText("政策文件");
						if (drMsgBean.getConfirmStatus() != 0) {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_zhengce_no);
						} else {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_zhengce);
						}
						break;
					case 2:
						holder.noticeType_tv.setText("通知通告");
						if (drMsgBean.getConfirmStatus() != 0) {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_tongzhi_no);
						} else {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_tongzhi);
						}
						break;
					case 3:
						holder.noticeType_tv.setText("管理文件");
						if (drMsgBean.getConfirmStatus() != 0) {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_wenjian_no);
						} else {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_wenjian);
						}
						break;
					case 4:
						holder.noticeType_tv.setText("风险预警");
						if (drMsgBean.getConfirmStatus() != 0) {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_fengxian_no);
						} else {
							holder.noticeType_iv.setImageResource(R.mipmap.icon_dr_fengxian);
						}
						break;
				}

				holder.sendDate_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getSendDate()));
				holder.noticeTitile_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getNoticeTitle()));
				// Html.fromHtml turns the markup into styled text, and concatenating with ""
				// converts it to a plain String, so tags are removed and styling spans are
				// dropped.
				holder.noticeContent_tv.setText(MyStringUtil.isEmptyToStr("" + Html.fromHtml(drMsgBean.getNoticeContent())));
				// The anonymous listener captures the final drMsgBean, so a tap opens the item
				// bound at this moment; putSerializable requires DrMsgBean to be Serializable, and
				// the detail screen receives it under "drMsgBean" together with type 3.
				holder.itemview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("drMsgBean", drMsgBean);
						bundle.putInt("type", 3);
						UIHelper.startActivity(activity, DrMsgManagerDetailActivity.class, bundle);
					}
				});
				break;


			case 4:
				UIHelper.hideViews(holder.type1_ll,holder.type2_ll,holder.type3_ll);
				UIHelper.showViews(holder.type4_ll);

				// Uses getName for the creator field, and the review-time line below is filled
				// from getApproveDate rather than a creation date.
				holder.createPersonName_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getName()));
				holder.endDate_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getEndDate()));
				holder.startDate_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getStartDate()));
				holder.license_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getLicense()));
				holder.createDate_tv.setText("审核时间："+MyStringUtil.isEmptyToStr(drMsgBean.getApproveDate()));

				holder.type_tv.setText(MyStringUtil.isEmptyToStr(drMsgBean.getTypeName()));

				// "" and "0" both set the same line colour and clear the status text; "1" and "2"
				// set the line colour and the text colour to the same value. Any other status
				// leaves the line and the status text as the previous row left them.
				switch (MyStringUtil.isEmptyToStr(drMsgBean.getApproveStatus())) {
					case "":
						holder.line.setBackgroundColor(0xfffaad14);
						holder.approveStatus4_tv.setText("");
						break;
					case "0":
						holder.line.setBackgroundColor(0xfffaad14);
						holder.approveStatus4_tv.setText("");
						break;
					case "1":
						holder.line.setBackgroundColor(0xff25c189);
						holder.approveStatus4_tv.setText("已通过");
						holder.approveStatus4_tv.setTextColor(0xff25c189);
						break;
					case "2":
						holder.line.setBackgroundColor(0xffff0000);
						holder.approveStatus4_tv.setText("已退回");
						holder.approveStatus4_tv.setTextColor(0xffff0000);
						break;
					default:
						break;
				}
				// Type 4 rows are not tappable, so any handler left from a type 3 bind is cleared.
				holder.itemview.setOnClickListener(null);


				break;
		}
	}

	/**
	 * Counts the caller's list live, so the size always matches the list object passed to the
	 * constructor.
	 */
	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Fields are package-private so the binding class in the same package can assign them; the
	 * fields for all four sections exist in every holder, whatever the current type.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.type1_ll)
		View type1_ll;
		@BindView(R.id.type2_ll)
		View type2_ll;
		@BindView(R.id.type3_ll)
		View type3_ll;
		@BindView(R.id.type4_ll)
		View type4_ll;

		@BindView(R.id.approveStatus_tv)
		TextView approveStatus_tv;
		@BindView(R.id.approveUserName_tv)
		TextView approveUserName_tv;
		@BindView(R.id.approveTime_tv)
		TextView approveTime_tv;
		@BindView(R.id.approveRemark_tv)
		TextView approveRemark_tv;
		@BindView(R.id.waybillCode_tv)
		TextView waybillCode_tv;
		@BindView(R.id.startPlace_tv)
		TextView startPlace_tv;
		@BindView(R.id.endPlace_tv)
		TextView endPlace_tv;
		@BindView(R.id.applyReason_tv)
		TextView applyReason_tv;

		@BindView(R.id.approveStatus2_tv)
		TextView approveStatus2_tv;
		@BindView(R.id.approveUserName2_tv)
		TextView approveUserName2_tv;
		@BindView(R.id.approveTime2_tv)
		TextView approveTime2_tv;
		@BindView(R.id.approveRemark2_tv)
		TextView approveRemark2_tv;
		@BindView(R.id.waybillCode2_tv)
		TextView waybillCode2_tv;
		@BindView(R.id.startPlace2_tv)
		TextView startPlace2_tv;
		@BindView(R.id.endPlace2_tv)
		TextView endPlace2_tv;
		@BindView(R.id.applyReason2_tv)
		TextView applyReason2_tv;

		@BindView(R.id.noticeType_iv)
		ImageView noticeType_iv;
		@BindView(R.id.noticeType_tv)
		TextView noticeType_tv;
		@BindView(R.id.sendDate_tv)
		TextView sendDate_tv;
		@BindView(R.id.noticeTitile_tv)
		TextView noticeTitile_tv;
		@BindView(R.id.noticeContent_tv)
		TextView noticeContent_tv;

		@BindView(R.id.createPersonName_tv)
		TextView createPersonName_tv;
		@BindView(R.id.endDate_tv)
		TextView endDate_tv;
		@BindView(R.id.startDate_tv)
		TextView startDate_tv;
		@BindView(R.id.type_tv)
		TextView type_tv;
		@BindView(R.id.license_tv)
		TextView license_tv;
		@BindView(R.id.createDate_tv)
		TextView createDate_tv;
		/**
		 * Typed as TextView to match the binding, but the adapter only changes its background
		 * colour.
		 */
		@BindView(R.id.line)
		TextView line;
		@BindView(R.id.approveStatus4_tv)
		TextView approveStatus4_tv;


		/**
		 * Holds the row root so that bind code can attach or clear a tap handler on the whole row.
		 */
		View itemview;

		public MyViewHolder(View itemView) {
			super(itemView);
			// Fills every annotated field before the constructor returns; the Unbinder it returns
			// is not kept, so this code never calls unbind.
			ButterKnife.bind(this,itemView);
			this.itemview=itemView;
		}
	}
}
