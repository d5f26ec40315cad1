/*
 * Holds one product row of a bill split, with amounts kept as strings, and derives BigDecimal
 * values and the pricing quantity from them. The constructor fills priceUnitList from unit and
 * unit2 according to packing. getWeightDec and changePriceNum compare priceUnit against those unit
 * names to decide whether the quantity is weight-based or count-based. priceNum and unloadPrice
 * feed totalUnloadPrice through updateTotalUnloadPrice, which setPriceNum and changePriceNum call
 * but no other setter does. Both unit-list getters edit the shared priceUnitList in place, so the
 * order in which they are called changes its contents.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillSplitProductBean implements Serializable {

    private String productId;
    private String productName;
    private String lossRate;
    private String displayName;
    private String item;
    private String packing;
    private String price;
    private String priceUnit;
    private String priceNum;
    private String unloadPrice;
    private String systemPrice;//运价系统定价
    private String systemUnloadPrice;//运价系统卸货定价
    /**
     * Written only by updateTotalUnloadPrice and stays null until that method first runs;
     * getTotalUnloadPriceDec reads it through MyStringUtil.isEmptyTo0.
     */
    private String totalUnloadPrice;//总卸货价
    private String freight;
    private String shipperNum;
    private String weight;
    private String unit;
    private String unit2;
    private String reasonableLossRate;
    /**
     * 净重运费
     */
    private String netFreight;
    /**
     * 净重折算数量
     */
    private String netFreightValuatioNum;
    /**
     * 净重折算单价
     */
    private String netFreightValuationPrice;
    /**
     * 净重折算单位
     */
    private String netFreightValuationUnit;
    /**
     * 单价单位列表
     */
    private List<UnitBean> priceUnitList = new ArrayList<UnitBean>();

    /**
     * 价格：自动，手工
     */
    private String calculateType = BillSplitBean.CalculateTypeEnum.MANUAL.value;
    /**
     * 信息费
     */
    private String infoFee;

    public String getReasonableLossRate() {
        return reasonableLossRate;
    }

    public void setReasonableLossRate(String reasonableLossRate) {
        this.reasonableLossRate = reasonableLossRate;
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


    private boolean priceEnabled = true;//单价（运费）是否允许编辑
    private boolean unloadPriceEnabled = true;//卸货费单价是否允许编辑


    public boolean isPriceEnabled() {
        return priceEnabled;
    }

    public void setPriceEnabled(boolean priceEnabled) {
        this.priceEnabled = priceEnabled;
    }

    public boolean isUnloadPriceEnabled() {
        return unloadPriceEnabled;
    }

    public void setUnloadPriceEnabled(boolean unloadPriceEnabled) {
        this.unloadPriceEnabled = unloadPriceEnabled;
    }

    /**
     * Always adds unit2 and unit2 followed by "/公里". For any packing other than "散装" it also adds
     * unit and unit followed by "/公里", giving up to four entries; a null packing takes that branch
     * too, because "散装".equals(null) is false. The contains checks rely on UnitBean.equals, so an
     * entry such as unit equal to unit2 is skipped only when that equals treats the two as the
     * same.
     */
    public BillSplitProductBean(String productId,
                                String displayName,
                                String productName,
                                String packing,
                                String unit,
                                String unit2,
                                String weight) {
        this.productId = productId;
        this.productName = productName;
        this.displayName = displayName;
        this.packing = packing;
        this.unit = unit;
        this.unit2 = unit2;
        this.weight = weight;

        if ("散装".equals(packing)) {
            UnitBean bean1 = new UnitBean("", unit2);
            UnitBean bean2 = new UnitBean("", unit2 + "/公里");
            if (!priceUnitList.contains(bean1))
                priceUnitList.add(bean1);
            if (!priceUnitList.contains(bean2))
                priceUnitList.add(bean2);
        } else {
            UnitBean bean1 = new UnitBean("", unit2);
            UnitBean bean2 = new UnitBean("", unit2 + "/公里");
            UnitBean bean3 = new UnitBean("", unit);
            UnitBean bean4 = new UnitBean("", unit + "/公里");
            if (!priceUnitList.contains(bean1))
                priceUnitList.add(bean1);
            if (!priceUnitList.contains(bean2))
                priceUnitList.add(bean2);
            if (!priceUnitList.contains(bean3))
                priceUnitList.add(bean3);
            if (!priceUnitList.contains(bean4))
                priceUnitList.add(bean4);
        }
    }

    /**
     * Collects every entry whose name contains "趟" and removes them with removeAll, because
     * removing inside the for-each would throw ConcurrentModificationException. It then appends
     * one fresh "按趟" entry, so repeated calls leave exactly one entry containing "趟", at the end,
     * instead of piling them up. The returned list is the field itself, so a caller's edits change
     * this bean.
     */
    public List<UnitBean> getPriceUnitList() {
        //移除趟，再添加
        List<UnitBean> beansDelete = new ArrayList<UnitBean>();
        for (UnitBean bean : priceUnitList) {
            if (bean.getName().contains("趟"))
                beansDelete.add(bean);
        }
        priceUnitList.removeAll(beansDelete);
        priceUnitList.add(new UnitBean("", "按趟"));
        return priceUnitList;
    }

    //获取的不带 "趟" 的
    public List<UnitBean> getNetPriceUnitList() {
        //移除趟
        List<UnitBean> beansDelete = new ArrayList<UnitBean>();
        // Same removal as getPriceUnitList but without re-adding, and it works on the same list.
        // After this call the "按趟" entry is gone until getPriceUnitList runs again.
        for (UnitBean bean : priceUnitList) {
            if (bean.getName().contains("趟"))
                beansDelete.add(bean);
        }
        priceUnitList.removeAll(beansDelete);
        return priceUnitList;
    }



    public String getUnit() {
        return unit;
    }

    public String getUnit2() {
        return unit2;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Returns weight only when priceUnit is unit or unit followed by "/公里"; any other priceUnit
     * gives 1, so multiplying by the result leaves a count unchanged. Example: unit "t", weight
     * "2.5" and priceUnit "t" give 2.5, while a priceUnit equal to unit2 gives 1.
     */
    public BigDecimal getWeightDec() {
        if (MyStringUtil.isEmptyToStr(priceUnit).equals(unit) || MyStringUtil.isEmptyToStr(priceUnit).equals(unit + "/公里"))
            return new BigDecimal(MyStringUtil.isEmptyTo0(weight));
        return new BigDecimal(1);
    }


    public String getPriceNum() {
        return priceNum;
    }

    /**
     * Recomputes totalUnloadPrice at once so that it follows the quantity. setUnloadPrice has no
     * such step, so after changing unloadPrice, call updateTotalUnloadPrice to refresh the total.
     */
    public void setPriceNum(String priceNum) {
        this.priceNum = priceNum;
        updateTotalUnloadPrice();
    }

    /**
     * 切换单位时候，对单位进行转换，把原单位的用量转换为目标单位的用量
     */
    public void changePriceNum() {
        //重量
        if (MyStringUtil.isEmptyToStr(priceUnit).equals(unit) || MyStringUtil.isEmptyToStr(priceUnit).equals(unit + "/公里")) {
            // getWeightDec tests the same condition and so returns weight here, which makes
            // priceNum the shipper count times the unit weight. Example: shipperNum "10" and
            // weight "2.5" give "25.0", because the scale of a BigDecimal product is the sum of
            // the factors' scales.
            priceNum = getShipperNumDec().multiply(getWeightDec()).toString();
            updateTotalUnloadPrice();
            //数量
        } else if (MyStringUtil.isEmptyToStr(priceUnit).equals(unit2) || MyStringUtil.isEmptyToStr(priceUnit).equals(unit2 + "/公里")) {
            // For a count-based unit the quantity is the shipper count itself. The unit test runs
            // first, so if unit equals unit2 the weight branch wins. A priceUnit matching neither
            // name leaves priceNum and totalUnloadPrice unchanged.
            priceNum = MyStringUtil.isEmptyToStr(shipperNum);
            updateTotalUnloadPrice();
        }
    }


    public String getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(String infoFee) {
        this.infoFee = infoFee;
    }

    /**
     * Like the other Dec getters, it builds a new BigDecimal from the string returned by
     * MyStringUtil.isEmptyTo0. The BigDecimal constructor throws NumberFormatException when that
     * text is not a decimal number.
     */
    public BigDecimal getInfoFeeDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(infoFee));
    }

    public BigDecimal getPriceDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(price));
    }

    public BigDecimal getUnloadPriceDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(unloadPrice));
    }

    public BigDecimal getPriceNumDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(priceNum));
    }

    public BigDecimal getFreightDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(freight));
    }

    public BigDecimal getNetFreightPriceDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(netFreightValuationPrice));
    }

    public BigDecimal getNetFreightNumDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(netFreightValuatioNum));
    }

    public BigDecimal getNetFreightDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(netFreight));
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    /**
     * Goes through MyStringUtil.isEmptyToStr while setPriceUnit stores the raw argument, matching
     * how getWeightDec and changePriceNum read the field.
     */
    public String getPriceUnit() {
        return MyStringUtil.isEmptyToStr(priceUnit);
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }


    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Equality and hashCode depend only on productName, so two beans with the same name but
     * different productId count as equal in lists and sets.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof BillSplitProductBean))
            return false;
        return ((BillSplitProductBean) o).getProductName().equals(getProductName());
    }

    @Override
    public int hashCode() {
        return productName == null ? 0 : productName.hashCode();
    }

    public String getLossRate() {
        return lossRate;
    }

    public void setLossRate(String lossRate) {
        this.lossRate = lossRate;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getUnloadPrice() {
        return unloadPrice;
    }

    public void setUnloadPrice(String unloadPrice) {
        this.unloadPrice = unloadPrice;
    }

    public String getDisplayName() {
        return displayName;
    }


    public String getItem() {
        return item;
    }

    public String getPacking() {
        return packing;
    }


    public String getShipperNum() {
        return shipperNum;
    }

    public BigDecimal getShipperNumDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(shipperNum));
    }

    public void setShipperNum(String shipperNum) {
        this.shipperNum = shipperNum;
    }

    public String getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(String calculateType) {
        this.calculateType = calculateType;
    }

    public String getSystemPrice() {
        return systemPrice;
    }

    public String getSystemUnloadPrice() {
        return systemUnloadPrice;
    }

    public String getTotalUnloadPrice() {
        return totalUnloadPrice;
    }

    public BigDecimal getTotalUnloadPriceDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(totalUnloadPrice));
    }

    /**
     * Weight factor times priceNum. Example: with a weight-based priceUnit, weight "2.5" and
     * priceNum "4" give 10.0; with any other priceUnit the result is priceNum times 1.
     */
    public BigDecimal getWeightPriceNumDec() {
        return getWeightDec().multiply(getPriceNumDec());
    }

    /**
     * Example: unloadPrice "3" and priceNum "25.0" give "75.0", stored as a string.
     */
    public void updateTotalUnloadPrice() {
        totalUnloadPrice = getUnloadPriceDec().multiply(getPriceNumDec()).toString();
    }

}
