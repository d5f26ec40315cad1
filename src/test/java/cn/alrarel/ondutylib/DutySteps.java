/*
 * Drives the duty and meeting screens in tests, working through `AppDriver` and the `SafetySteps`
 * helpers. A test can first write a location into shared preferences with `at`, then open a screen
 * from the carrier home grid with `homeItem`. `photos` locates a photo view and `photo` feeds it a
 * real JPEG through the same activity-result path the camera screen uses. `pick` turns a time
 * picker's columns, fires their change listener by reflection and then confirms. Each helper acts
 * on whatever screen is currently shown, so calls must follow the order in which the screens open.
 */
package cn.alrarel.ondutylib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.NumberPicker;

import cn.alrarel.baselib.activity.CameraActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.CameraPicUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.SafetySteps;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowActivity;

/** Steps of the duty and meeting screens: the device's position, photos as the camera names them, pickers. */
final class DutySteps {
    /**
     * Only static helpers, so no instances.
     */
    private DutySteps() {
    }

    /** Puts the device at the company's yard, where the location stand-in reads it. */
    static void at(AppDriver driver, String province, String city, String district, String street, String number) {
        // `commit` writes synchronously, so a screen started right after this call already reads
        // the values. `addr` is the five parts joined with no separator, so parts "a", "b", "c",
        // "d", "e" give "abcde".
        driver.app.getSharedPreferences("baidu_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", "28.2358").putString("longitude", "112.8765")
                .putString("province", province).putString("city", city).putString("district", district)
                .putString("street", street).putString("streetNumber", number)
                .putString("addr", province + city + district + street + number).commit();
    }

    /** Opens an item shown on the carrier home's own grid. */
    static Activity homeItem(AppDriver driver, String name) {
        Activity home = driver.launch(cn.alrarel.carrier.main.CarrierMainActivity.class);
        // Drains pending frames so the grid's items exist as views before the tap searches for the
        // name.
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, name);
        // Callers treat the activity returned here as the screen the tap opened.
        return driver.follow(home);
    }

    /** The photo view inside the container. */
    static CstmPhotoView photos(Activity activity, int container) {
        // The first `CstmPhotoView` in the traversal order of `SafetySteps.all` wins, so with
        // several in one container a later one is never returned.
        for (View view : SafetySteps.all(activity.findViewById(container))) {
            if (view instanceof CstmPhotoView) {
                return (CstmPhotoView) view;
            }
        }
        // Failing with an `AssertionError` stops the test here instead of handing a null to
        // `photo`.
        throw new AssertionError("no photo view");
    }

    /**
     * Taps the add slot of the photo view, checks that it opens the camera screen and hands back
     * one photo named as the camera screen names it (its "picPrefix" and the time).
     */
    static void photo(AppDriver driver, Activity opener, CstmPhotoView photos) throws Exception {
        // Scans every cell and keeps the last match, an `ivImg` whose tag equals Integer 0.
        // `Integer.valueOf(0).equals` is false for a null or non-Integer tag, so such cells never
        // match.
        View add = null;
        for (View cell : SafetySteps.all(photos)) {
            if (cell.getId() == R.id.ivImg && Integer.valueOf(0).equals(cell.getTag())) {
                add = cell;
            }
        }
        if (add == null) {
            throw new AssertionError("no add slot");
        }
        // The click must come first, because the shadow only records the intent that this click
        // starts.
        add.performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(opener).getNextStartedActivityForResult();
        if (!CameraActivity.class.getName().equals(toCamera.intent.getComponent().getClassName())) {
            throw new AssertionError("the add slot opened " + toCamera.intent);
        }
        // `nanoTime` gives each call its own directory, so two photos taken in one test (as in the
        // meeting test) cannot overwrite each other even when their generated names coincide.
        File dir = new File(driver.app.getCacheDir(), "camera" + System.nanoTime());
        dir.mkdirs();
        // The app's own `CameraPicUtil` builds the name from the prefix the opener sent, so the
        // file looks like one the camera screen wrote.
        File file = new File(dir, CameraPicUtil.createPicName(toCamera.intent.getStringExtra("picPrefix")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64x48 bitmap at JPEG quality 90 is enough to give a decodable image.
            // Try-with-resources closes the stream before the path is handed on.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<UploadImage> taken = new ArrayList<>();
        taken.add(new UploadImage(file.getAbsolutePath()));
        // Echoes the opener's "position" extra, or -1 when it is absent, so the photo view can
        // place the image in the slot that asked for it.
        Intent result = new Intent().putExtra("uploadImageList", taken)
                .putExtra("position", toCamera.intent.getIntExtra("position", -1));
        // Delivers the result to the opener's `onActivityResult`, matched to the recorded intent's
        // request, with the camera screen's result code.
        shadowOf(opener).receiveResult(toCamera.intent, Constant.CSTM_CAMERA_ACTIVITY_RESULT, result);
        driver.settle();
    }

    /** Turns the shown time picker's columns (year, month, day, hour, minute) to the values and confirms. */
    static void pick(AppDriver driver, int... values) {
        List<NumberPicker> columns = new ArrayList<>();
        // Collects every `NumberPicker` under the root of the view labelled "确定", so the picker
        // must be on screen. Traversal order must match year, month, day, hour, minute.
        for (View view : SafetySteps.all(SafetySteps.find("确定").getRootView())) {
            if (view instanceof NumberPicker) {
                columns.add((NumberPicker) view);
            }
        }
        // Only as many columns are turned as there are values. Passing more values than there are
        // columns throws `IndexOutOfBoundsException`.
        for (int i = 0; i < values.length; i++) {
            NumberPicker column = columns.get(i);
            int old = column.getValue();
            // `setValue` does not notify the change listener, so `turned` calls the listener by
            // hand to let the screen see the change.
            column.setValue(values[i]);
            turned(column, old);
        }
        SafetySteps.tap(driver, "确定");
    }

    /**
     * Reads the picker's private listener field by reflection and calls it with the old and the
     * new value. Any reflection failure is rethrown unchecked, so callers need not declare it.
     */
    private static void turned(NumberPicker column, int old) {
        try {
            java.lang.reflect.Field field = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            field.setAccessible(true);
            NumberPicker.OnValueChangeListener listener = (NumberPicker.OnValueChangeListener) field.get(column);
            listener.onValueChange(column, old, column.getValue());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
