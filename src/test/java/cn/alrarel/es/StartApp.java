package cn.alrarel.es;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import cn.alrarel.es.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README: ./start carrier|driver): starts the stand-in server, points the app
 * at it, starts SplashActivity and prints each screen that it reaches, with a PNG of it under
 * target/screens. With -Dstart.account and -Dstart.password it types them into the login screen
 * and goes on: the daily question (the first option, then on to the home screen) and the home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens = 0;

    @Test
    public void start() throws Exception {
        AppDriver driver = AppDriver.start();
        System.out.println("app " + driver.app.getPackageName() + ", stand-in server on http://127.0.0.1:" + driver.server.port() + "/");
        Activity screen = driver.launch(SplashActivity.class);
        show(screen);
        // The user allows the storage permission that the splash asks for.
        shadowOf(driver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(SplashActivity.MY_PERMISSIONS_REQUEST,
                SplashActivity.PERMISSIONS_ARR, new int[]{PackageManager.PERMISSION_GRANTED});
        driver.settle();
        screen = driver.follow(screen);
        show(screen);
        String account = System.getProperty("start.account");
        if (account == null) {
            return;
        }
        driver.type(screen, R.id.editphone, account);
        driver.type(screen, R.id.password, System.getProperty("start.password", ""));
        driver.click(screen, R.id.denglu);
        if (!screen.isFinishing()) {
            System.out.println("login refused: " + driver.lastToast());
            return;
        }
        screen = driver.follow(screen);
        show(screen);
        if (screen.findViewById(R.id.option_lv) != null) {
            android.widget.ListView options = screen.findViewById(R.id.option_lv);
            if (options.getChildCount() > 0) {
                options.getChildAt(0).performClick();
                driver.click(screen, R.id.ivSubmit);
                show(screen);
                driver.click(screen, R.id.ivEnterMain);
            }
            screen = driver.follow(screen);
            show(screen);
        }
    }

    private void show(Activity screen) throws Exception {
        screens++;
        String name = String.format("%02d-%s", screens, screen.getClass().getSimpleName());
        System.out.println("== " + screen.getClass().getName() + "  (" + AppDriver.png(screen, name) + ")");
        for (String text : AppDriver.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
