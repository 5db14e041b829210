package allone.ex01.client.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Remembers where the undecorated about dialog was grabbed, relative to its origin, for
 * AboutDialogDragListener.
 */
class AboutDialogMouseListener extends MouseAdapter {
	final AboutDialog dialog;

	AboutDialogMouseListener(AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// The press may land on any child, so the point is converted to the dialog's coordinates.
		java.awt.Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), dialog);
		dialog.mouse_X = p.x;
		dialog.mouse_Y = p.y;
	}
}
