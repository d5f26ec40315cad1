/*
 * Holds the full record of one item as text fields plus two lists, the nested task entries and the
 * image URLs. The getters and setters only store and return references: no list is created, copied
 * or checked. Both lists therefore stay null until set, and a list passed in is the same object
 * later returned. The nested HiddenDangerTaskListBean keeps each task's values the same way,
 * including its own image list, so each entry in the task list carries images separate from the
 * outer imgUrlList.
 */
package cn.alrarel.securitychecklib.bean.hiddenDanger;

import java.util.ArrayList;
import java.util.List;

public class HiddenDetails {

    private String agencyId;
    private String basicFacts;
    private String beforeAttachments;
    /**
     * The check fields, checkDate through checkUserName, are independent strings; setting one
     * never fills or clears the others.
     */
    private String checkDate;
    private String checkResult;
    private String checkResultType;
    private String checkUserId;
    private String checkUserName;
    private String deadlineDate;
    private String findDate;
    private String findUserId;
    private String findUserName;
    private String hiddenDangerType;
    private String id;
    private String location;
    private String range;
    private String relationId;
    private String source;
    private String status;
    /**
     * statusTxt is stored next to status, but nothing here derives one from the other, so a caller
     * changing status must also set statusTxt if the two should agree.
     */
    private String statusTxt;
    private String hiddenDangerTypeTxt;
    /**
     * Null until setHiddenDangerTaskList is called; the setter keeps the caller's list itself, so
     * later changes the caller makes to that list show through getHiddenDangerTaskList.
     */
    private List<HiddenDangerTaskListBean> hiddenDangerTaskList;
    /**
     * Declared as ArrayList rather than List, so its setter only accepts an ArrayList or a
     * subclass, and a plain List from elsewhere must be wrapped before it is passed in.
     */
    private ArrayList<String> imgUrlList;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getBasicFacts() {
        return basicFacts;
    }

    public void setBasicFacts(String basicFacts) {
        this.basicFacts = basicFacts;
    }

    public String getBeforeAttachments() {
        return beforeAttachments;
    }

    public void setBeforeAttachments(String beforeAttachments) {
        this.beforeAttachments = beforeAttachments;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResultType() {
        return checkResultType;
    }

    public void setCheckResultType(String checkResultType) {
        this.checkResultType = checkResultType;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }

    public String getFindUserId() {
        return findUserId;
    }

    public void setFindUserId(String findUserId) {
        this.findUserId = findUserId;
    }

    public String getFindUserName() {
        return findUserName;
    }

    public void setFindUserName(String findUserName) {
        this.findUserName = findUserName;
    }

    public String getHiddenDangerType() {
        return hiddenDangerType;
    }

    public void setHiddenDangerType(String hiddenDangerType) {
        this.hiddenDangerType = hiddenDangerType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public String getHiddenDangerTypeTxt() {
        return hiddenDangerTypeTxt;
    }

    public void setHiddenDangerTypeTxt(String hiddenDangerTypeTxt) {
        this.hiddenDangerTypeTxt = hiddenDangerTypeTxt;
    }

    /**
     * Returns the stored list itself, not a copy: adding or removing entries through the result
     * changes this bean's task list, and the result is null if no list was ever set.
     */
    public List<HiddenDangerTaskListBean> getHiddenDangerTaskList() {
        return hiddenDangerTaskList;
    }

    public void setHiddenDangerTaskList(List<HiddenDangerTaskListBean> hiddenDangerTaskList) {
        this.hiddenDangerTaskList = hiddenDangerTaskList;
    }

    /**
     * Same sharing as the task list: the returned ArrayList is the stored one, so edits through it
     * affect this bean.
     */
    public ArrayList<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    /**
     * Static, so an entry can be created without a HiddenDetails instance; each object is one
     * element of hiddenDangerTaskList.
     */
    public static class HiddenDangerTaskListBean {

        private String AFTERATTACHMENTS;
        /**
         * DAY1 to DAY3 are three separate text values; nothing here links them to TXT1 to TXT3 or
         * to DEADLINEDATE.
         */
        private String DAY1;
        private String DAY2;
        private String DAY3;
        /**
         * Separate from the outer record's deadlineDate; setting one never updates the other.
         */
        private String DEADLINEDATE;
        private String DISPOSEDATE;
        private String DISPOSEMEASURE;
        /**
         * Not checked against the enclosing record's id; an entry placed in the list keeps
         * whatever value it was given.
         */
        private String HIDDENDANGERID;
        private String ID;
        /**
         * Typed as List, unlike the outer imgUrlList, so any List implementation is accepted, and
         * the setter stores it without copying.
         */
        private List<String> IMGURLLIST;
        /**
         * The review fields, REVIEWDATE through REVIEWUSERNAME, are stored independently, with no
         * check that a result comes with a date or user.
         */
        private String REVIEWDATE;
        private String REVIEWRESULT;
        private String REVIEWRESULTTYPE;
        private String REVIEWUSERID;
        private String REVIEWUSERNAME;
        private String STATUS;
        /**
         * The accepting-user and assigning-user fields are kept apart; filling one pair does not
         * fill the other.
         */
        private String TASKACCEPTUSERID;
        private String TASKACCEPTUSERNAME;
        private String TASKASSIGNDATE;
        private String TASKASSIGNREMARK;
        private String TASKASSIGNUSERID;
        private String TASKASSIGNUSERNAME;

        /**
         * Returns the stored list, not a copy, and null if it was never set.
         */
        public List<String> getIMGURLLIST() {
            return IMGURLLIST;
        }

        public void setIMGURLLIST(List<String> IMGURLLIST) {
            this.IMGURLLIST = IMGURLLIST;
        }

        public String getDAY1() {
            return DAY1;
        }

        public void setDAY1(String DAY1) {
            this.DAY1 = DAY1;
        }

        public String getDAY2() {
            return DAY2;
        }

        public void setDAY2(String DAY2) {
            this.DAY2 = DAY2;
        }

        public String getDAY3() {
            return DAY3;
        }

        public void setDAY3(String DAY3) {
            this.DAY3 = DAY3;
        }

        /**
         * TXT1 to TXT3 are read and written here even though their fields are declared further
         * down; Java resolves field names across the whole class body, so the placement has no
         * effect.
         */
        public String getTXT1() {
            return TXT1;
        }

        public void setTXT1(String TXT1) {
            this.TXT1 = TXT1;
        }

        public String getTXT2() {
            return TXT2;
        }

        public void setTXT2(String TXT2) {
            this.TXT2 = TXT2;
        }

        public String getTXT3() {
            return TXT3;
        }

        public void setTXT3(String TXT3) {
            this.TXT3 = TXT3;
        }

        /**
         * Declared after their accessors, but they behave like every other field: null until their
         * setter is called.
         */
        private String TXT1;
        private String TXT2;
        private String TXT3;

        /**
         * AFTERATTACHMENTS belongs to this task entry and is separate from the outer record's
         * beforeAttachments; neither setter touches the other value.
         */
        public String getAFTERATTACHMENTS() {
            return AFTERATTACHMENTS;
        }

        public void setAFTERATTACHMENTS(String AFTERATTACHMENTS) {
            this.AFTERATTACHMENTS = AFTERATTACHMENTS;
        }

        public String getDEADLINEDATE() {
            return DEADLINEDATE;
        }

        public void setDEADLINEDATE(String DEADLINEDATE) {
            this.DEADLINEDATE = DEADLINEDATE;
        }

        /**
         * DISPOSEDATE is text like the other dates; no ordering against TASKASSIGNDATE or
         * DEADLINEDATE is checked.
         */
        public String getDISPOSEDATE() {
            return DISPOSEDATE;
        }

        public void setDISPOSEDATE(String DISPOSEDATE) {
            this.DISPOSEDATE = DISPOSEDATE;
        }

        public String getDISPOSEMEASURE() {
            return DISPOSEMEASURE;
        }

        public void setDISPOSEMEASURE(String DISPOSEMEASURE) {
            this.DISPOSEMEASURE = DISPOSEMEASURE;
        }

        public String getHIDDENDANGERID() {
            return HIDDENDANGERID;
        }

        public void setHIDDENDANGERID(String HIDDENDANGERID) {
            this.HIDDENDANGERID = HIDDENDANGERID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getREVIEWDATE() {
            return REVIEWDATE;
        }

        public void setREVIEWDATE(String REVIEWDATE) {
            this.REVIEWDATE = REVIEWDATE;
        }

        public String getREVIEWRESULT() {
            return REVIEWRESULT;
        }

        public void setREVIEWRESULT(String REVIEWRESULT) {
            this.REVIEWRESULT = REVIEWRESULT;
        }

        public String getREVIEWRESULTTYPE() {
            return REVIEWRESULTTYPE;
        }

        public void setREVIEWRESULTTYPE(String REVIEWRESULTTYPE) {
            this.REVIEWRESULTTYPE = REVIEWRESULTTYPE;
        }

        public String getREVIEWUSERID() {
            return REVIEWUSERID;
        }

        public void setREVIEWUSERID(String REVIEWUSERID) {
            this.REVIEWUSERID = REVIEWUSERID;
        }

        public String getREVIEWUSERNAME() {
            return REVIEWUSERNAME;
        }

        public void setREVIEWUSERNAME(String REVIEWUSERNAME) {
            this.REVIEWUSERNAME = REVIEWUSERNAME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getTASKACCEPTUSERID() {
            return TASKACCEPTUSERID;
        }

        public void setTASKACCEPTUSERID(String TASKACCEPTUSERID) {
            this.TASKACCEPTUSERID = TASKACCEPTUSERID;
        }

        public String getTASKACCEPTUSERNAME() {
            return TASKACCEPTUSERNAME;
        }

        public void setTASKACCEPTUSERNAME(String TASKACCEPTUSERNAME) {
            this.TASKACCEPTUSERNAME = TASKACCEPTUSERNAME;
        }

        public String getTASKASSIGNDATE() {
            return TASKASSIGNDATE;
        }

        public void setTASKASSIGNDATE(String TASKASSIGNDATE) {
            this.TASKASSIGNDATE = TASKASSIGNDATE;
        }

        public String getTASKASSIGNREMARK() {
            return TASKASSIGNREMARK;
        }

        public void setTASKASSIGNREMARK(String TASKASSIGNREMARK) {
            this.TASKASSIGNREMARK = TASKASSIGNREMARK;
        }

        /**
         * The assigning user's id and name are set separately, so a caller changing one must also
         * change the other if the two should agree.
         */
        public String getTASKASSIGNUSERID() {
            return TASKASSIGNUSERID;
        }

        public void setTASKASSIGNUSERID(String TASKASSIGNUSERID) {
            this.TASKASSIGNUSERID = TASKASSIGNUSERID;
        }

        public String getTASKASSIGNUSERNAME() {
            return TASKASSIGNUSERNAME;
        }

        public void setTASKASSIGNUSERNAME(String TASKASSIGNUSERNAME) {
            this.TASKASSIGNUSERNAME = TASKASSIGNUSERNAME;
        }
    }
}
