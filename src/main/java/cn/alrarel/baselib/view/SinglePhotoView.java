/*
 * Shows one image tile for an upload form. With no image set, a tap launches the system camera,
 * which writes to a file exposed through FileProvider. When the host activity gets the result it
 * is expected to call showImage. That compresses the file on a pool thread, then on the handler's
 * thread wraps it in an UploadImage and displays it. With an image set, a tap opens
 * ImagePagerActivity on it, and the close button deletes the file and empties the tile. The image
 * field is the shared state: null means empty, and every click handler branches on it.
 */
package cn.alrarel.baselib.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.activity.ImagePagerActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.thread.ThreadPoolProxyFactory;
import cn.alrarel.baselib.update.StorageUtils;
import cn.alrarel.baselib.util.CameraPicUtil;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.util.CompressorUtil;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;

import java.io.File;

public class SinglePhotoView extends LinearLayout {


    private LoweImageView ivImg;
    private RelativeLayout rlColse;
    private BaseActivity baseActivity;
    public UploadImage image;
    private File imageFile;
    /**
     * A value of 1 shows the add-picture placeholder from construction; 0 keeps the layout's
     * default image.
     */
    private int type = 0;


    /**
     * Prefix for generated photo names, and also the key for a custom camera request code in
     * Constant.siMap.
     */
    private String picPrefix;

    public void setPicPrefix(String picPrefix) {
        this.picPrefix = picPrefix;
    }

    public void setUploadImage(final UploadImage image) {
        this.image = image;
        final String imgUrl = image.getImgUrl();
        ImageLoadUtil.intoImageView(MyStringUtil.isEmptyToStr(imgUrl).startsWith("http")?imgUrl : "file://" + image.getImgUrl(), ivImg, R.drawable.loading_01, R.drawable.loading_01, R.drawable.loading_01, false, true);
        if (image.isColse()) {
            rlColse.setVisibility(VISIBLE);
        } else {
            rlColse.setVisibility(GONE);
        }

    }

    public void setHttpUrl(final String imgUrl) {
        image=new UploadImage(imgUrl);
        // Remote images are marked not closable, so the branch below always hides the close
        // button.
        image.setColse(false);
        ImageLoadUtil.intoImageView(image.getImgUrl(), ivImg, R.drawable.loading_01, R.drawable.loading_01, R.drawable.loading_01, false, true);
        if (image.isColse()) {
            rlColse.setVisibility(VISIBLE);
        } else {
            rlColse.setVisibility(GONE);
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured AT_MOST a very large size, so the tile grows to fit its content
        // whatever limit the parent passes. The shift keeps the value inside the size bits of a
        // MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public SinglePhotoView(BaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        LayoutInflater.from(baseActivity).inflate(R.layout.item_upload_image, this);
        ivImg = (LoweImageView) findViewById(R.id.ivImg);
        rlColse = (RelativeLayout) findViewById(R.id.rlColse);
        rlColse.setVisibility(GONE);
        rlColse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing image afterwards makes the next tap on the tile take a new photo
                // instead of opening the viewer.
                CommonUtil.deletetempimg(image.getImgUrl());
                ivImg.setImageResource(R.drawable.addpic);
                rlColse.setVisibility(GONE);
                image = null;
            }
        });

        ivImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (image == null) {
                    takeSystemPhoto();
                } else {

                    Intent intent = new Intent();
                    final String imgUrl = image.getImgUrl();
                    intent.putExtra("image_urls", new String[]{MyStringUtil.isEmptyToStr(imgUrl).startsWith("http")?imgUrl : String
                            .format("file://" + image.getImgUrl())});
                    intent.putExtra("image_index", 0);
                    intent.setClass(getContext(), ImagePagerActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });


    }

    /**
     * Wires the tile the same way as the other constructor, plus the type switch for the initial
     * picture.
     */
    public SinglePhotoView(BaseActivity baseActivity, int type) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.type = type;
        LayoutInflater.from(baseActivity).inflate(R.layout.item_upload_image, this);
        ivImg = (LoweImageView) findViewById(R.id.ivImg);
        rlColse = (RelativeLayout) findViewById(R.id.rlColse);
        rlColse.setVisibility(GONE);
        rlColse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.deletetempimg(image.getImgUrl());
                ivImg.setImageResource(R.drawable.addpic);
                rlColse.setVisibility(GONE);
                image = null;
            }
        });
        if (this.type == 1) {
            ivImg.setImageResource(R.drawable.addpic);
        }
        ivImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (image == null) {
                    takeSystemPhoto();
                } else {

                    Intent intent = new Intent();
                    final String imgUrl = image.getImgUrl();
                    intent.putExtra("image_urls", new String[]{MyStringUtil.isEmptyToStr(imgUrl).startsWith("http")?imgUrl : String
                            .format("file://" + image.getImgUrl())});
                    intent.putExtra("image_index", 0);
                    intent.setClass(getContext(), ImagePagerActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });


    }

    public UploadImage getImage() {
        return image;
    }

    public void setImage(UploadImage image) {
        this.image = image;
    }

    public void showImage() {

        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                // Compression runs off the main thread; the empty message only signals the
                // handler, which does the view work.
                CompressorUtil.compressImg(imageFile.getAbsolutePath());
                Message message = new Message();
                handler.sendMessage(message);
            }
        });

    }

    /**
     * A Handler built without a Looper binds to the thread that creates this view, normally the
     * main thread, so handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Uses whatever imageFile holds now, so setImageFile or takeSystemPhoto must have set
            // it before showImage runs.
            image = new UploadImage(imageFile.getAbsolutePath());
            ImageLoadUtil.intoImageView("file://" + image.getImgUrl(), ivImg, R.drawable.loading_01, R.drawable.loading_01, R.drawable.loading_01, false, true);
            if (image.isColse()) {
                rlColse.setVisibility(VISIBLE);
            } else {
                rlColse.setVisibility(GONE);
            }
        }
    };

    public File getImageFile() {
        // imageFile keeps its value after the close button clears image, so this check hides a
        // removed photo from callers.
        if (image != null) {
            return imageFile;
        } else {
            return null;
        }

    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    private void takeSystemPhoto() {
        File outDir = new File(StorageUtils.getAppDirInExternal(getContext(), "image/"));
        if (!outDir.exists()) {
            // mkdir creates only the last directory level; if a parent is missing, nothing is
            // created.
            outDir.mkdir();
        }
        String picName = CameraPicUtil.createPicName(picPrefix);

        imageFile = new File(outDir, picName);
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", imageFile));
        int orginalCode = Constant.BASE_ACTIVITY_SYS_CAMERA_REQUEST;
        // A prefix listed in siMap gets its own request code, so the activity can tell which
        // tile's photo came back; other prefixes share the default code.
        if (Constant.siMap.containsKey(picPrefix)) {
            orginalCode = Constant.siMap.get(picPrefix);
        }
        baseActivity.startActivityForResult(cameraIntent, orginalCode);
    }
}
