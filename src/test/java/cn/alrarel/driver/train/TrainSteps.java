package cn.alrarel.driver.train;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.config.App;
import cn.alrarel.es.AppDriver;
import cn.alrarel.securitychecklib.SafetySteps;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps of the training screens: rows of a list, results handed back, pages of a web view. */
final class TrainSteps {
    private TrainSteps() {
    }

    /**
     * The row of the list that shows the text, scrolled into view (an XRecyclerView's positions
     * count its header and footer too).
     */
    static View row(AppDriver driver, RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount() + 2; position++) {
            list.scrollToPosition(position);
            SafetySteps.frames(driver);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (shows(row, text)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hands the result that the finished screen set back to the screen that started it, as
     * Android does: through a parcel, so that the opener gets copies of the extras, not the
     * objects that the finished screen holds.
     */
    static void back(AppDriver driver, Activity opener, Activity screen) {
        if (!screen.isFinishing()) {
            throw new AssertionError(screen.getClass().getSimpleName() + " did not finish");
        }
        Intent result = shadowOf(screen).getResultIntent();
        if (result != null) {
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            result.setExtrasClassLoader(opener.getClassLoader());
            parcel.recycle();
        }
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), result);
        driver.settle();
    }

    /** The page at the address as the web view gets it: with the signed-in user's cookie. */
    static String page(String url) throws Exception {
        Request request = new Request.Builder().url(url).header("Cookie", App.instance.getUser_2().getCookie()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
