/*
 * Binds HomeEditActivity's header, lists and buttons to views by id and wires the back and edit
 * buttons to onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners after clearing every bound field. unbind works only once and throws on a second call,
 * when target is already null.
 */
package cn.alrarel.carrier.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HomeEditActivity_ViewBinding implements Unbinder {
    private HomeEditActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View viewBack;

    private View viewSelectTv;

    public HomeEditActivity_ViewBinding(HomeEditActivity target) {
        // With no source view given, lookups run against the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HomeEditActivity_ViewBinding(final HomeEditActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        // findRequiredView throws if the id is missing from the layout; the same view is then cast
        // to the field type and given a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
        viewBack = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, then forwards the click to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onViewClicked'");
        target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
        viewSelectTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
        // The selectHome id fills topRecyclerView, so the field name differs from the id.
        target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectHome, "field 'topRecyclerView'", RecyclerView.class);
        target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
        target.itemLv = Utils.findRequiredViewAsType(source, R.id.item_lv, "field 'itemLv'", ListView.class);
    }

    @Override
    public void unbind() {
        HomeEditActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of failing on null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.topHead = null;
        target.tip = null;
        target.back = null;
        target.selectIv = null;
        target.selectTv = null;
        target.header = null;
        target.topRecyclerView = null;
        target.liner = null;
        target.itemLv = null;

        // Listeners are removed so these views no longer call into the released activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSelectTv.setOnClickListener(null);
        viewSelectTv = null;
    }
}
