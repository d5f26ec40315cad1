/*
 * Serializable pair of loading and unloading place strings; each is set and read on its own, with
 * no validation, so either may be null or empty.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class DispatchBean implements Serializable {

	/**
	 * 异常上货信息 装货地点
	 */
	private String uploadPlace;

	/**
	 * 异常上货信息 卸货地点
	 */
	private String downloadPlace;

	public String getUploadPlace() {
		return uploadPlace;
	}

	public void setUploadPlace(String uploadPlace) {
		this.uploadPlace = uploadPlace;
	}

	public String getDownloadPlace() {
		return downloadPlace;
	}

	public void setDownloadPlace(String downloadPlace) {
		this.downloadPlace = downloadPlace;
	}
}
