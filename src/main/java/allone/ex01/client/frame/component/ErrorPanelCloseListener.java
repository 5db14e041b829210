/*
 * Hides the DefaultErrorMsgPanel when its close control fires; the panel is only made invisible
 * and stays in its container.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErrorPanelCloseListener implements ActionListener {
	final DefaultErrorMsgPanel panel;
	ErrorPanelCloseListener(DefaultErrorMsgPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		panel.setVisible(false);
	}
}
