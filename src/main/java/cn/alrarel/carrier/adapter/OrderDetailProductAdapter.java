/*
 * Lists product names as selectable rows for BookingNoteDetailActivity. The row whose index,
 * written as a decimal string, equals productPosition is drawn in red text on a red background
 * drawable, and every other row in black on a gray one. Tapping a row passes its index and name
 * back through setProductPosition.
 */
package cn.alrarel.carrier.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.carrier.transportmanage.BookingNoteDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.MyViewHolder> {
    private BookingNoteDetailActivity orderDetailActivity;

    public OrderDetailProductAdapter(BookingNoteDetailActivity detailActivity, List<String> productNameList,String productPosition) {
        this.orderDetailActivity = detailActivity;
        this.productNameList = productNameList;
        this.productPosition=productPosition;
    }


    /**
     * The selected index as a string, compared with "" + position, so "0" highlights the first
     * row; it must be non-null, and a value such as "00" matches no row.
     */
    private String productPosition;

    private List<String> productNameList;
    private String lastPosition = "";

    @Override
    public OrderDetailProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(orderDetailActivity).inflate(R.layout.item_order_detail_product, parent, false));
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.productName)
        TextView productName;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String testResult = productNameList.get(position);
        holder.productName.setText(testResult);

        if(productPosition.equals(""+position))
        {
            holder.productName.setTextColor(Color.rgb(227,0,0));
            holder.productName.setBackgroundResource(R.drawable.bg_edittext_normal_red);
        }else
        {
            holder.productName.setTextColor(Color.rgb(0,0,0));
            holder.productName.setBackgroundResource(R.drawable.bg_edittext_normal_gray);
        }

        // The tag stores the bind-time position, which the click handler reads back together with
        // the captured name.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion=(int) holder.itemView.getTag();
               orderDetailActivity.setProductPosition(postion,testResult);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since unlike OrderDetailItemProductAdapter there is no null
        // guard here.
        return productNameList.size();
    }
}
