/*
 * Renders one editable row per booking-note detail, where the user sets a dispatch quantity by
 * typing or with plus/minus buttons, and writes each accepted value back into the shared detail
 * list as inputDispatchNum. createView inflates a row once and attaches a per-row
 * DispatchNumEdtWatch, kept in the EditText's tag, plus the shared decimal filter. On every bind
 * it points that watcher at the row's position and then sets the text, so clamping and storing
 * happen in the watcher. Rows are locked when the job order status is "2", or when flag is 1 and
 * the item's input is not positive.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.transportmanage.DispatchUpdateJobOrderActivity;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DispatchGoodsAdapter5 extends MyBaseAdapter<BookingNoteDetails> {
    /**
     * Same list handed to the superclass; the row watchers write into its elements, and getBndList
     * exposes it.
     */
    private ArrayList<BookingNoteDetails> bndList;
    /**
     * Only compared with 1: when it is 1, rows whose input quantity is zero or less are shown
     * locked.
     */
    private int flag;
    private DispatchUpdateJobOrderActivity disptchVehicleActivity2;

    public DispatchGoodsAdapter5(DispatchUpdateJobOrderActivity disptchVehicleActivity2, ArrayList<BookingNoteDetails> bndList, int flag) {
        super(bndList, disptchVehicleActivity2);
        this.bndList = bndList;
        this.flag = flag;
        this.disptchVehicleActivity2 = disptchVehicleActivity2;
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects every quantity stored by the row
     * watchers.
     */
    public ArrayList<BookingNoteDetails> getBndList() {
        return bndList;
    }

    @Override
    public View createView(final int position, View itemView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a freshly inflated row gets a watcher and the filter; recycled rows reuse them, so
        // listeners never pile up on one EditText.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_dispatch_goods5, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.goodsNameTv = (TextView) itemView.findViewById(R.id.goodsNameTv);
            viewHolder.specTv = (TextView) itemView.findViewById(R.id.specTv);
            viewHolder.bookNumTv = (TextView) itemView.findViewById(R.id.bookNumTv);
            viewHolder.dispatchedNumTv = (TextView) itemView.findViewById(R.id.dispatchedNumTv);
            viewHolder.undispatchNumTv = (TextView) itemView.findViewById(R.id.undispatchNumTv);
            viewHolder.reasonableLossRateTv = (TextView) itemView.findViewById(R.id.reasonableLossRateTv);
            viewHolder.substractBtn = (ImageView) itemView.findViewById(R.id.substractBtn);
            viewHolder.addBtn = (ImageView) itemView.findViewById(R.id.addBtn);
            viewHolder.goodsItemIv = (ImageView) itemView.findViewById(R.id.goodsItemIv);
            viewHolder.dispatchNumEdt = (EditText) itemView.findViewById(R.id.dispatchNumEdt);
            viewHolder.select = (LinearLayout) itemView.findViewById(R.id.select);
            // Keeps the layout's enabled icons so a row greyed out earlier can get them back when
            // rebound to an editable item.
            viewHolder.addIcon = viewHolder.addBtn.getDrawable();
            viewHolder.substractIcon = viewHolder.substractBtn.getDrawable();

            // The watcher captures this holder and is also stored in the EditText's tag, so each
            // later bind can update its position.
            DispatchNumEdtWatch dispatchNumEdtWatch = new DispatchNumEdtWatch(bndList, viewHolder);
            viewHolder.dispatchNumEdt.addTextChangedListener(dispatchNumEdtWatch);
            viewHolder.dispatchNumEdt.setTag(dispatchNumEdtWatch);

            viewHolder.dispatchNumEdt.setFilters(inputFilters);

            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        final BookingNoteDetails bookingNoteDetails = bndList.get(position);

        try {
            if (MyStringUtil.isNotEmpty(bookingNoteDetails.getPRODUCTITEM())) {
                // The image URL is the server's "productType" base plus the URL-encoded item code
                // with ".png" appended; the "utf-8" encoding is what the caught exception covers.
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType")
                        + URLEncoder.encode(bookingNoteDetails.getPRODUCTITEM() + ".png", "utf-8"), viewHolder.goodsItemIv);
                viewHolder.goodsItemIv.setTag(bookingNoteDetails.getPRODUCTITEM());//异步加载图片时，存一下货物编码
            } else {
                // Clears picture and tag so a recycled row does not keep the previous item's
                // image.
                viewHolder.goodsItemIv.setImageDrawable(null);
                viewHolder.goodsItemIv.setTag(null);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        viewHolder.goodsNameTv.setText(bookingNoteDetails.getProductName());
        viewHolder.bookNumTv.setText("托运量：" + bookingNoteDetails.getCheckingNum() + MyStringUtil.isEmptyToStr(bookingNoteDetails.getMeasureName()));
        viewHolder.dispatchedNumTv.setText("已调度：" + bookingNoteDetails.getDispatchNum() + MyStringUtil.isEmptyToStr(bookingNoteDetails.getMeasureName()));
        viewHolder.undispatchNumTv.setText("可调度：" + bookingNoteDetails.getCanDispatchNum() + MyStringUtil.isEmptyToStr(bookingNoteDetails.getMeasureName()));
        // The spec line appears only for the packing value "整装" with a non-empty weight, showing
        // weight and unit name, "/", then the second unit name; otherwise it is removed from the
        // layout.
        if ("整装".equals(bookingNoteDetails.getPACKING()) && MyStringUtil.isNotEmpty(bookingNoteDetails.getWEIGHT())) {
            viewHolder.specTv.setVisibility(View.VISIBLE);
            viewHolder.specTv.setText(bookingNoteDetails.getWEIGHT() + bookingNoteDetails.getUNITNAME() + "/" + bookingNoteDetails.getUNIT2NAME());
        } else {
            viewHolder.specTv.setVisibility(View.GONE);
        }
        //合理损耗率，按千分比显示
        viewHolder.reasonableLossRateTv.setText("合理损耗率：" + bookingNoteDetails.getReasonableLossRate() + "‰");

        // Editable when the status is not "2" and either the current input is positive or flag is
        // not 1; e.g. with flag 1 and input 0 the row stays grey and cannot take focus.
        if (!"2".equals(bookingNoteDetails.getJobOrderStatus()) && (bookingNoteDetails.getInputDispatchNum().signum() > 0 || flag != 1)) {
            viewHolder.select.setBackgroundResource(R.drawable.add_editor_bkg);
            viewHolder.addBtn.setImageDrawable(viewHolder.addIcon);
            viewHolder.substractBtn.setImageDrawable(viewHolder.substractIcon);
            viewHolder.addBtn.setClickable(true);
            viewHolder.substractBtn.setClickable(true);
            viewHolder.dispatchNumEdt.setClickable(true);
            viewHolder.dispatchNumEdt.setFocusable(true);
            viewHolder.dispatchNumEdt.setFocusableInTouchMode(true);
            // The tag carries the bound item so the click checks the status of whatever item the
            // row currently shows.
            viewHolder.substractBtn.setTag(bookingNoteDetails);
            // A separate variable is needed because viewHolder is reassigned and so cannot be
            // captured by the anonymous listeners.
            ViewHolder finalViewHolder = viewHolder;
            viewHolder.substractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(((BookingNoteDetails) v.getTag()).getJobOrderStatus())) {
                        Toast.makeText(disptchVehicleActivity2, "该单已装货，不能修改数量", Toast.LENGTH_SHORT).show();
                    } else {
                        // Empty text counts as 0; 0 minus 1 gives "-1", which the watcher turns
                        // back into "0", so the button needs no range check of its own.
                        finalViewHolder.dispatchNumEdt.setText(new BigDecimal(MyStringUtil.isEmptyTo0(finalViewHolder.dispatchNumEdt.getText().toString())).subtract(new BigDecimal(1)).toString());
                    }
                }
            });

            viewHolder.addBtn.setTag(bookingNoteDetails);
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(((BookingNoteDetails) v.getTag()).getJobOrderStatus())) {
                        Toast.makeText(disptchVehicleActivity2, "该单已装货，不能修改数量", Toast.LENGTH_SHORT).show();
                    } else {
                        // Going past the consigned quantity is clamped by the watcher: with
                        // checking number 10 and text 10, plus gives 11, which the watcher resets
                        // to 10.
                        finalViewHolder.dispatchNumEdt.setText(new BigDecimal(MyStringUtil.isEmptyTo0(finalViewHolder.dispatchNumEdt.getText().toString())).add(new BigDecimal(1)).toString());
                    }
                }
            });
        } else {
            viewHolder.select.setBackgroundResource(R.drawable.add_editor_gray);

            // Grey images replace the drawables; the saved addIcon and substractIcon restore them
            // once the row is editable again.
            viewHolder.addBtn.setImageResource(R.mipmap.add3_gray);
            viewHolder.substractBtn.setImageResource(R.mipmap.minus_gray);
            viewHolder.addBtn.setClickable(false);
            viewHolder.substractBtn.setClickable(false);
            viewHolder.dispatchNumEdt.setClickable(false);
            viewHolder.dispatchNumEdt.setFocusable(false);
            viewHolder.dispatchNumEdt.setFocusableInTouchMode(false);
        }

        // The position must be set before the setText below, otherwise the text change would be
        // stored into the item this row showed before.
        DispatchNumEdtWatch dispatchNumEdtWatch = (DispatchNumEdtWatch) viewHolder.dispatchNumEdt.getTag();
        dispatchNumEdtWatch.setItemPosition(position);
        //此处不用if判断，直接设置，不会乱
        viewHolder.dispatchNumEdt.setText(bookingNoteDetails.getInputDispatchNum().toString());
        return itemView;
    }

    public class ViewHolder {
        public TextView goodsNameTv;
        public TextView specTv;
        public TextView bookNumTv;
        public TextView dispatchedNumTv;
        public TextView undispatchNumTv;
        public TextView reasonableLossRateTv;
        public ImageView substractBtn;
        public EditText dispatchNumEdt;
        public ImageView addBtn;
        public LinearLayout select;
        ImageView goodsItemIv;
        Drawable addIcon, substractIcon;

    }

    /**
     * Watches one row's quantity field: it validates the final text, keeps it between 0 and the
     * item's checking number, and stores it as inputDispatchNum.
     */
    class DispatchNumEdtWatch implements TextWatcher {
        private ArrayList<BookingNoteDetails> bndList;
        /**
         * Stays -1 until the first bind, so text changes before that only move the cursor.
         */
        private int itemPosition = -1;
        private ViewHolder viewHolder;

        public DispatchNumEdtWatch(ArrayList<BookingNoteDetails> bndList, ViewHolder viewHolder) {
            this.bndList = bndList;
            this.viewHolder = viewHolder;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            if (itemPosition != -1) {
                BookingNoteDetails bnd = bndList.get(itemPosition);
                // Empty text, or a lone point, stores 0 in the item but leaves the field as it is so
                // the user can keep typing.
                if (!"".equals(str) && !".".equals(str)) {
                    // Parsed as BigDecimal so entries such as "2.5" keep their decimals; any value
                    // of zero or more passes this check.
                    BigDecimal doubleChecking = new BigDecimal(str);
                    if (doubleChecking.compareTo(new BigDecimal(0)) != -1) {
                        // Above the consigned quantity the text is replaced by it, e.g. "15" with
                        // checking number "12" becomes "12"; that setText runs this method again
                        // with "12", which is stored there too.
                        if (doubleChecking.compareTo(new BigDecimal(MyStringUtil.isEmptyTo0(bnd.getCheckingNum()))) == 1) {
                            str = bnd.getCheckingNum();
                            viewHolder.dispatchNumEdt.setText(str);
                        }
                    } else {
                        // Negative values, such as the minus button produces at 0, reset the field
                        // to "0".
                        str = "0";
                        viewHolder.dispatchNumEdt.setText(str);
                    }
                } else {
                    str = "0";
                }

                // isEmptyTo0 covers the case where str was replaced by an empty checking number.
                bnd.setInputDispatchNum(new BigDecimal(MyStringUtil.isEmptyTo0(str)));
            }
            // Keeps the cursor at the end of the text after every change, including the rewrites
            // made above.
            viewHolder.dispatchNumEdt.setSelection(viewHolder.dispatchNumEdt.getText().toString().length());
        }
    }


    /**
     * One filter array, filled by the instance initializer below and shared by every row of this
     * adapter.
     */
    InputFilter[] inputFilters = new InputFilter[1];

    {
        inputFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A point typed into an empty field becomes "0.", so the text does not begin with
                // a point.
                if (".".equals(source) && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // s counts the point plus the digits after it, e.g. "12.345" gives 4.
                    int s = dest.toString().substring(index).length();

                    if (s == 4 && dstart > index && dstart == dend) {
                        // Once three decimals exist, an insertion after the point is rejected;
                        // the integer part can still be edited or replaced.
                        return "";
                    }
                }

                // null keeps the typed text unchanged.
                return null;
            }
        };
    }
}
