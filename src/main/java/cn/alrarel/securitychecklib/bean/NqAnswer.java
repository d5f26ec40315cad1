/*
 * Serializable pairing of a location string with a list of NqCheck entries. Both are plain
 * properties that stay null until set, and the setter keeps the caller's list itself.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;
import java.util.List;

public class NqAnswer implements Serializable {
    private String location;
    private List<NqCheck> nqCheckList;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<NqCheck> getNqCheckList() {
        return nqCheckList;
    }

    public void setNqCheckList(List<NqCheck> nqCheckList) {
        this.nqCheckList = nqCheckList;
    }
}
