/*
 * Adds or edits a loading or receiving address, with the mode chosen by the integer "type" extra:
 * 0 and 1 use the shippingAddress.* parameter set, 2 and 3 the receiving.* set, and 1 and 3 first
 * load the existing record. onCreate stores the endpoint name in url, and the edit modes call
 * getData, whose reply fills the form through handleSuccess. Saving is a two-step exchange: after
 * local validation, getToken requests a resubmit token, its reply triggers save or saveShouhuo
 * with that token, and the final reply shows a toast and closes the screen. Region codes come from
 * the city picker or the loaded record, and cooperating shippers come from a search screen
 * returned through onActivityResult.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.AddressBean;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressActivity extends RequestActivity implements HandleSuccess {
    /**
     * Form state shared by the click handler, the picker callback, the loaded record and the save
     * methods. province, city and town hold codes, not display names, and only showCityPicker or a
     * loaded record sets them, so they stay null if neither ran.
     */
    String province, city, town, area, id, agencyId, addressAlias, address, shippingContacter, shippingPhone;

    /**
     * Set from the search screen result or the loaded record; when the ids are empty, neither save
     * method sends ids or names.
     */
    String cooperatingShipperIds, cooperatingShipperNames;

    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.area_et)
    TextView area_et;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.address_alias_tv)
    TextView address_alias_tv;
    @BindView(R.id.address_alias_et)
    EditText address_alias_et;

    @BindView(R.id.shipping_name_tv)
    TextView shipping_name_tv;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.shipping_contacter_et)
    EditText shipping_contacter_et;
    @BindView(R.id.shipping_phone_et)
    EditText shipping_phone_et;
    @BindView(R.id.save_tv)
    TextView save_tv;

    /**
     * url holds the endpoint used by both save methods; type defaults to 0, so a missing extra
     * opens the first add mode.
     */
    String url = "";
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // id is the record key in the edit modes; when it is empty, the save methods leave it out
        // of the request.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        agencyId = getIntent().getStringExtra("agencyId");
        // Registers this activity to receive HttpRequest success callbacks in handleSuccess, keyed
        // by method type.
        setHandleSuccess(this);

        switch (type) {
            case 0://新增装货地址
                headerTitle.setText("新增装货地址");
                save_tv.setText("新增");
                url = "shipperAddressAdd";
                break;
            case 1://修改装货地址
                headerTitle.setText("编辑装货地址");
                save_tv.setText("修改");
                url = "shipperAddressEDit";
                getData();
                break;
            case 2://新增收货地址
                headerTitle.setText("新增收货地址");
                save_tv.setText("新增");
                url = "shipperReceiverAdd";
                // changeText rewrites the three labels by replacing 装货 with 收货; the validation
                // toasts read these labels, so their messages follow the mode.
                changeText(address_alias_tv, area_tv, address_tv);
                break;
            case 3://修改收货地址
                headerTitle.setText("编辑收货地址");
                save_tv.setText("修改");
                url = "shipperReceiverEDit";
                changeText(address_alias_tv, area_tv, address_tv);
                getData();
                break;
        }
    }

    /**
     * Validation stops at the first empty field in this order: alias, area, detail address,
     * contact, phone. Only when all are filled is a token requested; the actual save happens later
     * in handleSuccess.
     */
    @OnClick({R.id.area_et, R.id.save_tv, R.id.back, R.id.shipping_name_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_et:
                showCityPicker(area_et);
                break;
            case R.id.save_tv:
                addressAlias = address_alias_et.getText().toString();
                area = area_et.getText().toString();

                address = address_et.getText().toString();
                shippingContacter = shipping_contacter_et.getText().toString();
                shippingPhone = shipping_phone_et.getText().toString();
                if (MyStringUtil.isEmpty(addressAlias)) {
                    UIHelper.toastMessage(AddAddressActivity.this, "请输入" + address_alias_tv.getText().toString());
                    return;
                }
                if (MyStringUtil.isEmpty(area)) {
                    UIHelper.toastMessage(AddAddressActivity.this, "请选择" + area_tv.getText().toString());
                    return;
                }

                if (MyStringUtil.isEmpty(address)) {
                    UIHelper.toastMessage(AddAddressActivity.this, "请输入" + address_tv.getText().toString());
                    return;
                }
                if (MyStringUtil.isEmpty(shippingContacter)) {
                    UIHelper.toastMessage(AddAddressActivity.this, "请输入联系人");
                    return;
                }
                if (MyStringUtil.isEmpty(shippingPhone)) {
                    UIHelper.toastMessage(AddAddressActivity.this, "请输入联系电话");
                    return;
                }

                getToken();

                break;
            case R.id.back:
                finish();
                break;
            case R.id.shipping_name_tv:
                // The current ids go to the search screen with searchType 5; its reply arrives in
                // onActivityResult under request code 10035.
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 5);
                bundle.putString("cooperatingShipperIds", cooperatingShipperIds);

                UIHelper.startActivityForResult(AddAddressActivity.this, AddressSearchShipperActivity.class, 10035, bundle);
                break;
        }
    }

    /**
     * 查询待编辑的地址详情
     */
    void getData() {

        HttpRequest getClientInfoBeanRequest = new HttpRequest(AddAddressActivity.this, new TypeReference<RetData<AddressBean>>() {
        }, true);
        Map<String, String> queryMap = new HashMap<>();

        // type 1 looks the record up by id; any other caller, which is type 3, uses receivingId
        // and a different endpoint. Both replies are parsed as AddressBean and share one case in
        // handleSuccess.
        if (type == 1) {
            queryMap.put("id", id);
            getClientInfoBeanRequest.postAsyn("shipperAddressById", queryMap);
        } else {
            queryMap.put("receivingId", id);
            getClientInfoBeanRequest.postAsyn("findAreaByReceivingId", queryMap);
        }
    }

    /**
     * Sends the loading-address form for types 0 and 1 together with the resubmit token; the
     * server reply returns through the default branch of handleSuccess.
     */
    private void save(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("resubmitToken", token);
        if (MyStringUtil.isNotEmpty(id))
            params.put("shippingAddress.id", id);
        params.put("shippingAddress.agencyId", agencyId);

        params.put("shippingAddress.addressAlias", addressAlias);
        params.put("shippingAddress.province", province);
        params.put("shippingAddress.city", city);
        params.put("shippingAddress.town", town);
        params.put("shippingAddress.area", area);
        params.put("shippingAddress.address", address);
        params.put("shippingAddress.shippingContacter", shippingContacter);
        params.put("shippingAddress.shippingPhone", shippingPhone);
        if (MyStringUtil.isNotEmpty(cooperatingShipperIds)) {
            params.put("shippingAddress.cooperatingShipperIds", cooperatingShipperIds);
            params.put("shippingAddress.cooperatingShipperNames", cooperatingShipperNames);
        }

        HttpRequest httpRequest = new HttpRequest(AddAddressActivity.this, new TypeReference<RetData<String>>() {
        }, true);
        httpRequest.postAsyn(url, params);

    }

    /**
     * Same flow as save for types 2 and 3, but the fields map to receiving.* names: the alias
     * field goes out as agencyName and the contact fields as contactPerson and contact.
     */
    private void saveShouhuo(String token) {
        Map<String, String> params = new HashMap<>();

        params.put("resubmitToken", token);
        if (MyStringUtil.isNotEmpty(id))
            params.put("receiving.id", id);
        params.put("receiving.agencyId", agencyId);
        params.put("receiving.agencyName", addressAlias);
        params.put("receiving.province", province);
        params.put("receiving.city", city);
        params.put("receiving.town", town);
        params.put("receiving.area", area);
        params.put("receiving.address", address);
        params.put("receiving.contactPerson", shippingContacter);
        params.put("receiving.contact", shippingPhone);
        if (MyStringUtil.isNotEmpty(cooperatingShipperIds)) {
            params.put("receiving.cooperatingShipperIds", cooperatingShipperIds);
            params.put("receiving.cooperatingShipperNames", cooperatingShipperNames);
        }

        HttpRequest httpRequest = new HttpRequest(AddAddressActivity.this, new TypeReference<RetData<String>>() {
        }, true);
        httpRequest.postAsyn(url, params);

    }

    /**
     * Dispatch relies on methodType matching the endpoint name passed to postAsyn; every name not
     * listed, including all four save endpoints, falls to default and is treated as a finished
     * save.
     */
    @Override
    public void handleSuccess(String methodType, Object object) {
        switch (methodType) {
            case "getResubmitToken":
                String token = (String) object;

                if (MyStringUtil.isNotEmpty(token)) {
                    // type 2 or 3 means a receiving address and 0 or 1 a loading address. An empty
                    // token ends the flow with no message.
                    if (type > 1) {
                        saveShouhuo(token);
                    } else {
                        save(token);
                    }
                }
                break;
            case "shipperAddressById":
            case "findAreaByReceivingId":
                AddressBean bean = (AddressBean) object;
                if (bean != null) {
                    // The two record shapes use different getters for the same three form fields;
                    // the record's agencyId then replaces the value taken from the intent.
                    if (type == 1) {
                        address_alias_et.setText(MyStringUtil.isEmptyToStr(bean.getAddressAlias()));
                        shipping_contacter_et.setText(MyStringUtil.isEmptyToStr(bean.getShippingContacter()));
                        shipping_phone_et.setText(MyStringUtil.isEmptyToStr(bean.getShippingPhone()));

                    } else {
                        address_alias_et.setText(MyStringUtil.isEmptyToStr(bean.getAgencyName()));
                        shipping_contacter_et.setText(MyStringUtil.isEmptyToStr(bean.getContactPerson()));
                        shipping_phone_et.setText(MyStringUtil.isEmptyToStr(bean.getContact()));
                    }
                    province = bean.getProvince();
                    city = bean.getCity();
                    town = bean.getTown();

                    area_et.setText(MyStringUtil.isEmptyToStr(bean.getArea()));
                    address_et.setText(MyStringUtil.isEmptyToStr(bean.getAddress()));

                    agencyId = bean.getAgencyId();
                    cooperatingShipperIds = bean.getCooperatingShipperIds();
                    cooperatingShipperNames = bean.getCooperatingShipperNames();
                    shipping_name_tv.setText(bean.getCooperatingShipperNames());
                }
                break;
            default:
                // save_tv holds the mode verb set in onCreate, so the toast reads as that verb
                // followed by 成功.
                UIHelper.toastMessage(AddAddressActivity.this, save_tv.getText().toString() + "成功");
                finish();

                break;
        }
    }

    /**
     * Plain substring replacement on each label's current text, so a second call changes nothing
     * further.
     */
    void changeText(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setText(textView.getText().toString().replace("装货", "收货"));

        }

    }

    /**
     * Returns silently while EsApp.district_json is empty. The three picker columns come from
     * EsApp.shenglist, shilist and qulist, and the chosen positions index the parallel *Modellist
     * lists for codes, so those lists must share the same order.
     */
    public void showCityPicker(final TextView view) {
        if (MyStringUtil.isEmpty(EsApp.district_json)) {//省市区数据尚未就绪
            return;
        }
        UIHelper.closeKeyWord(AddAddressActivity.this);

        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = this;

        pickerOptions.optionsSelectListener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int position1, int position2, int position3, View v) {

                List<String> qulist = EsApp.qulist.get(position1).get(position2);
                province = EsApp.shengModellist.get(position1).getCode();
                city = EsApp.shiModellist.get(position1).get(position2).getCode();
                // A second-level entry with no third-level list takes this branch and position3 is
                // not used; otherwise town is the third-level code.
                if (qulist == null || qulist.size() == 0) {//无区
                    province = EsApp.shengModellist.get(position1).getCode();
                    city = EsApp.shengModellist.get(position1).getCode();
                    town = EsApp.shiModellist.get(position1).get(position2).getCode();
                    view.setText(EsApp.shenglist.get(position1) + "-" + EsApp.shenglist.get(position1) + "-" + EsApp.shilist.get(position1).get
                            (position2));

                } else {

                    town = EsApp.quModellist.get(position1).get(position2).get(
                            position3).getCode();
                    view.setText(EsApp.shenglist.get(position1) + "-" + EsApp.shilist.get(position1).get
                            (position2) + "-" + EsApp.qulist.get(position1).get(position2).get(
                            position3));

                }
            }
        };

        OptionsPickerView<String> pickerView = new OptionsPickerView<>(pickerOptions);
        pickerView.setPicker(EsApp.shenglist, EsApp.shilist, EsApp.qulist);
        pickerView.show();
    }

    /**
     * The token reply arrives as methodType getResubmitToken and is what starts the save request.
     */
    void getToken() {
        HttpRequest getTokenRequest = new HttpRequest(AddAddressActivity.this, new TypeReference<RetData<String>>() {
        }, true);
        getTokenRequest.postAsyn("getResubmitToken");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result Intent leaves the current shipper selection unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 10035:
                // Only request code 10035 with Constant.SEARCH_ACTIVITY_RESULT updates the
                // selection; the names are shown on shipping_name_tv and both values go out with
                // the next save.
                if (resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
                    cooperatingShipperIds = MyStringUtil.isEmptyToStr(data.getStringExtra("cooperatingShipperIds"));
                    cooperatingShipperNames = data.getStringExtra("cooperatingShipperNames");
                    shipping_name_tv.setText(MyStringUtil.isEmptyToStr(cooperatingShipperNames));
                }
                break;

        }
    }
}
