package cn.alrarel.carrier.transportmanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.alrarel.es.AppDriver;

/** Finding and tapping views the way a user sees them: by their text. */
final class DispatchScreens {
    private DispatchScreens() {
    }

    /** The shown views (in view order) whose text is the given one. */
    static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    static TextView withText(Activity activity, String text, int index) {
        List<TextView> found = withText(activity.getWindow().getDecorView(), text);
        if (found.size() <= index) {
            throw new AssertionError("no \"" + text + "\" #" + index + " on " + AppDriver.texts(activity));
        }
        return found.get(index);
    }

    /** Taps the view, or its nearest ancestor that reacts to taps, and waits for the app. */
    static void tap(AppDriver driver, View view) {
        View target = view;
        while (!target.hasOnClickListeners() && !(target instanceof android.widget.CompoundButton)
                && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle(driver);
                return;
            }
            target = (View) target.getParent();
        }
        target.performClick();
        settle(driver);
    }

    /** Waits for the app as AppDriver.settle does, letting the next frames (layout passes) run too. */
    static void settle(AppDriver driver) {
        driver.settle();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        driver.settle();
    }

    /** Taps the text in the popup window shown last. */
    static void tapInPopup(AppDriver driver, String text) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<TextView> found = withText(popup.getContentView(), text);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in the popup");
        }
        tap(driver, found.get(0));
    }

    /** Taps the button of the alert dialog shown last (AlertDialog.BUTTON_POSITIVE and so on). */
    static void answer(AppDriver driver, int button) {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle(driver);
    }

    /** Taps the text in the dialog shown last. */
    static void tapInDialog(AppDriver driver, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<TextView> found = withText(dialog.getWindow().getDecorView(), text);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        tap(driver, found.get(0));
    }

    static void tap(AppDriver driver, Activity activity, String text) {
        tap(driver, withText(activity, text, 0));
    }

    /** The shown views with the id, in view order. */
    static List<View> withId(View root, int id) {
        List<View> found = new ArrayList<>();
        collectId(root, id, found);
        return found;
    }

    private static void collectId(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The view with the id in the list row that shows the text, scrolling the lists to it when needed. */
    static View inRowOf(AppDriver driver, Activity activity, String text, int id) {
        scrollTo(driver, activity, () -> hasRow(activity, text, id));
        return inRowOf(activity, text, id);
    }

    /** Scrolls the screen's lists, a row at a time, until the text shows; then taps it. */
    static void tapListed(AppDriver driver, Activity activity, String text) {
        scrollTo(driver, activity, () -> !withText(activity.getWindow().getDecorView(), text).isEmpty());
        tap(driver, activity, text);
    }

    private static void scrollTo(AppDriver driver, Activity activity, java.util.function.BooleanSupplier shown) {
        List<View> lists = new ArrayList<>();
        collectLists(activity.getWindow().getDecorView(), lists);
        for (View list : lists) {
            // A list with header and footer rows (XRecyclerView) has up to two rows more than its adapter.
            int rows = list instanceof android.widget.AdapterView ? ((android.widget.AdapterView<?>) list).getCount()
                    : ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() + 2;
            for (int i = 0; i < rows && !shown.getAsBoolean(); i++) {
                if (list instanceof android.widget.AdapterView) {
                    ((android.widget.AdapterView<?>) list).setSelection(i);
                } else {
                    ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(i);
                }
                settle(driver);
            }
        }
    }

    private static boolean hasRow(Activity activity, String text, int id) {
        try {
            inRowOf(activity, text, id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static void collectLists(View view, List<View> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.AbsListView) {
            lists.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    static View inRowOf(Activity activity, String text, int id) {
        for (View view : withText(activity.getWindow().getDecorView(), text)) {
            while (view.getParent() instanceof View) {
                View row = view;
                view = (View) view.getParent();
                if (view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.AdapterView) {
                    View found = row.findViewById(id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        throw new AssertionError("no row of \"" + text + "\" with that view on " + AppDriver.texts(activity));
    }

    /** Hands the result of a finished screen back to the screen that started it, as Android does. */
    static void returnTo(AppDriver driver, Activity opener, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish: " + driver.lastToast());
        }
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(finished);
        org.robolectric.Shadows.shadowOf(opener).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        settle(driver);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }
}
