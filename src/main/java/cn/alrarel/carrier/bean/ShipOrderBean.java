/*
 * Gathers the data for a shipping order: sender area, address and contact; receiver area, address,
 * contact and id; the creator; the internal order code; deadlines; a list of OrderDetail lines;
 * and an offline shipment id. It is a plain holder whose accessors store and return values
 * unchanged, with every field private and null until set.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

public class ShipOrderBean {
	private String CarriersId;
	//发货人信息
	private String carriersId;
	private String area;
	/**
	 * Sender address; the accessors keep this spelling, so its bean property name is adderss as
	 * well.
	 */
	private String adderss;
	private String contactPerson;
	private String contact;
	private String remark;
	//收货人信息
	private String receivingArea;
	/**
	 * Receiver counterpart of adderss, with the same spelling in its accessors.
	 */
	private String receivingAdderss;
	private String receivingContactPerson;
	private String receivingContact;
	private String receivingId;//收货人Id
	//创建人
	private String createPerson;
	//托运单
	private String insideOrderCode;
	/**
	 * Both lastDate and lastLoadDate are free-form strings; nothing here parses them or checks
	 * that one comes before the other.
	 */
	private String lastDate;
	private String lastLoadDate;//最晚装货时间
	private String person;
	/**
	 * The setter stores the list reference as given and the getter hands back that same list, so
	 * edits by a caller change this order's lines; null until set.
	 */
	private List<OrderDetail> orderDetails;
	//离线发货单id
	private String offLineShipId;
	
	public String getLastLoadDate() {
		return lastLoadDate;
	}
	public void setLastLoadDate(String lastLoadDate) {
		this.lastLoadDate = lastLoadDate;
	}
	
	public String getInsideOrderCode() {
		return insideOrderCode;
	}
	public void setInsideOrderCode(String insideOrderCode) {
		this.insideOrderCode = insideOrderCode;
	}
	public String getOffLineShipId() {
		return offLineShipId;
	}
	public void setOffLineShipId(String offLineShipId) {
		this.offLineShipId = offLineShipId;
	}
	public String getLastDate() {
		return lastDate;
	}
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
	public String getPerson() {
		return person;
	}
	public void setPerson(String person) {
		this.person = person;
	}
	public String getCreatePerson() {
		return createPerson;
	}
	public void setCreatePerson(String createPerson) {
		this.createPerson = createPerson;
	}
	
	public List<OrderDetail> getOrderDetails() {
		return orderDetails;
	}
	public void setOrderDetails(List<OrderDetail> orderDetails) {
		this.orderDetails = orderDetails;
	}
	public String getCarriersId() {
		return carriersId;
	}
	public void setCarriersId(String carriersId) {
		this.carriersId = carriersId;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getAdderss() {
		return adderss;
	}
	public void setAdderss(String adderss) {
		this.adderss = adderss;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getReceivingId() {
		return receivingId;
	}
	public void setReceivingId(String receivingId) {
		this.receivingId = receivingId;
	}
	public String getReceivingArea() {
		return receivingArea;
	}
	public void setReceivingArea(String receivingArea) {
		this.receivingArea = receivingArea;
	}
	public String getReceivingAdderss() {
		return receivingAdderss;
	}
	public void setReceivingAdderss(String receivingAdderss) {
		this.receivingAdderss = receivingAdderss;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
