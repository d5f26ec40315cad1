/*
 * Lists Jt617Bean items in a RecyclerView, showing each item's name and description, UN number,
 * packing group and category. Tapping a row opens that item's detail page in WebViewActivity. The
 * constructor takes the backing list and the activity used to start that screen. Every bind sets
 * the row texts and installs a fresh click listener.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.bean.Jt617Bean;
import cn.alrarel.driver.jt617.Jt617Activity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class DrJt617Adapter extends RecyclerView.Adapter<DrJt617Adapter.MyViewHolder> {
    private List<Jt617Bean> list = new ArrayList<>();
    private Jt617Activity activity;

    public DrJt617Adapter(List<Jt617Bean> list, Jt617Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jt617_dr, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Jt617Bean drMsgBean = list.get(position);
        // Html.fromHtml turns the description's markup into styled text, and the "" +
        // concatenation flattens it to a plain String before isEmptyToStr.
        holder.cnNameAndDescription_tv.setText(MyStringUtil.isEmptyToStr("" + Html.fromHtml(drMsgBean.getCnNameAndDescription())));
        holder.un_tv.setText("UN：" + MyStringUtil.isEmptyToStr(drMsgBean.getUn()));
        holder.packingGroup_tv.setText("包装类别：" + MyStringUtil.isEmptyToStr(drMsgBean.getPackingGroup()));
        // The category sits between a label and a trailing 类 suffix; for example, category "3"
        // displays as 类别：3类.
        holder.category_tv.setText("类别：" + MyStringUtil.isEmptyToStr(drMsgBean.getCategory()) + "类");

        // The listener is replaced on each bind, so a recycled holder opens the item it is
        // currently bound to, captured through the final drMsgBean.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These extras go to WebViewActivity: the isWebView flag, the same flattened
                // description as title, and a detail url formed by appending the item's id.
                bundle.putBoolean("isWebView", true);
                bundle.putString("title", "" + Html.fromHtml(drMsgBean.getCnNameAndDescription()));
                bundle.putString("url", "https://www.jt617.cn/detail?id=" + drMsgBean.getId());
                UIHelper.startActivity(activity, WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cnNameAndDescription_tv)
        TextView cnNameAndDescription_tv;
        @BindView(R.id.packingGroup_tv)
        TextView packingGroup_tv;
        @BindView(R.id.category_tv)
        TextView category_tv;
        @BindView(R.id.un_tv)
        TextView un_tv;
        View itemview;

        public MyViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
            this.itemview = itemview;
        }
    }
}
