package cn.alrarel.es;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * Runs the app as a user would under Robolectric: the stand-in server on loopback, the server
 * address saved as BaseUrlSetActivity's custom choice saves it, screens started the way the app
 * starts them, typing and taps, and waiting until the server's replies have been handled.
 */
public class AppDriver {
    public final StandInServer server;
    public final EsApp app;

    private AppDriver(StandInServer server) throws Exception {
        this.server = server;
        this.app = (EsApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getSpNameStr(), Context.MODE_PRIVATE).edit()
                .putString("env", "dev")
                .putString("ip", "http://127.0.0.1")
                .putString("port", String.valueOf(server.port()))
                .putString("project", "")
                .commit();
        // What EsApp.onCreate does when the app starts again after the address was saved.
        app.setServerSetting();
        Field instance = ServerSetting.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The device runs Android 7 or later, which stops an app (of target SDK 24 and up) that
        // hands another app a file:// address. Its storage is in new folders, while FileProvider
        // keeps the folders that it found first for the rest of the run.
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    public static AppDriver start() throws Exception {
        return new AppDriver(StandInServer.start(0));
    }

    public void stop() {
        server.stop();
    }

    /**
     * Signs in through the app's own login screen as a user would and leaves the screen that
     * the login opens unstarted; the server keeps the session and the app the user.
     */
    public void signIn(String account, String password) {
        Class<? extends Activity> login = EsApp.whichApp == 2
                ? cn.alrarel.carrier.user.LoginActivity.class : cn.alrarel.driver.user.DriverLoginActivity.class;
        Activity screen = launch(login);
        type(screen, R.id.editphone, account);
        type(screen, R.id.password, password);
        click(screen, R.id.denglu);
        if (!screen.isFinishing()) {
            throw new AssertionError("login refused: " + lastToast());
        }
        shadowOf(screen).getNextStartedActivity();
    }

    public <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(app, activity));
    }

    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        settle();
        return started;
    }

    /**
     * The screen that the activity (or the app) started last, started as Android starts it:
     * by class, or by action through the manifest.
     */
    @SuppressWarnings("unchecked")
    public Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new AssertionError("no activity for " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(component.getClassName());
            return launch(activity, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until no request is under way and nothing is left to do now. */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0
                    && HttpRequest.mOkHttpClient.dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not settle");
            }
            sleep(20);
        }
    }

    /** Waits, running the main thread, until the condition holds. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    public void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File png(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
