package allone.ex01.client.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

final class ActionManager$7 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Only on OK is the current layout saved and the docking manager reset to its default.
		if (JOptionPane.showConfirmDialog(MainFrame.getInstance(),
				Lang.Menu_SaveLayout, null,
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			MainFrame.getInstance().saveLayout();
			MainFrame.getInstance().getDockPanel().getDockingManager()
					.resetToDefault();
		}
	}
}
