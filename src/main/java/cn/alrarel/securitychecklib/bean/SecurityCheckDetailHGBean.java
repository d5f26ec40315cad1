/*
 * Holds one detail item, with a getter and setter per field and no logic. It is Serializable,
 * which covers its List of URLs because String is serializable.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One answered item of a security check's detail: question, options, answer and photos.
 */
public class SecurityCheckDetailHGBean implements Serializable {
    /**
     * allOptions is kept as one string; this class does not split it.
     */
    private String allOptions;
    private String content;
    /**
     * Photo URLs in the form that SecurityCheckDetailListGridViewAdapter.setImageList takes; a
     * null list shows as no photos there.
     */
    private List<String> imgUrlList;
    /**
     * optionsNum is kept as text, not as a number.
     */
    private String optionsNum;
    private String title;

    public String getAllOptions() {
        return allOptions;
    }

    public void setAllOptions(String allOptions) {
        this.allOptions = allOptions;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getOptionsNum() {
        return optionsNum;
    }

    public void setOptionsNum(String optionsNum) {
        this.optionsNum = optionsNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
