/*
 * Holds one detail row as plain strings: its own bookingNoteDetailId, the parent bookingNoteId,
 * product and shipper ids, a product name, a unit and two quantities, shipNum and checkNum. Every
 * accessor is a direct field read or write except getUnit.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

/**
 * 订单详情  明细部分
 */
public class DisptchDetailBean implements Serializable {
    private String bookingNoteDetailId;
    /**
     * shipNum and checkNum are text, so any comparison or sum of them needs parsing by the caller;
     * nothing here checks that they are numeric.
     */
    private String shipNum;
    private String productId;
    private String unit;
    private String productName;
    private String checkNum;
    private String bookingNoteId;
    private String shippersId;

    public String getBookingNoteDetailId() {
        return bookingNoteDetailId;
    }

    public void setBookingNoteDetailId(String bookingNoteDetailId) {
        this.bookingNoteDetailId = bookingNoteDetailId;
    }

    public String getShipNum() {
        return shipNum;
    }

    public void setShipNum(String shipNum) {
        this.shipNum = shipNum;
    }

    /**
     * Reads pass through MyStringUtil.isEmptyToStr, while setUnit stores the raw argument, so only
     * the getter applies the helper.
     */
    public String getUnit() {
        return MyStringUtil.isEmptyToStr(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getBookingNoteId() {
        return bookingNoteId;
    }

    public void setBookingNoteId(String bookingNoteId) {
        this.bookingNoteId = bookingNoteId;
    }

    public String getShippersId() {
        return shippersId;
    }

    public void setShippersId(String shippersId) {
        this.shippersId = shippersId;
    }

}
