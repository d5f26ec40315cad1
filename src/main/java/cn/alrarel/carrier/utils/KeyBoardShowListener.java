package cn.alrarel.carrier.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard shows or hides: the visible part of the window shrinks
 * by more than a quarter of the screen while it shows.
 */
public class KeyBoardShowListener {
    /**
     * The screen is named again in setKeyboardListener, which watches it.
     */
    public KeyBoardShowListener(Activity activity) {
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasShowing = false;
            private final Rect visible = new Rect();

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                boolean showing = screenHeight - visible.height() > screenHeight / 4;
                if (showing != wasShowing) {
                    wasShowing = showing;
                    listener.onVisibilityChanged(showing);
                }
            }
        });
    }
}
