/*
 * Holds one cost line item: identifiers, freight type data, fill-in values, a subtotal and image
 * lists, mostly as Strings. It is Serializable, so it can be written with nested CostDetailMap and
 * CostBillBean objects. Only getFreightTypeName alters a value: it returns two spaces in place of
 * a name that MyStringUtil.isNotEmpty rejects. The isLine flag is held here but set only through
 * setLine, and this class never reads it.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The serial id is computed by Java from the class shape, so changing its fields or methods makes
 * earlier serialized copies unreadable.
 */
public class CostDetailMapBean implements Serializable {
    List<UploadImage> pictureList;     //凭证照片
    String label;    //项目备注
    String calcType;   //税率
    String smallCatalogue; //项目id
    String agencyId;
    /**
     * attachmentList, attachmentsIds and pictureList are separate; nothing here builds the id
     * string from either list or keeps them in step.
     */
    List<UploadImage> attachmentList;
    String attachmentsIds;
    String costBillCode;
    String createDate;
    String createPerson;
    String dataSourceType;
    /**
     * fillIn, fillInMax and fillInValue are all text; no comparison between fillInValue and
     * fillInMax happens here.
     */
    String fillIn;
    String fillInMax;
    String fillInValue;
    /**
     * freightTypeId and freightTypeName are set independently, so changing the id leaves the name
     * unchanged.
     */
    String freightCategory;
    String freightType;
    String freightTypeId;
    String freightTypeName;
    String id;
    /**
     * A String rather than a boolean, so its accessor is getIsChange and any text is accepted.
     */
    String isChange;
    String lastPerson;
    String lastTime;
    String lastUpdateDate;
    String lastUpdatePerson;
    String orders;
    String platfManaStatu;
    String status;
    /**
     * Stored as given; it is not computed from other fields here.
     */
    String subtotal;
    String immgId;
    /**
     * Defaults to false, and because the accessors are isLine and setLine, JavaBeans naming gives
     * the property the name line, not isLine.
     */
    boolean isLine;//该条数据是否被添加到了行车日志模块（"添加油费"）

    public String getCalcType() {
        return calcType;
    }

    public void setCalcType(String calcType) {
        this.calcType = calcType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSmallCatalogue() {
        return smallCatalogue;
    }

    public void setSmallCatalogue(String smallCatalogue) {
        this.smallCatalogue = smallCatalogue;
    }


    /**
     * Returns the stored list itself, so changes through it affect this item.
     */
    public List<UploadImage> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<UploadImage> pictureList) {
        this.pictureList = pictureList;
    }

    public boolean isLine() {
        return isLine;
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getImmgId() {
        return immgId;
    }

    public void setImmgId(String immgId) {
        this.immgId = immgId;
    }

    public List<UploadImage> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<UploadImage> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAttachmentsIds() {
        return attachmentsIds;
    }

    public void setAttachmentsIds(String attachmentsIds) {
        this.attachmentsIds = attachmentsIds;
    }

    public String getCostBillCode() {
        return costBillCode;
    }

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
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

    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public String getFillIn() {
        return fillIn;
    }

    public void setFillIn(String fillIn) {
        this.fillIn = fillIn;
    }

    public String getFillInMax() {
        return fillInMax;
    }

    public void setFillInMax(String fillInMax) {
        this.fillInMax = fillInMax;
    }

    public String getFillInValue() {
        return fillInValue;
    }

    public void setFillInValue(String fillInValue) {
        this.fillInValue = fillInValue;
    }

    public String getFreightCategory() {
        return freightCategory;
    }

    public void setFreightCategory(String freightCategory) {
        this.freightCategory = freightCategory;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getFreightTypeId() {
        return freightTypeId;
    }

    public void setFreightTypeId(String freightTypeId) {
        this.freightTypeId = freightTypeId;
    }

    public String getFreightTypeName() {
        // When MyStringUtil.isNotEmpty rejects the stored name, this returns a two-space string
        // instead, so the getter can differ from the field; the setter still stores the value as
        // given.
        return  MyStringUtil.isNotEmpty(freightTypeName) ? freightTypeName : "  ";
    }

    public void setFreightTypeName(String freightTypeName) {
        this.freightTypeName = freightTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public String getLastPerson() {
        return lastPerson;
    }

    public void setLastPerson(String lastPerson) {
        this.lastPerson = lastPerson;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdatePerson() {
        return lastUpdatePerson;
    }

    public void setLastUpdatePerson(String lastUpdatePerson) {
        this.lastUpdatePerson = lastUpdatePerson;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getPlatfManaStatu() {
        return platfManaStatu;
    }

    public void setPlatfManaStatu(String platfManaStatu) {
        this.platfManaStatu = platfManaStatu;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
