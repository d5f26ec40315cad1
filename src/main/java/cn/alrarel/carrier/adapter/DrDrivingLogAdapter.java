/*
 * Fills a RecyclerView with driving-log rows, one per DrDrivingLogBean, from a list and an owning
 * activity given to the constructor. For each row, onBindViewHolder picks a section header by
 * comparing the row's isShipping flag with the row before it. It styles the row as active or past
 * and builds a daily work-log list for a nested list view. It then hands that list to a new
 * WorkLogAdapter configured from the bean. The activity's waybillId decides whether headers
 * appear, and the logged-in user's type decides whether an empty placeholder log for today is
 * added.
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.driver.adapter.WorkLogAdapter;
import cn.alrarel.driver.bean.DrDrivingLogBean;
import cn.alrarel.driver.bean.WorkLogBean;
import cn.alrarel.driver.comment.DrDrivingLogActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class DrDrivingLogAdapter extends RecyclerView.Adapter<DrDrivingLogAdapter.MyViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's instance, so binding and
     * getItemCount read the caller's list directly.
     */
    private List<DrDrivingLogBean> list = new ArrayList<>();
    /**
     * Its waybillId controls header visibility, and it is passed to every nested WorkLogAdapter.
     */
    private DrDrivingLogActivity activity;

    public DrDrivingLogAdapter(List<DrDrivingLogBean> list, DrDrivingLogActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params, while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dr_driving_log, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DrDrivingLogBean bean = list.get(position);

        // This local list shadows the field; the field is reached below through this.list.
        List<WorkLogBean> list = new ArrayList<>();

        // When the activity has a waybill id, the header text and head_view are hidden on every
        // row, whatever the flags.
        if (MyStringUtil.isNotEmpty(activity.waybillId)) {
            UIHelper.hideViews(holder.item_type_tv, holder.head_view);
        } else {
            // Row 0 always shows a header: isShipping "1" labels it as the current task, and any
            // other value, null included, labels it as past tasks. head_view stays hidden on the
            // first row.
            if (position == 0) {
                if ("1".equals(bean.getIsShipping())) {
                    holder.item_type_tv.setText("当前正在运输任务");
                    UIHelper.showViews(holder.item_type_tv);
                    UIHelper.hideViews(holder.head_view);
                } else {
                    holder.item_type_tv.setText("往期任务");
                    UIHelper.showViews(holder.item_type_tv);
                    UIHelper.hideViews(holder.head_view);
                }
            } else {
                // Later rows get a header only where isShipping changes from the row above.
                // Example: flags 1,1,0,0 give the current-task header on row 0, none on row 1, the
                // past-task header plus head_view on row 2, and none on row 3.
                if (!"1".equals(bean.getIsShipping()) && "1".equals(this.list.get(position - 1).getIsShipping())) {
                    holder.item_type_tv.setText("往期任务");
                    UIHelper.showViews( holder.item_type_tv, holder.head_view);
                } else if ("1".equals(bean.getIsShipping()) && !"1".equals(this.list.get(position - 1).getIsShipping())) {
                    holder.item_type_tv.setText("当前正在运输任务");
                    UIHelper.showViews( holder.item_type_tv);
                    UIHelper.hideViews( holder.head_view);
                } else {
                    // When the flag matches the row above there is no header. Hiding explicitly
                    // matters because a recycled holder may still show a header from an earlier
                    // bind.
                    UIHelper.hideViews( holder.item_type_tv, holder.head_view);
                }
            }
        }

        // Active rows always show the tips and the nested list, with dark text and a black arrow.
        if ("1".equals(bean.getIsShipping())) {//正在运输的运单
            UIHelper.showViews(holder.tips_tv, holder.work_log_lv);
            holder.tips_tv.setText("说明：只能做今日运输安全检查，往期不允许补检查。");
            holder.workCode_tv.setTextColor(0xff333333);
            holder.startPlace_tv.setTextColor(0xff333333);
            holder.endPlace_tv.setTextColor(0xff333333);
            holder.startTransportDate_tv.setTextColor(0xff333333);
            holder.iv.setImageResource(R.mipmap.icon_right_black_zhixiang);
            // Because && binds tighter than ||, this reads (has logs) or (user type is not "3"). A
            // non-"3" user with null logs therefore gets an empty nested list. Only a type "3"
            // user with no logs reaches the placeholder branch.
            if (bean.getWorkLogList() != null && bean.getWorkLogList().size() != 0 || !App.instance.getUser_2().getUserType().equals("3")) {
                if (bean.getWorkLogList() != null) {
                    list.addAll(bean.getWorkLogList());
                }
            } else {//用户类型为3且无日志时，补一条今日空记录
                // The placeholder is dated today as yyyy-MM-dd with all three check counts at
                // zero, so the nested list has one row to show.
                WorkLogBean bean1 = new WorkLogBean();
                bean1.setCreateDate(UIHelper.formatDateStr(System.currentTimeMillis(), "yyyy-MM-dd"));
                bean1.setAfterCheckCount(0);
                bean1.setBeforeCheckCount(0);
                bean1.setShippingCheckCount(0);
                list.add(bean1);
            }
        } else {//往期的运单
            // Past rows use gray text and a gray arrow. Tips stay hidden unless no log can be
            // shown.
            UIHelper.hideViews(holder.tips_tv);
            holder.workCode_tv.setTextColor(0xff909399);
            holder.startPlace_tv.setTextColor(0xff909399);
            holder.endPlace_tv.setTextColor(0xff909399);
            holder.startTransportDate_tv.setTextColor(0xff909399);
            holder.iv.setImageResource(R.mipmap.icon_right_gray_zhixiang);
            if (bean.getWorkLogList() != null && bean.getWorkLogList().size() != 0) {
                UIHelper.showViews(holder.work_log_lv);
                list.addAll(bean.getWorkLogList());
            } else if (bean.getCompleteDays() != null && bean.getCompleteDays() < 1 && App.instance.getUser_2().getUserType().equals("3")) {//用户类型为3且无日志时，补一条今日空记录
                UIHelper.showViews(holder.work_log_lv);
                WorkLogBean bean1 = new WorkLogBean();
                bean1.setCreateDate(UIHelper.formatDateStr(System.currentTimeMillis(), "yyyy-MM-dd"));
                bean1.setAfterCheckCount(0);
                bean1.setBeforeCheckCount(0);
                bean1.setShippingCheckCount(0);
                list.add(bean1);
            } else {
                // In the remaining case the nested list is hidden and the tips view is reused to
                // say no safety check was done for this waybill.
                UIHelper.hideViews(holder.work_log_lv);
                UIHelper.showViews(holder.tips_tv);
                holder.tips_tv.setText("该运单未做运输安全检查");
            }
        }

        // A fresh WorkLogAdapter is built on every bind from the local list plus the bean's tank
        // flag. The following setters pass the completed days, shipping flag, work id as dispatch
        // id, and vehicle header with its id.
        WorkLogAdapter adapter = new WorkLogAdapter(activity, list, bean.getIsTank());
        adapter.setDays(bean.getCompleteDays());
        adapter.setIsShipping(bean.getIsShipping());
        adapter.setDispatchId(bean.getWorkId());
        adapter.setCarNo(bean.getVehHeader(), bean.getVehHeaderId());
        holder.work_log_lv.setAdapter(adapter);

        // Each value goes through isEmptyToStr before display; the order number and start date get
        // text labels in front.
        holder.workCode_tv.setText("订单号：" + MyStringUtil.isEmptyToStr(bean.getWorkCode()));
        holder.startPlace_tv.setText(MyStringUtil.isEmptyToStr(bean.getStartPlace()));
        holder.endPlace_tv.setText(MyStringUtil.isEmptyToStr(bean.getEndPlace()));
        holder.startTransportDate_tv.setText("起运日期：" + MyStringUtil.isEmptyToStr(bean.getStartTransportDate()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view; the root
     * view itself is also kept in itemview.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_type_tv)
        TextView item_type_tv;
        @BindView(R.id.head_view)
        View head_view;
        @BindView(R.id.workCode_tv)
        TextView workCode_tv;
        @BindView(R.id.startPlace_tv)
        TextView startPlace_tv;
        @BindView(R.id.endPlace_tv)
        TextView endPlace_tv;
        @BindView(R.id.startTransportDate_tv)
        TextView startTransportDate_tv;
        @BindView(R.id.work_log_lv)
        MyListView work_log_lv;
        @BindView(R.id.tips_tv)
        TextView tips_tv;
        @BindView(R.id.iv)
        ImageView iv;
        View itemview;

        public MyViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
            this.itemview = itemview;
        }
    }
}
