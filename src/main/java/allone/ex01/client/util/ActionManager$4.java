package allone.ex01.client.util;

import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.frame.toolbar.LeaveWordPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$4 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// The single dialog receives a new message panel each time. validate and repaint refresh
		// it after the content swap.
		InforSettingDialog inforSettingDialog = InforSettingDialog
				.getInstance();
		LeaveWordPanel float1 = new LeaveWordPanel();
		inforSettingDialog.changeContentComponent(float1);
		inforSettingDialog.setVisible(true);
		inforSettingDialog.validate();
		inforSettingDialog.repaint();
	}
}
