/*
 * Shows a grid of UploadImage thumbnails in which a null entry in imageList stands for the "add
 * photo" cell, drawn with the addpic drawable. setData, addImg, deleteImage and clearImage change
 * imageList, refresh the one shared UploadImageAdapter through setAdapterNotify, and most of them
 * then call dataChangeListener. Tapping the add cell calls the click listener if one is set, or
 * else starts CameraActivity for a result. Tapping a photo opens ImagePagerActivity on every
 * non-null URL. getImageList and getFileList return the photos without the placeholder.
 */
package cn.alrarel.baselib.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.activity.CameraActivity;
import cn.alrarel.baselib.activity.ImagePagerActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.listener.CstmPhotoClickListener;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义照片布局gridview
 */

public class CstmPhotoView extends LinearLayout {
    /**
     * When set, this listener replaces takeCstmPhoto as the action for a tap on the add cell.
     */
    private CstmPhotoClickListener cstmPhotoClickListener;
    UploadImageAdapter duad;
    private GridView gv;
    public List<UploadImage> imageList = new ArrayList<>();
    /**
     * Passed unchanged as the "position" extra to CameraActivity; it stays -1 until setPosition is
     * called.
     */
    int position = -1;
    /**
     * Types 1 and 2 keep a trailing null as the add cell; only type 1 removes that cell in addImg
     * once the list grows past maxImgNum.
     */
    private int type = 0;
    private int maxImgNum = 8;
    private String picPrefix;

    private BaseActivity baseActivity;

    public CstmPhotoView(BaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        LayoutInflater.from(baseActivity).inflate(R.layout.view_cstm_photo, this);
        gv = (GridView) findViewById(R.id.gv);
        setAdapterNotify();
    }

    /**
     * For type 1 or 2 the list starts with only the add cell, so the grid shows a single addpic
     * tile.
     */
    public CstmPhotoView(BaseActivity baseActivity, int type) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.type = type;
        if (type == 1) {
            imageList.add(null);
        }
        if (type == 2) {
            imageList.add(null);
        }
        LayoutInflater.from(baseActivity).inflate(R.layout.view_cstm_photo, this);
        gv = (GridView) findViewById(R.id.gv);
        setAdapterNotify();
    }

    /**
     * This constructor adds the placeholder only for type 1, so type 2 built here starts with an
     * empty grid until clearImage or setData appends the null.
     */
    public CstmPhotoView(BaseActivity baseActivity, int type, int maxImgNum) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.type = type;
        this.maxImgNum = maxImgNum;
        if (type == 1) {
            imageList.add(null);
        }
        LayoutInflater.from(baseActivity).inflate(R.layout.view_cstm_photo, this);
        gv = (GridView) findViewById(R.id.gv);
        setAdapterNotify();
    }

    public void setCstmPhotoClickListener(CstmPhotoClickListener cstmPhotoClickListener) {
        this.cstmPhotoClickListener = cstmPhotoClickListener;
    }

    public void setPicPrefix(String picPrefix) {
        this.picPrefix = picPrefix;
    }

    public void clearImage() {
        imageList.clear();
        if (type == 1 || type == 2) {
            imageList.add(null);
        }
        setAdapterNotify();
    }

    /**
     * The caller's list is copied into imageList rather than kept, and the add cell is then
     * appended last for type 1 or 2.
     */
    public void setData(List<UploadImage> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        if (type == 1 || type == 2) {
            this.imageList.add(null);
        }
        setAdapterNotify();
        if (dataChangeListener != null) {
            dataChangeListener.onChange();
        }

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The adapter is created on the first call, which every constructor makes, so duad is set
     * before any later method calls notifyDataSetChanged on it.
     */
    private void setAdapterNotify() {
        if (duad != null) {
            duad.notifyDataSetChanged();
        } else {
            duad = new UploadImageAdapter();
            gv.setAdapter(duad);
            duad.notifyDataSetChanged();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit is replaced by an AT_MOST bound of Integer.MAX_VALUE >> 2, the
        // largest size that fits a MeasureSpec's size bits, so the grid is measured to the full
        // height of its rows.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }

    /**
     * 拍照
     */
    public void takeCstmPhoto() {
        // The size includes the null add cell when it is present: with maxImgNum 8, seven photos
        // plus the placeholder (size 8) still pass, and eight photos plus the placeholder (size 9)
        // show the toast.
        if (this.imageList.size() > maxImgNum) {
            Toast.makeText(baseActivity, "图片不允许超过" + maxImgNum + "张", Toast.LENGTH_LONG).show();
            return;
        }
        setIntent();
    }


    public void deleteImage(int tag) {
        CommonUtil.deletetempimg(imageList.get(tag).getImgUrl());
        imageList.remove(tag);
        if (!this.imageList.contains(null)) {
            this.imageList.add(null);
        }
        duad.notifyDataSetChanged();
        if (dataChangeListener != null) {
            dataChangeListener.onChange();
        }
    }

    public void setIntent() {
        // maxNumPic counts the placeholder back in. With maxImgNum 8 and imageList holding 3
        // photos plus the null (size 4), it is 8 - 4 + 1 = 5 more pictures.
        baseActivity.startActivityForResult(new Intent(baseActivity, CameraActivity.class)
                .putExtra("position", position)
                .putExtra("maxNumPic", maxImgNum - imageList.size() + 1)
                .putExtra("picPrefix", picPrefix), Constant.BASE_ACTIVITY_REQUEST);
    }

    /**
     * Each cell reads the outer imageList directly, so replacing or mutating that list shows up on
     * the next notifyDataSetChanged.
     */
    public class UploadImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public UploadImageAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            if (imageList == null) {
                return 0;
            }
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every position and convertView is ignored, so click
            // listeners and tags are bound fresh each time.
            View view = inflater.inflate(R.layout.item_upload_image, null);
            LoweImageView imgGv = (LoweImageView) view.findViewById(R.id.ivImg);
            final RelativeLayout rlColse = (RelativeLayout) view.findViewById(R.id.rlColse);
            // The close button's tag is its index in imageList, which deleteImage uses to remove
            // the entry.
            rlColse.setTag(position);
            rlColse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    deleteImage(tag);
                }

            });
            imgGv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    // The image's tag is set further down in getView: 0 marks the null add cell
                    // and 1 a real photo.
                    if (tag == 0) {
                        if (cstmPhotoClickListener != null) {
                            cstmPhotoClickListener.onClick(v);
                        } else {
                            takeCstmPhoto();
                        }
                    } else {
                        Intent intent = new Intent();
                        List<UploadImage> listPic = new ArrayList<>();
                        listPic.addAll(imageList);
                        // Only the first null is removed, which is enough while the placeholder is
                        // the only null in the list.
                        listPic.remove(null);
                        String[] urls = new String[listPic.size()];
                        for (int i = 0; i < listPic.size(); i++) {
                            String url = listPic.get(i).getImgUrl();
                            if (!MyStringUtil.isEmptyToStr(url).startsWith("http")) {
                                url = "file://" + listPic.get
                                        (i).getImgUrl();
                            }
                            urls[i] = url;
                        }
                        intent.putExtra("image_urls", urls);
                        // The index is the cell's position in imageList; it matches urls only
                        // because the add cell sits after every photo.
                        intent.putExtra("image_index", position);
                        intent.setClass(getContext(), ImagePagerActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            });
            if (imageList.get(position) != null) {
                imgGv.setTag(1);
                String imgUrl = imageList.get(position).getImgUrl();

                if (!MyStringUtil.isEmptyToStr(imgUrl).startsWith("http")) {
                    imgUrl = "file://" + imageList.get(position).getImgUrl();
                }
                ImageLoadUtil.intoImageView(imgUrl, imgGv,
                        R.drawable.loading_01, R.drawable.loading_01, R.drawable.loading_01, false, true);
                // The delete button appears only on items whose isColse flag is true.
                if (imageList.get(position).isColse()) {
                    rlColse.setVisibility(View.VISIBLE);
                } else {
                    rlColse.setVisibility(View.GONE);
                }
            } else {
                rlColse.setVisibility(View.GONE);
                imgGv.setImageResource(R.drawable.addpic);
                imgGv.setTag(0);
            }
            return view;
        }
    }

    /**
     * New pictures go before the add cell. With [a, b, null] and input [c], they are inserted at
     * index 2, giving [a, b, c, null].
     */
    public void addImg(List<UploadImage> imgList) {
        if (imgList != null) {
            if (imgList.size() > 0) {
                // 新图片插入到末尾的加号之前
                this.imageList.addAll(imageList.contains(null) ? imageList.size() - 1 : imageList.size(), imgList);
            }
        }
        // At capacity for type 1 the add cell is dropped: with maxImgNum 3, [a, b, c, null] has
        // size 4 > 3 and becomes [a, b, c]. deleteImage restores the cell later.
        if (type == 1 && imageList.size() > maxImgNum) {
            imageList.remove(null);
        }
        setAdapterNotify();
        if (dataChangeListener != null) {
            dataChangeListener.onChange();
        }
    }

    /**
     * The returned list is a new list without nulls, so changing it does not affect the grid.
     */
    public List<UploadImage> getImageList() {
        List<UploadImage> imgList = new ArrayList<>();
        for (UploadImage img : imageList) {
            if (img != null) {
                imgList.add(img);
            }
        }
        return imgList;
    }

    /**
     * The list is kept by reference and the adapter is not notified; the grid shows it on the next
     * refresh.
     */
    public void setImageList(List<UploadImage> imageList) {
        this.imageList = imageList;
    }

    public List<File> getFileList() {
        // The placeholder is removed from imageList itself, not from a copy. Only entries whose
        // URL does not start with "http" become File objects.
        imageList.remove(null);
        List<File> fileList = new ArrayList<File>();
        for (UploadImage image : imageList) {
            if (!image.getImgUrl().startsWith("http")) {
                File file = new File(image.getImgUrl());
                fileList.add(file);
            }
        }
        return fileList;

    }

    public interface OnDataChangeListener {
        void onChange();
    }

    /**
     * setData, addImg and deleteImage call this listener; clearImage does not.
     */
    OnDataChangeListener dataChangeListener;

    public void setDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
