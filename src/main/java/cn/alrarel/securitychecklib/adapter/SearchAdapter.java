/*
 * Lists SearchCheckObjVo results by their value text and passes the tapped entry to
 * WriteObjSearchActivity.recyclerItemClick. The context given to the constructor must be that
 * activity, because the click handler casts it.
 */
package cn.alrarel.securitychecklib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.WriteObjSearchActivity;
import cn.alrarel.securitychecklib.bean.SearchCheckObjVo;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {
    /**
     * The empty starting list is replaced by the constructor argument, so the row count follows
     * the caller's list.
     */
    private List<SearchCheckObjVo> lists=new ArrayList<>();

    private Context context;

    public SearchAdapter(Context context,List<SearchCheckObjVo> lists)
    {
        this.context=context;
        this.lists=lists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item is inflated without a parent, so its root layout attributes
        // are not resolved against the RecyclerView.
        return new MyViewHolder(LinearLayout.inflate(context, R.layout.search_item,null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SearchCheckObjVo indexEntity=lists.get(position);
        holder.tvName.setText(indexEntity.getValue());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WriteObjSearchActivity) context).recyclerItemClick(indexEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;

        public MyViewHolder(View view)
        {
            super(view);
            // The layout search_item must contain a TextView with id tvName, or every bind will
            // fail on a null field.
            tvName= (TextView) view.findViewById(R.id.tvName);
        }
    }

}
