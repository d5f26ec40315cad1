/*
 * Shows a caller-supplied view as a dialog themed by R.style.MyDialog, placed by window gravity at
 * the bottom unless another gravity is passed. The constructors only store the settings, and
 * onCreate applies them to the dialog and its window when the dialog is first created.
 */
package cn.alrarel.carrier.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alrarel.es.R;

/**
 * @Description: 自定义样式的dialog,显示在底部或中间
 */
public class BottomStyleDialog extends Dialog {

    private Context context;
    private boolean iscancelable;
    private boolean isBackCancelable;
    int gravity;
    private View view;

    public BottomStyleDialog(Context context, View view, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        gravity= Gravity.BOTTOM;
    }
    public BottomStyleDialog(Context context, View view, int gravity, boolean iscancelable, boolean isBackCancelable) {
        //style引用自定义的dialog样式
        super(context, R.style.MyDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.gravity=gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // iscancelable decides back-key cancelling, while isBackCancelable is what decides whether
        // a touch outside the window cancels the dialog.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);

        Window win = getWindow();
        win.setGravity(gravity);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Bottom and centre gravity both stretch the window to full width and fit its height to
        // the content, while any other gravity keeps the theme's layout params.
        if (gravity == Gravity.BOTTOM) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else if (gravity == Gravity.CENTER) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // The edited params take effect only once they are written back to the window.
        win.setAttributes(lp);
    }
}
