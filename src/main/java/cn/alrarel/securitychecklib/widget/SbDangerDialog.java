/*
 * Shows a centered modal countdown dialog that closes itself after about four seconds. Depending
 * on enterType, it then either opens another activity and finishes the host, or only finishes the
 * host. onCreate builds the views, stores this in the dialog field, and starts a TimeCount. Each
 * tick of the TimeCount updates countTv, and its finish runs the navigation.
 */
package cn.alrarel.securitychecklib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteNqDangerActivity;

public class SbDangerDialog extends Dialog {

    private Activity activity;

    public SbDangerDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * A value of 0 means open toActivityCls if it is set; any other value only finishes the host,
     * and only when the host is an ExecuteNqDangerActivity.
     */
    private int enterType;
    private Class toActivityCls;


    public SbDangerDialog(Activity context, int themeResId, int enterType) {
        super(context, themeResId);
        this.activity = context;
        this.enterType = enterType;
    }

    public SbDangerDialog(Activity context, int themeResId, Class toActivityCls, int enterType) {
        super(context, themeResId);
        this.activity = context;
        this.toActivityCls = toActivityCls;
        this.enterType = enterType;
    }

    private TextView countTv;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_sb_danger);
        setCanceledOnTouchOutside(false);

        init();

        // This must be assigned before the timer starts, because TimeCount.onFinish dismisses the
        // dialog through this field.
        dialog = this;
        /** 
        * 参数1：总时间，参数2：计时的时间间隔 
        */ 
        time =new TimeCount(4000, 1000);
        // The timer starts only after init has found countTv, so onTick always has a view to write
        // to.
        time.start();

    }

    public void init() {
        countTv = (TextView) findViewById(R.id.countTv);


        Window dialogWindow = getWindow();
        WindowManager m = activity.getWindowManager();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);

        DisplayMetrics metric = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(metric);

        p.width = (int) (metric.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
    }

    SbDangerDialog dialog;
    
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);  }// 参数依次为总时长,和计时的时间间隔    
        @Override     
        public void onFinish() {// 计时完毕时触发 
            // With enterType 0 and no target class, the dialog only closes and the host activity
            // stays open.
            dialog.dismiss();
            if (enterType == 0) {
                Intent i = null;
                if (toActivityCls != null) {
                    i = new Intent(activity, toActivityCls);
                    activity.startActivity(i);
                    activity.finish();
                }
            } else {
                if(activity instanceof  ExecuteNqDangerActivity){
                    activity.finish();
                    
                }
            }

        }
        @Override    
        public void onTick(long millisUntilFinished){// 计时过程显示 
            // Integer division shows whole seconds left, so 3999 ms remaining displays 3.
            countTv.setText(millisUntilFinished / 1000 + "");  
        }
    }
}
