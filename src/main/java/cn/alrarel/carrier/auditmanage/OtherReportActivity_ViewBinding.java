/*
 * Binds an OtherReportActivity to its layout with ButterKnife. The constructor looks up the title
 * text view and the tab layout into the activity's fields, and sends clicks on the back view to
 * onViewClicked through a debouncing listener. unbind later clears those fields and detaches the
 * listener.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

 public class OtherReportActivity_ViewBinding implements Unbinder {
   private OtherReportActivity target;

   /**
    * Keeps the back view so unbind can remove its click listener after the activity's fields are
    * cleared.
    */
   private View view2131296478;

   public OtherReportActivity_ViewBinding(OtherReportActivity target) {
     this(target, target.getWindow().getDecorView());
   }

   public OtherReportActivity_ViewBinding(final OtherReportActivity target, View source) {
     this.target = target;

     View view;
     target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
     target.head_tab = Utils.findRequiredViewAsType(source, R.id.head_tab, "field 'head_tab'", TabLayout.class);
     view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
     view2131296478 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onViewClicked(p0);
       }
     });
   }

   @Override
   public void unbind() {
     OtherReportActivity target = this.target;
     // A second unbind finds target already null and throws, so each binding can be released only
     // once.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     this.target = null;

     target.headerTitle = null;
     target.head_tab = null;

     view2131296478.setOnClickListener(null);
     view2131296478 = null;
   }
 }
