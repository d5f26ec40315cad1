/*
 * Lists the products picked for a dispatch, which come in as the serialized "intentList" extra,
 * and lets the user add more, remove rows or confirm. Adding sends the selected products to the
 * product search screen and closes this one. Back and confirm both run handProduct, which turns
 * each valid product into an OrderDetail, stores the JSON of those details and the full product
 * list in static fields on EsApp, and finishes. On back, invalid products are skipped without a
 * message; on confirm, the first invalid product shows a toast and nothing is stored. The static
 * class_this points at the live instance so other code can reach it.
 */
package cn.alrarel.driver.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.NoScrollListView;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.driver.adapter.ProductDetailListAdapter;
import cn.alrarel.driver.bean.OrderDetail;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class DispatchProductActivity extends RequestActivity implements View.OnClickListener {
    private ImageView back;
    private ImageView add;
    private NoScrollListView list0;
    private Button bt1;
    private List<Product> intentList;//选择的产品
    private ProductDetailListAdapter pdlAdapter;
    private String shipperId;
    /**
     * Passed on to the search screen only when it is non-empty.
     */
    String vehicleIds;
    /**
     * Set in onCreate to the most recently created instance, and cleared when that one is destroyed.
     */
    public static DispatchProductActivity class_this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.driver_activity_product_detail);
        vehicleIds = getIntent().getStringExtra("vehicleIds");
        class_this = this;
        // This can be null; each loop over it falls back to an empty list.
        intentList = (List<Product>) getIntent().getSerializableExtra("intentList");
        shipperId = getIntent().getStringExtra("shipperId");
        initView();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points to this instance, so a newer instance's
        // reference survives an older one being destroyed.
        if (class_this == this) {
            class_this = null;
        }
        super.onDestroy();
    }

    private void initView() {
        add = (ImageView) findViewById(R.id.add);
        add.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        bt1 = (Button) findViewById(R.id.bt1);
        bt1.setOnClickListener(this);
        list0 = (NoScrollListView) findViewById(R.id.list0);
        refreshAdapter();
    }

    /**
     * Position indexes intentList directly. A new adapter is built, and if the list is now empty
     * the list and confirm button are hidden.
     */
    public void deleteProduct(int position) {
        intentList.remove(position);
        pdlAdapter = null;
        refreshAdapter();
    }

    /**
     * 刷新产品Adapter
     */
    private void refreshAdapter() {
        // With no products, both the list and the confirm button are hidden.
        if (intentList == null || intentList.size() < 1) {
            list0.setVisibility(View.GONE);
            bt1.setVisibility(View.GONE);
        } else {
            list0.setVisibility(View.VISIBLE);
            bt1.setVisibility(View.VISIBLE);
            if (pdlAdapter == null) {
                pdlAdapter = new ProductDetailListAdapter(this, intentList);
                list0.setAdapter(pdlAdapter);
                pdlAdapter.notifyDataSetChanged();
            } else {
                pdlAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                // Back still saves the products, but invalid entries are left out without a
                // message.
                handProduct(true);
                break;
            case R.id.add:
                // Only products marked selected are sent to the search screen; with three products
                // and two selected, two are passed.
                ArrayList<Product> savePro = new ArrayList<>();
                for (Product p : intentList == null ? new ArrayList<Product>() : intentList) {
                    if (p.isSelect()) {
                        savePro.add(p);
                    }
                }
                if (MyStringUtil.isNotEmpty(vehicleIds)) {
                    intent.putExtra("vehicleIds", vehicleIds);
                }
                intent.setClass(getApplication(), DispatchSearchProductActivity.class);
                intent.putExtra("intentLists", savePro);
                intent.putExtra("actype", 1).putExtra("shipperId", shipperId);
                startActivity(intent);
                // This screen closes once the search screen is started.
                finish();
                break;
            case R.id.bt1:
                handProduct(false);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run per product in this order: a count is present, it parses, it is above zero, and
     * packing is filled in. With isBack true, a failing product is skipped; with isBack false, the
     * first failure toasts and returns without storing anything.
     */
    private void handProduct(boolean isBack) {
        List<OrderDetail> orderDetailList = new ArrayList<>();
        for (Product product : intentList == null ? new ArrayList<Product>() : intentList) {
            if (MyStringUtil.isEmpty(product.getProductNum())) {
                if (isBack) {
                    continue;
                } else {
                    Toast.makeText(getApplication(), product.getProductName() + "未填写托运数量", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            try {
                // Written as a negated "> 0" so that "NaN" is also rejected, along with "0" and
                // "-1".
                if (!(Double.parseDouble(product.getProductNum()) > 0)) {
                    if (isBack) {
                        continue;
                    } else {
                        Toast.makeText(getApplication(), product.getProductName() + "托运数量需大于0", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } catch (Exception e) {
                if (isBack) {
                    continue;
                } else {
                    Toast.makeText(getApplication(), product.getProductName() + "托运数量填写错误", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Both an empty string and null count as missing packing.
            if ("".equals(product.getTransPacking()) || product.getTransPacking() == null) {
                if (isBack) {
                    continue;
                } else {
                    Toast.makeText(getApplication(), product.getProductName() + "未填写包装规格", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            OrderDetail detail = new OrderDetail();

            detail.setProductId(product.getId() + "");
            detail.setProductName(product.getProductName());
            detail.setProductNum(product.getProductNum());
            detail.setTransPacking(product.getTransPacking());

            detail.setUnitId(product.getUnitId());
            detail.setUnit2Id(product.getUnit2Id());

            detail.setUnit(product.getUnit());
            detail.setUnit2(product.getUnit2());

            detail.setWeight(product.getWeight());
            detail.setPacking(product.getPacking());
            detail.setGoodsItemName(product.getGoodSitemName());
            detail.setGoodsTypeName(product.getGoodsTypeName());
            detail.setCheckWeight(product.getCheckWeight());

            orderDetailList.add(detail);
        }
        // The JSON holds only products that passed every check, while EsApp.intentList receives
        // the full list, including any products that were skipped.
        String product_josnStr = JSON.toJSONString(orderDetailList);
        EsApp.intentList = intentList;
        EsApp.product_josnStr = product_josnStr;
        finish();
    }
}
