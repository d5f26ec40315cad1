/*
 * Describes one product line of a document as a Serializable bean: product and item names, type,
 * two unit names, packing, weight, allowed loss rate, a checking number, a PuHuo flag and a read
 * marker. Most getters return fields unchanged, but the two unit-name getters pass values through
 * MyStringUtil.isEmptyToStr first.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class Details implements Serializable {

	private String productId;
	private String productName;
	private String itemName;
	private String typeName;
	private String unitName2;
	private String reasonableLossRate;
	/**
	 * Weight and loss rate are stored as text, not numbers, and nothing here parses them.
	 */
	private String weight;
	private String unitname;
	private String packing;
	private boolean isPuHuo;
	private String checkingNum;
	
	/**
	 * Starts as "unRead" in every new instance until setRead changes it.
	 */
	private String read = "unRead";

	/**
	 * The boolean uses is/set naming, so under JavaBeans rules the property is puHuo, not isPuHuo.
	 */
	public boolean isPuHuo() {
		return isPuHuo;
	}

	public void setPuHuo(boolean isPuHuo) {
		this.isPuHuo = isPuHuo;
	}
	

	public String getCheckingNum() {
		return checkingNum;
	}

	public void setCheckingNum(String checkingNum) {
		this.checkingNum = checkingNum;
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

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getUnitName2() {
		// Returns the result of MyStringUtil.isEmptyToStr rather than the raw field, while
		// setUnitName2 still stores the value as given; getUnitname works the same way.
		return MyStringUtil.isEmptyToStr(unitName2);
	}

	public void setUnitName2(String unitName2) {
		this.unitName2 = unitName2;
	}

	public String getReasonableLossRate() {
		return reasonableLossRate;
	}

	public void setReasonableLossRate(String reasonableLossRate) {
		this.reasonableLossRate = reasonableLossRate;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getUnitname() {
		return MyStringUtil.isEmptyToStr(unitname);
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getPacking() {
		return packing;
	}

	public void setPacking(String packing) {
		this.packing = packing;
	}

	public String getRead() {
		return read;
	}

	public void setRead(String read) {
		this.read = read;
	}

}
