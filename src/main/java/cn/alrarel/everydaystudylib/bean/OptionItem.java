/*
 * Holds one answer option as a capital label, its content text and an int checkType, each with a
 * plain getter and setter.
 */
package cn.alrarel.everydaystudylib.bean;

public class OptionItem {

    /**
     * Defaults to 0 until setCheckType is called.
     */
    int checkType;
    String capital;
    String content;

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
