/*
 * Describes one work item: addresses, status flags, a product name and a data version, a WorkLog
 * of check states, a WaybillOver, place and dispatch lists, and detailMap, which maps a String key
 * to a WorkDetailFragemntVo. Each fragment in turn holds load and unload lists of
 * WorkDetailBookNote, which carry job orders, so this bean is the root of that nested structure.
 * Getters hand back the stored objects and collections without copying.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WorkDetail implements Serializable,Cloneable {

    private String loadReceAddress;
    /**
     * These fields have no private modifier, so other classes in this package can set them
     * directly and skip the setters.
     */
    String orderStatus;
    /**
     * isConfirmShipping is a String rather than a boolean; callers compare its text, and it is
     * null until set.
     */
    String isConfirmShipping;
    WorkLog workLog;
    String dataVersion;
    /**
     * May be null when never set. Callers look up fragments by key and get null for a missing key,
     * as Map.get does.
     */
    private Map< String, WorkDetailFragemntVo> detailMap;
    private List<Place> placeList;
    private List<Dispatch> dispatchList;
    String productName;
    WaybillOver waybillOver;
    String lastReceAddress;
    String receivingAlias;
    String shipperAgencyName;
    String fristLoadAddress;

    public String getFristLoadAddress() {
        return fristLoadAddress;
    }

    public void setFristLoadAddress(String fristLoadAddress) {
        this.fristLoadAddress = fristLoadAddress;
    }

    public String getShipperAgencyName() {
        return shipperAgencyName;
    }

    public void setShipperAgencyName(String shipperAgencyName) {
        this.shipperAgencyName = shipperAgencyName;
    }

    public String getReceivingAlias() {
        return receivingAlias;
    }

    public void setReceivingAlias(String receivingAlias) {
        this.receivingAlias = receivingAlias;
    }

    public String getLastReceAddress() {
        return lastReceAddress;
    }

    public void setLastReceAddress(String lastReceAddress) {
        this.lastReceAddress = lastReceAddress;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public WaybillOver getWaybillOver() {
        return waybillOver;
    }

    public void setWaybillOver(WaybillOver waybillOver) {
        this.waybillOver = waybillOver;
    }

    public String getIsConfirmShipping() {
        return isConfirmShipping;
    }

    public void setIsConfirmShipping(String isConfirmShipping) {
        this.isConfirmShipping = isConfirmShipping;
    }

    public WorkLog getWorkLog() {
        return workLog;
    }

    public void setWorkLog(WorkLog workLog) {
        this.workLog = workLog;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * Returns the held map itself, so changes made through it alter this bean's fragments.
     */
    public Map<String, WorkDetailFragemntVo> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(Map<String, WorkDetailFragemntVo> detailMap) {
        this.detailMap = detailMap;
    }

    public String getLoadReceAddress() {
        return loadReceAddress;
    }

    public void setLoadReceAddress(String loadReceAddress) {
        this.loadReceAddress = loadReceAddress;
    }

    public List<Place> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<Place> placeList) {
        this.placeList = placeList;
    }

    public List<Dispatch> getDispatchList() {
        return dispatchList;
    }

    public void setDispatchList(List<Dispatch> dispatchList) {
        this.dispatchList = dispatchList;
    }
}
