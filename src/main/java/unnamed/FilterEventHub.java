/*
 * Keeps three separate listener lists, for column filter changes, filter refreshes and row filter
 * changes, and fires each event to every listener on its list. Adding a listener that is already
 * present does nothing, so each listener is notified once per fire. Each list is guarded by its
 * own monitor, which is held for the whole fire loop; an exception from one listener is printed
 * and does not stop the rest.
 */
package unnamed;

import java.util.ArrayList;

public class FilterEventHub {
		
	private ArrayList columnListeners = new ArrayList();
	private ArrayList refreshListeners = new ArrayList();
	private ArrayList rowListeners = new ArrayList();
	
	public void addColumnFilterListener(ColumnFilterListener ls) {
		synchronized (columnListeners) {
			// contains uses equals, so duplicates are judged by equals rather than by identity.
			if (columnListeners.contains(ls)) {
				return;
			}
			columnListeners.add(ls);
		}
	}
	public void addFilterRefreshListener(FilterRefreshListener ls) {
		synchronized (refreshListeners) {
			if (refreshListeners.contains(ls)) {
				return;
			}
			refreshListeners.add(ls);
		}
	}
	public void addRowFilterListener(RowFilterListener ls) {
		synchronized (rowListeners) {
			if (rowListeners.contains(ls)) {
				return;
			}
			rowListeners.add(ls);
		}
	}
	/**
	 * Removing a listener that was never added does nothing.
	 */
	public void removeColumnFilterListener(ColumnFilterListener ls) {
		synchronized (columnListeners) {
			columnListeners.remove(ls);
		}
	}
	public void removeFilterRefreshListener(FilterRefreshListener ls) {
		synchronized (refreshListeners) {
			refreshListeners.remove(ls);
		}
	}
	public void removeRowFilterListener(RowFilterListener ls) {
		synchronized (rowListeners) {
			rowListeners.remove(ls);
		}
	}
	
	
	public void fireColumnFilterChanged() {
		synchronized (columnListeners) {
			for (int i = 0; i < columnListeners.size(); i++) {
				try {
					ColumnFilterListener lsn = (ColumnFilterListener) columnListeners.get(i);
					lsn.onJediTableColumnFilterChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void fireFilterRefresh() {
		synchronized (refreshListeners) {
			for (int i = 0; i < refreshListeners.size(); i++) {
				try {
					FilterRefreshListener lsn = (FilterRefreshListener) refreshListeners.get(i);
					lsn.refresh();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void fireRowFilterChanged() {
		synchronized (rowListeners) {
			for (int i = 0; i < rowListeners.size(); i++) {
				try {
					RowFilterListener lsn = (RowFilterListener) rowListeners.get(i);
					lsn.onJediTableRowFilterChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
