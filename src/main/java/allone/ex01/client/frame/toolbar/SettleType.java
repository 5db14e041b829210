/*
 * A combo box item that wraps an integer settle type code and displays it through a localized
 * label.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.Lang;

import jedi.v7.comm.datastruct.DB.ComboItem;

public class SettleType implements ComboItem {

	private int settleType;
	
	public SettleType(int settleType) {
		this.settleType = settleType;
	}

	public int getSettleType() {
		return settleType;
	}

	@Override
	public String toString() {
		// Codes 1 to 4 map to the day, week, month and never labels. Any other code, such as 0 or
		// 5, displays as an empty string.
		switch (settleType) {
		case 1:
			return Lang.CommLabel_SettleType_Day;
		case 2:
			return Lang.CommLabel_SettleType_Week;
		case 3:
			return Lang.CommLabel_SettleType_Month;
		case 4:
			return Lang.CommLabel_SettleType_Never;
		}
		return "";
	}
	
	/**
	 * Equality and hashCode both use only the code, so two separate instances built from 2 are
	 * equal and hash alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof SettleType) {
			return ((SettleType) obj).getSettleType() == this.getSettleType();
		}
		return false;
	}

	@Override
	public int hashCode() {
		return settleType;
	}
}
