/*
 * Holds a job order line's product, packing and quantity values as Strings with plain accessors,
 * including the discharge and loss numbers and a dataVersion. The fields are package-private, so
 * code in the same package can set them without the setters. Every getter returns its field
 * unchanged except getUnitName and getUnit2Name, which return MyStringUtil.isEmptyToStr applied to
 * their field. The class is Serializable with no declared serialVersionUID.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class JobOrderDetailBean implements Serializable {

    String reasonableLossRate;
    String productName;
    String productId;
    String packing;
    String weight;
    String checkNum;
    String shippingNum;
    String unitName;
    String unit2Name;
    /**
     * dischargeNum, lossNum and checkNum are independent strings, and the class derives none of
     * them from another, so changing the discharge count leaves lossNum as it was.
     */
    String dischargeNum;
    String lossNum;
    String id;
    /**
     * dataVersion is held and returned as given; this class neither increments nor compares it.
     */
    String dataVersion;

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public String getDischargeNum() {
        return dischargeNum;
    }

    public void setDischargeNum(String dischargeNum) {
        this.dischargeNum = dischargeNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLossNum() {
        return lossNum;
    }

    public void setLossNum(String lossNum) {
        this.lossNum = lossNum;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReasonableLossRate() {
        return reasonableLossRate;
    }

    public void setReasonableLossRate(String reasonableLossRate) {
        this.reasonableLossRate = reasonableLossRate;
    }

    public String getShippingNum() {
        return shippingNum;
    }

    public void setShippingNum(String shippingNum) {
        this.shippingNum = shippingNum;
    }

    /**
     * The second unit name is read through MyStringUtil.isEmptyToStr, while setUnit2Name stores
     * its argument untouched.
     */
    public String getUnit2Name() {
        return MyStringUtil.isEmptyToStr(unit2Name);
    }

    public void setUnit2Name(String unit2Name) {
        this.unit2Name = unit2Name;
    }

    public String getUnitName() {
        return MyStringUtil.isEmptyToStr(unitName);
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
