/*
 * Carries one logistics order as plain state that is filled field by field and read back
 * unchanged: no accessor checks, converts or derives anything. Fields fall into groups by prefix:
 * receiving fields for the delivery side, shippers fields for the shipper, and the unprefixed
 * address, area, contact and contactPerson as a group of their own. Being Serializable, the whole
 * order, its detail list included, can be written out by Java serialization, which succeeds only
 * if every element of that list is serializable too.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One logistics order offered to the carrier: shipper, loading and delivery places, dates and
 * products.
 */
public class LogisticsOrder implements Serializable {
    private String address;
    private String area;
    private String contact;
    private String contactPerson;
    /**
     * dataVersion is an opaque String here; nothing in this class compares or increments it.
     */
    private String dataVersion;
    private String endPlace;
    private String id;
    /**
     * All dates (lastDate, orderDate, startTransportDate) are kept as Strings in whatever format
     * they were set with; nothing parses or orders them, so a malformed value passes through
     * unchanged.
     */
    private String lastDate;
    private String loadingunitAgencyName;
    private String orderCode;
    private String orderDate;
    /**
     * The Details elements are only stored here; the list is null until set.
     */
    private List<Details> ordersDetailsList;
    private String receivingAddress;
    private String receivingAgencyName;
    private String receivingArea;
    private String receivingContact;
    private String receivingContactPerson;
    /**
     * remark is free text with no length or content limit in this class.
     */
    private String remark;
    private String shippersContact;
    private String shippersContactPerson;
    private String shippersName;
    /**
     * startPlace and endPlace are separate from address and receivingAddress; the class keeps no
     * rule linking them, so each must be set on its own.
     */
    private String startPlace;
    private String startTransportDate;
    /**
     * select starts false on a new instance, unlike the String fields, which start null.
     */
    private boolean select;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getLoadingunitAgencyName() {
        return loadingunitAgencyName;
    }

    public void setLoadingunitAgencyName(String loadingunitAgencyName) {
        this.loadingunitAgencyName = loadingunitAgencyName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Returns the stored list itself, so edits through the result change this order's products.
     */
    public List<Details> getOrdersDetailsList() {
        return ordersDetailsList;
    }

    public void setOrdersDetailsList(List<Details> ordersDetailsList) {
        this.ordersDetailsList = ordersDetailsList;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingAgencyName() {
        return receivingAgencyName;
    }

    public void setReceivingAgencyName(String receivingAgencyName) {
        this.receivingAgencyName = receivingAgencyName;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getReceivingContact() {
        return receivingContact;
    }

    public void setReceivingContact(String receivingContact) {
        this.receivingContact = receivingContact;
    }

    public String getReceivingContactPerson() {
        return receivingContactPerson;
    }

    public void setReceivingContactPerson(String receivingContactPerson) {
        this.receivingContactPerson = receivingContactPerson;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShippersContact() {
        return shippersContact;
    }

    public void setShippersContact(String shippersContact) {
        this.shippersContact = shippersContact;
    }

    public String getShippersContactPerson() {
        return shippersContactPerson;
    }

    public void setShippersContactPerson(String shippersContactPerson) {
        this.shippersContactPerson = shippersContactPerson;
    }

    public String getShippersName() {
        return shippersName;
    }

    public void setShippersName(String shippersName) {
        this.shippersName = shippersName;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getStartTransportDate() {
        return startTransportDate;
    }

    public void setStartTransportDate(String startTransportDate) {
        this.startTransportDate = startTransportDate;
    }

    /**
     * Boolean accessors use the is prefix, so property naming by getter and setter convention sees
     * this as select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
