/*
 * Shows one RecyclerView row per SumProduct for the completed-work screen: product name, shipper,
 * dispatched, loaded and unloaded amounts with their unit, and the loss rate against the
 * reasonable loss rate. onCreateViewHolder inflates a row and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the views and wires a tap on the menu area that shows or
 * hides the row's summary block. One flag kept across binds remembers whether row 0's block is
 * open; other rows keep no open state and are drawn closed on every bind.
 */
package cn.alrarel.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

public class DriverWorkCompleteAdapter extends RecyclerView.Adapter<DriverWorkCompleteAdapter.MyViewHolder> {

    static  class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loading_unit)
        TextView loadingUnit;
        @BindView(R.id.shipper)
        TextView shipper;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.expanded_menu_img)
        ImageView expandedMenuImg;
        @BindView(R.id.expanded_menu)
        FrameLayout expandedMenu;
        @BindView(R.id.product_dispatch)
        TextView productDispatch;
        @BindView(R.id.dispatch_unit)
        TextView dispatchUnit;
        @BindView(R.id.loading)
        TextView loading;
        @BindView(R.id.unloading)
        TextView unloading;
        @BindView(R.id.unloading_unit)
        TextView unloadingUnit;
        @BindView(R.id.loss_rate)
        TextView lossRate;
        @BindView(R.id.reasonableLossRateTv)
        TextView reasonableLossRateTv;
        @BindView(R.id.product_sum)
        LinearLayout productSum;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used both as the inflation context and as the owning screen.
     */
    private WorkDetailActivity workDetailActivity;
    /**
     * Read by position; its size is the row count.
     */
    private List<SumProduct> sumProducts;
    /**
     * Open state of row 0. It starts true to match row 0 being shown open.
     */
    private boolean productListExpanded = true;

    public DriverWorkCompleteAdapter(WorkDetailActivity workDetailActivity, List<SumProduct> sumProducts) {
        this.workDetailActivity = workDetailActivity;
        this.sumProducts = sumProducts;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row root's layout params are applied.
        View view = LayoutInflater.from(workDetailActivity).inflate(R.layout.item_product_completed, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        // Position i comes from RecyclerView and stays below getItemCount, which is the list size.
        final SumProduct sumProduct = sumProducts.get(i);
        holder.productName.setText(sumProduct.getProductName());
        holder.shipper.setText(sumProduct.getShipper());
        // The three amounts pass through MyStringUtil.deletePoint before display.
        holder.productDispatch.setText(MyStringUtil.deletePoint(sumProduct.getSumDispatch()));//调度 sumDispatch
        holder.loading.setText(MyStringUtil.deletePoint(sumProduct.getSumUpload()));//装货 sumUpload
        holder.unloading.setText(MyStringUtil.deletePoint(sumProduct.getSumDownload()));//卸货 sumDownload
        holder.loadingUnit.setText(sumProduct.getUnitName());//装货单位 unitName
        holder.unloadingUnit.setText(sumProduct.getUnitName());//卸货单位 unitName
        // All three amount rows share one unit, unitName. The loss-rate lines below strip any ‰
        // from the stored text; the lossRate view shows the bare number, and the reasonable rate
        // is wrapped as ‰(x‰), so a stored 5‰ becomes 5 and then ‰(5‰).
        holder.dispatchUnit.setText(sumProduct.getUnitName());//调度单 unitName
        //损耗率（按千分之计算）
        holder.lossRate.setText(MyStringUtil.deletePoint(MyStringUtil.isEmptyToStr(sumProduct.getLossRate()).replace("‰", "")));
        //合理损耗率（按千分之计算）
        holder.reasonableLossRateTv.setText("‰(" + MyStringUtil.deletePoint(MyStringUtil.isEmptyToStr(sumProduct.getReasonableLossRate()).replace("‰", ""))
                + "‰)");

        // The position is stored as an Integer tag on every bind, so a recycled holder carries the
        // position it shows now, and the click listener reads it at tap time.
        holder.productSum.setTag(i);
        // Row 0 (the only row for a single product) follows the flag, which starts open. Other
        // rows are shown closed with the down arrow.
        if (holder.productSum.getTag().equals(0)) {
            // After the user closes row 0, the flag is false, so when row 0 scrolls back into view
            // it is bound closed with the down arrow.
            holder.productSum.setVisibility(productListExpanded ? View.VISIBLE : View.GONE);
            holder.expandedMenuImg.setImageResource(productListExpanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        } else {
            holder.productSum.setVisibility(View.GONE);
            holder.expandedMenuImg.setImageResource(R.drawable.arrow_down);
        }

        // A new listener replaces the old one on each bind; it captures this holder rather than i,
        // so the tag decides which branch runs.
        holder.expandedMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 0 opens or closes in step with the flag. Other rows open or close by
                // their own block's current visibility.
                if (holder.productSum.getTag().equals(0) & productListExpanded) {

                    // Closing row 0 also clears the shared flag, so later binds of row 0 stay
                    // closed.
                    holder.expandedMenuImg.setImageResource(R.drawable.arrow_down);
                    holder.productSum.setVisibility(View.GONE);
                    productListExpanded = false;
                } else if (holder.productSum.getTag().equals(0) & !productListExpanded) {
                    holder.expandedMenuImg.setImageResource(R.drawable.arrow_up);
                    holder.productSum.setVisibility(View.VISIBLE);
                    productListExpanded = true;
                } else if (holder.productSum.getVisibility() != View.VISIBLE) {
                    holder.expandedMenuImg.setImageResource(R.drawable.arrow_up);
                    holder.productSum.setVisibility(View.VISIBLE);
                } else {
                    holder.expandedMenuImg.setImageResource(R.drawable.arrow_down);
                    holder.productSum.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sumProducts.size();
    }
}
