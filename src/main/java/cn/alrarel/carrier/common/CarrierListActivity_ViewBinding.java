/*
 * ButterKnife binding for CarrierListActivity. The constructor looks up headerTitle and the back
 * view and attaches a debounced click listener that calls back(). unbind clears both and refuses a
 * second call.
 */
package cn.alrarel.carrier.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class CarrierListActivity_ViewBinding implements Unbinder {
    private CarrierListActivity target;

    private View view7f0900de;

    public CarrierListActivity_ViewBinding(CarrierListActivity target) {
        // With no explicit root, it searches the window's decor view, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public CarrierListActivity_ViewBinding(final CarrierListActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        // The back view is kept so that unbind can detach its listener.
        view7f0900de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        CarrierListActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;

        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
    }
}
