/*
 * Sends the feedback form's title and text through TradeFacade on its own thread, then reports
 * success or failure in a modal dialog, clearing both fields on success. Whatever the result, it
 * makes the fields editable again and re-enables the commit button.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;

import unnamed.TradeFacade;

class SendMessageThread extends Thread {
	final LeaveWordCommitListener owner;

	SendMessageThread(LeaveWordCommitListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		boolean sendFlag = TradeFacade.getInstance().sendFeedback(
				owner.panel.msgTitleField.getText(),
				owner.panel.getLeaveWord());
		if (sendFlag) {

			JOptionPane.showMessageDialog(owner.panel,
					Lang.SendMessageSucceed, Lang.TradeName_SendMessage,
					JOptionPane.PLAIN_MESSAGE);
			// 清空.
			owner.panel.msgArea.setText("");
			owner.panel.msgTitleField.setText("");

		} else {
			JOptionPane.showMessageDialog(owner.panel,
					Lang.Error_SendMessageFailed,
					Lang.TradeName_SendMessage, JOptionPane.ERROR_MESSAGE);
		}// end if..else.
		owner.panel.msgArea.setEditable(true);
		owner.panel.msgTitleField.setEditable(true);
		owner.panel.commitBtn.setEnabled(true);
	}
}
