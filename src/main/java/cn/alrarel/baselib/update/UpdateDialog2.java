/*
 * Variant of the update dialog that also shows the version name, size and remark from a Version
 * object. newInstance(Version) stores forceUpdate and the Version serialized as JSON in the
 * arguments, and onCreateDialog parses it back. The rest matches UpdateDialog: force mode hides
 * the close and cancel views, and update starts DownloadService with a ResultReceiver. A progress
 * dialog then follows the download, updated from that receiver on the main thread.
 */
package cn.alrarel.baselib.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.alrarel.baselib.bean.Version;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;

public class UpdateDialog2 extends DialogFragment {
    static final int PROGRESS = 0;
    static final int COMPLETE = 1;
    /**
     * Rebuilt from the JSON argument on every onCreateDialog, so it survives fragment recreation
     * along with the arguments.
     */
    Version version;
    int forceUpdate;
    ProgressDialog pd;
    protected Handler handler;
    UpdateCancelListener updateCancelListener;
    /**
     * No handler is given, so callbacks run on the sender's thread; each result is posted to
     * handler, which exists only after update is pressed.
     */
    final ResultReceiver resultReceiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == PROGRESS) {
                final int progress = resultData.getInt("progress");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pd.isShowing()) {
                            pd.setProgress(progress);
                        }
                    }
                });


            } else if (resultCode == COMPLETE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
            }
        }
    };

    /**
     * onCreateDialog dereferences the parsed version, so an instance made here needs a version
     * argument before it is shown.
     */
    public static UpdateDialog2 newInstance(int forceUpdate) {
        Bundle args = new Bundle();
        args.putInt("forceUpdate", forceUpdate);

        UpdateDialog2 f = new UpdateDialog2();
        f.setArguments(args);
        return f;
    }

    /**
     * Serializing to JSON lets the Version travel in the argument Bundle and be rebuilt after
     * recreation.
     */
    public static UpdateDialog2 newInstance(Version version) {
        UpdateDialog2 f = new UpdateDialog2();
        Bundle args = new Bundle();
        args.putInt("forceUpdate", version.getForceUpdate());
        args.putString("version", JSON.toJSONString(version));
        f.setArguments(args);
        return f;
    }
    public UpdateDialog2() {


    }

    public void setUpdateCancelListener(UpdateCancelListener updateCancelListener) {
        this.updateCancelListener = updateCancelListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        forceUpdate = bundle.getInt("forceUpdate", 0);
        version = JSON.parseObject(bundle.getString("version"), Version.class);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(forceUpdate != 1);
        if (forceUpdate == 1) {
            setCancelable(false);
        }

        Window window = alertDialog.getWindow();
        int screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        final WindowManager.LayoutParams lp = window.getAttributes();
        int width = screenWidth - 40;
        // Same sizing as UpdateDialog: screen width minus 40, capped at 800; for example, 480
        // gives 440.
        lp.width = width > 800 ? 800 : width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        alertDialog.onWindowAttributesChanged(lp);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update, null);
        TextView name = (TextView) view.findViewById(R.id.beta_upgrade_info);
        TextView feature = (TextView) view.findViewById(R.id.beta_upgrade_feature);
        TextView updateButton = (TextView) view.findViewById(R.id.beta_confirm_button);
        View cancelButton = view.findViewById(R.id.beta_cancle_button);
        ImageView closeButton= (ImageView) view.findViewById(R.id.closeIv);
        // Example: name 2.1 and size 15M give two lines, 最新版本：V2.1 and 版本大小：15M.
        name.setText("最新版本："+"V"+version.getName()+"\n版本大小："+version.getAppSize());
        feature.setText(version.getRemark());
        if (forceUpdate == 1) {
            // Forced mode hides both ways to decline.
            UIHelper.hideViews(closeButton,cancelButton);
        }
        // Cancel and close behave alike: when forced they finish the host, otherwise they notify
        // the listener, and then they dismiss.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceUpdate == 1) {
                    getActivity().finish();
                } else {
                    if (updateCancelListener != null)
                        updateCancelListener.onUpdateCancel();
                }
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceUpdate == 1) {
                    getActivity().finish();
                } else {
                    if (updateCancelListener != null)
                        updateCancelListener.onUpdateCancel();
                }
                dismiss();
            }
        });
        // Same sequence as UpdateDialog: start the download, dismiss, then create the main-thread
        // handler and the progress dialog that receiver results drive.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDownload();
                dismiss();
                handler = new Handler(getActivity().getMainLooper());
                pd = new ProgressDialog(getActivity());
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd.setMax(100);
                pd.setProgress(0);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("正在下载最新版本");

                pd.show();
            }
        });
        window.setContentView(view);
        return alertDialog;
    }


    /**
     * url comes from the arguments, which UpdateChecker.showDialog fills from the version address;
     * newInstance alone does not set it.
     */
    private void goToDownload() {
        Intent intent = new Intent(getActivity().getApplicationContext(), DownloadService.class);
        intent.putExtra("url", getArguments().getString("url"));
        intent.putExtra("receiver", resultReceiver);
        getActivity().startService(intent);
    }
}
