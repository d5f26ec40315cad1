/*
 * Holds one booking-note detail line as a Serializable bean. Identifiers, quantities, units and
 * dates are strings, kept beside selection state (isChoosed, count) and a dispatch quantity being
 * entered (inputDispatchNum). getUNITNAME and getUNIT2NAME pass their value through
 * MyStringUtil.isEmptyToStr; the other accessors return or store values as they are.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class BookingNoteDetails  implements Serializable {
	private String id;
	private String productId;
	private String checkingNum;
	 private String dispatchNum;
	 /**
     * 计量单位名称
     */
    private String UNITNAME;
    /**
     * 计价单位名称
     */
    private String UNIT2NAME;
	private String jobOrderStatus;
	private String SHIPID;
	private String bookingNoteId;
	private String reasonableLossRate;
	
	/**
	 * 包装
	 */
	private String PACKING;
	/**
	 * 重量
	 */
	private String WEIGHT;
	
	private boolean ISPUHUO;
	/**
	 * 商品生产批号
	 */
	private String PRODUCTITEM;
	
	
	/**
	 * lastDate, lastLoadDate and settlementPartyDescription are package-private rather than
	 * private, so classes in cn.alrarel.carrier.bean can read and write them directly, bypassing
	 * the accessors.
	 */
	String lastDate;
	String lastLoadDate;
	private String productTypeId;
	
	private String jobDetailId;
	
	private String jobId;
    
    String settlementPartyDescription;
    
    /**
     * Starts at 0; setCount stores any int, negatives included, with no bound check.
     */
    private int  count = 0;
	
	/**
	 * Starts false. Its accessors are named isChoosed and setChoosed, so JavaBeans introspection
	 * sees the property as "choosed", not "isChoosed".
	 */
	private boolean isChoosed = false;
	
	private String canDispatchNum;
	private String productName;
    private String measureName;
    
    private String checkWeight;
	
	/**
	 * The only BigDecimal field; it starts at zero, so getInputDispatchNum returns a number before
	 * any input. setInputDispatchNum accepts null, and the getter would then return null.
	 */
	private BigDecimal inputDispatchNum = new BigDecimal(0);
	
	public String getCheckWeight() {
		return checkWeight;
	}
	public void setCheckWeight(String checkWeight) {
		this.checkWeight = checkWeight;
	}
	public String getMeasureName() {
		return measureName;
	}
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}
	public String getSettlementPartyDescription() {
		return settlementPartyDescription;
	}
	public void setSettlementPartyDescription(String settlementPartyDescription) {
		this.settlementPartyDescription = settlementPartyDescription;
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
	
	public String getProductTypeId() {
		return productTypeId;
	}
	public void setProductTypeId(String productTypeId) {
		this.productTypeId = productTypeId;
	}
	public String getJobOrderStatus() {
		return jobOrderStatus;
	}
	public void setJobOrderStatus(String jobOrderStatus) {
		this.jobOrderStatus = jobOrderStatus;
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
	public String getCanDispatchNum() {
		return canDispatchNum;
	}
	public void setCanDispatchNum(String canDispatchNum) {
		this.canDispatchNum = canDispatchNum;
	}
	public BigDecimal getInputDispatchNum() {
		return inputDispatchNum;
	}
	public void setInputDispatchNum(BigDecimal inputDispatchNum) {
		this.inputDispatchNum = inputDispatchNum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public String getCheckingNum() {
		return checkingNum;
	}
	public void setCheckingNum(String checkingNum) {
		this.checkingNum = checkingNum;
	}
	public String getDispatchNum() {
		return dispatchNum;
	}
	public void setDispatchNum(String dispatchNum) {
		this.dispatchNum = dispatchNum;
	}
	/**
	 * Reads through MyStringUtil.isEmptyToStr while setUNITNAME stores the raw argument, so the
	 * value read back may differ from the one set; getUNIT2NAME works the same way.
	 */
	public String getUNITNAME() {
		return MyStringUtil.isEmptyToStr(UNITNAME);
	}
	/**
	 * Assigns without "this." because the lower-case first letter of the parameter keeps it from
	 * shadowing the field. Renaming the parameter to UNITNAME would turn this into a
	 * self-assignment. The same holds for the other upper-case setters.
	 */
	public void setUNITNAME(String uNITNAME) {
		UNITNAME = uNITNAME;
	}
	public String getSHIPID() {
		return SHIPID;
	}
	public void setSHIPID(String sHIPID) {
		SHIPID = sHIPID;
	}
	public String getBookingNoteId() {
		return bookingNoteId;
	}
	public void setBookingNoteId(String bookingNoteId) {
		this.bookingNoteId = bookingNoteId;
	}
	public String getReasonableLossRate() {
		return reasonableLossRate;
	}
	public void setReasonableLossRate(String reasonableLossRate) {
		this.reasonableLossRate = reasonableLossRate;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public boolean isChoosed() {
		return isChoosed;
	}
	public void setChoosed(boolean isChoosed) {
		this.isChoosed = isChoosed;
	}
	public String getUNIT2NAME() {
		return MyStringUtil.isEmptyToStr(UNIT2NAME);
	}
	public void setUNIT2NAME(String uNIT2NAME) {
		UNIT2NAME = uNIT2NAME;
	}
	

	
	public String getWEIGHT() {
		return WEIGHT;
	}
	public void setWEIGHT(String wEIGHT) {
		WEIGHT = wEIGHT;
	}
	public String getPACKING() {
		return PACKING;
	}
	public void setPACKING(String pACKING) {
		PACKING = pACKING;
	}
	
	
	public boolean isISPUHUO() {
		return ISPUHUO;
	}
	public void setISPUHUO(boolean iSPUHUO) {
		ISPUHUO = iSPUHUO;
	}
	public String getPRODUCTITEM() {
		return PRODUCTITEM;
	}
	public void setPRODUCTITEM(String pRODUCTITEM) {
		PRODUCTITEM = pRODUCTITEM;
	}

	
	
}
