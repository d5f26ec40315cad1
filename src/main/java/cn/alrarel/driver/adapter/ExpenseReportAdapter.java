/*
 * Builds the ListView rows of an expense report, one per CostDetailMapBean, each with a cost-type
 * label, an amount field, a photo strip and a delete icon. getView creates a fresh row on every
 * call and ties the row's photo view, text watcher and delete click to its list position. Edits
 * are written straight back into the shared list that getLists returns. The owning
 * ExpenseReportActivity supplies the isEdit mode that locks the amount and hides the delete icon,
 * and receives row 0's subtotal through setXiaoji.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.driver.bean.CostDetailMapBean;
import cn.alrarel.driver.loan.ExpenseReportActivity;
import cn.alrarel.es.R;

import java.util.List;

public class ExpenseReportAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller: amount edits, photo changes and deletes all change this list and its
     * beans in place.
     */
    List<CostDetailMapBean> lists;
    ExpenseReportActivity activity;
    /**
     * This constructor leaves activity null, while getView reads activity for every row.
     */
    public ExpenseReportAdapter(Context context, List<CostDetailMapBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public ExpenseReportAdapter(ExpenseReportActivity activity,Context context, List<CostDetailMapBean> lists) {
        this.context = context;
        this.lists = lists;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and convertView is ignored, so each row's listeners
        // capture the current position i. That is what lets a delete redraw everything with
        // notifyDataSetChanged.
        View item = LinearLayout.inflate(context, R.layout.item_report, null);
        final ViewHolder vh = new ViewHolder();
        vh.tips_tv = item.findViewById(R.id.tips_tv);
        vh.money_et = item.findViewById(R.id.money_et);
        vh.delete_iv = item.findViewById(R.id.delete_iv);
        vh.photoLlyt = item.findViewById(R.id.photoLlyt);
        // With isEdit set, the photo view uses its one-argument constructor, the delete icon is
        // hidden and the amount field is disabled; otherwise the photo view is built with the
        // extra argument 1.
        if(activity.isEdit){
            vh.cpv = new CstmPhotoView(activity);
            UIHelper.hideViews(vh.delete_iv);
            vh.money_et.setEnabled(false);
        }else {
            vh.cpv = new CstmPhotoView(activity,1);
        }

        vh.cpv.setPosition(i);
        // Any change in the photo view copies its image list into bean i, keeping the bean's
        // attachments in step with the screen.
        vh.cpv.setDataChangeListener(new CstmPhotoView.OnDataChangeListener() {
            @Override
            public void onChange() {
                lists.get(i).setAttachmentList(vh.cpv.getImageList());
            }
        });
        vh.photoLlyt.addView(vh.cpv);
        item.setTag(vh);
        // Only row 0 reports a subtotal to the activity, and only when its bean has a non-empty
        // one.
        if (i == 0) {
            if (MyStringUtil.isNotEmpty(lists.get(i).getSubtotal())) {
                activity.setXiaoji(lists.get(i).getSubtotal());
            }
        }
        // Stored attachments are reloaded into a cleared photo view; in isEdit mode each one first
        // gets setColse(false).
        if (lists.get(i).getAttachmentList() != null) {
            vh.cpv.clearImage();
            if(activity.isEdit){
                for (int j = 0; j < lists.get(i).getAttachmentList().size(); j++) {
                    lists.get(i).getAttachmentList().get(j).setColse(false);
                }
            }
            vh.cpv.addImg(lists.get(i).getAttachmentList());
        }
        vh.tips_tv.setText(lists.get(i).getFreightTypeName());
        vh.tips_tv.setTag(lists.get(i).getId());
        // A null or empty stored value shows as a blank field.
        String str = MyStringUtil.isNotEmpty(lists.get(i).getFillInValue()) ? lists.get(i).getFillInValue() : "";
        vh.money_et.setText(str);

        // Attached after the initial setText, so filling the field does not write back to the
        // bean; each setText inside the watcher re-enters it with the corrected text.
        vh.money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps at most two digits after the point. For 12.345 the point is at index 2 and
                // 6 - 1 - 2 = 3 > 2, so the text is cut to its first 5 characters, 12.34, with the
                // cursor at the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString()
                                .subSequence(0, charSequence.toString().indexOf(".") + 3);
                        vh.money_et.setText(charSequence);
                        vh.money_et.setSelection(charSequence.length());
                    }
                }
                // A lone point becomes 0. with the cursor after it.
                if (charSequence.toString().trim().equals(".")) {
                    charSequence = "0" + charSequence;
                    vh.money_et.setText(charSequence);
                    vh.money_et.setSelection(2);
                }

                // A leading zero may only be followed by a point: 05 becomes 0, while 0.5 is left
                // as it is.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        vh.money_et.setText(charSequence.subSequence(0, 1));
                        vh.money_et.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text into bean i, cut to two decimals the same way as above; an empty
                // field stores an empty string rather than null.
                if (s.toString().length() > 0) {
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            lists.get(i).setFillInValue(s.toString().substring(0,
                                    s.toString().indexOf(".") + 3));
                        } else {
                            lists.get(i).setFillInValue(s.toString());
                        }
                    } else {
                        lists.get(i).setFillInValue(s.toString());
                    }
                } else {
                    lists.get(i).setFillInValue("");
                }
            }
        });

        // Removes the bean at this row's position and redraws the list. Every row is rebuilt, so
        // the positions captured by the new listeners match the shortened list.
        vh.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lists.remove(i);
                notifyDataSetChanged();
            }
        });

        return item;
    }

    /**
     * Set as the row tag, but rows are never reused here, so it only groups the views for the
     * listeners above.
     */
    static class ViewHolder {
        EditText money_et;
        TextView tips_tv;
        ImageView delete_iv;
        LinearLayout photoLlyt;
        CstmPhotoView cpv;
    }

    /**
     * Returns the live list, with every edit made through the rows.
     */
    public List<CostDetailMapBean> getLists() {
        return lists;
    }
}
