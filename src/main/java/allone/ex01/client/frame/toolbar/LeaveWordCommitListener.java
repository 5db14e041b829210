/*
 * Commit action for the leave-word edit panel. It disables the commit button, makes the message
 * and title fields read-only, then starts a SendMessageThread that receives this listener.
 */
package allone.ex01.client.frame.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 留言板留言提交
 *
 */
class LeaveWordCommitListener implements ActionListener {
	final LeaveWordEditPanel panel;
	LeaveWordCommitListener(LeaveWordEditPanel panel){
		this.panel=panel;
	}
	public void actionPerformed(ActionEvent e) {
		panel.commitBtn.setEnabled(false);
		panel.msgArea.setEditable(false);
		panel.msgTitleField.setEditable(false);
		
		new SendMessageThread(this).start();
	}
}
