/*
 * Connects a LearnExamActivity to its layout. The constructor finds the recycler view under a root
 * view and assigns it to the activity's field. It also routes clicks on two views to saveSubject
 * and back. unbind reverses all of this and may run only once per binding.
 */
package cn.alrarel.trainlib.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class LearnExamActivity_ViewBinding implements Unbinder {
    private LearnExamActivity target;

    private View view7f0900de;
    private View view7f0905ea;

    public LearnExamActivity_ViewBinding(LearnExamActivity target) {
        // With no root given, lookup starts at the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LearnExamActivity_ViewBinding(final LearnExamActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.saveSubjectBtn, "method 'saveSubject'");
        // The clickable views are kept so that unbind can remove their listeners later.
        view7f0905ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveSubject();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f0900de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        LearnExamActivity target = this.target;
        // A second call to unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f0905ea.setOnClickListener(null);
        view7f0905ea = null;
        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
    }
}
