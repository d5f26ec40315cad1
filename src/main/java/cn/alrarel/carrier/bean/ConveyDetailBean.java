/*
 * Describes one row of a ConveyBean page as Strings: dispatch code and time, driver, guard,
 * licence, two address and area pairs, a rate and content. Each line declares a private field with
 * its getter and setter, and none of them converts or checks values.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ConveyDetailBean  implements Serializable{
	/**
	 * ADDRESS and AREA stand beside RECEIVINGADDRESS and RECEIVINGAREA, so a row carries two
	 * separate address and area pairs that callers must not mix up.
	 */
	private String  ADDRESS           ;public String  getADDRESS          (){return ADDRESS          ;}public void setADDRESS          (String ADDRESS          ){this.ADDRESS            = ADDRESS          ;}
	private String  AREA              ;public String  getAREA             (){return AREA             ;}public void setAREA             (String AREA             ){this.AREA               = AREA             ;}
	private String  CONTENT           ;public String  getCONTENT          (){return CONTENT          ;}public void setCONTENT          (String CONTENT          ){this.CONTENT            = CONTENT          ;}
	private String  DISPATCHCODE      ;public String  getDISPATCHCODE     (){return DISPATCHCODE     ;}public void setDISPATCHCODE     (String DISPATCHCODE     ){this.DISPATCHCODE       = DISPATCHCODE     ;}
	/**
	 * DISPATCHTIME is an unparsed string, so ordering rows by time relies on the source's format.
	 */
	private String  DISPATCHTIME      ;public String  getDISPATCHTIME     (){return DISPATCHTIME     ;}public void setDISPATCHTIME     (String DISPATCHTIME     ){this.DISPATCHTIME       = DISPATCHTIME     ;}
	private String  DRIVERNAME        ;public String  getDRIVERNAME       (){return DRIVERNAME       ;}public void setDRIVERNAME       (String DRIVERNAME       ){this.DRIVERNAME         = DRIVERNAME       ;}
	private String  GUARDNAME         ;public String  getGUARDNAME        (){return GUARDNAME        ;}public void setGUARDNAME        (String GUARDNAME        ){this.GUARDNAME          = GUARDNAME        ;}
	private String  LICENSE           ;public String  getLICENSE          (){return LICENSE          ;}public void setLICENSE          (String LICENSE          ){this.LICENSE            = LICENSE          ;}
	/**
	 * RATE is a string, while the page average lives in ConveyBean.searchAVG; nothing here
	 * recomputes that average when a rate changes.
	 */
	private String  RATE              ;public String  getRATE             (){return RATE             ;}public void setRATE             (String RATE             ){this.RATE               = RATE             ;}
	private String  RECEIVENAME       ;public String  getRECEIVENAME      (){return RECEIVENAME      ;}public void setRECEIVENAME      (String RECEIVENAME      ){this.RECEIVENAME        = RECEIVENAME      ;}
	private String  RECEIVINGADDRESS  ;public String  getRECEIVINGADDRESS (){return RECEIVINGADDRESS ;}public void setRECEIVINGADDRESS (String RECEIVINGADDRESS ){this.RECEIVINGADDRESS   = RECEIVINGADDRESS ;}
	private String  RECEIVINGAREA     ;public String  getRECEIVINGAREA    (){return RECEIVINGAREA    ;}public void setRECEIVINGAREA    (String RECEIVINGAREA    ){this.RECEIVINGAREA      = RECEIVINGAREA    ;}
	/**
	 * TEMPCOLUMN and TEMPROWNUMBER appear under the same names in CarRunBean and in lower case in
	 * CarLoanBean; here they are stored and returned unchanged.
	 */
	private String  TEMPCOLUMN        ;public String  getTEMPCOLUMN       (){return TEMPCOLUMN       ;}public void setTEMPCOLUMN       (String TEMPCOLUMN       ){this.TEMPCOLUMN         = TEMPCOLUMN       ;}
	private String  TEMPROWNUMBER     ;public String  getTEMPROWNUMBER    (){return TEMPROWNUMBER    ;}public void setTEMPROWNUMBER    (String TEMPROWNUMBER    ){this.TEMPROWNUMBER      = TEMPROWNUMBER    ;}
}
