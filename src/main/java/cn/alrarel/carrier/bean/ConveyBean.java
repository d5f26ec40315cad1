/*
 * Pairs a page of ConveyDetailBean rows with their average satisfaction as a String. The typed
 * Page lets callers read rows without casting, and nothing here computes searchAVG.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.bean.Page;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ConveyBean implements Serializable{
    private Page<ConveyDetailBean> page;//当前页
    private String searchAVG;//平均满意度
	public String getSearchAVG() {
		return searchAVG;
	}
	public void setSearchAVG(String searchAVG) {
		this.searchAVG = searchAVG;
	} 
	public Page<ConveyDetailBean> getPage() {
		return page;
	}    
	public void setPage(Page<ConveyDetailBean> page) {
		this.page = page;
	}
    
}
