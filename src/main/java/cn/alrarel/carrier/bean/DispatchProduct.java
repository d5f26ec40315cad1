/*
 * Serializable description of one product line in a dispatch: type, item and unit names, weight,
 * packing, quantities and a loading or unloading flag. Weight and quantities are strings, so no
 * numeric check happens here. Only the two unit-name getters pass their value through
 * MyStringUtil.isEmptyToStr before returning it; every other getter returns the field as stored.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class DispatchProduct implements Serializable {

	private String goodsTypeName;


	private String goodsItemName;

	private String unit2Name;
	
	private String weight;
	
	private String packing;

	private String unitName;
	
	private String TYPENAME;
	/**
	 * 货物 编码
	 */
	private String productId;

	/**
	 * 货物 名字
	 */
	private String productName;

	private String checkNum;// 核对数量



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

	public String getUnit2Name() {
		// Returns the result of MyStringUtil.isEmptyToStr, not the raw field. What a caller sees
		// for an unset or empty unit name therefore depends on that helper, not on the field
		// alone; unitName is handled the same way.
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

	public String getTYPENAME() {
		return TYPENAME;
	}

	/**
	 * Assigns through the bare field name because the parameter tYPENAME differs in case from the
	 * field TYPENAME, so the parameter does not hide the field.
	 */
	public void setTYPENAME(String tYPENAME) {
		TYPENAME = tYPENAME;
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
	
	/**
	 * 调度单荷载明细 装货数量
	 */
	private String shippingNum;

	/**
	 * 调度单荷载明细 签收数量
	 */
	private String signNum;
	/**
	 * 调度单可变信息 是否是（true是卸货    false是装货）
	 */
	private boolean puHuo;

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

	public String getUnitName() {
		return MyStringUtil.isEmptyToStr(unitName);
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * Returns false, the loading case, until setPuHuo(true) is called, because the primitive field
	 * defaults to false and cannot be null.
	 */
	public boolean isPuHuo() {
		return puHuo;
	}

	public void setPuHuo(boolean puHuo) {
		this.puHuo = puHuo;
	}

	

	
}
