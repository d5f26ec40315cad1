/*
 * Renders a list of checklist questions. Each SecurityCheckDetailHGBean shows a numbered title,
 * its option text, a row of lettered option chips with the chosen ones highlighted, and a grid of
 * attached images. getView reuses a recycled row and reads its holder from the tag. Otherwise it
 * inflates a row and gives that row's grid a new SecurityCheckDetailListGridViewAdapter, which
 * stays with the row. Each bind then rewrites the title, options, chips and grid for the current
 * position.
 */
package cn.alrarel.securitychecklib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.AllGridView;
import cn.alrarel.baselib.view.WarpLinearLayout;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.SecurityCheckDetailHGBean;

import java.util.List;

public class SecurityCheckDetailListAdapter extends BaseAdapter {
 /**
  * Chip labels indexed by option number; its 26 entries set the cap applied to the option count
  * below.
  */
 private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    private List<SecurityCheckDetailHGBean> SecurityCheckDetailHGList;
    private LayoutInflater inflater;

    private Activity context;

    public SecurityCheckDetailListAdapter(Activity context, List<SecurityCheckDetailHGBean> SecurityCheckDetailHGList) {
        this.SecurityCheckDetailHGList = SecurityCheckDetailHGList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return SecurityCheckDetailHGList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.model_security_check_detail_item_main, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The grid adapter is made once per inflated row, so a recycled row keeps it and only
            // swaps in a new image list on bind.
            holder.adapter = new SecurityCheckDetailListGridViewAdapter(context);
            holder.gridview.setAdapter(holder.adapter);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbering is 1-based: position 0 with title "X" shows "1、X".
        holder.tv1.setText(Html.fromHtml((position+1)+"、" + SecurityCheckDetailHGList.get(position).getTitle()));

        holder.tv2.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(SecurityCheckDetailHGList.get(position).getAllOptions())));


        // Any exception in this block, such as a non-numeric option count or a null content, hides
        // the chip row.
        try {
            int int1 = Integer.parseInt(SecurityCheckDetailHGList.get(position).getOptionsNum());
            // Capping at 26 keeps letters[i] inside the array; a count of 30 draws A through Z.
            if(int1>26) int1 = 26;
            holder.lin1.setVisibility(View.VISIBLE);
            // Clearing first removes chips left from the row's previous bind.
            holder.lin1.removeAllViews();
            // 判断选中框
            for (int i = 0; i < int1; i++) {
                // 如果该选项被选中
                if (SecurityCheckDetailHGList.get(position).getContent().contains(letters[i])) {
                    TextView te = new TextView(context);
                    te.setText(letters[i]);
                    te.setBackgroundResource(R.drawable.security_answer_green_bg);
                    te.setTextColor(Color.rgb(255,255,255));
                    te.setGravity(17);
                    te.setPadding(24,6,24,6);
                    holder.lin1.addView(te);
                } else {

                    TextView te = new TextView(context);
                    te.setText(letters[i]);
                    te.setBackgroundResource(R.drawable.security_answer_white_bg);
                    te.setTextColor(Color.rgb(153,153,153));
                    te.setGravity(17);
                    te.setPadding(24,6,24,6);
                    holder.lin1.addView(te);
                }
            }
        }catch (Exception e){
            holder.lin1.setVisibility(View.GONE);
        }


        // 设置适配器的图片  图片列表  并刷新Gridview
        if(SecurityCheckDetailHGList.get(position).getImgUrlList() != null && SecurityCheckDetailHGList.get(position).getImgUrlList().size()>=1) {
            holder.gridview.setVisibility(View.VISIBLE);
            holder.adapter.setImageList(SecurityCheckDetailHGList.get(position).getImgUrlList());
            holder.adapter.notifyDataSetChanged();
        }else {
            holder.gridview.setVisibility(View.GONE);
        }
        return convertView;
    }


    class ViewHolder {
        SecurityCheckDetailListGridViewAdapter adapter;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.lin1)
        WarpLinearLayout lin1;
        @BindView(R.id.gridview)
        AllGridView gridview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
