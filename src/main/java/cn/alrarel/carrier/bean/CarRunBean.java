/*
 * Holds one record linking a carrier, a driver, a guard and a vehicle licence with a status, all
 * as Strings behind plain getters and setters, serializable with a runtime-computed version ID.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CarRunBean implements Serializable {
	/**
	 * Each line packs a private field with its getter and setter. Because the first two letters
	 * are capitals, the JavaBeans naming rule keeps the property name as "CARRIERSID" rather than
	 * lower-casing it.
	 */
	private String  CARRIERSID         ;public String  getCARRIERSID   (){return CARRIERSID  ;}public void setCARRIERSID   (String CARRIERSID   ){this.CARRIERSID     = CARRIERSID    ;}
	private String  DRIVERID           ;public String  getDRIVERID     (){return DRIVERID    ;}public void setDRIVERID     (String DRIVERID     ){this.DRIVERID       = DRIVERID      ;}
	private String  DRIVERNAME         ;public String  getDRIVERNAME   (){return DRIVERNAME  ;}public void setDRIVERNAME   (String DRIVERNAME   ){this.DRIVERNAME     = DRIVERNAME    ;}
	private String  DRIVERPHONE        ;public String  getDRIVERPHONE  (){return DRIVERPHONE ;}public void setDRIVERPHONE  (String DRIVERPHONE  ){this.DRIVERPHONE    = DRIVERPHONE   ;}
	private String  GUARDID           	;public String  getGUARDID      (){return GUARDID     ;}public void setGUARDID      (String GUARDID      ){this.GUARDID        = GUARDID       ;}
	private String  GUARDNAME          ;public String  getGUARDNAME    (){return GUARDNAME   ;}public void setGUARDNAME    (String GUARDNAME    ){this.GUARDNAME      = GUARDNAME     ;}
	private String  GUARDPHONE         ;public String  getGUARDPHONE   (){return GUARDPHONE  ;}public void setGUARDPHONE   (String GUARDPHONE   ){this.GUARDPHONE     = GUARDPHONE    ;}
	/**
	 * ID is a String here, whereas CommonBean uses an Integer ID, so the two cannot be swapped
	 * without conversion.
	 */
	private String  ID                 ;public String  getID           (){return ID          ;}public void setID           (String ID           ){this.ID             = ID            ;}
	private String  LICENSE            ;public String  getLICENSE      (){return LICENSE     ;}public void setLICENSE      (String LICENSE      ){this.LICENSE        = LICENSE       ;}
	private String  STATUS             ;public String  getSTATUS       (){return STATUS      ;}public void setSTATUS       (String STATUS       ){this.STATUS         = STATUS        ;}
	private String  TEMPCOLUMN         ;public String  getTEMPCOLUMN   (){return TEMPCOLUMN  ;}public void setTEMPCOLUMN   (String TEMPCOLUMN   ){this.TEMPCOLUMN     = TEMPCOLUMN    ;}
	/**
	 * TEMPCOLUMN and TEMPROWNUMBER are carried like any other field; nothing in this class fills
	 * or reads them.
	 */
	private String  TEMPROWNUMBER      ;public String  getTEMPROWNUMBER(){return TEMPROWNUMBER;}public void setTEMPROWNUMBER(String TEMPROWNUMBER){this.TEMPROWNUMBER  = TEMPROWNUMBER ;}
}
