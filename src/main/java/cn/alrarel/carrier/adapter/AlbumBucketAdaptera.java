package cn.alrarel.carrier.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.BucketBean;
import cn.alrarel.carrier.common.AlbumActivity;
import cn.alrarel.es.R;

import java.util.List;

public class AlbumBucketAdaptera extends MyBaseAdapter<BucketBean> {
    public AlbumBucketAdaptera(AlbumActivity context, List<BucketBean> mList) {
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
        holder.name.setText(String.format(context.getString(R.string.ysq_switch_bucket_item), list.get(position).getBucket_name(), list.get(position).getImageBeen().size()));
        // get(0) requires the bucket to hold at least one image.
        String image_path=list.get(position).getImageBeen().get(0).getImage_path();
        if (MyStringUtil.isNotEmpty(image_path)&&!image_path.contains("file://")){//本地路径补上 file:// 前缀
            image_path="file://"+image_path;
        }

        ImageLoadUtil.intoImageView(image_path, holder.imageView, R.drawable.ic_album_default);

        return convertView;
    }

    class MyViewHolder {
        @BindView(R.id.textview)
        TextView name;
        @BindView(R.id.imageview)
        ImageView imageView;
    }
}
