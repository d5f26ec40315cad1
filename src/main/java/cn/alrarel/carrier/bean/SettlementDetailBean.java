/*
 * Carries the detail of one statement of account: parties, dates, freight figures split by payment
 * method, adjustments, a numeric account status and the list of job orders it covers. Every amount
 * is a String, and no method computes or checks one value against another, so totals such as net
 * freight must arrive already worked out. The only members that are not text are the billing flag,
 * the status and the job order list.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

public class SettlementDetailBean {
	/**
	 * Package-private like the other fields, so same-package code can assign fields without going
	 * through the setters.
	 */
	String id;
	/**
	 * Exposed through isBilling() and setBilling(), so under JavaBeans naming its property is
	 * billing rather than isBilling; it is false until set.
	 */
	boolean isBilling;
	String shipperName;//发货单位
	String busLeaderName;//承运单位
	String busAgentName;
	String statementAccountCode;//对账单号
	String carrierName;//乙方运输倡导人
	String createDate;//对账日期
	String actualReceivableFreight;//实收运费
	String actualReceivableFreightStr;
	/**
	 * This and the four payment-method strings below are independent; nothing here checks that
	 * they add up to actualReceivableFreight.
	 */
	String oilCardStr;//油卡支付
	String weChatOrAlipayStr;//微信/支付宝支付
	String transferOfPaymentStr;//电汇支付
	String payInCashStr;//现金/电子支付
	String acceptanceStr;//承兑
	String receivableFreight;//应收运费
	String changeMoney;//变动金额
	String sanctionMoney;//罚款或补偿金额
	/**
	 * Stored as given; it is not derived from receivableFreight, changeMoney or sanctionMoney in
	 * this class.
	 */
	String netFreightStr;//运费净额(按税前或含税运费)
	String remark;//备注
	/**
	 * A plain int, so it reads 0 until setAccountStatus is called; the class gives no meaning to
	 * any value.
	 */
	int accountStatus;
	/**
	 * The setter keeps the reference passed in and the getter returns that same list, so changes
	 * made through either are seen by both holder and caller; it is null until set.
	 */
	List<JobOrderBean> jobOrderList;//托运单数据
	String operRemark;//操作留言

	public String getActualReceivableFreightStr() {
		return actualReceivableFreightStr;
	}
	public void setActualReceivableFreightStr(String actualReceivableFreightStr) {
		this.actualReceivableFreightStr = actualReceivableFreightStr;
	}
	public String getOperRemark() {
		return operRemark;
	}
	public void setOperRemark(String operRemark) {
		this.operRemark = operRemark;
	}
	public String getTransferOfPaymentStr() {
		return transferOfPaymentStr;
	}
	public void setTransferOfPaymentStr(String transferOfPaymentStr) {
		this.transferOfPaymentStr = transferOfPaymentStr;
	}
	public String getPayInCashStr() {
		return payInCashStr;
	}
	public void setPayInCashStr(String payInCashStr) {
		this.payInCashStr = payInCashStr;
	}
	public String getAcceptanceStr() {
		return acceptanceStr;
	}
	public void setAcceptanceStr(String acceptanceStr) {
		this.acceptanceStr = acceptanceStr;
	}
	public String getOilCardStr() {
		return oilCardStr;
	}
	public void setOilCardStr(String oilCardStr) {
		this.oilCardStr = oilCardStr;
	}
	public String getWeChatOrAlipayStr() {
		return weChatOrAlipayStr;
	}
	public void setWeChatOrAlipayStr(String weChatOrAlipayStr) {
		this.weChatOrAlipayStr = weChatOrAlipayStr;
	}
	public String getReceivableFreight() {
		return receivableFreight;
	}
	public void setReceivableFreight(String receivableFreight) {
		this.receivableFreight = receivableFreight;
	}
	public String getChangeMoney() {
		return changeMoney;
	}
	public void setChangeMoney(String changeMoney) {
		this.changeMoney = changeMoney;
	}
	public String getSanctionMoney() {
		return sanctionMoney;
	}
	public void setSanctionMoney(String sanctionMoney) {
		this.sanctionMoney = sanctionMoney;
	}
	public String getNetFreightStr() {
		return netFreightStr;
	}
	public void setNetFreightStr(String netFreightStr) {
		this.netFreightStr = netFreightStr;
	}
	public String getActualReceivableFreight() {
		return actualReceivableFreight;
	}
	public void setActualReceivableFreight(String actualReceivableFreight) {
		this.actualReceivableFreight = actualReceivableFreight;
	}
	public int getAccountStatus() {
		return accountStatus;
	}
	public void setAccountStatus(int accountStatus) {
		this.accountStatus = accountStatus;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStatementAccountCode() {
		return statementAccountCode;
	}
	public void setStatementAccountCode(String statementAccountCode) {
		this.statementAccountCode = statementAccountCode;
	}
	public List<JobOrderBean> getJobOrderList() {
		return jobOrderList;
	}
	public void setJobOrderList(List<JobOrderBean> jobOrderList) {
		this.jobOrderList = jobOrderList;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getBusLeaderName() {
		return busLeaderName;
	}
	public void setBusLeaderName(String busLeaderName) {
		this.busLeaderName = busLeaderName;
	}
	public String getBusAgentName() {
		return busAgentName;
	}
	public void setBusAgentName(String busAgentName) {
		this.busAgentName = busAgentName;
	}
	public String getShipperName() {
		return shipperName;
	}
	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}
	public String getCarrierName() {
		return carrierName;
	}
	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isBilling() {
		return isBilling;
	}
	public void setBilling(boolean isBilling) {
		this.isBilling = isBilling;
	}
}
