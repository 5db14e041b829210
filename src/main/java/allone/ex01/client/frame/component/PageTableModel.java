/*
 * Abstract table model that keeps every row object in one vector and shows pageRows of them at a
 * time, starting at currentPage times pageRows, or shows all rows when paging is off. Callers fire
 * row events with absolute indexes, which are mapped to rows on the page or widened to a full
 * refresh when rows shift between pages. Changes to page size, page count, current page and row
 * count go out to PaginationListener objects. Data-changed events from other threads are run on
 * the event dispatch thread.
 */
package allone.ex01.client.frame.component;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * 支持分页的表格Model
 */
public abstract class PageTableModel extends AbstractTableModel implements
        Pagination, FixColumnsProvider {

	public static final String PROPERTY_PAGEROWS = "pageRows";
	
	protected int pageRows = 50;

	/*
	 * 从0开始计数
	 */
	protected int currentPage;

	protected boolean pagable = true;

	private Vector dataVec = new Vector();

	private Vector pageListenerVec = new Vector();

	public PageTableModel() {
		this(true);
	}

	public PageTableModel(boolean pagable) {
		super();
		this.pagable = pagable;
	}

	/**
	 * 判断某一行是否在当前页中可见
	 */
	public static boolean isRowVisible(PageTableModel model, int row) {
		if (model.isPagable()) {
			final int pageRows = model.getPageRows();
			final int currentPage = model.getCurrentPage();
			// With pageRows 50 and currentPage 1, rows 50 to 99 are visible.
			if (row >= pageRows * currentPage
			        && row < pageRows * (currentPage + 1)) {
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	public void fireTableRowsUpdated(int firstRow, int lastRow) {
		if (pagable) {
			final int start = pageRows * currentPage;
			final int end = pageRows * (currentPage + 1);
			if (firstRow < start && lastRow > end) {
				// 两头都超出了，直接FIRE DATA CHANGED
				super.fireTableDataChanged();
			}

			final boolean isFirstVisible = isRowVisible(this, firstRow);
			final boolean isLastVisible = isRowVisible(this, lastRow);
			if (!isFirstVisible && !isLastVisible) {
				return;
			}

			if (isFirstVisible && isLastVisible) {
				super.fireTableRowsUpdated(firstRow - pageRows * currentPage,
				        lastRow - pageRows * currentPage);
			} else if (isFirstVisible) {
				// Only the start is on the page. For example, with page 1 of 50 rows, first 120
				// and last 180 fire 20 to 49.
				super.fireTableRowsUpdated(firstRow - pageRows * currentPage,
				        getRowCount() - 1);
			} else {
				// isLastVisible为true;
				super.fireTableRowsUpdated(0, lastRow - pageRows * currentPage);
			}
		} else {
			super.fireTableRowsUpdated(firstRow, lastRow);
		}
	}

	/**
	 * 表格下有数据插入（subclass）
	 */
	public void fireTableRowsInserted(int firstRow, int lastRow) {
		if (pagable) {
			// In paged mode, an insert or a delete moves rows across page boundaries, so both send
			// a full data change instead of a range.
			super.fireTableDataChanged();
		} else {
			super.fireTableRowsInserted(firstRow, lastRow);
		}
	}

	/**
	 * 表格下有一个数据更新(subclass)
	 */
	public void fireTableCellUpdated(int row, int column) {
		if (pagable) {
			// With pageRows 50 on page 1, row 73 becomes 23, while row 30 gives -20 and sends
			// nothing.
			final int convertedRow = row - pageRows * currentPage;
			if (convertedRow < 0 || convertedRow >= pageRows) {
				return;
			}
			super.fireTableCellUpdated(convertedRow, column);
		} else {
			super.fireTableCellUpdated(row, column);
		}
	}

	/**
	 * 表格内容被删除(subclass)
	 */
	public void fireTableRowsDeleted(int firstRow, int lastRow) {
		if (pagable) {
			super.fireTableDataChanged();
		} else {
			super.fireTableRowsDeleted(firstRow, lastRow);
		}
	}

	public void fireTableDataChanged() {
		// 不在事件分派线程上时，通过PageTableRefresher在事件分派线程上执行并等待完成
		if (SwingUtilities.isEventDispatchThread()) {
			super.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new PageTableRefresher(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int pageIndex) {
		setCurrentPage(pageIndex, true);
	}
	
	public void setCurrentPage(int pageIndex, boolean notify) {
		// Listeners hear every actual page change; notify only decides whether the table fires its
		// own data change, which setPageRows turns off so it can fire once at the end.
		boolean changed = currentPage != pageIndex;

		this.currentPage = pageIndex;

		if (changed) {
			if(notify) {
				this.fireTableDataChanged();
			}
			
			notifyCurrentPageChanged(this.currentPage);
		}

	}

	public int getPageRows() {
		return pageRows;
	}

	public void setPagable(boolean pagable) {
		boolean changed = this.pagable == pagable;

		this.pagable = pagable;

		if (!changed) {
			this.fireTableDataChanged();
		}
	}

	public boolean isPagable() {
		return pagable;
	}

	public void addPaginationListener(PaginationListener l) {
		if (!pageListenerVec.contains(l)) {
			pageListenerVec.add(l);
		}
	}

	public void removePaginationListener(PaginationListener l) {
		pageListenerVec.remove(l);
	}

	protected final void pageNumChanged(int pageNum) {
		try {
			// An exception from any listener silently ends the loop, so the listeners after it
			// miss that event; rowsNumChanged and pageRowsChanged behave the same way.
			for (Iterator iter = pageListenerVec.iterator(); iter.hasNext();) {
				PaginationListener l = (PaginationListener) iter.next();
				l.pageNumChanged(pageNum);
			}
		} catch (Exception e) {
		}
	}

	protected final void rowsNumChanged(int rowsNum) {
		try {
			for (Iterator iter = pageListenerVec.iterator(); iter.hasNext();) {
				PaginationListener l = (PaginationListener) iter.next();
				l.rowsNumChanged(rowsNum);
			}
		} catch (Exception e) {
		}
	}

	private void notifyCurrentPageChanged(int pageNum) {
		for (Iterator iter = pageListenerVec.iterator(); iter.hasNext();) {
			PaginationListener l = (PaginationListener) iter.next();
			l.currentPageChanged(pageNum);
		}
	}

	private void pageRowsChanged(int pageRows) {
		try {
			for (Iterator iter = pageListenerVec.iterator(); iter.hasNext();) {
				PaginationListener l = (PaginationListener) iter.next();
				l.pageRowsChanged(pageRows);
			}
		} catch (Exception e) {
		}
	}

	public void setPageRows(int pageRows) {
		if (this.pageRows != pageRows) {
			//need notify first and then fireTableDataChanged
			setCurrentPage(0, false);
			final int oldPageNum = getPageNum();
			
			this.pageRows = pageRows;
			pageRowsChanged(this.pageRows);
			if(oldPageNum != getPageNum()) {
				pageNumChanged(getPageNum());
			}
		
			this.fireTableDataChanged();
		}
	}

	public int getPageNum() {
		if (this.pagable) {
			if (pageRows <= 0 || getAllRows() == 0) {
				return 1;
			}
			// Rounds up: 120 rows at 50 per page give 2 full pages plus one of 20, so 3, while no
			// rows or a non-positive pageRows count as one page.
			return getAllRows() % pageRows == 0 ?
			        getAllRows() / pageRows
			        : getAllRows() / pageRows + 1;
		} else {
			return 1;
		}
	}

	/**
	 * 刷新Model，重新加载数据
	 */
	public abstract void resetModel();
	
	public void addData(Object data, boolean fireTableDataChanged) {
		int oldPageNum = getPageNum();
		boolean needFire = false;
		// A refresh is needed only when the last page is on screen and has room for the new row;
		// with 50 per page and 100 rows on page index 1, the new row starts a third page, so no
		// refresh is sent.
		if(getPageNum() == currentPage + 1 && (getAllRows() == 0 || getAllRows() % pageRows != 0)) {
			needFire = true;
		}
		
		dataVec.add(data);
		
		// 增加数据后需刷新分页的状态..
		if(oldPageNum != getPageNum()) {
			pageNumChanged(getPageNum());
		}
		
		rowsNumChanged(getAllRows());
		
		// 增加数据后需刷新表格...
		if (needFire && fireTableDataChanged) {
			PageTableModel.this.fireTableDataChanged();
		}
	}

	public void addDataArray(Object[] data) {
		if (data == null || data.length <= 0) {
			return;
		}

		for (int i = 0; i < data.length; i++) {
			// Each row is added without a refresh, and one data change then covers the whole
			// batch.
			addData(data[i], false);
		}

		PageTableModel.this.fireTableDataChanged();
	}

	public int getAllRows() {
		return dataVec.size();
	}

	public int getRowCount() {
		if (pagable) {
			// Only the last page can be short: 120 rows at 50 per page show 20 rows on page index
			// 2, and an empty model shows 0.
			if (getPageNum() == currentPage + 1) {
				return getAllRows() - pageRows * currentPage;
			}
			return pageRows;
		} else {
			return getAllRows();
		}
	}

	public Object getValueAt(int row, int col) {
		Object val;
		try {
			if (pagable) {
				// The column is ignored and the whole row object is returned; an index past the
				// data gives null through the caught exception.
				val = dataVec.get(currentPage * pageRows + row);
			} else {
				val = dataVec.get(row);
			}
		} catch (Exception e) {
			val = null;
		}
		return val;
	}
	
	public final int convertIndexToCurrentPageRows(int index) {
		if(isPagable()) {
			int from = currentPage * pageRows;
			// to is the last absolute row on the page, clipped to the data; with 120 rows and page
			// 2 at 50 per page it spans 100 to 119, so 110 maps to 10, and any other index, or
			// unpaged mode, gives -1.
			int to = (currentPage + 1) * pageRows
					> getAllRows() ? getAllRows() - 1 
							: (currentPage + 1) * pageRows - 1;
			
			if(index >= from && index <= to) {
				return index - from;
			}
			return -1;
		}else {
			return -1;
		}
	}
}
