/*
 * Overwrites the selected template with the chart's current state after the user confirms, then
 * reports success in a dialog placed over the clicked component.
 */
package allone.wrtc.frame.component;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Saves the chart's current state into the selected user template after the user confirms.
 */
class OverrideTemplateActionListener implements ActionListener {
	final TemplateEditPanel panel;

	OverrideTemplateActionListener(TemplateEditPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		TemplateInfoNode node = panel.getSelectedTemplate();
		// When no template is selected, the click does nothing and no dialog opens.
		if (node == null) {
			return;
		}
		Component source = (Component) e.getSource();
		int confirm = JOptionPane.showConfirmDialog(source,
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CurrentSelectedTemplateIS) + node.getTemplateName() + ","
						+ WrtcLangCaptain.getLangItem(WrtcLang.Message_CoverTemplate),
				WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate), JOptionPane.OK_CANCEL_OPTION);
		// Only OK_OPTION goes on, so both Cancel and closing the dialog leave the template
		// untouched.
		if (confirm != JOptionPane.OK_OPTION) {
			return;
		}
		// The state is saved into the selected node itself rather than under a name, and the list
		// is not reloaded because no template name changes.
		panel.canvasContainer.saveCanvasStatus(node);
		JOptionPane.showMessageDialog(source,
				node.getTemplateName() + WrtcLangCaptain.getLangItem(WrtcLang.Message_CoverTemplateSuccess),
				WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate), JOptionPane.PLAIN_MESSAGE);
	}
}
