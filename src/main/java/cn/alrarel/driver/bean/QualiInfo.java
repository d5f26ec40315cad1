/*
 * Holds eight String values for one record in two groups. The first has three names:
 * qualificationName, peopleQualiName and vehicleQualiName. The second has five details: license,
 * peopleName, contactPerson, agencyName and endDate. All are set and read without checks and start
 * as null. The class is Serializable and holds only Strings, so instances can be written with Java
 * serialization.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class QualiInfo implements Serializable {
    String qualificationName;
    String peopleQualiName;
    String vehicleQualiName;

    public String getQualificationName() {
        return qualificationName;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public String getPeopleQualiName() {
        return peopleQualiName;
    }

    public void setPeopleQualiName(String peopleQualiName) {
        this.peopleQualiName = peopleQualiName;
    }

    public String getVehicleQualiName() {
        return vehicleQualiName;
    }

    public void setVehicleQualiName(String vehicleQualiName) {
        this.vehicleQualiName = vehicleQualiName;
    }
    String license;
    String peopleName;
    String contactPerson;
    String agencyName;
    /**
     * endDate is plain text with no date parsing. Comparing raw strings is lexicographic, so "9"
     * sorts after "10" unless the format is fixed-width.
     */
    String endDate;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
