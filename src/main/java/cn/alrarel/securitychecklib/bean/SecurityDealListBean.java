/*
 * Holds one handling step, with a getter and setter per field. Unlike most beans here it is not
 * Serializable, so it cannot go into an intent as a Serializable extra.
 */
package cn.alrarel.securitychecklib.bean;

import java.util.List;

/**
 * One handling step of a security check's finding: who, when, what and its photos.
 */
public class SecurityDealListBean {
    private String content;
    /**
     * createDate is kept as the text received; nothing here parses it.
     */
    private String createDate;
    private List<String> imgUrlList;
    private String name;
    /**
     * passStatus is a string whose values this class does not check.
     */
    private String passStatus;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }
}
