/*
 * Holds one tab entry: a name, an Integer image value, an Integer id and two boolean flags,
 * checked and ShaiXuan. The fields are package-private, so classes in this package can read them
 * directly.
 */
package cn.alrarel.carrier.bean;

public class TabBean {
    Integer id;
    String tabName;
    Integer tabImg;
    boolean isCheck;
    boolean isShaiXuan;

    /**
     * Leaves the Integer fields null and both flags false.
     */
    public TabBean(){}

    /**
     * The parameter order differs from the field order: name, image, id, then the two flags. Each
     * value goes through its setter.
     */
    public TabBean(String tabName, Integer tabImg, Integer id, boolean isCheck,boolean isShaiXuan) {
      setId(id);
      setTabImg(tabImg);
      setTabName(tabName);
      setCheck(isCheck);
      setShaiXuan(isShaiXuan);
    }

    public boolean isShaiXuan() {
        return isShaiXuan;
    }

    public void setShaiXuan(boolean shaiXuan) {
        isShaiXuan = shaiXuan;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public Integer getTabImg() {
        return tabImg;
    }

    public void setTabImg(Integer tabImg) {
        this.tabImg = tabImg;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
