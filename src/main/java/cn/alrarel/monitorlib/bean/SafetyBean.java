/*
 * Serializable record holding one row of safety or vehicle statistics, read by the list adapters
 * through its getters. Every field except VEHID is a String, and VEHID, the one int, defaults to
 * 0. Each getter returns its field unchanged, except getDIFFDATE. That getter treats DIFFDATE as a
 * whole number of seconds, adds a fixed 14400 and hands the sum to the static secToTime for
 * display text.
 */
package cn.alrarel.monitorlib.bean;

import java.io.Serializable;

public class SafetyBean implements Serializable {
	private String CORPNAME;// 企业名字
	private String STARTTIME;// 开始
	private String ENDTIME;// 结束
	private String VELOCITY;// 车速 /小时
	private String DIFFDATE;// 历时
	private String CPH;// 车牌号
	private String DISPATCHCODE;// 调度车牌号
	private String ONLINERATE;// 在线率
	private String VEHGROUPNAME;// 分组名称
	private String VALUE;// 高速值
	private int VEHID;// 车牌ID
	private String TEXT;// 不同的车辆编号或车牌号
	private String PID;// 父节点ID
	private String ID;// 节点ID
	private String DISPLAYTEXT;// 描述 休息时间 统计时间等
	private String COUNTDATE;// 日期时间戳
	private String COUNT;// 应在线车辆（总车辆数）
	private String ONLINENUM;// 在线车辆
	private String DURATIONTIME;// 分钟数

	/*** 秒转换成 时分秒 **/
	public static String secToTime(int time) {
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Zero or negative input returns "00:00", a different shape from the Chinese-unit text
		// produced otherwise.
		if (time <= 0) {
			return "00:00";
		} else {
			minute = time / 60;
			// Below one hour only minutes and seconds are shown: 125 gives 2分5秒.
			if (minute < 60) {
				second = time % 60;
				timeStr = minute + "分" + second + "秒";
			} else {
				hour = minute / 60;
				// Anything from 360000 seconds upward is capped at "99:59:59".
				if (hour > 99)
					return "99:59:59";
				minute = minute % 60;
				// Seconds are what remains after whole hours and minutes: 3725 gives hour 1,
				// minute 2, second 5, so 1时2分5秒.
				second = time - hour * 3600 - minute * 60;
				timeStr = hour + "时" + minute + "分" + second + "秒";
			}
		}
		return timeStr;
	}

	/**
	 * Returned raw; ChaosuStatAdapter appends the minutes suffix itself.
	 */
	public String getDURATIONTIME() {
		return DURATIONTIME;
	}

	public void setDURATIONTIME(String dURATONTIME) {
		DURATIONTIME = dURATONTIME;
	}

	public String getCORPNAME() {
		return CORPNAME;
	}

	public void setCORPNAME(String value) {
		this.CORPNAME = value;
	}

	public java.lang.String getSTARTTIME() {
		return STARTTIME;
	}

	public void setSTARTTIME(java.lang.String value) {
		this.STARTTIME = value;
	}

	public java.lang.String getENDTIME() {
		return ENDTIME;
	}

	public void setENDTIME(java.lang.String value) {
		this.ENDTIME = value;
	}

	public java.lang.String getVELOCITY() {
		return VELOCITY;
	}

	public void setVELOCITY(java.lang.String value) {
		this.VELOCITY = value;
	}

	public java.lang.String getDIFFDATE() {
		String diff = "0";
		// A null or empty field counts as zero seconds, so the result is then 4时0分0秒.
		if(DIFFDATE != null && !"".equals(DIFFDATE)){
			diff = DIFFDATE;
		}
		// Integer.valueOf throws NumberFormatException for text that is not a whole number, such
		// as a decimal. Because of the offset, secToTime's 00:00 branch only appears for values at
		// or below -14400.
		int TIME=Integer.valueOf(diff).intValue()+60*60*4;
		return secToTime(TIME);
	}

	public void setDIFFDATE(java.lang.String value) {
		this.DIFFDATE = value;
	}

	public java.lang.String getCPH() {
		return CPH;
	}

	public void setCPH(java.lang.String value) {
		this.CPH = value;
	}

	public java.lang.String getDISPATCHCODE() {
		return DISPATCHCODE;
	}

	public void setDISPATCHCODE(java.lang.String value) {
		this.DISPATCHCODE = value;
	}

	public java.lang.String getONLINERATE() {
		return ONLINERATE;
	}

	public void setONLINERATE(java.lang.String value) {
		this.ONLINERATE = value;
	}

	public java.lang.String getVEHGROUPNAME() {
		return VEHGROUPNAME;
	}

	public void setVEHGROUPNAME(java.lang.String value) {
		this.VEHGROUPNAME = value;
	}

	public java.lang.String getVALUE() {
		return VALUE;
	}

	public void setVALUE(java.lang.String value) {
		this.VALUE = value;
	}

	public int getVEHID() {
		return VEHID;
	}

	public void setVEHID(int value) {
		this.VEHID = value;
	}

	public java.lang.String getTEXT() {
		return TEXT;
	}

	public void setTEXT(java.lang.String value) {
		this.TEXT = value;
	}

	public java.lang.String getPID() {
		return PID;
	}

	public void setPID(java.lang.String value) {
		this.PID = value;
	}

	public java.lang.String getID() {
		return ID;
	}

	public void setID(java.lang.String value) {
		this.ID = value;
	}

	public java.lang.String getDISPLAYTEXT() {
		return DISPLAYTEXT;
	}

	public void setDISPLAYTEXT(java.lang.String value) {
		this.DISPLAYTEXT = value;
	}

	public java.lang.String getCOUNTDATE() {
		return COUNTDATE;
	}

	public void setCOUNTDATE(java.lang.String value) {
		this.COUNTDATE = value;
	}

	public java.lang.String getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(java.lang.String value) {
		this.COUNT = value;
	}

	public java.lang.String getONLINENUM() {
		return ONLINENUM;
	}

	public void setONLINENUM(java.lang.String value) {
		this.ONLINENUM = value;
	}
}
