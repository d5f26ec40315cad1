/*
 * Shows a centered modal dialog that displays two counts and offers two choices, each reported
 * back to the hosting ExecuteNqDangerActivity before the dialog closes. onCreate inflates the
 * layout and then calls init, so the views are only wired once the dialog is first created.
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
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteNqDangerActivity;

public class NqDangerDialog extends Dialog {

	private Activity activity;
	
	public NqDangerDialog(Activity context) {
		super(context);
		this.activity = context;
	}

	/**
	 * Only this constructor sets the two counts; the one-argument constructor leaves both at 0,
	 * and init displays them as "0".
	 */
	public NqDangerDialog(Activity context, int themeResId, int submitNum, int remNum) {
		super(context, themeResId);
		this.activity = context;
		this.submitNum = submitNum;
		this.remNum = remNum;
	}

	private TextView submitNumTv, remNumTv;
	int submitNum;
	int remNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_nq_danger);
		setCanceledOnTouchOutside(false);

		init();
	}

	public void init() {
		submitNumTv = (TextView) findViewById(R.id.submitNumTv);
		remNumTv = (TextView) findViewById(R.id.remNumTv);
		// The host must be an ExecuteNqDangerActivity or the cast in either click handler throws;
		// each handler notifies the host first and then dismisses.
		findViewById(R.id.noLyt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((ExecuteNqDangerActivity) activity).dialogNoClick();
				dismiss();
			}
		});
		findViewById(R.id.continueLyt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((ExecuteNqDangerActivity) activity).dialogContinueClick();
				dismiss();
			}
		});

		submitNumTv.setText(submitNum + "");
		remNumTv.setText(remNum + "");


		Window dialogWindow = getWindow();
		WindowManager m = activity.getWindowManager();

		WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取对话框当前的参数值
		dialogWindow.setGravity(Gravity.CENTER);

		DisplayMetrics metric = new DisplayMetrics();
		m.getDefaultDisplay().getMetrics(metric);

		// The dialog width is 80% of the screen width, truncated, so a 1080 px screen gives 864
		// px; the other window attributes keep their current values.
		p.width = (int) (metric.widthPixels * 0.8);
		dialogWindow.setAttributes(p);
	}
}
