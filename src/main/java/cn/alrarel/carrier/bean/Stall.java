/*
 * Holds two price values, loading-and-unloading and valuation, as strings in a serializable
 * object; the accessors store and return them unchanged without parsing.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class Stall implements Serializable {
	private String loadAndUnloadPrice;
	private String valuationPrice;

	public String getLoadAndUnloadPrice() {
		return loadAndUnloadPrice;
	}

	public void setLoadAndUnloadPrice(String loadAndUnloadPrice) {
		this.loadAndUnloadPrice = loadAndUnloadPrice;
	}

	public String getValuationPrice() {
		return valuationPrice;
	}

	public void setValuationPrice(String valuationPrice) {
		this.valuationPrice = valuationPrice;
	}

}
