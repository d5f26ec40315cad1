/*
 * Lists vehicles from CarRunBean records, showing each licence plate with a status label, and
 * opens OverlayActivity when a row is tapped. The label chosen in onBindViewHolder is read back
 * from the view at click time. It is sent as the vehStatus extra, together with the vehicle ID and
 * the plate.
 */
package cn.alrarel.carrier.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.OverlayActivity;
import cn.alrarel.carrier.bean.CarRunBean;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class CarRunAdapter extends RecyclerView.Adapter<CarRunAdapter.MyViewHolder> {
    private List<CarRunBean> list = new ArrayList<>();
    private Context context;

    /**
     * Used only as the context and starter of the overlay screen.
     */
    private Activity activity;

    public CarRunAdapter(List<CarRunBean> list, Context context, Activity activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv1_run)
        TextView tv1Run;
        @BindView(R.id.tv2_run)
        TextView tv2Run;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_run, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CarRunBean runBean = list.get(position);
        // The plate is set straight from the bean, without the empty-value helper used by the
        // other adapters.
        holder.tv1Run.setText(runBean.getLICENSE());
        // STATUS must not be null, since equals is called on it. Only "1" and "2" set a label;
        // other values clear the text.
        if (runBean.getSTATUS().equals("1")) {
            holder.tv2Run.setText("待命");
        } else if (runBean.getSTATUS().equals("2")) {
            holder.tv2Run.setText("执行运输");
        } else {
            holder.tv2Run.setText("");
        }

        // holder and runBean are final so this listener can capture them. Rebinding the holder
        // installs a new listener for the new record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vehStatus carries tv2Run's displayed text, that is 待命, 执行运输 or an empty string,
                // not the raw STATUS code the bean holds.
                activity.startActivity(new Intent(activity, OverlayActivity.class).putExtra("vehicleId", runBean.getID()).putExtra("vehStatus", holder.tv2Run.getText().toString()).putExtra("vehNo", runBean.getLICENSE()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
