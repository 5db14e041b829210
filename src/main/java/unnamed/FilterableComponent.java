/*
 * Contract for a Swing component that exposes a FilterModel and forwards filter values and
 * listener registration to it.
 */
package unnamed;

import allone.component.ui.table.notify.TableColumnFilterListener;

import java.util.List;

import javax.swing.JComponent;

public interface FilterableComponent {

	JComponent getComponent();

	void setFilterValues(List filterValues);

	FilterModel getFilterModel();

	void addFilterListener(TableColumnFilterListener l);

	void removeFilterListener(TableColumnFilterListener l);
}
