/*
 * Adds column-chooser controls to a JediFilterableSortTable. The first is a chooser button in the
 * upper-right corner of the enclosing scroll pane. The second is a header popup menu customised by
 * ColumnChooserMenuCustomizer. A null table, or one whose model has one column or none, gets
 * neither.
 */
package allone.station.bank.frame.util;

import allone.station.bank.ui.table.JediFilterableSortTable;

import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableHeaderPopupMenuInstaller;

import java.awt.Container;

import javax.swing.JScrollPane;

public class TableMenuInstaller {
	
	public static void install(JediFilterableSortTable table) {
		// The single-argument form always asks for the corner button.
		install(table, true);
	}
	
	public static void install(JediFilterableSortTable table, boolean showCornerButton) {
		if(table == null) return;
		if(table.getModel().getColumnCount() > 1){
			if (table.getParent() != null) {
				Container parent;
				// The table's parent is normally the viewport, whose parent is the scroll pane; a
				// table not yet in a scroll pane gets no corner button but still gets the header
				// popup.
				if ((parent = table.getParent().getParent()) instanceof JScrollPane) {
					JScrollPane scroll = (JScrollPane) parent;
					// The table's fixed columns are passed to the chooser button as its
					// fixed-column list.
					int fix[] = table.getFixColumns();
					if (showCornerButton) {
						scroll.setCorner(JScrollPane.UPPER_RIGHT_CORNER,
								TableColumnChooser.getTableColumnChooserButton(table, fix, null));
						// Swing shows the upper-right corner only beside a vertical scroll bar, so
						// forcing the bar on keeps the button visible.
						scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
					}
				}
			}
			new TableHeaderPopupMenuInstaller(table).addTableHeaderPopupMenuCustomizer(new ColumnChooserMenuCustomizer());
		}
	}

}
