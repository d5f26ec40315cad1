/*
 * Carries one dispatch order's identity, crew and vehicle names, dates and payment amounts, all as
 * text. Six amounts appear twice, as a plain field and a parallel field ending in Str, for example
 * estimateFreight and estimateFreightStr. The two are stored separately and no accessor derives
 * one from the other, so whoever fills the bean decides what each holds and must set both if both
 * will be read. Accessors come first and fields last, and any getter returns null for a field that
 * was never set.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * Serializable dispatch and payment record whose amounts are all strings. The fields carry no
 * access modifier, so any class in cn.alrarel.carrier.bean can read or overwrite them without going
 * through these accessors.
 */
public class DispatchOrderBean implements Serializable{

	/**
	 * Reading sanctionMoneyStr never looks at sanctionMoney, so this getter returns null when only
	 * the plain amount has been set. The same holds for every Str accessor in this block.
	 */
	public String getSanctionMoneyStr() {
		return sanctionMoneyStr;
	}

	public void setSanctionMoneyStr(String sanctionMoneyStr) {
		this.sanctionMoneyStr = sanctionMoneyStr;
	}

	public String getChangeMoneyStr() {
		return changeMoneyStr;
	}

	public void setChangeMoneyStr(String changeMoneyStr) {
		this.changeMoneyStr = changeMoneyStr;
	}

	public String getActualPayableFreightStr() {
		return actualPayableFreightStr;
	}

	public void setActualPayableFreightStr(String actualPayableFreightStr) {
		this.actualPayableFreightStr = actualPayableFreightStr;
	}

	public String getCurRequestPaymentMoneyStr() {
		return curRequestPaymentMoneyStr;
	}

	public void setCurRequestPaymentMoneyStr(String curRequestPaymentMoneyStr) {
		this.curRequestPaymentMoneyStr = curRequestPaymentMoneyStr;
	}

	public String getCurNeedPaymentMoneyStr() {
		return curNeedPaymentMoneyStr;
	}

	public void setCurNeedPaymentMoneyStr(String curNeedPaymentMoneyStr) {
		this.curNeedPaymentMoneyStr = curNeedPaymentMoneyStr;
	}

	public String getEstimateFreightStr() {
		return estimateFreightStr;
	}

	public void setEstimateFreightStr(String estimateFreightStr) {
		this.estimateFreightStr = estimateFreightStr;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDispatchCode() {
		return dispatchCode;
	}

	public void setDispatchCode(String dispatchCode) {
		this.dispatchCode = dispatchCode;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriver2Name() {
		return driver2Name;
	}

	public void setDriver2Name(String driver2Name) {
		this.driver2Name = driver2Name;
	}

	public String getGuardName() {
		return guardName;
	}

	public void setGuardName(String guardName) {
		this.guardName = guardName;
	}

	/**
	 * The setter for licenseName sits after the back-license accessors. The two plate names are
	 * independent strings, and neither is derived from the other.
	 */
	public String getLicenseName() {
		return licenseName;
	}

	public String getBackLicenseName() {
		return backLicenseName;
	}

	public void setBackLicenseName(String backLicenseName) {
		this.backLicenseName = backLicenseName;
	}

	public void setLicenseName(String licenseName) {
		this.licenseName = licenseName;
	}

	public String getDispatchDate() {
		return dispatchDate;
	}

	public void setDispatchDate(String dispatchDate) {
		this.dispatchDate = dispatchDate;
	}

	public String getDispatcherPersonName() {
		return dispatcherPersonName;
	}

	public void setDispatcherPersonName(String dispatcherPersonName) {
		this.dispatcherPersonName = dispatcherPersonName;
	}

	public String getTotalInformationFee() {
		return totalInformationFee;
	}

	public void setTotalInformationFee(String totalInformationFee) {
		this.totalInformationFee = totalInformationFee;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	/**
	 * Amount getters return the stored text unchanged, with no parsing, rounding or currency
	 * formatting. Any sum or comparison between amounts needs the caller to parse them first, and
	 * empty or non-numeric text passes through as it is.
	 */
	public String getEstimateFreight() {
		return estimateFreight;
	}

	public void setEstimateFreight(String estimateFreight) {
		this.estimateFreight = estimateFreight;
	}

	public String getRequestPaymentMoney() {
		return requestPaymentMoney;
	}

	public void setRequestPaymentMoney(String requestPaymentMoney) {
		this.requestPaymentMoney = requestPaymentMoney;
	}

	public String getNeedPaymentMoney() {
		return needPaymentMoney;
	}

	public void setNeedPaymentMoney(String needPaymentMoney) {
		this.needPaymentMoney = needPaymentMoney;
	}

	public String getActualPayableFreight() {
		return actualPayableFreight;
	}

	public void setActualPayableFreight(String actualPayableFreight) {
		this.actualPayableFreight = actualPayableFreight;
	}

	/**
	 * Each cur-prefixed amount sits beside an overall one (curRequestPaymentMoney beside
	 * requestPaymentMoney, curActualPayableFreight beside actualPayableFreight) as an unrelated
	 * field, so updating one never updates its counterpart.
	 */
	public String getCurRequestPaymentMoney() {
		return curRequestPaymentMoney;
	}

	public void setCurRequestPaymentMoney(String curRequestPaymentMoney) {
		this.curRequestPaymentMoney = curRequestPaymentMoney;
	}

	public String getCurNeedPaymentMoney() {
		return curNeedPaymentMoney;
	}

	public void setCurNeedPaymentMoney(String curNeedPaymentMoney) {
		this.curNeedPaymentMoney = curNeedPaymentMoney;
	}

	public String getCostDepartment() {
		return costDepartment;
	}

	public void setCostDepartment(String costDepartment) {
		this.costDepartment = costDepartment;
	}

	public String getCurActualPayableFreight() {
		return curActualPayableFreight;
	}

	public void setCurActualPayableFreight(String curActualPayableFreight) {
		this.curActualPayableFreight = curActualPayableFreight;
	}

	public String getPaymentApplyCode() {
		return paymentApplyCode;
	}

	public void setPaymentApplyCode(String paymentApplyCode) {
		this.paymentApplyCode = paymentApplyCode;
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

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getSingleFreight() {
		return singleFreight;
	}

	public void setSingleFreight(String singleFreight) {
		this.singleFreight = singleFreight;
	}

	public String getWaybillCode() {
		return waybillCode;
	}

	public void setWaybillCode(String waybillCode) {
		this.waybillCode = waybillCode;
	}

	/**
	 * The class does not override equals or hashCode, so two beans with the same id are still
	 * different objects as keys in hash-based collections.
	 */
	String id;//id  接口返回值
	String dispatchCode;//调度单号
	String driverName;//司机名称
	String driver2Name;//副司机名称
	String guardName;//押运员名称
	String licenseName;//车牌号
	String backLicenseName;//回程车牌号
	String dispatchDate;//调度日期
	String dispatcherPersonName;//调度员
    String totalInformationFee;//信息费
	/**
	 * Kept as free text; no set of allowed status values is checked here.
	 */
	String paymentStatus;//付款状态
	String estimateFreight;//预计运费
	String requestPaymentMoney;//已申请金额
	String needPaymentMoney;//应付款金额
	String actualPayableFreight;//实付运费
	String curRequestPaymentMoney;//本次申请金额
	String curNeedPaymentMoney;//本次付款金额
	String costDepartment;//费用承担
	String curActualPayableFreight;//营运商实付运费
    String paymentApplyCode;//付款单号
	String changeMoney;//变更金额
	String sanctionMoney;//处罚金额

	String createDate;//创建时间

	/**
	 * Stored apart from estimateFreight and actualPayableFreight; none of the three is computed
	 * from the others.
	 */
	String singleFreight;//单车运费

	/**
	 * Independent of dispatchCode and paymentApplyCode; setting one code never fills in another.
	 */
	String waybillCode;

	/**
	 * Each Str field matches the name of an amount field above. Six amounts have such a twin,
	 * while totalInformationFee, requestPaymentMoney, needPaymentMoney, curActualPayableFreight
	 * and singleFreight have none.
	 */
	String estimateFreightStr;
	String curNeedPaymentMoneyStr;
	String curRequestPaymentMoneyStr;
	String actualPayableFreightStr;
	String changeMoneyStr;
	String sanctionMoneyStr;


}
