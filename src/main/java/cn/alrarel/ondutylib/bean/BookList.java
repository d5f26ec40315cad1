/*
 * Plain data holder with only getters and setters and no checks, so any field stays null until
 * set. A list of these is the detailList of an ExceptionBean.
 */
package cn.alrarel.ondutylib.bean;

/**
 * One person's hand-over and take-over of a duty span in the duty ledger.
 */
public class BookList {
    /**
     * The two status names and the two times come as Jiao and Jie pairs. All four are text that
     * nothing here parses or compares.
     */
    private String onDutyStatusNameJiaoBan;
    private String onDutyStatusNameJieBan;
    private String onDutyTimeJiaoBan;
    private String onDutyTimeJieBan;
    /**
     * userName is the only field that is not part of a pair, so each record carries one name for
     * both halves.
     */
    private String userName;

    public String getOnDutyStatusNameJiaoBan() {
        return onDutyStatusNameJiaoBan;
    }

    public void setOnDutyStatusNameJiaoBan(String onDutyStatusNameJiaoBan) {
        this.onDutyStatusNameJiaoBan = onDutyStatusNameJiaoBan;
    }

    public String getOnDutyStatusNameJieBan() {
        return onDutyStatusNameJieBan;
    }

    public void setOnDutyStatusNameJieBan(String onDutyStatusNameJieBan) {
        this.onDutyStatusNameJieBan = onDutyStatusNameJieBan;
    }

    public String getOnDutyTimeJiaoBan() {
        return onDutyTimeJiaoBan;
    }

    public void setOnDutyTimeJiaoBan(String onDutyTimeJiaoBan) {
        this.onDutyTimeJiaoBan = onDutyTimeJiaoBan;
    }

    public String getOnDutyTimeJieBan() {
        return onDutyTimeJieBan;
    }

    public void setOnDutyTimeJieBan(String onDutyTimeJieBan) {
        this.onDutyTimeJieBan = onDutyTimeJieBan;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
