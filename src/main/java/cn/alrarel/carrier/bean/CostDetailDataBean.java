/*
 * Groups one bill's cost breakdown into six categories, each a CostDetailDataBeanChild. When
 * parsing and writing, fastjson binds each field to the Chinese key in its JSONField annotation,
 * so a key absent from the JSON leaves that field null.
 */
package cn.alrarel.carrier.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CostDetailDataBean {
	/**
	 * The field names matter only on the Java side: renaming a field changes nothing in the JSON,
	 * but changing an annotation name breaks binding to existing payloads.
	 */
	@JSONField(name = "路桥费") CostDetailDataBeanChild guolu;
	@JSONField(name = "轮胎费") CostDetailDataBeanChild luntai;
	@JSONField(name = "生活费") CostDetailDataBeanChild shenghuo;
	@JSONField(name = "维修费") CostDetailDataBeanChild weixiu;
	@JSONField(name = "油费") CostDetailDataBeanChild youfei;
	@JSONField(name = "杂项") CostDetailDataBeanChild zaxiang;

	public CostDetailDataBean() {
	}

	public CostDetailDataBeanChild getGuolu() {
		return this.guolu;
	}

	public void setGuolu(CostDetailDataBeanChild guolu) {
		this.guolu = guolu;
	}

	public CostDetailDataBeanChild getLuntai() {
		return this.luntai;
	}

	public void setLuntai(CostDetailDataBeanChild luntai) {
		this.luntai = luntai;
	}

	public CostDetailDataBeanChild getShenghuo() {
		return this.shenghuo;
	}

	public void setShenghuo(CostDetailDataBeanChild shenghuo) {
		this.shenghuo = shenghuo;
	}

	public CostDetailDataBeanChild getWeixiu() {
		return this.weixiu;
	}

	public void setWeixiu(CostDetailDataBeanChild weixiu) {
		this.weixiu = weixiu;
	}

	public CostDetailDataBeanChild getZaxiang() {
		return this.zaxiang;
	}

	public void setZaxiang(CostDetailDataBeanChild zaxiang) {
		this.zaxiang = zaxiang;
	}

	public CostDetailDataBeanChild getYoufei() {
		return this.youfei;
	}

	public void setYoufei(CostDetailDataBeanChild youfei) {
		this.youfei = youfei;
	}
}
