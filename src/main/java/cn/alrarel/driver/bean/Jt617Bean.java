/*
 * Carries seven String attributes for one record (category, cnNameAndDescription, id,
 * packingGroup, tempcolumn, temprownumber and un) through plain accessors. It implements
 * Serializable and holds only Strings, so a whole instance can be written with Java serialization.
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * removing a field changes it.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class Jt617Bean implements Serializable{
    String category;
    String cnNameAndDescription;
    String id;
    String packingGroup;
    /**
     * tempcolumn and temprownumber are text, so numeric use needs parsing and a null check.
     */
    String tempcolumn;
    String temprownumber;
    String un;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCnNameAndDescription() {
        return cnNameAndDescription;
    }

    public void setCnNameAndDescription(String cnNameAndDescription) {
        this.cnNameAndDescription = cnNameAndDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackingGroup() {
        return packingGroup;
    }

    public void setPackingGroup(String packingGroup) {
        this.packingGroup = packingGroup;
    }

    public String getTempcolumn() {
        return tempcolumn;
    }

    public void setTempcolumn(String tempcolumn) {
        this.tempcolumn = tempcolumn;
    }

    public String getTemprownumber() {
        return temprownumber;
    }

    public void setTemprownumber(String temprownumber) {
        this.temprownumber = temprownumber;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }
}
