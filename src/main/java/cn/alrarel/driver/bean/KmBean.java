/*
 * Describes one cost entry: a list of UploadImage attachments, a String of attachment ids, a cost
 * bill code, a filled-in value, and a freight type id and name. KmModel holds a List of these.
 * Java serialization of an instance succeeds only if the runtime list object and each UploadImage
 * in it are themselves serializable.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.bean.UploadImage;

import java.io.Serializable;
import java.util.List;

public class KmBean implements Serializable{
    /**
     * attachmentList and attachmentsIds are set independently, and nothing here keeps them in
     * step, so changing one leaves the other as it was.
     */
    List<UploadImage> attachmentList;
    String attachmentsIds;
    String costBillCode;
    /**
     * Stored as text, so any numeric use must parse it and handle null or an empty value.
     */
    String fillInValue;
    String freightTypeId;
    String freightTypeName;
    String id;

    public List<UploadImage> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<UploadImage> attachmentList) {
        this.attachmentList = attachmentList;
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

    public String getFillInValue() {
        return fillInValue;
    }

    public void setFillInValue(String fillInValue) {
        this.fillInValue = fillInValue;
    }

    public String getFreightTypeId() {
        return freightTypeId;
    }

    public void setFreightTypeId(String freightTypeId) {
        this.freightTypeId = freightTypeId;
    }

    public String getFreightTypeName() {
        return freightTypeName;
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
}
