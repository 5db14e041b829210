/*
 * Keeps the menu's cross-line check item ticked in step with the canvas whenever cross drawing
 * changes.
 */
package allone.wrtc.frame.tools;

import unnamed.DrawCrossStateListener;

class CrossStateListener implements DrawCrossStateListener {
	final MenuFactory menu;

	CrossStateListener(MenuFactory menu) {
		this.menu = menu;
	}

	@Override
	public void drawCrossStateChanged(boolean bool) {
		menu.crossItem.setSelected(bool);
	}
}
