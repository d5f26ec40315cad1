/*
 * Holds the hand-over screen's data in three fields behind plain accessors. Setters store the list
 * and map they are given without copying, so a getter returns the same object and changes made by
 * the caller show through.
 */
package cn.alrarel.ondutylib.bean;

import java.util.List;
import java.util.Map;

/**
 * The hand-over screen's data: the day, the people to hand over to and the shift types.
 */
public class ChangeShiftsBean {
    /**
     * currentDay is kept as text and is never parsed here.
     */
    private String currentDay;
    private List<JiaoBanPeopleList> jiaoBanPeopleList;
    /**
     * Both keys and values are strings, and this class gives the entries no meaning.
     */
    private Map<String,String> shiftTypeMap;

    public String getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public List<JiaoBanPeopleList> getJiaoBanPeopleList() {
        return jiaoBanPeopleList;
    }

    public void setJiaoBanPeopleList(List<JiaoBanPeopleList> jiaoBanPeopleList) {
        this.jiaoBanPeopleList = jiaoBanPeopleList;
    }

    public Map<String,String> getShiftTypeMap() {
        return shiftTypeMap;
    }

    public void setShiftTypeMap(Map<String,String> shiftTypeMap) {
        this.shiftTypeMap = shiftTypeMap;
    }
}
