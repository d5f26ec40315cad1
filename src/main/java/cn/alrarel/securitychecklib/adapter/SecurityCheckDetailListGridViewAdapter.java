/*
 * getView builds a square ImageView, or reuses a recycled one, then loads the photo at that
 * position from its URL. It also sets a click that hands the whole URL list and the tapped index
 * to ImagePagerActivity. setImageList swaps in a new list, and getCount and getItem read from it.
 */
package cn.alrarel.securitychecklib.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.alrarel.baselib.activity.ImagePagerActivity;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of a check item's photos, by their URLs, for a grid. Tapping one opens the photos
 * full screen at that photo.
 */
public class SecurityCheckDetailListGridViewAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null: it starts empty and setImageList replaces a null argument with an empty list, so
     * getCount and getView need no null check.
     */
    private List<String> imageList = new ArrayList<>();

    public SecurityCheckDetailListGridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shown URLs; call notifyDataSetChanged afterwards.
     */
    public void setImageList(List<String> imageList) {
        // The caller's list itself is stored, so later changes to it show up after
        // notifyDataSetChanged.
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public String getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused only when it is an ImageView; otherwise a new one is built and
        // sized.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            // 80dp is turned into pixels. For example, at density 2 the size is 160 px and the
            // padding is 160 / 20 = 8 px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                    context.getResources().getDisplayMetrics());
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int padding = size / 20;
            imageView.setPadding(padding, padding, padding, padding);
        }
        // The photo is loaded on every call, because a recycled view may still hold another
        // position's photo. ic_album_default is passed as the default image.
        ImageLoadUtil.intoImageView(imageList.get(position), imageView, R.drawable.ic_album_default);
        // The listener is set again on every call, so a recycled view opens its current position.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagePagerActivity.class);
                // The full list goes as an array, with the tapped index, so the pager opens at
                // that photo.
                intent.putExtra("image_urls", imageList.toArray(new String[0]));
                intent.putExtra("image_index", position);
                context.startActivity(intent);
            }
        });
        return imageView;
    }
}
