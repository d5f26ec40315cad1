/*
 * Lets the user edit the remark of one CheckItem in a centered modal dialog. Confirming writes the
 * text into that same item object and asks the hosting ExecuteAnswerActivity to refresh its list,
 * while cancelling closes without saving. The item passed to the three-argument constructor is the
 * one edited in place.
 */
package cn.alrarel.securitychecklib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteAnswerActivity;
import cn.alrarel.securitychecklib.bean.CheckItem;

public class RemarkDialog extends Dialog {

    private Activity activity;
    private CheckItem checkItem;

    public RemarkDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * init dereferences checkItem, so an item must be supplied through this constructor before the
     * dialog is shown.
     */
    public RemarkDialog(Activity context, int themeResId, CheckItem item) {
        super(context, themeResId);
        this.activity = context;
        this.checkItem = item;
    }
    private EditText remarkEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_remark);
        setCanceledOnTouchOutside(false);

        init();
    }

    public void init() {
        remarkEdt = (EditText) findViewById(R.id.remarkEdt);
        findViewById(R.id.noLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.continueLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is stored in the shared CheckItem before the host is told to refresh,
                // so the refreshed list already shows it; the host must be an
                // ExecuteAnswerActivity or the cast throws.
                checkItem.setREMARK(remarkEdt.getText().toString());
                ((ExecuteAnswerActivity) activity).notifyDataSetChanged();
                dismiss();
            }
        });

        // Prefills the field with the item's current remark, so reopening the dialog shows the
        // earlier text.
        remarkEdt.setText(checkItem.getREMARK());

        Window dialogWindow = getWindow();
        WindowManager m = activity.getWindowManager();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);

        DisplayMetrics metric = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(metric);

        // Uses 80% of the screen width, for example 576 px on a 720 px screen.
        p.width = (int) (metric.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
    }
}
