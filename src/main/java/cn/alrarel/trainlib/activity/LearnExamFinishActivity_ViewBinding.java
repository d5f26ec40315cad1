/*
 * Assigns LearnExamFinishActivity's recycler view field from the layout and nulls it again on
 * unbind. The one-argument constructor searches from the window's decor view, so setContentView
 * must have run first.
 */
package cn.alrarel.trainlib.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class LearnExamFinishActivity_ViewBinding implements Unbinder {
    private LearnExamFinishActivity target;

    public LearnExamFinishActivity_ViewBinding(LearnExamFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LearnExamFinishActivity_ViewBinding(LearnExamFinishActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LearnExamFinishActivity target = this.target;
        // Calling unbind twice throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
