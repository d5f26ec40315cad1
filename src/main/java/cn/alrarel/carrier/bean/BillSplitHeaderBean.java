/*
 * Keeps bill-split totals as Strings and offers BigDecimal views of them for calculation. The
 * distance views choose between the stored distance and a neutral 1 depending on emptiness or on a
 * product's unit, and the unit-list getter edits the stored list before returning it.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillSplitHeaderBean implements Serializable {

    /**
     * 合计：货物数量
     */
    private String totalPricenum;
    /**
     * 应收/应付运费
     */
    private String totalFreight;
    /**
     * 承运人核算净应收/应付运费
     */
    private String totalNetFreight;
    /**
     * 合计：货物重量
     */
    private String totalPrice;
    /**
     * 合计：货物重量单位
     */
    private String totalPriceUnit;
    /**
     * 货物重量单位列表
     */
    private List<UnitBean> totalPriceUnitList = new ArrayList<>();
    /**
     * 合计：总路耗
     */
    private String totalLossRate;
    /**
     * 合计：总信息费
     */
    private String totalInfoFee;
    /**
     * 合计：总运程
     */
    private String totalKm;

    public String getTotalPricenum() {
        return totalPricenum;
    }

    public BigDecimal getTotalPricenumDec() {
        // Passes the String through MyStringUtil.isEmptyTo0 before parsing; the BigDecimal
        // constructor throws NumberFormatException if what it gets is not a number, such as "12t".
        return new BigDecimal(MyStringUtil.isEmptyTo0(totalPricenum));
    }

    public void setTotalPricenum(String totalPricenum) {
        this.totalPricenum = totalPricenum;
    }

    public String getTotalNetFreight() {
        return totalNetFreight;
    }

    public void setTotalNetFreight(String totalNetFreight) {
        this.totalNetFreight = totalNetFreight;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getTotalPriceDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(totalPrice));
    }

    public String getTotalPriceUnit() {
        return totalPriceUnit;
    }

    public void setTotalPriceUnit(String totalPriceUnit) {
        this.totalPriceUnit = totalPriceUnit;
    }

    public List<UnitBean> getTotalPriceUnitList() {
        // Matches are gathered first because removing from totalPriceUnitList inside the for-each
        // would throw ConcurrentModificationException.
        List<UnitBean> beans = new ArrayList<>();
        for (UnitBean bean : totalPriceUnitList) {
            if (bean.getName().contains("趟")) {
                beans.add(bean);
            }
        }
        totalPriceUnitList.removeAll(beans);
        // Appends to the stored field and returns that same list, so every call changes the field
        // and callers get no copy.
        totalPriceUnitList.add(new UnitBean("", "按趟"));
        return totalPriceUnitList;
    }


    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public BigDecimal getTotalFreightDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(totalFreight));
    }

    public String getTotalLossRate() {
        return totalLossRate;
    }

    public void setTotalLossRate(String totalLossRate) {
        this.totalLossRate = totalLossRate;
    }

    public String getTotalInfoFee() {
        return totalInfoFee;
    }

    public void setTotalInfoFee(String totalInfoFee) {
        this.totalInfoFee = totalInfoFee;
    }

    public BigDecimal getTotalInfoFeeDec() {
        return new BigDecimal(MyStringUtil.isEmptyTo0(totalInfoFee));
    }

    public BigDecimal getTotalKmDec() {
        // Gives 1 when isEmptyTo0 yields "0" and otherwise parses totalKm as is: "0" gives 1,
        // "250" gives 250.
        return new BigDecimal("0".equals(MyStringUtil.isEmptyTo0(totalKm)) ? "1" : totalKm);
    }

    public BigDecimal getTotalKmDecForProduct(BillSplitProductBean p) {
        // Uses the distance only for units containing "/公里": "元/吨/公里" with totalKm "120" gives
        // 120, "元/吨" gives 1; an empty distance gives 0 here, not the 1 of getTotalKmDec.
        if (p.getPriceUnit().contains("/公里")) {
            return new BigDecimal(MyStringUtil.isEmpty(totalKm) ? "0" : totalKm);
        } else {
            return new BigDecimal(1);
        }
    }

    public BigDecimal getTotalKmDecForProductNetFreight(BillSplitProductBean p) {
        // Same choice as above but keyed on the net-freight valuation unit, passed through
        // isEmptyToStr before the contains test, whereas the method above calls contains on
        // getPriceUnit directly.
        if(MyStringUtil.isEmptyToStr(p.getNetFreightValuationUnit()).contains("/公里")){
            return new BigDecimal(MyStringUtil.isEmpty(totalKm) ? "0" : totalKm);
        }else {
            return new BigDecimal(1);
        }
    }

    public String getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(String totalKm) {
        this.totalKm = totalKm;
    }
}
