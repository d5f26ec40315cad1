package cn.alrarel.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.driver.main.DrDriverMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the driver does on the service screens beyond AppDriver: taps on the views that show a
 * text (a row of a list taps as a list item), the pickers and dialogs, and the answers of the
 * screens that stand for devices (the camera) or return a choice.
 */
public final class DriverScreens {
    private DriverScreens() {
    }

    /** Opens the item of the driver home's grid as the driver taps it. */
    public static Activity fromHome(AppDriver driver, String item) {
        Activity home = driver.launch(DrDriverMainActivity.class);
        Steps.tap(driver, home, item);
        return driver.follow(home);
    }

    /** The first visible view under root that shows the text. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows the text: the view that listens for it, or its row as a list item. */
    public static void tap(AppDriver driver, View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        driver.settle();
    }

    /** Taps the view again after half a second: the report screens drop a tap that comes sooner. */
    public static void clickAgain(AppDriver driver, Activity activity, int id) throws InterruptedException {
        Thread.sleep(500);
        driver.click(activity, id);
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog.getWindow().getDecorView();
    }

    /** Sets the picker shown last to the date (its columns year to second) and confirms it. */
    public static void pickTime(AppDriver driver, Calendar date) {
        int[] fields = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        pickColumns(driver, fields);
    }

    /** Sets the columns of the picker shown last, as the driver turns them one after another, and confirms. */
    public static void pickColumns(AppDriver driver, int... values) {
        ArrayList<NumberPicker> columns = new ArrayList<>();
        collect(dialog(), columns);
        for (int i = 0; i < values.length; i++) {
            NumberPicker column = columns.get(i);
            int old = column.getValue();
            column.setValue(values[i]);
            NumberPicker.OnValueChangeListener listener = shadowOf(column).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(column, old, values[i]);
            }
        }
        tap(driver, dialog(), "确定");
    }

    private static void collect(View view, ArrayList<NumberPicker> columns) {
        if (view instanceof NumberPicker) {
            columns.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), columns);
            }
        }
    }

    /** Answers the camera screen that the activity started last with one photo taken. */
    public static void takePhoto(AppDriver driver, Activity activity) throws IOException {
        Intent camera = shadowOf(activity).getNextStartedActivity();
        if (camera == null || !camera.getComponent().getClassName().endsWith("CameraActivity")) {
            throw new AssertionError("the camera was not opened");
        }
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        UploadImage image = new UploadImage(photo.getAbsolutePath());
        image.setColse(true);
        ArrayList<UploadImage> images = new ArrayList<>();
        images.add(image);
        Intent result = new Intent().putExtra("uploadImageList", images)
                .putExtra("position", camera.getIntExtra("position", -1));
        shadowOf(activity).receiveResult(camera, Constant.CSTM_CAMERA_ACTIVITY_RESULT, result);
        driver.settle();
    }

    /** Hands the result of a screen that finished back to the screen that opened it. */
    public static void answer(AppDriver driver, Activity opener, Intent opened, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(opener).receiveResult(opened, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        driver.settle();
    }

    /** The intent of the screen that the activity started last, left for AppDriver.follow. */
    public static Intent peek(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
        }
        return intent;
    }
}
