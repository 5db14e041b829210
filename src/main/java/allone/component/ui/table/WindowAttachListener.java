/*
 * Registers the table's shared window listener on the window containing the table whenever the
 * table gains an ancestor; nothing happens while the table is not yet inside a window, and moves
 * and removals are ignored.
 */
package allone.component.ui.table;

import java.awt.Window;
import java.awt.event.WindowAdapter;

import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class WindowAttachListener implements AncestorListener {
	final AOTable table;

	WindowAttachListener(AOTable t) {
		table = t;
	}

	@Override
	public void ancestorAdded(AncestorEvent event) {
		Window w = SwingUtilities.getWindowAncestor(table);
		if (w != null) {
			WindowAdapter listener = table.getParentWindowListener();
			w.addWindowListener(listener);
		}
	}

	@Override
	public void ancestorMoved(AncestorEvent event) {

	}

	@Override
	public void ancestorRemoved(AncestorEvent event) {

	}
}
