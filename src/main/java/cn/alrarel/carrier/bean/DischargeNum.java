/*
 * Serializable holder for a single unloading quantity, kept as a string, so no numeric parsing or
 * range check happens here.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class DischargeNum implements Serializable {

	/**
	 * 异常卸货信息 卸货数量
	 */	
	private String shippingNum;



	public String getShippingNum() {
		return shippingNum;
	}

	public void setShippingNum(String shippingNum) {
		this.shippingNum = shippingNum;
	}
}
