/*
 * Moves a float pane as the user drags its top bar.
 */
package allone.ex01.client.floatBlock;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class PaneDragListener implements MouseMotionListener {

	final FloatBlockPopupPane pane;

	PaneDragListener(FloatBlockPopupPane me) {
		this.pane = me;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		Point oldLocation = pane.getLocation();
		// Event coordinates are relative to the dragged panel, which moves with the dialog; e.g.
		// stored 10,5 and event 14,7 shift the dialog by 4,2, keeping the grabbed spot under the
		// pointer.
		int move_X = e.getX() - pane.mouse_X;
		int move_Y = e.getY() - pane.mouse_Y;
		pane.setLocation((int) oldLocation.getX() + move_X,
				(int) oldLocation.getY() + move_Y);
	}

	@Override
	public void mouseMoved(MouseEvent e) {

	}
}
