/*
 * Holds a library name with its online and offline training parts, all as strings.
 */
package cn.alrarel.trainlib.bean;

/**
 * 学员参与培训情况
 */
public class TrainPeriod  {
	private String online;//线上部分
	private String offLine;//p培训部分
	private String libName;
	public String getLibName() {
		return libName;
	}
	public void setLibName(String libName) {
		this.libName = libName;
	}
	public String getOnline() {
		return online;
	}
	public void setOnline(String online) {
		this.online = online;
	}
	public String getOffLine() {
		return offLine;
	}
	/**
	 * The parameter named english is the value stored in offLine.
	 */
	public void setOffLine(String english) {
		this.offLine = english;
	}
	
	
	
}
