/*
 * Adjusts a table header's column-chooser popup after the library has built its default items. For
 * JediFilterableSortTable tables only, the item named for resetting columns is relabelled and
 * rebound to an action that fires a structure change on the table's actual model; other tables
 * keep the library's menu as built.
 */
package allone.station.bank.frame.util;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.ui.table.JediFilterableSortTable;

import com.jidesoft.grid.TableColumnChooserPopupMenuCustomizer;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

final class ColumnChooserMenuCustomizer extends TableColumnChooserPopupMenuCustomizer {
	
	@Override
	public void customizePopupMenu(JTableHeader tableHeader, JPopupMenu popupMenu, int column) {
		// The parent runs first so the reset item already exists in popupMenu when
		// replaceResetAction searches for it.
		super.customizePopupMenu(tableHeader, popupMenu, column);
		replaceResetAction(tableHeader, popupMenu);
	}
	
	private void replaceResetAction(JTableHeader tableHeader, JPopupMenu popupMenu) {
		final JTable table = tableHeader.getTable();
		// The new action casts to JediFilterableSortTable, so any other table is left with the
		// library's own reset behaviour.
		if (!(table instanceof JediFilterableSortTable)) return;
		Component components[] = popupMenu.getComponents();
		if (components != null && components.length > 0) {
			for (int i = 0; i < components.length; i++) {
				final String name = components[i].getName();
				// Items are matched by component name, not by their visible label; setAction
				// changes this item's text and behaviour but keeps the same menu item.
				if ("TableColumnChooser.resetColumns".equals(name)){
					((JMenuItem) components[i]).setAction(new AbstractAction() {
						{
							putValue(Action.NAME, BankClientLang.CommLabel_SelectTableColumm);
						}
						@Override
						public void actionPerformed(ActionEvent e) {
							JediFilterableSortTable jdfTable = (JediFilterableSortTable) table;
							// This fires a structure-changed event on the model from
							// getActualModel, which is the model the table's listeners see, rather
							// than on a wrapper model.
							jdfTable.getActualModel().fireTableStructureChanged();
						}
					});
				}
			}
		}
	}

}
