/*
 * On each action, records the position's instrument as recently traded with the current time. It
 * then queues an EditPositionRunnable on the Swing event thread through invokeLater, so the
 * handler returns before that work runs.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

class RecentTradeListener implements ActionListener {

	final EditPositionPanel panel;

	RecentTradeListener(EditPositionPanel pannel) {

		this.panel = pannel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// 记录这个交易品种最近交易过。
		JEDIUIUtil.addRecentTradeRecord(panel.openPosition.getInstrument(), new Date(), false);

		SwingUtilities.invokeLater(new EditPositionRunnable(RecentTradeListener.this));

	}
}
