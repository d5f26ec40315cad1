/*
 * Binds each SumProduct of the held list to one row: the quantities as text with their unit, a
 * product picture loaded by name, and four tappable icons. Tapping the picture calls the host
 * DispatchOrderDetailActivity's showBigPic with the name stored on the view tag. Each of the three
 * document icons builds a server URL from ServerSetting's url map and opens it in WebViewActivity
 * with a title. Listeners are set again on every bind, so each one acts on the product the row
 * shows now.
 */
package cn.alrarel.carrier.adapter.work;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Summed products of one stop on the carrier's dispatch order detail: name, dispatched, loaded and
 * unloaded quantities. The icons open the product picture, the MSDS, the road transport safety
 * card and the emergency card. The carrier's counterpart of DriverSumProductAdapter.
 */
public class SumProductAdapter extends RecyclerView.Adapter<SumProductAdapter.MyViewHolder> {
    /**
     * Used as the inflater context, as the launcher of WebViewActivity and as the target of
     * showBigPic.
     */
    private DispatchOrderDetailActivity activity;
    private List<SumProduct> sumProducts;
    private WorkItem workItem;

    /**
     * The list is held, not copied; the caller refills it and notifies.
     */
    public SumProductAdapter(DispatchOrderDetailActivity activity, List<SumProduct> sumProducts, WorkItem workItem) {
        this.activity = activity;
        this.sumProducts = sumProducts;
        this.workItem = workItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params of item_sum_product apply.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_sum_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // position lies in 0..getItemCount()-1, so the caller must notify the adapter before the
        // list shrinks.
        final SumProduct sumProduct = sumProducts.get(position);
        holder.productName.setText(sumProduct.getProductName());
        // The dispatched quantity and its unit are joined into one text, while the loaded and
        // unloaded quantities show their unit in separate views.
        holder.productDispatch.setText(sumProduct.getSumCheckNum() + sumProduct.getUnitName());
        holder.loading.setText(sumProduct.getSumShippingNum());
        holder.productUnit.setText(sumProduct.getUnitName());
        holder.downNumTv.setText(sumProduct.getSumSignNum());
        holder.productUnit2.setText(sumProduct.getUnitName());

        // The picture is named after the item, else after the type; the name rides on the tag.
        String picName = MyStringUtil.isNotEmpty(sumProduct.getItemName()) ? sumProduct.getItemName()
                : MyStringUtil.isNotEmpty(sumProduct.getTypeName()) ? sumProduct.getTypeName() : null;
        // The tag is set even when it is null, so a recycled row never keeps the previous
        // product's name for the tap handler.
        holder.goodsItemIv.setTag(picName);
        if (picName != null) {
            try {
                // The name plus .png is URL-encoded and appended to the productType base URL; for
                // example, the item name Acid X gives base + Acid+X.png, since URLEncoder turns a
                // space into +.
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType")
                        + URLEncoder.encode(picName + ".png", "utf-8"), holder.goodsItemIv);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // reached in practice.
                e.printStackTrace();
            }
        } else {
            // Clearing the drawable keeps a recycled row from showing the picture of the product
            // it held before.
            holder.goodsItemIv.setImageDrawable(null);
        }
        holder.goodsItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means the product has no picture name, and the tap does nothing.
                if (v.getTag() != null) {
                    activity.showBigPic(v.getTag().toString());
                }
            }
        });

        holder.msds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.msds.setImageResource(R.drawable.msds_hover);
                String base = ServerSetting.newInstance().getUrls().get("showSafeFile");
                // With no product id, the page is looked up by job order detail id; with product
                // id P7 the URL is base?isMobile=1&id=P7. The parameter is named id here but
                // productId in safetyCardUrl.
                String url = MyStringUtil.isEmpty(sumProduct.getProductId())
                        ? base + "?isMobile=1&jobOrderDetailId=" + sumProduct.getJobOrderDetailId()
                        : base + "?isMobile=1&id=" + sumProduct.getProductId();
                // Started from the host activity, so WebViewActivity opens on top of the dispatch
                // order detail and back returns to it.
                activity.startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", url).putExtra("title", "MSDS阅读"));
            }
        });

        holder.securityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.securityCard.setImageResource(R.mipmap.security_card_hover);
                activity.startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", safetyCardUrl(sumProduct, 1)).putExtra("title", "道路运输安全卡"));
            }
        });

        holder.emergencyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.emergencyCard.setImageResource(R.mipmap.emergency_card_hover);
                activity.startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", safetyCardUrl(sumProduct, 2)).putExtra("title", "应急卡"));
            }
        });
    }

    /**
     * The safety card page: type 1 is the road transport safety card, type 2 the emergency card,
     * by product id, or by job order detail id when the product has none.
     */
    private String safetyCardUrl(SumProduct sumProduct, int type) {
        // The type is appended before the id is chosen, so both branches carry it; type 2 with
        // product id P7 gives the getSafetyCard base + ?isMobile=1&type=2&productId=P7.
        String base = ServerSetting.newInstance().getUrls().get("getSafetyCard") + "?isMobile=1&type=" + type;
        return MyStringUtil.isEmpty(sumProduct.getProductId())
                ? base + "&jobOrderDetailId=" + sumProduct.getJobOrderDetailId()
                : base + "&productId=" + sumProduct.getProductId();
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return sumProducts.size();
    }

    /**
     * Finds every view once per inflated row, so binding only sets values.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productName;
        TextView productDispatch;
        TextView loading;
        TextView productUnit;
        TextView downNumTv;
        TextView productUnit2;
        ImageView msds;
        ImageView securityCard;
        ImageView emergencyCard;
        ImageView goodsItemIv;

        MyViewHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.product_name);
            productDispatch = view.findViewById(R.id.product_dispatch);
            loading = view.findViewById(R.id.loading);
            productUnit = view.findViewById(R.id.productUnit);
            downNumTv = view.findViewById(R.id.downNumTv);
            productUnit2 = view.findViewById(R.id.productUnit2);
            msds = view.findViewById(R.id.msds);
            securityCard = view.findViewById(R.id.security_card);
            emergencyCard = view.findViewById(R.id.emergency_card);
            goodsItemIv = view.findViewById(R.id.goodsItemIv);
        }
    }
}
