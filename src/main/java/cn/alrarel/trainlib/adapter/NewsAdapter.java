/*
 * Lists news items as titles with a confirmation-status icon. Tapping a title opens
 * ScollerWebViewActivity on the server's "showSafeCard" page for that item, passing its id, read
 * status and creation date. The result returns under SAFE_CARD_ACTIVITY_REQUEST. The page's base
 * address is looked up in the ServerSetting url map on each tap.
 */
package cn.alrarel.trainlib.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.activity.ScollerWebViewActivity;
import cn.alrarel.trainlib.bean.News;

import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter<News, NewsAdapter.MyViewHolder> {

    public NewsAdapter(BaseXRecyclerViewActivity activity, List<News> dataList) {
        super(activity, dataList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final News news = dataList.get(position);
        holder.text.setText(news.getTITLE());
        // "1" and "0" select the two status icons; any other value leaves the image unchanged, so
        // a reused holder can keep an earlier icon. IFCONFIRMATION must be non-null, because
        // equals is called on it.
        if (news.getIFCONFIRMATION().equals("1")) {
            holder.newsStatus.setImageResource(R.drawable.yqr);
        } else if (news.getIFCONFIRMATION().equals("0")) {
            holder.newsStatus.setImageResource(R.drawable.dqr);
        }

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is the base address plus "?isMobile=1&id=" and the id, so id 42 gives
                // "<base>?isMobile=1&id=42"; the id is also sent as a string, and the title extra
                // reads "Details".
                activity.startActivityForResult(new Intent(activity, ScollerWebViewActivity.class)
                        .putExtra("url", ServerSetting.newInstance().getUrls().get("showSafeCard") + "?isMobile=1&id=" + news.getID())
                        .putExtra("id", news.getID() + "").putExtra("title", "详情")
                        .putExtra("readStatus", news.getIFCONFIRMATION())
                        .putExtra("time",news.getCREATEDATE()), Constant.SAFE_CARD_ACTIVITY_REQUEST);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the title text view and the status icon once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView newsStatus;

        MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.newsTitle);
            newsStatus = view.findViewById(R.id.newsStatus);
        }
    }
}
