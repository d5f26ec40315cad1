/*
 * Holds one driving-log entry shaped after the JSON sample in its comment. It has vehicle id and
 * header, work code and id, start and end places, a start date, tank and shipping flags, completed
 * days, and a list of WorkLogBean entries. Unlike the other beans here, it does not implement
 * Serializable.
 */
package cn.alrarel.driver.bean;

import java.util.List;

/** "completeDays": "",
 "endPlace": "",
 "isTank": "",
 "startPlace": "互联网科技园",
 "startTransportDate": "2017-01-09 14:10:50",
 "vehHeader": "湘A00000",
 "vehHeaderId": "4540",
 "workCode": "201701091410-02",
 "workId": "",
 "workLogList": []*/
public class DrDrivingLogBean {
    /**
     * A boxed Integer, so it stays null when absent instead of reading 0.
     */
    Integer completeDays;//完成额天数
    String startTransportDate;
    String endPlace;//卸货地点
    /**
     * isTank and isShipping are Strings, not booleans, and the sample gives empty strings for
     * them. Callers compare text rather than test truth.
     */
    String isTank;
    String workCode;
    String vehHeader;
    String vehHeaderId;
    String workId;
    /**
     * Null until set; the sample shows an empty array.
     */
    List<WorkLogBean> workLogList;

    public String getIsTank() {
        return isTank;
    }

    public void setIsTank(String isTank) {
        this.isTank = isTank;
    }

    public Integer getCompleteDays() {
        return completeDays;
    }

    public void setCompleteDays(Integer completeDays) {
        this.completeDays = completeDays;
    }

    public String getVehHeaderId() {
        return vehHeaderId;
    }

    public void setVehHeaderId(String vehHeaderId) {
        this.vehHeaderId = vehHeaderId;
    }

    public String getVehHeader() {
        return vehHeader;
    }

    public void setVehHeader(String vehHeader) {
        this.vehHeader = vehHeader;
    }

    public String getStartTransportDate() {
        return startTransportDate;
    }

    public void setStartTransportDate(String startTransportDate) {
        this.startTransportDate = startTransportDate;
    }

    public List<WorkLogBean> getWorkLogList() {
        return workLogList;
    }

    public void setWorkLogList(List<WorkLogBean> workLogList) {
        this.workLogList = workLogList;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getIsShipping() {
        return isShipping;
    }

    public void setIsShipping(String isShipping) {
        this.isShipping = isShipping;
    }

    /**
     * Declared after the accessors that use them, which Java permits for fields.
     */
    String startPlace;
    String isShipping;
}
