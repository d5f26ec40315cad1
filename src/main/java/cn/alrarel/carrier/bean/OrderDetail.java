/*
 * Holds one product line as eight String fields, each read and written through its own getter and
 * setter with no checks, so any field left unset reads back as null.
 */
package cn.alrarel.carrier.bean;

/**
 * One product line of a shipper order: product, packing, amount and units.
 */
public class OrderDetail {
    private String goodsItemName;
    private String goodsTypeName;
    private String packing;
    private String productName;
    /**
     * productNum and weight are Strings, not numbers, so any sum or comparison needs parsing by
     * the caller, and a value that is not a number is stored as given.
     */
    private String productNum;
    private String unit;
    /**
     * unit2 is a second unit next to unit; the class keeps no link between the two.
     */
    private String unit2;
    private String weight;

    public String getGoodsItemName() {
        return goodsItemName;
    }

    public void setGoodsItemName(String goodsItemName) {
        this.goodsItemName = goodsItemName;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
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

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
