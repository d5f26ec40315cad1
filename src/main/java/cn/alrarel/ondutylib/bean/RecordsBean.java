/*
 * Flat data holder for one row of the records list. Every field is a String with a plain getter
 * and setter, and nothing is validated or converted, so an unset field reads null.
 */
package cn.alrarel.ondutylib.bean;

/**
 * One row of the duty records list: shift, time, type, status and who handed over.
 */
public class RecordsBean {
    private String description;
    private String end_time;
    /**
     * Unlike the int id of DetailList, this id is text, so two ids must be compared with equals.
     */
    private String id;
    private String jiaoN;
    /**
     * onDuty_status and onDuty_type hold the raw values as given, and this class maps neither to a
     * label.
     */
    private String onDuty_status;
    private String onDuty_time;
    private String onDuty_type;
    /**
     * This row uses shiftTypeName, while RecordsDetailBean uses shiftType for its shift field, so
     * copying between the two beans has to map that field by hand.
     */
    private String shiftTypeName;
    /**
     * start_time, end_time and onDuty_time are three separate strings that are never parsed or
     * ordered here.
     */
    private String start_time;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJiaoN() {
        return jiaoN;
    }

    public void setJiaoN(String jiaoN) {
        this.jiaoN = jiaoN;
    }

    public String getOnDuty_status() {
        return onDuty_status;
    }

    public void setOnDuty_status(String onDuty_status) {
        this.onDuty_status = onDuty_status;
    }

    public String getOnDuty_time() {
        return onDuty_time;
    }

    public void setOnDuty_time(String onDuty_time) {
        this.onDuty_time = onDuty_time;
    }

    public String getOnDuty_type() {
        return onDuty_type;
    }

    public void setOnDuty_type(String onDuty_type) {
        this.onDuty_type = onDuty_type;
    }

    public String getShiftTypeName() {
        return shiftTypeName;
    }

    public void setShiftTypeName(String shiftTypeName) {
        this.shiftTypeName = shiftTypeName;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
