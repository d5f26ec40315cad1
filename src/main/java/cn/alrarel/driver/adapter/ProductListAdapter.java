/*
 * Shows the products of an order on AcceptOrderActivity in a RecyclerView, each with its name,
 * agency name and, depending on the activity's operate mode, an MSDS icon. Tapping the icon marks
 * that product read and opens WebViewActivity on the showSafeFile URL for the product id. Once no
 * product in the list is left unread, the tap also tells the activity through afterReadMsds. Read
 * state lives in the shared Product objects, so it survives rebinding and decides which icon later
 * binds show.
 */
package cn.alrarel.driver.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.driver.work.AcceptOrderActivity;
import cn.alrarel.es.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    private AcceptOrderActivity acceptOrderActivity;
    private List<Product> products;

    public ProductListAdapter(AcceptOrderActivity acceptOrderActivity, List<Product> products) {
        this.acceptOrderActivity = acceptOrderActivity;
        this.products = products;
    }

    @Override
    public ProductListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductListAdapter.MyViewHolder(LayoutInflater.from(acceptOrderActivity).inflate(R.layout.item_accept_order, parent, false));
    }

    private int getScreenWith() {
        WindowManager windowManager = (WindowManager) acceptOrderActivity.getSystemService(acceptOrderActivity.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    @Override
    public void onBindViewHolder(final ProductListAdapter.MyViewHolder holder, int position) {
        final Product product = products.get(position);
        holder.productName.setText(product.getProductName());
        holder.companyName.setText(product.getAgencyName());
        // The MSDS icon is set up only when getOperateMode() is 3 or lower.
        if (acceptOrderActivity.getOperateMode() <= 3) {
            if (product.getIsPuHuo()) { // 普货
                holder.msds.setVisibility(View.GONE);
            } else {
                holder.msds.setVisibility(View.VISIBLE);
            }
            if (product.isRead()) {
                holder.msds.setImageResource(R.drawable.msds_hover);
            } else {
                holder.msds.setImageDrawable(holder.msdsDefault);
            }
            holder.msds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView msdsIcon = (ImageView) view;
                    msdsIcon.setImageResource(R.drawable.msds_hover);
                    product.setRead(true);
                    boolean hasUnread = false;
                    // Every product is checked, not just this one. For example, with three
                    // products of which two were read earlier, tapping the third finds none unread
                    // and calls afterReadMsds. Any later tap also calls it again once all are
                    // read.
                    for (Product msds : products) {
                        if (!msds.getRead()) {
                            hasUnread = true;
                            break;
                        }
                    }
                    if (!hasUnread) {
                        acceptOrderActivity.afterReadMsds();
                    }
                    // The URL is the configured showSafeFile address with isMobile=1 and the
                    // product id added as query parameters.
                    acceptOrderActivity.startActivity(new Intent(acceptOrderActivity, WebViewActivity.class)
                            .putExtra("url", ServerSetting.newInstance().getUrls().get("showSafeFile") + "?isMobile=1&id=" + product.getProductId())
                            .putExtra("title", "MSDS阅读"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.msds)
        ImageView msds;
        /**
         * The drawable is captured in the constructor right after binding, so it holds the icon
         * the layout was inflated with, before any bind changes it.
         */
        Drawable msdsDefault;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            msdsDefault = msds.getDrawable();
        }
    }
}
