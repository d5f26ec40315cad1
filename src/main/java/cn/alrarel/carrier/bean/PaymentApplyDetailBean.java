/*
 * Carries one payment application as a flat record of mostly string fields plus a list of dispatch
 * orders, filled and read through plain getters and setters. Money amounts are kept as strings
 * with no parsing. Each amount that has a Str twin (estimate freight, actual payable freight,
 * sanction money, change money) keeps that twin in a separate field, and nothing here derives it
 * from the raw value. Two int codes, isBilling and paymentMethod, become display labels only by
 * indexing fixed label arrays, so those codes must stay within the arrays' bounds.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

public class PaymentApplyDetailBean {
    /**
     * Amounts are strings, so any arithmetic must parse them first; the matching Str field is set
     * on its own and is not computed from this one.
     */
    String actualPayableFreight;
    String actualPayableFreightStr;
    String agencyId;
    String alreadyBillMoney;
    String alreadyPaymentMoney;
    String auditingStatus;
    String carrierAgencyName;
    String carrierId;
    String changeMoney;
    String changeMoneyStr;
    String createDate;
    String createPerson;
    String createPersonName;
    /**
     * Dispatch orders belonging to this application; it stays null until setDetailList is called,
     * so code that iterates it must allow for null.
     */
    List<DispatchOrderBean> detailList;
    String estimateFreight;
    String estimateFreightStr;
    String id;
    /**
     * Used as an index into billingArr: 0 means tax excluded and 1 means tax included. Because an
     * int defaults to 0, a bean whose isBilling was never set reads as tax excluded.
     */
    int isBilling;
    String isChange;
    String needPaymentMoney;
    String paymentApplyCode;
    /**
     * Used as an index into paymentMethodArr, so valid codes run from 0 to 4; the int default 0
     * maps to the empty label.
     */
    int paymentMethod;
    String remark;
    String requestPaymentMoney;
    String sanctionMoney;
    String sanctionMoneyStr;
    String settleUserId;
    String settleUserName;
    String stayBillMoney;
    /**
     * Each instance holds its own copy of the labels; index 0 is "不含税" (tax excluded) and index 1
     * is "含税" (tax included).
     */
    String[] billingArr = {"不含税", "含税"};
    /**
     * Slot 0 is an empty string so that codes 1 to 4 line up with cash, transfer, acceptance and
     * oil-card prepayment.
     */
    String[] paymentMethodArr = {"", "现金", "转账", "承兑", "油卡预付"};


    public String getActualPayableFreight() {
        return this.actualPayableFreight;
    }

    public void setActualPayableFreight(String actualPayableFreight) {
        this.actualPayableFreight = actualPayableFreight;
    }

    public String getAgencyId() {
        return this.agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAlreadyBillMoney() {
        return this.alreadyBillMoney;
    }

    public void setAlreadyBillMoney(String alreadyBillMoney) {
        this.alreadyBillMoney = alreadyBillMoney;
    }

    public String getAlreadyPaymentMoney() {
        return this.alreadyPaymentMoney;
    }

    public void setAlreadyPaymentMoney(String alreadyPaymentMoney) {
        this.alreadyPaymentMoney = alreadyPaymentMoney;
    }

    public String getAuditingStatus() {
        return this.auditingStatus;
    }

    public void setAuditingStatus(String auditingStatus) {
        this.auditingStatus = auditingStatus;
    }

    public String getCarrierAgencyName() {
        return this.carrierAgencyName;
    }

    public void setCarrierAgencyName(String carrierAgencyName) {
        this.carrierAgencyName = carrierAgencyName;
    }

    public String getCarrierId() {
        return this.carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getChangeMoney() {
        return this.changeMoney;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreatePerson() {
        return this.createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return this.createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public String getEstimateFreight() {
        return this.estimateFreight;
    }

    public void setEstimateFreight(String estimateFreight) {
        this.estimateFreight = estimateFreight;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBilling() {
        return this.isBilling;
    }

    public void setIsBilling(int isBilling) {
        this.isBilling = isBilling;
    }

    public int getPaymentMethod() {
        return this.paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getIsChange() {
        return this.isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public String getNeedPaymentMoney() {
        return this.needPaymentMoney;
    }

    public void setNeedPaymentMoney(String needPaymentMoney) {
        this.needPaymentMoney = needPaymentMoney;
    }

    public String getPaymentApplyCode() {
        return this.paymentApplyCode;
    }

    public void setPaymentApplyCode(String paymentApplyCode) {
        this.paymentApplyCode = paymentApplyCode;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestPaymentMoney() {
        return this.requestPaymentMoney;
    }

    public void setRequestPaymentMoney(String requestPaymentMoney) {
        this.requestPaymentMoney = requestPaymentMoney;
    }

    public String getSanctionMoney() {
        return this.sanctionMoney;
    }

    public void setSanctionMoney(String sanctionMoney) {
        this.sanctionMoney = sanctionMoney;
    }

    public String getSettleUserId() {
        return this.settleUserId;
    }

    public void setSettleUserId(String settleUserId) {
        this.settleUserId = settleUserId;
    }

    public String getSettleUserName() {
        return this.settleUserName;
    }

    public void setSettleUserName(String settleUserName) {
        this.settleUserName = settleUserName;
    }

    public String getStayBillMoney() {
        return this.stayBillMoney;
    }

    public void setStayBillMoney(String stayBillMoney) {
        this.stayBillMoney = stayBillMoney;
    }


    public List<DispatchOrderBean> getDetailList() {
        return this.detailList;
    }

    public void setDetailList(List<DispatchOrderBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Looks up the label by direct index with no range check: paymentMethod 2 gives "转账", 0 gives
     * "", and 5 or any negative code throws ArrayIndexOutOfBoundsException. There is no backing
     * field, so changing paymentMethod is the only way to change the result.
     */
    public String getPaymentMethodStr() {
        return this.paymentMethodArr[this.paymentMethod];
    }

    /**
     * Works like getPaymentMethodStr but over a two-entry array: isBilling 1 gives "含税", and any
     * value other than 0 or 1 throws ArrayIndexOutOfBoundsException.
     */
    public String getBillingStr() {
        return this.billingArr[this.isBilling];
    }

    /**
     * Returns whatever string was stored, not a formatted form of estimateFreight, so the two can
     * disagree if only one of them is set.
     */
    public String getEstimateFreightStr() {
        return this.estimateFreightStr;
    }

    public void setEstimateFreightStr(String estimateFreightStr) {
        this.estimateFreightStr = estimateFreightStr;
    }

    public String getActualPayableFreightStr() {
        return this.actualPayableFreightStr;
    }

    public void setActualPayableFreightStr(String actualPayableFreightStr) {
        this.actualPayableFreightStr = actualPayableFreightStr;
    }

    public String getSanctionMoneyStr() {
        return this.sanctionMoneyStr;
    }

    public void setSanctionMoneyStr(String sanctionMoneyStr) {
        this.sanctionMoneyStr = sanctionMoneyStr;
    }

    public String getChangeMoneyStr() {
        return this.changeMoneyStr;
    }

    public void setChangeMoneyStr(String changeMoneyStr) {
        this.changeMoneyStr = changeMoneyStr;
    }
}
