/*
 * Holds a booking order shaped after the JSON sample in the class comment. It covers shipper and
 * origin area and address with an id and alias, and receiver id, area, address, alias and
 * contacts. It also has a task name, type, start date, remark, single-product fields, a product
 * string and two lists of Product. Every member is a plain field with accessors and no logic.
 * Fields are declared between the accessors rather than in one block.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.carrier.bean.Product;

import java.io.Serializable;
import java.util.List;

/**
 * "startTransportDate": "2016-12-08 22:37:31",
 "receivingAerea": "深圳Q-22-22",
 "shippingAreaAddress": "湖南12",
 "noteOrderDetailList": [],
 "receivingAddress": "深圳Q-22-22",
 "intentList": [
 {
 "product": "汽油"

 })*/
public class DrBookingOrderBean implements Serializable {
    /**
     * Most fields are package-private, so other classes in cn.alrarel.driver.bean can read and
     * write them without the accessors. The two Product lists further down are public to all code.
     */
    String area;
    String address;
    String shipperId;
    /**
     * Origin appears twice, as free area and address text above and as an id with a display alias
     * here. Nothing in this class keeps the two in step.
     */
    String shippingAreaAddressId;
    String shippingAreaAddressAlias;
    String shipperAgencyName;
    String receivingId;
    String receivingArea;
    String receivingAddress;

    String contact;//托运人电话
    String receivingContact;//收货人电话
    String taskName;

    String contactPerson;//托运人



    /**
     * Start date is a String in year-month-day hour:minute:second form per the sample. It is
     * neither parsed nor checked.
     */
    String startTransportDate;
    String remark;

    public String getReceivingContactPerson() {
        return receivingContactPerson;
    }

    public void setReceivingContactPerson(String receivingContactPerson) {
        this.receivingContactPerson = receivingContactPerson;
    }

    /**
     * Declared after its accessors; it belongs with the receiving fields above.
     */
    String receivingContactPerson;//接收人


    /**
     * shipperContact, contact and shippingContacter are three separate contact strings, and this
     * class links none of them.
     */
    String shipperContact;
    String indexNum;
    String productId;
    String transPacking;
    /**
     * indexNum, productId, transPacking and checkingNum are single String values held beside the
     * Product lists below.
     */
    String checkingNum;

    String shippingContacter;

    public String getReceivingAlias() {
        return receivingAlias;
    }

    public void setReceivingAlias(String receivingAlias) {
        this.receivingAlias = receivingAlias;
    }

    String receivingAlias;

    public String getShippingAreaAddressAlias() {
        return shippingAreaAddressAlias;
    }

    public void setShippingAreaAddressAlias(String shippingAreaAddressAlias) {
        this.shippingAreaAddressAlias = shippingAreaAddressAlias;
    }



    public List<Product> getNoteOrderDetailList() {
        return noteOrderDetailList;
    }

    public void setNoteOrderDetailList(List<Product> noteOrderDetailList) {
        this.noteOrderDetailList = noteOrderDetailList;
    }

    /**
     * Public field, so code can replace or null it without going through setNoteOrderDetailList.
     * The sample shows it as an empty array.
     */
    public List<Product> noteOrderDetailList;


    public List<Product> getIntentList() {
        return intentList;
    }

    public void setIntentList(List<Product> intentList) {
        this.intentList = intentList;
    }
    /**
     * Also public. In the sample each entry carries a product name.
     */
    public List<Product> intentList;


    public String getShippingContacter() {
        return shippingContacter;
    }

    public void setShippingContacter(String shippingContacter) {
        this.shippingContacter = shippingContacter;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getProduct_josnStr() {
        return product_josnStr;
    }

    public void setProduct_josnStr(String product_josnStr) {
        this.product_josnStr = product_josnStr;
    }

    /**
     * A plain String that nothing here builds from, or parses into, the Product lists.
     */
    String product_josnStr;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A free String; the class defines no allowed values.
     */
    String type;

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShippingAreaAddressId() {
        return shippingAreaAddressId;
    }

    public void setShippingAreaAddressId(String shippingAreaAddressId) {
        this.shippingAreaAddressId = shippingAreaAddressId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public String getReceivingId() {
        return receivingId;
    }

    public void setReceivingId(String receivingId) {
        this.receivingId = receivingId;
    }

    public String getReceivingContact() {
        return receivingContact;
    }

    public void setReceivingContact(String receivingContact) {
        this.receivingContact = receivingContact;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTransPacking() {
        return transPacking;
    }

    public void setTransPacking(String transPacking) {
        this.transPacking = transPacking;
    }

    public String getCheckingNum() {
        return checkingNum;
    }

    public void setCheckingNum(String checkingNum) {
        this.checkingNum = checkingNum;
    }
}
