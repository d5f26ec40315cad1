/*
 * Holds a person's company rank, line rank and total hours as strings, so no numeric parsing or
 * ordering happens in this class.
 */
package cn.alrarel.trainlib.bean;

/**
 * 人员排名对象：code,TOTALHOURS,RANK1，RANK2
 */
public class RankComLine {
	/**
	 *  公司排名
	 */
	private String rankCom;
	
	/**
	 * 线路排名
	 */
	private String rankLine;
	
	/**
	 * 公司总时长
	 */
	private String totalHour;

	public String getTotalHour() {
		return totalHour;
	}

	public void setTotalHour(String totalHour) {
		this.totalHour = totalHour;
	}

	public String getRankCom() {
		return rankCom;
	}

	/**
	 * Stored as given, with no check that it is numeric.
	 */
	public void setRankCom(String rankCom) {
		this.rankCom = rankCom;
	}

	public String getRankLine() {
		return rankLine;
	}

	public void setRankLine(String rankLine) {
		this.rankLine = rankLine;
	}
	
	

	
	
}
