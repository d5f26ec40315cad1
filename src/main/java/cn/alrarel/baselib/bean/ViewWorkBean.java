/*
 * Serializable holder of the text shown for one dispatch: three crew members, each with a phone
 * number, the task demand, two plate numbers and a remark. Each of the ten fields is a String with
 * a getter and setter that store it unchanged, and any field that was never set stays null.
 */
package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * The crew and vehicles of one dispatch as the work view shows them.
 */
public class ViewWorkBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes;
     * changing the number makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String driver;//驾驶员
    /**
     * Phone numbers are kept as text, so leading zeros and symbols survive, and no format is
     * checked.
     */
    private String driverPhone;//驾驶员电话
    private String driver2;//副驾驶
    private String driver2Phone;//副驾驶电话
    private String guard;//押运员
    private String guardPhone;//押运员电话
    private String demand;//任务要求
    /**
     * The head plate and the trailer plate are separate fields, and either may be null
     * independently of the other.
     */
    private String vehHeader;//车头车牌
    private String vehBack;//挂车车牌
    private String remark;//备注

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

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getVehHeader() {
        return vehHeader;
    }

    public void setVehHeader(String vehHeader) {
        this.vehHeader = vehHeader;
    }

    public String getVehBack() {
        return vehBack;
    }

    public void setVehBack(String vehBack) {
        this.vehBack = vehBack;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
