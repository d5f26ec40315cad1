/*
 * Summarises one product line of a consignment: identifiers, product and grade names, units, loss
 * figures, and quantity totals for issued capacity, shipping, signing, acceptance and transfers in
 * and out. All quantities are strings, and the class adds nothing up itself, so totals arrive
 * already computed. The two unit-name getters are the only accessors that do more than return a
 * field, passing the value through MyStringUtil.isEmptyToStr.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class SumProduct implements Serializable{

	/**
	 * The only field without private, so same-package code can access it directly.
	 */
	String jobOrderDetailId;//托运明细表id
	/**
	 * shippersId and shipperId are separate fields with separate accessors; neither is filled from
	 * the other.
	 */
	private String shippersId;//托运单id
	private String productId;
	private String shipperId;
	private String productName;
	private String lossNum;
	private String unitName;
	/**
	 * Percent values held as text; this class does not compare lossRate against reasonableLossRate
	 * or derive either from lossNum.
	 */
	private String lossRate;//损耗率（%）
	private String reasonableLossRate;//合理损耗率（%）
	private String unitName2;
	private String typeName;//品种
	private String itemName;//品名
	private String goodsItemName;//级别
	private String goodsTypeName;//等级
	private String shipper;//发货单位
	private String sumDownload;//下达运力
	/**
	 * These three counts start as "0", so a fresh object reports zero for them, while sumDownload,
	 * sumDispatch and sumUpload stay null until set.
	 */
	private String sumCheckNum = "0";//验收数量
	private String sumShippingNum = "0";//发货数量
	private String sumSignNum = "0";//签收数量
	private String sumDispatch;//调出量
	private String sumUpload;//调入量
	/**
	 * A primitive boolean, false until setPuHuo is called.
	 */
	private boolean puHuo;//是否普惠
	
	public String getJobOrderDetailId() {
		return jobOrderDetailId;
	}
	public void setJobOrderDetailId(String jobOrderDetailId) {
		this.jobOrderDetailId = jobOrderDetailId;
	}
	public String getShipperId() {
		return shipperId;
	}
	public void setShipperId(String shipperId) {
		this.shipperId = shipperId;
	}
	public String getLossNum() {
		return lossNum;
	}
	public void setLossNum(String lossNum) {
		this.lossNum = lossNum;
	}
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
	public boolean isPuHuo() {
		return puHuo;
	}
	public void setPuHuo(boolean puHuo) {
		this.puHuo = puHuo;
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


	public String getUnitName2() {
		// Unlike most getters here, this returns MyStringUtil.isEmptyToStr(unitName2), not the
		// field itself; the setter stores its argument unchanged, so code that needs the raw
		// stored value must not rely on this getter.
		return MyStringUtil.isEmptyToStr(unitName2);
	}
	public void setUnitName2(String unitName2) {
		this.unitName2 = unitName2;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getShippersId() {
		return shippersId;
	}
	public void setShippersId(String shippersId) {
		this.shippersId = shippersId;
	}
	public String getSumCheckNum() {
		return sumCheckNum;
	}
	public void setSumCheckNum(String sumCheckNum) {
		this.sumCheckNum = sumCheckNum;
	}
	public String getSumShippingNum() {
		return sumShippingNum;
	}
	public void setSumShippingNum(String sumShippingNum) {
		this.sumShippingNum = sumShippingNum;
	}
	public String getSumSignNum() {
		return sumSignNum;
	}
	public void setSumSignNum(String sumSignNum) {
		this.sumSignNum = sumSignNum;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getShipper() {
		return shipper;
	}
	public void setShipper(String shipper) {
		this.shipper = shipper;
	}
	public String getSumDispatch() {
		return sumDispatch;
	}
	public void setSumDispatch(String sumDispatch) {
		this.sumDispatch = sumDispatch;
	}
	public String getSumUpload() {
		return sumUpload;
	}
	public void setSumUpload(String sumUpload) {
		this.sumUpload = sumUpload;
	}
	public String getSumDownload() {
		return sumDownload;
	}
	public void setSumDownload(String sumDownload) {
		this.sumDownload = sumDownload;
	}
	public String getUnitName() {
		// Same wrapping as getUnitName2, applied to unitName.
		return MyStringUtil.isEmptyToStr(unitName);
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public String getLossRate() {
		return lossRate;
	}
	public void setLossRate(String lossRate) {
		this.lossRate = lossRate;
	}
	public String getReasonableLossRate() {
		return reasonableLossRate;
	}
	public void setReasonableLossRate(String reasonableLossRate) {
		this.reasonableLossRate = reasonableLossRate;
	}
	
	
}
