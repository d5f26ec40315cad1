/*
 * Binds each booking-note item on the dispatch screen to a list row. The row shows the product
 * image, booked, dispatched and remaining amounts and the loss rate, plus two editable fields:
 * dispatch quantity and actual weight. User input goes back into the same list items. A per-row
 * watcher keeps the dispatch quantity between 0 and the booked amount, stores it, lets the
 * activity reset it through judgeConflict, calls updatePuHuoFlag and recomputes the weight. A
 * second watcher saves the weight text as the item's check weight. Rows are recycled, so each bind
 * must point the watchers at the new position before any setText, because setText fires them.
 */
package cn.alrarel.carrier.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.Arith;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.transportmanage.DispatchActivity;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DispatchGoodsAdapter3 extends MyBaseAdapter<BookingNoteDetails> {
    /**
     * Same list handed to the base adapter; the watchers write input into its items, so getBndList
     * returns them carrying the entered dispatch quantities and check weights.
     */
    private ArrayList<BookingNoteDetails> bndList;
    private DispatchActivity disptchVehicleActivity2;
    /**
     * Only read when binding: with value 1, a row whose input dispatch quantity is not positive
     * gets a dispatch field that can be neither clicked nor focused.
     */
    private int flag;

    public DispatchGoodsAdapter3(DispatchActivity disptchVehicleActivity2, ArrayList<BookingNoteDetails> bndList, int flag) {
        super(bndList, disptchVehicleActivity2);
        this.bndList = bndList;
        this.flag = flag;
        this.disptchVehicleActivity2 = disptchVehicleActivity2;
    }

    public ArrayList<BookingNoteDetails> getBndList() {
        return bndList;
    }

    /**
     * Shared by every row's dispatch field. A lone "." typed into an empty field becomes "0.".
     * Once the existing text holds a point followed by three digits, e.g. "12.345", any further
     * insertion after the point is dropped. Returning null accepts the input as typed.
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
     * Wires the views and listeners only when a new row is inflated; every call then rebinds the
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
            holder.weihtTips_tv = (TextView) convertView.findViewById(R.id.weihtTips_tv);
            holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
            holder.goodsItemIv = (ImageView) convertView.findViewById(R.id.goodsItemIv);
            holder.dispatchNumEdt = (EditText) convertView.findViewById(R.id.dispatchNumEdt);
            holder.weightEdt = (EditText) convertView.findViewById(R.id.weightEdt);
            holder.settlementPartyDesRlyt = (RelativeLayout) convertView.findViewById(R.id.settlementPartyDesRlyt);
            // One watcher serves the row for its whole life; keeping it in the field's tag lets a
            // recycled row find it again and repoint it at its new position.
            DispatchNumEdtWatch watch = new DispatchNumEdtWatch(bndList, holder);
            holder.dispatchNumEdt.addTextChangedListener(watch);
            holder.dispatchNumEdt.setTag(watch);
            holder.dispatchNumEdt.setFilters(inputFilters);
            // Saves every text change, whether typed or set by weightTon, into the check weight of
            // the item whose position is in the field's tag, so computed weights are stored too.
            holder.weightEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag is an Integer set at bind time, and it must be set before any
                    // setText on this field, since unboxing a null tag throws.
                    int position =(int) holder.weightEdt.getTag();
                    BookingNoteDetails bookingDetail = bndList.get(position);
                    bookingDetail.setCheckWeight(s.toString());
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set before the dispatch text and weightTon below change weightEdt, because those changes
        // fire the weight watcher, which reads this position.
        holder.weightEdt.setTag(position);
        BookingNoteDetails bookingDetail = bndList.get(position);
        try {
            // The image URL is the server's productType base plus the URL-encoded "<item>.png";
            // with no item the image is cleared so a recycled row does not keep the previous
            // product's picture.
            if (MyStringUtil.isNotEmpty(bookingDetail.getPRODUCTITEM())) {
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType")+
                        URLEncoder.encode(bookingDetail.getPRODUCTITEM()+".png","utf-8"), holder.goodsItemIv);
                holder.goodsItemIv.setTag(bookingDetail.getPRODUCTITEM());
            } else {
                holder.goodsItemIv.setImageDrawable(null);
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this handler is not expected
            // to run.
            e.printStackTrace();
        }

        // settlementPartyDes receives only this TextView, so the row's item travels in its tag.
        holder.settlementPartyDesTv.setTag(bookingDetail);
        final  ViewHolder holder1 = holder;
        // Replaced on every bind, so a click always refers to the row's current item.
        holder.settlementPartyDesRlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disptchVehicleActivity2.settlementPartyDes(holder1.settlementPartyDesTv);
            }
        });

        holder.tv4.setText(bookingDetail.getUNITNAME());
        holder.goodsNameTv.setText(bookingDetail.getProductName());
        holder.bookNumTv.setText("托运量：" + bookingDetail.getCheckingNum() + bookingDetail.getUNITNAME());
        holder.dispatchedNumTv.setText("已调度：" + bookingDetail.getDispatchNum() + bookingDetail.getUNITNAME());
        // Remaining is booked minus dispatched in BigDecimal, e.g. 10 and 3.5 give "未调度：6.5"
        // followed by the unit.
        holder.undispatchNumTv.setText("未调度：" + new BigDecimal(bookingDetail.getCheckingNum()).subtract(new BigDecimal(bookingDetail.getDispatchNum())) + bookingDetail.getUNITNAME());
        // The spec line is shown only for 整装 items that have a weight; it reads weight, weight
        // unit, "/", count unit, e.g. 50千克/袋.
        if ("整装".equals(bookingDetail.getPACKING()) && MyStringUtil.isNotEmpty(bookingDetail.getWEIGHT())) {
            holder.specTv.setVisibility(View.VISIBLE);
            holder.specTv.setText(bookingDetail.getWEIGHT() + bookingDetail.getUNIT2NAME() + "/" + bookingDetail.getUNITNAME());
        } else {
            holder.specTv.setVisibility(View.GONE);
        }
        holder.reasonableLossRateTv.setText("合理损耗率：" + bookingDetail.getReasonableLossRate() + "‰");


        // intValue truncates, so an input of 0.5 counts as 0 and locks the field when flag is 1; a
        // locked field still shows its value.
        if (bookingDetail.getInputDispatchNum().intValue() <= 0 && flag == 1) {
            holder.dispatchNumEdt.setClickable(false);
            holder.dispatchNumEdt.setFocusable(false);
            holder.dispatchNumEdt.setFocusableInTouchMode(false);


        } else {
            holder.dispatchNumEdt.setClickable(true);
            holder.dispatchNumEdt.setFocusable(true);
            holder.dispatchNumEdt.setFocusableInTouchMode(true);

        }

        ((DispatchNumEdtWatch) holder.dispatchNumEdt.getTag()).setItemPosition(position);
        // This setText fires the row's watcher, which must already point at this position so the
        // value lands in the right item; it clamps and stores the value, may reset it through
        // judgeConflict and recomputes the weight.
        holder.dispatchNumEdt.setText(bookingDetail.getInputDispatchNum().toString());

        // Fills the weight field from the quantity the item holds after the watcher's checks.
        weightTon(bookingDetail, holder);

        return convertView;

    }

    /**
     * 实重
     * @param bnd
     * @param holder
     */
    private void weightTon(BookingNoteDetails bnd, ViewHolder holder) {
        // Bulk items (散装) take their unit from UNITNAME and convert the dispatch quantity itself;
        // all other items multiply it by the per-unit WEIGHT and use UNIT2NAME. For 吨, 千克, 克 and
        // 公斤 the field is filled and disabled; any other unit leaves it editable, shows the tip
        // and puts the stored check weight in it.
        String dispatchNum = bnd.getInputDispatchNum().toString();//调度量

        if ("散装".equals(bnd.getPACKING())){
        String unitName;
        unitName =MyStringUtil.isEmptyToStr(bnd.getUNITNAME());

            if (unitName.equals("吨") || unitName.equals("千克") || unitName.equals("克") || unitName.equals("公斤")) {
            //单位为千克、克、吨、公斤时，重量为调度量自动赋值
               holder.weightEdt.setEnabled(false);
               // Disabling only blocks typing; the setText calls below still fire the weight
               // watcher, which saves the result as check weight.
               holder.weihtTips_tv.setVisibility(View.INVISIBLE);
               if (unitName.equals("吨")) {
                // Tons are shown as the dispatch quantity unchanged, e.g. 12.5 吨 gives 12.5.
                holder.weightEdt.setText(dispatchNum);
            } else if (unitName.equals("千克")) {
                   if (MyStringUtil.isNotEmpty(dispatchNum)){
                       // Kilograms are divided by 1000, so 2500 千克 gives 2.5; the 克 branch divides
                       // by 1,000,000 and 公斤 again by 1000.
                       holder.weightEdt.setText(Arith.zero2MinVal(Arith.div2(MyStringUtil.isEmptyTo0(dispatchNum), 1000.0, 3)));
                   }else {
                       holder.weightEdt.setText("");
                   }
               } else if (unitName.equals("克")){
                   if (MyStringUtil.isNotEmpty(dispatchNum)){
                       holder.weightEdt.setText(Arith.zero2MinVal(Arith.div2(MyStringUtil.isEmptyTo0(dispatchNum), 1000000.0, 3)));
                   }else {
                       holder.weightEdt.setText("");
                   }
               }else if (unitName.equals("公斤")) {
                   if (MyStringUtil.isNotEmpty(dispatchNum)) {
                       holder.weightEdt.setText(Arith.zero2MinVal(Arith.div2(MyStringUtil.isEmptyTo0(dispatchNum), 1000.0, 3)));
                   }else {
                       holder.weightEdt.setText("");
                   }
               }

           }else {
                //单位不为千克、克、吨、公斤时，允许改动
                holder.weightEdt.setEnabled(true);
                holder.weihtTips_tv.setVisibility(View.VISIBLE);
                // A reused row shows this item's own weight, not the one it showed before.
                holder.weightEdt.setText(MyStringUtil.isEmptyToStr(bnd.getCheckWeight()));
            }
        }else {
            String unitNameFromProUnit;
            unitNameFromProUnit =MyStringUtil.isEmptyToStr(bnd.getUNIT2NAME());
            if (unitNameFromProUnit.equals("吨") || unitNameFromProUnit.equals("千克")|| unitNameFromProUnit.equals("克")|| unitNameFromProUnit.equals("公斤")){
                //单位为千克、克、吨、公斤时，重量为调度量自动赋值
                holder.weightEdt.setEnabled(false);
                holder.weihtTips_tv.setVisibility(View.INVISIBLE);
                // Total weight is dispatch quantity times per-unit WEIGHT. For example, 4 pieces
                // at 250 千克 give 1000, which the 千克 branch divides by 1000 to 1.
                Double sweigtht = Arith.mul2(MyStringUtil.isEmptyTo0(dispatchNum),MyStringUtil.isEmptyTo0(bnd.getWEIGHT()));
                if (unitNameFromProUnit.equals("吨")){
                   // For 吨 the product is shown through Double's string form, e.g. 3 pieces at 1.5
                   // give "4.5".
                   holder.weightEdt.setText(""+sweigtht);
               }else if (unitNameFromProUnit.equals("千克")) {
                   if (MyStringUtil.isNotEmpty(dispatchNum)) {
                       holder.weightEdt.setText(Arith.zero2MinVal(Arith.div(sweigtht.doubleValue(), 1000.0, 3)));
                   }else {
                       holder.weightEdt.setText("");
                   }
               }else if (unitNameFromProUnit.equals("克")){
                   if (MyStringUtil.isNotEmpty(dispatchNum)){
                       holder.weightEdt.setText(Arith.zero2MinVal(Arith.div(sweigtht.doubleValue(), 1000000.0, 3)));
                   }else {
                       holder.weightEdt.setText("");
                   }
               }else if (unitNameFromProUnit.equals("公斤")) {
                   if (MyStringUtil.isNotEmpty(dispatchNum)) {
                       holder.weightEdt.setText(Arith.zero2MinVal(Arith.div(sweigtht.doubleValue(), 1000.0, 3)));
                   }else {
                       holder.weightEdt.setText("");
                   }
               }
            }else {
                //单位不为千克、克、吨、公斤时，允许改动
                holder.weightEdt.setEnabled(true);
                holder.weihtTips_tv.setVisibility(View.VISIBLE);
                // A reused row shows this item's own weight, not the one it showed before.
                holder.weightEdt.setText(MyStringUtil.isEmptyToStr(bnd.getCheckWeight()));
            }
        }
    }

    /**
     * Turns the dispatch field's text into the item's input dispatch quantity; setItemPosition
     * binds it to a list position on each bind.
     */
    class DispatchNumEdtWatch implements TextWatcher {
        private ArrayList<BookingNoteDetails> bndList;
        /**
         * Stays -1 until the first bind; while it is -1 nothing is stored.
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
            // Empty text and a lone "." count as 0 without changing the field, since new
            // BigDecimal would throw on either; "0." from the filter parses as 0.
            String dispatchNumStr = s.toString();
            if (itemPosition != -1) {
                BookingNoteDetails bookingNoteDetails = bndList.get(itemPosition);
                if (!"".equals(dispatchNumStr) && !".".equals(dispatchNumStr)) {

                    BigDecimal dispatch = new BigDecimal(dispatchNumStr);
                    if (dispatch.compareTo(new BigDecimal(0)) != -1) {
                        // A value above the booked amount is clamped to it. For example, booked 10
                        // and typed 12 rewrites the field to 10, and that setText runs this method
                        // again with 10, which then passes.
                        if (dispatch.compareTo(new BigDecimal(bookingNoteDetails.getCheckingNum())) == 1) {
                            dispatchNumStr = bookingNoteDetails.getCheckingNum();
                            viewHolder.dispatchNumEdt.setText(dispatchNumStr);

                        }
                    } else {
                        // Negative values are rewritten to 0 in both the field and the item.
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
            // The activity flag and the weight are refreshed on every change, including the nested
            // calls caused by the rewrites above.
            disptchVehicleActivity2.updatePuHuoFlag();
            weightTon(bndList.get(itemPosition),viewHolder);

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
        ImageView goodsItemIv;
        public EditText dispatchNumEdt;
        public EditText weightEdt;
        RelativeLayout settlementPartyDesRlyt;
        public TextView weihtTips_tv;
        public TextView tv4;

    }
}
