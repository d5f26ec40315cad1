/*
 * Holds one product line of a consignment as plain state with no logic in its accessors. Its text
 * fields describe the product, while the four amounts checkNum, countNum, dischargeNum and
 * recordCheckNum are each an object of its own type, stored and returned as the same reference, so
 * changes made through a returned object show up in this line too. It is Serializable, and Java
 * serialization of it succeeds only if those four types are serializable as well.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * One product line of a consignment: product, packing, planned amount and the checked, discharged
 * and signed amounts.
 */
public class OrderSdetat implements Serializable {
    private CheckNumBean checkNum;
    /**
     * checkingNum is a plain String, unlike the object-typed amounts around it; nothing here keeps
     * it in step with checkNum.
     */
    private String checkingNum;
    private CountNumBean countNum;
    private DischargeNum dischargeNum;
    private String itemName;
    private String packing;
    private String productName;
    private RecordCheckNum recordCheckNum;
    private String typeName;
    private String unitName;

    public CheckNumBean getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(CheckNumBean checkNum) {
        this.checkNum = checkNum;
    }

    public String getCheckingNum() {
        return checkingNum;
    }

    public void setCheckingNum(String checkingNum) {
        this.checkingNum = checkingNum;
    }

    public CountNumBean getCountNum() {
        return countNum;
    }

    public void setCountNum(CountNumBean countNum) {
        this.countNum = countNum;
    }

    public DischargeNum getDischargeNum() {
        return dischargeNum;
    }

    public void setDischargeNum(DischargeNum dischargeNum) {
        this.dischargeNum = dischargeNum;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public RecordCheckNum getRecordCheckNum() {
        return recordCheckNum;
    }

    public void setRecordCheckNum(RecordCheckNum recordCheckNum) {
        this.recordCheckNum = recordCheckNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
