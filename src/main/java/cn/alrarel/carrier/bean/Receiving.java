/*
 * Holds one receiving unit as a serializable bean with upper-case field names. Each field is
 * exposed by matching upper-case getters and setters that copy values without checks.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class Receiving implements Serializable {
    /**
     * Accessor names mirror the upper-case fields, so they are getID and setID rather than getId;
     * the setters take lower-case parameter names and assign them to these fields.
     */
    private int ID;// 企业id
    private String AGENCYNAME;//收货单位名称

    private String ADDRESS;//收货单位地址
    private String CONTACTPERSON;//联系人
    private String CONTACT;//联系方式
    /**
     * PINYIN and FIRSTCHARACTER are stored exactly as given. Nothing here derives them from
     * AGENCYNAME, so callers must keep them consistent.
     */
    private String PINYIN;//名称首字母拼音
    private String FIRSTCHARACTER;//名称首字母
    /**
     * The area string is stored as given and returned without any formatting.
     */
    private String AREA;

    //sqlite 数据库表字段
    private int _ID;//id

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getAGENCYNAME() {
        return AGENCYNAME;
    }

    public void setAGENCYNAME(String agencyName) {
        this.AGENCYNAME = agencyName;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String address) {
        this.ADDRESS = address;
    }

    public String getCONTACTPERSON() {
        return CONTACTPERSON;
    }

    public void setCONTACTPERSON(String contactPerson) {
        this.CONTACTPERSON = contactPerson;
    }

    public String getCONTACT() {
        return CONTACT;
    }

    public void setCONTACT(String contact) {
        this.CONTACT = contact;
    }

    public String getPINYIN() {
        return PINYIN;
    }

    public void setPINYIN(String pinyin) {
        this.PINYIN = pinyin;
    }

    public String getFIRSTCHARACTER() {
        return FIRSTCHARACTER;
    }

    public void setFIRSTCHARACTER(String firstCharacter) {
        this.FIRSTCHARACTER = firstCharacter;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String area) {
        this.AREA = area;
    }
}
