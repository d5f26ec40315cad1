/*
 * Shows one checklist question and collects the user's answer to it. bindData fills in the
 * question, the option text, the remark, the photo count and the photo button's color, then adds
 * one tappable letter chip for each option. Tapping a chip adds or removes that letter in the
 * item's user-answer set, recolors every chip from that set and runs the photo check again.
 * setOptionText stores the parsed option list on the item, and bindData later reads that list, so
 * it must run before the chips are built. The host activity is cast to ExecuteAnswerActivity to
 * read the photo setting and receives the photo screen's result.
 */
package cn.alrarel.securitychecklib.adapter.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.activity.PhotoAddActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.StrUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.WarpLinearLayout;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteAnswerActivity;
import cn.alrarel.securitychecklib.bean.CheckItem;
import cn.alrarel.securitychecklib.bean.OptionItem;
import cn.alrarel.securitychecklib.widget.RemarkDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;
import java.util.List;

public class ContentViewHolder extends CheckBaseViewHolder implements View.OnClickListener {

    /**
     * Taken from the row view and used both to inflate chips and to resolve colors.
     */
    private Context ctx;
    TextView question;
    TextView answer;
    TextView remarkTv;
    ImageView pzIv;
    WarpLinearLayout optionLlyt;
    TextView imgNumTv;

    RemarkDialog remarkDialog;
    /**
     * The item bound most recently; the photo click handler reads it when the click happens, so a
     * click only works after bindData has run.
     */
    CheckItem checkItem;
    private Activity activity;

    public ContentViewHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
        ctx = view.getContext();
        question = (TextView) view.findViewById(R.id.question);
        answer = (TextView) view.findViewById(R.id.answer);
        remarkTv = (TextView) view.findViewById(R.id.remarkTv);
        pzIv = (ImageView) view.findViewById(R.id.pzIv);
        optionLlyt = (WarpLinearLayout) view.findViewById(R.id.optionLlyt);
        imgNumTv = (TextView) view.findViewById(R.id.imgNumTv);
        // Registered once here, because onClick reads the current checkItem field rather than a
        // captured item.
        pzIv.setOnClickListener(this);
    }

    /**
     * Parses the item's options string as a JSON array of OptionItem and lists the options as
     * "letter.content" separated by blank lines. For example, options A "Yes" and B "No" give
     * "A.Yes\n\nB.No", because the separator is added only when another entry follows. If the
     * array is empty or cannot be parsed, the raw string is shown as HTML instead.
     */
    public static void setOptionText(TextView textView, CheckItem item) {
        List<OptionItem> optionItemList = null;
        try {
            optionItemList = JSON.parseArray(item.getAllOptions(), OptionItem.class);
        } catch (JSONException e) {
            // Not a JSON array; the raw string is rendered as HTML below.
        }
        if (optionItemList != null && optionItemList.size() > 0) {
            // Side effect: this replaces the item's answer list, which bindData then uses to
            // decide how many chips to build and whether each chip shows text.
            item.setAnswersItem(optionItemList);
            String str = "";
            for (int i = 0; i < optionItemList.size(); i++) {
                OptionItem optionItem = optionItemList.get(i);
                if (optionItemList.size() > i + 1) {
                    str += optionItem.getCapital() + "." + optionItem.getContent() + "\n\n";
                } else {
                    str += optionItem.getCapital() + "." + optionItem.getContent();
                }
                // Each pass sets a longer partial string, so the full text is in place after the
                // last option.
                textView.setText(str);
            }
        } else {
            textView.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(item.getAllOptions())));
        }
    }

    @Override
    public void bindData(final CheckItem checkItem) {
        this.checkItem = checkItem;
        // A recycled holder still has the chips of its previous item, so they are cleared before
        // new ones are added.
        optionLlyt.removeAllViews();
        // The question text has its opening and closing p tags removed before HTML parsing, so
        // Html.fromHtml adds no paragraph breaks around it.
        question.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(this.checkItem.getIndexTITLE())
                .replaceAll("<p .*?>|<p>", "")
                .replaceAll("</p>", "")));

        setOptionText(answer, this.checkItem);

        // The separate answer text is hidden when each chip will show its own option text. This
        // happens when the parsed count equals OPTIONSNUM (for example 3 and 3), or when
        // OPTIONSNUM is 0, in which case the chip count is taken from the list itself.
        if (this.checkItem.getAnswersItem() != null && (this.checkItem.getAnswersItem().size() == this.checkItem.getOPTIONSNUM() || this.checkItem.getOPTIONSNUM() == 0)) {

            UIHelper.hideViews(answer);
        } else {
            UIHelper.showViews(answer);
        }
        remarkTv.setText(this.checkItem.getREMARK());

        if (this.checkItem.getCompressFileList() != null && this.checkItem.getCompressFileList().size() > 0) {
            imgNumTv.setVisibility(View.VISIBLE);
            imgNumTv.setText("" + this.checkItem.getCompressFileList().size());
        } else {
            imgNumTv.setVisibility(View.GONE);
        }

        // When the check set's photo flag is "1", the answer does not match the expected one
        // according to StrUtil.answerEqual, and no photos are attached yet, a toast asks the user
        // to take a photo and the button turns red. In every other case the button keeps its
        // normal icon.
        if ("1".equals(((ExecuteAnswerActivity) activity).getSecuritySet().getPhoto())) {
            if (!StrUtil.answerEqual(this.checkItem.getUserAnswerStr(), this.checkItem.getAnswers())) {
                if (this.checkItem.getCompressFileList() == null || this.checkItem.getCompressFileList().size() == 0) {
                    Toast.makeText(activity, "该项检查结果与规定不符，请拍照存档", Toast.LENGTH_SHORT).show();
                    pzIv.setImageResource(R.drawable.btn_pz_red);
                } else {
                    pzIv.setImageResource(R.drawable.btn_pz);
                }
            } else {
                pzIv.setImageResource(R.drawable.btn_pz);
            }
        } else {
            pzIv.setImageResource(R.drawable.btn_pz);
        }

        // Set again on every bind so that the dialog is given the item this row shows now.
        remarkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkDialog = new RemarkDialog(activity, R.style.CustomDialog, checkItem);

                if (Build.VERSION.SDK_INT >= 21) {
                    remarkDialog.create();
                }
                remarkDialog.show();
            }
        });

        // Chip count: OPTIONSNUM when it is positive, otherwise the size of the parsed list,
        // otherwise 0. For example, OPTIONSNUM 0 with 4 parsed options gives 4 chips.
        int len = checkItem.getOPTIONSNUM();
        if (len <= 0) {
            if (checkItem.getAnswersItem() != null) {
                len = checkItem.getAnswersItem().size();
            } else {
                len = 0;
            }

        }
        for (int i = 0; i < len; i++) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.view_option, null);
            final TextView tv = view.findViewById(R.id.tv);
            final TextView tv_conent = view.findViewById(R.id.tv_conent);
            // A chip shows its option text only when the parsed list has exactly one entry per
            // chip; otherwise it shows just the letter.
            if (checkItem.getAnswersItem() != null && checkItem.getAnswersItem().size() == len) {
                tv_conent.setText(checkItem.getAnswersItem().get(i).getContent());
                UIHelper.showViews(tv_conent);
            } else {
                UIHelper.hideViews(tv_conent);
            }

            // This letter is also the key in the user-answer set, and the click handler reads it
            // back from this TextView.
            String capital = String.valueOf(checkItem.getLetterChar(i));
            tv.setText(capital + "");
            if (checkItem.getUserAnswerSet().contains(capital)) {
                tv.setTextColor(ContextCompat.getColor(ctx, android.R.color.white));
                tv.setBackgroundResource(R.drawable.shape_option_bg_green);
                tv_conent.setTextColor(0xFF17AF79);
            } else {
                tv.setTextColor(ContextCompat.getColor(ctx, R.color.colorOptionGray));
                tv.setBackgroundResource(R.drawable.shape_option_bg_gray);
                tv_conent.setTextColor(0xFF606266);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The letter is read from the tapped chip's own view, so this works no matter
                    // which loop pass created the listener.
                    String capital = ((TextView) v.findViewById(R.id.tv)).getText().toString();
                    if (checkItem.getUserAnswerSet().contains(capital)) {
                        checkItem.removeUserAnswer(capital);
                    } else {
                        checkItem.addUserAnswer(capital);
                    }
                    //刷新选项状态
                    for (int i1 = 0; i1 < optionLlyt.getChildCount(); i1++) {
                        View child = optionLlyt.getChildAt(i1);
                        TextView tv_conent = (TextView) child.findViewById(R.id.tv_conent);
                        TextView tv = (TextView) child.findViewById(R.id.tv);
                        if (checkItem.getUserAnswerSet().contains(tv.getText())) {
                            tv.setTextColor(ContextCompat.getColor(ctx, android.R.color.white));
                            tv.setBackgroundResource(R.drawable.shape_option_bg_green);
                            tv_conent.setTextColor(0xFF17AF79);
                        } else {
                            tv.setTextColor(ContextCompat.getColor(ctx, R.color.colorOptionGray));
                            tv.setBackgroundResource(R.drawable.shape_option_bg_gray);
                            tv_conent.setTextColor(0xFF606266);
                        }
                    }
                    // This repeats the photo rule from bindData, because the answer that rule
                    // compares has just changed.
                    if ("1".equals(((ExecuteAnswerActivity) activity).getSecuritySet().getPhoto())) {
                        if (!StrUtil.answerEqual(checkItem.getUserAnswerStr(), checkItem.getAnswers())) {
                            if (checkItem.getCompressFileList() == null || checkItem.getCompressFileList().size() == 0) {
                                Toast.makeText(activity, "该项检查结果与规定不符，请拍照存档", Toast.LENGTH_SHORT).show();
                                pzIv.setImageResource(R.drawable.btn_pz_red);
                            } else {
                                pzIv.setImageResource(R.drawable.btn_pz);
                            }
                        } else {
                            pzIv.setImageResource(R.drawable.btn_pz);
                        }
                    } else {
                        pzIv.setImageResource(R.drawable.btn_pz);
                    }
                }
            });
            optionLlyt.addView(view);
        }

    }

    /**
     * Opens the photo screen with the item id as prefix and the images already uploaded for it.
     * The result goes to the host activity under Constant.BASE_ACTIVITY_REQUEST, not to this
     * holder.
     */
    @Override
    public void onClick(View v) {
        //拍照
        activity.startActivityForResult(new Intent(v.getContext(), PhotoAddActivity.class)
                        .putExtra("prefix", "" + checkItem.getId())
                        .putExtra("hasImgList", (Serializable) checkItem.getUploadImageList()),
                Constant.BASE_ACTIVITY_REQUEST);
    }
}
