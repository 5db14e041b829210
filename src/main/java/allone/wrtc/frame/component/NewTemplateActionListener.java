/*
 * Saves the chart's current state as a new template. It first refuses an empty name, then a name
 * the template manager already knows. Only after both checks does it save, reload the list, reset
 * the controls and confirm, with every dialog placed over newTemplateButton.
 */
package allone.wrtc.frame.component;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Saves the chart's current state as a new user template under the name typed in; an empty name
 * or the name of an existing template is refused.
 */
class NewTemplateActionListener implements ActionListener {
	final TemplateEditPanel panel;

	NewTemplateActionListener(TemplateEditPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		String name = panel.getNewTemplate();
		String title = WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate);
		// length() is called on the name directly, so getNewTemplate must return a non-null
		// string.
		if (name.length() == 0) {
			JOptionPane.showMessageDialog(panel.newTemplateButton,
					WrtcLangCaptain.getLangItem(WrtcLang.Message_PleaseInputTemplateName), title,
					JOptionPane.PLAIN_MESSAGE);
			return;
		}
		// A name the template manager already knows is refused, so this path never overwrites a
		// template; OverrideTemplateActionListener handles that case.
		if (panel.canvasContainer.getTempleteCaptain().getTemplateInfo(name) != null) {
			JOptionPane.showMessageDialog(panel.newTemplateButton,
					WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_HasExistedUserTemplate) + ": " + name, title,
					JOptionPane.PLAIN_MESSAGE);
			return;
		}
		// The state is saved under the new name, then the list is reloaded so the name shows up,
		// and the controls are reset.
		panel.canvasContainer.saveCanvasStatus(name);
		panel.refreshTemplateComboBox();
		panel.initCompStatus();
		JOptionPane.showMessageDialog(panel.newTemplateButton,
				name + WrtcLangCaptain.getLangItem(WrtcLang.Message_CreateTemplateSuccess), title,
				JOptionPane.PLAIN_MESSAGE);
	}
}
