package allone.ex01.client.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$3 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Logout goes through the confirmation, which saves state before disposing the frame.
		ActionManager.confirmDisposeFrame();
	}
}
