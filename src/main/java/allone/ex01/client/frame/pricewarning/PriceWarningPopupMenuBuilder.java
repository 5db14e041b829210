/*
 * Popup menu customizer for the warning table that clears the menu each time and refills it with
 * the single delete action.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.PriceWarning;

class PriceWarningPopupMenuBuilder implements PopupMenuCustomizer2 {
	final PriceWarningTable	table;

	PriceWarningPopupMenuBuilder(PriceWarningTable table) {
		this.table = table;
	}

	@Override
	public void customize(JPopupMenu menu) {
		menu.removeAll();

		// Column 0 of the sortable model holds the PriceWarning itself for the row the menu was
		// opened on.
		PriceWarning priceWarning = (PriceWarning)table.sortableModel.getValueAt(table.popupMenuRowIndex, 0);

		// 已触发的预警不可删除
		boolean hitOrNot = priceWarning.getIsPriceReach() != 0;
		table.delPriceWarningAction.setEnabled(!hitOrNot);

		menu.add(table.delPriceWarningAction);
	}

}
