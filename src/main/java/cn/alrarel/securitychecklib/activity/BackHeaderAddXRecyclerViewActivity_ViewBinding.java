/*
 * Binds BackHeaderAddXRecyclerViewActivity's annotated fields to views in its layout, and routes
 * clicks on the back and add views to its back and addIv methods; unbind undoes all of this.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class BackHeaderAddXRecyclerViewActivity_ViewBinding implements Unbinder {
    private BackHeaderAddXRecyclerViewActivity target;

    private View view7f0900de;
    private View view7f090082;

    public BackHeaderAddXRecyclerViewActivity_ViewBinding(BackHeaderAddXRecyclerViewActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BackHeaderAddXRecyclerViewActivity_ViewBinding(final BackHeaderAddXRecyclerViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.topSearchLlyt = Utils.findRequiredViewAsType(source, R.id.topSearchLlyt, "field 'topSearchLlyt'", LinearLayout.class);
        target.rightSearchLlyt = Utils.findRequiredViewAsType(source, R.id.rightSearchLlyt, "field 'rightSearchLlyt'", LinearLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        // The found view is kept in a field so that unbind can later detach its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f0900de = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks for a short moment after
        // one is handled, so a fast double tap does not call back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.addIv, "method 'addIv'");
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addIv();
            }
        });
    }

    @Override
    public void unbind() {
        BackHeaderAddXRecyclerViewActivity target = this.target;
        // unbind works only once: the first call clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once it is being
        // destroyed.
        target.drawer = null;
        target.topSearchLlyt = null;
        target.rightSearchLlyt = null;
        target.headerTitle = null;

        // The listeners capture target, so removing them also drops the views' references to the
        // activity.
        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
    }
}
