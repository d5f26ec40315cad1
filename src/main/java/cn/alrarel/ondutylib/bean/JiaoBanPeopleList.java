package cn.alrarel.ondutylib.bean;

/**
 * A person that the duty can be handed over to (the server's upper-case ID and NAME).
 */
public class JiaoBanPeopleList {
    private int ID;
    private String NAME;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
