/*
 * Carries one vehicle assignment as mutable state: a VehicleModel, a vehiclBack id and number, up
 * to two drivers and two guards with names, ids and phones, deadline dates and hours, freight text
 * and six self* ownership booleans. Most accessors are plain field reads and writes. Each self*
 * boolean is exposed through a boolean is* getter and a get* getter that turns it into a
 * "(内)"/"(外)" label. Five of them also have a get*Flag getter that turns the flag into "1"/"2".
 * The two date getters fill their fields on first read, so reading them changes the object's
 * state.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.util.DateTimeUtil;

import java.io.Serializable;

public class DispatchVehicleModel implements Serializable {
    /**
     * A new instance starts at 1, not 0, so getDispatchTimes() reports 1 until setDispatchTimes is
     * called.
     */
    private int dispatchTimes = 1;
    private String vehiclBackId;
    private String vehiclBackNo;
    private String driverId;
    private String driver2Id;
    private String guardId;
    private String require;
    /**
     * Java serialization of an instance succeeds only if any non-null vehicleModel,
     * disptchVehicleMan and childDeptList values are themselves serializable; the String and
     * primitive fields raise no such issue.
     */
    private VehicleModel vehicleModel;
    private String driver;
    private String driverPhone;
    private String driver2;
    private String driver2Phone;
    private String guard;
    private String guardPhone;
    private String guard2;//安保员
    private String guardPhone2;//安保员
    private String guardId2;
    /**
     * Null until set or first read; getLastLoadDate and getLastDate fill them lazily.
     */
    private String lastLoadDate;
    private String lastDate;
    /**
     * Both hour fields start as the string "24" rather than null, and nothing in this class
     * combines them with lastLoadDate or lastDate; each pair is set and read separately.
     */
    private String lastLoadHour = "24";
    private String lastHour = "24";
    private int drivingType;
    private boolean isPuhuo;
    /**
     * singleFreight, estimateFreight, disptchVehicleMan, childDeptList, dispatchType,
     * haveVehiclePassQuali and the two isSelected*LiabilityOk fields have no private modifier, so
     * classes in cn.alrarel.carrier.bean can change them without the setters. Both freight values
     * are plain text and are never parsed here.
     */
    String singleFreight;//单车运费
    String estimateFreight;//预估费用
    SearchBean disptchVehicleMan;
    private String dispatchTime;
    ChildDeptList childDeptList;
    private String vehicleType;
    private String vehicleTypeName;
    /**
     * Kept apart from drivingType, and vehicleTypeName is kept apart from vehicleType in the same
     * way; no setter touches its partner, so callers must keep the number and the text consistent
     * themselves.
     */
    private String drivingTypeStr;
    String dispatchType;
    boolean haveVehiclePassQuali;
    private boolean selfVeh;
    private boolean selfVehBack;
    private boolean selfDriver;
    private boolean selfDriver2;
    private boolean selfGuard;
    private boolean selfGuard2;
    private String lastProducts;
    /**
     * driverIsGuard and driver2IsGuard are ints, not booleans; the setters store any value
     * unchecked, and both read 0 until set.
     */
    private int driverIsGuard;
    private int driver2IsGuard;
    /**
     * This field is read and written only through isVehQualif and setVehQualif, whose names do not
     * match it. isSelectedBackVehicleLiabilityOk pairs the same way with isVehBackQualif and
     * setVehBackQualif. Both start false.
     */
    boolean isSelectedVehicleLiabilityOk;
    boolean isSelectedBackVehicleLiabilityOk;

    public boolean isVehQualif() {
        return isSelectedVehicleLiabilityOk;
    }

    public void setVehQualif(boolean vehQualif) {
        isSelectedVehicleLiabilityOk = vehQualif;
    }

    public boolean isVehBackQualif() {
        return isSelectedBackVehicleLiabilityOk;
    }

    public void setVehBackQualif(boolean vehQualif) {
        isSelectedBackVehicleLiabilityOk = vehQualif;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDrivingTypeStr() {
        return drivingTypeStr;
    }

    public void setDrivingTypeStr(String drivingTypeStr) {
        this.drivingTypeStr = drivingTypeStr;
    }

    public int getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(int drivingType) {
        this.drivingType = drivingType;
    }

    public boolean isSelfGuard2() {
        return selfGuard2;
    }

    public void setSelfGuard2(boolean selfGuard2) {
        this.selfGuard2 = selfGuard2;
    }

    public String getGuardId2() {
        return guardId2;
    }

    public void setGuardId2(String guardId2) {
        this.guardId2 = guardId2;
    }

    public String getGuard2() {
        return guard2;
    }

    public void setGuard2(String guard2) {
        this.guard2 = guard2;
    }

    public String getGuardPhone2() {
        return guardPhone2;
    }

    public void setGuardPhone2(String guardPhone2) {
        this.guardPhone2 = guardPhone2;
    }

    public String getSingleFreight() {
        return singleFreight;
    }

    public void setSingleFreight(String singleFreight) {
        this.singleFreight = singleFreight;
    }

    public String getEstimateFreight() {
        return estimateFreight;
    }

    public void setEstimateFreight(String estimateFreight) {
        this.estimateFreight = estimateFreight;
    }

    public SearchBean getDisptchVehicleMan() {
        return disptchVehicleMan;
    }

    public void setDisptchVehicleMan(SearchBean disptchVehicleMan) {
        this.disptchVehicleMan = disptchVehicleMan;
    }

    public ChildDeptList getChildDeptList() {
        return childDeptList;
    }

    public void setChildDeptList(ChildDeptList childDeptList) {
        this.childDeptList = childDeptList;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public boolean isHaveVehiclePassQuali() {
        return haveVehiclePassQuali;
    }

    public void setHaveVehiclePassQuali(boolean haveVehiclePassQuali) {
        this.haveVehiclePassQuali = haveVehiclePassQuali;
    }

    public int getDriverIsGuard() {
        return driverIsGuard;
    }

    public void setDriverIsGuard(int driverIsGuard) {
        this.driverIsGuard = driverIsGuard;
    }

    public int getDriver2IsGuard() {
        return driver2IsGuard;
    }

    public void setDriver2IsGuard(int driver2IsGuard) {
        this.driver2IsGuard = driver2IsGuard;
    }

    public boolean isSelfVeh() {
        return selfVeh;
    }

    public boolean isSelfVehBack() {
        return selfVehBack;
    }

    public boolean isSelfDriver() {
        return selfDriver;
    }

    public boolean isSelfDriver2() {
        return selfDriver2;
    }

    public boolean isSelfGuard() {
        return selfGuard;
    }

    /**
     * Returns "(内)" when selfGuard is true and "(外)" when false. Its String return type differs
     * from the boolean taken by setSelfGuard and returned by isSelfGuard, so code that needs the
     * flag itself must use isSelfGuard; the other getSelf* label getters follow the same pattern.
     */
    public String getSelfGuard() {
        return !selfGuard ? "(外)" : "(内)";
    }
    public String getSelfGuard2() {
        return !selfGuard2 ? "(外)" : "(内)";
    }

    public void setSelfGuard(boolean selfGuard) {
        this.selfGuard = selfGuard;
    }

    public String getSelfVeh() {
        return !selfVeh ? "(外)" : "(内)";
    }

    public void setSelfVeh(boolean selfVeh) {
        this.selfVeh = selfVeh;
    }

    public String getSelfVehBack() {
        return !selfVehBack ? "(外)" : "(内)";
    }

    public void setSelfVehBack(boolean selfVehBack) {
        this.selfVehBack = selfVehBack;
    }

    public String getSelfDriver() {
        return !selfDriver ? "(外)" : "(内)";
    }

    public void setSelfDriver(boolean selfDriver) {
        this.selfDriver = selfDriver;
    }

    public String getSelfDriver2() {
        return !selfDriver2 ? "(外)" : "(内)";
    }

    public void setSelfDriver2(boolean selfDriver2) {
        this.selfDriver2 = selfDriver2;
    }

    /**
     * Encodes selfGuard as "1" when true and "2" when false, never "0". For example,
     * selfGuard=false gives "2" here and "(外)" from getSelfGuard. The other get*Flag methods apply
     * the same mapping to their own flags.
     */
    public String getSelfGuardFlag() {
        return !selfGuard ? "2" : "1";
    }

    public String getSelfVehFlag() {
        return !selfVeh ? "2" : "1";
    }

    public String getSelfVehBackFlag() {
        return !selfVehBack ? "2" : "1";
    }

    public String getSelfDriverFlag() {
        return !selfDriver ? "2" : "1";
    }

    public String getSelfDriver2Flag() {
        return !selfDriver2 ? "2" : "1";
    }

    public String getLastProducts() {
        return lastProducts;
    }

    public void setLastProducts(String lastProducts) {
        this.lastProducts = lastProducts;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriver2Id() {
        return driver2Id;
    }

    public void setDriver2Id(String driver2Id) {
        this.driver2Id = driver2Id;
    }

    public String getGuardId() {
        return guardId;
    }

    public void setGuardId(String guardId) {
        this.guardId = guardId;
    }

    public String getLastLoadHour() {
        return lastLoadHour;
    }

    public void setLastLoadHour(String lastLoadHour) {
        this.lastLoadHour = lastLoadHour;
    }

    public String getLastHour() {
        return lastHour;
    }

    public void setLastHour(String lastHour) {
        this.lastHour = lastHour;
    }

    /**
     * While lastLoadDate is null, the first read stores DateTimeUtil.formatCYmd() into the field
     * and returns it. The value is therefore fixed at first read, not at construction, and later
     * reads return the cached string. An empty string is not null and is returned as is, while
     * setLastLoadDate(null) clears the cache so the next read calls formatCYmd again.
     */
    public String getLastLoadDate() {
        if (lastLoadDate == null){
            return lastLoadDate = DateTimeUtil.formatCYmd();
        }
        return lastLoadDate;
    }

    public void setLastLoadDate(String lastLoadDate) {
        this.lastLoadDate = lastLoadDate;
    }

    /**
     * Same lazy fill as getLastLoadDate, applied to lastDate; each field caches its own call, so
     * reading one does not fill the other.
     */
    public String getLastDate() {
        if (lastDate == null){
            return lastDate = DateTimeUtil.formatCYmd();
        }
        return lastDate;
    }
    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getVehiclBackId() {
        return vehiclBackId;
    }

    public void setVehiclBackId(String vehiclBackId) {
        this.vehiclBackId = vehiclBackId;
    }

    public String getVehiclBackNo() {
        return vehiclBackNo;
    }

    public void setVehiclBackNo(String vehiclBackNo) {
        this.vehiclBackNo = vehiclBackNo;
    }

    public VehicleModel getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(VehicleModel vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriver2() {
        return driver2;
    }

    public void setDriver2(String driver2) {
        this.driver2 = driver2;
    }

    public String getDriver2Phone() {
        return driver2Phone;
    }

    public void setDriver2Phone(String driver2Phone) {
        this.driver2Phone = driver2Phone;
    }

    public String getGuard() {
        return guard;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getGuardPhone() {
        return guardPhone;
    }

    public void setGuardPhone(String guardPhone) {
        this.guardPhone = guardPhone;
    }

    public int getDispatchTimes() {
        return dispatchTimes;
    }

    /**
     * Any int is accepted, including 0 or negative values, with no check.
     */
    public void setDispatchTimes(int dispatchTimes) {
        this.dispatchTimes = dispatchTimes;
    }

    public boolean isPuhuo() {
        return isPuhuo;
    }

    /**
     * Writes the boolean field isPuhuo, which is read back through isPuhuo(); it starts false.
     */
    public void setPuhuo(boolean puhuo) {
        isPuhuo = puhuo;
    }
}
