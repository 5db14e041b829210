/*
 * An object whose toString yields the Lang.CommLabel_All label text.
 */
package unnamed;

import allone.ex01.client.config.Lang;

public class AllLabel {

	public String toString() {
		return Lang.CommLabel_All;
	}

}
