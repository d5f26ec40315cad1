/*
 * A plain holder of one finished waybill's summary. Mileage and message stay strings, and both
 * lists are stored and returned by reference, so a caller's changes to them show through this
 * object.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

/**
 * The summary of a finished waybill: code, mileage, delivered products and the dispatch codes it
 * covered.
 */
public class FinishWorkDetail {
    /**
     * Holds dispatch codes only, as strings; the dispatches themselves are not held.
     */
    private List<String> dispatchCodeList;
    private String joinJingWei;
    private String message;
    /**
     * The distance as text; no unit or number format is checked.
     */
    private String miles;
    /**
     * SumProduct rows, the same type that SumProductAdapter and WorkCompleteAdapter bind.
     */
    private List<SumProduct> sumProductList;
    private String workCode;

    public List<String> getDispatchCodeList() {
        return dispatchCodeList;
    }

    public void setDispatchCodeList(List<String> dispatchCodeList) {
        this.dispatchCodeList = dispatchCodeList;
    }

    public String getJoinJingWei() {
        return joinJingWei;
    }

    public void setJoinJingWei(String joinJingWei) {
        this.joinJingWei = joinJingWei;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public List<SumProduct> getSumProductList() {
        return sumProductList;
    }

    public void setSumProductList(List<SumProduct> sumProductList) {
        this.sumProductList = sumProductList;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
}
