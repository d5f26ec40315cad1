/*
 * Supplies one ListView row per DrBookingOrderBean, showing a numbered task heading, a
 * loading-type label, shipper, start date, loading and receiving places, and a nested product
 * list. getView inflates item_task_detail only when no view is offered for reuse, and keeps the
 * looked-up views in a ViewHolder stored as the view's tag. Every bind rewrites each field so a
 * reused row shows only its own bean. Products are copied into new OrderDetail objects and shown
 * through a fresh AddedProductAdapter on each bind.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.driver.bean.DrBookingOrderBean;
import cn.alrarel.driver.bean.OrderDetail;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount, getItem and getView all index into it.
     */
    private List<DrBookingOrderBean> lists;
    private Context context;

    public TaskDetailAdapter(Context context, List<DrBookingOrderBean> lists) {
        this.context=context;
        this.lists=lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            // Inflated with a null parent, so layout params declared on the item's root are not
            // applied.
            convertView=LinearLayout.inflate(context, R.layout.item_task_detail,null);
            viewHolder=new ViewHolder();
            viewHolder.task_name_tv= (TextView) convertView.findViewById(R.id.task_name_tv);
            viewHolder.type_tv= (TextView) convertView.findViewById(R.id.type_tv);
            viewHolder.shipperAgencyName_tv= (TextView) convertView.findViewById(R.id.shipperAgencyName_tv);
            viewHolder.startTransportDate_tv= (TextView) convertView.findViewById(R.id.startTransportDate_tv);
            viewHolder.shippingAreaAddressAlias_tv= (TextView) convertView.findViewById(R.id.shippingAreaAddressAlias_tv);
            viewHolder.area_tv= (TextView) convertView.findViewById(R.id.area_tv);
            viewHolder.receivingAlias_tv= (TextView) convertView.findViewById(R.id.receivingAlias_tv);
            viewHolder.receivingArea_tv= (TextView) convertView.findViewById(R.id.receivingArea_tv);
            viewHolder.product_lv = (MyListView) convertView.findViewById(R.id.product_lv);
            convertView.setTag(viewHolder);
        }else {
            // A reused view always carries the ViewHolder set when it was first inflated.
            viewHolder= (ViewHolder) convertView.getTag();
        }
        DrBookingOrderBean bean=lists.get(position);
        // The heading number is 1-based: position 0 passes "1" to MyStringUtil.toChinese.
        viewHolder.task_name_tv.setText("托运信息"+ MyStringUtil.toChinese(position+1+""));
        // Only types "1" and "2" set a label. Any other value clears type_tv, so a recycled
        // row does not keep the previous row's type.
        if ("1".equals(bean.getType())){
            viewHolder.type_tv.setText("省内装货");
        }else if ("2".equals(bean.getType())){
            viewHolder.type_tv.setText("省外装货");
        }else {
            viewHolder.type_tv.setText("");
        }
        viewHolder.shipperAgencyName_tv.setText(MyStringUtil.isEmptyToStr(bean.getShipperAgencyName()));
        viewHolder.startTransportDate_tv.setText(MyStringUtil.isEmptyToStr(bean.getStartTransportDate()));
        viewHolder.shippingAreaAddressAlias_tv.setText(MyStringUtil.isEmptyToStr(bean.getShippingAreaAddressAlias()));
        viewHolder.area_tv.setText(MyStringUtil.isEmptyToStr(bean.getArea()));
        viewHolder.receivingAlias_tv.setText(MyStringUtil.isEmptyToStr(bean.getReceivingAlias()));
        viewHolder.receivingArea_tv.setText(MyStringUtil.isEmptyToStr(bean.getReceivingArea()));

        // When the detail list is null, product_lv's adapter is cleared. Each
        // element must be a Product or the cast throws ClassCastException.
        if (bean.getNoteOrderDetailList()!=null){
            // Only the product name and checkingNum (stored as productNum) are copied, and a new
            // list is built on every bind.
            List<OrderDetail> orderDetailList=new ArrayList<>();
            for (int j=0;j<bean.getNoteOrderDetailList().size();j++){
                OrderDetail detail=new OrderDetail();
                detail.setProductName(bean.getNoteOrderDetailList().get(j).getProductName());
                detail.setProductNum(bean.getNoteOrderDetailList().get(j).getCheckingNum());
                orderDetailList.add(detail);
            }
            cn.alrarel.driver.adapter.AddedProductAdapter adapter = new cn.alrarel.driver.adapter.AddedProductAdapter(context, orderDetailList);
            viewHolder.product_lv.setAdapter(adapter);
        }else {
            // With no adapter the nested list shows no rows, so a reused row does not keep the
            // previous bean's products.
            viewHolder.product_lv.setAdapter(null);
        }
        return convertView;
    }
    /**
     * Caches the nine views of one row so findViewById runs once per inflated view rather than on
     * every bind.
     */
    static class ViewHolder{
        TextView task_name_tv;// 托运信息一
        TextView type_tv;// 省内装货
        TextView shipperAgencyName_tv;
        TextView startTransportDate_tv;
        TextView shippingAreaAddressAlias_tv;
        TextView area_tv;
        TextView receivingAlias_tv;
        TextView receivingArea_tv;
        MyListView product_lv;
    }
}
