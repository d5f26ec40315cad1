/*
 * Links the five TextView fields of an AddressManageAdapter.MyViewHolder to views found by id in a
 * source view, and clears those links again. The constructor fails through
 * Utils.findRequiredViewAsType when a view is missing or has another type. unbind sets target to
 * null before clearing the fields, so a second call throws IllegalStateException.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class AddressManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressManageAdapter.MyViewHolder target;

  public AddressManageAdapter$MyViewHolder_ViewBinding(AddressManageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only in error messages.
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    target.address_alias_tv = Utils.findRequiredViewAsType(source, R.id.address_alias_tv, "field 'address_alias_tv'", TextView.class);
    target.contact_person_tv = Utils.findRequiredViewAsType(source, R.id.contact_person_tv, "field 'contact_person_tv'", TextView.class);
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contact_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressManageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_tv = null;
    target.address_alias_tv = null;
    target.contact_person_tv = null;
    target.contact_tv = null;
    target.address_tv = null;
  }
}
