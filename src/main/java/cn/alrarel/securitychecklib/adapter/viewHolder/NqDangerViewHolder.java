/*
 * Shows one hazard row: the question as HTML, the answer text and a checkbox. Ticking the box sets
 * the item's checked flag and passes the item to the host activity, which is cast to
 * ExecuteNqDangerActivity, through updateCheck. The checkbox carries the bound item as its tag,
 * and the listener works from that tag rather than from a field.
 */
package cn.alrarel.securitychecklib.adapter.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteNqDangerActivity;
import cn.alrarel.securitychecklib.bean.CheckItem;

public class NqDangerViewHolder extends CheckBaseViewHolder {


    private Context ctx;
    TextView question;
    ImageView pzIv;

    LinearLayout optionLlyt;
    private TextView nqAnswerTv;
    private CheckBox nqCb;

    CheckItem checkItem;
    private Activity activity;

    public NqDangerViewHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
        ctx = view.getContext();
        question = (TextView) view.findViewById(R.id.question);
        pzIv = (ImageView) view.findViewById(R.id.pzIv);
        optionLlyt = (LinearLayout) view.findViewById(R.id.optionLlyt);
        nqAnswerTv = view.findViewById(R.id.nqAnswerTv);
        nqCb = view.findViewById(R.id.nqCb);

        nqCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean ischeck) {
                CheckItem item = (CheckItem) checkBox.getTag();
                // A null tag means bindData is setting the box in code. Returning here stops that
                // change from marking an item or notifying the activity.
                if (item == null) {
                    return;
                }
                item.setChecked(ischeck);
                ((ExecuteNqDangerActivity) NqDangerViewHolder.this.activity).updateCheck(item);
            }
        });
    }




    @Override
    public void bindData(final CheckItem checkItem) {
        this.checkItem = checkItem;

        question.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(this.checkItem.getIndexTITLE())));
        nqAnswerTv.setText(checkItem.getANSWERCONTENT());
        // The tag is cleared before setChecked so the listener ignores the change. Otherwise a
        // recycled checkbox would write the new item's state into the previous item. The tag is
        // set again right after.
        nqCb.setTag(null);
        nqCb.setChecked(checkItem.isChecked());
        nqCb.setTag(checkItem);

    }
}
