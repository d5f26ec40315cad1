/*
 * Holds one consignment note as string fields plus an ArrayList of BookingNoteDetails rows. Every
 * getter returns exactly what was last set, and null before that. The list getter hands out the
 * held list itself, so a caller that adds to it or removes from it changes this note.
 */
package cn.alrarel.carrier.bean;

import java.util.ArrayList;

/**
 * One consignment note as dispatching handles it: its loading and delivery places, dates and the
 * product rows (bndList) that go on the dispatch.
 */
public class BookingNoteDetailsList {
    /**
     * address and address2, like receivingAddress and receivingAddress2, are two independent
     * strings; nothing here joins or orders them.
     */
    private String address;
    private String address2;
    private String area;
    /**
     * The setter keeps the given list reference, not a copy, so later changes to that list show
     * through getBndList.
     */
    private ArrayList<BookingNoteDetails> bndList;
    /**
     * Stored as text, so a caller that compares versions gets a string comparison unless it parses
     * them first.
     */
    private String dataVersion;
    private String id;
    /**
     * The status is a string; this class gives no meaning to its values.
     */
    private String jobOrderStatus;
    /**
     * All dates here are plain strings; this class does no parsing or format check.
     */
    private String lastDate;
    private String lastLoadDate;
    private String orderCode;
    private String receivingAddress;
    private String receivingAddress2;
    private String receivingArea;
    private String shipperAgencyName;
    private String shipperContact;
    private String startTransportDate;
    /**
     * contact and contactPerson sit apart from shipperContact; each is set on its own.
     */
    private String contact;
    private String contactPerson;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public ArrayList<BookingNoteDetails> getBndList() {
        return bndList;
    }

    public void setBndList(ArrayList<BookingNoteDetails> bndList) {
        this.bndList = bndList;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobOrderStatus() {
        return jobOrderStatus;
    }

    public void setJobOrderStatus(String jobOrderStatus) {
        this.jobOrderStatus = jobOrderStatus;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getLastLoadDate() {
        return lastLoadDate;
    }

    public void setLastLoadDate(String lastLoadDate) {
        this.lastLoadDate = lastLoadDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingAddress2() {
        return receivingAddress2;
    }

    public void setReceivingAddress2(String receivingAddress2) {
        this.receivingAddress2 = receivingAddress2;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getShipperAgencyName() {
        return shipperAgencyName;
    }

    public void setShipperAgencyName(String shipperAgencyName) {
        this.shipperAgencyName = shipperAgencyName;
    }

    public String getShipperContact() {
        return shipperContact;
    }

    public void setShipperContact(String shipperContact) {
        this.shipperContact = shipperContact;
    }

    public String getStartTransportDate() {
        return startTransportDate;
    }

    public void setStartTransportDate(String startTransportDate) {
        this.startTransportDate = startTransportDate;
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
}
