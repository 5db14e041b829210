/*
 * Rebuilds a template popup each time it is customised: system templates, a separator, then user
 * templates, each as a check box item that applies its template, followed by the tool bar's
 * save-template item.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class TemplateMenuCustomizer implements PopupMenuCustomizer {
	final ChartToolBar toolBar;

	TemplateMenuCustomizer(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	public void customize(JPopupMenu menu) {
		menu.removeAll();

		// Needs toolBar.container to be set before the popup opens, since its template captain
		// supplies the lists and the current selection.
		TemplateCaptain templateCaptain = toolBar.container
				.getTempleteCaptain();
		TemplateInfoNode selectedTemplate = templateCaptain
				.getSelectedTemplate();

		TemplateInfoNode[] systemList = templateCaptain
				.getSystemTemplateArray();
		TemplateInfoNode[] userList = templateCaptain
				.getUserDefineTemplateArray();

		// With no templates of either kind, the menu holds only the save item.
		if ((systemList == null || systemList.length == 0)
				&& (userList == null || userList.length == 0)) {

		} else {
			boolean hasSystem = false;
			if (systemList != null && systemList.length > 0) {
				hasSystem = true;
				for (int i = 0; i < systemList.length; i++) {
					TemplateInfoNode node = systemList[i];
					JMenuItem item = new JCheckBoxMenuItem(node
							.getTemplateName());
					item
							.addActionListener(new SystemTemplateItemListener(
									this, node));
					// Items are checked by name match, so two templates sharing the selected name
					// both show checked; nothing is checked without a selection.
					item.setSelected(selectedTemplate == null ? false : node
							.getTemplateName().equals(
									selectedTemplate.getTemplateName()));
					menu.add(item);
				}
			}
			if (userList != null && userList.length > 0) {
				// The separator appears only when system templates precede the user ones.
				if (hasSystem) {
					menu.addSeparator();
				}
				for (int i = 0; i < userList.length; i++) {
					TemplateInfoNode node = userList[i];
					JMenuItem item = new JCheckBoxMenuItem(node
							.getTemplateName());
					item
							.addActionListener(new UserTemplateItemListener(
									this, node));
					item.setSelected(selectedTemplate == null ? false : node
							.getTemplateName().equals(
									selectedTemplate.getTemplateName()));
					menu.add(item);
				}
			}

		}

		menu.add(toolBar.createSaveTemplateItem());
	}
}
