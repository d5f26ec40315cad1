/*
 * Binds DealResultFragment's list1 field to the ListView under the given root and clears it in
 * unbind, which throws if called a second time.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DealResultFragment_ViewBinding implements Unbinder {
    private DealResultFragment target;

    public DealResultFragment_ViewBinding(DealResultFragment target, View source) {
        this.target = target;

        // Fails if the layout has no list1 view or that view is not a ListView.
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", ListView.class);
    }

    @Override
    public void unbind() {
        DealResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list1 = null;
    }
}
