/*
 * Item listener that refreshes the filter panel's select status box on every selected or
 * deselected item event.
 */
package allone.component.ui.selection;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectStatusBoxListener implements ItemListener{
	SelectStatusBoxListener(DefaultSelectorFilterPanel panel){
		super();
		this.panel=panel;
	}
	public void itemStateChanged(ItemEvent e) {
		panel.updateSelectStatusBoxStatus();
	}

	final DefaultSelectorFilterPanel panel;
}
