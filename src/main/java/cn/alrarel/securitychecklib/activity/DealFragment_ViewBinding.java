/*
 * Connects DealFragment's tv1, tv2, bt1, et1 and photoLlyt fields to views under the given root,
 * and sends clicks on tv1, tv2 and bt1 to the matching handler methods; unbind clears the fields
 * and listeners again.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DealFragment_ViewBinding implements Unbinder {
    private DealFragment target;

    private View view7f0907a3;
    private View view7f0907a8;
    private View view7f090119;

    public DealFragment_ViewBinding(final DealFragment target, View source) {
        this.target = target;

        View view;
        // Looking the view up and casting it are separate steps because the same view fills a
        // field and also sends clicks; the quoted text names both in the error for a missing or
        // mistyped view.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'tv1Onclick'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        view7f0907a3 = view;
        // Each listener captures the final target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv1Onclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'tv2Onclick'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        view7f0907a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv2Onclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'bt1Onclick'");
        target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", Button.class);
        view7f090119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bt1Onclick();
            }
        });
        // et1 and photoLlyt only fill fields, so no view or listener is stored for them.
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
        target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DealFragment target = this.target;
        // unbind works only once: a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.bt1 = null;
        target.et1 = null;
        target.photoLlyt = null;

        // Detaching the listeners drops the views' references to the fragment.
        view7f0907a3.setOnClickListener(null);
        view7f0907a3 = null;
        view7f0907a8.setOnClickListener(null);
        view7f0907a8 = null;
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
    }
}
