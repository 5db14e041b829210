/*
 * Serializable holder for default trading inputs: a unit amount, an integer float gap and whether
 * new orders are opened.
 */
package allone.ex01.client.config;

import java.io.Serializable;

public class TradeConfig implements Serializable {
	/**
	 * Units and gap start at zero, and openNew starts true, until a setter changes them.
	 */
	private float defaultUnits;
	private int defaultFloatGap;
	/**
	 * open new order
	 */
	private boolean openNew = true;
	
	public boolean isOpenNew() {
		return openNew;
	}
	public void setOpenNew(boolean openNew) {
		this.openNew = openNew;
	}
	
	public int getDefaultFloatGap() {
		return defaultFloatGap;
	}
	public void setDefaultFloatGap(int defaultFloatGap) {
		this.defaultFloatGap = defaultFloatGap;
	}
	public float getDefaultUnits() {
		return defaultUnits;
	}
	public void setDefaultUnits(float defaultUnits) {
		this.defaultUnits = defaultUnits;
	}
	
	
}
