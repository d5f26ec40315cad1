/*
 * Collects the dispatch details for a direct declaration: dispatch type, demand, driving and
 * escort mode, vehicle and trailer, and the crew. onCreate reads the booking orders from the
 * intent and requests the demand options. For user type "3" it also makes the current user the
 * driver and fetches the last task so the form can be prefilled; for other users it builds the
 * booking-order parameters up front. Picker screens return through onActivityResult, keyed by
 * result code, and fill shared fields such as vehicle, vehicleBack, driver, guard and driver2.
 * submit checks those fields against drivingType and then either hands a JSON map to
 * TuoYunInfoActivity or posts saveDirectDeclareDispatch; handleSuccess routes each response by its
 * method name.
 */
package cn.alrarel.driver.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.driver.bean.DrBookingOrderBean;
import cn.alrarel.driver.bean.OrderDetail;
import cn.alrarel.carrier.bean.People;
import cn.alrarel.driver.bean.TaskDetailBean;
import cn.alrarel.es.R;
import cn.alrarel.baselib.config.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 直接申报调度信息
 */
public class DrDispatchInfoActivity extends RequestActivity implements HandleSuccess, View.OnClickListener {

    @BindView(R.id.remark_tv)
    EditText remark_tv;
    /**
     * Shows the demand picked from ruleVoList; submit copies this text into demand only when it is
     * non-empty, so an empty label keeps whatever demand was set earlier.
     */
    @BindView(R.id.demand_tv)
    TextView demand_tv;
    /**
     * A TextWatcher on this label maps its text to the drivingType code and shows or hides the
     * crew rows. Setting the text in code, from a vehicle default or the last task, therefore
     * switches the mode too.
     */
    @BindView(R.id.drivingType_tv)
    TextView drivingType_tv;
    @BindView(R.id.vehicleId_tv)
    TextView vehicleId_tv;
    @BindView(R.id.backLicense_tv)
    TextView backLicense_tv;
    @BindView(R.id.driver_tv)
    TextView driver_tv;
    @BindView(R.id.guard_tv)
    TextView guard_tv;
    @BindView(R.id.driver2_tv)
    TextView driver2_tv;
    @BindView(R.id.guard2_tv)
    TextView guard2_tv;

    /**
     * The trailer row and its divider are shown only while the chosen vehicle's type name contains
     * "牵引车".
     */
    @BindView(R.id.backLicense_line)
    View backLicense_line;
    @BindView(R.id.backLicense_ll)
    View backLicense_ll;
    @BindView(R.id.guard_ll)
    View guard_ll;
    @BindView(R.id.guard_line)
    View guard_line;
    @BindView(R.id.guard2_ll)
    View guard2_ll;
    @BindView(R.id.guard2_line)
    View guard2_line;
    @BindView(R.id.driver2_ll)
    View driver2_ll;
    @BindView(R.id.driver2_line)
    View driver2_line;

    /**
     * Its label is set in onCreate from the user type, and it always calls submit.
     */
    @BindView(R.id.submit_tv)
    NormalSubmitView submit_tv;
    /**
     * Hidden until a non-null getLastWork response arrives, so initLastTask has a taskDetailBean
     * to read whenever this button can be tapped.
     */
    @BindView(R.id.copy_tv)
    NormalSubmitView copy_tv;

    /**
     * Mutually exclusive toggles. dispatchType1_tv sets dispatchType to "2" and dispatchType2_tv
     * sets it to "1"; initLastTask uses the same reversed mapping to highlight the right button.
     */
    @BindView(R.id.dispatchType1_tv)
    NormalSubmitView dispatchType1_tv;
    @BindView(R.id.dispatchType2_tv)
    NormalSubmitView dispatchType2_tv;

    //调度类型，默认2
    String dispatchType = "2";
    /**
     * Person ids are held as strings next to their phone numbers. Under mode "4" the second escort
     * is also written to driver2 and driver2Phone, so these two fields serve both the deputy
     * driver and the second escort.
     */
    String demand, drivingType, driver, driverPhone, guard, guardPhone, driver2, driver2Phone;
    /**
     * Options for drivingType_tv, where index i carries code i+1. onActivityResult and
     * initLastTask look up the label with code-1; for example, code 3 gives index 2, which is
     * "1驾1押".
     */
    List<UnitBean> unitBeans = new ArrayList<>(Arrays.asList(
            new UnitBean("1", "互为驾押"),
            new UnitBean("2", "2驾1押"),
            new UnitBean("3", "1驾1押"),
            new UnitBean("4", "1驾2押")));
    /**
     * Filled from the ruleList response, which replaces the whole list; tapping demand_ll before
     * that response arrives shows an empty picker.
     */
    List<UnitBean> ruleVoList = new ArrayList<>();

    /**
     * Booking orders passed in by the caller; the picker click paths check for null or empty
     * before reading them.
     */
    public List<DrBookingOrderBean> list;// 订舱信息
    /**
     * vehicle must be set before submit; vehicleBack is also required when the vehicle type name
     * contains "牵引车".
     */
    VehicleModel vehicle, vehicleBack;

    /**
     * Sent as dispatchOrder.loadReceAddress only when non-empty.
     */
    String loadReceAddress = "";
    //是否复制上一次任务
    boolean isCopy;
    /**
     * The last task returned by getLastWork, with conflicting slots blanked. It is forwarded to
     * TuoYunInfoActivity only after the copy button has been used.
     */
    TaskDetailBean taskDetailBean;
    //所选车辆责任险是否正常
    private boolean isSelectedVehicleLiabilityOk;
    //所选车挂责任险是否正常
    private boolean isSelectedBackVehicleLiabilityOk = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_dispatch_info);
        // Registered before any request is made, so that the ruleList and getLastWork responses
        // reach handleSuccess.
        setHandleSuccess(this);
        // Binding must come before the watcher and the text setters below use the bound views.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.headerTitle)).setText("直接申报-调度信息");

        // Unchecked cast of the serialized extra; this is null if the caller did not pass one.
        list = (List<DrBookingOrderBean>) getIntent().getSerializableExtra("drBookingOrderBeanList");
        loadReceAddress = getIntent().getStringExtra("loadReceAddress");
        // Requested early so the demand picker already has options by the time the user taps it.
        getRequireByAgentId();
        drivingType_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Labels must match the unitBeans names exactly; any other text, including the
                // empty string, leaves drivingType and row visibility unchanged.
                switch (s.toString()) {
                    // Mode 1 needs a driver and a deputy, but no escort. The guard is cleared, so
                    // a later switch to a mode with an escort forces a fresh guard selection.
                    case "互为驾押":
                        drivingType = "1";
                        UIHelper.hideViews(guard_ll, guard_line, guard2_ll, guard2_line);
                        UIHelper.showViews(driver2_ll, driver2_line);
                        guard = null;
                        guardPhone = null;
                        guard2_tv.setText("");
                        guard_tv.setText("");
                        break;
                    // Mode 2 uses driver, deputy and escort. Only the second-escort label is
                    // cleared; an already chosen driver2 and guard are kept.
                    case "2驾1押":
                        drivingType = "2";
                        UIHelper.hideViews(guard2_ll, guard2_line);
                        UIHelper.showViews(driver2_ll, driver2_line, guard_ll, guard_line);
                        guard2_tv.setText("");
                        break;
                    // Mode 3 needs only a driver and an escort, so driver2 is cleared; getMap
                    // would not send it in this mode anyway.
                    case "1驾1押":
                        drivingType = "3";
                        UIHelper.showViews(guard_ll, guard_line);
                        UIHelper.hideViews(guard2_ll, guard2_line, driver2_ll, driver2_line);
                        driver2 = null;
                        driver2Phone = null;
                        guard2_tv.setText("");
                        driver2_tv.setText("");
                        break;
                    // Mode 4 hides the deputy row but keeps the driver2 value, because the second
                    // escort chosen through guard2_ll is stored in driver2.
                    case "1驾2押":
                        drivingType = "4";
                        UIHelper.hideViews(driver2_ll, driver2_line);
                        UIHelper.showViews(guard2_ll, guard2_line, guard_ll, guard_line);
                        driver2_tv.setText("");
                        break;
                }
            }
        });

        // For user type "3" the dispatch is not saved here. The form goes on to
        // TuoYunInfoActivity, with the logged-in person preset as driver and the last task
        // requested for prefill.
        if (App.instance.getUser_2().getUserType().equals("3")) {
            submit_tv.setText("下一步，填写托运信息");
            driver = App.instance.getUser_2().getPeopleId() + "";
            driverPhone = App.instance.getUser_2().getContact();
            driver_tv.setText(App.instance.getUser_2().getName());

            getLastWork();
        } else {
            // Built once from the booking orders; submit merges it with getMap when saving
            // directly. For user type "3" it stays an empty map.
            tuoyunMap = getTuoYunMap();

            submit_tv.setText("保存");
        }

    }


    //获取上一次调度
    public void getLastWork() {
        // The response comes back to handleSuccess under "getLastWork" and is typed as a
        // TaskDetailBean.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "2");

        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<TaskDetailBean>>() {
        }, true);
        request.postAsyn("getLastWork", paramMap);
    }


    @OnClick({R.id.back, R.id.dispatchType1_tv, R.id.dispatchType2_tv, R.id.copy_tv, R.id.demand_ll, R.id.drivingType_ll, R.id.vehicleId_ll, R.id.backLicense_ll,
            R.id.driver_ll, R.id.driver2_ll, R.id.guard_ll, R.id.guard2_ll, R.id.submit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:// 返回
                finish();
                break;
            case R.id.dispatchType1_tv:
                // The selected toggle gets a green background with white text, and the other gets
                // white with grey text.
                dispatchType1_tv.setBg(0xff00ba8b, 0xff00ba8b);
                dispatchType2_tv.setBg(0xffffffff, 0xffffffff);
                dispatchType1_tv.setTextColor(0xffffffff);
                dispatchType2_tv.setTextColor(0xff606266);
                dispatchType = "2";
                break;
            case R.id.dispatchType2_tv:
                dispatchType2_tv.setBg(0xff00ba8b, 0xff00ba8b);
                dispatchType1_tv.setBg(0xffffffff, 0xffffffff);
                dispatchType2_tv.setTextColor(0xffffffff);
                dispatchType1_tv.setTextColor(0xff606266);
                dispatchType = "1";
                break;
            case R.id.copy_tv:// 复制上一次调度
                // Refills the form from taskDetailBean. isCopy then makes the next submit for a
                // type "3" user pass taskDetailBean on to TuoYunInfoActivity.
                initLastTask();
                isCopy = true;
                break;
            case R.id.demand_ll:
                // The chosen option's name is written into demand_tv and read at submit time.
                UIHelper.initUnit(this, demand_tv, ruleVoList, null);
                break;
            case R.id.drivingType_ll:
                // Writing the chosen label into drivingType_tv fires the watcher, which sets
                // drivingType.
                UIHelper.initUnit(DrDispatchInfoActivity.this, drivingType_tv, unitBeans, null);
                break;
            case R.id.backLicense_ll:// 选择车挂
                // Joins the product ids of every order, skipping orders whose product JSON is null
                // or "[]". Orders A with products 5 and 6 and B with product 9 give ",5,6,9", and
                // stripping the first comma leaves "5,6,9". Only productId leaves this loop.
                String productIdStr = "";
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        DrBookingOrderBean orderBean = list.get(i);
                        if (orderBean.getProduct_josnStr() != null && !"[]".equals(orderBean.getProduct_josnStr())) {
                            List<OrderDetail> olist = JSON.parseArray(orderBean.getProduct_josnStr(), OrderDetail.class);
                            String productId = "";
                            String transPacking = "";
                            String checkingNum = "";
                            String checkWeight = "";
                            for (int j = 0; j < olist.size(); j++) {
                                if (j == 0) {
                                    productId = olist.get(j).getProductId();
                                    transPacking = olist.get(j).getTransPacking();
                                    checkingNum = olist.get(j).getProductNum();
                                    checkWeight = olist.get(j).getCheckWeight();
                                } else {
                                    productId = productId + "," + olist.get(j).getProductId();
                                    transPacking = transPacking + "&" + olist.get(j).getTransPacking();
                                    checkingNum = checkingNum + "," + olist.get(j).getProductNum();
                                    checkWeight = checkWeight + "," + olist.get(j).getCheckWeight();
                                }
                            }
                            if (MyStringUtil.isNotEmpty(productId)) {
                                productIdStr += "," + productId;
                            }
                        }

                    }
                    if (productIdStr.startsWith(",")) {
                        // replaceFirst treats "," as a regex, which matches just a literal comma,
                        // so only the leading separator is removed.
                        productIdStr = productIdStr.replaceFirst(",", "");
                    }
                }

                // The picker also receives the current vehicle's liability state; a chosen trailer
                // returns with result code 1005.
                startActivityForResult(new Intent(this, SelectVehicleBackActivity.class)
                        .putExtra("productId", productIdStr)
                        .putExtra("isSelectedVehicleLiabilityOk", isSelectedVehicleLiabilityOk), 1000);
                break;
            case R.id.vehicleId_ll:// 选择车辆
                // Builds the same comma-joined product id string as the trailer picker, for the
                // vehicle picker.
                String productIdStr2 = "";
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        DrBookingOrderBean orderBean = list.get(i);
                        if (orderBean.getProduct_josnStr() != null && !"[]".equals(orderBean.getProduct_josnStr())) {
                            List<OrderDetail> olist = JSON.parseArray(orderBean.getProduct_josnStr(), OrderDetail.class);
                            String productId = "";
                            String transPacking = "";
                            String checkingNum = "";
                            String checkWeight = "";
                            for (int j = 0; j < olist.size(); j++) {
                                if (j == 0) {
                                    productId = olist.get(j).getProductId();
                                    transPacking = olist.get(j).getTransPacking();
                                    checkWeight = olist.get(j).getProductNum();
                                    checkingNum = olist.get(j).getCheckWeight();
                                } else {
                                    productId = productId + "," + olist.get(j).getProductId();
                                    transPacking = transPacking + "&" + olist.get(j).getTransPacking();
                                    checkWeight = checkWeight + "," + olist.get(j).getProductNum();
                                    checkingNum = checkingNum + "," + olist.get(j).getCheckWeight();
                                }
                            }
                            if (MyStringUtil.isNotEmpty(productId)) {
                                productIdStr2 += "," + productId;
                            }
                        }
                    }
                    if (productIdStr2.startsWith(",")) {
                        productIdStr2 = productIdStr2.replaceFirst(",", "");
                    }
                }
                // The picker also receives the trailer's liability state; a chosen vehicle returns
                // with result code 1006.
                startActivityForResult(new Intent(this, SelectVehicleActivity.class)
                        .putExtra("productId", productIdStr2)
                        .putExtra("actype", 0)
                        .putExtra("isSelectedBackVehicleLiabilityOk", isSelectedBackVehicleLiabilityOk), 1000);
                break;
            case R.id.driver_ll:// 选择驾驶员
                // In mode "1" the picker is also given isJiaya; a chosen driver returns with
                // result code 1002.
                if ("1".equals(drivingType)) {
                    startActivityForResult(new Intent(this, SelectPeopleActivity.class)
                            .putExtra("peopleType", 0)
                            .putExtra("position", 0)
                            .putExtra("isJiaya", true), 1000);
                } else {
                    startActivityForResult(new Intent(this, SelectPeopleActivity.class)
                            .putExtra("peopleType", 0)
                            .putExtra("position", 0), 1000);
                }
                break;
            case R.id.driver2_ll:// 选择副班
                // A chosen deputy returns with result code 1004.
                if ("1".equals(drivingType)) {
                    startActivityForResult(new Intent(this, SelectPeopleActivity.class)
                            .putExtra("peopleType", 2)// 副班
                            .putExtra("position", 0)
                            .putExtra("isJiaya", true), 1000);
                } else {
                    startActivityForResult(new Intent(this, SelectPeopleActivity.class)
                            .putExtra("peopleType", 2)// 副班
                            .putExtra("position", 0), 1000);
                }
                break;
            case R.id.guard_ll:// 选择押运员
                // A chosen escort returns with result code 1003.
                startActivityForResult(new Intent(this, SelectPeopleActivity.class)
                        .putExtra("peopleType", 1)
                        .putExtra("actype", 0)
                        .putExtra("position", 0), 1000);
                break;
            case R.id.guard2_ll:// 选择押运员副班
                // A chosen second escort returns with result code 10004.
                startActivityForResult(new Intent(this, SelectPeopleActivity.class)
                        .putExtra("peopleType", 3)
                        .putExtra("actype", 0)
                        .putExtra("position", 0), 1000);
                break;
            case R.id.submit_tv:// 保存 | 下一步，填写托运信息
                submit();
                break;
        }
    }


    @Override
    public void handleSuccess(String method, Object result) {
        switch (method) {
            case "saveDirectDeclareDispatch":
                // A null result leaves the screen open and shows no message.
                if (result == null) break;
                RetData<String> retBean = (RetData<String>) result;
                if (retBean == null) break;
                if (retBean.isSuccess()) {
                    UIHelper.toastMessage(this, "提交成功");
                    // Result code 1000 with an empty "type" extra tells the caller the dispatch
                    // was saved.
                    setResult(1000, getIntent().putExtra("type", ""));
                    finish();
                } else {
                    // 后台返回错误信息
                    UIHelper.toastMessage(this, MyStringUtil.isEmptyToStr(retBean.getMessage()));
                }
                break;
            case "ruleList":
                // Unchecked cast to the list type requested in getRequireByAgentId; a null result
                // keeps the earlier options.
                List<UnitBean> list2 = (List<UnitBean>) result;
                if (list2 != null) {
                    ruleVoList.clear();
                    ruleVoList.addAll(list2);
                }
                break;
            case "getLastWork":// 上一次调度
                // Any non-empty conflict text blanks that slot's id and name. initLastTask then
                // leaves it unfilled; for the vehicle this happens because the emptied vehicle id
                // skips the rebuild.
                taskDetailBean = (TaskDetailBean) result;
                if (taskDetailBean == null) break;
                if (MyStringUtil.isNotEmpty(taskDetailBean.getVehicleConflict())) {
                    taskDetailBean.setVehicleId("");
                    taskDetailBean.setLicenseName("");
                }
                if (MyStringUtil.isNotEmpty(taskDetailBean.getBackLicenseConflict())) {
                    taskDetailBean.setBackLicense("");
                    taskDetailBean.setBackLicenseName("");
                }
                if (MyStringUtil.isNotEmpty(taskDetailBean.getDriverConflict())) {
                    taskDetailBean.setDriver("");
                    taskDetailBean.setDriverName("");
                }
                if (MyStringUtil.isNotEmpty(taskDetailBean.getGuardConflict())) {
                    taskDetailBean.setGuard("");
                    taskDetailBean.setGuardName("");
                }
                if (MyStringUtil.isNotEmpty(taskDetailBean.getDriver2Conflict())) {
                    taskDetailBean.setDriver2("");
                    taskDetailBean.setDriver2Name("");
                }
                // The copy button is revealed, and the form is prefilled at once with the cleaned
                // task.
                UIHelper.showViews(copy_tv);
                initLastTask();
                break;
            default:
                break;
        }
    }

    // 获取所有需求
    private void getRequireByAgentId() {
        // Constant.RET_TYPE_DATA is paired with a list type, and handleSuccess casts the result
        // under "ruleList" to List<UnitBean>.
        HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_DATA, new TypeReference<RetData<List<UnitBean>>>() {
        });
        request.postAsyn("ruleList");
    }

    /**
     * Checks run in a fixed order; the first one that fails shows a toast and returns without
     * sending anything.
     */
    private void submit() {
        if (MyStringUtil.isNotEmpty(demand_tv.getText().toString())) {
            demand = demand_tv.getText().toString();
        }
        if (MyStringUtil.isEmpty(drivingType)) {
            UIHelper.toastMessage(this, "请选择驾押类型");
            return;
        }
        // A vehicle is always required. A tractor, meaning a type name containing "牵引车", also
        // needs vehicleBack, which getMap and the vehicleIds build below depend on.
        if (vehicle == null) {
            UIHelper.toastMessage(this, "请选择车辆");
            return;
        }
        //选择的车型为牵引车，牵引车的车挂也必填
        if (MyStringUtil.isNotEmpty(vehicle.getVehicleTypeName())
                && vehicle.getVehicleTypeName().contains("牵引车")
                && vehicleBack == null) {
            UIHelper.toastMessage(this, "请选择车挂");
            return;
        }
        // A driver is required in every mode.
        if (MyStringUtil.isEmpty(driver)) {
            UIHelper.toastMessage(this, "请选择驾驶员");
            return;
        }
        // Modes 2, 3 and 4 need an escort who is not the driver.
        if (drivingType.equals("2") || drivingType.equals("3") || drivingType.equals("4")) {
            if (MyStringUtil.isEmpty(guard)) {
                UIHelper.toastMessage(this, "请选择押运员");
                return;
            }
            if (MyStringUtil.isEmptyToStr(driver).equals(guard)) {
                UIHelper.toastMessage(this, "驾驶员和押运员不能为同一个人");
                return;
            }
        }
        // Modes 1 and 2 need a deputy who differs from both the driver and the escort.
        if (drivingType.equals("1") || drivingType.equals("2")) {
            if (MyStringUtil.isEmpty(driver2)) {
                UIHelper.toastMessage(this, "请选择副班");
                return;
            }
            if (MyStringUtil.isEmptyToStr(driver).equals(driver2)) {
                UIHelper.toastMessage(this, "驾驶员和副班不能为同一个人");
                return;
            }
            if (MyStringUtil.isEmptyToStr(guard).equals(driver2)) {
                UIHelper.toastMessage(this, "押运员和副班不能为同一个人");
                return;
            }
        }
        // In mode 4, driver2 holds the second escort, so the same presence and distinctness checks
        // run with escort wording.
        if (drivingType.equals("4")) {
            if (MyStringUtil.isEmpty(driver2)) {
                UIHelper.toastMessage(this, "请选择押运员副班");
                return;
            }
            if (MyStringUtil.isEmptyToStr(driver).equals(driver2)) {
                UIHelper.toastMessage(this, "驾驶员和押运员副班不能为同一个人");
                return;
            }
            if (MyStringUtil.isEmptyToStr(guard).equals(driver2)) {
                UIHelper.toastMessage(this, "押运员和押运员副班不能为同一个人");
                return;
            }
        }
        // For user type "3" the dispatch fields travel as a JSON string and are saved on the next
        // screen.
        if (App.instance.getUser_2().getUserType().equals("3")) {//下一步到托运页面再保存

            Bundle bundle = new Bundle();
            bundle.putString("map", JSON.toJSONString(getMap()));

            if (isCopy) {
                bundle.putSerializable("taskDetailBean", taskDetailBean);
            }
            // Vehicle 12 with trailer 34 gives "12,34"; a vehicle that is not a tractor gives just
            // "12".
            String vehicleIds = "";
            if (MyStringUtil.isNotEmpty(vehicle.getId() + ""))
                vehicleIds = vehicle.getId() + "";
            if (MyStringUtil.isNotEmpty(vehicle.getVehicleTypeName())
                    && vehicle.getVehicleTypeName().contains("牵引车")
                    && MyStringUtil.isNotEmpty(vehicleBack.getId() + "")) {
                if (MyStringUtil.isNotEmpty(vehicleIds))
                    vehicleIds += "," + vehicleBack.getId() + "";
                else vehicleIds = vehicleBack.getId() + "";
            }
            bundle.putString("vehicleIds", vehicleIds);
            // Request code 10; its result is handled at the top of onActivityResult.
            UIHelper.startActivityForResult(this, TuoYunInfoActivity.class, 10, bundle);
        } else {
            // tuoyunMap's bookingOrderList keys and getMap's dispatchOrder keys use different
            // prefixes, so the two putAll calls do not overwrite each other.
            Map<String, String> mapArr = new HashMap<>();// 数组参数
            mapArr.putAll(tuoyunMap);
            mapArr.putAll(getMap());

            HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
            });
            request.setLeaveArr(true);
            request.postAsyn("saveDirectDeclareDispatch", mapArr);
        }
    }

    /**
     * Flattens the booking orders into indexed form keys such as "bookingOrderList[0].shipperId".
     * Product fields are joined across each order's products: ids, counts and weights with commas,
     * packing with "&". For example, products 5 and 6 packed as A and B give productId "5,6" and
     * transPacking "A&B".
     */
    Map<String, String> getTuoYunMap() {
        Map<String, String> mapArr = new HashMap<>();// 数组参数

        for (int i = 0; i < list.size(); i++) {
            DrBookingOrderBean orderBean = list.get(i);

            mapArr.put("bookingOrderList[" + i + "].type", orderBean.getType());
            mapArr.put("bookingOrderList[" + i + "].shipperId", orderBean.getShipperId());
            mapArr.put("bookingOrderList[" + i + "].shipperAgencyName", orderBean.getShipperAgencyName());
            mapArr.put("bookingOrderList[" + i + "].shipperContact", MyStringUtil.isEmptyToStr(orderBean.getShipperContact()));
            mapArr.put("bookingOrderList[" + i + "].startTransportDate", orderBean.getStartTransportDate());
            mapArr.put("bookingOrderList[" + i + "].shippingAreaAddressId", orderBean.getShippingAreaAddressId());
            mapArr.put("bookingOrderList[" + i + "].contact", orderBean.getContact());
            mapArr.put("bookingOrderList[" + i + "].area", orderBean.getArea());
            mapArr.put("bookingOrderList[" + i + "].address", orderBean.getAddress());
            mapArr.put("bookingOrderList[" + i + "].receivingId", orderBean.getReceivingId());
            mapArr.put("bookingOrderList[" + i + "].receivingContact", orderBean.getReceivingContact());
            mapArr.put("bookingOrderList[" + i + "].receivingArea", orderBean.getReceivingArea());
            mapArr.put("bookingOrderList[" + i + "].receivingAddress", orderBean.getReceivingAddress());
            // indexNum repeats the list position as a string.
            mapArr.put("bookingOrderList[" + i + "].indexNum", i + "");// 索引

            // Orders without products get no product keys at all.
            if (orderBean.getProduct_josnStr() != null && !"[]".equals(orderBean.getProduct_josnStr())) {
                List<OrderDetail> olist = JSON.parseArray(orderBean.getProduct_josnStr(), OrderDetail.class);
                String productId = "";
                String transPacking = "";
                String checkingNum = "";
                String checkWeight = "";
                for (int j = 0; j < olist.size(); j++) {
                    if (j == 0) {
                        productId = olist.get(j).getProductId();
                        transPacking = olist.get(j).getTransPacking();
                        checkingNum = olist.get(j).getProductNum();
                        checkWeight = olist.get(j).getCheckWeight();
                    } else {
                        productId = productId + "," + olist.get(j).getProductId();
                        transPacking = transPacking + "&" + olist.get(j).getTransPacking();
                        checkingNum = checkingNum + "," + olist.get(j).getProductNum();
                        checkWeight = checkWeight + "," + olist.get(j).getCheckWeight();
                    }
                }
                mapArr.put("bookingOrderList[" + i + "].productId", productId);
                mapArr.put("bookingOrderList[" + i + "].transPacking", transPacking);
                mapArr.put("bookingOrderList[" + i + "].checkingNum", checkingNum);
                mapArr.put("bookingOrderList[" + i + "].checkWeight", checkWeight);
            }
        }

        return mapArr;
    }

    /**
     * Filled in onCreate for users whose type is not "3"; otherwise it stays empty.
     */
    Map<String, String> tuoyunMap = new HashMap<>();

    /**
     * Needs drivingType and vehicle to be set, and vehicleBack for a tractor; submit's checks run
     * before this is called.
     */
    Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("dispatchOrder.dispatchType", dispatchType);//调度类型
        map.put("dispatchOrder.demand", demand);//需求
        map.put("dispatchOrder.remark", MyStringUtil.isEmptyToStr(remark_tv.getText().toString()));//备注
        map.put("dispatchOrder.drivingType", drivingType);//驾驶模式(1：互为驾押，2:2驾1押，3:1驾1押 4：1驾2押)
        map.put("dispatchOrder.vehicleId", vehicle.getId() + "");//车辆id
        if (MyStringUtil.isNotEmpty(vehicle.getVehicleTypeName())
                && vehicle.getVehicleTypeName().contains("牵引车")) {
            map.put("dispatchOrder.backLicense", vehicleBack.getId() + "");//挂车id
        }
        map.put("dispatchOrder.driver", driver);//司机人员id
        map.put("dispatchOrder.driverPhone", driverPhone);//司机手机号码
        // Escort keys are sent only for modes 2 to 4, and driver2 keys only for modes 1, 2 and 4,
        // so values left from a hidden role are not posted.
        if (drivingType.equals("2") || drivingType.equals("3") || drivingType.equals("4")) {
            map.put("dispatchOrder.guard", guard);//押运员人员id
            map.put("dispatchOrder.guardPhone", guardPhone);//押运员手机号码
        }
        if (drivingType.equals("1") || drivingType.equals("2") || drivingType.equals("4")) {
            map.put("dispatchOrder.driver2", driver2);//司机AB班id
            map.put("dispatchOrder.driver2Phone", driver2Phone);//司机AB班手机号码
        }
        if (MyStringUtil.isNotEmpty(loadReceAddress))
            map.put("dispatchOrder.loadReceAddress", loadReceAddress);

        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that comes back without an Intent is ignored, including one from
        // TuoYunInfoActivity.
        if (data == null) return;

        // Returning from TuoYunInfoActivity: code 101 closes this screen without a result, and any
        // other code passes the saved signal (1000) back to the caller.
        if (requestCode == 10) {
            if (resultCode == 101) {
                finish();
            } else {
                setResult(1000, getIntent().putExtra("type", ""));
                finish();
            }
        }

        // Every picker uses request code 1000, so the result code alone decides which slot is
        // filled.
        if (requestCode == 1000) {
            if (resultCode == 1002) {// 选择司机
                People p = (People) data.getSerializableExtra("selectedPeople");
                driver = p.getId() + "";
                driverPhone = p.getContact();
                driver_tv.setText(p.getPeopleName());
            } else if (resultCode == 1003) {// 选择押运员
                People p = (People) data.getSerializableExtra("selectedPeople");
                guard = p.getId() + "";
                guardPhone = p.getContact();
                guard_tv.setText(p.getPeopleName());
            } else if (resultCode == 1004) {// 选择AB班司机
                People p = (People) data.getSerializableExtra("selectedPeople");
                int position = data.getIntExtra("position", -1);
                boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
                driver2 = p.getId() + "";
                driver2Phone = p.getContact();
                driver2_tv.setText(p.getPeopleName());
            } else if (resultCode == 10004) {// 选择押运员AB班
                People p = (People) data.getSerializableExtra("selectedPeople");
                int position = data.getIntExtra("position", -1);
                boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
                driver2 = p.getId() + "";
                driver2Phone = p.getContact();
                guard2_tv.setText(p.getPeopleName());
            } else if (resultCode == 1005) {// 选择挂车
                // A missing extra returns early and keeps the previous trailer.
                VehicleModel p = (VehicleModel) data.getSerializableExtra("selectedVehicleBack");
                if (p == null) return;
                vehicleBack = p;
                isSelectedBackVehicleLiabilityOk = p.isLiabilityOk();
                backLicense_tv.setText(p.getLicense());
                // Changing the trailer clears the note order detail lists held in the last task's
                // bookings, so a copied task passed on later carries none of them.
                if (taskDetailBean != null && taskDetailBean.getBookingNoteOrderList() != null && taskDetailBean.getBookingNoteOrderList().size() > 0) {
                    for (DrBookingOrderBean b : taskDetailBean.getBookingNoteOrderList()) {
                        b.setNoteOrderDetailList(null);
                    }
                }
            } else if (resultCode == 1006) {// 选择车辆
                // A missing extra returns early and keeps the previous vehicle.
                VehicleModel p = (VehicleModel) data.getSerializableExtra("selectedVehicle");
                if (p == null) return;
                vehicle = p;
                isSelectedVehicleLiabilityOk = vehicle.isLiabilityOk();
                vehicleId_tv.setText(p.getLicense());
                // A vehicle may carry a default mode from 1 to 4. Mode 1 puts its paired person
                // into driver2, and the other modes put that person into guard. The label is set
                // afterwards and fires the watcher; with mode 3, for example, the guard is filled
                // and the watcher then clears driver2.
                if (vehicle.getDrivingType() != null && vehicle.getDrivingType() > 0 && vehicle.getDrivingType() < 5) {
                    if (vehicle.getDrivingType() == 1) {
                        driver2 = vehicle.getGuardId();
                        driver2Phone = vehicle.getGuardPhone();
                        driver2_tv.setText(MyStringUtil.isEmptyToStr(vehicle.getGuardName()));
                    } else {
                        guard = vehicle.getGuardId();
                        guardPhone = vehicle.getGuardPhone();
                        guard_tv.setText(MyStringUtil.isEmptyToStr(vehicle.getGuardName()));
                    }
                    drivingType_tv.setText(unitBeans.get(vehicle.getDrivingType() - 1).getName());
                }
                // The driver is overwritten with the vehicle's default driver, even when that
                // value is null.
                driver = vehicle.getDriverId();
                driverPhone = vehicle.getDriverPhone();
                driver_tv.setText(MyStringUtil.isEmptyToStr(vehicle.getDriverName()));
                // For a tractor the trailer row is shown and the trailer is preset from the
                // vehicle's vehicleBackId; when there is none, vehicleBack is cleared.
                if (MyStringUtil.isNotEmpty(p.getVehicleTypeName()) && p.getVehicleTypeName().contains("牵引车")) {
                    UIHelper.showViews(backLicense_ll, backLicense_line);
                    try {
                        if (MyStringUtil.isNotEmpty(vehicle.getVehicleBackId())) {
                            vehicleBack = new VehicleModel();
                            vehicleBack.setId(Integer.parseInt(vehicle.getVehicleBackId()));
                            vehicleBack.setLicense(vehicle.getBackPlateNo());
                            backLicense_tv.setText(vehicleBack.getLicense());
                        } else {
                            vehicleBack = null;
                            backLicense_tv.setText("");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // A vehicle that is not a tractor drops any trailer and hides the row, so
                    // submit and getMap skip it.
                    vehicleBack = null;
                    backLicense_tv.setText("");
                    UIHelper.hideViews(backLicense_ll, backLicense_line);
                }
                if (taskDetailBean != null && taskDetailBean.getBookingNoteOrderList() != null && taskDetailBean.getBookingNoteOrderList().size() > 0) {
                    for (DrBookingOrderBean b : taskDetailBean.getBookingNoteOrderList()) {
                        b.setNoteOrderDetailList(null);
                    }
                }
            }
        }
    }

    //初始化上一次调度
    public void initLastTask() {
        dispatchType = taskDetailBean.getDispatchType();// 调度类型
        if ("1".equals(dispatchType)) {
            dispatchType2_tv.setBg(0xff00ba8b, 0xff00ba8b);
            dispatchType1_tv.setBg(0xffffffff, 0xffffffff);
            dispatchType2_tv.setTextColor(0xffffffff);
            dispatchType1_tv.setTextColor(0xff606266);
        } else if ("2".equals(taskDetailBean.getDispatchType())) {
            dispatchType1_tv.setBg(0xff00ba8b, 0xff00ba8b);
            dispatchType2_tv.setBg(0xffffffff, 0xffffffff);
            dispatchType1_tv.setTextColor(0xffffffff);
            dispatchType2_tv.setTextColor(0xff606266);
        } else {
            dispatchType = "2";
            dispatchType1_tv.setBg(0xff00ba8b, 0xff00ba8b);
            dispatchType2_tv.setBg(0xffffffff, 0xffffffff);
            dispatchType1_tv.setTextColor(0xffffffff);
            dispatchType2_tv.setTextColor(0xff606266);
        }
        demand_tv.setText(MyStringUtil.isEmptyToStr(taskDetailBean.getDemand()));// 需求
        demand = taskDetailBean.getDemand();
        try {
            // A drivingType that does not parse, or lies outside 1 to 4, leaves the current mode
            // unchanged.
            int position = Integer.parseInt(taskDetailBean.getDrivingType());
            if (position > 0 && position < 5) {
                drivingType_tv.setText(unitBeans.get(position - 1).getName());
            }
        } catch (Exception e) {
        }

        // For an expired or "未设置准运类别" vehicle conflict, the vehicle fields are left as they are
        // and only the trailer is cleared and hidden.
        if (!MyStringUtil.isEmpty(taskDetailBean.getVehicleConflict()) && (taskDetailBean.getVehicleConflict().contains("已过期") ||
                taskDetailBean.getVehicleConflict().contains("未设置准运类别"))) {
            vehicleBack = null;
            backLicense_tv.setText("");
            UIHelper.hideViews(backLicense_ll, backLicense_line);
        } else {
            // Builds a fresh VehicleModel from the task's fields; an empty id, as after a conflict
            // was blanked in handleSuccess, skips the rebuild.
            if (MyStringUtil.isNotEmpty(taskDetailBean.getVehicleId())) {
                vehicle = new VehicleModel();
                vehicle.setId(Integer.parseInt(taskDetailBean.getVehicleId()));// 车辆id
                vehicle.setLicense(taskDetailBean.getLicenseName());// 车牌号
                vehicle.setVehicleQualiLiabilityId(taskDetailBean.getVehicleQualiLiabilityId());
                vehicle.setVehicleTypeName(taskDetailBean.getVehicleTypeName());
                vehicle.setCONFLICT(taskDetailBean.getVehicleConflict());

                vehicleId_tv.setText(vehicle.getLicense());// 车牌号
                if (MyStringUtil.isNotEmpty(vehicle.getVehicleTypeName()) && vehicle.getVehicleTypeName().contains("牵引车")) {
                    UIHelper.showViews(backLicense_ll, backLicense_line);
                    // The trailer is restored only when it has no conflict of its own.
                    if (MyStringUtil.isEmpty(taskDetailBean.getBackLicenseConflict())) {
                        if (MyStringUtil.isNotEmpty(taskDetailBean.getBackLicense())) {
                            vehicleBack = new VehicleModel();
                            vehicleBack.setId(Integer.parseInt(taskDetailBean.getBackLicense()));
                            vehicleBack.setLicense(taskDetailBean.getBackLicenseName());
                            backLicense_tv.setText(vehicleBack.getLicense());// 车挂车牌号
                        } else {
                            vehicleBack = null;
                            backLicense_tv.setText("");
                        }

                    } else {
                        vehicleBack = null;
                        backLicense_tv.setText("");
                    }
                    // The liability flag passed to the trailer picker is set here only on the
                    // tractor path, based on whether the conflict text mentions "承运人责任险".
                    if (MyStringUtil.isEmptyToStr(vehicle.getCONFLICT()).contains("承运人责任险")) {
                        isSelectedVehicleLiabilityOk = false;
                    } else {
                        isSelectedVehicleLiabilityOk = true;
                    }
                } else {
                    vehicleBack = null;
                    backLicense_tv.setText("");
                    UIHelper.hideViews(backLicense_ll, backLicense_line);
                }
            }
        }
        // Each crew slot is filled only when its conflict text is empty, so a slot with a conflict
        // keeps its current value.
        if (MyStringUtil.isEmpty(taskDetailBean.getDriverConflict())) {
            driver = taskDetailBean.getDriver();
            driverPhone = taskDetailBean.getDriverPhone();
            driver_tv.setText(taskDetailBean.getDriverName());//司机
        }
        if (MyStringUtil.isEmpty(taskDetailBean.getGuardConflict())) {
            guard = taskDetailBean.getGuard();//押运员人员id
            guardPhone = taskDetailBean.getGuardPhone();//押运员手机号码
            guard_tv.setText(taskDetailBean.getGuardName());//押运员
        }
        if (MyStringUtil.isEmpty(taskDetailBean.getDriver2Conflict())) {
            driver2 = taskDetailBean.getDriver2();//司机副班id
            driver2Phone = taskDetailBean.getDriver2Phone();//司机副班手机号码
            driver2_tv.setText(taskDetailBean.getDriver2Name());//副班
            // The same driver2 name goes on both labels, because the deputy and the second escort
            // share the driver2 field.
            guard2_tv.setText(taskDetailBean.getDriver2Name());//押运员副班
        }
    }
}
