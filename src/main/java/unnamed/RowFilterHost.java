/*
 * Contract for a Swing component that exposes a ColumnFilter and registers RowFilterListeners.
 */
package unnamed;

import javax.swing.JComponent;

public interface RowFilterHost {
	void addRowFilterListener(RowFilterListener lis);
	JComponent getComponent();
	ColumnFilter getColumnFilter();
}
