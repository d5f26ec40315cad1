/*
 * Shows address entries in a RecyclerView for AddressManageActivity and passes the chosen entry
 * back to it. Each entry is drawn from one of two field sets. Entries with an id show the alias,
 * shipping contact and shipping phone; entries without one show the agency name, contact person
 * and contact. Tapping edit opens AddAddressActivity for that entry, and tapping the row returns
 * the bean as the activity's result and closes the activity. The activity's type and agencyId
 * fields are read when edit is tapped, not when the adapter is built.
 */
package cn.alrarel.carrier.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.AddressBean;
import cn.alrarel.carrier.transportmanage.AddAddressActivity;
import cn.alrarel.carrier.transportmanage.AddressManageActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理中使用的adapter
 */
public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.MyViewHolder> {
    private AddressManageActivity activity;
    /**
     * The constructor replaces this empty list with its argument, which is then used as given.
     */
    private List<AddressBean> list = new ArrayList<>();
    /**
     * When this search text is non-empty, the title goes through
     * UIHelper.stringInterceptionChangeRed with the keyword instead of plain setText.
     */
    String keyword;
    public AddressManageAdapter(List<AddressBean> list, AddressManageActivity activity, String keyword) {
        this.list =list;
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_manage, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,int position) {
        final AddressBean addressBean = list.get(position);
        // An empty id selects the agency-based field set. Each value passes through isEmptyToStr
        // before it is shown.
        if (MyStringUtil.isNotEmpty(addressBean.getId())) {
            if (MyStringUtil.isNotEmpty(keyword)) {
                UIHelper.stringInterceptionChangeRed(holder.address_alias_tv, MyStringUtil.isEmptyToStr(addressBean.getAddressAlias()), keyword, null);
            } else {
                holder.address_alias_tv.setText(MyStringUtil.isEmptyToStr(addressBean.getAddressAlias()));
            }
            holder.contact_person_tv.setText(MyStringUtil.isEmptyToStr(addressBean.getShippingContacter()));
            holder.contact_tv.setText(MyStringUtil.isEmptyToStr(addressBean.getShippingPhone()));
        } else {
            if (MyStringUtil.isNotEmpty(keyword)) {
                UIHelper.stringInterceptionChangeRed(holder.address_alias_tv, MyStringUtil.isEmptyToStr(addressBean.getAgencyName()), keyword, null);
            } else {
                holder.address_alias_tv.setText(MyStringUtil.isEmptyToStr(addressBean.getAgencyName()));
            }
            holder.contact_person_tv.setText(MyStringUtil.isEmptyToStr(addressBean.getContactPerson()));
            holder.contact_tv.setText(MyStringUtil.isEmptyToStr(addressBean.getContact()));
        }
        // Area and address are joined with no separator in both field sets.
        holder.address_tv.setText(MyStringUtil.isEmptyToStr(addressBean.getArea()) + MyStringUtil.isEmptyToStr(addressBean.getAddress()));

        holder.edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Activity type 0 maps to 1 and any other value maps to 3. The id falls back to
                // teamAgencyId when the entry has no id.
                bundle.putInt("type", activity.type == 0 ? 1 : 3);
                bundle.putString("agencyId", activity.agencyId);
                bundle.putString("id", MyStringUtil.isNotEmpty(addressBean.getId()) ? addressBean.getId() : addressBean.getTeamAgencyId());
                UIHelper.startActivity(activity, AddAddressActivity.class, bundle);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", addressBean);
                if (MyStringUtil.isNotEmpty(addressBean.getId())) {
                    // searchType 6 marks an entry with an id and 7 marks one without, matching the
                    // field-set choice in onBindViewHolder.
                    bundle.putSerializable("searchType", 6);
                } else {
                    bundle.putSerializable("searchType", 7);
                }
                // The bean travels under "result" with result code
                // Constant.SEARCH_ACTIVITY_RESULT. finish comes next so the caller receives the
                // result.
                activity.setResult(Constant.SEARCH_ACTIVITY_RESULT, new Intent().putExtras(bundle));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.edit_tv)
        TextView edit_tv;
        @BindView(R.id.address_alias_tv)
        TextView address_alias_tv;
        @BindView(R.id.contact_person_tv)
        TextView contact_person_tv;
        @BindView(R.id.contact_tv)
        TextView contact_tv;
        @BindView(R.id.address_tv)
        TextView address_tv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
