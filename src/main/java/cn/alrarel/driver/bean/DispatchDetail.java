/*
 * Carries per-product figures of a dispatch, shaped after the JSON sample in the class comment.
 * Ids are ints, quantities and the loss rate are doubles, and names, packing and weight are
 * Strings. The only behaviour is in the two unit-name getters, which return the field passed
 * through MyStringUtil.isEmptyToStr instead of the raw value.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class DispatchDetail implements Serializable{

    /**
     execStandard: "GB30000"
     checkNum: 10
     dischargeNum: 0
     id: 17
     lossNum: 0
     packing: ""
     productId: 7
     productName: "汽油"
     reasonableLossRate: 0
     shippersId: 13
     shippingNum: 10
     unit2Name: ""
     unitName: "吨"
     vehWeight: 20
     weight: ""*/



    private int shippersId;
    /**
     * Ids are primitives, so an id that was never set reads as 0, not null.
     */
    private int productId;
    private int id;
    private String unit2Name;
    private String unitName;
    /**
     * vehWeight is an int and holds no fraction. weight below is a String and can carry the empty
     * value shown in the sample.
     */
    private int vehWeight;
    private String productName;
    private String packing;
    private String weight;
    /**
     * The quantity fields are independent doubles that read 0.0 until set. No method here derives
     * one from another.
     */
    private double checkNum;
    private double dischargeNum;
    private double lossNum;
    /**
     * Stored as given; this class applies the rate to no quantity.
     */
    private double reasonableLossRate;
    private double shippingNum;
    private String execStandard;

    public String getExecStandard() {
        return execStandard;
    }

    public void setExecStandard(String execStandard) {
        this.execStandard = execStandard;
    }

    public double getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(double checkNum) {
        this.checkNum = checkNum;
    }

    public double getDischargeNum() {
        return dischargeNum;
    }

    public void setDischargeNum(double dischargeNum) {
        this.dischargeNum = dischargeNum;
    }




    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLossNum() {
        return lossNum;
    }

    public void setLossNum(double lossNum) {
        this.lossNum = lossNum;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getReasonableLossRate() {
        return reasonableLossRate;
    }

    public void setReasonableLossRate(double reasonableLossRate) {
        this.reasonableLossRate = reasonableLossRate;
    }

    public int getShippersId() {
        return shippersId;
    }

    public void setShippersId(int shippersId) {
        this.shippersId = shippersId;
    }

    public double getShippingNum() {
        return shippingNum;
    }

    public void setShippingNum(double shippingNum) {
        this.shippingNum = shippingNum;
    }

    public String getUnit2Name() {
        // Unlike getPacking and getWeight, both unit getters go through MyStringUtil.isEmptyToStr.
        // Callers should not assume they get back exactly what the setter stored.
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

    public int getVehWeight() {
        return vehWeight;
    }

    public void setVehWeight(int vehWeight) {
        this.vehWeight = vehWeight;
    }



    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}
