/*
 * Carries one booking-note entry: contact and receiving-contact data, cost and status text, the
 * booking-note and dispatch ids, and a list of JobOrder. getJobOrderIds turns that list into one
 * comma-separated string of order ids; every other method only stores or returns a field.
 * Instances sit in the load and unload lists of WorkDetailFragemntVo.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;

public class WorkDetailBookNote  implements Serializable {

    /**
     * Package-private unlike the other fields, so code in this package can set it without the
     * setter.
     */
    String isConfirmShipping;

    private String checkLog;
    private String contact;
    private String contactPerson;
    /**
     * bookingNoteIds is stored exactly as set; getJobOrderIds never reads or updates it.
     */
    private String bookingNoteIds;
    private String cost;
    private String orderStatus;
    private String other;
    private String shipperAgencyName;
    private List<JobOrder> jobOrderList;
    private String dispatchId;
    private String receivingContact;
    private String receivingContactPerson;
    private String shippingAreaAddressAlias;
    private String receivingAlias;

    public String getIsConfirmShipping() {
        return isConfirmShipping;
    }

    public void setIsConfirmShipping(String isConfirmShipping) {
        this.isConfirmShipping = isConfirmShipping;
    }

    public String getReceivingAlias() {
        return receivingAlias;
    }

    public void setReceivingAlias(String receivingAlias) {
        this.receivingAlias = receivingAlias;
    }

    public String getShippingAreaAddressAlias() {
        return shippingAreaAddressAlias;
    }

    public void setShippingAreaAddressAlias(String shippingAreaAddressAlias) {
        this.shippingAreaAddressAlias = shippingAreaAddressAlias;
    }

    public String getReceivingContactPerson() {
        return receivingContactPerson;
    }

    public void setReceivingContactPerson(String receivingContactPerson) {
        this.receivingContactPerson = receivingContactPerson;
    }

    public String getReceivingContact() {
        return receivingContact;
    }

    public void setReceivingContact(String receivingContact) {
        this.receivingContact = receivingContact;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getBookingNoteIds() {
        return bookingNoteIds;
    }

    public void setBookingNoteIds(String bookingNoteIds) {
        this.bookingNoteIds = bookingNoteIds;
    }

    public String getCheckLog() {
        return checkLog;
    }

    public void setCheckLog(String checkLog) {
        this.checkLog = checkLog;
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

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getShipperAgencyName() {
        return shipperAgencyName;
    }

    public void setShipperAgencyName(String shipperAgencyName) {
        this.shipperAgencyName = shipperAgencyName;
    }

    /**
     * Returns the held list itself, so changes made through it show up in the next getJobOrderIds
     * result.
     */
    public List<JobOrder> getJobOrderList() {
        return jobOrderList;
    }

    public void setJobOrderList(List<JobOrder> jobOrderList) {
        this.jobOrderList = jobOrderList;
    }

    /**
     * Builds the ids from jobOrderList on every call, so the result reflects the list's current
     * contents and nothing is cached.
     */
    public String getJobOrderIds(){
        StringBuilder sbIds = new StringBuilder();
        // A null or empty list skips the loop, and the method returns an empty string.
        if (jobOrderList != null && jobOrderList.size() > 0){
            for (JobOrder jobOrder:jobOrderList) {
                // Each id is written with a leading comma. If getId can return null, that id
                // appears as the text null, as StringBuilder prints it.
                sbIds.append(",").append(jobOrder.getId());
            }
        }
        String ids = sbIds.toString();
        // Strips only the first comma, which every non-empty result has: ids 3 and 7 give ",3,7"
        // and then "3,7".
        if (ids.startsWith(",")) ids = ids.substring(1, ids.length());
        return ids;
    }

}
