/*
 * Moves and hides columns of a ClosePositionTable, saves the layout with
 * TableConfigNode2.createNode, and finds the column sub-nodes by their ID attribute. The lots
 * column, moved to the front, is expected to carry show order 0. The open price column, removed
 * from the column model, is expected to be saved with shown set to false rather than left out.
 */
package allone.ex01.client.config.ui;

import static org.junit.Assert.assertEquals;

import allone.ex01.client.frame.closeposition.ClosePositionTable;
import allone.ex01.client.frame.closeposition.ClosePositionTableModel;
import allone.ex01.client.frame.closeposition.TableColumnIds;
import allone.xml.parser.XMLNode;

import javax.swing.table.TableColumnModel;

import org.junit.Test;

/**
 * A table's column layout as saved in the user settings.
 */
public class TableConfigNode2Test {

	@Test
	public void savedLayoutKeepsTheColumnsAsShown() {
		ClosePositionTable table = new ClosePositionTable(new ClosePositionTableModel());
		table.createDefaultColumnsFromModel();
		TableColumnModel columns = table.getColumnModel();
		columns.moveColumn(columns.getColumnIndex(TableColumnIds.lotsColumn), 0);
		columns.removeColumn(columns.getColumn(columns.getColumnIndex(TableColumnIds.openPriceColumn)));

		XMLNode saved = new TableConfigNode2(table).createNode();
		// Both stay null if their column has no sub-node, and then the assertions below fail.
		String lots = null, openPrice = null;
		for (int i = 0; i < saved.getSubNodeSize(); i++) {
			XMLNode column = saved.getSubNode(i);
			if (TableColumnIds.lotsColumn.equals(column.getPro(TableKeys.KEY_ID))) {
				lots = column.getPro(TableKeys.ATTR_SHOW_ORDER);
			} else if (TableColumnIds.openPriceColumn.equals(column.getPro(TableKeys.KEY_ID))) {
				openPrice = column.getPro(TableKeys.ATTR_SHOWN);
			}
		}
		assertEquals("0", lots);
		assertEquals("false", openPrice);
	}
}
