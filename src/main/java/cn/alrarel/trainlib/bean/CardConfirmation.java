/*
 * Serializable holder for two strings, a creation date and a status, read and written through
 * plain getters and setters.
 */
package cn.alrarel.trainlib.bean;

import java.io.Serializable;

public class CardConfirmation implements Serializable {

	private String CREATEDATE;
	private String STATUS;
	
	public String getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(String cREATEDATE) {
		CREATEDATE = cREATEDATE;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	
	
}
