/*
 * Carries one search result row between screens as a serializable holder of strings, two int codes
 * and a selection flag. Each method only reads or writes its own field, and no field is derived
 * from another. A caller therefore sets just the fields its kind of row needs, and the rest stay
 * null, 0 or false.
 */
package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * One row of the shared search screens: a person, vehicle, agency (carrier or shipper) or
 * address, depending on the search type. Each screen reads the fields of its own kind; the
 * screen that picked the row gets it back as the "result" extra.
 */
public class SearchBean implements Serializable {

    /**
     * Kept fixed so that a serialized instance can still be read back after compatible changes to
     * the fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every string field stays null until it is set, and the setters neither check nor trim what
     * they are given.
     */
    private String id;//id
    private String name;//名称
    private String phone;//电话
    private String license;//车牌号
    /**
     * Held as text, so a reader that needs the kilometres as a number must parse it and handle
     * null or non-numeric text.
     */
    private String lastKM;//上次公里数
    private String agencyId;//单位id
    private String agencyName;//单位名称
    private String teamAgencyId;//承运队id
    private String shipperAgencyName;//托运单位名称
    private String shippersId;//托运人id
    private String addressAlias;//地址别名
    /**
     * province, city, town and area are set separately; changing province leaves area as it was.
     */
    private String province;//省
    private String city;//市
    private String town;//区县
    private String area;//省市区
    private String address;//详细地址
    private String contact;//联系电话
    private String contactPerson;//联系人
    private String shippingContacter;//发货联系人
    private String shippingPhone;//发货联系电话
    private String agent;//经办人id
    private String agentName;//经办人
    private String busLeaderId;//业务负责人id
    private String busLeaderName;//业务负责人
    private String revenueDepartmentId;//收入部门id
    private String revenueDepartment;//收入部门
    /**
     * Left unset, this is 0, which is neither 1 nor 2.
     */
    private int isBilling;//是否开票：1是，2否
    /**
     * Likewise 0 until it is set.
     */
    private int settleType;//结算方式：1标准，2非标准
    /**
     * false until set, since there is no constructor to preset it.
     */
    private boolean check;//是否选中

    public String getId() {
        return id;
    }

    /**
     * equals is not overridden, so two rows with the same id are still different objects in a list
     * lookup.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLastKM() {
        return lastKM;
    }

    public void setLastKM(String lastKM) {
        this.lastKM = lastKM;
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

    public String getTeamAgencyId() {
        return teamAgencyId;
    }

    public void setTeamAgencyId(String teamAgencyId) {
        this.teamAgencyId = teamAgencyId;
    }

    public String getShipperAgencyName() {
        return shipperAgencyName;
    }

    public void setShipperAgencyName(String shipperAgencyName) {
        this.shipperAgencyName = shipperAgencyName;
    }

    public String getShippersId() {
        return shippersId;
    }

    public void setShippersId(String shippersId) {
        this.shippersId = shippersId;
    }

    public String getAddressAlias() {
        return addressAlias;
    }

    public void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getBusLeaderId() {
        return busLeaderId;
    }

    public void setBusLeaderId(String busLeaderId) {
        this.busLeaderId = busLeaderId;
    }

    public String getBusLeaderName() {
        return busLeaderName;
    }

    public void setBusLeaderName(String busLeaderName) {
        this.busLeaderName = busLeaderName;
    }

    public String getRevenueDepartmentId() {
        return revenueDepartmentId;
    }

    public void setRevenueDepartmentId(String revenueDepartmentId) {
        this.revenueDepartmentId = revenueDepartmentId;
    }

    public String getRevenueDepartment() {
        return revenueDepartment;
    }

    public void setRevenueDepartment(String revenueDepartment) {
        this.revenueDepartment = revenueDepartment;
    }

    /**
     * Returns the raw code, so a caller testing for 1 treats both 0 and 2 as not billed.
     */
    public int getIsBilling() {
        return isBilling;
    }

    /**
     * Accepts any int; nothing limits it to 1 or 2.
     */
    public void setIsBilling(int isBilling) {
        this.isBilling = isBilling;
    }

    public int getSettleType() {
        return settleType;
    }

    /**
     * Accepts any int, unchecked like setIsBilling.
     */
    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changes only this row's flag. If a list allows just one checked row, the caller must clear
     * the others itself.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
