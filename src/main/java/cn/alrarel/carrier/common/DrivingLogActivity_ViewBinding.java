/*
 * ButterKnife binding for DrivingLogActivity. It fills title and logPicLlyt from the given root
 * and nulls them again on unbind.
 */
package cn.alrarel.carrier.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DrivingLogActivity_ViewBinding implements Unbinder {
    private DrivingLogActivity target;

    public DrivingLogActivity_ViewBinding(DrivingLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DrivingLogActivity_ViewBinding(DrivingLogActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an error that names the quoted field if the view is absent
        // or has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'title'", TextView.class);
        target.logPicLlyt = Utils.findRequiredViewAsType(source, R.id.logPicLlyt, "field 'logPicLlyt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DrivingLogActivity target = this.target;
        // Calling unbind twice throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.logPicLlyt = null;
    }
}
