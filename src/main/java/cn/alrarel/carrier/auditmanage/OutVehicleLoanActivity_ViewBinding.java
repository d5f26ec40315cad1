/*
 * Binds an OutVehicleLoanActivity to its layout with ButterKnife. The constructor fills the two
 * FlowLayout filter fields and sends back-view clicks to onViewClicked through a debouncing
 * listener. unbind clears those fields and removes the listener. The list view and header title
 * are not handled here, because the activity looks them up itself.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.es.R;

 public class OutVehicleLoanActivity_ViewBinding implements Unbinder {
   private OutVehicleLoanActivity target;

   /**
    * Keeps the back view so unbind can detach its click listener.
    */
   private View view2131296478;

   public OutVehicleLoanActivity_ViewBinding(OutVehicleLoanActivity target) {
     this(target, target.getWindow().getDecorView());
   }

   public OutVehicleLoanActivity_ViewBinding(final OutVehicleLoanActivity target, View source) {
     this.target = target;

     View view;
     target.type_fl = Utils.findRequiredViewAsType(source, R.id.type_fl, "field 'type_fl'", FlowLayout.class);
     target.type2_fl = Utils.findRequiredViewAsType(source, R.id.type2_fl, "field 'type2_fl'", FlowLayout.class);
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
     OutVehicleLoanActivity target = this.target;
     // Calling unbind twice throws, because the first call already set target to null.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     this.target = null;

     target.type_fl = null;
     target.type2_fl = null;

     view2131296478.setOnClickListener(null);
     view2131296478 = null;
   }
 }
