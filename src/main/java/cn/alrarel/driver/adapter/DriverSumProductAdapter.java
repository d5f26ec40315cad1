/*
 * Shows one row per summed product on the work detail screen, with the checked, shipped and signed
 * totals in the product's unit, a product picture, and three document icons. onCreateViewHolder
 * inflates item_sum_product and the holder binds its views through ButterKnife. onBindViewHolder
 * then fills them from the list entry at that position and attaches click handlers. Those handlers
 * send the owning WorkDetailActivity either to its big-picture view or to WebViewActivity pages.
 * The list and activity given to the constructor are kept by reference and read on every bind.
 */
package cn.alrarel.driver.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.bean.SumProduct;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class DriverSumProductAdapter extends RecyclerView.Adapter<DriverSumProductAdapter.MyViewHolder> {
    private WorkDetailActivity workDetailActivity;

    private List<SumProduct> sumProducts;
    WorkItem workItem;
    List<Product> localProductList;

    public DriverSumProductAdapter(WorkDetailActivity workDetailActivity, List<SumProduct> sumProducts,
                                   WorkItem workItem) {
        this.workDetailActivity = workDetailActivity;
        this.sumProducts = sumProducts;
        this.workItem = workItem;
    }

    @NonNull
    @Override
    public DriverSumProductAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(workDetailActivity).inflate(R.layout.item_sum_product,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DriverSumProductAdapter.MyViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which reads the same
        // list.
        SumProduct sumProduct = sumProducts.get(position);

        holder.productName.setText(sumProduct.getProductName());
        // The check total and its unit are joined into one string with no space, so a total of 12
        // and unit t show as 12t; the shipped and signed totals put their unit in separate views
        // instead.
        holder.productDispatch.setText(sumProduct.getSumCheckNum() + sumProduct.getUnitName());
        holder.loading.setText(sumProduct.getSumShippingNum());
        holder.productUnit.setText(sumProduct.getUnitName());
        holder.downNumTv.setText(sumProduct.getSumSignNum());
        holder.productUnit2.setText(sumProduct.getUnitName());

        try {
            // The picture name comes from the item name, falling back to the type name. When both
            // are empty, no picture is requested and the old picture and tag are cleared. The name plus ".png" is
            // form-encoded and appended to the "productType" base URL, so "A B" becomes "A+B.png".
            if(MyStringUtil.isNotEmpty(sumProduct.getItemName())){
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") +
                        URLEncoder.encode(sumProduct.getItemName()+".png", "utf-8"), holder.goodsItemIv);
                // The tag holds the bare name rather than the URL, and the picture click handler
                // below passes that name to showBigPic.
                holder.goodsItemIv.setTag(sumProduct.getItemName());
            }else if(MyStringUtil.isNotEmpty(sumProduct.getTypeName())){
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") +
                        URLEncoder.encode(sumProduct.getTypeName()+".png", "utf-8"), holder.goodsItemIv);
                holder.goodsItemIv.setTag(sumProduct.getTypeName());
            }else{
                holder.goodsItemIv.setImageDrawable(null);
                holder.goodsItemIv.setTag(null);
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch only satisfies the checked
            // exception of URLEncoder.encode.
            e.printStackTrace();
        }

        //点击大图图标展示大图
        holder.goodsItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows that got no picture have a null tag, so tapping them does nothing.
                if (v.getTag() != null) {
                    workDetailActivity.showBigPic(v.getTag().toString());
                }
            }
        });


        // Listeners are replaced on every bind, so each one captures the holder and sumProduct of
        // the row currently shown, not of the row the view first displayed.
        holder.msds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches to its highlighted drawable when tapped.
                holder.msds.setImageResource(R.drawable.msds_hover);
                String msdsUrl = ServerSetting.newInstance().getUrls().get("showSafeFile") +
                        "?isMobile=1&id=" + sumProduct.getProductId();
                // The product id is preferred; when it is empty the job order detail id is used
                // instead, giving showSafeFile?isMobile=1&jobOrderDetailId=D1 for a detail id D1.
                String url1 = MyStringUtil.isEmpty(sumProduct.getProductId()) ?
                        ServerSetting.newInstance().getUrls().get("showSafeFile") +
                                "?isMobile=1&jobOrderDetailId=" + sumProduct.getJobOrderDetailId() : msdsUrl;
                // WebViewActivity receives the page address and its title through the url and
                // title extras.
                workDetailActivity.startActivity(new Intent(workDetailActivity, WebViewActivity.class)
                        .putExtra("url", url1).putExtra("title", "MSDS阅读"));
            }
        });

        holder.securityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.securityCard.setImageResource(R.mipmap.security_card_hover);
                // Same choice of id as the MSDS handler, against the getSafetyCard endpoint with
                // type=1.
                String url11 = ServerSetting.newInstance().getUrls().get("getSafetyCard") +
                        "?isMobile=1&type=1&productId=" + sumProduct.getProductId();
                String shipUrl1 = MyStringUtil.isEmpty(sumProduct.getProductId()) ?
                        ServerSetting.newInstance().getUrls().get("getSafetyCard") +
                                "?isMobile=1&type=1&jobOrderDetailId=" + sumProduct.getJobOrderDetailId() : url11;
                workDetailActivity.startActivity(new Intent(workDetailActivity, WebViewActivity.class)
                        .putExtra("url", shipUrl1).putExtra("title", "道路运输安全卡"));

            }
        });

        holder.emergencyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.emergencyCard.setImageResource(R.mipmap.emergency_card_hover);
                // The emergency card uses the same endpoint and id fallback as the safety card,
                // differing only in type=2 and its title.
                String url1 = ServerSetting.newInstance().getUrls().get("getSafetyCard") +
                        "?isMobile=1&type=2&productId=" + sumProduct.getProductId();
                String shipUrl1 = MyStringUtil.isEmpty(sumProduct.getProductId()) ?
                        ServerSetting.newInstance().getUrls().get("getSafetyCard") +
                                "?isMobile=1&type=2&jobOrderDetailId=" + sumProduct.getJobOrderDetailId() : url1;
                workDetailActivity.startActivity(new Intent(workDetailActivity, WebViewActivity.class)
                        .putExtra("url", shipUrl1).putExtra("title", "应急卡"));
            }
        });



    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so changes made to that list by its owner
        // appear only after a notify call on this adapter.
        return sumProducts.size();
    }


    /**
     * Fields are package-visible because the ButterKnife binder in the same package assigns them
     * directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_dispatch)
        TextView productDispatch;
        @BindView(R.id.loading)
        TextView loading;
        @BindView(R.id.productUnit)
        TextView productUnit;
        @BindView(R.id.downNumTv)
        TextView downNumTv;
        @BindView(R.id.productUnit2)
        TextView productUnit2;
        @BindView(R.id.msds)
        ImageView msds;
        @BindView(R.id.security_card)
        ImageView securityCard;
        @BindView(R.id.emergency_card)
        ImageView emergencyCard;
        @BindView(R.id.goodsItemIv)
        ImageView goodsItemIv;
        MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @BindView field from view and throws if any id is
            // missing, so the layout must contain all ten.
            ButterKnife.bind(this, view);
        }
    }
}
