/*
 * Collects a direct dispatch job order from a driver and posts it to the server as flat form
 * fields. The user picks vehicle and crew, then shipper, loading and receiving sites, goods and
 * deadlines. Pickers are started for a result, and onActivityResult stores their answers in
 * dispatchVehicleModel and the address views. Server replies come back through handleSuccess,
 * keyed by the same names this class passes to postAsyn. The goods list travels through the static
 * EsApp.product_josnStr, which onResume rereads each time and which is nulled when the screen is
 * left or the order is saved. A province/city/district tree is read from a cached JSON copy and
 * from the server, then flattened into nested lists on EsApp.
 */
package cn.alrarel.driver.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.bean.DispatchVehicleModel;
import cn.alrarel.carrier.bean.District;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.widgets.EditSpinner;
import cn.alrarel.driver.adapter.AddedProductAdapter;
import cn.alrarel.driver.bean.OrderDetail;
import cn.alrarel.carrier.bean.People;
import cn.alrarel.driver.work.WorkActivity;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.baselib.config.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchActivity extends RequestActivity implements HandleSuccess, View.OnClickListener {
    /**
     * Text form of the otherData part of the ruleList reply, set in handleSuccess.
     */
    String otherData = "";
    /**
     * Goods rows shown by addedProductAdapter and sent as jobOrderDetail entries. The adapter was
     * built on this same list object, so the list is always cleared and refilled in place and
     * never replaced, or the adapter would keep showing the old list.
     */
    List<OrderDetail> orderDetailList = new ArrayList<>();

    private FrameLayout back;
    private LinearLayout shipper;
    private LinearLayout orderLyt;
    private LinearLayout nextLyt;
    private LinearLayout firstStepLlyt;
    private RelativeLayout addGoods;

    private RelativeLayout secondStepRlyt;
    /**
     * Id of a loading address picked through search type 3. While it is empty, addOrder leaves out
     * jobOrder.shippingAreaAddressId and sends only the typed area and address.
     */
    String shippingAreaAddressId = "";

    private LinearLayout shipAreaLyt;
    private LinearLayout selectReceive;

    private TextView shipName;
    private TextView receive;
    private TextView tvUnloadAddress;
    private TextView dateSelect;
    private TextView loadingSelect;
    private TextView shipali;
    private TextView driverTv;
    private TextView shipArea;
    /**
     * Passed as an extra to the vehicle picker when vehNoTv is tapped.
     */
    String productId = "";
    String reasonableLossRate = "";
    String productName = "";
    String checkingNum = "";

    private TextView vehNoTv;
    private TextView vehBackNoTv;
    private TextView driver2Tv;
    private TextView guardTv;
    private TextView headerTitle;
    EditSpinner requireSp;
    /**
     * Demand texts from the ruleList reply. It stays null until that reply arrives, so the spinner
     * has no adapter before then.
     */
    String[] requreArr;
    MyListView productListView;

    private EditText receiveAddress;
    private EditText receiveContact;
    private EditText receiveContactPerson;
    private EditText shipAddress;
    private EditText shipContactPerson;
    private EditText shipContact;
    private EditText insideOrderCode;
    private EditText remark;
    private TextView productNum;
    /**
     * Shipper id from search type 5. While it is empty, adding goods, picking either site and
     * submitting are all refused with a toast. A switch to a different shipper discards the goods
     * already added.
     */
    private String shipId;
    private String receiveId;
    private String carriersId;
    /**
     * Snapshot of EsApp.product_josnStr taken in onResume. A non-null value, even "[]", sends
     * addGoods to the goods editing screen instead of the product search.
     */
    private String goodsDetailJson;
    /**
     * Whether the chosen tractor vehicle has a liability record (result 1006). It starts false and
     * is handed to the trailer picker.
     */
    private boolean isSelectedVehicleLiabilityOk;
    /**
     * Whether the chosen trailer has a liability record (result 1005). It starts true, so the
     * first vehicle pick is not held back by a trailer that has not been chosen yet. It is handed
     * to the vehicle picker.
     */
    private boolean isSelectedBackVehicleLiabilityOk = true;
    /**
     * Vehicle and crew chosen so far. The main driver id is seeded in onCreate with the logged-in
     * user, so the driver checks in nextLyt compare against that user unless result 1002 replaces
     * it.
     */
    DispatchVehicleModel dispatchVehicleModel = new DispatchVehicleModel();

    /**
     * Keeps the minutes but forces the seconds to zero. For example, a Date at 14:37:52 gives a
     * time part of "14:37:00".
     */
    public static String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        return sdf.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setHandleSuccess must run before the two requests at the end of this method, so that
        // their replies reach handleSuccess in this activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch);
        setHandleSuccess(this);
        dispatchVehicleModel.setDriverId(App.instance.getUser_2().getPeopleId());
        shipali = findViewById(R.id.shipali);
        back = findViewById(R.id.back);
        dateSelect = findViewById(R.id.dateSelect);
        driverTv = findViewById(R.id.driverTv);
        requireSp = findViewById(R.id.requireSp);
        headerTitle = findViewById(R.id.headerTitle);
        loadingSelect = findViewById(R.id.loadingSelect);
        shipper = findViewById(R.id.shipper);
        orderLyt = findViewById(R.id.orderLyt);
        shipName = findViewById(R.id.shipName);
        receive = findViewById(R.id.receive);
        tvUnloadAddress = findViewById(R.id.tvUnloadAddress);
        addGoods = findViewById(R.id.addGoods);
        secondStepRlyt = findViewById(R.id.secondStepRlyt);
        shipAreaLyt = findViewById(R.id.shipAreaLyt);
        selectReceive = findViewById(R.id.selectReceive);
        nextLyt = findViewById(R.id.nextLyt);
        firstStepLlyt = findViewById(R.id.firstStepLlyt);
        productListView = findViewById(R.id.productListView);
        shipContactPerson = findViewById(R.id.shipContactPerson);
        shipArea = findViewById(R.id.shipArea);
        shipAddress = findViewById(R.id.shipAddress);
        shipContactPerson = findViewById(R.id.shipContactPerson);
        shipContact = findViewById(R.id.shipContact);
        receiveAddress = findViewById(R.id.receiveAddress);
        receiveContactPerson = findViewById(R.id.receiveContactPerson);
        receiveContact = findViewById(R.id.receiveContact);
        productNum = findViewById(R.id.productNum);

        vehNoTv = findViewById(R.id.vehNoTv);
        vehBackNoTv = findViewById(R.id.vehBackNoTv);
        driver2Tv = findViewById(R.id.driver2Tv);
        guardTv = findViewById(R.id.guardTv);

        back.setOnClickListener(this);
        shipper.setOnClickListener(this);
        shipAreaLyt.setOnClickListener(this);
        selectReceive.setOnClickListener(this);
        addGoods.setOnClickListener(this);
        orderLyt.setOnClickListener(this);
        dateSelect.setOnClickListener(this);
        loadingSelect.setOnClickListener(this);
        vehNoTv.setOnClickListener(this);
        vehBackNoTv.setOnClickListener(this);
        driver2Tv.setOnClickListener(this);
        guardTv.setOnClickListener(this);
        nextLyt.setOnClickListener(this);
        findViewById(R.id.shipArea_rl).setOnClickListener(this);
        findViewById(R.id.tvUnloadAddress_rl).setOnClickListener(this);

        // Binds the adapter to orderDetailList itself, so later clear/addAll calls plus
        // notifyDataSetChanged are enough to refresh the list view.
        addedProductAdapter = new AddedProductAdapter(this, orderDetailList);
        productListView.setAdapter(addedProductAdapter);

        headerTitle.setText("调度");
        driverTv.setText(App.instance.getUser_2().getName());
        // Two requests run in parallel: the demand options for the spinner and the district tree
        // used by the city pickers.
        getRequireByAgentId();
        getDistrict();
    }

    private void getRequireByAgentId() {
        // The reply is routed to the "ruleList" case of handleSuccess with a RetData body.
        new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
        }).postAsyn("ruleList");
    }

    /**
     * Single entry point for submission from the orderLyt click, reached only after all of that
     * handler's checks pass.
     */
    private void order() {
        addOrder();
    }

    /**
     * Builds one flat form map: jobOrder.* keys for header fields and indexed jobOrderDetail[i].*
     * keys for each goods row. The server reply then arrives as "directDispatchSave".
     */
    protected void addOrder() {
        Map map = new HashMap<>();
        map.put("jobOrder.shippersId", shipId);
        // Optional ids are put in the map only when they hold text. That way a typed-in area is
        // not sent with an empty link id.
        if (MyStringUtil.isNotEmpty(shippingAreaAddressId)) {
            map.put("jobOrder.shippingAreaAddressId", shippingAreaAddressId);
        }
        map.put("jobOrder.area", shipArea.getText().toString());
        map.put("jobOrder.address", shipAddress.getText().toString());
        map.put("jobOrder.contactPerson", shipContactPerson.getText().toString());
        map.put("jobOrder.contact", shipContact.getText().toString());
        if (MyStringUtil.isNotEmpty(receiveId)) {
            map.put("jobOrder.receivingId", receiveId);
        }
        map.put("jobOrder.receivingArea", tvUnloadAddress.getText().toString());
        map.put("jobOrder.receivingAddress", receiveAddress.getText().toString());
        map.put("jobOrder.receivingContactPerson", receiveContactPerson.getText().toString());
        map.put("jobOrder.receivingContact", receiveContact.getText().toString());
        map.put("jobOrder.lastDate", dateSelect.getText().toString());
        map.put("jobOrder.lastLoadDate", loadingSelect.getText().toString());

        // Dereferences the vehicle model with no null check. The nextLyt check that a vehicle with
        // a non-zero id is chosen is what guards this.
        map.put("jobOrder.vehicleId", dispatchVehicleModel.getVehicleModel().getId() + "");
        map.put("jobOrder.backLicense", dispatchVehicleModel.getVehiclBackId());
        // The main driver's id and phone always come from the logged-in user, not from
        // dispatchVehicleModel's driver fields.
        map.put("jobOrder.driver", App.instance.getUser_2().getPeopleId());
        map.put("jobOrder.driverPhone", App.instance.getUser_2().getContact());
        map.put("jobOrder.driver2", dispatchVehicleModel.getDriver2Id());
        map.put("jobOrder.driver2Phone", dispatchVehicleModel.getDriver2Phone());
        map.put("jobOrder.guard", dispatchVehicleModel.getGuardId());
        map.put("jobOrder.guardPhone", dispatchVehicleModel.getGuardPhone());
        map.put("jobOrder.vehicleType", dispatchVehicleModel.getSelfVehFlag());
        map.put("jobOrder.selfVehBack", dispatchVehicleModel.getSelfVehBackFlag());
        //调度车辆的主驾只能是自已
        map.put("jobOrder.selfDriver", "1");
        map.put("jobOrder.selfGuard", dispatchVehicleModel.getSelfGuardFlag());
        map.put("jobOrder.selfDriver2", dispatchVehicleModel.getSelfDriver2Flag());

        // Sends whatever text the EditSpinner holds, which is either a picked rule or free text
        // typed after picking the last entry.
        map.put("jobOrder.demand", requireSp.getText().toString());

        // The index i keeps each row's fields together. For example, two goods give
        // jobOrderDetail[0].productId and jobOrderDetail[1].productId, and so on for each field.
        for (int i = 0; i < orderDetailList.size(); i++) {
            map.put("jobOrderDetail[" + i + "].productId", orderDetailList.get(i).getProductId());
            map.put("jobOrderDetail[" + i + "].productName", orderDetailList.get(i).getProductName());
            map.put("jobOrderDetail[" + i + "].checkNum", orderDetailList.get(i).getProductNum());
            map.put("jobOrderDetail[" + i + "].reasonableLossRate", orderDetailList.get(i).getReasonableLossRate());
            map.put("jobOrderDetail[" + i + "].unit", orderDetailList.get(i).getUnitId());
            map.put("jobOrderDetail[" + i + "].unitName", orderDetailList.get(i).getUnit());
            map.put("jobOrderDetail[" + i + "].unitName2", orderDetailList.get(i).getUnit2());
            map.put("jobOrderDetail[" + i + "].typeName", orderDetailList.get(i).getGoodsTypeName());
            map.put("jobOrderDetail[" + i + "].itemName", orderDetailList.get(i).getGoodsItemName());
            map.put("jobOrderDetail[" + i + "].packing", orderDetailList.get(i).getPacking());
            map.put("jobOrderDetail[" + i + "].weight", orderDetailList.get(i).getWeight());
        }

        // Unlike the ruleList request, this one passes no return-type constant.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        request.setLeaveArr(true);
        request.postAsyn("directDispatchSave", map);
    }

    private String resubmitTokenStr;

    @Override
    public void handleSuccess(String sort, Object data) {
        switch (sort) {
            case "ruleList":
                RetData retData = (RetData) data;
                otherData = retData.getOtherData().toString();
                // Each rule is read as a Map. Only its "dataContent" entry is shown in the
                // spinner, in server order.
                List<Map> listRule = JSON.parseArray(retData.getData().toString(), Map.class);
                if (listRule != null) {
                    requreArr = new String[listRule.size()];
                    for (int i = 0; i < listRule.size(); i++) {
                        requreArr[i] = listRule.get(i).get("dataContent").toString();
                    }
                }
                // requreArr stays null when the reply had no list, and then the spinner keeps no
                // adapter.
                if (requreArr != null) {
                    requireSp.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, requreArr));
                    requireSp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The last entry opens the soft keyboard on the spinner so a custom
                            // demand can be typed. For example, with three rules, tapping position
                            // 2 shows the keyboard.
                            if (position == requreArr.length - 1) {
                                showSoftInputPanel(requireSp);
                            }
                        }
                    });
                }
                break;
            case "getResubmitToken":
                // Without a token the screen cannot go on, so a null or empty reply closes it
                // after a toast.
                if (data == null || MyStringUtil.isEmpty(data.toString())) {
                    UIHelper.toastMessage(this, "获取token失败，请重新进入本页面");
                    finish();
                    return;
                } else {
                    resubmitTokenStr = data.toString();
                }
                break;
            case "directDispatchSave":
                // After a saved order the shared goods JSON is cleared so the next dispatch starts
                // empty. Then the work screen replaces this one.
                EsApp.product_josnStr = null;
                Intent intent = new Intent(this, WorkActivity.class);
                startActivity(intent);
                finish();
                break;
            case "getDistrict":
                List<District> listDistrict = (List<District>) data;
                // An empty reply leaves both the cached JSON and the preferences untouched.
                if (listDistrict != null && listDistrict.size() > 0) {
                    EsApp.district_json = JSON.toJSONString(listDistrict);
                    // Persists the tree with commit(), which writes synchronously. The next
                    // launch's getDistrict can then build lists from it before the network
                    // replies.
                    SharedPreferences.Editor pf = EsApp.appConfig.edit();
                    pf.putString("district_json", EsApp.district_json);
                    pf.commit();

                    if (base == null) {//只初始化一次
                        // When getDistrict already parsed the cached copy, base is non-null and
                        // this fresh reply only refreshes the stored JSON. The EsApp lists keep
                        // the cached data while shenglist is non-null.
                        base = listDistrict;
                        if (EsApp.shenglist == null) {
                            EsApp.shenglist = getListString("0");
                            EsApp.shilist = getListString2("0");
                            EsApp.qulist = getListString3();

                            EsApp.shengModellist = getList("0");
                            EsApp.shiModellist = getList2("0");
                            EsApp.quModellist = getList3();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the keyboard for the given view; if there is no input method service, it does nothing.
     */
    private void showSoftInputPanel(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    AddedProductAdapter addedProductAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the goods each time the screen comes back, because the goods screens started
        // from addGoods share them only through this static string. "[]" is treated the same as no
        // goods.
        goodsDetailJson = EsApp.product_josnStr;
        orderDetailList.clear();
        if (goodsDetailJson != null && !"[]".equals(goodsDetailJson)) {
            // This label text is also the flag that the submit checks require: an empty productNum
            // means no goods.
            productNum.setText("已添加货物");
            List<OrderDetail> list = JSON.parseArray(goodsDetailJson, OrderDetail.class);
            if (list != null) {
                orderDetailList.addAll(list);
            }
        } else {
            productNum.setText("");
        }
        // Needed because the adapter's list was changed in place.
        addedProductAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10035 is the shared search screen. Its searchType extra says which kind of
        // result came back.
        if (requestCode == 10035 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int type = data.getIntExtra("searchType", -1);
            if (type == 5) {//托运人
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                if (searchBean != null) {
                    shipName.setText(searchBean.getAgencyName());
                    String sid = searchBean.getId() + "";
                    // Goods belong to a shipper, so a change from an earlier, different shipper
                    // drops them. With the shared string nulled, rerunning the onResume refresh
                    // below empties the list and the label. Picking the same shipper again keeps
                    // them.
                    if (MyStringUtil.isNotEmpty(shipId) && !sid.equals(shipId)) {
                        EsApp.product_josnStr = null;
                        goodsDetailJson = EsApp.product_josnStr;
                        orderDetailList.clear();
                        if (goodsDetailJson != null && !"[]".equals(goodsDetailJson)) {
                            productNum.setText("已添加货物");
                            List<OrderDetail> list = JSON.parseArray(goodsDetailJson, OrderDetail.class);
                            if (list != null) {
                                orderDetailList.addAll(list);
                            }
                        } else {
                            productNum.setText("");
                        }
                        addedProductAdapter.notifyDataSetChanged();
                    }
                    shipId = sid;
                }
            } else if (type == 2) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                carriersId = searchBean.getId() + "";
            } else if (type == 3) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                if (searchBean != null) {
                    // A picked loading address fills area, address and contacts. It also stores
                    // the province/city/town parts in fields that this class never reads.
                    shippingAreaAddressId = searchBean.getId() + "";
                    shipali.setText(searchBean.getAddressAlias());
                    shipArea.setText(searchBean.getArea());
                    shipAddress.setText(searchBean.getAddress());
                    shipContactPerson.setText(searchBean.getShippingContacter());
                    shipContact.setText(searchBean.getShippingPhone());

                    province = searchBean.getProvince();
                    city = searchBean.getCity();
                    town = searchBean.getTown();

                    // Locks the filled fields against editing, and the area row stops reacting to
                    // taps. Nothing in this class unlocks them again.
                    setFalse(shipContactPerson, shipAddress, shipContact);
                    // shipali now holds text as well, so the shipArea_rl click handler would also
                    // skip the city picker.
                    findViewById(R.id.shipArea_rl).setClickable(false);
                }
            } else if (type == 4) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                tvUnloadAddress.setText(searchBean.getArea());
                receiveAddress.setText(searchBean.getAddress());
                receiveContactPerson.setText(searchBean.getContactPerson());
                receiveContact.setText(searchBean.getContact());
                receive.setText(searchBean.getAgencyName());
                // The receiver id comes from getTeamAgencyId, not getId as in the other search
                // types.
                receiveId = searchBean.getTeamAgencyId() + "";
                receivingProvince = searchBean.getProvince();
                receivingCity = searchBean.getCity();
                receivingTown = searchBean.getTown();
                setFalse(receiveAddress, receiveContactPerson, receiveContact);
                findViewById(R.id.tvUnloadAddress_rl).setClickable(false);
            }
        } else if (requestCode == 1000) {
            // Request 1000 is shared by all vehicle and people pickers. The result code tells
            // which picker answered.
            if (resultCode == 1002) {//选择主司机
                People user = (People) data.getSerializableExtra("selectedPeople");
                data.getIntExtra("position", -1);
                boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
                dispatchVehicleModel.setDriverId(user.getId() + "");
                dispatchVehicleModel.setDriver(user.getPeopleName());
                dispatchVehicleModel.setDriverPhone(user.getContact());
                dispatchVehicleModel.setSelfDriver(isSelfVehicle);

                dispatchVehicleModel.setDriverIsGuard(user.getIsGuards());
                // When both drivers carry a guard certificate, the guard slot is filled with the
                // doubleGuardId string resource and shown as a double-certificate label instead of
                // a separate guard. The same check runs after either driver is picked, so the
                // order of picking does not matter.
                if ((dispatchVehicleModel.getDriverIsGuard() == 1) && (dispatchVehicleModel.getDriver2IsGuard() == 1)) {
                    dispatchVehicleModel.setGuardId(getString(R.string.doubleGuardId));
                    dispatchVehicleModel.setGuard(" (双)证");
                }
            } else if (resultCode == 1003) {//选择押运员
                People user = (People) data.getSerializableExtra("selectedPeople");
                data.getIntExtra("position", -1);
                boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
                dispatchVehicleModel.setGuardId(user.getId() + "");
                dispatchVehicleModel.setGuard(user.getPeopleName());
                dispatchVehicleModel.setGuardPhone(user.getContact());
                dispatchVehicleModel.setSelfGuard(isSelfVehicle);
            } else if (resultCode == 1004) {//选择副班
                People user = (People) data.getSerializableExtra("selectedPeople");
                data.getIntExtra("position", -1);
                boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
                dispatchVehicleModel.setDriver2Id(user.getId() + "");
                dispatchVehicleModel.setDriver2(user.getPeopleName());
                dispatchVehicleModel.setDriver2Phone(user.getContact());
                dispatchVehicleModel.setSelfDriver2(isSelfVehicle);

                dispatchVehicleModel.setDriver2IsGuard(user.getIsGuards());
                if ((dispatchVehicleModel.getDriverIsGuard() == 1) && (dispatchVehicleModel.getDriver2IsGuard() == 1)) {
                    dispatchVehicleModel.setGuardId(getString(R.string.doubleGuardId));
                    dispatchVehicleModel.setGuard(" (双)证");
                }
            } else if (resultCode == 1005) {//选择挂车
                VehicleModel vehicle = (VehicleModel) data.getSerializableExtra("selectedVehicleBack");
                data.getIntExtra("position", -1);
                boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
                dispatchVehicleModel.setVehiclBackId(vehicle.getId() + "");
                dispatchVehicleModel.setVehiclBackNo(vehicle.getLicense());
                dispatchVehicleModel.setSelfVehBack(isSelfVehicle);

                // The vehicle is marked unqualified only when its CONFLICT text contains the
                // expired carrier-liability phrase. A null conflict is turned into a string first
                // and counts as qualified.
                if (MyStringUtil.isEmptyToStr(vehicle.getCONFLICT()).contains("承运人责任险已过期")) {
                    dispatchVehicleModel.setVehQualif(false);
                } else {
                    dispatchVehicleModel.setVehQualif(true);
                }

                // Only a missing liability id clears the flag. The flag goes to the vehicle picker
                // on its next launch.
                if (vehicle.getVehicleQualiLiabilityId() == null) {
                    isSelectedBackVehicleLiabilityOk = false;
                } else {
                    isSelectedBackVehicleLiabilityOk = true;
                }

            } else if (resultCode == 1006) {//选择牵引车
                VehicleModel vehicle = (VehicleModel) data.getSerializableExtra("selectedVehicle");
                data.getIntExtra("position", -1);
                boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
                // The result is passed to the trailer picker on its next launch.
                if (vehicle.getVehicleQualiLiabilityId() == null) {
                    isSelectedVehicleLiabilityOk = false;
                } else {
                    isSelectedVehicleLiabilityOk = true;
                }
                // Picking a vehicle takes its default trailer, guard and driver name and phone,
                // overwriting earlier picks for those. The driver id is not taken from the
                // vehicle, so it keeps its earlier value.
                dispatchVehicleModel.setVehicleModel(vehicle);
                dispatchVehicleModel.setDriver(vehicle.getDriverName());
                dispatchVehicleModel.setDriverPhone(vehicle.getDriverPhone());
                dispatchVehicleModel.setGuardId(vehicle.getGuardId());
                dispatchVehicleModel.setGuard(vehicle.getGuardName());
                dispatchVehicleModel.setGuardPhone(vehicle.getGuardPhone());
                dispatchVehicleModel.setVehiclBackId(vehicle.getVehicleBackId());
                dispatchVehicleModel.setVehiclBackNo(vehicle.getBackPlateNo());
                dispatchVehicleModel.setLastProducts("");

                // One own-vehicle flag from the picker is applied to the vehicle, the trailer and
                // all crew slots. A later trailer or people pick can then override its own slot.
                dispatchVehicleModel.setSelfVeh(isSelfVehicle);
                dispatchVehicleModel.setSelfVehBack(isSelfVehicle);
                dispatchVehicleModel.setSelfDriver(isSelfVehicle);
                dispatchVehicleModel.setSelfDriver2(isSelfVehicle);
                dispatchVehicleModel.setSelfGuard(isSelfVehicle);

                if (MyStringUtil.isEmptyToStr(vehicle.getCONFLICT()).contains("承运人责任险已过期")) {
                    dispatchVehicleModel.setVehQualif(false);
                } else {
                    dispatchVehicleModel.setVehQualif(true);
                }

            }
            // Runs after every 1000 result, so the four labels always show the model's current
            // state. The vehicle label is skipped until a vehicle exists.
            if (dispatchVehicleModel.getVehicleModel() != null) {
                vehNoTv.setText(dispatchVehicleModel.getVehicleModel().getLicense());
            }
            vehBackNoTv.setText(dispatchVehicleModel.getVehiclBackNo());
            driver2Tv.setText(dispatchVehicleModel.getDriver2());
            guardTv.setText(dispatchVehicleModel.getGuard());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving with back clears the shared goods JSON, so a later dispatch starts empty. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EsApp.product_josnStr = null;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A final clear for any way out not covered by the back button, the back key or a saved
        // order, so goods never leak into a later dispatch.
        EsApp.product_josnStr = null;
    }

    private void getResubmitToken() {
        new HttpRequest(this, new TypeReference<RetData<String>>() {
        }).postAsyn("getResubmitToken");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // A fresh bundle per click. Only the search cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back://返回
                EsApp.product_josnStr = null;
                finish();
                break;
            case R.id.dateSelect:
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker shows year through hour only. Minutes and seconds are written
                        // as 00, so a pick at hour 14 gives a time part of "14:00:00".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                        dateSelect.setText(sdf.format(date));

                    }
                }).setType(new boolean[]{true, true, true, true, false, false}).build();
                // Each picker opens at the current time, not at the value already shown.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.loadingSelect:
                // 时间选择器
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                        loadingSelect.setText(sdf.format(date));

                    }
                }).setType(new boolean[]{true, true, true, true, false, false}).build();
                pvTime2.setDate(Calendar.getInstance());
                pvTime2.show();
                break;
            case R.id.vehNoTv://选择车辆
                // A new vehicle result replaces the trailer and the crew defaults, as handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, SelectVehicleActivity.class).putExtra("isSelectedBackVehicleLiabilityOk", isSelectedBackVehicleLiabilityOk).putExtra("position", 0).putExtra("productId", productId).putExtra("actype", 0), 1000);
                break;
            case R.id.vehBackNoTv://车辆挂车
                startActivityForResult(new Intent(this, SelectVehicleBackActivity.class).putExtra("position", 0).putExtra("actype", 0).putExtra("isSelectedVehicleLiabilityOk", isSelectedVehicleLiabilityOk), 1000);
                break;
            case R.id.driver2Tv://选择副班
                startActivityForResult(new Intent(this, SelectPeopleActivity.class).putExtra("peopleType", 2).putExtra("position", 0), 1000);
                break;
            case R.id.guardTv://选择押运员
                startActivityForResult(new Intent(this, SelectPeopleActivity.class).putExtra("peopleType", 1).putExtra("actype", 0).putExtra("position", 0), 1000);
                break;
            case R.id.addGoods://添加货物
                // Goods are tied to a shipper, so none can be added before one is chosen.
                if (MyStringUtil.isEmpty(shipId)) {
                    Toast.makeText(this, "请先选择托运人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Existing goods (EsApp.intentList is also passed) open the editing screen; with
                // none, the product search opens first.
                if (goodsDetailJson != null) {
                    intent = new Intent();
                    intent.putExtra("intentList", (Serializable) EsApp.intentList);
                    intent.setClass(getApplication(), DispatchProductActivity.class).putExtra("shipperId", shipId);
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setClass(getApplication(), DispatchSearchProductActivity.class).putExtra("shipperId", shipId);
                    startActivity(intent);
                }
                break;
            case R.id.orderLyt://提交调度
                // The checks run top-down and stop at the first empty field. Its toast names that
                // field.
                if (MyStringUtil.isEmpty(shipId)) {
                    Toast.makeText(this, "请选择托运人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The label is set only when onResume found goods, so this is the goods check.
                if (MyStringUtil.isEmpty(productNum.getText().toString())) {
                    Toast.makeText(this, "请填写货物信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyStringUtil.isEmpty(shipArea.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择装货区域");
                    return;
                }
                if (MyStringUtil.isEmpty(shipAddress.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择装货详细地址");
                    return;
                }
                if (MyStringUtil.isEmpty(shipContactPerson.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择装货联系人");
                    return;
                }
                if (MyStringUtil.isEmpty(shipContact.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择装货联系电话");
                    return;
                }
                if (MyStringUtil.isEmpty(tvUnloadAddress.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择收货区域");
                    return;
                }
                if (MyStringUtil.isEmpty(receiveAddress.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择收货详细地址");
                    return;
                }
                if (MyStringUtil.isEmpty(receiveContactPerson.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择收货联系人");
                    return;
                }
                if (MyStringUtil.isEmpty(receiveContact.getText().toString())) {
                    UIHelper.toastMessage(this, "请选择收货联系电话");
                    return;
                }
                if (MyStringUtil.isEmpty(loadingSelect.getText().toString())) {
                    Toast.makeText(this, "请填写最晚装货时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The unloading deadline is dateSelect and the loading deadline is loadingSelect.
                if (MyStringUtil.isEmpty(dateSelect.getText().toString())) {
                    Toast.makeText(this, "请填写最晚卸货时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both strings share the "yyyy-MM-dd HH:00:00" layout, so comparing them as text
                // follows time order. For example, "…10:00:00" against "…09:00:00" compares
                // greater and passes, while equal times are refused because unloading must come
                // strictly later.
                if (dateSelect.getText().toString().compareTo(loadingSelect.getText().toString()) <= 0) {
                    Toast.makeText(this, "卸货时间必须大于装货时间,请修改", Toast.LENGTH_SHORT).show();
                    return;
                }
                order();
                break;
            case R.id.nextLyt:
                // An id of 0 counts as no vehicle, the same as a missing model.
                if (dispatchVehicleModel.getVehicleModel() == null || dispatchVehicleModel.getVehicleModel().getId() == 0) {
                    Toast.makeText(this, "请选择车辆", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The three crew slots must be pairwise different people. Each pair is compared
                // only when both ids are present, so an empty slot never clashes.
                if (MyStringUtil.isNotEmpty(dispatchVehicleModel.getDriverId())&&MyStringUtil.isNotEmpty(dispatchVehicleModel.getDriver2Id())) {
                    if(dispatchVehicleModel.getDriverId().equals(dispatchVehicleModel.getDriver2Id())) {
                        Toast.makeText(this, "主驾和副班不能为同一人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (MyStringUtil.isNotEmpty(dispatchVehicleModel.getDriverId())&&MyStringUtil.isNotEmpty(dispatchVehicleModel.getGuardId())) {
                    if(dispatchVehicleModel.getDriverId().equals(dispatchVehicleModel.getGuardId())) {
                        Toast.makeText(this, "主驾和押运员不能为同一人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (MyStringUtil.isNotEmpty(dispatchVehicleModel.getDriver2Id())&&MyStringUtil.isNotEmpty(dispatchVehicleModel.getGuardId())) {
                    if(dispatchVehicleModel.getDriver2Id().equals(dispatchVehicleModel.getGuardId())) {
                        Toast.makeText(this, "副班和押运员不能为同一人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Passing every check moves from the first step's layout to the second's. No check
                // runs again when the step changes.
                firstStepLlyt.setVisibility(View.GONE);
                secondStepRlyt.setVisibility(View.VISIBLE);
                break;
            case R.id.shipper://托运人
                // Search type 5 returns a shipper. All search picks share request code 10035 and
                // are told apart by searchType when the result comes back.
                bundle.putInt("searchType", 5);
                bundle.putBoolean("addAll2", true);
                UIHelper.startActivityForResult(this, cn.alrarel.baselib.activity.SearchActivity.class, 10035, bundle);
                break;
            case R.id.shipAreaLyt://装车区域
                if (MyStringUtil.isEmpty(shipId)) {
                    Toast.makeText(this, "请先选择托运人", Toast.LENGTH_SHORT).show();
                    return;
                }
                bundle.putInt("searchType", 3);
                bundle.putString("shipperId", shipId);
                UIHelper.startActivityForResult(this, cn.alrarel.baselib.activity.SearchActivity.class, 10035, bundle);
                break;
            case R.id.selectReceive://卸货选择收货人
                if (MyStringUtil.isEmpty(shipId)) {
                    Toast.makeText(this, "请先选择托运人", Toast.LENGTH_SHORT).show();
                    return;
                }
                bundle.putInt("searchType", 4);
                bundle.putString("shipperId", shipId);
                UIHelper.startActivityForResult(this, cn.alrarel.baselib.activity.SearchActivity.class, 10035, bundle);
                break;
            case R.id.shipArea_rl://装车区域
                // The manual city picker opens only while no saved loading address has been
                // picked; after a pick, shipali holds its alias.
                if (MyStringUtil.isEmpty(shipali.getText().toString())) {
                    UIHelper.showCityPicker(this,shipArea);
                }
                break;
            case R.id.tvUnloadAddress_rl://卸货区域
                // The manual city picker opens only while no receiver has been picked.
                if (MyStringUtil.isEmpty(receive.getText().toString())) {
                    UIHelper.showCityPicker(this,tvUnloadAddress);
                }
                break;
        }
    }

    /**
     * Flat district list that all getList* helpers filter. Each entry points at its parent through
     * parentCode, and top-level entries have parent "0".
     */
    List<District> base;
    /**
     * The province/city/town fields get values from search picks, but nothing in this class reads
     * them.
     */
    String province;
    String city;
    String town;
    String receivingProvince;
    String receivingCity;
    String receivingTown;

    /**
     * First builds the picker lists from the cached JSON, if any and if EsApp has none yet. It
     * then always asks the server for a fresh tree, which handleSuccess stores.
     */
    public void getDistrict() {
        if (MyStringUtil.isNotEmpty(EsApp.district_json)) {
            base = JSON.parseArray(EsApp.district_json, District.class);
            if (EsApp.shenglist == null) {
                EsApp.shenglist = getListString("0");
                EsApp.shilist = getListString2("0");
                EsApp.qulist = getListString3();

                EsApp.shengModellist = getList("0");
                EsApp.shiModellist = getList2("0");
                EsApp.quModellist = getList3();
            }
        }
        // The extra true argument is passed straight to HttpRequest. The reply is handled under
        // "getDistrict".
        new HttpRequest(this, new TypeReference<RetData<List<District>>>() {}, true).postAsyn("getDistrict");
    }

    /**
     * Children of the given parent code, in the order they appear in base. It returns an empty
     * list when base is null or nothing matches.
     */
    List<District> getList(String code) {
        List<District> list = new ArrayList<>();
        if (base != null) {
            for (int i = 0; i < base.size(); i++) {
                if (code.equals(base.get(i).getParentCode())) {
                    list.add(base.get(i));
                }
            }
        }
        return list;
    }

    /**
     * Same filter as getList but keeps only the names, so the name lists and model lists share
     * indexes.
     */
    List<String> getListString(String code) {
        List<String> list = new ArrayList<>();
        if (base != null) {
            for (int i = 0; i < base.size(); i++) {
                if (code.equals(base.get(i).getParentCode())) {
                    list.add(base.get(i).getDistrictName());
                }
            }
        }
        return list;
    }

    /**
     * For each child of code, the list of that child's own children. With code "0" this is, per
     * province, its cities, in the same order as getList("0").
     */
    List<List<District>> getList2(String code) {
        List<List<District>> list = new ArrayList<>();
        List<District> listTemp = getList(code);
        for (int i = 0; i < listTemp.size(); i++) {
            list.add(getList(listTemp.get(i).getCode()));
        }
        return list;
    }

    /**
     * Name-only twin of getList2. Entry i lists the city names of province i from
     * getListString("0").
     */
    List<List<String>> getListString2(String code) {
        List<List<String>> list = new ArrayList<>();
        List<District> listTemp = getList(code);
        for (int i = 0; i < listTemp.size(); i++) {
            list.add(getListString(listTemp.get(i).getCode()));
        }
        return list;
    }

    /**
     * For each province, the list of districts under each of its cities. Entry [i][j] holds the
     * districts of city j in province i, matching the indexes of the two shallower levels.
     */
    List<List<List<District>>> getList3() {
        List<List<List<District>>> list = new ArrayList<>();
        List<District> listTemp = getList("0");
        if (base != null) {
            for (int i = 0; i < listTemp.size(); i++) {
                list.add(getList2(listTemp.get(i).getCode()));
            }
        }
        return list;
    }

    /**
     * Name-only twin of getList3, aligned index for index with getListString("0") and
     * getListString2("0").
     */
    List<List<List<String>>> getListString3() {
        List<List<List<String>>> list = new ArrayList<>();
        List<District> listTemp = getList("0");
        if (base != null) {
            for (int i = 0; i < listTemp.size(); i++) {
                list.add(getListString2(listTemp.get(i).getCode()));
            }
        }
        return list;
    }

    /**
     * Stops the given fields from being focused or edited. It is used once a search result has
     * filled them.
     */
    void setFalse(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setFocusable(false);
            editText.setEnabled(false);
        }
    }

}
