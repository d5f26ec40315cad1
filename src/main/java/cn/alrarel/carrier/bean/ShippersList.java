/*
 * Represents one shipper order row, mostly as strings: sender and receiver addresses and contacts,
 * order codes and dates, booking status with its display text, goods type, agency names, and a
 * list of OrderSdetat detail lines. It implements Serializable and, through fastjson's JSONField,
 * maps the receiving agency name to a different JSON key. Apart from that annotation, every
 * accessor stores or returns its field unchanged, and the boolean isCheck flag takes no part in
 * any computed value here.
 */
package cn.alrarel.carrier.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including ordersDetailsList, so each
 * OrderSdetat in that list must itself be serializable for writing to succeed.
 */
public class ShippersList implements Serializable{
	private String address;
	private String area;
	/**
	 * bookStatus and bookStatusStr are set separately; the class never derives the text from the
	 * code, so they can disagree if only one is updated.
	 */
	private String bookStatus;
	private String bookStatusStr;
	private String carriersId;
	private String contact;
	private String logisticsOrderCode;
	private String contactPerson;
	private String createDate;
	/**
	 * shipperContact and shippersContact, a few lines apart, are two distinct fields with their
	 * own accessors; setting one leaves the other untouched.
	 */
	private String shipperContact;
	private String createPerson;
	private String loadingUnitName;
	private String shippersContact;//交货地联系电话
	private String endReceivingAddress;
	private String goodsType;
	private String id;
	/**
	 * insideOrderCode, orderCode and logisticsOrderCode are independent strings; no accessor links
	 * or validates them.
	 */
	private String insideOrderCode;
	private String lastDate;
	private String lastLoadDate;//最晚装货时间
	private String lastUpdatePerson;
	private String normal;
	/**
	 * offlineShippersAgencyName and offlineShippersId are stored separately; setting the id does
	 * not look up or fill in the name.
	 */
	private String offlineShippersAgencyName;
	private String offlineShippersId;
	private String orderCode;
	private String orderDate;
	private String receivingAddress;
	private String receivingArea;
	private String receivingContact;
	private String receivingContactPerson;
	private String remark;
	private String shipperAgencyName;
	/**
	 * Held as text even though it counts days and may be negative, for example "-3" or "5";
	 * callers must parse it before comparing.
	 */
	private String startTransportDate;//距离下达运力还有多少天,有 负数 和 正数
	private String temprownumber;
	/**
	 * Separate from id; neither accessor falls back to the other when one is null.
	 */
	private String ordersId;
	/**
	 * fastjson maps this field to the JSON key reName rather than receivingAgencyName, so renaming
	 * the key on either side breaks the mapping, while renaming the Java field does not.
	 */
	@JSONField(name="reName") private String receivingAgencyName;//交货地收货物流公司名称
	//明细
	private List<OrderSdetat> ordersDetailsList;
	/**
	 * Defaults to false; exposed as isCheck() and setCheck(), so its bean property name is check.
	 */
	private boolean isCheck;
	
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
	public String getLoadingUnitName() {
		return loadingUnitName;
	}
	public void setLoadingUnitName(String loadingUnitName) {
		this.loadingUnitName = loadingUnitName;
	}
	public String getShippersContact() {
		return shippersContact;
	}
	public void setShippersContact(String shippersContact) {
		this.shippersContact = shippersContact;
	}
	public String getOrdersId() {
		return ordersId;
	}
	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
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
	public String getBookStatus() {
		return bookStatus;
	}
	public void setBookStatus(String bookStatus) {
		this.bookStatus = bookStatus;
	}
	public String getBookStatusStr() {
		return bookStatusStr;
	}
	public void setBookStatusStr(String bookStatusStr) {
		this.bookStatusStr = bookStatusStr;
	}
	public String getCarriersId() {
		return carriersId;
	}
	public void setCarriersId(String carriersId) {
		this.carriersId = carriersId;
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
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getCreatePerson() {
		return createPerson;
	}
	public void setCreatePerson(String createPerson) {
		this.createPerson = createPerson;
	}
	public String getEndReceivingAddress() {
		return endReceivingAddress;
	}
	public void setEndReceivingAddress(String endReceivingAddress) {
		this.endReceivingAddress = endReceivingAddress;
	}
	public String getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getInsideOrderCode() {
		return insideOrderCode;
	}
	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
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
	public String getLastUpdatePerson() {
		return lastUpdatePerson;
	}
	public void setLastUpdatePerson(String lastUpdatePerson) {
		this.lastUpdatePerson = lastUpdatePerson;
	}
	public String getLogisticsOrderCode() {
		return logisticsOrderCode;
	}
	public void setLogisticsOrderCode(String logisticsOrderCode) {
		this.logisticsOrderCode = logisticsOrderCode;
	}
	public String getNormal() {
		return normal;
	}
	public void setNormal(String normal) {
		this.normal = normal;
	}
	public String getOfflineShippersAgencyName() {
		return offlineShippersAgencyName;
	}
	public void setOfflineShippersAgencyName(String offlineShippersAgencyName) {
		this.offlineShippersAgencyName = offlineShippersAgencyName;
	}
	public String getOfflineShippersId() {
		return offlineShippersId;
	}
	public void setOfflineShippersId(String offlineShippersId) {
		this.offlineShippersId = offlineShippersId;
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
	public String getShipperAgencyName() {
		return shipperAgencyName;
	}
	public void setShipperAgencyName(String shipperAgencyName) {
		this.shipperAgencyName = shipperAgencyName;
	}
	public String getTemprownumber() {
		return temprownumber;
	}
	public void setTemprownumber(String temprownumber) {
		this.temprownumber = temprownumber;
	}
	public String getReceivingAgencyName() {
		return receivingAgencyName;
	}
	public void setReceivingAgencyName(String receivingAgencyName) {
		this.receivingAgencyName = receivingAgencyName;
	}
	public List<OrderSdetat> getOrdersDetailsList() {
		return ordersDetailsList;
	}
	public void setOrdersDetailsList(List<OrderSdetat> ordersDetailsList) {
		this.ordersDetailsList = ordersDetailsList;
	}
	
	
}
