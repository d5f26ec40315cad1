/*
 * Looks up the four input-bar views by id in a root view and assigns them to
 * DispatchAddBookNoteCommitActivity's fields, failing when a required view is missing. unbind
 * clears those fields.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DispatchAddBookNoteCommitActivity_ViewBinding implements Unbinder {
    private DispatchAddBookNoteCommitActivity target;

    public DispatchAddBookNoteCommitActivity_ViewBinding(DispatchAddBookNoteCommitActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public DispatchAddBookNoteCommitActivity_ViewBinding(DispatchAddBookNoteCommitActivity target, View source) {
        this.target = target;

        target.edtLLyt = Utils.findRequiredView(source, R.id.edtLLyt, "field 'edtLLyt'");
        target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DispatchAddBookNoteCommitActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtLLyt = null;
        target.edt = null;
        target.cancelTv = null;
        target.confirmTv = null;
    }
}
