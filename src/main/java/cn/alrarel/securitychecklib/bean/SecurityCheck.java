/*
 * Plain holder of eight String values, including a pair of date bounds, a template id, keywords,
 * scope and sort, each null until set. No checks or conversions happen here.
 */
package cn.alrarel.securitychecklib.bean;

public class SecurityCheck {
    private String conState;
    private String handleState;
    /**
     * Start and end are separate, unvalidated strings; nothing here checks their format or that
     * the start comes first.
     */
    private String findDateStart;
    private String findDateEnd;
    /**
     * Held as a String, whereas CheckTemplate keeps its id as an int, so moving a value between
     * them needs String.valueOf or parsing.
     */
    private String checkTempId;
    private String keywords;
    private String scope;
    private String sort;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getConState() {
        return conState;
    }

    public void setConState(String conState) {
        this.conState = conState;
    }

    public String getHandleState() {
        return handleState;
    }

    public void setHandleState(String handleState) {
        this.handleState = handleState;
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

    public String getCheckTempId() {
        return checkTempId;
    }

    public void setCheckTempId(String checkTempId) {
        this.checkTempId = checkTempId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
