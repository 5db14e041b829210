/*
 * Contract for holding a column's filter values, testing a string against them and registering
 * change listeners.
 */
package unnamed;

import allone.component.ui.table.notify.TableColumnFilterListener;

import java.util.List;

public interface FilterModel {

	void setFilterValues(List filterValues);

	boolean isFiltered(String s);

	void addFilterListener(TableColumnFilterListener l);

	void removeFilterListener(TableColumnFilterListener l);

}
