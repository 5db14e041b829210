/*
 * Implements the filter side of FilterableComponent by forwarding filter values and listener
 * registration to one ColumnFilterModel per instance, leaving getComponent to subclasses.
 */
package unnamed;

import allone.component.ui.table.notify.TableColumnFilterListener;

import java.util.List;

public abstract class AbstractFilterableTable implements FilterableComponent {

	/**
	 * getFilterModel returns this same instance, so callers and subclasses share its state.
	 */
	protected ColumnFilterModel filterModel = new ColumnFilterModel();

	public void setFilterValues(List filterValues) {
		this.filterModel.setFilterValues(filterValues);
	}

	public FilterModel getFilterModel() {
		return this.filterModel;
	}

	public void addFilterListener(TableColumnFilterListener l) {
		this.filterModel.addFilterListener(l);
	}

	public void removeFilterListener(TableColumnFilterListener l) {
		this.filterModel.removeFilterListener(l);
	}

}
