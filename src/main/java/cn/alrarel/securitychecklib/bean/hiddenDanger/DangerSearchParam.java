/*
 * Holds search filters as plain text, one value per field, each stored by its setter and returned
 * unchanged by its getter. Nothing is parsed, defaulted or checked, so any filter that was never
 * set reads back as null.
 */
package cn.alrarel.securitychecklib.bean.hiddenDanger;

public class DangerSearchParam {
    private String hiddenDangerType;
    private String status;
    /**
     * Both date bounds are kept as strings; no format is enforced and nothing here checks that the
     * start comes before the end, so any such rule is up to the code that reads them.
     */
    private String findDateStart;
    private String findDateEnd;
    private String location;
    private String scope;
    private String source;
    private String sort;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getHiddenDangerType() {
        return hiddenDangerType;
    }

    public void setHiddenDangerType(String hiddenDangerType) {
        this.hiddenDangerType = hiddenDangerType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFindDateStart() {
        return findDateStart;
    }

    public void setFindDateStart(String findDateStart) {
        this.findDateStart = findDateStart;
    }

    public String getFindDateEnd() {
        return findDateEnd;
    }

    public void setFindDateEnd(String findDateEnd) {
        this.findDateEnd = findDateEnd;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
