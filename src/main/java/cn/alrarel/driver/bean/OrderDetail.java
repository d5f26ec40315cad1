/*
 * Describes one goods line: product, packing, unit, loss-rate and weight values, all Strings
 * except the boxed productItem. Most getters return the raw field. getUnit and getUnit2 instead
 * pass the stored value through MyStringUtil.isEmptyToStr, so those two may read back differently
 * from what the setter received. Fields are declared in several scattered groups between methods.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.util.MyStringUtil;

public class OrderDetail{

	/**
	 * checkWeight, like weight, is held as text, so any comparison or sum needs parsing first.
	 */
	private String checkWeight;


	public String getCheckWeight() {
		return checkWeight;
	}


	public void setCheckWeight(String checkWeight) {
		this.checkWeight = checkWeight;
	}
	/**
	 * Package-private, unlike the private fields around it. As a boxed Integer it is null until
	 * set, and auto-unboxing it then throws NullPointerException.
	 */
	Integer productItem;


	public Integer getProductItem() {
		return productItem;
	}
	public void setProductItem(Integer productItem) {
		this.productItem = productItem;
	}


	private String transPacking;
	public String getTransPacking() {
		return transPacking;
	}
	public void setTransPacking(String transPacking) {
		this.transPacking = transPacking;
	}

	private String goodsTypeName;
	private String goodsItemName;
	private String unit2Id;
	private String  weight;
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
	public String getUnit2Id() {
		return unit2Id;
	}
	public void setUnit2Id(String unit2Id) {
		this.unit2Id = unit2Id;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}

	private String unit2;
	public String getUnit2() {
		// Returns MyStringUtil.isEmptyToStr(unit2) rather than the raw field, while setUnit2
		// stores the raw value. A null or empty unit2 can therefore read back differently from
		// what was stored.
		return MyStringUtil.isEmptyToStr(unit2);
	}
	public void setUnit2(String unit2) {
		this.unit2 = unit2;
	}


	private String unit;
	private String productId;
	private String productName;
	private String productNum;
	private String packing;
	/**
	 * The loss rate is text. Any calculation with it must parse it first and handle null.
	 */
	private String reasonableLossRate;
	private String remark;
	private String unitId;

	public String getPacking() {
		return packing;
	}
	public void setPacking(String packing) {
		this.packing = packing;
	}
	public String getReasonableLossRate() {
		return reasonableLossRate;
	}
	public void setReasonableLossRate(String reasonableLossRate) {
		this.reasonableLossRate = reasonableLossRate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getUnit() {
		// Filtered through MyStringUtil.isEmptyToStr like getUnit2, so an unset unit may not read
		// back as null.
		return MyStringUtil.isEmptyToStr(unit);
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getUnitId() {
		return unitId;
	}
	public void setUnitId(String unitId) {
		this.unitId = unitId;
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
	public String getProductNum() {
		return productNum;
	}
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}

}
