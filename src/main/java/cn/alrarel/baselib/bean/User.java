/*
 * Plain data holder with no logic: fifteen String fields, each with a getter and setter that store
 * and return the value as given, with no checks or conversion. A field that was never set stays
 * null, so every reader has to allow for null. It does not implement Serializable, so unlike the
 * Serializable beans it cannot be put into an Intent or Bundle as a Serializable extra.
 */
package cn.alrarel.baselib.bean;

/**
 * The signed-in user as the login reply gives it; App keeps it as JSON in the preferences.
 */
public class User {
    /**
     * token and cookie are separate fields, so setting one leaves the other unchanged.
     */
    private String token;
    private String account;
    private String address;
    private String agencyId;
    private String agencyName;
    private String area;
    private String contact;
    private String contactPerson;
    /**
     * id and peopleId are two independent identifiers; nothing in this class links one to the
     * other.
     */
    private String id;
    private String peopleId;
    /**
     * isVirtual is a String rather than a boolean, so its value has to be compared as text, and a
     * missing value reads as null, not false.
     */
    private String isVirtual;
    private String name;
    /**
     * The password is held as a plain field like the others and is stored and returned unchanged.
     */
    private String password;
    /**
     * userType is free text as well; this class enforces no set of allowed values.
     */
    private String userType;
    private String cookie;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(String isVirtual) {
        this.isVirtual = isVirtual;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
