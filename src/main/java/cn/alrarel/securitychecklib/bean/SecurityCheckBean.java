/*
 * Plain holder of thirteen String fields for one record, with accessors only. It has no logic and
 * no defaults, and unlike the detail beans it does not implement Serializable.
 */
package cn.alrarel.securitychecklib.bean;

public class SecurityCheckBean {
    private String checkContent;
    private String createDate;
    private String examTempId;
    private String examTempName;
    /**
     * handleState and handleStateTxt are stored independently, and setting one never updates the
     * other, so keeping them in step is up to the caller.
     */
    private String handleState;
    private String handleStateTxt;
    /**
     * The id is text here, while CheckTemplate stores its id as an int.
     */
    private String id;
    /**
     * imgNum is not derived from imgUrl; the two are set separately and nothing checks that they
     * agree.
     */
    private String imgNum;
    private String imgUrl;
    private String mainObject;
    /**
     * Like every field here, this is stored as a String, so any numeric use of it needs parsing
     * first.
     */
    private String tempcolumn;
    private String temprownumber;
    /**
     * Plain string with no parsing; SecurityCheckDetailBean carries a field of the same name and
     * type.
     */
    private String passStatus;

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExamTempId() {
        return examTempId;
    }

    public void setExamTempId(String examTempId) {
        this.examTempId = examTempId;
    }

    public String getExamTempName() {
        return examTempName;
    }

    public void setExamTempName(String examTempName) {
        this.examTempName = examTempName;
    }

    public String getHandleState() {
        return handleState;
    }

    public void setHandleState(String handleState) {
        this.handleState = handleState;
    }

    public String getHandleStateTxt() {
        return handleStateTxt;
    }

    public void setHandleStateTxt(String handleStateTxt) {
        this.handleStateTxt = handleStateTxt;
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

    public String getMainObject() {
        return mainObject;
    }

    public void setMainObject(String mainObject) {
        this.mainObject = mainObject;
    }

    public String getTempcolumn() {
        return tempcolumn;
    }

    public void setTempcolumn(String tempcolumn) {
        this.tempcolumn = tempcolumn;
    }

    public String getTemprownumber() {
        return temprownumber;
    }

    public void setTemprownumber(String temprownumber) {
        this.temprownumber = temprownumber;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }
}
