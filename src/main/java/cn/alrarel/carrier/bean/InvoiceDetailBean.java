/*
 * Holds one invoice request as flat string fields plus a list of the nested Statement rows it
 * covers. Every value is kept as text, money amounts included. Nothing here parses, adds or
 * rounds, so totals such as billMoney are taken as given and never recomputed from the statements.
 * Every getter returns what was last set, null before that, and the statement list is returned by
 * reference.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

/**
 * The detail of one invoice request: who bills whom, bank data, amounts and the statements it
 * covers.
 */
public class InvoiceDetailBean {
    private String address;
    /**
     * billMoney and stayBillMoney are separate strings; nothing here checks that they agree with
     * the statement rows' invoice or remaining amounts.
     */
    private String billMoney;
    /**
     * The card number is kept as a string, so leading zeros and length stay as given; nothing here
     * masks or checks it.
     */
    private String cardNo;
    private String carrierName;
    /**
     * Dates are strings, here and in Statement, and this class does no parsing.
     */
    private String createDate;
    private String invoiceCode;
    private String invoiceUser;
    private String openBank;
    private String phone;
    private String remark;
    private String shipperName;
    /**
     * Stored and returned as the same list reference; adding through getStatementList changes this
     * bean.
     */
    private List<Statement> statementList;
    private String stayBillMoney;
    /**
     * The tax number is plain text; no format or checksum rule is applied.
     */
    private String taxIdentificationNumber;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(String billMoney) {
        this.billMoney = billMoney;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceUser() {
        return invoiceUser;
    }

    public void setInvoiceUser(String invoiceUser) {
        this.invoiceUser = invoiceUser;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public List<Statement> getStatementList() {
        return statementList;
    }

    public void setStatementList(List<Statement> statementList) {
        this.statementList = statementList;
    }

    public String getStayBillMoney() {
        return stayBillMoney;
    }

    public void setStayBillMoney(String stayBillMoney) {
        this.stayBillMoney = stayBillMoney;
    }

    public String getTaxIdentificationNumber() {
        return taxIdentificationNumber;
    }

    public void setTaxIdentificationNumber(String taxIdentificationNumber) {
        this.taxIdentificationNumber = taxIdentificationNumber;
    }

    /**
     * One statement that the invoice covers.
     */
    public static class Statement {
        /**
         * Each Statement row holds its amounts in Str fields as text. As a static nested class, it
         * can be created without an InvoiceDetailBean instance.
         */
        private String statementAccountCode;
        /**
         * The statement's own creation date, separate from the invoice's createDate.
         */
        private String createDate;
        /**
         * receivableFreightStr and actualReceivableFreightStr are separate texts; nothing here
         * derives the actual amount from the receivable one or from the sanction and change
         * amounts.
         */
        private String receivableFreightStr;
        private String actualReceivableFreightStr;
        /**
         * invoiceMoneyStr, stayBillMoneyStr and alreadyBillMoneyStr are independent; no code here
         * checks that the remaining and already-billed texts add up to any other field.
         */
        private String invoiceMoneyStr;
        private String busAgentName;
        /**
         * sanctionMoneyStr and changeMoneyStr are held as given, with no sign or format rule
         * applied.
         */
        private String sanctionMoneyStr;
        private String changeMoneyStr;
        private String stayBillMoneyStr;
        private String alreadyBillMoneyStr;

        public String getStatementAccountCode() {
            return statementAccountCode;
        }

        public void setStatementAccountCode(String statementAccountCode) {
            this.statementAccountCode = statementAccountCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getReceivableFreightStr() {
            return receivableFreightStr;
        }

        public void setReceivableFreightStr(String receivableFreightStr) {
            this.receivableFreightStr = receivableFreightStr;
        }

        public String getActualReceivableFreightStr() {
            return actualReceivableFreightStr;
        }

        public void setActualReceivableFreightStr(String actualReceivableFreightStr) {
            this.actualReceivableFreightStr = actualReceivableFreightStr;
        }

        public String getInvoiceMoneyStr() {
            return invoiceMoneyStr;
        }

        public void setInvoiceMoneyStr(String invoiceMoneyStr) {
            this.invoiceMoneyStr = invoiceMoneyStr;
        }

        public String getBusAgentName() {
            return busAgentName;
        }

        public void setBusAgentName(String busAgentName) {
            this.busAgentName = busAgentName;
        }

        public String getSanctionMoneyStr() {
            return sanctionMoneyStr;
        }

        public void setSanctionMoneyStr(String sanctionMoneyStr) {
            this.sanctionMoneyStr = sanctionMoneyStr;
        }

        public String getChangeMoneyStr() {
            return changeMoneyStr;
        }

        public void setChangeMoneyStr(String changeMoneyStr) {
            this.changeMoneyStr = changeMoneyStr;
        }

        public String getStayBillMoneyStr() {
            return stayBillMoneyStr;
        }

        public void setStayBillMoneyStr(String stayBillMoneyStr) {
            this.stayBillMoneyStr = stayBillMoneyStr;
        }

        public String getAlreadyBillMoneyStr() {
            return alreadyBillMoneyStr;
        }

        public void setAlreadyBillMoneyStr(String alreadyBillMoneyStr) {
            this.alreadyBillMoneyStr = alreadyBillMoneyStr;
        }
    }
}
