/*
 * Centered confirm dialog built from the dialog_tips layout inside a BottomStyleDialog, with a
 * title, a message and two buttons whose text the setters change. The constructor makes both
 * buttons just dismiss the dialog; callers set their own listeners afterwards and call show.
 */
package cn.alrarel.driver.widgets;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

/**
 * 确定提示框
 */
public class TipsDialog {
    BottomStyleDialog unitDialog;
    NormalSubmitView confirm_tv;//确定
    NormalSubmitView cancle_tv;//取消
    TextView title_tv;
    TextView tips_tv;


    public TipsDialog(Activity OwnerAct) {
        final View unitView = OwnerAct.getLayoutInflater().inflate(
                R.layout.dialog_tips, null);
        // The inflated view is kept only through the fields below, which the setters use after
        // construction.
        unitDialog = new BottomStyleDialog(OwnerAct, unitView,
                Gravity.CENTER, true, true);
        tips_tv = unitView.findViewById(R.id.tips_tv);
        title_tv = unitView.findViewById(R.id.title_tv);
        cancle_tv = unitView.findViewById(R.id.cancle_tv);
        confirm_tv = unitView.findViewById(R.id.confirm_tv);

        cancle_tv.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                unitDialog.dismiss();
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                unitDialog.dismiss();
            }
        });
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setTips(String tips) {
        tips_tv.setText(tips);
    }

    public void setCancleStr(String cancle) {
        cancle_tv.setText(cancle);
    }

    public void setConfirmStr(String confirm) {
        confirm_tv.setText(confirm);
    }

    /**
     * Replaces the default listener, so the dialog no longer dismisses on this button unless the
     * new listener calls dismiss.
     */
    public void setCancleListener(View.OnClickListener onClickListener) {
        cancle_tv.setOnClickListener(onClickListener);
    }

    /**
     * Same replacement rule as for cancel: a listener that should close the dialog must call
     * dismiss itself.
     */
    public void setConfirmListener(View.OnClickListener onClickListener) {
        confirm_tv.setOnClickListener(onClickListener);
    }

    public void show(){
        unitDialog.show();
    }

    public void dismiss(){
        unitDialog.dismiss();
    }
}
