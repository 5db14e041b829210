/*
 * Mirrors the canvas indent flag onto whichever indent check item the menu factory currently
 * holds.
 */
package allone.wrtc.frame.tools;

import unnamed.FlagListener;

class IndentStateListener implements FlagListener {
	final MenuFactory menu;

	IndentStateListener(MenuFactory menu) {
		this.menu = menu;
	}

	@Override
	public void onFlagChanged(boolean bool) {
		menu.indentItem.setSelected(bool);
	}
}
