/*
 * ItemListener that passes the combo's current rows-per-page value to notifyPageRowsChanged on
 * each item event, without checking the event's state change.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RowsBoxItemListener implements ItemListener {
	final PageRowsComboBox box;
	RowsBoxItemListener(PageRowsComboBox box) {
		this.box = box;
	}
	public void itemStateChanged(ItemEvent e) {
		box.notifyPageRowsChanged(box.getCurrentPageRows());
	}	
}
