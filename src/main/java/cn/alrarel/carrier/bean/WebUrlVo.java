package cn.alrarel.carrier.bean;

/**
 * A home-screen item that opens a web page: the item id, the page title and address, and whether
 * the page is shown in the plain web view.
 */
public class WebUrlVo {
    private int id;
    private String title;
    private String url;
    private boolean webView;

    public WebUrlVo() {
    }

    public WebUrlVo(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public WebUrlVo(int id, String title, String url, boolean webView) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.webView = webView;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isWebView() {
        return webView;
    }

    public void setWebView(boolean webView) {
        this.webView = webView;
    }
}
