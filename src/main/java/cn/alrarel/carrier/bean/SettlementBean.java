/*
 * Holds one settlement record as strings, including its code, date, freight amounts, audit result
 * and audit id, with a getter and setter per field and no other logic.
 */
package cn.alrarel.carrier.bean;

public class SettlementBean {
	/**
	 * The fields have no access modifier, so code in the same package can read and write them
	 * directly, bypassing the accessors.
	 */
	String id;//结算单Id
	String statementAccountCode;//结算单号
	String createDate;//结算日期
	/**
	 * Kept as text: nothing here parses it or keeps it in step with actualReceivableFreightStr, so
	 * a caller that sets one must set the other itself if both are shown.
	 */
	String actualReceivableFreight;//实收运费
	String actualReceivableFreightStr;
	String remark;//备注
	String busAgentName;
	String auditResult;//审核结果
	String auditId;//审核id
	String operRemark;//操作留言
	/**
	 * Only stored and returned; no comparison or increment of the version happens in this class.
	 */
	String dataVersion;
	/**
	 * Penalty amount as text; it is not subtracted from any freight field here.
	 */
	String dismissal;//处罚金额

	public String getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public String getDismissal() {
		return dismissal;
	}

	public void setDismissal(String dismissal) {
		this.dismissal = dismissal;
	}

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
	
	public String getBusAgentName() {
		return busAgentName;
	}
	public void setBusAgentName(String busAgentName) {
		this.busAgentName = busAgentName;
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
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getActualReceivableFreight() {
		return actualReceivableFreight;
	}
	public void setActualReceivableFreight(String actualReceivableFreight) {
		this.actualReceivableFreight = actualReceivableFreight;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getAuditResult() {
		return auditResult;
	}
	public void setAuditResult(String auditResult) {
		this.auditResult = auditResult;
	}
	public String getAuditId() {
		return auditId;
	}
	public void setAuditId(String auditId) {
		this.auditId = auditId;
	}
	
}
