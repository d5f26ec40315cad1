/*
 * Holds one log entry: a String id and createDate, plus four boxed Integer counts named days,
 * afterCheckCount, beforeCheckCount and shippingCheckCount. Each count is null until set, so
 * arithmetic needs null checks. For example, beforeCheckCount + afterCheckCount throws
 * NullPointerException if either one was never assigned.
 */
package cn.alrarel.driver.bean;

public class WorkLogBean {
	Integer days,afterCheckCount,beforeCheckCount,shippingCheckCount;
	/**
	 * createDate is plain text; nothing here parses it or checks its format.
	 */
	String createDate,id;
	
	
	public Integer getDays() {
		return days;
	}
	public void setDays(Integer days) {
		this.days = days;
	}
	
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public Integer getAfterCheckCount() {
		return afterCheckCount;
	}
	public void setAfterCheckCount(Integer afterCheckCount) {
		this.afterCheckCount = afterCheckCount;
	}
	
	public Integer getBeforeCheckCount() {
		return beforeCheckCount;
	}
	public void setBeforeCheckCount(Integer beforeCheckCount) {
		this.beforeCheckCount = beforeCheckCount;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public Integer getShippingCheckCount() {
		return shippingCheckCount;
	}
	public void setShippingCheckCount(Integer shippingCheckCount) {
		this.shippingCheckCount = shippingCheckCount;
	}
}
