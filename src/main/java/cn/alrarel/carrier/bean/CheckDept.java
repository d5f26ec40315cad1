/*
 * A department node whose child departments and people are both lists of ChildDeptList, so one row
 * type serves both; a caller tells them apart by the list that holds them.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

/**
 * One level of the department picker: a department with its child departments and its people.
 */
public class CheckDept {
    private List<ChildDeptList> childDeptList;
    private String id;
    private String name;
    /**
     * Holds people as ChildDeptList rows, the same type as the department list above.
     */
    private List<ChildDeptList> peopleList;

    public List<ChildDeptList> getChildDeptList() {
        return childDeptList;
    }

    public void setChildDeptList(List<ChildDeptList> childDeptList) {
        this.childDeptList = childDeptList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildDeptList> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<ChildDeptList> peopleList) {
        this.peopleList = peopleList;
    }
}
