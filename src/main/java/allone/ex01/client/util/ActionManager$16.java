package allone.ex01.client.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.AboutDialog;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$16 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		AboutDialog aboutDialog = new AboutDialog(MainFrame.getInstance(), Lang.Menu_Help_About, true);
		aboutDialog.pack();
		// Center the dialog over the main frame
		Point position = MainFrame.getInstance().getLocation();
		Dimension mainFrameDim = MainFrame.getInstance().getSize();
		Dimension loginFrameDim = aboutDialog.getSize();
		// Each offset is half the size difference. For example, a frame at x 100 and width 1000
		// with a 400-wide dialog gives x = 100 + 300 = 400. This must follow pack() so the dialog
		// size is set.
		int x = position.x + (mainFrameDim.width - loginFrameDim.width) / 2;
		int y = position.y + (mainFrameDim.height - loginFrameDim.height) / 2;
		aboutDialog.setLocation(x, y);
		aboutDialog.setVisible(true);
	}
}
