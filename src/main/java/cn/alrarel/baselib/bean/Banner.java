package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * One picture of the home screen's banner pager: the picture and the page it opens.
 */
public class Banner implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picUrl;//图片地址
    private String contentUrl;//点击打开的页面地址

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
