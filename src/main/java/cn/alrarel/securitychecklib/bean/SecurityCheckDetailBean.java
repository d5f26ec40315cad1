/*
 * Serializable holder for one check's detail: five String header fields plus three lists. Two of
 * the lists hold SecurityCheckDetailHGBean elements and one holds SecurityCheckDetailListBean
 * elements, all set and read through plain accessors.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;
import java.util.List;

public class SecurityCheckDetailBean implements Serializable {
    private String checkName;
    private String checkPerson;
    private String handlerNum;
    private String createDate;
    private String passStatus;
    /**
     * Shares its element type with yqCheckList, but the two are separate lists, and setting one
     * leaves the other untouched.
     */
    private List<SecurityCheckDetailHGBean> nqCheckList;
    /**
     * Its element type, SecurityCheckDetailListBean, is itself Serializable.
     */
    private List<SecurityCheckDetailListBean> checkObj;
    private List<SecurityCheckDetailHGBean> yqCheckList;

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public List<SecurityCheckDetailHGBean> getNqCheckList() {
        return nqCheckList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * bean. The other list setters do the same.
     */
    public void setNqCheckList(List<SecurityCheckDetailHGBean> nqCheckList) {
        this.nqCheckList = nqCheckList;
    }

    public List<SecurityCheckDetailListBean> getCheckObj() {
        return checkObj;
    }

    public void setCheckObj(List<SecurityCheckDetailListBean> checkObj) {
        this.checkObj = checkObj;
    }

    public String getHandlerNum() {
        return handlerNum;
    }

    public void setHandlerNum(String handlerNum) {
        this.handlerNum = handlerNum;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public List<SecurityCheckDetailHGBean> getYqCheckList() {
        return yqCheckList;
    }

    public void setYqCheckList(List<SecurityCheckDetailHGBean> yqCheckList) {
        this.yqCheckList = yqCheckList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }
}
