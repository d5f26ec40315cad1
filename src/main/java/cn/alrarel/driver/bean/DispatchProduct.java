/*
 * Describes one product line of a dispatch: category names, product id and name, unit, a flag, and
 * checked, shipped and signed quantities kept as Strings. Dispatch reads productName to build its
 * sort key and calls clone when copying itself.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class DispatchProduct implements Serializable,Cloneable{

    private String goodsTypeName;//    商品大类
    private String goodsItemName;//     商品小类

    private String productId;//    商品ID
    private String productName;//    商品名称
    /**
     * Quantities are Strings, and the class does no parsing or arithmetic on them.
     */
    private String checkNum;//    核定数量
    private String shippingNum;//    运单数量
    private String signNum;//    签收数量

    private String unitName;//    单位
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean puHuo;

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsItemName() {
        return goodsItemName;
    }

    public void setGoodsItemName(String goodsItemName) {
        this.goodsItemName = goodsItemName;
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

    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public String getShippingNum() {
        return shippingNum;
    }

    public void setShippingNum(String shippingNum) {
        this.shippingNum = shippingNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    /**
     * Only this getter passes its field through MyStringUtil.isEmptyToStr; the others return
     * fields as stored.
     */
    public String getUnitName() {
        return MyStringUtil.isEmptyToStr(unitName);
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isPuHuo() {
        return puHuo;
    }

    public void setPuHuo(boolean puHuo) {
        this.puHuo = puHuo;
    }

    /**
     * Object.clone copies each field. Since they are Strings and a boolean, the copy shares no
     * mutable state with the original, which lets Dispatch.clone give each copy its own products.
     */
    @Override
    protected DispatchProduct clone(){
       try {
           return (DispatchProduct) super.clone();
       } catch (CloneNotSupportedException e) {
           e.printStackTrace();
       }
        return null;

    }
}
