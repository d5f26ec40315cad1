/*
 * Dialog that offers an update download, with a force mode that hides the close button and makes
 * closing finish the host activity. Its arguments carry forceUpdate, set by newInstance, plus
 * updateMessage and url, which the caller adds. Pressing update starts DownloadService with the
 * url and a ResultReceiver, dismisses this dialog and shows a horizontal ProgressDialog. The
 * receiver posts progress and completion codes to the main thread, where they update or dismiss
 * that progress dialog.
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

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

public class UpdateDialog extends DialogFragment {
    /**
     * Result codes the download side sends to resultReceiver; progress values are read under the
     * progress key and shown against a max of 100.
     */
    static final int PROGRESS = 0;
    static final int COMPLETE = 1;
    int forceUpdate;
    /**
     * pd and handler are created in the update click handler, not at construction.
     */
    ProgressDialog pd;
    protected Handler handler;
    UpdateCancelListener updateCancelListener;
    /**
     * With a null handler, onReceiveResult runs on the sending thread, so all UI work is posted
     * through handler.
     */
    final ResultReceiver resultReceiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == PROGRESS) {
                final int progress = resultData.getInt("progress");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The isShowing check skips a progress dialog that was already dismissed.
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

    public static UpdateDialog newInstance(int forceUpdate) {
        Bundle args = new Bundle();
        args.putInt("forceUpdate", forceUpdate);

        UpdateDialog f = new UpdateDialog();
        f.setArguments(args);
        return f;
    }

    public UpdateDialog() {
    }

    public void setUpdateCancelListener(UpdateCancelListener updateCancelListener) {
        this.updateCancelListener = updateCancelListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The default of 0 means an optional update; only the value 1 forces it.
        forceUpdate = bundle.getInt("forceUpdate", 0);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setCancelable(false);
        // Outside touches may close the dialog only when the update is not forced; a forced update
        // also makes the fragment itself non-cancelable.
        alertDialog.setCanceledOnTouchOutside(forceUpdate != 1);
        if (forceUpdate == 1) {
            setCancelable(false);
        }

        Window window = alertDialog.getWindow();
        int screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus 40 px, capped at 800: a 1080 px screen gives 800 and a
        // 720 px screen gives 680.
        int width = screenWidth - 40;
        lp.width = width > 800 ? 800 : width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        alertDialog.onWindowAttributesChanged(lp);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update, null);
        TextView updateButton = (TextView) view.findViewById(R.id.beta_confirm_button);
        ImageView closeButton= (ImageView) view.findViewById(R.id.closeIv);
        // Forced mode hides the close button; its handler still finishes the activity if the
        // button is reached.
        if (forceUpdate == 1) {
            UIHelper.hideViews(closeButton);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining a forced update closes the host activity; otherwise the cancel
                // listener, if one is set, is told.
                if (forceUpdate == 1) {
                    getActivity().finish();
                } else {
                    if (updateCancelListener != null)
                        updateCancelListener.onUpdateCancel();
                }
                dismiss();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts DownloadService, then replaces this dialog with a non-cancelable progress
                // dialog that the receiver drives.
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
        // Content is set straight on the window, in place of the AlertDialog's own layout.
        window.setContentView(view);
        return alertDialog;
    }


    /**
     * The receiver is placed in the intent so the service can report PROGRESS and COMPLETE back.
     * The url must already have been added to the arguments by the caller.
     */
    private void goToDownload() {
        Intent intent = new Intent(getActivity().getApplicationContext(), DownloadService.class);
        intent.putExtra("url", getArguments().getString("url"));
        intent.putExtra("receiver", resultReceiver);
        getActivity().startService(intent);
    }
}
