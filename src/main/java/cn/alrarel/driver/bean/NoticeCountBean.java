/*
 * Holds four counts as boxed Integers, so each one is null until set. Unboxing an unset count
 * throws NullPointerException, for example int n = bean.getReportCount() when reportCount was
 * never assigned.
 */
package cn.alrarel.driver.bean;

public class NoticeCountBean {
    Integer cancelCount;
    Integer noticeCount;
    Integer otherCount;
    Integer reportCount;

    public Integer getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(Integer otherCount) {
        this.otherCount = otherCount;
    }

    public Integer getCancelCount() {
        return cancelCount;
    }
    public void setCancelCount(Integer cancelCount) {
        this.cancelCount = cancelCount;
    }

    public Integer getNoticeCount() {
        return noticeCount;
    }
    public void setNoticeCount(Integer noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Integer getReportCount() {
        return reportCount;
    }
    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }


}
