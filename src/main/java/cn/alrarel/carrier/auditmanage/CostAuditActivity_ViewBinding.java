/*
 * Binds CostAuditActivity's title and tab views and routes back-button clicks to its
 * onViewClicked; the constructor does the lookups and wiring, and unbind undoes them.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

public class CostAuditActivity_ViewBinding implements Unbinder {
    private CostAuditActivity target;

    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View view7f0900de;

    public CostAuditActivity_ViewBinding(CostAuditActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CostAuditActivity_ViewBinding(final CostAuditActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups: a layout without these ids fails here rather than leaving the fields
        // null.
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.head_tab = Utils.findRequiredViewAsType(source, R.id.head_tab, "field 'head_tab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0900de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CostAuditActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.head_tab = null;

        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
    }
}
