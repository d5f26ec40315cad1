/*
 * Holds one invoice record as strings: ids, shipper and carrier names, amounts, creation date,
 * people, remarks, an audit result, a dismissal value and a dataVersion. Every accessor is a
 * direct field read or write with no derived values. The class does not implement Serializable, so
 * passing an instance to ObjectOutputStream.writeObject throws NotSerializableException.
 */
package cn.alrarel.carrier.bean;

public class InvoiceBean {
    /**
     * All fields are package-private, so classes in the same package can assign them without the
     * setters.
     */
    String id;
    String invoiceCode;//发票号
    String shipperName;//	托运方名称
    String shipperId;//托运方id
    String carrierName;//承运方名称
    /**
     * billMoney and billMoneyStr are separate fields, and setting one never updates the other;
     * stayBillMoney is not computed from billMoney here either, so callers must keep the three
     * consistent.
     */
    String billMoney;	//发票金额
    String stayBillMoney;//余额
    String createDate;//开票日期
    String operRemark;//经办人
    String invoiceUser;//收款人
    String remark;//备注

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * dataVersion is stored as opaque text; nothing in this class compares or increments it.
     */
    String dataVersion;//版本号


    public String getBillMoneyStr() {
        return billMoneyStr;
    }

    public void setBillMoneyStr(String billMoneyStr) {
        this.billMoneyStr = billMoneyStr;
    }

    String billMoneyStr;
    String dismissal;

    public String getDismissal() {
        return dismissal;
    }

    public void setDismissal(String dismissal) {
        this.dismissal = dismissal;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(String billMoney) {
        this.billMoney = billMoney;
    }

    /**
     * No set of allowed values is enforced; any text, including null, is stored and returned as
     * given.
     */
    String auditResult;
    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    String createPersonName;

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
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

    public String getOperRemark() {
        return operRemark;
    }

    public void setOperRemark(String operRemark) {
        this.operRemark = operRemark;
    }

    public String getInvoiceUser() {
        return invoiceUser;
    }

    public void setInvoiceUser(String invoiceUser) {
        this.invoiceUser = invoiceUser;
    }

    public String getStayBillMoney() {
        return stayBillMoney;
    }

    public void setStayBillMoney(String stayBillMoney) {
        this.stayBillMoney = stayBillMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
