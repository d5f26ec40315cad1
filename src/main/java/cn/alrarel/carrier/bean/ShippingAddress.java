/*
 * Stores one shipping address (alias, contact, phone, area and address) as strings in upper-case
 * fields, with serialization support and no logic.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class ShippingAddress implements Serializable{

	/**
	 * The setters take lower-case parameters, so assigning without this. still reaches these
	 * fields; under JavaBeans naming, a name that starts with two capitals stays as is, giving
	 * properties such as ADDRESSALIAS.
	 */
	private String ADDRESSALIAS;//发货地别名
	private String SHIPPINGCONTACTER;//发货地联系人
	private String SHIPPINGPHONE;
	private String AREA;
	private String ADDRESS;
	
	public String getADDRESSALIAS() {
		return ADDRESSALIAS;
	}
	public void setADDRESSALIAS(String addressAlias) {
		ADDRESSALIAS = addressAlias;
	}
	
	public String getSHIPPINGCONTACTER() {
		return SHIPPINGCONTACTER;
	}
	public void setSHIPPINGCONTACTER(String shippingContacter) {
		SHIPPINGCONTACTER = shippingContacter;
	}
	public String getSHIPPINGPHONE() {
		return SHIPPINGPHONE;
	}
	public void setSHIPPINGPHONE(String shippingPhone) {
		SHIPPINGPHONE = shippingPhone;
	}
	public String getAREA() {
		return AREA;
	}
	public void setAREA(String area) {
		AREA = area;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String address) {
		ADDRESS = address;
	}
	
	
}
