/*
 * Serializable row holder with four string fields and plain accessors. One type serves both
 * departments and people, so which fields are filled depends on what the row stands for.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

/**
 * A row of the department picker: a department (id, name) or a person (peopleName) under parentId.
 */
public class ChildDeptList implements Serializable {
    private String id;
    private String name;
    /**
     * Links the row to the department it sits under.
     */
    private String parentId;
    /**
     * Filled for a person row, in place of name.
     */
    private String peopleName;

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }
}
