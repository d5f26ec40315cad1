/*
 * Lists search results in a RecyclerView and returns the tapped one to the calling activity. The
 * search type given at construction decides which fields each row shows: plate number for types 1
 * and 2, name plus area and address for type 4, and name alone for types 5 and 6. When a keyword
 * is given, the text goes to UIHelper.stringInterceptionChangeRed together with the keyword
 * instead of a plain setText. A row tap puts the item and the search type into the result intent
 * and finishes the activity.
 */
package cn.alrarel.driver.adapter;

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
import cn.alrarel.es.R;

import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter<SearchBean, SearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Selects the binding branch. It is -1 until a constructor sets it, and any value outside 1,
     * 2, 4, 5 and 6 binds no text at all.
     */
    int searchType=-1;
    String keyword;


    /**
     * The keyword stays null here; only the four-argument form supplies one.
     */
    public SearchAdapter(BaseActivity activity, List<SearchBean> data, int searchType) {
        super(activity, data);
        this.searchType=searchType;
    }

    public SearchAdapter(BaseActivity activity, List<SearchBean> data, int searchType, String keyword) {
        super(activity, data);
        this.keyword=keyword;
        this.searchType=searchType;
    }

    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder (final ViewHolder holder, int position)
    {
        final SearchBean indexEntity = dataList.get(position);
        switch (searchType) {
            case 1:
            case 2:
                // 显示车牌号
                UIHelper.hideViews(holder.tvAddress);
                String license = indexEntity.getLicense();
                if (MyStringUtil.isNotEmpty(keyword)) {
                    UIHelper.stringInterceptionChangeRed(holder.tvName, license, keyword, null);
                } else {
                    holder.tvName.setText(license);
                }
                break;
            case 4:
                // 显示名称和地址
                String agencyName = indexEntity.getAgencyName();
                UIHelper.showViews(holder.tvAddress);
                // Area and address are joined with no separator, e.g. area "North" and address
                // "Road 5" give "NorthRoad 5".
                String address=indexEntity.getArea()+indexEntity.getAddress();
                if (MyStringUtil.isNotEmpty(keyword)) {
                    UIHelper.stringInterceptionChangeRed(holder.tvName, agencyName, keyword, null);
                    UIHelper.stringInterceptionChangeRed(holder.tvAddress, address, keyword, null);
                } else {
                    holder.tvName.setText(agencyName);
                    holder.tvAddress.setText(address);
                }
                break;
            case 5:
            case 6:
                // 只显示名称
                UIHelper.hideViews(holder.tvAddress);
                String agencyName2 = indexEntity.getAgencyName();
                if (MyStringUtil.isNotEmpty(keyword)) {
                    UIHelper.stringInterceptionChangeRed(holder.tvName, agencyName2, keyword, null);
                } else {
                    holder.tvName.setText(agencyName2);
                }
                break;
            default:
                break;
        }

        // The listener captures this position's item and the adapter's searchType, and each bind
        // replaces the previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", indexEntity);
                bundle.putSerializable("searchType", searchType);
                // The caller receives the item under "result" and the boxed int under
                // "searchType", with Constant.SEARCH_ACTIVITY_RESULT as the result code.
                activity.setResult(Constant.SEARCH_ACTIVITY_RESULT, new Intent().putExtras(bundle));
                activity.finish();
            }
        });
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * ButterKnife.bind fills tvName and tvAddress through SearchAdapter$ViewHolder_ViewBinding
     * when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;

        ViewHolder (View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
