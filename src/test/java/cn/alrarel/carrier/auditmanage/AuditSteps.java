package cn.alrarel.carrier.auditmanage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Steps that the audit tests share: reaching a home item and tapping what a screen shows. */
public final class AuditSteps {
    private AuditSteps() {
    }

    /**
     * Signs in as the carrier and opens the item from the home screen's 全部 (the edit screen that
     * lists every item by group), as a user who has not put the item on the home screen does.
     */
    public static Activity openFromHome(AppDriver driver, String item) {
        driver.signIn("13800000001", "carrier123");
        Activity home = driver.launch(CarrierMainActivity.class);
        tap(driver, home, "全部");
        Activity all = driver.follow(home);
        ListView groups = all.findViewById(R.id.item_lv);
        for (int i = 0; i < DataFactory.homeItemBeanLists.size(); i++) {
            for (Object bean : DataFactory.homeItemBeanLists.get(i).getHomeItemBeans()) {
                if (item.equals(((cn.alrarel.carrier.bean.HomeItemBean) bean).getName())) {
                    groups.setSelection(i);
                }
            }
        }
        driver.settle();
        tap(driver, all, item);
        return driver.follow(all);
    }

    /** The first visible text view that shows the text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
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

    /**
     * Taps the text on the screen (the nearest view that handles a click, or its list item) and
     * waits until the app has handled it.
     */
    public static void tap(AppDriver driver, Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
        driver.settle();
    }

    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("\"" + text + "\" takes no tap");
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the view with the id in the dialog shown last. */
    public static void tapInDialog(AppDriver driver, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        driver.settle();
    }

    /** Confirms the alert shown last. */
    public static void confirmAlert(AppDriver driver) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle();
    }

    /** Hands the result that the picker set back to the screen that started it for a result. */
    public static void returnResult(AppDriver driver, Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        driver.settle();
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** A record of the server's kept data. */
    public static JSONObject record(AppDriver driver, String collection, String id) {
        return driver.server.find(collection, "id", id);
    }

    /** The screen that the activity started last, or null. */
    public static String nextScreen(Activity activity) {
        android.content.Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
