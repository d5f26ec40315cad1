/*
 * Assigns DrivingLogActivity's header title and photo container fields from the layout and clears
 * them in unbind. There are no click bindings, so unbinding only nulls the two fields, and a
 * second call throws IllegalStateException.
 */
package cn.alrarel.driver.work;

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

        // findRequiredViewAsType throws if either id is missing or has the wrong view type.
        target.title = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'title'", TextView.class);
        target.logPicLlyt = Utils.findRequiredViewAsType(source, R.id.logPicLlyt, "field 'logPicLlyt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DrivingLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.logPicLlyt = null;
    }
}
