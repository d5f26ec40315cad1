// Stand-in for AndroidPdfViewer's PDFView (a renderer: not served by Maven Central): loads a PDF file, reports its page count and page changes to the listeners, shows one page at a time (drawn by android.graphics.pdf.PdfRenderer where it works) and turns pages on vertical swipes.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The page count comes from PdfRenderer; where that cannot open the file (or reports no pages),
 * from the file itself: the number of "/Type /Page" objects, else the largest "/Count". Like the
 * library, the listeners hear from the main thread after load() returns: loadComplete, then the
 * default page as a page change. A swipe up shows the next page and a swipe down the previous one;
 * each change is reported to onPageChange and to onPageScroll with the offset page / (count - 1)
 * (1 for a one-page document).
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private OnPageChangeListener onPageChangeListener;
    private OnPageScrollListener onPageScrollListener;
    private PdfRenderer renderer;
    private Bitmap pageBitmap;
    private int pageCount;
    private int currentPage;
    private float zoom = 1f;
    private PointF zoomPivot = new PointF();
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** This viewer reads no outline, so the table of contents is empty. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    /** Scales the shown page by zoom around the pivot (view coordinates). */
    public void zoomCenteredTo(float zoom, PointF pivot) {
        this.zoom = zoom;
        this.zoomPivot = new PointF(pivot.x, pivot.y);
        invalidate();
    }

    private void load(Configurator configurator) {
        closeRenderer();
        pageCount = 0;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(configurator.file,
                    ParcelFileDescriptor.MODE_READ_ONLY));
            pageCount = renderer.getPageCount();
        } catch (Throwable e) {
            renderer = null;
        }
        if (pageCount <= 0) {
            closeRenderer();
            pageCount = countPages(configurator.file);
        }
        onPageChangeListener = configurator.onPageChangeListener;
        onPageScrollListener = configurator.onPageScrollListener;
        final OnLoadCompleteListener onLoadCompleteListener = configurator.onLoadCompleteListener;
        final int defaultPage = configurator.defaultPage;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onLoadCompleteListener != null) {
                    onLoadCompleteListener.loadComplete(pageCount);
                }
                showPage(defaultPage);
            }
        });
    }

    private static int countPages(File file) {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(file)) {
            bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return 0;
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        int pages = 0;
        Matcher page = PAGE_OBJECT.matcher(text);
        while (page.find()) {
            pages++;
        }
        if (pages > 0) {
            return pages;
        }
        Matcher count = PAGE_COUNT.matcher(text);
        while (count.find()) {
            pages = Math.max(pages, Integer.parseInt(count.group(1)));
        }
        return pages;
    }

    /** Shows the page (moved into 0..count-1) and reports it. */
    private void showPage(int page) {
        if (pageCount <= 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(pageCount - 1, page));
        renderPage();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
        if (onPageScrollListener != null) {
            float offset = pageCount == 1 ? 1f : currentPage / (float) (pageCount - 1);
            onPageScrollListener.onPageScrolled(currentPage, offset);
        }
    }

    private void renderPage() {
        pageBitmap = null;
        if (renderer == null || getWidth() == 0) {
            invalidate();
            return;
        }
        try {
            PdfRenderer.Page page = renderer.openPage(currentPage);
            int width = getWidth();
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            pageBitmap = bitmap;
        } catch (Throwable e) {
            pageBitmap = null;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageCount > 0) {
            renderPage();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null) {
            canvas.save();
            canvas.scale(zoom, zoom, zoomPivot.x, zoomPivot.y);
            canvas.drawBitmap(pageBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                float threshold = Math.max(touchSlop, getHeight() / 8f);
                if (dy < -threshold && currentPage < pageCount - 1) {
                    showPage(currentPage + 1);
                } else if (dy > threshold && currentPage > 0) {
                    showPage(currentPage - 1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeRenderer();
        super.onDetachedFromWindow();
    }

    private void closeRenderer() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (Throwable ignored) {
                // The native side may be missing; there is nothing left to free then.
            }
            renderer = null;
        }
    }

    /** The settings of one load, from fromFile(...) to load(). */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnPageScrollListener onPageScrollListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private boolean annotationRendering;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        /** Zero-based; moved into the document's pages. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            this.onPageScrollListener = listener;
            return this;
        }

        /** Kept only: PdfRenderer draws a page's annotations for display anyway. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /** Kept only: this viewer shows no scroll handle. */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
