/*
 * Holds one product line of a dispatch as strings: shipper and product ids and names, spec,
 * packing, weight, quantity, unit names, and two deadlines each split into a date and an hour. The
 * two unit getters pass their value through MyStringUtil.isEmptyToStr, and the two *Only getters
 * cut a date string at its first space. Every other accessor reads or writes its field directly.
 * The date fields here have no lazy default and stay null until set.
 */
package cn.alrarel.carrier.bean;

import android.text.TextUtils;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class DispatchVo implements Serializable {
    private String bnId;
    private String bndId;
    private String shipperName;
    private String productName;
    private String spec;
    private String cn;
    private String un;
    private String productType;
    private String unitName;
    private String unit2Name;
    private String lastDate;
    /**
     * Weight and productNum are kept as text; nothing here parses or checks them, so callers
     * convert before any arithmetic.
     */
    private String weight;
    private String packing;
    private String productId;
    private String lastLoadDate;
    /**
     * An int with no range check that reads 0 until set.
     */
    private int flag;
    private String productNum;
    private String shipperId;
    private String offlineShipperId;
    /**
     * Both hour fields start as "24", while the date fields beside them start null; setting a date
     * never changes its hour.
     */
    private String lastLoadHour = "24";
    private String lastHour = "24";

    public String getLastLoadHour() {
        return lastLoadHour;
    }

    public void setLastLoadHour(String lastLoadHour) {
        this.lastLoadHour = lastLoadHour;
    }

    public String getLastHour() {
        return lastHour;
    }

    public void setLastHour(String lastHour) {
        this.lastHour = lastHour;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getOfflineShipperId() {
        return offlineShipperId;
    }

    public void setOfflineShipperId(String offlineShipperId) {
        this.offlineShipperId = offlineShipperId;
    }

    /**
     * The raw field is never returned directly: reads go through MyStringUtil.isEmptyToStr, while
     * setUnitName stores the argument unchanged. getUnit2Name works the same way.
     */
    public String getUnitName() {
        return MyStringUtil.isEmptyToStr(unitName);
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnit2Name() {
        return MyStringUtil.isEmptyToStr(unit2Name);
    }

    public void setUnit2Name(String unit2Name) {
        this.unit2Name = unit2Name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    public String getBnId() {
        return bnId;
    }

    public void setBnId(String bnId) {
        this.bnId = bnId;
    }

    public String getBndId() {
        return bndId;
    }

    public void setBndId(String bndId) {
        this.bndId = bndId;
    }

    public String getLastLoadDate() {
        return lastLoadDate;
    }

    public void setLastLoadDate(String lastLoadDate) {
        this.lastLoadDate = lastLoadDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    /**
     * Returns the text before the first space of lastLoadDate, for example "part1" from "part1
     * part2". A value with no space comes back whole, and null or empty is returned unchanged
     * because TextUtils.isEmpty guards the split. The stored field is never modified.
     */
    public String getLastLoadDateOnly() {
        if (!TextUtils.isEmpty(lastLoadDate)) {
            String[] ds = lastLoadDate.split(" ");
            return ds[0];
        }
        return lastLoadDate;
    }

    /**
     * Same cut as getLastLoadDateOnly, applied to lastDate, with the same null and empty handling.
     */
    public String getLastDateOnly() {
        if (!TextUtils.isEmpty(lastDate)) {
            String[] ds = lastDate.split(" ");
            return ds[0];
        }
        return lastDate;
    }


}
