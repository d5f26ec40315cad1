/*
 * Holds one loan request's details as a Serializable bean: who borrows and who created it, with
 * their phones, the creation date, the related orders as WorkItem entries, attached images, the
 * amount and a remark. Each field has a plain getter and setter with no checks or defaults.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.bean.UploadImage;

import java.io.Serializable;
import java.util.List;

public class DebitDetail implements Serializable {

	String loanPeopleName;
	String loanPeoplePhone;
	String createDate;
	String createPersonName;
	String createPersonPhone;
	List<WorkItem> dispatchOrder;//关联的各个订单
	List<UploadImage> attachmentsList;
	/**
	 * The amount is kept as text, so any number parsing or formatting is left to callers.
	 */
	String loanMoney;
	String remark;
	
	public String getCreatePersonPhone() {
		return createPersonPhone;
	}

	public void setCreatePersonPhone(String createPersonPhone) {
		this.createPersonPhone = createPersonPhone;
	}

	public String getLoanPeoplePhone() {
		return loanPeoplePhone;
	}

	public void setLoanPeoplePhone(String loanPeoplePhone) {
		this.loanPeoplePhone = loanPeoplePhone;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	
	
	public String getLoanPeopleName() {
		return loanPeopleName;
	}

	public void setLoanPeopleName(String loanPeopleName) {
		this.loanPeopleName = loanPeopleName;
	}

	public String getCreatePersonName() {
		return createPersonName;
	}

	public void setCreatePersonName(String createPersonName) {
		this.createPersonName = createPersonName;
	}

	public List<WorkItem> getDispatchOrder() {
		return dispatchOrder;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through the getter.
	 */
	public void setDispatchOrder(List<WorkItem> dispatchOrder) {
		this.dispatchOrder = dispatchOrder;
	}

	public List<UploadImage> getAttachmentsList() {
		return attachmentsList;
	}

	public void setAttachmentsList(List<UploadImage> attachmentsList) {
		this.attachmentsList = attachmentsList;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(String loanMoney) {
		this.loanMoney = loanMoney;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	
	
	

}
