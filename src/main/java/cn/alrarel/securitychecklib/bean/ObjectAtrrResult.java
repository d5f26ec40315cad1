/*
 * Pairs a CheckTemplate with a list of CheckObjectAtrr entries. Unlike CheckTemplate it is not
 * Serializable, and both fields start null.
 */
package cn.alrarel.securitychecklib.bean;

import java.util.List;

public class ObjectAtrrResult {
    private CheckTemplate checkTemplate;
    private List<CheckObjectAtrr> objectAtrrList;

    public CheckTemplate getCheckTemplate() {
        return checkTemplate;
    }

    public void setCheckTemplate(CheckTemplate checkTemplate) {
        this.checkTemplate = checkTemplate;
    }

    public List<CheckObjectAtrr> getObjectAtrrList() {
        return objectAtrrList;
    }

    public void setObjectAtrrList(List<CheckObjectAtrr> objectAtrrList) {
        this.objectAtrrList = objectAtrrList;
    }
}
