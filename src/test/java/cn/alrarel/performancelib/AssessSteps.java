/*
 * Sets the date picker used by the assessment tests. `pick` takes the most recent dialog and
 * collects its number pickers depth-first. It sets each one and notifies its listener through the
 * Robolectric shadow, then taps the confirm label and settles.
 */
package cn.alrarel.performancelib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import cn.alrarel.carrier.auditmanage.AuditSteps;
import cn.alrarel.es.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the assessment and monitoring tests. */
public final class AssessSteps {
    private AssessSteps() {
    }

    /** In the date picker just shown, turns the columns to the values (year, month, day...) and confirms. */
    public static void pick(AppDriver driver, int... values) {
        // The latest dialog must be the picker, so `pick` has to run right after the click that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) {
            NumberPicker picker = pickers.get(i);
            int old = picker.getValue();
            picker.setValue(values[i]);
            // `setValue` alone does not notify, so the shadow's listener is called directly. It
            // receives `values[i]`, which can differ from what the picker holds if the value lies
            // outside its range.
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, values[i]);
        }
        AuditSteps.tap(dialog.getWindow().getDecorView(), "确定");
        driver.settle();
    }

    /**
     * Pre-order walk over children in index order, so column order follows layout order. A
     * picker's own children are never searched.
     */
    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }
}
