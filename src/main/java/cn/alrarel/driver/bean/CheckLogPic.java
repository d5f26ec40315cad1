/*
 * Holds one string, PICPATH, through a plain getter and setter.
 */
package cn.alrarel.driver.bean;

public class CheckLogPic {
    private  String PICPATH;

    public String getPICPATH() {
        return PICPATH;
    }

    public void setPICPATH(String PICPATH) {
        this.PICPATH = PICPATH;
    }

}
