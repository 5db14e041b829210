package allone.ex01.client.floatBlock;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Records where the title bar was grabbed, for PaneDragListener.
 */
class PaneMouseListener extends MouseAdapter {

	final FloatBlockPopupPane pane;

	PaneMouseListener(FloatBlockPopupPane me) {
		this.pane = me;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pane.mouse_X = e.getX();
		pane.mouse_Y = e.getY();
	}
}
