/*
 * Holds a hazard's handling log: time fields as strings, a line status, and a list of nested
 * LogListBean steps. Each has a getter and setter and there is no logic. Neither class is
 * Serializable.
 */
package cn.alrarel.securitychecklib.bean.hiddenDanger;

import java.util.List;

/**
 * The handling log of a hazard: times and the steps taken.
 */
public class DangerLog {
    /**
     * cancelTime, costTime and totalTime are kept as text; nothing here parses them or checks that
     * they add up.
     */
    private String cancelTime;
    private String costTime;
    private String lineStatus;
    /**
     * The log steps are kept in the order received; no sorting is done here.
     */
    private List<LogListBean> logList;
    private String totalTime;

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * One step of the hazard's handling log.
     */
    public static class LogListBean {
        /**
         * Each step keeps its time and its date in separate strings.
         */
        private String operateTime;
        private String operateDate;
        private String operateName;
        private String remark;

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public String getOperateName() {
            return operateName;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
