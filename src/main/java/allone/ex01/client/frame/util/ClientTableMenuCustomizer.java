/*
 * Adjusts the column-chooser popup on a table header: after the library builds its usual menu, the
 * reset-columns item on JediFilterableSortTable tables gets an action that rebuilds the columns
 * from the table model.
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

final class ClientTableMenuCustomizer extends TableColumnChooserPopupMenuCustomizer {

	@Override
	public void customizePopupMenu(JTableHeader tableHeader, JPopupMenu popupMenu, int columnIndex) {
		super.customizePopupMenu(tableHeader, popupMenu, columnIndex);
		resetColumnsItem(tableHeader, popupMenu);
	}

	private void resetColumnsItem(JTableHeader tableHeader, JPopupMenu popupMenu) {
		final JTable table = tableHeader.getTable();
		// Other table types keep the library's default reset behaviour.
		if (!(table instanceof JediFilterableSortTable)) {
			return;
		}
		Component[] menuItems = popupMenu.getComponents();
		if (menuItems == null || menuItems.length <= 0) {
			return;
		}

		for (int i = 0; i < menuItems.length; i++) {
			String menuName = menuItems[i].getName();
			// The item is found by its component name, and the new action reuses the item's text
			// so the visible label stays the same.
			if (menuName.equals("TableColumnChooser.resetColumns")) {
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
