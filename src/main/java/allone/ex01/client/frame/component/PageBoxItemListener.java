/*
 * ItemListener that moves to the selected item's page and resets the buttons, but does nothing
 * while box.layout is set, as PageComboRelayoutTask does while rebuilding.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PageBoxItemListener implements ItemListener {
	final PageComboBox box;
	PageBoxItemListener(PageComboBox box) {
		this.box = box;
	}
	public void itemStateChanged(ItemEvent e) {
		if (!box.layout) {
			PageItem item = (PageItem) box.box.getSelectedItem();
			box.notifyCurrentPageChanged(item.getPageIndex());
			box.resetButton();
		}
	}
}
