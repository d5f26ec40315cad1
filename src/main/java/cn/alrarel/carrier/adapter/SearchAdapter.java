/*
 * Shows search results as item_search rows and picks which SearchBean fields to display from
 * searchType. When a keyword is present, text goes through UIHelper.stringInterceptionChangeRed
 * with that keyword. Otherwise the text is set directly. Tapping a row returns the chosen bean,
 * the search type and the host SearchActivity's position field as the result
 * Constant.SEARCH_ACTIVITY_RESULT, then finishes the activity. The click path casts the activity
 * to SearchActivity, so the adapter has to be hosted by one.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.common.SearchActivity;
import cn.alrarel.es.R;

import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter<SearchBean, SearchAdapter.ViewHolder> {
    private Context context;
    /**
     * Both constructors overwrite the -1 default. Only the values 1, 2, 4, 5 and 6 match a display
     * branch. Any other value sets no text and changes no visibility for the row.
     */
    int searchType = -1;
    /**
     * Stays null when the three-argument constructor is used, so every row then gets plain text.
     */
    String keyword;

    public SearchAdapter(BaseActivity activity, List<SearchBean> dataList, int searchType) {
        super(activity, dataList);
        this.searchType = searchType;
    }

    public SearchAdapter(BaseActivity activity, List<SearchBean> dataList, int searchType, String keyword) {
        super(activity, dataList);
        this.keyword = keyword;
        this.searchType = searchType;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_search, parent, false);
        return new SearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder holder, int position) {
        final SearchBean indexEntity = dataList.get(position);

        // Types 1 and 2 show name and phone and hide the address view.
        if (searchType == 1 ||
                searchType == 2) {

            UIHelper.hideViews(holder.tvAddress);
            UIHelper.showViews(holder.tvPhone);

            String name = indexEntity.getName();
            String phone = indexEntity.getPhone();

            // Name and phone are each checked separately against the same keyword. With keyword
            // "13", both fields go through stringInterceptionChangeRed, and with no keyword both
            // are set as plain text.
            if (MyStringUtil.isNotEmpty(keyword)) {
                UIHelper.stringInterceptionChangeRed(holder.tvName, name, keyword, null);
            } else {
                holder.tvName.setText(name);
            }

            if (MyStringUtil.isNotEmpty(keyword)) {
                UIHelper.stringInterceptionChangeRed(holder.tvPhone, phone, keyword, null);
            } else {
                holder.tvPhone.setText(phone);
            }

        } else if (searchType == 4) {

            String agencyName = indexEntity.getAgencyName();
            // Area and address are joined with no separator, so area "X" and address "Y" display
            // as "XY".
            String address = indexEntity.getArea() + indexEntity.getAddress();

            UIHelper.showViews(holder.tvAddress);

            if (MyStringUtil.isNotEmpty(keyword)) {
                UIHelper.stringInterceptionChangeRed(holder.tvName, agencyName, keyword, null);
                UIHelper.stringInterceptionChangeRed(holder.tvAddress, address, keyword, null);
            } else {
                holder.tvName.setText(agencyName);
                holder.tvAddress.setText(address);
            }

        } else if (searchType == 5) {

            // Types 5 and 6 show a single line: agency name for 5 and license for 6. The address
            // view is hidden in both.
            UIHelper.hideViews(holder.tvAddress);

            String agencyName = indexEntity.getAgencyName();

            if (MyStringUtil.isNotEmpty(keyword)) {
                UIHelper.stringInterceptionChangeRed(holder.tvName, agencyName, keyword, null);
            } else {
                holder.tvName.setText(agencyName);
            }
        } else if (searchType == 6) {

            UIHelper.hideViews(holder.tvAddress);

            String license = indexEntity.getLicense();

            if (MyStringUtil.isNotEmpty(keyword)) {
                UIHelper.stringInterceptionChangeRed(holder.tvName, license, keyword, null);
            } else {
                holder.tvName.setText(license);
            }
        }

        // The listener captures this row's bean. It reads searchType from the adapter field at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", indexEntity);
                // searchType is an int, so putSerializable boxes it to an Integer. The receiver
                // reads it back as a Serializable.
                bundle.putSerializable("searchType", searchType);
                // The cast throws ClassCastException at click time if the activity is not a
                // SearchActivity.
                bundle.putInt("position", ((SearchActivity)activity).position);
                // The result is set before finish so that it reaches the calling activity.
                activity.setResult(Constant.SEARCH_ACTIVITY_RESULT, new Intent().putExtras(bundle));
                activity.finish();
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

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.tvPhone)
        TextView tvPhone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
