/*
 * Holds one person's record as a serializable bean: id, name, contact, idle status, two int flags,
 * a conflict string and a boolean loading status. Each value is reached through a plain getter and
 * setter, with no checks and no derived values.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class People implements Serializable {
    private int id;//主键id
    private String peopleName;//姓名
    private String contact;//电话
    private String idleStatus;//空闲状态
    /**
     * This int flag is read and written through getQUALIEXPIRED and setQUALIEXPIRED, whose names
     * follow the upper-case field name.
     */
    private int QUALIEXPIRED;//是否失效
    private int isGuards;//是否有驾押人员
    private String conflict;
    /**
     * Stored as a boolean here, whereas Product keeps its loading status as a string.
     */
    private boolean zhuangHuoStatus;//装货状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIdleStatus() {
        return idleStatus;
    }

    public void setIdleStatus(String idleStatus) {
        this.idleStatus = idleStatus;
    }

    public int getQUALIEXPIRED() {
        return QUALIEXPIRED;
    }

    public void setQUALIEXPIRED(int QUALIEXPIRED) {
        this.QUALIEXPIRED = QUALIEXPIRED;
    }

    public int getIsGuards() {
        return isGuards;
    }

    public void setIsGuards(int isGuards) {
        this.isGuards = isGuards;
    }

    public String getConflict() {
        return conflict;
    }

    public void setConflict(String conflict) {
        this.conflict = conflict;
    }

    public boolean isZhuangHuoStatus() {
        return zhuangHuoStatus;
    }

    public void setZhuangHuoStatus(boolean zhuangHuoStatus) {
        this.zhuangHuoStatus = zhuangHuoStatus;
    }
}
