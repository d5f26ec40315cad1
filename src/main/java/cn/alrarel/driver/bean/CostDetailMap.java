/*
 * Groups cost entries into six lists, each bound by fastjson to the JSON key in its @JSONField
 * annotation. Each list holds CostDetailMapBean items, and the plain accessors return the stored
 * lists themselves.
 */
package cn.alrarel.driver.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CostDetailMap implements Serializable {

    /**
     * fastjson uses the annotation name, not the field name, as the JSON key, so renaming a field
     * is harmless but changing the name string breaks the mapping; a key missing from the input
     * leaves its list null.
     */
    @JSONField(name = "轮胎费")
    List<CostDetailMapBean> luntai;
    @JSONField(name = "生活费")
    List<CostDetailMapBean> shenghuo;
    @JSONField(name = "维修费")
    List<CostDetailMapBean> weixiu;
    @JSONField(name = "杂项")
    List<CostDetailMapBean> zaxiang;
    @JSONField(name = "路桥费")
    List<CostDetailMapBean> guolu;
    @JSONField(name = "油费")
    List<CostDetailMapBean> youfei;

    public List<CostDetailMapBean> getGuolu() {
        return guolu;
    }

    public void setGuolu(List<CostDetailMapBean> guolu) {
        this.guolu = guolu;
    }

    public List<CostDetailMapBean> getLuntai() {
        return luntai;
    }

    public void setLuntai(List<CostDetailMapBean> luntai) {
        this.luntai = luntai;
    }

    public List<CostDetailMapBean> getShenghuo() {
        return shenghuo;
    }

    public void setShenghuo(List<CostDetailMapBean> shenghuo) {
        this.shenghuo = shenghuo;
    }

    public List<CostDetailMapBean> getWeixiu() {
        return weixiu;
    }

    public void setWeixiu(List<CostDetailMapBean> weixiu) {
        this.weixiu = weixiu;
    }

    public List<CostDetailMapBean> getZaxiang() {
        return zaxiang;
    }

    public void setZaxiang(List<CostDetailMapBean> zaxiang) {
        this.zaxiang = zaxiang;
    }

    public List<CostDetailMapBean> getYoufei() {
        return youfei;
    }

    public void setYoufei(List<CostDetailMapBean> youfei) {
        this.youfei = youfei;
    }
}
