/*
 * Carries the list filter as sixteen String fields, each with a plain getter and setter, so a
 * filter left unset stays null and the class itself never decides which filters apply.
 */
package cn.alrarel.carrier.bean;

/**
 * The filter of the order lists: status, dates, places, shipper, vehicle and people, and key
 * words.
 */
public class SearchPara {
    private String bookStatus;
    /**
     * Dates come in start and end pairs (orderDate, lastDate, lastLoadDate) held as text; nothing
     * here parses them or checks that a start is not after its end, so a reversed or malformed
     * range is kept as given.
     */
    private String orderDateEnd;
    private String orderDateStart;
    private String orderStatus;
    /**
     * shippersId, bookingId and vehicleId are ids held as text, so a caller that has an int id
     * must turn it into a String first.
     */
    private String shippersId;
    /**
     * area and receivingArea are two independent filters; setting one leaves the other untouched.
     */
    private String area;
    private String bookingId;
    /**
     * driver and guard are text filters; what they hold, a name or an id, is not fixed by this
     * class.
     */
    private String driver;
    private String guard;
    /**
     * keyWords is one String, so several words are passed as a single text and any splitting is
     * left to whoever reads it.
     */
    private String keyWords;
    private String lastDateEnd;
    private String lastDateStart;
    private String lastLoadDateEnd;
    private String lastLoadDateStart;
    private String receivingArea;
    private String vehicleId;

    public String getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getOrderDateStart() {
        return orderDateStart;
    }

    public void setOrderDateStart(String orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShippersId() {
        return shippersId;
    }

    public void setShippersId(String shippersId) {
        this.shippersId = shippersId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getGuard() {
        return guard;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getLastDateEnd() {
        return lastDateEnd;
    }

    public void setLastDateEnd(String lastDateEnd) {
        this.lastDateEnd = lastDateEnd;
    }

    public String getLastDateStart() {
        return lastDateStart;
    }

    public void setLastDateStart(String lastDateStart) {
        this.lastDateStart = lastDateStart;
    }

    public String getLastLoadDateEnd() {
        return lastLoadDateEnd;
    }

    public void setLastLoadDateEnd(String lastLoadDateEnd) {
        this.lastLoadDateEnd = lastLoadDateEnd;
    }

    public String getLastLoadDateStart() {
        return lastLoadDateStart;
    }

    public void setLastLoadDateStart(String lastLoadDateStart) {
        this.lastLoadDateStart = lastLoadDateStart;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
