/*
 * Plain holder for a news item's int ID, title, creation date, confirmation flag and the
 * TEMPCOLUMN and TEMPROWNUMBER strings, with no logic beyond getters and setters.
 */
package cn.alrarel.trainlib.bean;

public class News {

	private String CREATEDATE;
	private String TEMPCOLUMN; 
	private int ID;
	private String TEMPROWNUMBER;
	private String TITLE;
	private String IFCONFIRMATION;
	public String getCREATEDATE() {
		return CREATEDATE;
	}
	/**
	 * Each setter parameter differs from its field only in the case of its first letter, so the
	 * bare assignment writes the field without needing this.
	 */
	public void setCREATEDATE(String cREATEDATE) {
		CREATEDATE = cREATEDATE;
	}
	public String getTEMPCOLUMN() {
		return TEMPCOLUMN;
	}
	public void setTEMPCOLUMN(String tEMPCOLUMN) {
		TEMPCOLUMN = tEMPCOLUMN;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getTEMPROWNUMBER() {
		return TEMPROWNUMBER;
	}
	public void setTEMPROWNUMBER(String tEMPROWNUMBER) {
		TEMPROWNUMBER = tEMPROWNUMBER;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getIFCONFIRMATION() {
		return IFCONFIRMATION;
	}
	public void setIFCONFIRMATION(String iFCONFIRMATION) {
		IFCONFIRMATION = iFCONFIRMATION;
	}
	
}
