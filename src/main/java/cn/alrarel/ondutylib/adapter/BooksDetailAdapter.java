/*
 * Draws one on-duty record per row: the user's name, the two handover times, and an icon for each
 * time's status. BooksAdapter supplies the list and may add a placeholder entry named "缺少值班记录".
 * For that entry this adapter shows the name in red and hides both time layouts. The carryOn text
 * and icon come from the JieBan fields, and the give text and icon come from the JiaoBan fields.
 */
package cn.alrarel.ondutylib.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.BooksActivity;
import cn.alrarel.ondutylib.bean.BookList;
import cn.alrarel.baselib.util.DateTimeUtil;

import java.util.List;

public class BooksDetailAdapter extends RecyclerView.Adapter<BooksDetailAdapter.MyViewHolder> {
    private List<BookList> exceptionDetailList;
    private BooksActivity booksActivity;

    public BooksDetailAdapter(BooksActivity booksActivity, List<BookList> exceptionDetailList) {
        this.booksActivity = booksActivity;
        this.exceptionDetailList = exceptionDetailList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View streetView = LayoutInflater.from(booksActivity).inflate(R.layout.book_detail_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(streetView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        BookList bookList = exceptionDetailList.get(i);
        // The placeholder is recognised only by this exact user name, which must match the text
        // BooksAdapter sets.
        if ("缺少值班记录".equals(bookList.getUserName())) {
            myViewHolder.name.setText("缺少值班记录");
            myViewHolder.name.setTextColor(Color.RED);
            myViewHolder.carryOnLy.setVisibility(View.GONE);
            myViewHolder.giveLy.setVisibility(View.GONE);
        } else {
            myViewHolder.name.setText(bookList.getUserName());
        }
        // Both times pass through DateTimeUtil for display. The "补班" case below overwrites that
        // with the raw string.
        myViewHolder.carryOn.setText(DateTimeUtil.parseTimeStringtoString(bookList.getOnDutyTimeJieBan()));
        myViewHolder.give.setText(DateTimeUtil.parseTimeStringtoString(bookList.getOnDutyTimeJiaoBan()));
        // This switches on a String, so a null status name throws. A value matching no case leaves
        // the icon as it is.
        switch (bookList.getOnDutyStatusNameJieBan()) {
            case "迟到":
                myViewHolder.statusIconCarry.setImageResource(R.drawable.late);
                break;
            case "早退":
                myViewHolder.statusIconCarry.setImageResource(R.drawable.early);
                break;
            case "补班":
                // For a makeup shift, the raw time string is shown instead of the converted one.
                myViewHolder.carryOn.setText(bookList.getOnDutyTimeJieBan());
                myViewHolder.statusIconCarry.setImageResource(R.drawable.addclass);
                break;
            case "缺勤":
                myViewHolder.statusIconCarry.setImageResource(R.drawable.lack);
                break;
            // "缺少" and "缺勤" share the same icon.
            case "缺少":
                myViewHolder.statusIconCarry.setImageResource(R.drawable.lack);
                break;
        }
        // Same mapping as above, applied to the give-side status and icon.
        switch (bookList.getOnDutyStatusNameJiaoBan()) {
            case "迟到":
                myViewHolder.statusIconGive.setImageResource(R.drawable.late);
                break;
            case "早退":
                myViewHolder.statusIconGive.setImageResource(R.drawable.early);
                break;
            case "补班":
                myViewHolder.give.setText(bookList.getOnDutyTimeJiaoBan());
                myViewHolder.statusIconGive.setImageResource(R.drawable.addclass);
                break;
            case "缺勤":
                myViewHolder.statusIconGive.setImageResource(R.drawable.lack);
                break;
            case "缺少":
                myViewHolder.statusIconGive.setImageResource(R.drawable.lack);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return exceptionDetailList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.carryOn)
        TextView carryOn;
        @BindView(R.id.statusIconCarry)
        ImageView statusIconCarry;
        @BindView(R.id.give)
        TextView give;
        @BindView(R.id.statusIconGive)
        ImageView statusIconGive;
        @BindView(R.id.carryOnLy)
        LinearLayout carryOnLy;
        @BindView(R.id.giveLy)
        LinearLayout giveLy;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
