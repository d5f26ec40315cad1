/*
 * Collects the loading and unloading details for a booking note inside AddBookingNoteActivity:
 * address-book choices, area, street address, contact, phone and latest time for each end.
 * onCreateView binds the views and sets the two deadlines to 7 and 11 days after the activity's
 * order date. setZhuangHuo and setShouHuo fill one side from an AddressBean and lock its fields.
 * After that, getOrderData takes the province, city and town from the bean rather than from an
 * area picker. vate checks the form field by field, and getOrderData flattens it into request
 * parameters. The Calendars, the chosen beans and the province/city/town strings are shared
 * between the click handlers, the setters and these two readers.
 */
package cn.alrarel.carrier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.AddressBean;
import cn.alrarel.carrier.transportmanage.AddBookingNoteActivity;
import cn.alrarel.carrier.transportmanage.AddressManageActivity;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 线路选择
 */
public class OrderLineProductFragment extends RequestFragment {


    /**
     * ButterKnife.bind in onCreateView assigns these views; nothing here may use them before that
     * or after onDestroyView unbinds them.
     */
    @BindView(R.id.shipping_contacter_et)
    EditText shipping_contacter_et;
    @BindView(R.id.shipping_phone_et)
    EditText shipping_phone_et;
    @BindView(R.id.shipping_time_tv)
    TextView shipping_time_tv;

    @BindView(R.id.receiver_contacter_et)
    EditText receiver_contacter_et;
    @BindView(R.id.receiver_phone_et)
    EditText receiver_phone_et;
    @BindView(R.id.receiver_time_tv)
    TextView receiver_time_tv;

    @BindView(R.id.zhuanghuo_tv)
    TextView zhuanghuo_tv;
    @BindView(R.id.shipping_area_tv)
    TextView shipping_area_tv;
    @BindView(R.id.shipping_address_et)
    EditText shipping_address_et;

    @BindView(R.id.shouhuo_tv)
    TextView shouhuo_tv;
    @BindView(R.id.receiver_area_tv)
    TextView receiver_area_tv;
    @BindView(R.id.receiver_address_et)
    EditText receiver_address_et;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Returned by bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The format used for both deadline labels. getOrderData appends ":00" to reach yyyy-MM-dd
     * HH:mm:ss.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Supplies agencyId, orderDate and setTabSelection, and serves as the context for pickers and
     * toasts. When the no-argument constructor was used, it is filled in onCreateView.
     */
    AddBookingNoteActivity activity;

    /**
     * The current deadlines. vate compares these Calendars, not the label text.
     */
    Calendar shipping_time, reciver_time;
    /**
     * Area parts copied from address-book picks. getOrderData uses them when the area label
     * carries no dash-separated tag.
     */
    String province, city, town;
    String receivingProvince, receivingCity, receivingTown;
    /**
     * Non-null once the user picked from the address book. getOrderData then sends their ids, and
     * the area pickers stop opening.
     */
    AddressBean shippingAreaAddress, receiving;

    public OrderLineProductFragment() {
    }

    public OrderLineProductFragment(AddBookingNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_line_product, null);
        unbinder = ButterKnife.bind(this, root);
        // getOrderDate reads activity.orderDate right below, so activity must be known by this
        // point.
        if (activity == null && getActivity() instanceof AddBookingNoteActivity) {
            activity = (AddBookingNoteActivity) getActivity();
        }

        // getOrderDate returns a fresh Calendar each time, so adding days here changes neither the
        // other deadline nor the picker bounds. If the order date is D, loading defaults to D+7
        // and unloading to D+11, both at 00:00. If the order date is missing, the current time is
        // used instead.
        shipping_time = getOrderDate();
        shipping_time.add(Calendar.DATE, 7);
        reciver_time = getOrderDate();
        reciver_time.add(Calendar.DATE, 11);

        shipping_time_tv.setText(sf.format(shipping_time.getTime()));
        receiver_time_tv.setText(sf.format(reciver_time.getTime()));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.zhuanghuo_tv, R.id.shouhuo_tv, R.id.shipping_time_tv, R.id.shipping_area_tv, R.id.receiver_time_tv, R.id.receiver_area_tv, R.id.add_order_tv})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any picker or new screen opens.
        UIHelper.closeKeyWord(getActivity());
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Both address-book launches use request code 10035. The bundle's type, 0 here and 1
            // for receiving, is what separates them.
            case R.id.zhuanghuo_tv:
                bundle.putString("agencyId", activity.agencyId);
                bundle.putInt("type", 0);
                UIHelper.startActivityForResult(activity, AddressManageActivity.class, 10035, bundle);
                break;
            case R.id.shipping_time_tv:
                // The boolean array shows year, month, day, hour and minute, with no seconds. The
                // range runs from the order date with no upper bound.
                TimePickerView shippingView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        shipping_time_tv.setText(sf.format(date));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // The pick replaces shipping_time, which becomes the lower bound of the
                        // receiving picker and is checked by vate.
                        shipping_time = calendar;
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).setRangDate(getOrderDate(), null).build();
                // The picker opens on the current deadline rather than on now.
                shippingView.setDate(shipping_time);
                shippingView.show();
                break;
            case R.id.receiver_time_tv:
                TimePickerView receiverView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        receiver_time_tv.setText(sf.format(date));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        reciver_time = calendar;
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).setRangDate(shipping_time == null ? getOrderDate() : shipping_time, null).build();
                receiverView.setDate(reciver_time);
                receiverView.show();
                break;
            case R.id.shouhuo_tv:
                bundle.putInt("type", 1);
                bundle.putString("agencyId", activity.agencyId);
                UIHelper.startActivityForResult(activity, AddressManageActivity.class, 10035, bundle);
                break;
            case R.id.add_order_tv:
                // Moves the host activity to tab 3.
                activity.setTabSelection(3);
                break;
            case R.id.receiver_area_tv:
                // After an address-book pick the area comes from the bean, so the picker is not
                // offered. The picker is handed the label, whose text and tag getOrderData reads
                // later.
                if (receiving == null) {
                    UIHelper.showCityPicker(activity, receiver_area_tv);
                }
                break;
            case R.id.shipping_area_tv:
                if (shippingAreaAddress == null) {
                    UIHelper.showCityPicker(activity, shipping_area_tv);
                }
                break;
        }
    }

    /**
     * Fills the loading side from an address-book entry.
     */
    public void setZhuangHuo(AddressBean shipping) {
        this.shippingAreaAddress = shipping;
        zhuanghuo_tv.setText(MyStringUtil.isEmptyToStr(shipping.getAddressAlias()));
        shipping_area_tv.setText(MyStringUtil.isEmptyToStr(shipping.getArea()));
        shipping_address_et.setText(MyStringUtil.isEmptyToStr(shipping.getAddress()));
        shipping_contacter_et.setText(MyStringUtil.isEmptyToStr(shipping.getShippingContacter()));
        shipping_phone_et.setText(MyStringUtil.isEmptyToStr(shipping.getShippingPhone()));
        // Clearing the tag makes getOrderData fall back to the bean's province, city and town
        // below, rather than an earlier picker result.
        shipping_area_tv.setTag(null);
        province = shipping.getProvince();
        city = shipping.getCity();
        town = shipping.getTown();
        //装货地详细地址、装货联系人、装货联系电话---选择了装货地址后，都是只读的
        setFalse(shipping_address_et, shipping_contacter_et, shipping_phone_et);
        shipping_area_tv.setClickable(false);//装货地区只读。当选择了装货地址后，装货地区就不需要编辑，并且由地址簿提供省市区信息
    }

    /**
     * The receiving side shows the agency name and the contact fields of the bean, unlike the
     * loading side, which shows the alias.
     */
    public void setShouHuo(AddressBean receiving) {
        this.receiving = receiving;
        shouhuo_tv.setText(MyStringUtil.isEmptyToStr(receiving.getAgencyName()));
        receiver_area_tv.setText(MyStringUtil.isEmptyToStr(receiving.getArea()));
        receiver_address_et.setText(MyStringUtil.isEmptyToStr(receiving.getAddress()));
        receiver_contacter_et.setText(MyStringUtil.isEmptyToStr(receiving.getContactPerson()));
        receiver_phone_et.setText(MyStringUtil.isEmptyToStr(receiving.getContact()));
        // Same reason as on the loading side: the bean's province, city and town must win over an
        // earlier picker tag.
        receiver_area_tv.setTag(null);

        receivingProvince = receiving.getProvince();
        receivingCity = receiving.getCity();
        receivingTown = receiving.getTown();

        setFalse(receiver_address_et, receiver_contacter_et, receiver_phone_et);
        receiver_area_tv.setClickable(false);//收货地区只读。当选择了收货地址后，收货地区就不需要编辑，并且由地址簿提供省市区信息
    }

    /**
     * Turning off both focus and enabled keeps the field from being edited. Nothing in this class
     * turns them back on.
     */
    void setFalse(EditText... editTexts) {
        for (EditText et : editTexts) {
            et.setFocusable(false);
            et.setEnabled(false);
        }
    }


    /**
     * A LinkedHashMap keeps the keys in insertion order. The two id keys appear only after
     * address-book picks. The province, city and town values can be null when there is neither a
     * tag nor a bean.
     */
    public Map<String, String> getOrderData() {
        Map<String, String> map = new LinkedHashMap<>();

        if (shippingAreaAddress != null) {//如果选择的是已有装货地址
            map.put("shippingAreaAddressId", shippingAreaAddress.getId());
        }
        if (receiving != null) {//如果选择的是已有收货地址
            map.put("receivingId", receiving.getTeamAgencyId());
        }

        map.put("area", shipping_area_tv.getText().toString());
        map.put("address", shipping_address_et.getText().toString());
        map.put("contactPerson", shipping_contacter_et.getText().toString());
        map.put("contact", shipping_phone_et.getText().toString());
        if (MyStringUtil.isNotEmpty(shipping_time_tv.getText().toString())) {
            map.put("lastLoadDate", shipping_time_tv.getText().toString() + ":00");// 最晚装货时间 yyyy-MM-dd HH:mm:ss
        }
        // A tag such as A-B-C gives province A, city B and town C. The split needs at least three
        // dash-separated parts.
        if (shipping_area_tv.getTag() != null && shipping_area_tv.getTag().toString().contains("-")) {
            String piker[] = shipping_area_tv.getTag().toString().split("-");
            map.put("province", piker[0]);
            map.put("city", piker[1]);
            map.put("town", piker[2]);
        } else {
            map.put("province", province);
            map.put("city", city);
            map.put("town", town);
        }

        /**
         * 收货相关参数
         */
        map.put("receivingArea", receiver_area_tv.getText().toString());//收货区域
        map.put("receivingAddress", receiver_address_et.getText().toString());//收货人详细地址
        map.put("receivingContactPerson", receiver_contacter_et.getText().toString());//收货联系人
        map.put("receivingContact", receiver_phone_et.getText().toString());//收货人联系电话
        if (MyStringUtil.isNotEmpty(receiver_time_tv.getText().toString())) {
            map.put("lastDate", receiver_time_tv.getText().toString() + ":00");//最晚卸货时间 yyyy-MM-dd HH:mm:ss
        }
        if (receiver_area_tv.getTag() != null && receiver_area_tv.getTag().toString().contains("-")) {
            String piker[] = receiver_area_tv.getTag().toString().split("-");
            map.put("receivingProvince", piker[0]);
            map.put("receivingCity", piker[1]);
            map.put("receivingTown", piker[2]);
        } else {
            map.put("receivingProvince", receivingProvince);
            map.put("receivingCity", receivingCity);
            map.put("receivingTown", receivingTown);
        }
        return map;
    }

    /**
     * Checks run in form order. Only the first missing field is reported as a toast, and false is
     * returned at once.
     */
    public boolean vate() {
        if (MyStringUtil.isEmpty(shipping_area_tv.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择装货区域");
            return false;
        }
        if (MyStringUtil.isEmpty(shipping_address_et.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择装货详细地址");
            return false;
        }
        if (MyStringUtil.isEmpty(shipping_contacter_et.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择装货联系人");
            return false;
        }
        if (MyStringUtil.isEmpty(shipping_phone_et.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择装货联系电话");
            return false;
        }
        if (MyStringUtil.isEmpty(shipping_time_tv.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择最晚装货时间");
            return false;
        }

        if (MyStringUtil.isEmpty(receiver_area_tv.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择收货区域");
            return false;
        }
        if (MyStringUtil.isEmpty(receiver_address_et.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择收货详细地址");
            return false;
        }
        if (MyStringUtil.isEmpty(receiver_contacter_et.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择收货联系人");
            return false;
        }
        if (MyStringUtil.isEmpty(receiver_phone_et.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择收货联系电话");
            return false;
        }
        if (MyStringUtil.isEmpty(receiver_time_tv.getText().toString())) {
            UIHelper.toastMessage(activity, "请选择最晚卸货时间");
            return false;
        }
        // Equal times pass, so unloading may be at the same minute as loading.
        if (reciver_time.getTimeInMillis() < shipping_time.getTimeInMillis()) {
            UIHelper.toastMessage(activity, "最晚卸货时间不能早于最晚装货时间");
            return false;
        }

        return true;
    }

    /**
     * Returns the loading area label exactly as displayed.
     */
    public String getStartArea() {
        return shipping_area_tv.getText().toString();
    }

    /**
     * Returns the receiving area label exactly as displayed.
     */
    public String getEndArea() {
        return receiver_area_tv.getText().toString();
    }

    /**
     * 获取委托日期对象，日期格式化：yyyy-MM-dd
     */
    Calendar getOrderDate() {
        // Reads the activity's orderDate. Any parse failure is swallowed and falls through to the
        // current time.
        if (MyStringUtil.isNotEmpty(activity.orderDate)) {
            try {
                // The pattern has no time part, so the result is midnight of that day. parse reads
                // from the start of the string and ignores text after the date.
                Date orderDate = new SimpleDateFormat("yyyy-MM-dd").parse(activity.orderDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(orderDate);
                return calendar;
            } catch (Exception e) {
            }
        }
        // With no usable order date, the current moment is returned. The default deadlines then
        // keep the current time of day.
        return Calendar.getInstance();
    }

}
