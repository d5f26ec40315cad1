/*
 * Holds plain data: an int operateMode (0 until set) and lists of Product and Pic. Setters store
 * values without checks, and getters return the stored list references, so callers share those
 * lists.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.carrier.bean.Product;

import java.util.List;

/**
 * 验收详情
 */

public class AcceptDetail {
    private int operateMode;

    private List<Product> productList;

    private List<Pic> logPicList;

    public int getOperateMode() {
        return operateMode;

    }

    public void setOperateMode(int operateMode) {
        this.operateMode = operateMode;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public List<Pic> getLogPicList() {
        return logPicList;
    }

    public void setLogPicList(List<Pic> logPicList) {
        this.logPicList = logPicList;
    }
}
