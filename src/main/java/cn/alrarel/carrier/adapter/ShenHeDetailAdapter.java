/*
 * Shows label and value pairs from a list of UnitBean, using the list, inflater and context fields
 * of MyBaseAdapter. createView reuses a row's holder through its tag. It puts the bean's id in the
 * label view and the bean's name in one of two value views. The row whose id equals one fixed
 * label uses the second view, which dials the bean's phone when tapped; every other row uses the
 * first.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.es.R;

import java.util.List;

public class ShenHeDetailAdapter extends MyBaseAdapter<UnitBean> {
    public ShenHeDetailAdapter(List<UnitBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shenhe, parent, false);
            vh = new MyViewHolder();
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (MyViewHolder) convertView.getTag();
        }
        vh.name_tv.setText(list.get(position).getId());
        // Each branch both shows one value view and hides the other, because a reused row may have
        // been bound as the other kind.
        if ("主驾司机".equals(list.get(position).getId())) {
            UIHelper.showViews(vh.value_tv2);
            UIHelper.hideViews(vh.value_tv);
            vh.value_tv2.setText(list.get(position).getName());
            vh.value_tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list entry is read again at click time, so the phone used is whatever
                    // sits at this position then. An empty phone does nothing.
                    if (MyStringUtil.isNotEmpty(list.get(position).getPhone())) {
                        UIHelper.callPhone(list.get(position).getPhone(), context);
                    }
                }
            });
        } else {
            UIHelper.showViews(vh.value_tv);
            UIHelper.hideViews(vh.value_tv2);
            vh.value_tv.setText(list.get(position).getName());
        }

        return convertView;
    }

    public class MyViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.value_tv)
        public TextView value_tv;

        @BindView(R.id.value_tv2)
        TextView value_tv2;

        public MyViewHolder() {
        }
    }


}
