/*
 * Holds one payment application as String fields plus two int codes, paymentMethod and
 * auditingStatus, each with a plain getter and setter. Nothing here relates the int codes to text
 * fields such as auditingStr, or requestPaymentMoney to requestPaymentMoneyStr. Each field is set
 * and read on its own, so a caller that updates one must update any related one too.
 */
package cn.alrarel.carrier.bean;

public class PaymentApplyBean {
    /**
     * The fields have package access, so classes in the same package can assign them directly.
     * Each String starts as null.
     */
    String
            carrierName, createPersonName, id,
            createDate, remark, operRemark, paymentApplyCode, requestPaymentMoneyStr,
            requestPaymentMoney, auditingStr,dataVersion;
    /**
     * These are primitives, so an unset value reads as 0 rather than null, and callers cannot tell
     * "not set" from a real code of 0.
     */
    int paymentMethod, auditingStatus;

    /**
     * dataVersion is carried as given; this class neither changes nor compares it.
     */
    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getRequestPaymentMoneyStr() {
        return requestPaymentMoneyStr;
    }

    public void setRequestPaymentMoneyStr(String requestPaymentMoneyStr) {
        this.requestPaymentMoneyStr = requestPaymentMoneyStr;
    }

    public String getAuditingStr() {
        return auditingStr;
    }

    public void setAuditingStr(String auditingStr) {
        this.auditingStr = auditingStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getOperRemark() {
        return operRemark;
    }

    public void setOperRemark(String operRemark) {
        this.operRemark = operRemark;
    }

    public String getPaymentApplyCode() {
        return paymentApplyCode;
    }

    public void setPaymentApplyCode(String paymentApplyCode) {
        this.paymentApplyCode = paymentApplyCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRequestPaymentMoney() {
        return requestPaymentMoney;
    }

    public void setRequestPaymentMoney(String requestPaymentMoney) {
        this.requestPaymentMoney = requestPaymentMoney;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAuditingStatus() {
        return auditingStatus;
    }

    public void setAuditingStatus(int auditingStatus) {
        this.auditingStatus = auditingStatus;
    }
}
