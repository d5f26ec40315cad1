package cn.alrarel.baselib.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows images in ImageViews through Universal Image Loader. The uri is an http(s) address or a
 * local file given as "file://" + path. The loader is set up with its default configuration on
 * first use, from the application context of the first view.
 */
public class ImageLoadUtil {

    /**
     * Shows the image cached in memory and on disk.
     */
    public static void intoImageView(String uri, ImageView imageView) {
        display(uri, imageView, defaultOptions().build(), null);
    }

    /**
     * Shows the image, with defaultImage shown while it loads and when it is empty or fails.
     */
    public static void intoImageView(String uri, ImageView imageView, int defaultImage) {
        display(uri, imageView, defaultOptions()
                .showImageOnLoading(defaultImage)
                .showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage)
                .build(), null);
    }

    /**
     * Shows the image and reports the loading to listener.
     */
    public static void intoImageView(String uri, ImageView imageView, ImageLoadingListener listener) {
        display(uri, imageView, defaultOptions().build(), listener);
    }

    /**
     * Shows the image with its own placeholder for loading, empty uri and failure, and with memory
     * and disk caching switched as given.
     */
    public static void intoImageView(String uri, ImageView imageView, int loadingImage, int emptyImage,
                                     int failImage, boolean cacheInMemory, boolean cacheOnDisk) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(emptyImage)
                .showImageOnFail(failImage)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .considerExifParams(true)
                .build();
        display(uri, imageView, options, null);
    }

    private static DisplayImageOptions.Builder defaultOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
    }

    private static void display(String uri, ImageView imageView, DisplayImageOptions options,
                                ImageLoadingListener listener) {
        init(imageView.getContext());
        ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
    }

    /**
     * Sets up the loader once with the default configuration.
     */
    private static synchronized void init(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
