package cn.alrarel.securitychecklib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrarel.baselib.activity.CameraActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowActivity;

/**
 * Steps of the safety screens as a user takes them: taps by the text shown (in the activity, its
 * dialogs and popups), a home item, photos through the camera screen, a signature stroke.
 */
public final class SafetySteps {
    private SafetySteps() {
    }

    /** Lets frames and posted work run, so lists lay out their rows. */
    public static void frames(AppDriver driver) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        driver.settle();
    }

    /**
     * Draws the screen for half a second of frames, as the device does, so that what moves on
     * drawing (a drawer sliding open) gets there.
     */
    public static void render(AppDriver driver, Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            root.draw(new Canvas(bitmap));
        }
        driver.settle();
    }

    /**
     * Opens an item of the carrier home: 全部 on the home screen, then the item on the screen of
     * all items.
     */
    public static Activity carrierItem(AppDriver driver, String name) {
        Activity home = driver.launch(CarrierMainActivity.class);
        frames(driver);
        tap(driver, "全部");
        Activity all = driver.follow(home);
        ListView groups = all.findViewById(R.id.item_lv);
        for (int i = 0; find(name) == null && i < groups.getCount(); i++) {
            groups.setSelection(i);
            frames(driver);
        }
        tap(driver, name);
        return driver.follow(all);
    }

    /** Taps the view showing the text (or the row or cell holding it), topmost window first. */
    public static void tap(AppDriver driver, String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        click(driver, view);
    }

    public static void click(AppDriver driver, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                driver.settle();
                return;
            }
            if (v.hasOnClickListeners() || v instanceof CompoundButton) {
                v.performClick();
                driver.settle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }

    /** The shown view with exactly this text, in the topmost window that has one. */
    public static View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text shown in all windows, the activity's first. */
    public static List<String> shown() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    /**
     * Taps the add slot of the photo view and hands back one photo as the camera screen does
     * (result 10001 with the taken files). The camera screen itself is not run: it starts the
     * device's camera, which the host does not have.
     */
    public static void photo(AppDriver driver, Activity opener, CstmPhotoView photos) throws Exception {
        View add = null;
        for (View cell : all(photos)) {
            if (cell.getId() == R.id.ivImg && Integer.valueOf(0).equals(cell.getTag())) {
                add = cell;
            }
        }
        if (add == null) {
            throw new AssertionError("no add slot");
        }
        add.performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(opener).getNextStartedActivityForResult();
        if (!CameraActivity.class.getName().equals(toCamera.intent.getComponent().getClassName())) {
            throw new AssertionError("the add slot opened " + toCamera.intent);
        }
        File file = File.createTempFile("photo", ".jpg", driver.app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<UploadImage> taken = new ArrayList<>();
        taken.add(new UploadImage(file.getAbsolutePath()));
        Intent result = new Intent().putExtra("uploadImageList", taken)
                .putExtra("position", toCamera.intent.getIntExtra("position", -1));
        shadowOf(opener).receiveResult(toCamera.intent, Constant.CSTM_CAMERA_ACTIVITY_RESULT, result);
        driver.settle();
    }

    /** Draws a stroke across the view, as a finger would. */
    public static void stroke(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 6; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 15, android.view.MotionEvent.ACTION_MOVE,
                    20 + i * 20, 20 + (i % 2) * 30, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 160, 40, 0));
    }

    /** The first view of this class in the activity. */
    public static <T extends View> T first(Activity activity, Class<T> type) {
        for (View view : all(activity.getWindow().getDecorView())) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The activity whose window (or dialog, or popup) the view tree belongs to. */
    private static Activity owner(View root) {
        for (View view : all(root)) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>();
            for (View root : (List<View>) views.get(instance)) {
                Activity owner = owner(root);
                if (owner == null || !owner.isFinishing() && !owner.isDestroyed()) {
                    roots.add(root);
                }
            }
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
