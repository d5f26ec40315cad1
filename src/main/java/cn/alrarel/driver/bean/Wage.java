/*
 * Pairs a primitive int ID, which defaults to 0 when never set, with a String TYPENAME. Both are
 * read through upper-case accessors, getID and getTYPENAME.
 */
package cn.alrarel.driver.bean;

public class Wage {
    private int ID;
    private String TYPENAME;

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }


}
