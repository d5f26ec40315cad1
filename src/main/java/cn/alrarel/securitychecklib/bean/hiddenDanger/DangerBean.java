/*
 * Holds one hazard, with a getter and setter per field and no logic. It is not Serializable.
 */
package cn.alrarel.securitychecklib.bean.hiddenDanger;

/**
 * One hazard of the hazard list: where and when found, its facts, photos and status.
 */
public class DangerBean {
    private String basicFacts;
    /**
     * findDate is kept as text, not parsed into a date.
     */
    private String findDate;
    private String id;
    /**
     * imgNum is a string beside the single imgUrl; nothing here ties one to the other.
     */
    private String imgNum;
    private String imgUrl;
    private String location;
    /**
     * sourcetxt is shown as given, with no mapping in this class.
     */
    private String sourcetxt;
    /**
     * status is a string whose values are not checked here.
     */
    private String status;

    public String getBasicFacts() {
        return basicFacts;
    }

    public void setBasicFacts(String basicFacts) {
        this.basicFacts = basicFacts;
    }

    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgNum() {
        return imgNum;
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSourcetxt() {
        return sourcetxt;
    }

    public void setSourcetxt(String sourcetxt) {
        this.sourcetxt = sourcetxt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
