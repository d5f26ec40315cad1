/*
 * Pairs a raw, untyped Page with an average-satisfaction String; unlike ConveyBean, its page items
 * carry no element type, so callers must cast them.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.bean.Page;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ConveyAssessBean implements Serializable{
	private Page page;//当前页
	private String searchAVG;//平均满意度
	public String getSearchAVG() {
		return searchAVG;
	}
	public void setSearchAVG(String searchAVG) {
		this.searchAVG = searchAVG;
	}
	public Page getPage() {
		return page;
	}
	public void setPage(Page page) {
		this.page = page;
	}
	
}
