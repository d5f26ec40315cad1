/*
 * Holds one job order's header values as plain strings, including the freight, change and sanction
 * amounts, with one getter and one setter per field and no logic linking them. Every field is a
 * String, so nothing here parses, validates or totals the money values. Callers that need
 * arithmetic must convert the text themselves and handle null or malformed values. The class
 * implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape, and adding, removing or renaming a field changes it.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class JobOrderBean implements Serializable {
    /**
     * The fields have no access modifier, so any class in cn.alrarel.carrier.bean can read or
     * assign them directly without going through the setters. Each field starts as null until it
     * is set.
     */
    String id, jobOrderCode, createDate, leaderName, estimateFreight, actualReceivableFreightStr, changeMoneyStr, receivableFreight,
            productName,
            driverName, licenseName, address,
            sanctionMoney, receivingAddress, settlementPartyDescription;

    public String getSettlementPartyDescription() {
        return settlementPartyDescription;
    }

    public void setSettlementPartyDescription(String settlementPartyDescription) {
        this.settlementPartyDescription = settlementPartyDescription;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getSanctionMoney() {
        return sanctionMoney;
    }

    public void setSanctionMoney(String sanctionMoney) {
        this.sanctionMoney = sanctionMoney;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobOrderCode() {
        return jobOrderCode;
    }

    public void setJobOrderCode(String jobOrderCode) {
        this.jobOrderCode = jobOrderCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    /**
     * The stored text comes back exactly as given, with no formatting or fallback, so an unset
     * value is returned as null.
     */
    public String getEstimateFreight() {
        return estimateFreight;
    }

    public void setEstimateFreight(String estimateFreight) {
        this.estimateFreight = estimateFreight;
    }

    /**
     * actualReceivableFreightStr and receivableFreight are stored separately, and nothing in this
     * class keeps one in step with the other, so updating one leaves the other unchanged.
     */
    public String getActualReceivableFreightStr() {
        return actualReceivableFreightStr;
    }

    public void setActualReceivableFreightStr(String actualReceivableFreightStr) {
        this.actualReceivableFreightStr = actualReceivableFreightStr;
    }

    public String getChangeMoneyStr() {
        return changeMoneyStr;
    }

    public void setChangeMoneyStr(String changeMoneyStr) {
        this.changeMoneyStr = changeMoneyStr;
    }

    public String getReceivableFreight() {
        return receivableFreight;
    }

    public void setReceivableFreight(String receivableFreight) {
        this.receivableFreight = receivableFreight;
    }

}
