/*
 * Holds the row groups of one cost category as lists of lists of CostDetailMapBean; fastjson binds
 * each list to a Chinese-named JSON key, or to the literal key "defult".
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.driver.bean.CostDetailMapBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CostDetailDataBeanChild {
	@JSONField(name = "上报公里数") List<List<CostDetailMapBean>> gongli;
	@JSONField(name = "核准油费信息") List<List<CostDetailMapBean>> heyou;
	/**
	 * The key is matched exactly as written, so incoming JSON must spell it "defult" for this list
	 * to be filled; otherwise it stays null.
	 */
	@JSONField(name = "defult") List<List<CostDetailMapBean>> moren;
	@JSONField(name = "实际油费信息") List<List<CostDetailMapBean>> shiji;

	public CostDetailDataBeanChild() {
	}

	public List<List<CostDetailMapBean>> getGongli() {
		return this.gongli;
	}

	public void setGongli(List<List<CostDetailMapBean>> list) {
		this.gongli = list;
	}

	public List<List<CostDetailMapBean>> getHeyou() {
		return this.heyou;
	}

	public void setHeyou(List<List<CostDetailMapBean>> list) {
		this.heyou = list;
	}

	public List<List<CostDetailMapBean>> getMoren() {
		return this.moren;
	}

	public void setMoren(List<List<CostDetailMapBean>> list) {
		this.moren = list;
	}

	public List<List<CostDetailMapBean>> getShiji() {
		return this.shiji;
	}

	public void setShiji(List<List<CostDetailMapBean>> list) {
		this.shiji = list;
	}
}
