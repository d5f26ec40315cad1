/*
 * Wires DownPoundsActivity to its layout: the four photo container layouts are assigned to its
 * fields and the back view's clicks are sent to backClick. unbind reverses all of this.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DownPoundsActivity_ViewBinding implements Unbinder {
    private DownPoundsActivity target;

    /**
     * Kept so that unbind can remove the back button's listener.
     */
    private View view2131296478;

    public DownPoundsActivity_ViewBinding(DownPoundsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DownPoundsActivity_ViewBinding(final DownPoundsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, so layout changes must keep these ids.
        target.cheLlyt = Utils.findRequiredViewAsType(source, R.id.cheLlyt, "field 'cheLlyt'", LinearLayout.class);
        target.guaLlyt = Utils.findRequiredViewAsType(source, R.id.guaLlyt, "field 'guaLlyt'", LinearLayout.class);
        target.xianchangLlyt = Utils.findRequiredViewAsType(source, R.id.xianchangLlyt, "field 'xianchangLlyt'", LinearLayout.class);
        target.poundLlyt = Utils.findRequiredViewAsType(source, R.id.poundLlyt, "field 'poundLlyt'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
        view2131296478 = view;
        // ButterKnife's debouncing listener ignores a second click posted before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        DownPoundsActivity target = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cheLlyt = null;
        target.guaLlyt = null;
        target.xianchangLlyt = null;
        target.poundLlyt = null;

        view2131296478.setOnClickListener(null);
        view2131296478 = null;
    }
}
