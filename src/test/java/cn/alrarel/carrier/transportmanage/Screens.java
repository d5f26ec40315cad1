package cn.alrarel.carrier.transportmanage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.AppDriver;

import android.widget.NumberPicker;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps through the transport document screens as a user does: taps on what a screen shows. */
final class Screens {
    private Screens() {
    }

    /** Signs in as the seeded carrier user and opens the home screen. */
    static CarrierMainActivity home(AppDriver driver) {
        driver.signIn("13800000001", "carrier123");
        return driver.launch(CarrierMainActivity.class);
    }

    /** Taps the shown view with this text (for a list row: the row), then lets the app settle. */
    static void tap(AppDriver driver, View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)
                && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else if (row.getParent() instanceof RecyclerView && !view.hasOnClickListeners()) {
            row.performClick();
        } else {
            view.performClick();
        }
        driver.settle();
    }

    static void tap(AppDriver driver, Activity activity, String text) {
        tap(driver, activity.getWindow().getDecorView(), text);
    }

    /** Confirms the picker or dialog shown last (its 确定 or the given button). */
    static void confirm(AppDriver driver, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(driver, dialog.getWindow().getDecorView(), button);
    }

    /** Taps the view with this id in the popup shown last. */
    static void tapInPopup(AppDriver driver, int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        driver.settle();
    }

    /** Turns the columns of the picker shown last to these values (by column), then confirms. */
    static void pick(AppDriver driver, int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> columns = new ArrayList<>();
        collect(root, columns);
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        confirm(driver, "确定");
    }

    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /**
     * Goes back from a finished screen to the one under it: that one pauses while the other is on
     * top, gets the result when it asked for one, and resumes.
     */
    static void back(AppDriver driver, Activity from, Activity to, boolean result) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(to);
        if (result) {
            shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        }
        instrumentation.callActivityOnResume(to);
        try {
            // What Activity.performResume does next: the fragments resume too.
            Method postResume = Activity.class.getDeclaredMethod("onPostResume");
            postResume.setAccessible(true);
            postResume.invoke(to);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        driver.settle();
    }

    static void returnResult(AppDriver driver, Activity from, Activity to) {
        back(driver, from, to, true);
    }

    /** Types into a field as a user does: the field takes the focus first. */
    static void enter(AppDriver driver, Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        driver.settle();
    }

    /** The shown view with this text, scrolling lists to it; what is typed in a field is no match. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return scrollTo((RecyclerView) view, text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list row by row, as a user would, until a row shows the text. */
    private static View scrollTo(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount() + 3; position++) {
            list.scrollToPosition(position);
            View root = list.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = find(list.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return AppDriver.texts(activity).contains(text);
    }
}
