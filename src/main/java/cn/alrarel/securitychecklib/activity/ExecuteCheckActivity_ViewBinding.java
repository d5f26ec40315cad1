/*
 * ButterKnife view binding for ExecuteCheckActivity. It finds headerTitle under the given root
 * view and writes it into the activity's field, and it wires the back view's click to the
 * activity's back(). unbind clears the field, removes the listener and drops the references. It
 * can run only once per binding instance.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ExecuteCheckActivity_ViewBinding implements Unbinder {
    private ExecuteCheckActivity target;

    private View backView;

    public ExecuteCheckActivity_ViewBinding(ExecuteCheckActivity target) {
        // With no root given, it searches the activity window's decor view, which covers the whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ExecuteCheckActivity_ViewBinding(final ExecuteCheckActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if the view is missing or has the wrong type. A layout without
        // headerTitle therefore fails at bind time.
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // dispatched, so one tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ExecuteCheckActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;

        // The listener is removed so the view no longer holds a reference to the activity after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;
    }
}
