/*
 * Customizes the column-chooser popup on a table header: after the library builds its menu, the
 * reset-columns item on JediFilterableSortTable tables gets an action that rebuilds columns from
 * the table model.
 */
package allone.ex01.client.frame.util;

import allone.station.bank.ui.table.JediFilterableSortTable;

import com.jidesoft.grid.TableColumnChooserPopupMenuCustomizer;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

final class FilterableTableMenuCustomizer extends TableColumnChooserPopupMenuCustomizer {

	@Override
	public void customizePopupMenu(JTableHeader tableHeader, JPopupMenu popupMenu, int columnIndex) {
		super.customizePopupMenu(tableHeader, popupMenu, columnIndex);
		resetColumnsItem(tableHeader, popupMenu);
	}

	private void resetColumnsItem(JTableHeader tableHeader, JPopupMenu popupMenu) {
		final JTable table = tableHeader.getTable();
		// Other table types keep the library's own reset action.
		if (!(table instanceof JediFilterableSortTable)) {
			return;
		}
		Component[] menuItems = popupMenu.getComponents();
		if (menuItems == null || menuItems.length <= 0) {
			return;
		}

		for (int i = 0; i < menuItems.length; i++) {
			String menuName = menuItems[i].getName();
			// Comparing from the constant side means menu components without a name are passed
			// over; the replacement action keeps the item's text.
			if ("TableColumnChooser.resetColumns".equals(menuName)) {
				final JMenuItem resetItem = (JMenuItem) (menuItems[i]);
				// replace the default reset action with one that rebuilds the columns from the model
				resetItem.setAction(new AbstractAction(resetItem.getText()) {
					private static final long serialVersionUID = 1L;

					public void actionPerformed(ActionEvent e) {
						table.createDefaultColumnsFromModel();
					}
				});
			}
		}
	}
}
