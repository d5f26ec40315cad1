/*
 * Describes one cargo item as a serializable bean: identity and naming, quantities and units,
 * pricing and freight figures, card-reading flags, and selection or edit flags. Nearly all values
 * are strings passed through plain getters and setters. Only a few accessors do real work:
 * getProductId falls back to the numeric id when productId is empty, the unit getters pass their
 * values through MyStringUtil.isEmptyToStr, and equality and hashing depend on productName alone.
 * Field declarations are scattered among the methods, so a field may be declared well after its
 * accessors.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class Product implements Serializable {
    /**
     * May be left empty when only the int id is known; getProductId then returns that id instead.
     */
    private String productId;
    private String productName;
    /**
     * Package-private, like several later fields, so classes in this package can read and write it
     * without going through the accessors.
     */
    String conflict;
    /**
     * 净重
     */
    private String netFreight;
    /**
     * 净重计量次数
     */
    private String netFreightValuatioNum;
    /**
     * 净重计价
     */
    private String netFreightValuationPrice;
    /**
     * 净重计价单位
     */
    private String netFreightValuationUnit;
    /**
     * 托运人数量
     */
    private String shipperNum;

    /**
     * 货物名称
     */
    private String goodSitemName;

    /**
     * Kept apart from productName: setting one never changes the other, and equals and hashCode
     * look only at productName.
     */
    private String productNameSave;

    /**
     * 重量/体积
     */
    private String weight;
    /**
     * 数量
     */
    private String productNum;

    /**
     * 合理损耗率
     */
    private String reasonableLossRate;

    /**
     * 中转包装
     */
    private String transPacking;

    /**
     * Selection state, exposed as isSelect and setSelect. It plays no part in equals, so selected
     * and unselected copies of a product with the same name compare equal.
     */
    private boolean isSelect;

    /**
     * 计价计算方式
     */
    private String calculateType = BillSplitBean.CalculateTypeEnum.MANUAL.value;

    String msdsId;
    /**
     * Editing flag, read through isEdit and written through setEdit; it defaults to false.
     */
    boolean isEdit;

    /**
     * Stored as a string here, unlike the boolean loading status in People.
     */
    String zhuangHuoStatus;//装货状态

    /**
     * Leaves every field at its default except calculateType, whose initializer still runs.
     * Because productId is null, getProductId returns "0" until setId is called.
     */
    public Product() {
    }

    /**
     * Sets only the id and the name. Since the name drives equals and hashCode, two products built
     * with the same name compare equal whatever their productIds.
     */
    public Product(String productId, String productName) {
        this.productId = productId;
        this.productName = productName;
    }

    public String getMsdsId() {
        return this.msdsId;
    }

    public void setMsdsId(String msdsId) {
        this.msdsId = msdsId;
    }

    public String getZhuangHuoStatus() {
        return zhuangHuoStatus;
    }

    public void setZhuangHuoStatus(String zhuangHuoStatus) {
        this.zhuangHuoStatus = zhuangHuoStatus;
    }

    public String getConflict() {
        return conflict;
    }

    public void setConflict(String conflict) {
        this.conflict = conflict;
    }

    public String getNetFreight() {
        return netFreight;
    }

    public void setNetFreight(String netFreight) {
        this.netFreight = netFreight;
    }

    public String getNetFreightValuatioNum() {
        return netFreightValuatioNum;
    }

    public void setNetFreightValuatioNum(String netFreightValuatioNum) {
        this.netFreightValuatioNum = netFreightValuatioNum;
    }

    public String getNetFreightValuationPrice() {
        return netFreightValuationPrice;
    }

    public void setNetFreightValuationPrice(String netFreightValuationPrice) {
        this.netFreightValuationPrice = netFreightValuationPrice;
    }

    public String getNetFreightValuationUnit() {
        return netFreightValuationUnit;
    }

    public void setNetFreightValuationUnit(String netFreightValuationUnit) {
        this.netFreightValuationUnit = netFreightValuationUnit;
    }

    public String getShipperNum() {
        return shipperNum;
    }

    public void setShipperNum(String shipperNum) {
        this.shipperNum = shipperNum;
    }

    /**
     * On a newly constructed product this returns BillSplitBean.CalculateTypeEnum.MANUAL.value,
     * until setCalculateType replaces it with any value, null included.
     */
    public String getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(String calculateType) {
        this.calculateType = calculateType;
    }

    /**
     * Pricing figures are kept as unparsed strings. informationFee and loadAndUnloadPrice,
     * declared further down, are separate fields, so setting infoFee or unloadPrice does not
     * change them.
     */
    private String price;
    private String unloadPrice;
    private String infoFee;
    private String lossRate;
    private String priceUnit;
    private String priceNum;
    private String freight;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnloadPrice() {
        return unloadPrice;
    }

    public void setUnloadPrice(String unloadPrice) {
        this.unloadPrice = unloadPrice;
    }

    public String getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(String infoFee) {
        this.infoFee = infoFee;
    }

    public String getLossRate() {
        return lossRate;
    }

    public void setLossRate(String lossRate) {
        this.lossRate = lossRate;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceNum() {
        return priceNum;
    }

    public void setPriceNum(String priceNum) {
        this.priceNum = priceNum;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCheckWeight() {
        return checkWeight;
    }

    public void setCheckWeight(String checkWeight) {
        this.checkWeight = checkWeight;
    }

    /**
     * Backing field for getCheckWeight and setCheckWeight; it is separate from checkingNum further
     * down, which has its own accessors.
     */
    private String checkWeight;

    public Integer getProductItem() {
        return productItem;
    }

    public void setProductItem(Integer productItem) {
        this.productItem = productItem;
    }

    /**
     * A boxed Integer, so it starts as null rather than 0. Unboxing it into an int before
     * setProductItem has been called throws NullPointerException.
     */
    Integer productItem;

    public String getTransPacking() {
        return transPacking;
    }

    public void setTransPacking(String transPacking) {
        this.transPacking = transPacking;
    }

    public String getProductNameSave() {
        return productNameSave;
    }

    public void setProductNameSave(String productNameSave) {
        this.productNameSave = productNameSave;
    }

    /**
     * Returns the same field as getReadSafeCard. The read, readSafeCard and readDisposalCard flags
     * each have both an isX and a getX accessor, and both return the same value.
     */
    public boolean isReadSafeCard() {
        return readSafeCard;
    }

    public boolean isReadDisposalCard() {
        return readDisposalCard;
    }

    public boolean isRead() {
        return read;
    }

    private boolean read;

    /**
     * Falls back to the id when MyStringUtil.isEmpty reports productId as empty: with productId
     * unset and id 7 the result is "7", while with productId "P01" the id is ignored. The fallback
     * only shapes the returned string and never writes to the stored productId.
     */
    public String getProductId() {
        if (MyStringUtil.isEmpty(productId)){
            return id+"";
        }else{
            return productId;
        }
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

    /**
     * 所属企业
     */
    private String agencyName;

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * 保卡登记ID
     */
    private String workId;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    private String workType;

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    /**
     * Returns the same value as isRead; setRead is the only setter for both.
     */
    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * 安全卡状态
     */
    private boolean readSafeCard;

    public boolean getReadSafeCard() {
        return readSafeCard;
    }

    public void setReadSafeCard(boolean readSafeCard) {
        this.readSafeCard = readSafeCard;
    }

    /**
     * 处置卡状态
     */
    private boolean readDisposalCard;



    public boolean getReadDisposalCard() {
        return readDisposalCard;
    }

    public void setReadDisposalCard(boolean readDisposalCard) {
        this.readDisposalCard = readDisposalCard;
    }

    /**
     * 是否铺货
     */
    private boolean isPuHuo;

    /**
     * Defaults to false; read with getIsPuHuo and written with setIsPuHuo.
     */
    public boolean getIsPuHuo() {
        return isPuHuo;
    }

    public void setIsPuHuo(boolean puHuo) {
        isPuHuo = puHuo;
    }

    /**
     * 货物辅计量位
     */
    private String unit2Id;

    public String getUnit2Id() {
        return unit2Id;
    }

    public void setUnit2Id(String unit2Id) {
        this.unit2Id = unit2Id;
    }

    /**
     * 主计量单位Id
     */
    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getGoodSitemName() {
        return goodSitemName;
    }

    public void setGoodSitemName(String goodSitemName) {
        this.goodSitemName = goodSitemName;
    }

    /**
     * 货物类型
     */
    private String goodsTypeName;

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    /**
     * 包装方式
     */
    private String packing;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }


    /**
     * 主计量单位
     */
    private String unit;

    /**
     * Reads go through MyStringUtil.isEmptyToStr, while setUnit stores its argument unchanged;
     * getUnit2, getUnitName and getUnitName1 follow the same pattern for their fields.
     */
    public String getUnit() {
        return MyStringUtil.isEmptyToStr(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 辅计量单位
     */
    private String unit2;

    public String getUnit2() {
        return MyStringUtil.isEmptyToStr(unit2);
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getReasonableLossRate() {
        return reasonableLossRate;
    }

    public void setReasonableLossRate(String reasonableLossRate) {
        this.reasonableLossRate = reasonableLossRate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The int id defaults to 0 and also serves as the fallback string for getProductId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductItemName() {
        return productItemName;
    }

    public void setProductItemName(String productItemName) {
        this.productItemName = productItemName;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getUnitName() {
        return MyStringUtil.isEmptyToStr(unitName);
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitName1() {
        return MyStringUtil.isEmptyToStr(unitName1);
    }

    public void setUnitName1(String unitName1) {
        this.unitName1 = unitName1;
    }

    /**
     * Declared after its accessors. Because id is an int it is never null, which is why
     * getProductId can always build a string from it.
     */
    int id;
    String productItemName;
    int productTypeId;
    String unitName;
    String unitName1;
    /**
     * Separate from infoFee above; the two are set and read independently.
     */
    String informationFee;

    public String getInformationFee() {
        return informationFee;
    }

    public void setInformationFee(String informationFee) {
        this.informationFee = informationFee;
    }

    /**
     * Independent of unloadPrice above.
     */
    String loadAndUnloadPrice;

    public String getLoadAndUnloadPrice() {
        return loadAndUnloadPrice;
    }

    public void setLoadAndUnloadPrice(String loadAndUnloadPrice) {
        this.loadAndUnloadPrice = loadAndUnloadPrice;
    }

    /**
     * 查货质量
     */
    String checkingNum;

    public String getCheckingNum() {
        return checkingNum;
    }

    public void setCheckingNum(String checkingNum) {
        this.checkingNum = checkingNum;
    }

    /**
     * Freight calculation inputs and the estimated cost, all kept as raw strings; nothing in this
     * bean computes estimatedCost from the valuation fields.
     */
    String freightCalcType;
    String valuationUnit;
    String valuationKm;
    String valuationPrice;
    String valuatioNum;
    String otherAllowance;
    String estimatedCost;


    public String getFreightCalcType() {
        return freightCalcType;
    }

    public void setFreightCalcType(String freightCalcType) {
        this.freightCalcType = freightCalcType;
    }

    public String getValuationUnit() {
        return valuationUnit;
    }

    public void setValuationUnit(String valuationUnit) {
        this.valuationUnit = valuationUnit;
    }

    public String getValuationKm() {
        return valuationKm;
    }

    public void setValuationKm(String valuationKm) {
        this.valuationKm = valuationKm;
    }

    public String getValuationPrice() {
        return valuationPrice;
    }

    public void setValuationPrice(String valuationPrice) {
        this.valuationPrice = valuationPrice;
    }

    public String getValuatioNum() {
        return valuatioNum;
    }

    public void setValuatioNum(String valuatioNum) {
        this.valuatioNum = valuatioNum;
    }

    public String getOtherAllowance() {
        return otherAllowance;
    }

    public void setOtherAllowance(String otherAllowance) {
        this.otherAllowance = otherAllowance;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Equality rests on productName alone, so ids, prices and flags are ignored. For example, two
     * items both named "A" with different productIds are equal, and a set of products keeps only
     * one entry per name.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof Product)){
            return false;
        }
        // Names are compared null-safely: two products without a name compare equal, and a
        // product without a name never equals one that has a name.
        String otherName = ((Product)o).getProductName();
        String name = this.getProductName();
        return name == null ? otherName == null : name.equals(otherName);
    }

    /**
     * Matches equals by hashing only productName, and uses 0 when the name is null. Changing
     * productName after a product has been added to a hash-based collection changes its hash, so
     * the collection may no longer find it.
     */
    @Override
    public int hashCode() {
        String name = this.getProductName();
        return name == null ? 0 : name.hashCode();
    }
}
