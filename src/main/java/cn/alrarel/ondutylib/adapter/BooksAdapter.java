/*
 * Shows one row per ExceptionBean with its start-end time range. Each row holds a nested vertical
 * list of that bean's BookList entries, drawn by BooksDetailAdapter. Binding writes back into the
 * beans: a null detail list becomes empty, and an empty one gets a placeholder entry named
 * "缺少值班记录". BooksDetailAdapter draws that entry as a red message.
 */
package cn.alrarel.ondutylib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.BooksActivity;
import cn.alrarel.ondutylib.bean.BookList;
import cn.alrarel.ondutylib.bean.ExceptionBean;

import java.util.ArrayList;
import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.MyViewHolder> {
    private BooksActivity booksActivity;
    private List<ExceptionBean> exceptionList;
    private int type;


    public BooksAdapter(BooksActivity booksActivity, List<ExceptionBean> exceptionList) {
        this.booksActivity = booksActivity;
        this.exceptionList = exceptionList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, which is what RecyclerView requires.
        View view = LayoutInflater.from(booksActivity).inflate(R.layout.book_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        ExceptionBean ex = exceptionList.get(i);
        myViewHolder.timeQuantum.setText(ex.getStart_time() + "-" + ex.getEnd_time());
        // Each bind gives the nested list a new layout manager and adapter, so recycled rows never
        // keep another bean's details.
        myViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(booksActivity));
        if(ex.getDetailList() == null) {

            // The empty list is stored on the bean itself, so the getDetailList calls below never
            // see null.
            ex.setDetailList(new ArrayList<>());
        }
        // The placeholder is added to the bean's own list, so a later rebind finds size 1 and does
        // not add a second one.
        if(ex.getDetailList().size() == 0 ) {

            BookList bookList = new BookList();
            // Empty status names match no case in the detail adapter's switches. A null name would
            // make those string switches throw.
            bookList.setOnDutyStatusNameJiaoBan("");
            bookList.setOnDutyStatusNameJieBan("");
            bookList.setUserName("缺少值班记录");
            ex.getDetailList().add(bookList);

        }
        BooksDetailAdapter booksDetailAdapter = new BooksDetailAdapter(booksActivity, ex.getDetailList());
        myViewHolder.recyclerView.setAdapter(booksDetailAdapter);
    }

    @Override
    public int getItemCount() {
        return exceptionList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.timeQuantum)
        TextView timeQuantum;
        @BindView(R.id.redImg)
        ImageView redImg;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
