package allone.ex01.client.util;

import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.frame.toolbar.UserSettingPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$11 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// The single dialog gets a new settings panel on each use. validate and repaint refresh it
		// after the content swap.
		InforSettingDialog inforSettingDialog = InforSettingDialog.getInstance();
		UserSettingPanel settingDialog = new UserSettingPanel();
		inforSettingDialog.changeContentComponent(settingDialog);
		inforSettingDialog.setVisible(true);
		inforSettingDialog.validate();
		inforSettingDialog.repaint();
	}
}
