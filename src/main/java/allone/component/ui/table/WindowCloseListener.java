/*
 * Destroys the table's model when its window starts closing, but only if the table was created
 * with destroyWithWindow.
 */
package allone.component.ui.table;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
	final AOTable table;

	WindowCloseListener(AOTable table) {
		this.table = table;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		if (table.autoDestroy)
			table.getAOTableModel().destroy();
	}
}
