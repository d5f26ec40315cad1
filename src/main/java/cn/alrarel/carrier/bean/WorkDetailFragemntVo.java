/*
 * Groups the work for one entry of WorkDetail's detailMap: load and unload lists of
 * WorkDetailBookNote, matching load and unload lists of SumProduct, an address and two date
 * strings. Getters return the stored lists without copying, and nothing here keeps the
 * booking-note lists and the SumProduct lists in step.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;

public class WorkDetailFragemntVo implements Serializable {

    /**
     * Either list may be null when never set.
     */
    private List<WorkDetailBookNote> load;
    private List<WorkDetailBookNote> unload;
    private List<SumProduct> loadSumJobOrderDetailList;
    private List<SumProduct> unloadSumJobOrderDetailList;
    /**
     * Package-private, so classes in this package can assign it directly without setAddress.
     */
    String address;
    /**
     * lastLoadDate and lastDate are independent strings; no format or ordering between them is
     * checked.
     */
    private String lastLoadDate;
    private String lastDate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<SumProduct> getLoadSumJobOrderDetailList() {
        return loadSumJobOrderDetailList;
    }

    public void setLoadSumJobOrderDetailList(List<SumProduct> loadSumJobOrderDetailList) {
        this.loadSumJobOrderDetailList = loadSumJobOrderDetailList;
    }

    public List<SumProduct> getUnloadSumJobOrderDetailList() {
        return unloadSumJobOrderDetailList;
    }

    public void setUnloadSumJobOrderDetailList(List<SumProduct> unloadSumJobOrderDetailList) {
        this.unloadSumJobOrderDetailList = unloadSumJobOrderDetailList;
    }

    public List<WorkDetailBookNote> getLoad() {
        return load;
    }

    public void setLoad(List<WorkDetailBookNote> load) {
        this.load = load;
    }

    public List<WorkDetailBookNote> getUnload() {
        return unload;
    }

    public void setUnload(List<WorkDetailBookNote> unload) {
        this.unload = unload;
    }

    public String getLastLoadDate() {
        return lastLoadDate;
    }

    public void setLastLoadDate(String lastLoadDate) {
        this.lastLoadDate = lastLoadDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

}
