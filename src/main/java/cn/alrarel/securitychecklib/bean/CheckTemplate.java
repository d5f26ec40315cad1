/*
 * Serializable holder for a check template with two int ids, a name, a completion flag and a
 * source value, all reached through plain getters and setters. isComplete is an Integer, so it
 * stays null until set, while the int fields default to 0 and the name to null.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;

public class CheckTemplate implements Serializable {
    /**
     * 对象模板ID
     */
    private int objectTempId;
    /**
     * 检查模板ID
     */
    private int id;
    /**
     * 检查模板名称
     */
    private String name;
    /**
     * 检查模板是否完成
     */
    Integer isComplete;

    int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public Integer getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Integer isComplete) {
        this.isComplete = isComplete;
    }

    public int getObjectTempId() {
        return objectTempId;
    }

    public void setObjectTempId(int objectTempId) {
        this.objectTempId = objectTempId;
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
}
