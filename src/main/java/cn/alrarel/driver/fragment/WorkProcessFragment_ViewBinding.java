/*
 * Connects WorkProcessFragment to its inflated view. Each of the six fields is looked up by id,
 * and a missing or wrongly typed view fails at once. The two tab views route clicks to
 * target.onClick and are kept so that unbind can remove those listeners. unbind clears all fields
 * and listeners and may run only once.
 */
package cn.alrarel.driver.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkProcessFragment_ViewBinding implements Unbinder {
    private WorkProcessFragment target;

    /**
     * These two views are held only so unbind can clear their click listeners.
     */
    private View view7f090410;
    private View view7f090826;

    public WorkProcessFragment_ViewBinding(final WorkProcessFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onClick'");
        target.loading = Utils.castView(view, R.id.loading, "field 'loading'", TextView.class);
        view7f090410 = view;
        // The debouncing listener filters rapid repeated clicks before it calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unloading, "field 'unloading' and method 'onClick'");
        target.unloading = Utils.castView(view, R.id.unloading, "field 'unloading'", TextView.class);
        view7f090826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vehiclePosition = Utils.findRequiredViewAsType(source, R.id.vehiclePosition, "field 'vehiclePosition'", TextView.class);
        target.loadingLy = Utils.findRequiredViewAsType(source, R.id.loading_ly, "field 'loadingLy'", LinearLayout.class);
        target.recyclerViewDispatch = Utils.findRequiredViewAsType(source, R.id.recyclerView_dispatch, "field 'recyclerViewDispatch'", XRecyclerView.class);
        target.recyclerViewDispatch2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_dispatch2, "field 'recyclerViewDispatch2'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkProcessFragment target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.unloading = null;
        target.vehiclePosition = null;
        target.loadingLy = null;
        target.recyclerViewDispatch = null;
        target.recyclerViewDispatch2 = null;

        view7f090410.setOnClickListener(null);
        view7f090410 = null;
        view7f090826.setOnClickListener(null);
        view7f090826 = null;
    }
}
