/*
 * Contract for a header component that reports column changes to listeners and supplies a
 * first-column row filter.
 */
package unnamed;

import allone.component.ui.table.notify.ColumnChangeListener;

import javax.swing.JComponent;

public interface FilterableHeader {

	void addHeaderListener(ColumnChangeListener l);
	
	JComponent getComponent();
	
	DefaultFirstColumnFilter getFilter();
}
