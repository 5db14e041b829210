package allone.ex01.client.floatBlock;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * When the pane is disposed it leaves popupPaneMap and stops receiving quotes, so the next request
 * for its instrument builds a new pane.
 */
class PaneWindowListener extends WindowAdapter {

	final FloatBlockPopupPane pane;

	PaneWindowListener(FloatBlockPopupPane me) {
		this.pane = me;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		FloatBlockPopupPane.popupPaneMap.remove(pane.instrument);
		pane.destroy();
	}
}
