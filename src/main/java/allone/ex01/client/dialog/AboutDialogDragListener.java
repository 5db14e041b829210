package allone.ex01.client.dialog;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Moves the undecorated about dialog with the mouse, keeping the grab offset that
 * AboutDialogMouseListener recorded.
 */
class AboutDialogDragListener extends MouseMotionAdapter {
	final AboutDialog dialog;

	AboutDialogDragListener(AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		java.awt.Point screen = e.getLocationOnScreen();
		dialog.setLocation(screen.x - dialog.mouse_X, screen.y - dialog.mouse_Y);
	}
}
