/*
 * Shows search results in the search screen's RecyclerView and returns the picked result to the
 * caller. searchType, fixed at construction, decides which SearchBean fields fill the name and
 * address lines. A non-empty keyword is highlighted in red through UIHelper. Consignee (4) and
 * shipper (5) results without a contact get a notice in tips_tv and the same text in the row tag.
 * Tapping such a row only shows the notice as a toast; any other row sets SEARCH_ACTIVITY_RESULT
 * with the bean and type and finishes the activity.
 */
package cn.alrarel.baselib.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter<SearchBean, SearchAdapter.ViewHolder> {

    private Context context;
    int searchType = -1;// 1源头货主，2货主，3地址，4收货人，5托运人，6委托方，7发货方,8车队
    /**
     * The text to highlight in results. The three-argument constructor leaves it null, which makes
     * every branch set plain text.
     */
    String keyword;

    public SearchAdapter(BaseActivity activity, List<SearchBean> dataList, int type) {
        super(activity, dataList);
        this.searchType = type;
    }

    public SearchAdapter(BaseActivity activity, List<SearchBean> dataList, int type, String keyword) {
        super(activity, dataList);
        this.keyword = keyword;
        this.searchType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToParent false, so item_search's layout params
        // apply while RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //设置显示内容
        SearchBean indexEntity = dataList.get(position);
        String nameKey;  //根据搜索类型处理数据
        // A value outside the listed cases leaves the row's views as they were last bound, because
        // there is no default branch to reset them.
        switch (searchType) {
            case 1:
            case 2:
            case 8:
            case 6:
                // Types 1, 2, 8 and 6 show a single name line holding the agency name.
                UIHelper.hideViews(holder.tvAddress);
                nameKey = indexEntity.getAgencyName();
                if (MyStringUtil.isNotEmpty(keyword)) {
                    UIHelper.stringInterceptionChangeRed(holder.tvName, nameKey, keyword, null);
                } else {
                    holder.tvName.setText(nameKey);
                }
                break;
            case 3:
                //地址别名
                String addr_aliasstr = indexEntity.getAddressAlias();
                UIHelper.showViews(holder.tvAddress);
                // Area and address are joined without a separator, e.g. area Xcity and address 1
                // Main St give Xcity1 Main St.
                String addrstr = indexEntity.getArea() + indexEntity.getAddress();
                if (MyStringUtil.isNotEmpty(keyword)) {
                    //关键字显示红色处理
                    UIHelper.stringInterceptionChangeRed(holder.tvName, addr_aliasstr, keyword, null);
                    UIHelper.stringInterceptionChangeRed(holder.tvAddress, addrstr, keyword, null);
                } else {
                    holder.tvName.setText(addr_aliasstr);
                    holder.tvAddress.setText(addrstr);
                }

                break;
            case 4:
                // An empty contact blocks selection. The alias and full address are still shown,
                // but the tips line appears and the row tag holds the consignee notice that the
                // click handler checks.
                if (MyStringUtil.isEmpty(indexEntity.getContact())){
                    String addressStr = indexEntity.getAddressAlias();
                    UIHelper.showViews(holder.tvAddress);
                    String allAddress = indexEntity.getArea() + indexEntity.getAddress();
                    if (MyStringUtil.isNotEmpty(keyword)) {
                        UIHelper.stringInterceptionChangeRed(holder.tvName, addressStr, keyword, null);
                        UIHelper.stringInterceptionChangeRed(holder.tvAddress, allAddress, keyword, null);
                    } else {
                        holder.tvName.setText(addressStr);
                        holder.tvAddress.setText(allAddress);
                    }
                    UIHelper.showViews(holder.tips_tv);
                    holder.tips_tv.setText("根据交通部《电子运单管理制度》运输规定，需填写收货人联系方式，请联系管理员");
                    holder.itemView.setTag("根据交通部《电子运单管理制度》运输规定，需填写收货人联系方式，请联系管理员");
                }else{
                    // Holders are recycled, so a row with a contact must clear the tips text, hide
                    // tips_tv and reset the tag to null; otherwise a notice left by an earlier
                    // item would block this row.
                    UIHelper.hideViews(holder.tips_tv);
                    holder.tips_tv.setText("");
                    holder.itemView.setTag(null);
                    String addressStr = indexEntity.getAddressAlias();
                    UIHelper.showViews(holder.tvAddress);
                    String allAddress = indexEntity.getArea() + indexEntity.getAddress();
                    if (MyStringUtil.isNotEmpty(keyword)) {
                        UIHelper.stringInterceptionChangeRed(holder.tvName, addressStr, keyword, null);
                        UIHelper.stringInterceptionChangeRed(holder.tvAddress, allAddress, keyword, null);
                    } else {
                        holder.tvName.setText(addressStr);
                        holder.tvAddress.setText(allAddress);
                    }
                }
                break;
            case 5:
                //托运人
                if (MyStringUtil.isEmpty(indexEntity.getContact())){
                    String name = indexEntity.getAgencyName();
                    if (MyStringUtil.isNotEmpty(keyword)) {
                        UIHelper.stringInterceptionChangeRed(holder.tvName, name, keyword, null);
                    } else {
                        holder.tvName.setText(name);
                    }
                    UIHelper.showViews(holder.tips_tv);
                    holder.tips_tv.setText("根据交通部《电子运单管理制度》运输规定，需填写托运人联系方式，请联系管理员");
                    holder.itemView.setTag("根据交通部《电子运单管理制度》运输规定，需填写托运人联系方式，请联系管理员");
                }else{
                    UIHelper.hideViews(holder.tips_tv);
                    holder.tips_tv.setText("");
                    holder.itemView.setTag(null);

                    // Shipper rows show no address line.
                    UIHelper.hideViews(holder.tvAddress);
                    String name1 = indexEntity.getAgencyName();
                    if (MyStringUtil.isNotEmpty(keyword)) {
                        UIHelper.stringInterceptionChangeRed(holder.tvName, name1, keyword, null);
                    } else {
                        holder.tvName.setText(name1);
                    }
                }
                break;
            case 7:
                UIHelper.hideViews(holder.tvAddress);
                // Sender rows show the shipper agency name instead of the plain agency name.
                String name2 = indexEntity.getShipperAgencyName();
                if (MyStringUtil.isNotEmpty(keyword)) {
                    UIHelper.stringInterceptionChangeRed(holder.tvName, name2, keyword, null);
                } else {
                    holder.tvName.setText(name2);
                }
                break;
        }

        //处理点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag()!= null && v.getTag().toString().equals("根据交通部《电子运单管理制度》运输规定，需填写托运人联系方式，请联系管理员")){
                    UIHelper.toastMessage(activity, v.getTag().toString());
                }else if (v.getTag() != null && v.getTag().toString().equals("根据交通部《电子运单管理制度》运输规定，需填写收货人联系方式，请联系管理员")) {
                    UIHelper.toastMessage(activity, v.getTag().toString());
                } else {
                    // The bean and the type are both stored as Serializable; searchType is boxed
                    // to an Integer for this.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", indexEntity);
                    bundle.putSerializable("searchType", searchType);
                    activity.setResult(Constant.SEARCH_ACTIVITY_RESULT, new Intent().putExtras(bundle));
                    activity.finish();
                }
            }
        });
    }

    /**
     * The name, address and tips views are looked up once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvAddress, tips_tv;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            tips_tv = view.findViewById(R.id.tips_tv);

        }
    }

    /**
     * Gives the same count as the base class: one row per bean in the list.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
