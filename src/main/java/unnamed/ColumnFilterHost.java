/*
 * Contract for a Swing component that exposes a ValueFilter and registers ColumnFilterListeners.
 */
package unnamed;

import javax.swing.JComponent;

public interface ColumnFilterHost {

	public JComponent getComponent();

	public ValueFilter getFilter();

	public void addChangeListener(ColumnFilterListener ls);
	
}
