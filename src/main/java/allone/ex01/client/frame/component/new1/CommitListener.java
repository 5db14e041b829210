/*
 * Handles the commit press. It records the position's instrument in the recent-trade history with
 * the current time, then passes validation to a CommitValidator on the event dispatch thread.
 */
package allone.ex01.client.frame.component.new1;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * 在实际提交操作前，记录当前交易品种，并转交validator进行验证。
 */
class CommitListener implements ActionListener {

	final EditPositionPanel panel;

	CommitListener(EditPositionPanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {

		// 追加到最近历史中去
		JEDIUIUtil.addRecentTradeRecord(panel.openPosition.getInstrument(),
				new Date(), false);
		
		// invokeLater queues the validator, so it runs after this action event has finished.
		SwingUtilities.invokeLater(new CommitValidator(this));
	}

}
