/*
 * Deletes the template chosen in the panel. It asks for confirmation, removes the template by name
 * through the container's template manager, reloads the list and the control states, and then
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
 * Deletes the selected user template after the user confirms.
 */
class DelTemplateActionListener implements ActionListener {
	final TemplateEditPanel panel;

	DelTemplateActionListener(TemplateEditPanel panel) {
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
						+ WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_AreYouWantDelete),
				WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_DelTemplate), JOptionPane.OK_CANCEL_OPTION);
		// Only OK_OPTION goes on, so both Cancel and closing the dialog abort the deletion.
		if (confirm != JOptionPane.OK_OPTION) {
			return;
		}
		panel.canvasContainer.getTempleteCaptain().deleteTemplate(node.getTemplateName());
		// The list is reloaded before the control states are reset, so the deleted name can no
		// longer be picked.
		panel.refreshTemplateComboBox();
		panel.initCompStatus();
		// The name comes from the node read before the deletion, so the message can still show it.
		JOptionPane.showMessageDialog(source,
				node.getTemplateName() + WrtcLangCaptain.getLangItem(WrtcLang.Message_HasDelTemplateSuccess),
				WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_DelTemplate), JOptionPane.PLAIN_MESSAGE);
	}
}
