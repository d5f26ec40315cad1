/*
 * Carries pending document counts for checking, receipt return, shipping and signing, plus a
 * status label, all as Strings.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CountNumBean implements Serializable{
	/**
	 * The fields start with a capital letter, but the getters make the bean properties allCheckNum
	 * and so on, so tools that read fields directly see different names from tools that use the
	 * getters.
	 */
	private String AllCheckNum;//待核对单据
	private String AllDischargeNum;//待回单单据
	private String AllShippingNum;//待发运单据
	private String AllSignNum;//待签收单据
	private String translate;//单据状态

	public String getAllCheckNum() {
		return AllCheckNum;
	}
	public void setAllCheckNum(String allCheckNum) {
		AllCheckNum = allCheckNum;
	}
	public String getAllDischargeNum() {
		return AllDischargeNum;
	}
	public void setAllDischargeNum(String allDischargeNum) {
		AllDischargeNum = allDischargeNum;
	}
	public String getAllShippingNum() {
		return AllShippingNum;
	}
	public void setAllShippingNum(String allShippingNum) {
		AllShippingNum = allShippingNum;
	}
	public String getAllSignNum() {
		return AllSignNum;
	}
	public void setAllSignNum(String allSignNum) {
		AllSignNum = allSignNum;
	}
	public String getTranslate() {
		return translate;
	}
	public void setTranslate(String translate) {
		this.translate = translate;
	}

}
