/*
 * Makes inline images in parsed HTML tappable. For an img tag it takes the ImageSpan at the end of
 * the output and covers the same character with a ClickableImage. Tapping that shows a full-screen
 * popup and loads the image URL into a zoomable view. All spans from one handler share the single
 * popup built in the constructor, where both the close icon and the surrounding area dismiss it.
 */
package cn.alrarel.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.es.R;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class URLTagHandler implements Html.TagHandler {
    private Context mContext;
    private PopupWindow popupWindow;
    private ZoomImageView tecentChatImage;

    @SuppressLint("InflateParams")
    public URLTagHandler(Context context) {
        // The application context is kept for the spans, while the passed context is used only to
        // inflate the layout.
        mContext = context.getApplicationContext();
        View mView = LayoutInflater.from(context).inflate(R.layout.pub_zoom_popwindow_layout, null);

        tecentChatImage = (ZoomImageView) mView.findViewById(R.id.image_scale_image);

        mView.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        mView.findViewById(R.id.image_scale_rll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // 设置非PopUpWindow部分可点击
        popupWindow.setOutsideTouchable(true);
        // A semi-transparent black background, alpha 0x50 of 0xFF, dims the content behind the
        // image.
        ColorDrawable cd = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(cd);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Lower-casing lets both IMG and img match.
        if ("img".equals(tag.toLowerCase(Locale.getDefault()))) {
            int len = output.length();
            // Only spans touching the last character are read, so the image placeholder must be
            // the most recent output.
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            final String imgURL = images[0].getSource();
            output.setSpan(new ClickableImage(mContext, imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 自定义ClickSpan
     *
     * @ClassName ClickableImage
     */
    private class ClickableImage extends ClickableSpan {
        private Context context;
        private String url;

        public ClickableImage(Context c, String url) {
            context = c;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The widget only supplies the window to attach to; the popup fills the screen, and
            // the image starts loading after the popup is shown.
            popupWindow.showAtLocation(widget, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            ImageLoadUtil.intoImageView(url, tecentChatImage);
        }
    }
}
