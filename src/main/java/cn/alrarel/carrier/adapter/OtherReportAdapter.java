/*
 * Fills RecyclerView rows for a list of other-report records and sends approve and reject taps
 * back to the owning activity. onCreateViewHolder inflates a row and the holder's constructor
 * binds its views. onBindViewHolder then rewrites the bound views from the record at that
 * position, so a recycled row shows the current record. The list is kept by reference, so
 * getItemCount follows the caller's list. Only pending records (status "0") show the pass and
 * refuse buttons, which call activity.report with 1 or 2.
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.auditmanage.OtherReportActivity;
import cn.alrarel.carrier.bean.OtherReportBean;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class OtherReportAdapter extends BaseRecyclerAdapter<OtherReportBean, OtherReportAdapter.MyViewHolder> {
    /**
     * The empty list is replaced in the constructor, so the adapter reads the caller's list, not a
     * copy.
     */
    private List<OtherReportBean> list = new ArrayList<>();
    /**
     * Owning activity. It is the context for the photo view and the receiver of the review calls.
     */
    private OtherReportActivity activity;

    public OtherReportAdapter(List<OtherReportBean> list, OtherReportActivity activity) {
        super(activity, list);
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_other_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is used directly as an index into list, so the list must hold at least
        // getItemCount entries when binding runs.
        final OtherReportBean otherReportBean = list.get(position);
        holder.createPersonName_tv.setText(MyStringUtil.isEmptyToStr(otherReportBean.getCreatePersonName()));
        holder.endDate_tv.setText(MyStringUtil.isEmptyToStr(otherReportBean.getEndDate()));
        holder.startDate_tv.setText(MyStringUtil.isEmptyToStr(otherReportBean.getStartDate()));
        holder.license_tv.setText(MyStringUtil.isEmptyToStr(otherReportBean.getLicense()));
        holder.createDate_tv.setText("创建时间：" + MyStringUtil.isEmptyToStr(otherReportBean.getCreateDate()));
        // Only the exact string "0" shows the two review buttons. Any other status, null included,
        // hides them.
        if ("0".equals(otherReportBean.getApproveStatus())) {
            UIHelper.showViews(holder.pass_tv, holder.refuse_tv);
        } else {
            UIHelper.hideViews(holder.pass_tv, holder.refuse_tv);
        }
        // Listeners are set again on every bind so that a recycled holder reports the record now
        // at this position. otherReportBean is final so the anonymous classes can capture it.
        holder.pass_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {               //审核通过
                activity.report(otherReportBean, 1);

            }

        });
        holder.refuse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {           //审核驳回

                // The second argument tells report which decision was made: 1 from the pass
                // button, 2 from this one.
                activity.report(otherReportBean, 2);


            }

        });
        holder.type_tv.setText(otherReportBean.getTypeName());
        holder.description_tv.setText(otherReportBean.getDescription());
        String image = otherReportBean.getImgUrls();
        // The container is cleared first so a recycled row does not stack a new photo view beside
        // the previous record's.
        holder.showImagesLayout.removeAllViewsInLayout();
        if (MyStringUtil.isNotEmpty(image)) {
            // The image field is a comma-separated list. For example, "a.jpg,b.jpg" gives two
            // UploadImage entries, and both are fed to one CstmPhotoView.
            String[] imageUrls = image.split(",");
            List<UploadImage> uploadImages = new ArrayList<>();
            if (imageUrls.length > 0) {
                for (String str : imageUrls) {
                    UploadImage uploadImage = new UploadImage();
                    uploadImage.setColse(false);
                    uploadImage.setImgUrl(str);
                    uploadImages.add(uploadImage);
                }
                // A new photo view is built on each bind that has images, and it holds all of the
                // record's images.
                CstmPhotoView photoView = new CstmPhotoView(activity, 0);
                photoView.setData(uploadImages);
                holder.showImagesLayout.addView(photoView);
                holder.showImagesLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // With no images the container is hidden. It is shown again only by the branch that
            // adds a photo view.
            holder.showImagesLayout.setVisibility(View.GONE);
        }

        // An empty status and "0" render alike: the same strip colour and an empty label. "1" and
        // "2" set the label text "已通过" or "已退回" and give the strip and label the same colour. Any
        // other value changes neither view.
        switch (MyStringUtil.isEmptyToStr(otherReportBean.getApproveStatus())) {
            case "":
                holder.line.setBackgroundColor(0xFFFAAD14);
                holder.approveStatus_tv.setText("");
                break;
            case "0":
                holder.line.setBackgroundColor(0xFFFAAD14);
                holder.approveStatus_tv.setText("");
                break;

            case "1":
                holder.line.setBackgroundColor(0xFF25C189);
                holder.approveStatus_tv.setText("已通过");
                holder.approveStatus_tv.setTextColor(0xFF25C189);

                break;

            case "2":
                holder.line.setBackgroundColor(0xFFFF0000);
                holder.approveStatus_tv.setText("已退回");
                holder.approveStatus_tv.setTextColor(0xFFFF0000);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts through the adapter's own reference to the caller's list.
        return list.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind in the constructor performs the lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.createPersonName_tv)
        TextView createPersonName_tv;
        @BindView(R.id.endDate_tv)
        TextView endDate_tv;
        @BindView(R.id.startDate_tv)
        TextView startDate_tv;
        @BindView(R.id.pass_tv)
        NormalSubmitView pass_tv;
        @BindView(R.id.refuse_tv)
        NormalSubmitView refuse_tv;
        @BindView(R.id.type_tv)
        TextView type_tv;

        @BindView(R.id.license_tv)
        TextView license_tv;
        @BindView(R.id.createDate_tv)
        TextView createDate_tv;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.approveStatus_tv)
        TextView approveStatus_tv;
        @BindView(R.id.showImagesLayout)
        LinearLayout showImagesLayout;
        @BindView(R.id.description_tv)
        TextView description_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
