/*
 * Checks how a column filter passed to TableUtils2.applyTableSettings decides which columns of an
 * AOTable are visible. A three-column model supplies three rows. The table marks one column as not
 * hidable. A chooser whose filter values are column IDs goes in as the fifth settings argument.
 * Each setFilterValues call is expected to rebuild the visible columns, and the second test checks
 * that a column the user moved keeps its place through such a rebuild.
 */
package allone.component.ui.table;

import static org.junit.Assert.assertEquals;

import allone.component.ui.table.model.AOTableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import org.junit.Test;

import unnamed.AbstractFilterableTable;

public class AOTableColumnFilterTest {

	/**
	 * Declares its three columns before the model is built and returns three row objects, so the
	 * first test counts three rows.
	 */
	static class TradeModel extends AOTableModel {
		TradeModel() {
			super(String.class);
		}

		protected void initColumnBeforeInitModel() {
			addColumnBeforeInit("instrument", "Instrument");
			addColumnBeforeInit("lots", "Lots");
			addColumnBeforeInit("price", "Price");
		}

		protected void initModelOthers() {
		}

		protected Object[] getOriginalRowData() {
			return new Object[] { "EUR/USD", "GBP/USD", "USD/JPY" };
		}

		protected void clearModelBeforeDestroy() {
		}
	}

	static class TradeTable extends AOTable {
		TradeTable() {
			super(new TradeModel(), String.class, false);
		}

		public String getTableID() {
			return "trades";
		}

		protected JPopupMenu createPopupeMenu(Object data, String ID, int posRow, int posColumn) {
			return null;
		}

		/**
		 * Only the instrument column refuses to hide, so it stays visible whatever the filter
		 * lists.
		 */
		public boolean isColumnHidable(String columnID) {
			return !"instrument".equals(columnID);
		}
	}

	static class ColumnChooser extends AbstractFilterableTable {
		public JComponent getComponent() {
			return null;
		}
	}

	/**
	 * Collects the IDs of the visible columns in view order.
	 */
	private static List<String> shownColumns(AOTable table) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < table.getColumnCount(); i++)
			ids.add(table.getColumnID(i));
		return ids;
	}

	@Test
	public void columnFilterDecidesWhichColumnsAreShown() {
		TradeTable table = new TradeTable();
		ColumnChooser chooser = new ColumnChooser();
		// Only the chooser is supplied. Before any filter values are set, only the non-hidable
		// column is expected to remain.
		TableUtils2.applyTableSettings(table, null, null, null, chooser, null);

		assertEquals(3, table.getRowCount());
		// "instrument" is not hidable, so it stays although the filter does not list it.
		assertEquals(Arrays.asList("instrument"), shownColumns(table));

		// The filter's order does not set the view order: price is listed first, yet lots comes
		// before price, as in the model.
		chooser.setFilterValues(Arrays.asList("price", "lots"));
		assertEquals(Arrays.asList("instrument", "lots", "price"), shownColumns(table));

		chooser.setFilterValues(Arrays.asList("price"));
		assertEquals(Arrays.asList("instrument", "price"), shownColumns(table));
		// With lots filtered out, view column 1 is price. Row 1 there is expected to read GBP/USD,
		// the second element of getOriginalRowData.
		assertEquals("GBP/USD", table.getValueAt(1, 1));
	}

	@Test
	public void rebuildingColumnsKeepsTheUsersColumnOrder() {
		TradeTable table = new TradeTable();
		ColumnChooser chooser = new ColumnChooser();
		TableUtils2.applyTableSettings(table, null, null, null, chooser, null);
		chooser.setFilterValues(Arrays.asList("lots", "price"));

		// Moves price from view index 2 to the front, giving price, instrument, lots. The next
		// filter change drops lots but must keep price ahead of instrument.
		table.moveColumn(2, 0);
		chooser.setFilterValues(Arrays.asList("price"));

		assertEquals(Arrays.asList("price", "instrument"), shownColumns(table));
	}
}
