/*
 * Carries certificate details as a serializable bean of plain strings: contact person, agency, end
 * date, licence plate, person name, and the names of the enterprise, person and vehicle
 * qualifications. Each value has a plain getter and setter.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * 人证车证信息
 */
public class QualiInfo implements Serializable {
    /**
     * These fields are package-private, so code in this package can reach them directly as well as
     * through the accessors.
     */
    String contactPerson;
    String agencyName;
    /**
     * Kept as a raw string with no parsing, so any expiry comparison must parse it in the caller.
     */
    String endDate;
    String license;//车牌
    String peopleName;

    String qualificationName;//企业资质
    String peopleQualiName;//人证信息
    String vehicleQualiName;//车证信息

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
