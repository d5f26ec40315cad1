/*
 * Carries an agency's configuration switches: cashier audit, bill approval, road height and width
 * limit values and photos, safety responsibility checks, dispatch consent, watermark text and an
 * information fee flag. Only isCashierAudit is an int with a starting value of 0; every other
 * setting is a package-private String that starts null. The class stores values as given and
 * interprets none of them.
 */
package cn.alrarel.carrier.bean;

/**
 * Unlike the neighbouring beans, this class does not implement Serializable, so Java serialization
 * of an instance fails.
 */
public class AgencySetting {
    /**
     * Starts at 0, which the field note marks as off, so an instance never set reads as cashier
     * audit disabled; 1 means on.
     */
    private int isCashierAudit = 0;//是否启用出纳审核1:是 0:否

    public int getIsCashierAudit() {
        return isCashierAudit;
    }

    public void setIsCashierAudit(int isCashierAudit) {
        this.isCashierAudit = isCashierAudit;
    }

    /**
     * Package-private like the fields below, so classes in this package can read or assign it
     * directly without going through the setter.
     */
    String billApproval;

    public String getBillApproval() {
        return billApproval;
    }

    public void setBillApproval(String billApproval) {
        this.billApproval = billApproval;
    }

    /**
     * 运单填写的道路限高尺寸
     */
    String qualiDaoluOppSize;

    /**
     * Spelled DaoLu while the height field above is Daolu; each accessor follows its own field's
     * spelling, e.g. getQualiDaoluOppSize but getQualiDaoLuOppWidthSize.
     */
    String qualiDaoLuOppWidthSize;
    /**
     * 承运公司指派前要求托运单位同意拼车
     */
    String agreeDispatch;
    /**
     * 强制执行输入标准化
     */
    String isExecStandard;
    /**
     * 强制要求每个司机均需签订安全责任书，否则不允许下载货源
     */
    String securitySignCheck;

    String qualiDaoLuOppThreeWidthSize;
    /**
     * 拍照运单高限尺寸照片.
     */
    String qualiDaoLuPosSize;
    /**
     * 调度签单时校验车辆、司机是否在其他企业有履约
     */
    String takeOrderCheckLogOrExecuteSafe;
    /**
     * 拍照运单宽限尺寸照片
     */
    String qualiDaoLuPosWidthSize;
    /**
     * 必填且只能为安全责任书上招标的人
     */
    String securitySignBeCheck;

    /**
     * Kept as a String like the other switches; the class does not parse it, so what each value
     * means is left to callers.
     */
    String isSystemNuclearOil;
    /**
     * 拍照运单三宽限尺寸照片.
     */
    String qualiDaoLuPosThreeWidthSize;
    /**
     * 货源水印内容
     */
    String waterMarkerContent;

    String legitimateCheck;

    String securityPhoto;

    String isInformationFee;

    public String getIsInformationFee() {
        return isInformationFee;
    }

    public void setIsInformationFee(String isInformationFee) {
        this.isInformationFee = isInformationFee;
    }

    public String getSecurityPhoto() {
        return securityPhoto;
    }

    public void setSecurityPhoto(String securityPhoto) {
        this.securityPhoto = securityPhoto;
    }

    public String getLegitimateCheck() {
        return legitimateCheck;
    }

    public void setLegitimateCheck(String legitimateCheck) {
        this.legitimateCheck = legitimateCheck;
    }

    public String getWaterMarkerContent() {
        return waterMarkerContent;
    }

    public void setWaterMarkerContent(String waterMarkerContent) {
        this.waterMarkerContent = waterMarkerContent;
    }

    /**
     * Size limits are Strings, so any numeric comparison needs the caller to parse them first.
     */
    public String getQualiDaoluOppSize() {
        return qualiDaoluOppSize;
    }

    public void setQualiDaoluOppSize(String qualiDaoluOppSize) {
        this.qualiDaoluOppSize = qualiDaoluOppSize;
    }

    public String getQualiDaoLuOppWidthSize() {
        return qualiDaoLuOppWidthSize;
    }

    public void setQualiDaoLuOppWidthSize(String qualiDaoLuOppWidthSize) {
        this.qualiDaoLuOppWidthSize = qualiDaoLuOppWidthSize;
    }

    public String getAgreeDispatch() {
        return agreeDispatch;
    }

    public void setAgreeDispatch(String agreeDispatch) {
        this.agreeDispatch = agreeDispatch;
    }

    public String getIsExecStandard() {
        return isExecStandard;
    }

    public void setIsExecStandard(String isExecStandard) {
        this.isExecStandard = isExecStandard;
    }

    public String getSecuritySignCheck() {
        return securitySignCheck;
    }

    public void setSecuritySignCheck(String securitySignCheck) {
        this.securitySignCheck = securitySignCheck;
    }

    public String getQualiDaoLuOppThreeWidthSize() {
        return qualiDaoLuOppThreeWidthSize;
    }

    public void setQualiDaoLuOppThreeWidthSize(String qualiDaoLuOppThreeWidthSize) {
        this.qualiDaoLuOppThreeWidthSize = qualiDaoLuOppThreeWidthSize;
    }

    public String getQualiDaoLuPosSize() {
        return qualiDaoLuPosSize;
    }

    public void setQualiDaoLuPosSize(String qualiDaoLuPosSize) {
        this.qualiDaoLuPosSize = qualiDaoLuPosSize;
    }

    public String getTakeOrderCheckLogOrExecuteSafe() {
        return takeOrderCheckLogOrExecuteSafe;
    }

    public void setTakeOrderCheckLogOrExecuteSafe(String takeOrderCheckLogOrExecuteSafe) {
        this.takeOrderCheckLogOrExecuteSafe = takeOrderCheckLogOrExecuteSafe;
    }

    public String getQualiDaoLuPosWidthSize() {
        return qualiDaoLuPosWidthSize;
    }

    public void setQualiDaoLuPosWidthSize(String qualiDaoLuPosWidthSize) {
        this.qualiDaoLuPosWidthSize = qualiDaoLuPosWidthSize;
    }

    public String getSecuritySignBeCheck() {
        return securitySignBeCheck;
    }

    public void setSecuritySignBeCheck(String securitySignBeCheck) {
        this.securitySignBeCheck = securitySignBeCheck;
    }

    public String getIsSystemNuclearOil() {
        return isSystemNuclearOil;
    }

    public void setIsSystemNuclearOil(String isSystemNuclearOil) {
        this.isSystemNuclearOil = isSystemNuclearOil;
    }

    public String getQualiDaoLuPosThreeWidthSize() {
        return qualiDaoLuPosThreeWidthSize;
    }

    public void setQualiDaoLuPosThreeWidthSize(String qualiDaoLuPosThreeWidthSize) {
        this.qualiDaoLuPosThreeWidthSize = qualiDaoLuPosThreeWidthSize;
    }
}
