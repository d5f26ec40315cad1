/*
 * Lets a driver file a driving-log report. The form is prefilled with the last work's tractor and
 * trailer through "getLastWork". The province/city/district lists are built from a cached JSON
 * string, or fetched with "getDistrict" when that string is empty. Clicks open vehicle selectors,
 * date pickers, area pickers and a type list; the vehicle selectors' results come back through
 * onActivityResult, told apart by result codes 1006 and 1005. save checks the fields in a fixed
 * order and posts them to "otherSituation/saveOrUpdate", and every network reply is handled in
 * handleSuccess by its action string. The district lists live in static fields on EsApp, so once
 * built they are shared and reused.
 */
package cn.alrarel.driver.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.bean.District;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.driver.bean.TaskDetailBean;
import cn.alrarel.driver.dispatch.SelectVehicleActivity;
import cn.alrarel.driver.dispatch.SelectVehicleBackActivity;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆异常报备
 */
public class AddOtherReportActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.vehicleId_tv)
    TextView vehicleId_tv;
    @BindView(R.id.backVehicleId_tv)
    TextView backVehicleId_tv;
    /**
     * The photo container, tip row and CstmPhotoView are looked up or created by hand in onCreate
     * rather than bound by ButterKnife.
     */
    LinearLayout photoLlyt;
    LinearLayout photoTip;
    CstmPhotoView cpv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.description_et)
    TextView description_et;
    @BindView(R.id.start_area_tv)
    TextView start_area_tv;
    @BindView(R.id.end_area_tv)
    TextView end_area_tv;
    @BindView(R.id.start_address_et)
    EditText start_address_et;
    @BindView(R.id.end_address_et)
    EditText end_address_et;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    /**
     * The tractor to report on, set either by the "getLastWork" reply or by the tractor selector;
     * save refuses to proceed while it is null.
     */
    VehicleModel vehicle;
    /**
     * The trailer, set by the last-work reply, by the tractor's own trailer link or by the trailer
     * selector; its id is sent only when it is not null.
     */
    VehicleModel vehicleBack;
    @BindView(R.id.backVehicleId_ll)
    LinearLayout backVehicleId_ll;
    TaskDetailBean taskDetailBean;

    /**
     * Codes of the chosen start and end areas, filled only by the area picker's listener and sent
     * as-is by save; they stay null until an area is picked.
     */
    String provinceStr, cityStr, townStr;
    String provinceEnd, cityEnd, townEnd;
    private boolean isSelectedVehicleLiabilityOk; // 已选择的牵引车是否已通过承运人责任风险告知
    /**
     * Starts true and is sent to the tractor selector, so before any trailer is chosen the tractor
     * selector sees the trailer as passing.
     */
    private boolean isSelectedBackVehicleLiabilityOk = true;  // 已选择的挂车是否已通过承运人责任风险告知


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_add_other_report);
        // Binding must run before any bound view is touched below, and setHandleSuccess must run
        // before getDistrict and getData so their replies reach handleSuccess.
        ButterKnife.bind(this);
        setHandleSuccess(this);

        headerTitle.setText("行车日志报备");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The default start time is now, in the same pattern that save later parses, so an
        // unchanged start time still passes the date checks.
        start_time_tv.setText(formatter2.format(new Date()));

        photoLlyt = (LinearLayout) findViewById(R.id.photoLlyt);
        photoTip = (LinearLayout) findViewById(R.id.photoTip);
        cpv = new CstmPhotoView(this, 1);
        photoLlyt.addView(cpv);

        // The photo section and trailer row start hidden; the type choice and the tractor choice
        // reveal them.
        photoTip.setVisibility(View.GONE);
        photoLlyt.setVisibility(View.GONE);
        backVehicleId_ll.setVisibility(View.GONE);
        getDistrict();
        getData();

    }

    /**
     * Uses the district JSON cached in EsApp when present and otherwise requests it, in which case
     * the lists are built later in handleSuccess.
     */
    public void getDistrict() {
        if (MyStringUtil.isNotEmpty(EsApp.district_json)) { // 省市区信息
            base = JSON.parseArray(EsApp.district_json, District.class);
            //初始化city选择器
            if (EsApp.shenglist == null) {
                // The picker lists are built only while EsApp.shenglist is null, so once set they
                // are reused by every later screen.
                EsApp.shenglist = getListString("0");
                EsApp.shilist = getListString2("0");
                EsApp.qulist = getListString3();

                EsApp.shengModellist = getList("0");
                EsApp.shiModellist = getList2("0");
                EsApp.quModellist = getList3();

            }
        } else {
            new HttpRequest(this, new TypeReference<RetData<List<District>>>() {
            }, true).postAsyn("getDistrict");
        }
    }

    @OnClick({R.id.back, R.id.start_area_ll, R.id.save_tv, R.id.start_time_ll, R.id.end_time_ll,
            R.id.end_area_ll, R.id.vehicleId_ll, R.id.backVehicleId_ll, R.id.type_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.vehicleId_ll: // 牵引车
                // Both selectors use request code 1000; onActivityResult tells them apart by
                // result code (1006 for the tractor, 1005 for the trailer). Each selector is
                // passed the other vehicle's liability flag.
                startActivityForResult(new Intent(this, SelectVehicleActivity.class)
                        .putExtra("actype", 0)
                        .putExtra("enterType", 1)
                        .putExtra("isSelectedBackVehicleLiabilityOk", isSelectedBackVehicleLiabilityOk)
                        .putExtra("isValidateQuali", false), 1000);
                break;
            case R.id.backVehicleId_ll: // 挂车车牌
                startActivityForResult(new Intent(this, SelectVehicleBackActivity.class)
                        .putExtra("actype", 0)
                        .putExtra("enterType", 1)
                        .putExtra("isSelectedVehicleLiabilityOk", isSelectedVehicleLiabilityOk)
                        .putExtra("isValidateQuali", false), 1000);
                break;
            case R.id.start_time_ll: //开始时间
                // 开始可以的日期范围最多到后3天
                Calendar minSStartDate = Calendar.getInstance();
                Calendar maxSStartDate = Calendar.getInstance();
                maxSStartDate.add(Calendar.DATE, 3);
                TimePickerView startPvTom = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        start_time_tv.setText(formatter.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                        .setRangDate(minSStartDate, maxSStartDate)
                        .build();
                // Opening at the minimum puts the wheel on the current moment.
                startPvTom.setDate(minSStartDate);
                startPvTom.show();
                break;
            case R.id.end_time_ll: //结束时间

                Calendar minEndDate = Calendar.getInstance();
                Calendar maxEndDate = Calendar.getInstance();
                // The end may be up to 100 days ahead; its relation to the start is checked only
                // in save.
                maxEndDate.add(Calendar.DATE, 100);
                TimePickerView endPvTom = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        end_time_tv.setText(formatter.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                        .setRangDate(minEndDate, maxEndDate)
                        .build();
                endPvTom.setDate(minEndDate);
                endPvTom.show();
                break;
            case R.id.start_area_ll: // 起点省市区
                showCityPicker(start_area_tv);
                break;
            case R.id.end_area_ll: // 终点省市区
                showCityPicker(end_area_tv);
                break;
            case R.id.type_ll: //类型选择
                // The ids here are what save sends as the type; id "1" is the only one exempt from
                // the 24-hour limit in save.
                List<UnitBean> types = Arrays.asList(new UnitBean("1", "空车返回(返程时间超过运输时间)"),
                        new UnitBean("2", "维修维护"),
                        new UnitBean("3", "年检年审"),
                        new UnitBean("4", "应急救援"),
                        new UnitBean("6", "加油"),
                        new UnitBean("7","普货运输"),
                        new UnitBean("8", "应急演练"));
                UIHelper.initUnit(this, type_tv, types, unit -> {
                    // The photo section is shown only for id "9", the same id for which save
                    // demands photos and uploads them as files.
                    if ("9".equals(unit.getId())) {
                        photoTip.setVisibility(View.VISIBLE);
                        photoLlyt.setVisibility(View.VISIBLE);
                    } else {
                        photoTip.setVisibility(View.GONE);
                        photoLlyt.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.save_tv:
                save();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling, so a selector that returns no data changes nothing.
        if (data == null) {
            return;
        }
        // Camera results add the returned images to the photo view only when the list is
        // non-empty.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List ups = (List) data.getSerializableExtra("uploadImageList");
            if (ups != null && ups.size() > 0) {
                cpv.addImg(ups);
            }
        } else if (resultCode == 1006) { // resultCode为1006时，为车辆列表选择车辆
            VehicleModel resultVehicle = (VehicleModel) data.getSerializableExtra("selectedVehicle");
            if (resultVehicle != null) {
                vehicle = resultVehicle;
                isSelectedVehicleLiabilityOk = resultVehicle.isLiabilityOk();
                vehicleId_tv.setText(vehicle.getLicense());

                // A vehicle counts as a tractor when its type name contains "牵引车"; then the
                // trailer row is shown and filled from the tractor's linked trailer, if it has
                // one.
                if (MyStringUtil.isNotEmpty(vehicle.getVehicleTypeName()) && vehicle.getVehicleTypeName().contains("牵引车")) {
                    UIHelper.showViews(backVehicleId_ll);
                    try {

                        if (MyStringUtil.isNotEmpty(vehicle.getVehicleBackId())) {
                            vehicleBack = new VehicleModel();
                            // A non-numeric trailer id makes parseInt throw; the exception is
                            // caught and ignored, and the trailer row stays visible.
                            vehicleBack.setId(Integer.parseInt(vehicle.getVehicleBackId()));
                            vehicleBack.setLicense(vehicle.getBackPlateNo());

                            backVehicleId_tv.setText(vehicleBack.getLicense());
                        } else {
                            vehicleBack = null;
                            backVehicleId_tv.setText("");
                        }
                    } catch (Exception e) {

                    }

                } else {
                    // For any other vehicle the trailer is cleared and its row hidden, so save
                    // will not ask for a trailer.
                    vehicleBack = null;
                    backVehicleId_tv.setText("");
                    UIHelper.hideViews(backVehicleId_ll);
                }
            }
        } else if (resultCode == 1005) { // 选择挂车车牌
            VehicleModel resultVehicle = (VehicleModel) data.getSerializableExtra("selectedVehicleBack");
            if (resultVehicle != null) {
                vehicleBack = resultVehicle;
                isSelectedBackVehicleLiabilityOk = resultVehicle.isLiabilityOk();
                backVehicleId_tv.setText(vehicleBack.getLicense());
            }
        }
    }

    //显示省市区选择器
    public void showCityPicker(final TextView view) {
        // Without district JSON (for example while "getDistrict" is still pending) the picker does
        // not open at all.
        if (MyStringUtil.isEmpty(EsApp.district_json)) {
            return;
        }
        UIHelper.closeKeyWord(this);
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int index1, int options1, int options2, View v) {
                // qulist[index1][options1] is the district list of the chosen city.
                List<String> list = EsApp.qulist.get(index1).get(options1);
                String provinceStr1 = "", cityStr1 = "", townStr1 = "";
                // A city with no districts is sent as province code, province code, city code and
                // shown as "province-province-city". For example, a city with an empty district
                // list yields the province code twice and the city code third.
                if (list == null || list.size() == 0) {
                    provinceStr1 = EsApp.shengModellist.get(index1).getCode();
                    cityStr1 = EsApp.shengModellist.get(index1).getCode();
                    townStr1 = EsApp.shiModellist.get(index1).get(options1).getCode();

                    view.setText(EsApp.shenglist.get(index1) + "-" + EsApp.shenglist.get(index1) + "-" + EsApp.shilist.get(index1).get(options1));
                } else {
                    provinceStr1 = EsApp.shengModellist.get(index1).getCode();
                    cityStr1 = EsApp.shiModellist.get(index1).get(options1).getCode();
                    townStr1 = EsApp.quModellist.get(index1).get(options1).get(options2).getCode();
                    view.setText(EsApp.shenglist.get(index1) + "-" + EsApp.shilist.get(index1).get(options1) + "-" + EsApp.qulist.get(index1).get(options1).get(options2));
                }

                // The target view decides whether the codes fill the start fields or the end
                // fields, so this one listener serves both pickers.
                if (view.getId() == R.id.start_area_tv) {
                    provinceStr = provinceStr1;
                    cityStr = cityStr1;
                    townStr = townStr1;
                } else {
                    provinceEnd = provinceStr1;
                    cityEnd = cityStr1;
                    townEnd = townStr1;
                }

            }
        };

        OptionsPickerView pickerView = new OptionsPickerView(pickerOptions);
        // The three lists are parallel: entry i in the second list is the cities of province i,
        // and entry [i][j] in the third is the districts of city j.
        pickerView.setPicker(EsApp.shenglist, EsApp.shilist, EsApp.qulist);
        pickerView.show();
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        // Asks for the last work with type "1"; the reply is handled under "getLastWork" and
        // prefills the vehicles.
        params.put("type", "1");
        new HttpRequest(this, new TypeReference<RetData<TaskDetailBean>>() {
        }, true).postAsyn("getLastWork", params);
    }

    public void save() {
        if (vehicle == null) {
            UIHelper.toastMessage(this, "请选择车辆");
            return;
        }

        // A visible trailer row means the tractor needs a trailer, so a missing trailer blocks
        // saving.
        if (backVehicleId_ll.getVisibility() != View.GONE && vehicleBack == null) {
            UIHelper.toastMessage(this, "车牌是牵引车时,请选择车挂号");
            return;
        }
        String startTime = start_time_tv.getText().toString();
        String endTime = end_time_tv.getText().toString();
        if (MyStringUtil.isEmpty(startTime)) {
            UIHelper.toastMessage(this, "请选择开始时间");
            return;
        }
        if (MyStringUtil.isEmpty(endTime)) {
            UIHelper.toastMessage(this, "请选择结束时间");
            return;
        }
        String start_area = start_area_tv.getText().toString();
        String end_area = end_area_tv.getText().toString();
        if (MyStringUtil.isEmpty(start_area)) {
            UIHelper.toastMessage(this, "请选择起点区域");
            return;
        }
        if (MyStringUtil.isEmpty(end_area)) {
            UIHelper.toastMessage(this, "请选择结束区域");
            return;
        }

        String start_address = start_address_et.getText().toString();
        String end_address = end_address_et.getText().toString();
        if (MyStringUtil.isEmpty(start_address)) {
            UIHelper.toastMessage(this, "请填写起点详细地址");
            return;
        }
        if (MyStringUtil.isEmpty(end_address)) {
            UIHelper.toastMessage(this, "请填写终点详细地址");
            return;
        }

        // The type is read from type_tv's tag; a null tag means no type has been chosen.
        Object obType = type_tv.getTag();
        if (obType == null) {
            UIHelper.toastMessage(this, "请选择报备类型");
            return;
        }

        String type = obType.toString();

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date sd = formatter.parse(startTime);
            Date ed = formatter.parse(endTime);

            Calendar c = Calendar.getInstance();
            long startTimeLong = sd.getTime();
            long endTimeLong = ed.getTime();

            // 24*60*60*1000 is 86,400,000 ms. For example, a start at 08:00 and an end at 09:00
            // the next day is 25 hours, so it is rejected for every type except "1".
            if (!"1".equals(type)) { // 当类型不是1（即空车返回）时，限制在24小时以内
                if ((endTimeLong - startTimeLong) > (24 * 60 * 60 * 1000)) {
                    UIHelper.toastMessage(this, "非空车返回的单次报备时长不能超过24小时");
                    return;
                }
            }

            // Runs after the 24-hour check, so equal or reversed times fall through that check
            // (the difference is not positive) and are caught here.
            if (endTimeLong <= startTimeLong) {
                UIHelper.toastMessage(this, "结束时间必须大于开始时间");
                return;
            }

            // c becomes now plus three days. A start picked at the picker's maximum was computed a
            // little earlier, so it passes this check.
            c.add(Calendar.DATE, 3);

            if (startTimeLong > c.getTimeInMillis()) {
                UIHelper.toastMessage(this, "报备开始时间只能在3天内");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (MyStringUtil.isEmpty(description_et.getText().toString())) {
            UIHelper.toastMessage(this, "请输入报备描述");
            return;
        }


        Map<String, String> params = new HashMap<>();
        // Ids are turned into strings by appending "", because every parameter value is a String.
        params.put("carrierOtherSituation.vehicleId", vehicle.getId() + "");
        if (vehicleBack != null) {
            // The backLicense parameter carries the trailer's id, not its plate text.
            params.put("carrierOtherSituation.backLicense", vehicleBack.getId() + "");
        }
        params.put("carrierOtherSituation.startDate", start_time_tv.getText().toString());
        params.put("carrierOtherSituation.endDate", end_time_tv.getText().toString());
        params.put("carrierOtherSituation.type", type);
        params.put("carrierOtherSituation.description", description_et.getText().toString());


        params.put("carrierOtherSituation.provinceStr", provinceStr);
        params.put("carrierOtherSituation.cityStr", cityStr);
        params.put("carrierOtherSituation.townStr", townStr);
        params.put("carrierOtherSituation.startArea", start_area);
        params.put("carrierOtherSituation.addressStr", start_address);

        params.put("carrierOtherSituation.provinceEnd", provinceEnd);
        params.put("carrierOtherSituation.cityEnd", cityEnd);
        params.put("carrierOtherSituation.townEnd", townEnd);
        params.put("carrierOtherSituation.endArea", end_area);
        params.put("carrierOtherSituation.addressEnd", end_address);



        // Type "9" needs at least one photo and goes out as a multipart file upload; every other
        // type is a plain form post to the same action.
        if ("9".equals(type)) {
            List<File> files = cpv.getFileList();
            if (files.size() == 0) {
                UIHelper.toastMessage(this, "纸质电子运单报备必须上传加盖公章的纸质运单照片");
                return;
            }
            new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
            }, true).postAsynFileList("otherSituation/saveOrUpdate", params, files);
        } else {
            new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
            }, true).postAsyn("otherSituation/saveOrUpdate", params);
        }


    }

    /**
     * 对网络接口请求返回数据的处理
     */
    @Override
    public void handleSuccess(String action, Object resut) {
        // Dispatches on the action string given when each request was made.
        switch (action) {
            case "getDistrict":
                List<District> baseTmp = (List<District>) resut;
                if (baseTmp != null && baseTmp.size() > 0) {
                    // The district list is kept in memory and committed to app preferences under
                    // "district_json", so later calls to getDistrict skip the network.
                    EsApp.district_json = JSON.toJSONString(baseTmp);
                    SharedPreferences.Editor appEditor = EsApp.appConfig.edit();
                    appEditor.putString("district_json", EsApp.district_json);
                    appEditor.commit();

                    // base is replaced only when still null, and the shared lists are rebuilt only
                    // when EsApp.shenglist is null.
                    if (base == null) {
                        base = baseTmp;
                        //初始化city选择器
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
            case "otherSituation/saveOrUpdate":
                if (resut != null) {
                    RetData<String> data = (RetData<String>) resut;
                    if (data != null) {
                        if (data.isSuccess()) {
                            UIHelper.toastMessage(this, "保存成功");
                            finish();
                        } else {
                            UIHelper.toastMessage(this, MyStringUtil.isEmptyToStr(data.getMessage()));
                            // A failed save clears the chosen type, so the user has to pick it
                            // again before retrying.
                            type_tv.setText("");
                            type_tv.setTag(null);
                        }
                    }
                }
                break;
            case "getLastWork":
                if (resut != null) {
                    taskDetailBean = (TaskDetailBean) resut;
                    vehicle = new VehicleModel();
                    // The reply's vehicle id is a string parsed as an int, so a non-numeric id
                    // throws here.
                    vehicle.setId(Integer.parseInt(taskDetailBean.getVehicleId()));
                    vehicle.setLicense(taskDetailBean.getLicenseName());
                    vehicleId_tv.setText(vehicle.getLicense());

                    vehicle.setCONFLICT("");

                    if (MyStringUtil.isEmptyToStr(vehicle.getCONFLICT()).contains("承运人责任险")) {
                        isSelectedVehicleLiabilityOk = false;
                    } else {
                        isSelectedVehicleLiabilityOk = true;
                    }

                    String licenseBack = taskDetailBean.getBackLicense();
                    String itemValue02 = taskDetailBean.getBackLicenseName();

                    // The trailer is prefilled and its row shown only when both the trailer id and
                    // its plate name are non-empty; otherwise the row keeps its current state.
                    if (MyStringUtil.isNotEmpty(licenseBack)
                            && MyStringUtil.isNotEmpty(itemValue02)
                            ) {

                        vehicleBack = new VehicleModel();
                        vehicleBack.setId(Integer.parseInt(licenseBack));
                        vehicleBack.setLicense(itemValue02);

                        backVehicleId_tv.setText(itemValue02);
                        UIHelper.showViews(backVehicleId_ll);
                    }
                }
            default:
                break;

        }
    }


    /**
     * A flat list of every district. The tree is implied by parentCode, with "0" marking provinces
     * and each child pointing at its parent's code.
     */
    List<District> base;

    /**
     * A linear scan for the direct children of parentCode; it returns an empty list while base is
     * null.
     */
    List<District> getList(String parentCode) {
        List<District> lit = new ArrayList<District>();
        if (base != null) {
            for (int i = 0; i < base.size(); i++) {
                if (parentCode.equals(base.get(i).getParentCode())) {
                    lit.add(base.get(i));
                }
            }
        }
        return lit;
    }

    /**
     * The same scan as getList, but it collects names, so entry i matches entry i of getList for
     * the same code.
     */
    List<String> getListString(String parentCode) {
        List<String> lit = new ArrayList<String>();
        if (base != null) {
            for (int i = 0; i < base.size(); i++) {
                if (parentCode.equals(base.get(i).getParentCode())) {
                    lit.add(base.get(i).getDistrictName());
                }
            }
        }
        return lit;
    }

    /**
     * For each child of parentCode, collects that child's own children; with "0" it gives the
     * cities of each province, in province order.
     */
    List<List<District>> getList2(String parentCode) {
        List<List<District>> list = new ArrayList<List<District>>();
        List<District> province = getList(parentCode);
        for (int i = 0; i < province.size(); i++) {
            list.add(getList(province.get(i).getCode()));
        }
        return list;
    }

    /**
     * The name version of getList2, index-aligned with it.
     */
    List<List<String>> getListString2(String parentCode) {
        List<List<String>> list = new ArrayList<List<String>>();
        List<District> province = getList(parentCode);
        for (int i = 0; i < province.size(); i++) {
            list.add(getListString(province.get(i).getCode()));
        }
        return list;
    }

    /**
     * Province → city → district nesting. Each level rescans all of base, so building it costs
     * about the number of cities times the size of base.
     */
    List<List<List<District>>> getList3() {
        List<List<List<District>>> list = new ArrayList<List<List<District>>>();
        List<District> province = getList("0");
        if (base != null) {
            for (int i = 0; i < province.size(); i++) {
                List<List<District>> p = getList2(province.get(i).getCode());
                list.add(p);
            }
        }
        return list;
    }

    /**
     * The name version of getList3, index-aligned with it and fed to the picker as its third
     * level.
     */
    List<List<List<String>>> getListString3() {
        List<List<List<String>>> list = new ArrayList<List<List<String>>>();
        List<District> province = getList("0");
        if (base != null) {
            for (int i = 0; i < province.size(); i++) {
                List<List<String>> p = getListString2(province.get(i).getCode());
                list.add(p);
            }
        }
        return list;
    }

}
