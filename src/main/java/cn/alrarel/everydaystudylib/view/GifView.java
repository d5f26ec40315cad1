package cn.alrarel.everydaystudylib.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * An ImageView that plays an animated GIF: a GIF given as android:src in the layout, or through
 * setImageResource, loops for as long as the view is shown. Any other image is shown as a plain
 * ImageView shows it. From Android 9 the GIF is an AnimatedImageDrawable; before that it is drawn
 * frame by frame from a Movie, scaled to fit the view and centred.
 */
public class GifView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** The GIF drawn by onDraw before Android 9, else null. */
    private Movie movie;
    /** Uptime at which the Movie's first frame was drawn. */
    private long movieStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            int resId = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (resId != 0) {
                setGif(resId);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (!setGif(resId)) {
            movie = null;
            super.setImageResource(resId);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (movie != null) {
            movie = null;
            requestLayout();
            invalidate();
        }
        super.setImageDrawable(drawable);
    }

    /**
     * Starts playing the resource when it is a GIF; false when it is not one or cannot be read.
     */
    private boolean setGif(int resId) {
        if (!isGif(resId)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
                movie = null;
                super.setImageDrawable(drawable);
                if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).start();
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        InputStream in = null;
        try {
            in = getResources().openRawResource(resId);
            Movie decoded = Movie.decodeStream(in);
            if (decoded == null || decoded.width() <= 0 || decoded.height() <= 0) {
                return false;
            }
            movie = decoded;
            movieStart = 0;
            super.setImageDrawable(null);
            // Movie frames can only be drawn on a software canvas.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            requestLayout();
            invalidate();
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        } finally {
            close(in);
        }
    }

    /**
     * Whether the resource's bytes start with the GIF signature.
     */
    private boolean isGif(int resId) {
        InputStream in = null;
        try {
            in = getResources().openRawResource(resId);
            byte[] head = new byte[3];
            int read = 0;
            while (read < head.length) {
                int n = in.read(head, read, head.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return read == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
        } catch (Resources.NotFoundException | IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = movie.width() + getPaddingLeft() + getPaddingRight();
        int height = movie.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A GIF without a duration shows its first frame.
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);

        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availableWidth / movie.width(), availableHeight / movie.height());
        if (scale <= 0) {
            return;
        }
        float left = getPaddingLeft() + (availableWidth - movie.width() * scale) / 2;
        float top = getPaddingTop() + (availableHeight - movie.height() * scale) / 2;
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (duration > 0 && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
