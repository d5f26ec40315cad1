/*
 * Holds the detail of one cost bill: summary fields, a nested per-category breakdown in
 * detailData, and two display labels derived from the oil-check codes. The label getters read the
 * boxed codes and map them to fixed Chinese text without storing anything.
 */
package cn.alrarel.carrier.bean;

public class CostDetailBean {
	Integer checkOilStatus;
	Integer checkOilType;
	String costBillCode;
	String costMoney;
	String createDate;
	/**
	 * Nested breakdown by cost category; it is null until set, so callers must check it before
	 * walking into its children.
	 */
	CostDetailDataBean detailData;
	String dispatchCode;
	String driverContact;
	String driverName;
	String expenseMoney;
	String remark;
	String vehicleLicense;
	String vehicleTypeName;

	public CostDetailBean() {
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getCheckOilType() {
		return this.checkOilType;
	}

	/**
	 * Label for the accounting type: only the value 1 gives 定额核算 (quota accounting), while null,
	 * 0, 2 or any other number gives 限额核算 (limit accounting). Because it is named like a getter,
	 * bean tools see it as a read-only property.
	 */
	public String getCheckOilTypeStr() {
		if (this.checkOilType == null || this.checkOilType.intValue() != 1) {
			return "限额核算";
		}
		return "定额核算";
	}

	public void setCheckOilType(Integer checkOilType) {
		this.checkOilType = checkOilType;
	}

	public String getExpenseMoney() {
		return this.expenseMoney;
	}

	public void setExpenseMoney(String expenseMoney) {
		this.expenseMoney = expenseMoney;
	}

	public String getVehicleTypeName() {
		return this.vehicleTypeName;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getDriverContact() {
		return this.driverContact;
	}

	public void setDriverContact(String driverContact) {
		this.driverContact = driverContact;
	}

	public Integer getCheckOilStatus() {
		return this.checkOilStatus;
	}

	/**
	 * Maps 0 to not checked, 1 to checked and 2 to no check needed; a null code, or any other
	 * number such as 3, falls past the switch to the empty label.
	 */
	public String getCheckOilStatusStr() {
		if (this.checkOilStatus != null) {
			switch (this.checkOilStatus.intValue()) {
			case 0:
				return "未核油";
			case 1:
				return "已核油";
			case 2:
				return "不需核油";
			}
		}
		return "";
	}

	public void setCheckOilStatus(Integer checkOilStatus) {
		this.checkOilStatus = checkOilStatus;
	}

	public CostDetailDataBean getDetailData() {
		return this.detailData;
	}

	public void setDetailData(CostDetailDataBean detailData) {
		this.detailData = detailData;
	}

	public String getCostBillCode() {
		return this.costBillCode;
	}

	public void setCostBillCode(String costBillCode) {
		this.costBillCode = costBillCode;
	}

	public String getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getDispatchCode() {
		return this.dispatchCode;
	}

	public void setDispatchCode(String dispatchCode) {
		this.dispatchCode = dispatchCode;
	}

	public String getDriverName() {
		return this.driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getVehicleLicense() {
		return this.vehicleLicense;
	}

	public void setVehicleLicense(String vehicleLicense) {
		this.vehicleLicense = vehicleLicense;
	}

	public String getCostMoney() {
		return this.costMoney;
	}

	public void setCostMoney(String costMoney) {
		this.costMoney = costMoney;
	}
}
