/*
 * Installs a column chooser on a table: a chooser button in the scroll pane's upper-right corner
 * and a header popup menu whose reset item is rewired by a customizer. Both overload pairs follow
 * the same steps for JediFilterableSortTable and MTP3ClientTable, differing only in the
 * customizer, and the one-argument forms ask for the corner button.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.station.bank.ui.table.JediFilterableSortTable;

import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableHeaderPopupMenuInstaller;

import java.awt.Container;

import javax.swing.JScrollPane;

public class TableMenus {

	public static void installColumnMenu(final JediFilterableSortTable table) {
		installColumnMenu(table, true);
	}

	public static void installColumnMenu(final JediFilterableSortTable table, final boolean isCorner) {
		// Null tables and models with at most one column get nothing installed.
		if (table == null || table.getModel().getColumnCount() <= 1)
			return;

		// The corner button is added only when the table already sits in a scroll pane's viewport,
		// so calling this earlier still installs the header menu but no button; the vertical
		// scroll bar is forced on so the upper-right corner beside the header is laid out.
		if (table.getParent() != null) {
			final Container uiContainer = table.getParent().getParent();
			
			if (uiContainer instanceof JScrollPane) {
				JScrollPane scrollPane = ((JScrollPane) uiContainer);
				final int[] nums = table.getFixColumns();
				if (isCorner) {
					scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, TableColumnChooser.getTableColumnChooserButton(table, nums, null));
					scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				}
			}
		}

		TableHeaderPopupMenuInstaller installer = new TableHeaderPopupMenuInstaller(table);

		installer.addTableHeaderPopupMenuCustomizer(new FilterableTableMenuCustomizer());
	}

	public static void installColumnMenu(final MTP3ClientTable table) {
		installColumnMenu(table, true);
	}

	public static void installColumnMenu(final MTP3ClientTable table, final boolean isCorner) {
		if (table == null || table.getModel().getColumnCount() <= 1)
			return;

		if (table.getParent() != null) {
			final Container uiContainer = table.getParent().getParent();
			if (uiContainer instanceof JScrollPane) {
				JScrollPane scrollPane = ((JScrollPane) uiContainer);
				final int[] nums = table.getFixColumns();
				if (isCorner) {
					scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, TableColumnChooser.getTableColumnChooserButton(table, nums, null));
					scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				}
			}
		}

		TableHeaderPopupMenuInstaller installer = new TableHeaderPopupMenuInstaller(table);

		installer.addTableHeaderPopupMenuCustomizer(new ClientTableMenuCustomizer());
	}
}
