/*
 * onCreate reads the extras and builds the views, then either loads at once or asks for the read
 * permission, whose answer either loads or closes the screen. Loading queries the media store on a
 * worker thread and groups the rows into folders; the finished list is handed back to the UI
 * thread, where showBucket fills shownImages. The grid adapter and the click handlers all read
 * shownImages and selectedPaths, which change only on the UI thread, and returnResult wraps
 * selectedPaths for the caller.
 */
package cn.alrarel.carrier.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.AlbumBucketAdaptera;
import cn.alrarel.carrier.bean.BucketBean;
import cn.alrarel.carrier.bean.ImageBean;
import cn.alrarel.carrier.bean.ImageBean0;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册: picks photos from the phone's image library. The images are listed newest first, either
 * all of them or one folder (bucket) at a time, chosen in the folder list at the bottom.
 * Extras: ARG_MODE 0 picks several images, up to ARG_MAX_COUNT (9 if absent), 1 picks one image
 * and returns at once. The chosen images come back in ARG_DATA as an ArrayList of ImageBean with
 * their file paths, in the order they were chosen, with RESULT_OK; back returns no data.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * The request code matched in onRequestPermissionsResult; results with other codes are only
     * passed on to the superclass.
     */
    private static final int REQUEST_READ_IMAGES = 1;

    private GridView albumGv;
    private ListView bucketLv;
    private TextView bucketTv;
    private TextView doneTv;
    private TextView emptyTv;

    /**
     * Only the value 1 means single choice; any other value, including an unknown one, acts as
     * multiple choice.
     */
    private int mode;
    /**
     * No range check: with 0 or less, every new pick in multiple mode is refused by the limit
     * check in onImageClick.
     */
    private int maxCount;
    /**
     * Filled only on the UI thread from the result of loadImages; when non-empty, index 0 is the
     * all-images folder.
     */
    private final List<BucketBean> bucketList = new ArrayList<>();
    /**
     * The images of the folder on show.
     */
    private final List<ImageBean0> shownImages = new ArrayList<>();
    /**
     * Paths of the chosen images, in the order of choosing.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private ImageGridAdapter imageGridAdapter;
    private AlbumBucketAdaptera bucketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Read before initView, since initView hides the done button and writes the count text
        // from these values.
        mode = getIntent().getIntExtra("ARG_MODE", 0);
        maxCount = getIntent().getIntExtra("ARG_MAX_COUNT", 9);
        initView();
        if (ContextCompat.checkSelfPermission(this, readPermission()) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, REQUEST_READ_IMAGES);
        }
    }

    /**
     * From API 33 the platform grants image reading through READ_MEDIA_IMAGES; earlier levels use
     * READ_EXTERNAL_STORAGE.
     */
    private String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private void initView() {
        albumGv = (GridView) findViewById(R.id.album_gv);
        bucketLv = (ListView) findViewById(R.id.album_bucket_lv);
        bucketTv = (TextView) findViewById(R.id.album_bucket_tv);
        doneTv = (TextView) findViewById(R.id.album_done_tv);
        emptyTv = (TextView) findViewById(R.id.album_empty_tv);
        // Single mode returns on the first click, so the done button has no use there.
        if (mode == 1) {
            doneTv.setVisibility(View.GONE);
        }
        // Writes the count even when the button is hidden; with the default maximum it starts as
        // 完成(0/9).
        showDoneText();

        imageGridAdapter = new ImageGridAdapter();
        albumGv.setAdapter(imageGridAdapter);
        albumGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes shownImages, the same list the grid adapter counts, so the
                // two stay aligned only while every change to the list is followed by
                // notifyDataSetChanged.
                onImageClick(shownImages.get(position).getImage_path());
            }
        });

        bucketAdapter = new AlbumBucketAdaptera(this, bucketList);
        bucketLv.setAdapter(bucketAdapter);
        bucketLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showBucket(position);
                bucketLv.setVisibility(View.GONE);
            }
        });

        bucketTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before loading finishes, or with an empty library, the folder list has nothing
                // to show, so the toggle does nothing.
                if (bucketList.isEmpty()) {
                    return;
                }
                bucketLv.setVisibility(bucketLv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
            }
        });
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one image must be chosen before returning.
                if (selectedPaths.isEmpty()) {
                    UIHelper.toastMessage(AlbumActivity.this, "请选择图片");
                    return;
                }
                returnResult();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open folder list closes first.
        if (bucketLv.getVisibility() == View.VISIBLE) {
            bucketLv.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_IMAGES) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                UIHelper.toastMessage(this, "没有读取相册的权限");
                finish();
            }
        }
    }

    /**
     * Reads the image library off the main thread and shows all images when done.
     */
    private void loadImages() {
        // The query can be slow on a large library, so it runs on a plain thread; only the
        // finished list crosses back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BucketBean> buckets = queryBuckets();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left while the query ran; the result is then dropped
                        // without touching the views.
                        if (isFinishing()) {
                            return;
                        }
                        bucketList.clear();
                        bucketList.addAll(buckets);
                        bucketAdapter.notifyDataSetChanged();
                        // Starts on the all-images folder; with an empty list, showBucket(0) still
                        // clears the grid and shows the empty note.
                        showBucket(0);
                    }
                });
            }
        }).start();
    }

    /**
     * The folders of the image library, newest image first in each; the first folder, 所有图片,
     * holds every image. Folders without images are left out, so the list is empty when the
     * library is.
     */
    private List<BucketBean> queryBuckets() {
        List<ImageBean0> all = new ArrayList<>();
        // A LinkedHashMap keeps folders in order of their first, newest image, so the folder
        // holding the most recent image comes right after 所有图片.
        Map<String, List<ImageBean0>> byBucket = new LinkedHashMap<>();
        // Only the file path (DATA) and the folder name are read; the path is what the thumbnails
        // and the result use.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                // getColumnIndex returns -1 for a missing column, and that case reads as null
                // below.
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = dataIndex < 0 ? null : cursor.getString(dataIndex);
                    // Rows without a path are skipped entirely, so they appear neither in the all
                    // list nor in any folder.
                    if (path == null || path.length() == 0) {
                        continue;
                    }
                    String bucketName = bucketIndex < 0 ? null : cursor.getString(bucketIndex);
                    if (bucketName == null) {
                        // Images without a folder name are grouped together under 其他.
                        bucketName = "其他";
                    }
                    // The same ImageBean0 object is shared by the all list and its folder's list.
                    ImageBean0 image = new ImageBean0();
                    image.setImage_path(path);
                    all.add(image);
                    List<ImageBean0> images = byBucket.get(bucketName);
                    if (images == null) {
                        images = new ArrayList<>();
                        byBucket.put(bucketName, images);
                    }
                    images.add(image);
                }
            }
        } catch (SecurityException e) {
            // Without the permission the library reads as empty.
        } finally {
            // Closed in finally so the cursor is released even when the query throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        List<BucketBean> buckets = new ArrayList<>();
        // With no images, no 所有图片 folder is made and the returned list is empty.
        if (all.isEmpty()) {
            return buckets;
        }
        BucketBean allBucket = new BucketBean();
        allBucket.setBucket_name("所有图片");
        allBucket.setImageBeen(all);
        buckets.add(allBucket);
        for (Map.Entry<String, List<ImageBean0>> entry : byBucket.entrySet()) {
            BucketBean bucket = new BucketBean();
            bucket.setBucket_name(entry.getKey());
            bucket.setImageBeen(entry.getValue());
            buckets.add(bucket);
        }
        return buckets;
    }

    /**
     * Shows the images of the folder at the position; an empty library shows its note.
     */
    private void showBucket(int position) {
        shownImages.clear();
        // The bounds check covers an empty list; the folder label then keeps its old text.
        if (position < bucketList.size()) {
            BucketBean bucket = bucketList.get(position);
            shownImages.addAll(bucket.getImageBeen());
            bucketTv.setText(bucket.getBucket_name());
        }
        emptyTv.setVisibility(shownImages.isEmpty() ? View.VISIBLE : View.GONE);
        imageGridAdapter.notifyDataSetChanged();
    }

    /**
     * Single mode returns the image at once; multiple mode toggles it, within the maximum.
     */
    private void onImageClick(String path) {
        if (mode == 1) {
            // Single mode replaces any selection with this one path and returns at once.
            selectedPaths.clear();
            selectedPaths.add(path);
            returnResult();
            return;
        }
        // Paths compare by equals, so clicking a chosen image again removes it and shifts down the
        // numbers of those chosen after it.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= maxCount) {
            UIHelper.toastMessage(this, "最多只能选择" + maxCount + "张图片");
            return;
        } else {
            selectedPaths.add(path);
        }
        showDoneText();
        // The whole grid is redrawn because a removal changes the numbers of other chosen images
        // too.
        imageGridAdapter.notifyDataSetChanged();
    }

    private void showDoneText() {
        // For example, two chosen of nine shows 完成(2/9).
        doneTv.setText("完成(" + selectedPaths.size() + "/" + maxCount + ")");
    }

    private void returnResult() {
        // The caller receives ImageBean rather than ImageBean0, in selectedPaths order, so the
        // first image chosen comes first.
        ArrayList<ImageBean> result = new ArrayList<>();
        for (String path : selectedPaths) {
            ImageBean imageBean = new ImageBean();
            imageBean.setImage_path(path);
            result.add(imageBean);
        }
        Intent data = new Intent();
        data.putExtra("ARG_DATA", result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Square thumbnails of the shown images; a chosen one is dimmed and carries its number in the
     * order of choosing.
     */
    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownImages.size();
        }

        @Override
        public ImageBean0 getItem(int position) {
            return shownImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell;
            ImageView imageView;
            TextView checkTv;
            // A recycled cell is a FrameLayout built below, with the image as child 0 and the mark
            // as child 1; any other view gets a new cell.
            if (convertView instanceof FrameLayout) {
                cell = (FrameLayout) convertView;
                imageView = (ImageView) cell.getChildAt(0);
                checkTv = (TextView) cell.getChildAt(1);
            } else {
                // Height equals the column width so cells are square; before layout the width is
                // 0, so a third of the screen is used, e.g. 360 px on a 1080 px wide screen.
                int size = albumGv.getColumnWidth() > 0 ? albumGv.getColumnWidth()
                        : getResources().getDisplayMetrics().widthPixels / 3;
                cell = new FrameLayout(AlbumActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView = new ImageView(AlbumActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                checkTv = new TextView(AlbumActivity.this);
                checkTv.setGravity(Gravity.CENTER);
                checkTv.setTextColor(Color.WHITE);
                checkTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // The mark is 24 dp square; at density 3 that is 72 px, set 18 px in from the top
                // and right.
                int mark = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.RIGHT);
                markParams.setMargins(0, mark / 4, mark / 4, 0);
                cell.addView(checkTv, markParams);
            }
            String path = shownImages.get(position).getImage_path();
            // The filesystem path becomes a file URI string for the loader.
            ImageLoadUtil.intoImageView("file://" + path, imageView, R.drawable.ic_album_default);
            // The position in choosing order, or -1 when the image is not chosen.
            int index = selectedPaths.indexOf(path);
            // Single mode shows no mark and no dimming.
            if (mode == 1) {
                checkTv.setVisibility(View.GONE);
                imageView.setColorFilter(null);
            } else if (index >= 0) {
                checkTv.setVisibility(View.VISIBLE);
                // The number is 1-based: the third image chosen shows 3.
                checkTv.setText(String.valueOf(index + 1));
                checkTv.setBackgroundColor(Color.parseColor("#05CD9C"));
                imageView.setColorFilter(Color.parseColor("#66000000"));
            } else {
                checkTv.setVisibility(View.VISIBLE);
                checkTv.setText("");
                checkTv.setBackgroundColor(Color.parseColor("#66000000"));
                imageView.setColorFilter(null);
            }
            return cell;
        }
    }
}
