/*
 * Runs a multi-select list of shippers. Each row shows an agency name, rendered through the
 * keyword helper when a keyword is set, next to a check icon that mirrors the bean's check flag. A
 * tap flips the flag on the bean itself, passes the bean to AddressSearchShipperActivity.setCheck
 * and swaps the icon in place. getResult later collects every checked bean. Because selection
 * lives in the beans, it survives scrolling and view recycling.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.transportmanage.AddressSearchShipperActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class SearchShipperAdapter extends BaseRecyclerAdapter<SearchBean, SearchShipperAdapter.ViewHolder> {
    private Context context;
    String keyword;
    /**
     * Typed reference to the host, needed because setCheck is an AddressSearchShipperActivity
     * method.
     */
    AddressSearchShipperActivity searchShipperActivity;

    public SearchShipperAdapter(AddressSearchShipperActivity activity, List<SearchBean> dataList, String keyword) {
        super(activity, dataList);
        this.keyword = keyword;
        this.searchShipperActivity = activity;
    }

    public SearchShipperAdapter(AddressSearchShipperActivity activity, List<SearchBean> dataList) {
        super(activity, dataList);
        this.searchShipperActivity = activity;
    }

    @Override
    public SearchShipperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_search_shipper, parent, false);
        return new SearchShipperAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchBean indexEntity = dataList.get(position);

        String agencyName = indexEntity.getAgencyName();

        if (MyStringUtil.isNotEmpty(keyword)) {
            UIHelper.stringInterceptionChangeRed(holder.tvName, agencyName, keyword, null);
        } else {
            holder.tvName.setText(agencyName);
        }

        // The icon is reset from the bean on every bind, since a recycled holder still shows the
        // previous row's icon.
        if (indexEntity.isCheck()) {
            holder.img1.setBackgroundResource(R.drawable.icon_input_checked);
        } else {
            holder.img1.setBackgroundResource(R.drawable.icon_input);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before setCheck so the activity sees the new state.
                indexEntity.setCheck(!indexEntity.isCheck());

                searchShipperActivity.setCheck(indexEntity);

                // Only this holder's icon is updated. The adapter is not notified, so no other
                // rows are rebound.
                if (indexEntity.isCheck()) {
                    holder.img1.setBackgroundResource(R.drawable.icon_input_checked);
                } else {
                    holder.img1.setBackgroundResource(R.drawable.icon_input);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.img1)
        ImageView img1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Scans dataList in order and collects the beans whose check flag is set. For five items with
     * the second and fourth checked, it returns those two in that order. An empty list or no
     * checks returns an empty list.
     */
    public ArrayList<SearchBean> getResult() {
        ArrayList<SearchBean> results = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                results.add(dataList.get(i));
            }
        }

        return results;
    }
}
