/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * confirm_tv and back to the activity's onViewClicked. The constructor looks up each required view
 * by id, casts it to the field's type, and keeps the two clickable views so their listeners can be
 * detached later. unbind clears the activity's fields and those listeners, and it can be called
 * only once.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DispatchUpdateAddBookNoteActivity_ViewBinding implements Unbinder {
    private DispatchUpdateAddBookNoteActivity target;

    private View view7f0901b5;
    private View view7f0900de;

    /**
     * Uses the window's decor view as the search root, so views are looked up across the whole
     * layout set by setContentView.
     */
    public DispatchUpdateAddBookNoteActivity_ViewBinding(DispatchUpdateAddBookNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DispatchUpdateAddBookNoteActivity_ViewBinding(final DispatchUpdateAddBookNoteActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field description when the id is missing from the layout or the
        // view is not of the requested type.
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.addedTv = Utils.findRequiredViewAsType(source, R.id.added_tv, "field 'addedTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        view7f0901b5 = view;
        // ButterKnife's debouncing listener drops rapid repeated taps before they reach
        // onViewClicked, which passes on the clicked view so the switch on its id can tell confirm
        // from back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
        view7f0900de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DispatchUpdateAddBookNoteActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerTitle = null;
        target.addedTv = null;
        target.confirmTv = null;
        target.topHead = null;
        target.back = null;
        target.header = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click handlers.
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
    }
}
