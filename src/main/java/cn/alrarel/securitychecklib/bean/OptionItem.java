/*
 * Holds one option as a capital string, a content string and an int checkType. The fields are
 * package-private, so same-package code can reach them without the accessors.
 */
package cn.alrarel.securitychecklib.bean;

public class OptionItem {
    String capital;
    String content;
    int checkType;

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
