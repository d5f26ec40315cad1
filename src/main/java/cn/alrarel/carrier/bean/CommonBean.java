/*
 * Holds agency names, codes and contact persons as Strings plus an Integer ID, each with a plain
 * getter and setter and no validation.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CommonBean  implements Serializable{
	private String  AGENCYCODE        ; public String  getAGENCYCODE    (){return AGENCYCODE        ;} public void setAGENCYCODE    (String AGENCYCODE    ){this.AGENCYCODE        = AGENCYCODE    ;}
	private String  AGENCYNAME        ; public String  getAGENCYNAME    (){return AGENCYNAME        ;} public void setAGENCYNAME    (String AGENCYNAME    ){this.AGENCYNAME        = AGENCYNAME    ;}
	private String  AGENCYSHORTNAME   ; public String  getAGENCYSHORTNAME(){return AGENCYSHORTNAME   ;} public void setAGENCYSHORTNAME(String AGENCYSHORTNAME){this.AGENCYSHORTNAME   = AGENCYSHORTNAME;}
	private String  CONTACTPERSON     ; public String  getCONTACTPERSON (){return CONTACTPERSON     ;} public void setCONTACTPERSON (String CONTACTPERSON ){this.CONTACTPERSON       = CONTACTPERSON ;}
	private String  SHIPPERSCONTACTPERSON ; public String  getSHIPPERSCONTACTPERSON (){return SHIPPERSCONTACTPERSON ;} public void setSHIPPERSCONTACTPERSON (String SHIPPERSCONTACTPERSON ){this.SHIPPERSCONTACTPERSON       = SHIPPERSCONTACTPERSON ;}
	/**
	 * ID is a boxed Integer, so it is null until set, and unboxing it into an int at a caller then
	 * throws a NullPointerException.
	 */
	private Integer  ID;              
	public Integer getID() {
		return ID;
	}
	/**
	 * The parameter's differing case lets the assignment reach the field without using this.
	 */
	public void setID(Integer iD) {
		ID = iD;
	}
	
}
