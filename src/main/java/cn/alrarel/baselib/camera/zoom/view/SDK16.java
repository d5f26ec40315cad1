/*
 * Static helper that passes a runnable to View.postOnAnimation, a method that needs API level 16.
 */
package cn.alrarel.baselib.camera.zoom.view;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
