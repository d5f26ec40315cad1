/*
 * Holds one dispatch order: its product list, origin and destination text, customer contact fields
 * and status strings. It also derives display and sort strings from them. init should run after
 * id, the location fields and productList are set. It joins location text with a product-name key
 * and copies id into ids and receivingIds. The key is computed once and cached. Equality and hash
 * code use only id, and clone gives the copy its own product objects.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.driver.util.SortUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dispatch implements Serializable,Cloneable{

    /**
     * Products on this dispatch. Their names feed the cached sort key, and clone replaces this
     * list with per-element copies. A null list yields an empty key.
     */
    private List<DispatchProduct> productList;
    private String id;
    private String ids;                 //改接口，本机没有id的字段时，使用字段接收
    private String dispatchCode;        //订单号
    private String orderStatus;         //订单状态
    private String checkLog;            //订单被拒绝原因
    private String cost;
    private String other;
//起始地

    private String area;                //层级为【仓库所在区域】多级：xx省-xx市-xx区;一级：xx市
    private String address;             //地址为【详细地址】
//目的地
    private String receivingArea;
    private String receivingAddress;
    private String shipper;             //客户
    private String contactPerson;       //客户联系人
    private String contact;             //客户联系人电话
    private String shipperId;
    private String lastDate;            //最晚执行装货
    private String lastLoadDate;
    //展示
    private String areaAddrProductNames;       //排序重新拼装的

    private String receivingIds;
    private String receivingAreaAddrProductNames;

    public String getReceivingIds() {
        return receivingIds;
    }

    public void setReceivingIds(String receivingIds) {
        this.receivingIds = receivingIds;
    }

    public String getReceivingAreaAddrProductNames() {
        return receivingAreaAddrProductNames;
    }

    public void setReceivingAreaAddrProductNames(String receivingAreaAddrProductNames) {
        this.receivingAreaAddrProductNames = receivingAreaAddrProductNames;
    }
    //用于显示|排序
    private String sortMergeProductNames;
    /**
     * Builds both display strings by plain concatenation, so a null part shows as the text "null".
     * For example, area "A", address null and key "xy" give "Anullxy". Calling the key getter here
     * fills its cache. The last line overwrites anything set earlier through setIds or
     * setReceivingIds.
     */
    public void init(){
        areaAddrProductNames = area + address +getSortMergeProductNames();
        receivingAreaAddrProductNames = receivingArea + receivingAddress +getSortMergeProductNames();
        receivingIds = ids = id;
    }
    /**
     * Lazily computes the product-name key. A null productList resets the cache to "" on every
     * call. Otherwise a non-null cached value is returned as is. So after the first computation,
     * edits to the list or a new list from setProductList leave the result unchanged until
     * productList becomes null. Names are appended in list order with no separator, and a null
     * name adds "null". The joined text is passed through SortUtil.sortString before being cached.
     */
    public String getSortMergeProductNames() {
        if(productList==null){
            return sortMergeProductNames="";
        }
        if(sortMergeProductNames!=null){
            return sortMergeProductNames;
        }
        StringBuilder sb = new StringBuilder();
        for (DispatchProduct dispatchProduct : productList) {
            sb.append(dispatchProduct.getProductName());
        }
        return sortMergeProductNames= SortUtil.sortString(sb.toString());
    }


    public String getAreaAddrProductNames() {
        return areaAddrProductNames;
    }

    public void setAreaAddrProductNames(String areaAddrProductNames) {
        this.areaAddrProductNames = areaAddrProductNames;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceivingArea() {
        return receivingArea;
    }

    public void setReceivingArea(String receivingArea) {
        this.receivingArea = receivingArea;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getDispatchCode() {
        return dispatchCode;
    }

    public void setDispatchCode(String dispatchCode) {
        this.dispatchCode = dispatchCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCheckLog() {
        return checkLog;
    }

    public void setCheckLog(String checkLog) {
        this.checkLog = checkLog;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public List<DispatchProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<DispatchProduct> productList) {
        this.productList = productList;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShipper() {
        return MyStringUtil.isEmptyToStr(shipper);
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }




    /**
     * Equal only when it is the same instance, or when the other's id is non-null and equals this
     * id. All other fields are ignored. Two distinct objects with null ids are never equal, and
     * null or a non-Dispatch argument fails the instanceof test.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Dispatch)) {
            return false;
        }


        Dispatch sysUser = (Dispatch) obj;

        return sysUser.getId() != null && sysUser.getId().equals(getId());
    }

    /**
     * Hashes only id, with 0 for null, so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Object.clone copies every field, the cached key included. The product list is then swapped
     * for a new ArrayList of DispatchProduct.clone results in the same order, so adding, removing
     * or editing products on the copy leaves the original alone. A null list becomes an empty list
     * in the copy.
     */
    @Override
    protected Dispatch clone(){
        Dispatch d = null;
        try {
            d = (Dispatch) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        List<DispatchProduct> l = new ArrayList<>();
        if(productList!=null){
            for (DispatchProduct product : productList) {
                l.add(product.clone());
            }
        }
        d.setProductList(l);
        return d;
    }
}
