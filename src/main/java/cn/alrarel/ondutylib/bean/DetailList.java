/*
 * Plain holder of one shift's fields, all behind unchecked accessors.
 */
package cn.alrarel.ondutylib.bean;

/**
 * One shift of a day: its id, name and start and end times.
 */
public class DetailList {
    private String endOnlyTime;
    /**
     * id is an int, so it reads 0 when never set, while the string fields read null.
     */
    private int id;
    private String name;
    /**
     * The start and end times are text only, and nothing here checks that start comes before end.
     */
    private String startOnlyTime;

    public String getEndOnlyTime() {
        return endOnlyTime;
    }

    public void setEndOnlyTime(String endOnlyTime) {
        this.endOnlyTime = endOnlyTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartOnlyTime() {
        return startOnlyTime;
    }

    public void setStartOnlyTime(String startOnlyTime) {
        this.startOnlyTime = startOnlyTime;
    }
}
