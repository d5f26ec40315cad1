/*
 * Carries one line of a job order as private String fields, from identifiers such as id, jobId,
 * jobDetailId, bookingNoteId and productId through to addresses, dates and several quantities,
 * each reached only through its getter and setter. Quantities such as shippingNum, signNum,
 * checkNum, checkingNum, dispatchNum and surplusNum are kept as text, so no sums or comparisons
 * happen here and any arithmetic belongs to the caller. Every getter except getUnitName and
 * getUnitName2 returns its field unchanged. Those two return whatever MyStringUtil.isEmptyToStr
 * produces from the stored value, not the raw field. The class is Serializable with no declared
 * serialVersionUID, so field changes alter the derived one.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class JobOrderDetail implements Serializable {
    /**
     * Each field starts as null, and nothing in the class fills in defaults or checks that a
     * setter receives non-null or non-empty text.
     */
    private String address;
    private String area;
    private String contact;
    private String id;
    private String jobDetailId;
    private String jobId;
    private String lastDate;
    private String lastLoadDate;
    private String orderCode;
    private String shipperAgencyName;
    /**
     * reasonableLossRate is stored as free text, and the class fixes no format for it, so
     * producers and consumers must agree on one.
     */
    private String reasonableLossRate;
    private String checkNum;
    private String receivingAddress;
    private String receivingArea;
    private String packing;
    private String weight;
    private String productId;
    private String productName;
    private String shippingNum;
    private String signNum;
    private String dispatchNum;
    private String unitName;
    private String measureName;
    private String unitName2;
    /**
     * surplusNum is stored independently of dispatchNum and the other quantities, so setting any
     * of them leaves surplusNum as it was.
     */
    private String surplusNum;
    private String orderStatus;
    private String checkingNum;
    private String bookingNoteId;
    private String bookingNoteDetailsId;
    private String productTypeId;
    /**
     * execVol, execStandardVal and execStandard are three separate strings, and this class
     * enforces no validation or relationship between them.
     */
    private String execVol;
    private String execStandardVal;
    private String execStandard;

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    /**
     * orderStatus is a String rather than a number or enum, so any comparison against status codes
     * has to be done as text by the caller.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBookingNoteId() {
        return bookingNoteId;
    }

    public void setBookingNoteId(String bookingNoteId) {
        this.bookingNoteId = bookingNoteId;
    }

    public String getBookingNoteDetailsId() {
        return bookingNoteDetailsId;
    }

    public void setBookingNoteDetailsId(String bookingNoteDetailsId) {
        this.bookingNoteDetailsId = bookingNoteDetailsId;
    }

    public String getCheckingNum() {
        return checkingNum;
    }

    public void setCheckingNum(String checkingNum) {
        this.checkingNum = checkingNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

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

    public String getDispatchNum() {
        return dispatchNum;
    }

    public void setDispatchNum(String dispatchNum) {
        this.dispatchNum = dispatchNum;
    }

    public String getJobDetailId() {
        return jobDetailId;
    }

    public void setJobDetailId(String jobDetailId) {
        this.jobDetailId = jobDetailId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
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

    public String getShipperAgencyName() {
        return shipperAgencyName;
    }

    public void setShipperAgencyName(String shipperAgencyName) {
        this.shipperAgencyName = shipperAgencyName;
    }

    public String getReasonableLossRate() {
        return reasonableLossRate;
    }

    public void setReasonableLossRate(String reasonableLossRate) {
        this.reasonableLossRate = reasonableLossRate;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public String getShippingNum() {
        return shippingNum;
    }

    public void setShippingNum(String shippingNum) {
        this.shippingNum = shippingNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    /**
     * The result is MyStringUtil.isEmptyToStr(unitName) rather than the raw field. The setter
     * stores null or empty input as given, while every read goes through the helper, and no other
     * getter exposes the exact stored value.
     */
    public String getUnitName() {
        return MyStringUtil.isEmptyToStr(unitName);
    }

    /**
     * The argument is stored without normalising, so Java serialization writes the original value.
     * Any conversion happens only on read, in getUnitName.
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Works like getUnitName for the second unit name: the field keeps what setUnitName2 received,
     * and every read passes through MyStringUtil.isEmptyToStr.
     */
    public String getUnitName2() {
        return MyStringUtil.isEmptyToStr(unitName2);
    }

    public void setUnitName2(String unitName2) {
        this.unitName2 = unitName2;
    }

    public String getExecStandard() {
        return execStandard;
    }

    public void setExecStandard(String execStandard) {
        this.execStandard = execStandard;
    }

    public String getExecStandardVal() {
        return execStandardVal;
    }

    public void setExecStandardVal(String execStandardVal) {
        this.execStandardVal = execStandardVal;
    }

    public String getExecVol() {
        return execVol;
    }

    public void setExecVol(String execVol) {
        this.execVol = execVol;
    }
}
