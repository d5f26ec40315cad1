/*
 * Binds CarrierMainActivity's grid and pager fields to views by id. It looks them up in the
 * activity's decor view unless a source view is given, and clears them again on unbind.
 */
package cn.alrarel.carrier.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class CarrierMainActivity_ViewBinding implements Unbinder {
    private CarrierMainActivity target;

    public CarrierMainActivity_ViewBinding(CarrierMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarrierMainActivity_ViewBinding(CarrierMainActivity target, View source) {
        this.target = target;

        target.selectHomeRv = Utils.findRequiredViewAsType(source, R.id.selectHomeRv, "field 'selectHomeRv'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CarrierMainActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectHomeRv = null;
        target.viewPager = null;
    }
}
