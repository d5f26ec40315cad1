package cn.alrarel.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alrarel.baselib.config.App;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.driver.main.DrDriverMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** Steps shared by the start and home tests. */
public final class Steps {
    private Steps() {
    }

    /** Signs in through the app's login screen, then opens its home screen as the study screen's "进入首页" does. */
    public static Activity home(AppDriver driver, String account, String password) {
        driver.signIn(account, password);
        Class<? extends Activity> home = EsApp.whichApp == 2 ? CarrierMainActivity.class : DrDriverMainActivity.class;
        return driver.launch(home);
    }

    /** Taps the view that shows the text, or its nearest clickable parent. */
    public static void tap(AppDriver driver, Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + AppDriver.texts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        driver.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen that the activity started last, not started here (its part has its own tests). */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return intent;
    }

    /** A page that a web view loads, fetched from the server with the signed-in user's session. */
    public static String page(String url) throws IOException {
        Request request = new Request.Builder().url(url).header("Cookie", App.instance.getUser_2().getCookie()).build();
        try (Response response = cn.alrarel.baselib.util.HttpRequest.mOkHttpClient.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
