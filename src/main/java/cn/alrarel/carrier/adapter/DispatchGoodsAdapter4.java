/*
 * Binds each booking-note item on the add-booking-note commit screen to a list row showing the
 * product image, booked, dispatched and remaining amounts, the loss rate and an editable dispatch
 * quantity with minus and plus buttons. The buttons only rewrite the field's text. The per-row
 * watcher is the single place that turns text into the item's input dispatch quantity: it keeps
 * the value between 0 and the booked amount, lets the activity reset it through judgeConflict and
 * then calls updateAdress. Rows are recycled, so each bind repoints the watcher at the new
 * position before setting the text, which fires it.
 */
package cn.alrarel.carrier.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.transportmanage.DispatchAddBookNoteCommitActivity;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DispatchGoodsAdapter4 extends MyBaseAdapter<BookingNoteDetails> {
    /**
     * Same list handed to the base adapter; the watcher writes entered quantities into its items,
     * and getBndList returns them.
     */
    private ArrayList<BookingNoteDetails> bndList;
    private DispatchAddBookNoteCommitActivity disptchVehicleActivity2;
    /**
     * With value 1, a row whose input dispatch quantity is not positive is shown grayed out and
     * cannot be edited.
     */
    private int flag;

    public DispatchGoodsAdapter4(DispatchAddBookNoteCommitActivity disptchVehicleActivity2, ArrayList<BookingNoteDetails> bndList, int flag) {
        super(bndList, disptchVehicleActivity2);
        this.bndList = bndList;
        this.flag = flag;
        this.disptchVehicleActivity2 = disptchVehicleActivity2;
    }

    public ArrayList<BookingNoteDetails> getBndList() {
        return bndList;
    }

    /**
     * A lone "." in an empty field becomes "0."; with three digits already after the point, e.g.
     * "3.125", further input after the point is dropped.
     */
    InputFilter[] inputFilters = new InputFilter[]{new InputFilter() {
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            if (".".equals(charSequence) && spanned.toString().length() == 0) {
                return "0.";
            }
            if (spanned.toString().contains(".")) {
                int index = spanned.toString().indexOf(".");
                if (spanned.toString().substring(index).length() == 4 && i2 > index && i2 == i3) {
                    return "";
                }
            }
            return null;
        }
    }};

    /**
     * Wires views, watcher and filter only when a new row is inflated; every call then rebinds the
     * row, new or recycled, to the item at position.
     */
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dispatch_goods, parent, false);
            holder = new ViewHolder();
            holder.goodsNameTv = (TextView) convertView.findViewById(R.id.goodsNameTv);
            holder.specTv = (TextView) convertView.findViewById(R.id.specTv);
            holder.bookNumTv = (TextView) convertView.findViewById(R.id.bookNumTv);
            holder.dispatchedNumTv = (TextView) convertView.findViewById(R.id.dispatchedNumTv);
            holder.undispatchNumTv = (TextView) convertView.findViewById(R.id.undispatchNumTv);
            holder.reasonableLossRateTv = (TextView) convertView.findViewById(R.id.reasonableLossRateTv);
            holder.settlementPartyDesTv = (TextView) convertView.findViewById(R.id.settlementPartyDesTv);
            holder.substractBtn = (ImageView) convertView.findViewById(R.id.substractBtn);
            holder.addBtn = (ImageView) convertView.findViewById(R.id.addBtn);
            holder.goodsItemIv = (ImageView) convertView.findViewById(R.id.goodsItemIv);
            holder.dispatchNumEdt = (EditText) convertView.findViewById(R.id.dispatchNumEdt);
            holder.select = (LinearLayout) convertView.findViewById(R.id.select);
            holder.settlementPartyDesRlyt = (RelativeLayout) convertView.findViewById(R.id.settlementPartyDesRlyt);
            // One watcher serves the row for its whole life; the field's tag lets a recycled row
            // find it and repoint it.
            DispatchNumEdtWatch watch = new DispatchNumEdtWatch(bndList, holder);
            holder.dispatchNumEdt.addTextChangedListener(watch);
            holder.dispatchNumEdt.setTag(watch);
            holder.dispatchNumEdt.setFilters(inputFilters);
            // The layout's own icons are kept in the buttons' tags so an unlocked bind can restore
            // them after a locked bind swapped in gray ones.
            holder.addBtn.setTag(holder.addBtn.getDrawable());
            holder.substractBtn.setTag(holder.substractBtn.getDrawable());

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BookingNoteDetails bookingDetail = bndList.get(position);
        try {
            // The image URL is the server's productType base plus the URL-encoded "<item>.png";
            // with no item the image is cleared so a recycled row does not keep the previous
            // picture.
            if (MyStringUtil.isNotEmpty(bookingDetail.getPRODUCTITEM())) {
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") +
                        URLEncoder.encode(bookingDetail.getPRODUCTITEM() + ".png", "utf-8"), holder.goodsItemIv);
                holder.goodsItemIv.setTag(bookingDetail.getPRODUCTITEM());
            } else {
                holder.goodsItemIv.setImageDrawable(null);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // settlementPartyDes receives only this TextView, so the row's item travels in its tag.
        holder.settlementPartyDesTv.setTag(bookingDetail);
        final ViewHolder holder1 = holder;
        holder.settlementPartyDesRlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disptchVehicleActivity2.settlementPartyDes(holder1.settlementPartyDesTv);
            }
        });


        holder.goodsNameTv.setText(bookingDetail.getProductName());
        holder.bookNumTv.setText("托运量：" + bookingDetail.getCheckingNum() + bookingDetail.getUNITNAME());
        holder.dispatchedNumTv.setText("已调度：" + bookingDetail.getDispatchNum() + bookingDetail.getUNITNAME());
        // Remaining is booked minus dispatched in BigDecimal, e.g. 10 and 3.5 give "未调度：6.5"
        // followed by the unit.
        holder.undispatchNumTv.setText("未调度：" + new BigDecimal(bookingDetail.getCheckingNum()).subtract(new BigDecimal(bookingDetail.getDispatchNum())) + bookingDetail.getUNITNAME());
        if ("整装".equals(bookingDetail.getPACKING()) && MyStringUtil.isNotEmpty(bookingDetail.getWEIGHT())) {
            holder.specTv.setVisibility(View.VISIBLE);
            holder.specTv.setText(bookingDetail.getWEIGHT() + bookingDetail.getUNIT2NAME() + "/" + bookingDetail.getUNITNAME());
        } else {
            holder.specTv.setVisibility(View.GONE);
        }
        holder.reasonableLossRateTv.setText("合理损耗率：" + bookingDetail.getReasonableLossRate() + "‰");


        // intValue truncates, so 0.5 counts as 0; with flag 1 the row gets a gray background and
        // icons, and its buttons and field stop taking clicks and focus.
        if (bookingDetail.getInputDispatchNum().intValue() <= 0 && flag == 1) {
            holder.select.setBackgroundResource(R.drawable.add_editor_gray);
            holder.addBtn.setImageResource(R.mipmap.add3_gray);
            holder.substractBtn.setImageResource(R.mipmap.minus_gray);
            holder.addBtn.setClickable(false);
            holder.substractBtn.setClickable(false);
            holder.dispatchNumEdt.setClickable(false);
            holder.dispatchNumEdt.setFocusable(false);
            holder.dispatchNumEdt.setFocusableInTouchMode(false);


        } else {
            holder.select.setBackgroundResource(R.drawable.add_editor_bkg);
            // Restores the icons saved at inflation, undoing any gray ones left by an earlier
            // locked bind of this recycled row.
            holder.addBtn.setImageDrawable((Drawable) holder.addBtn.getTag());
            holder.substractBtn.setImageDrawable((Drawable) holder.substractBtn.getTag());
            holder.addBtn.setClickable(true);
            holder.substractBtn.setClickable(true);
            holder.dispatchNumEdt.setClickable(true);
            holder.dispatchNumEdt.setFocusable(true);
            holder.dispatchNumEdt.setFocusableInTouchMode(true);
            // Passes the current text through isEmptyTo0 and subtracts 1, e.g. 3.5 becomes 2.5; 0
            // becomes -1, which the watcher turns back into 0.
            holder.substractBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    holder.dispatchNumEdt.setText(new BigDecimal(MyStringUtil.isEmptyTo0(holder.dispatchNumEdt.getText().toString())).subtract
                            (new BigDecimal(1)).toString());
                }
            });

            // Adds 1 to the current text, e.g. 9 becomes 10; a result above the booked amount is
            // clamped by the watcher.
            holder.addBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holder.dispatchNumEdt.setText(new BigDecimal(MyStringUtil.isEmptyTo0(holder.dispatchNumEdt.getText().toString())).add
                            (new BigDecimal(1)).toString());
                }
            });
        }

        ((DispatchNumEdtWatch) holder.dispatchNumEdt.getTag()).setItemPosition(position);
        // This setText fires the watcher, which must already point at this position so the value,
        // after its checks, is stored in the right item.
        holder.dispatchNumEdt.setText(bookingDetail.getInputDispatchNum().toString());


        return convertView;

    }

    /**
     * Turns the dispatch field's text into the item's input dispatch quantity; setItemPosition
     * binds it to a list position on each bind.
     */
    class DispatchNumEdtWatch implements TextWatcher {
        private ArrayList<BookingNoteDetails> bndList;
        /**
         * Stays -1 until the first bind; while it is -1 nothing is stored, though updateAdress
         * still runs.
         */
        private int itemPosition = -1;
        private ViewHolder viewHolder;

        public DispatchNumEdtWatch(ArrayList<BookingNoteDetails> bndList, ViewHolder viewHolder) {
            this.bndList = bndList;
            this.viewHolder = viewHolder;
        }

        public void setItemPosition(int position) {
            this.itemPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text counts as 0 without changing the field; any other text is parsed with new
            // BigDecimal.
            String dispatchNumStr = s.toString();
            if (itemPosition != -1) {
                BookingNoteDetails bookingNoteDetails = bndList.get(itemPosition);
                if (!"".equals(dispatchNumStr)) {

                    BigDecimal dispatch = new BigDecimal(dispatchNumStr);
                    if (dispatch.compareTo(new BigDecimal(0)) != -1) {
                        // A value above the booked amount is clamped to it. For example, booked 10
                        // and 12 rewrites the field to 10, and that setText runs this method again
                        // with 10, which then passes.
                        if (dispatch.compareTo(new BigDecimal(bookingNoteDetails.getCheckingNum())) == 1) {
                            dispatchNumStr = bookingNoteDetails.getCheckingNum();
                            viewHolder.dispatchNumEdt.setText(dispatchNumStr);

                        }
                    } else {
                        // Negative values, such as -1 from the minus button, are rewritten to 0.
                        viewHolder.dispatchNumEdt.setText("0");
                        dispatchNumStr = "0";

                    }

                }else{
                    dispatchNumStr = "0";

                }
                bookingNoteDetails.setInputDispatchNum(new BigDecimal(dispatchNumStr));
                // The activity can reject the entered quantity; when judgeConflict is true, the
                // field and the item both go back to 0.
                if (disptchVehicleActivity2.judgeConflict()) {
                    viewHolder.dispatchNumEdt.setText("0");
                    bookingNoteDetails.setInputDispatchNum(new BigDecimal("0"));

                }
            }

            // Keeps the cursor at the end after any rewrite above.
            viewHolder.dispatchNumEdt.setSelection(viewHolder.dispatchNumEdt.getText().toString().length());
            // Runs on every change, including the nested calls caused by the rewrites above.
            disptchVehicleActivity2.updateAdress();
        }


    }


    /**
     * Caches a row's views; created once per inflated row and kept in that row's tag.
     */
    public class ViewHolder {
        public TextView goodsNameTv;
        public TextView specTv;
        public TextView bookNumTv;
        public TextView dispatchedNumTv;
        public TextView undispatchNumTv;
        public TextView reasonableLossRateTv;
        public TextView settlementPartyDesTv;
        public ImageView substractBtn;
        public ImageView addBtn;
        ImageView goodsItemIv;
        public EditText dispatchNumEdt;
        public LinearLayout select;
        RelativeLayout settlementPartyDesRlyt;


    }
}
