package allone.wrtc.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Switching between the existing-template and the new-template option enables the controls of
 * the chosen one.
 */
class UserTempChangeListener implements ChangeListener {
	final TemplateEditPanel panel;

	UserTempChangeListener(TemplateEditPanel panel) {
		this.panel = panel;
	}

	public void stateChanged(ChangeEvent e) {
		panel.initCompStatus();
	}
}
