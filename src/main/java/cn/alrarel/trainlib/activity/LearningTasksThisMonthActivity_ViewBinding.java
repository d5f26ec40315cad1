/*
 * Connects LearningTasksThisMonthActivity to its layout. It finds the header title and no-data
 * text views and sends clicks on the back view to the activity's back method. On unbind it nulls
 * those fields and removes the click listener. Only the back view is kept in a field, because it
 * is the only view with a listener to clear.
 */
package cn.alrarel.trainlib.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class LearningTasksThisMonthActivity_ViewBinding implements Unbinder {
    private LearningTasksThisMonthActivity target;

    private View view7f0900de;

    public LearningTasksThisMonthActivity_ViewBinding(LearningTasksThisMonthActivity target) {
        // With no root given, lookup starts at the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LearningTasksThisMonthActivity_ViewBinding(final LearningTasksThisMonthActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f0900de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        LearningTasksThisMonthActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.noDataIv = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
    }
}
