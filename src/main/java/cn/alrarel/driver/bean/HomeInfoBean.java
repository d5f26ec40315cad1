/*
 * Groups one WorkItem with three counters for a single home view. The two work counts are Strings,
 * but the unread count is a primitive int, so it reads 0 rather than null when never set.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.carrier.bean.WorkItem;

public class HomeInfoBean{
	/**
	 * Stays null until setDispatchOrder is called, so callers must check it before use.
	 */
	WorkItem dispatchOrder;
	String finishWorkNum;
	int unReadNewsNum;
	/**
	 * Kept as a String like finishWorkNum, so any arithmetic on it needs parsing first and must
	 * handle null.
	 */
	String unReceiveWorkNum;


	public int getUnReadNewsNum() {
		return unReadNewsNum;
	}

	public void setUnReadNewsNum(int unReadNewsNum) {
		this.unReadNewsNum = unReadNewsNum;
	}

	public String getUnReceiveWorkNum() {
		return unReceiveWorkNum;
	}
	public void setUnReceiveWorkNum(String unReceiveWorkNum) {
		this.unReceiveWorkNum = unReceiveWorkNum;
	}

	public WorkItem getDispatchOrder() {
		return dispatchOrder;
	}
	public void setDispatchOrder(WorkItem dispatchOrder) {
		this.dispatchOrder = dispatchOrder;
	}

	public String getFinishWorkNum() {
		return finishWorkNum;
	}
	public void setFinishWorkNum(String finishWorkNum) {
		this.finishWorkNum = finishWorkNum;
	}

}
