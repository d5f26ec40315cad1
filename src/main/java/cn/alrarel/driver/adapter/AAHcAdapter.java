/*
 * Shows one item_hc row for each string in the list, though the strings' text is never read: only
 * the list's size sets the row count. Every row, when tapped, starts HcActivity3 from the
 * HcActivity2 given to the constructor.
 */
package cn.alrarel.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.user.HcActivity2;
import cn.alrarel.driver.user.HcActivity3;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class AAHcAdapter extends  RecyclerView.Adapter<AAHcAdapter.MyViewHolder>{
    private List<String> list = new ArrayList<>();
    HcActivity2 activity;

    public AAHcAdapter(List<String> list, HcActivity2 activity) {
        // The caller's list is kept by reference and replaces the empty default, so later changes
        // to it show only after the adapter is notified.
        this.list = list;
        this.activity=activity;
    }

    @Override
    public AAHcAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hc, parent, false);
        return new AAHcAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AAHcAdapter.MyViewHolder holder, int position) {
        // A new listener is set on each bind, and it ignores the position, so every row opens the
        // same screen.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActivity(activity,HcActivity3.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder   extends RecyclerView.ViewHolder{
        View itemview;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemview=itemView;

        }
    }


}
