/*
 * Runs on the IntentService worker thread, one intent at a time. It fetches the url with the
 * shared OkHttp client, streams the body into update.apk, sends a PROGRESS bundle each time the
 * whole percent changes, and then opens the installer. On an IOException the partial file is
 * deleted and the COMPLETE bundle is sent without the "file" key, so the receiver can tell success
 * from failure by whether that key is present.
 */
package cn.alrarel.baselib.update;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.content.FileProvider;

import cn.alrarel.baselib.util.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK at the intent's "url" into the app's download folder, reporting the percent
 * done (UpdateDialog.PROGRESS, "progress") and the end (UpdateDialog.COMPLETE, "file") to the
 * intent's "receiver", then hands a downloaded APK to Android's installer through the app's
 * file provider.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        // The same path is used every time, so each download overwrites the previous file.
        File apk = new File(StorageUtils.getAppDirInExternal(this, "download"), "update.apk");
        Bundle result = new Bundle();
        // try-with-resources closes the response, and its body with it, whether the download
        // succeeds or fails.
        try (Response response = HttpRequest.mOkHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx reply is handled like a network failure: it is caught below, the file
                // is deleted, and no "file" key is sent.
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, and in that case progress stays
            // at 0.
            long total = response.body().contentLength();
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // For example, 3,000,000 of 12,000,000 bytes gives 25; the product done*100 is
                    // computed as a long, so large files do not overflow it.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Sends one update per change of the whole percent instead of one per buffer
                    // read.
                    if (progress != lastProgress && receiver != null) {
                        lastProgress = progress;
                        Bundle data = new Bundle();
                        data.putInt("progress", progress);
                        receiver.send(UpdateDialog.PROGRESS, data);
                    }
                }
            }
            // Reached only after the file has been fully written and closed.
            result.putString("file", apk.getAbsolutePath());
            // The authority must match the provider declared under the package name plus
            // ".fileprovider"; the content URI and the read-grant flag let the installer open the
            // app's private file.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (IOException e) {
            apk.delete();
        }
        if (receiver != null) {
            receiver.send(UpdateDialog.COMPLETE, result);
        }
    }
}
