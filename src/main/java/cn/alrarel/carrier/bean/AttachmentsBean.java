/*
 * Serializable holder for one attachment's image URL, read and written through its getter and
 * setter.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class AttachmentsBean implements Serializable {

	String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
