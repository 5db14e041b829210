/*
 * Exercises PageTableModel through RowsModel, a one-column subclass filled with row0, row1 and so
 * on. With paging on, the first page holds 50 rows, so 120 rows make three pages and the last
 * holds 20. getRowCount and getValueAt see only the current page. PageEvents records pagination
 * callbacks in order, so a test can check which fire on a page size change and in what order.
 */
package allone.ex01.client.frame.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;

/**
 * Paging rules of the model under the price, message and order tables: rows are kept whole and
 * the table sees one page of them.
 */
public class PageTableModelTest {

	static class RowsModel extends PageTableModel {
		RowsModel(int rows) {
			super(true);
			for (int i = 0; i < rows; i++) {
				addData("row" + i, false);
			}
		}

		public void resetModel() {
		}

		public int getColumnCount() {
			return 1;
		}

		public int[] getFixColumns() {
			return new int[0];
		}
	}

	static class PageEvents implements PaginationListener {
		final List<String> events = new ArrayList<String>();

		public void pageNumChanged(int pageNum) {
			events.add("pages=" + pageNum);
		}

		/**
		 * Row count changes are not logged, so the expected event string lists only page, page
		 * size and page count.
		 */
		public void rowsNumChanged(int rowsNum) {
		}

		public void currentPageChanged(int pageNo) {
			events.add("page=" + pageNo);
		}

		public void pageRowsChanged(int pageRows) {
			events.add("rows=" + pageRows);
		}
	}

	@Test
	public void showsOnePageOfTheRows() {
		RowsModel model = new RowsModel(120);
		assertEquals(3, model.getPageNum());

		// Page 2 starts at row 100 (2 × 50) and holds the remaining 20 rows, so view row 20 lies
		// past its end and reads null. Model row 110 is view row 10 on this page, while row 99
		// lies on page 1 and maps to -1.
		model.setCurrentPage(2);
		assertEquals(20, model.getRowCount());
		assertEquals("row100", model.getValueAt(0, 0));
		assertNull(model.getValueAt(20, 0));
		assertEquals(10, model.convertIndexToCurrentPageRows(110));
		assertEquals(-1, model.convertIndexToCurrentPageRows(99));

		model.setCurrentPage(0);
		assertEquals(50, model.getRowCount());
		assertEquals("row49", model.getValueAt(49, 0));
	}

	@Test
	public void newPageSizeGoesBackToTheFirstPage() {
		RowsModel model = new RowsModel(120);
		model.setCurrentPage(1);
		PageEvents listener = new PageEvents();
		model.addPaginationListener(listener);

		// With 20 rows per page, 120 rows make 6 pages. The page is reset to 0, and listeners hear
		// the page, then the page size, then the page count.
		model.setPageRows(20);

		assertEquals(0, model.getCurrentPage());
		assertEquals(6, model.getPageNum());
		assertEquals("[page=0, rows=20, pages=6]", listener.events.toString());
	}

	@Test
	public void firstRowOfAnEmptyModelIsShown() {
		RowsModel model = new RowsModel(0);
		final List<TableModelEvent> events = new ArrayList<TableModelEvent>();
		model.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				events.add(e);
			}
		});

		// Adding the first row with true is expected to fire exactly one table event and make that
		// row visible.
		model.addData("row0", true);

		assertEquals(1, events.size());
		assertEquals(1, model.getRowCount());
	}

	@Test
	public void updatesReachingTheNextPageStayOnASortedTable() {
		RowsModel model = new RowsModel(60);
		JTable table = new JTable(model);
		table.setAutoCreateRowSorter(true);
		// DefaultRowSorter rejects updated rows beyond the model's row count, which is 50 on the
		// first page. The two updates reach rows 50 to 55, and afterwards the table is expected to
		// still show 50 rows.
		table.getRowSorter().setSortKeys(Collections.singletonList(new RowSorter.SortKey(0, SortOrder.ASCENDING)));

		model.fireTableCellUpdated(50, 0);
		model.fireTableRowsUpdated(40, 55);

		assertEquals(50, table.getRowCount());
	}

	@Test
	public void unpagedModelShowsEveryRow() {
		RowsModel model = new RowsModel(120);
		// Without paging there is a single page covering all 120 rows.
		model.setPagable(false);
		assertEquals(1, model.getPageNum());
		assertEquals(120, model.getRowCount());
		assertEquals("row119", model.getValueAt(119, 0));
	}
}
