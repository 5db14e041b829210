/*
 * Handles a click on one template check item by resetting the canvas container to that template,
 * then rechecking the captain's selection.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class TemplateItemListener implements ActionListener {
	final MenuFactory menu;
	private final TemplateInfoNode templateInfo;
	private final TemplateCaptain captain;
	private final JMenuItem item;

	TemplateItemListener(MenuFactory menu, TemplateInfoNode templateInfo, TemplateCaptain captain, JMenuItem item) {
		this.menu = menu;
		this.templateInfo = templateInfo;
		this.captain = captain;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		menu.canvas.resetTemplete(templateInfo);
		TemplateInfoNode nowInfo = captain.getSelectedTemplate();
		// The tick follows the captain's reported selection, so it clears if the reset did not
		// select this template.
		item.setSelected(templateInfo.equals(nowInfo));
	}
}
