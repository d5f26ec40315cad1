/*
 * Draws one row per album bucket for AlbumActivity. Each row shows a label formatted from the
 * bucket's name and image count, with the bucket's first image as its thumbnail. The list,
 * inflater and context fields are inherited from the MyBaseAdapter side. Rows are reused through a
 * holder that ButterKnife binds once and that is kept in the view tag.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.carrier.bean.BucketBean;
import cn.alrarel.carrier.common.AlbumActivity;
import cn.alrarel.es.R;

import java.util.List;

public class AlbumBucketAdapter extends MyBaseAdapter<BucketBean> {
    public AlbumBucketAdapter(AlbumActivity context, List<BucketBean> mList) {
        super(mList, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ysq_recyclerview_switch, parent, false);
            holder = new MyViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // The format string gets the name first and the image count second, so a bucket "Camera"
        // with 12 images fills the placeholders in that order.
        holder.name.setText(String.format(context.getString(R.string.ysq_switch_bucket_item), list.get(position).getBucket_name(), list.get(position).getImageBeen().size()));
        // The bucket's first image is its cover. The image list must not be empty.
        ImageLoadUtil.intoImageView(list.get(position).getImageBeen().get(0).getImage_path(), holder.imageView, R.drawable.ic_album_default);
        return convertView;
    }

    class MyViewHolder {
        @BindView(R.id.textview)
        TextView name;
        @BindView(R.id.imageview)
        ImageView imageView;
    }
}
