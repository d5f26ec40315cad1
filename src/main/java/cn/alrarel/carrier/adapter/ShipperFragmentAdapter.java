/*
 * Shows agency names in a RecyclerView, one text row per CommonBean. It highlights the row whose
 * index matches selectedPosition, and on a tap passes the entry's ID, name and index back to the
 * owning fragment. onCreateViewHolder inflates item_shipper and MyViewHolder binds its text view,
 * then onBindViewHolder fills and colours it and sets the tap handler. fragmentType decides which
 * fragment class receives the tap.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.fragment.LogisticsOrderFragment;
import cn.alrarel.carrier.fragment.ShipperOrderFragment;
import cn.alrarel.es.R;

import java.util.List;

public class ShipperFragmentAdapter extends RecyclerView.Adapter<ShipperFragmentAdapter.MyViewHolder> {

    private List<CommonBean> shipperList;

    private Context context;
    private Fragment fragment;

    private String fragmentType;
    /**
     * Highlighted row index kept as text; it must not be null, since every bind calls equals on
     * it.
     */
    private String selectedPosition;

    public ShipperFragmentAdapter(Context context, Fragment fragment,
                                  List<CommonBean> shipperList, String fragmentType,
                                  String selectedPosition) {
        this.context = context;
        this.fragment = fragment;
        this.shipperList = shipperList;
        this.fragmentType = fragmentType;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipper, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CommonBean testResult = shipperList.get(position);

        holder.shipperName.setText(testResult.getAGENCYNAME());
        // String comparison: with selectedPosition "2", only position 2 gives "2" and gets the
        // colour rgb(5, 205, 156); every other row is set back to black, which also resets a
        // recycled holder.
        if (selectedPosition.equals(position + "")) {
            holder.shipperName.setTextColor(Color.rgb(5, 205, 156));
        } else {
            holder.shipperName.setTextColor(Color.rgb(0, 0, 0));
        }

        // fragmentType "0" casts fragment to LogisticsOrderFragment and any other value casts it
        // to ShipperOrderFragment, so the fragment passed in must match or the tap throws
        // ClassCastException; the ID is passed as a string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //物流、货代订单
                if ("0".equals(fragmentType)) {
                    ((LogisticsOrderFragment) fragment).shipperLogic(testResult.getID() + "",
                            testResult.getAGENCYNAME(), position);
                } else {
                    ((ShipperOrderFragment) fragment).shipperLogic(testResult.getID() + "",
                            testResult.getAGENCYNAME(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shipperList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shipperName)
        TextView shipperName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
