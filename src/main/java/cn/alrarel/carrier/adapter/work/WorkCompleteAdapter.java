/*
 * Binds each SumProduct of the held list to a collapsible row and records which rows are open in a
 * map keyed by position. onBindViewHolder fills the texts, asks isExpanded for the row's state and
 * passes it to show, which sets the totals block's visibility and the arrow image together. The
 * arrow's click listener flips the state, stores it and calls show again. Opening one row does not
 * close any other.
 */
package cn.alrarel.carrier.adapter.work;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * Per-product totals of a finished work order on the carrier's dispatch order detail: dispatched,
 * loaded and unloaded quantities, loss rate and reasonable loss rate. Each row's totals block
 * opens and closes from its arrow; the first row starts open. The carrier's counterpart of
 * DriverWorkCompleteAdapter.
 */
public class WorkCompleteAdapter extends RecyclerView.Adapter<WorkCompleteAdapter.MyViewHolder> {
    /**
     * Used here only as the context for the layout inflater.
     */
    private DispatchOrderDetailActivity activity;
    private List<SumProduct> sumProducts;
    /**
     * Rows whose totals block the user has opened (true) or closed (false); rows not in it use
     * the default: open for the first row, closed for the others.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    public WorkCompleteAdapter(DispatchOrderDetailActivity activity, List<SumProduct> sumProducts) {
        this.activity = activity;
        this.sumProducts = sumProducts;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_product_completed, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        SumProduct sumProduct = sumProducts.get(position);
        holder.productName.setText(sumProduct.getProductName());
        holder.shipper.setText(sumProduct.getShipper());
        // Each of the three totals goes through deletePoint before display, and all three share
        // the product's single unit name.
        holder.productDispatch.setText(MyStringUtil.deletePoint(sumProduct.getSumDispatch()));//调度
        holder.loading.setText(MyStringUtil.deletePoint(sumProduct.getSumUpload()));//装货
        holder.unloading.setText(MyStringUtil.deletePoint(sumProduct.getSumDownload()));//卸货
        holder.loadingUnit.setText(sumProduct.getUnitName());
        holder.unloadingUnit.setText(sumProduct.getUnitName());
        holder.dispatchUnit.setText(sumProduct.getUnitName());
        //损耗率（按千分之计算）
        holder.lossRate.setText(MyStringUtil.deletePoint(MyStringUtil.isEmptyToStr(sumProduct.getLossRate()).replace("‰", "")));
        //合理损耗率（按千分之计算）
        holder.reasonableLossRateTv.setText("‰(" + MyStringUtil.deletePoint(MyStringUtil.isEmptyToStr(sumProduct.getReasonableLossRate()).replace("‰", ""))
                + "‰)");

        // Applied on every bind, because a recycled holder still shows the open or closed state of
        // the row it held before.
        show(holder, isExpanded(position));
        // Set on every bind, so a recycled row toggles the item it shows now.
        final int p = position;
        holder.expandedMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current state again instead of caching it at bind time, so repeated
                // taps alternate open, closed, open.
                boolean open = !isExpanded(p);
                // Storing the choice, even when it equals the default, makes it survive scrolling:
                // the next bind of p reads it back from expanded.
                expanded.put(p, open);
                show(holder, open);
            }
        });
    }

    private boolean isExpanded(int position) {
        // With three products and nothing stored, position 0 is open and positions 1 and 2 are
        // closed; after a tap on row 1, expanded holds 1 → true and row 1 binds open. Entries are
        // keyed by position, so they follow positions, not products, when the caller changes the
        // list.
        return expanded.get(position, position == 0 || sumProducts.size() == 1);
    }

    private void show(MyViewHolder holder, boolean open) {
        // GONE rather than INVISIBLE, so a closed row takes no space for its totals.
        holder.productSum.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.expandedMenuImg.setImageResource(open ? R.drawable.arrow_up : R.drawable.arrow_down);
    }

    @Override
    public int getItemCount() {
        return sumProducts.size();
    }

    /**
     * Holds the views of item_product_completed, found once per inflate.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView loadingUnit;
        TextView shipper;
        TextView productName;
        ImageView expandedMenuImg;
        FrameLayout expandedMenu;
        TextView productDispatch;
        TextView dispatchUnit;
        TextView loading;
        TextView unloading;
        TextView unloadingUnit;
        TextView lossRate;
        TextView reasonableLossRateTv;
        LinearLayout productSum;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            loadingUnit = itemView.findViewById(R.id.loading_unit);
            shipper = itemView.findViewById(R.id.shipper);
            productName = itemView.findViewById(R.id.product_name);
            expandedMenuImg = itemView.findViewById(R.id.expanded_menu_img);
            expandedMenu = itemView.findViewById(R.id.expanded_menu);
            productDispatch = itemView.findViewById(R.id.product_dispatch);
            dispatchUnit = itemView.findViewById(R.id.dispatch_unit);
            loading = itemView.findViewById(R.id.loading);
            unloading = itemView.findViewById(R.id.unloading);
            unloadingUnit = itemView.findViewById(R.id.unloading_unit);
            lossRate = itemView.findViewById(R.id.loss_rate);
            reasonableLossRateTv = itemView.findViewById(R.id.reasonableLossRateTv);
            productSum = itemView.findViewById(R.id.product_sum);
        }
    }
}
