/*
 * A plain holder of one saved address as string fields, each null until its setter runs. No setter
 * checks or changes its value, and no field is derived from another. Because it is Serializable,
 * an instance can be put into an Intent extra or a Bundle.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * A saved loading or delivery address of the carrier's address book: place, contact and the
 * shippers that may use it.
 */
public class AddressBean implements Serializable {
    /**
     * The address text is kept apart from province, city, area and town; nothing here joins them
     * into one line.
     */
    private String address;
    private String addressAlias;
    private String agencyId;
    private String agencyName;
    private String area;
    private String city;
    /**
     * contact and contactPerson sit beside shippingContacter and shippingPhone as separate fields;
     * setting one never fills another.
     */
    private String contact;
    private String contactPerson;
    /**
     * The ids and names of the cooperating shippers are two separate strings; nothing here splits
     * them or checks that they match in count or order.
     */
    private String cooperatingShipperIds;
    private String cooperatingShipperNames;
    /**
     * The address's own id; agencyId and teamAgencyId are held as further ids beside it, with no
     * link checked between them.
     */
    private String id;
    private String province;
    private String shippingContacter;
    /**
     * Kept as a string, so no number format is checked or applied.
     */
    private String shippingPhone;
    private String teamAgencyId;
    private String town;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressAlias() {
        return addressAlias;
    }

    public void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getCooperatingShipperIds() {
        return cooperatingShipperIds;
    }

    public void setCooperatingShipperIds(String cooperatingShipperIds) {
        this.cooperatingShipperIds = cooperatingShipperIds;
    }

    public String getCooperatingShipperNames() {
        return cooperatingShipperNames;
    }

    public void setCooperatingShipperNames(String cooperatingShipperNames) {
        this.cooperatingShipperNames = cooperatingShipperNames;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getShippingContacter() {
        return shippingContacter;
    }

    public void setShippingContacter(String shippingContacter) {
        this.shippingContacter = shippingContacter;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public String getTeamAgencyId() {
        return teamAgencyId;
    }

    public void setTeamAgencyId(String teamAgencyId) {
        this.teamAgencyId = teamAgencyId;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
