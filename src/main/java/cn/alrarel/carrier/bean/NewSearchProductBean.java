/*
 * Describes one product search result with upper-case String fields, whose accessors keep the
 * upper-case spelling. It also holds state kept on the object itself: selection and deletion
 * flags, an entered quantity and a reasonable loss rate. These four have no link to the search
 * fields, so changing them affects nothing else. Only getUNIT and getUNIT2 alter what they return,
 * passing their field through MyStringUtil.isEmptyToStr; every other getter returns its field as
 * stored. The class is Serializable without a declared serialVersionUID.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class NewSearchProductBean implements Serializable {
    /**
     * Getter and setter names repeat the upper-case field spelling, as in getPRODUCTTYPEID. The
     * setters take camel-case parameters but assign the upper-case fields directly, so accessor
     * names match the fields rather than a camel-case form.
     */
    private String PRODUCTTYPEID;
    private String GOODSTYPENAME;
    private String PRODUCTITEM;
    private String GOODSITEMNAME;

    private String PINYIN;
    private String FIRSTCHARACTER;
    private String WEIGHT;
    private String PRODUCTNAME;
    private String PACKING;

    private String UNIT;
    private String UNITID;
    private String UNIT2ID;
    private String UNIT2;
    private String ISPUHUO;
    private String ID;

    /**
     * Because the accessors are isSelect() and setSelect, JavaBeans introspection names this
     * property "select", not "isSelect". The same holds for isDelete, which becomes "delete".
     */
    private boolean isSelect;  //是否被选中
    private boolean isDelete;  //是否需要删除
    /**
     * productNum stays null until setProductNum is called and is never checked for being numeric.
     */
    private String productNum;//商品数量
    private String reasonableLossRate;//合理损耗

    public String getFIRSTCHARACTER() {
        return FIRSTCHARACTER;
    }

    public void setFIRSTCHARACTER(String firstCharacter) {
        FIRSTCHARACTER = firstCharacter;
    }

    public String getGOODSITEMNAME() {
        return GOODSITEMNAME;
    }

    public void setGOODSITEMNAME(String goodsItemName) {
        GOODSITEMNAME = goodsItemName;
    }

    public String getGOODSTYPENAME() {
        return GOODSTYPENAME;
    }

    public void setGOODSTYPENAME(String goodsTypeName) {
        GOODSTYPENAME = goodsTypeName;
    }

    public String getHASMSDS() {
        return HASMSDS;
    }

    public void setHASMSDS(String hasMsds) {
        HASMSDS = hasMsds;
    }

    /**
     * HASMSDS is declared here, between methods. Java allows fields anywhere in the class body, so
     * the accessors above still refer to it.
     */
    private String HASMSDS;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public String getISPUHUO() {
        return ISPUHUO;
    }

    public void setISPUHUO(String isPuhuo) {
        ISPUHUO = isPuhuo;
    }

    public String getPACKING() {
        return PACKING;
    }

    public void setPACKING(String packing) {
        PACKING = packing;
    }


    public String getPINYIN() {
        return PINYIN;
    }

    public void setPINYIN(String pinyin) {
        PINYIN = pinyin;
    }

    public String getPRODUCTITEM() {
        return PRODUCTITEM;
    }

    public void setPRODUCTITEM(String productItem) {
        PRODUCTITEM = productItem;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }

    public void setPRODUCTNAME(String productName) {
        PRODUCTNAME = productName;
    }

    public String getPRODUCTTYPEID() {
        return PRODUCTTYPEID;
    }

    public void setPRODUCTTYPEID(String productTypeId) {
        PRODUCTTYPEID = productTypeId;
    }

    /**
     * UNIT and UNIT2 are the only fields read through MyStringUtil.isEmptyToStr; setUNIT and
     * setUNIT2 still store their argument unchanged.
     */
    public String getUNIT() {
        return MyStringUtil.isEmptyToStr(UNIT);
    }

    public void setUNIT(String unit) {
        UNIT = unit;
    }

    public String getUNIT2() {
        return MyStringUtil.isEmptyToStr(UNIT2);
    }

    public void setUNIT2(String unit2) {
        UNIT2 = unit2;
    }

    public String getUNIT2ID() {
        return UNIT2ID;
    }

    public void setUNIT2ID(String unit2Id) {
        UNIT2ID = unit2Id;
    }

    public String getUNITID() {
        return UNITID;
    }

    public void setUNITID(String unitId) {
        UNITID = unitId;
    }

    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String weight) {
        WEIGHT = weight;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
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


}
