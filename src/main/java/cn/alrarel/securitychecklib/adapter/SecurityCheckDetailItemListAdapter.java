/*
 * Backs a list of attribute lines for a security-check detail, showing each
 * SecurityCheckDetailListBean as its name followed by its value in grey. getView reuses a recycled
 * row when one is given and reads the bound holder from that row's tag. Otherwise it inflates a
 * new row and stores a new holder in the tag.
 */
package cn.alrarel.securitychecklib.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.SecurityCheckDetailListBean;

import java.util.List;

public class SecurityCheckDetailItemListAdapter extends BaseAdapter {

    private List<SecurityCheckDetailListBean> SecurityCheckDetailList;
    private LayoutInflater inflater;

    private Activity context;

    public SecurityCheckDetailItemListAdapter(Activity context, List<SecurityCheckDetailListBean> SecurityCheckDetailList) {
        this.SecurityCheckDetailList = SecurityCheckDetailList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return SecurityCheckDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created once per inflated row and kept as its tag, so a recycled
        // convertView skips both inflation and view lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.model_security_check_detail_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For cnAttr "A" and value "B" this builds "A：<font color='#666666'>B</font>". A null
        // value becomes the text "null" through string concatenation, and any markup in either
        // part is parsed as HTML.
        holder.tv1.setText(Html.fromHtml(SecurityCheckDetailList.get(position).getCnAttr()+"："+"<font color='#666666'>"+SecurityCheckDetailList.get(position).getAttrValue()+"</font>"));

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv1)
        TextView tv1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
