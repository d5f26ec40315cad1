/*
 * Holds one agency record: a numeric ID, a String agency id, name, address, contact data and two
 * text keys named FIRSTCHARACTER and PINYIN. Accessors store and return values unchanged, and
 * Serializable allows Java serialization of the whole record.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class Teamwork implements Serializable{

    /**
     * A primitive int, so an unset ID reads as 0 rather than null, unlike the String fields.
     */
    private int ID;
    /**
     * TEAMAGENCYID is a String and is not kept in step with ID; the two are set separately.
     */
    private String TEAMAGENCYID;
    private String FIRSTCHARACTER;
    private String AGENCYNAME;
    private String PINYIN;
    private String CONTACT;
    private String CONTACTPERSON;
    private String ADDRESS;
    private  int _ID;



    public String getTEAMAGENCYID() {
        return TEAMAGENCYID;
    }

    public void setTEAMAGENCYID(String TEAMAGENCYID) {
        this.TEAMAGENCYID = TEAMAGENCYID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAGENCYNAME() {
        return AGENCYNAME;
    }

    public void setAGENCYNAME(String AGENCYNAME) {
        this.AGENCYNAME = AGENCYNAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCONTACTPERSON() {
        return CONTACTPERSON;
    }

    public void setCONTACTPERSON(String CONTACTPERSON) {
        this.CONTACTPERSON = CONTACTPERSON;
    }

    public String getCONTACT() {
        return CONTACT;
    }

    public void setCONTACT(String CONTACT) {
        this.CONTACT = CONTACT;
    }

    public String getPINYIN() {
        return PINYIN;
    }

    public void setPINYIN(String PINYIN) {
        this.PINYIN = PINYIN;
    }

    /**
     * Returns the stored text unchanged; nothing here derives it from AGENCYNAME or PINYIN.
     */
    public String getFIRSTCHARACTER() {
        return FIRSTCHARACTER;
    }

    public void setFIRSTCHARACTER(String FIRSTCHARACTER) {
        this.FIRSTCHARACTER = FIRSTCHARACTER;
    }
}
