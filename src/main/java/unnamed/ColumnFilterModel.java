/*
 * Holds a column's filter values and notifies registered TableColumnFilterListeners when those
 * values change. setFilterValues copies the caller's list into the model's own list.
 * fireFilterChanged then gives the listeners a fresh copy, so neither the caller nor any listener
 * shares the internal list.
 */
package unnamed;

import allone.component.ui.table.notify.TableColumnFilterEvt;
import allone.component.ui.table.notify.TableColumnFilterListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.EventListenerList;

public class ColumnFilterModel implements FilterModel {

	private EventListenerList listeners = new EventListenerList();

	private List filterValues = new ArrayList();

	/**
	 * Matching uses equals, so a value is filtered only if an equal String is in the list.
	 */
	public boolean isFiltered(String value) {
		return this.filterValues.contains(value);
	}

	public void setFilterValues(List filterValues) {
		// List equality depends on order, so replacing [A, B] with [B, A] still counts as a change
		// and fires listeners; a null argument passes this check and then fails at addAll.
		if (this.filterValues.equals(filterValues)) {
			return;
		}
		this.filterValues.clear();
		this.filterValues.addAll(filterValues);

		this.fireFilterChanged();
	}

	protected void fireFilterChanged() {
		TableColumnFilterEvt evt = new TableColumnFilterEvt(this, new ArrayList(this.filterValues));
		// Only listeners registered under TableColumnFilterListener.class are returned and
		// notified.
		TableColumnFilterListener[] ls = listeners
				.getListeners(TableColumnFilterListener.class);

		for (TableColumnFilterListener l : ls) {
			l.onTableColumnFilterChanged(evt);
		}
	}

	public void addFilterListener(TableColumnFilterListener l) {
		ListenerUtils.addListener(l, TableColumnFilterListener.class, this.listeners);
	}

	public void removeFilterListener(TableColumnFilterListener l) {
		ListenerUtils.removeListener(l, TableColumnFilterListener.class, this.listeners);
	}

}
