/*
 * Wraps a single serializable String, checkNum, with a getter and setter and no validation.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CheckNumBean implements Serializable{
	private String checkNum;

	public String getCheckNum() {
		return checkNum;
	}

	public void setCheckNum(String checkNum) {
		this.checkNum = checkNum;
	}

}
