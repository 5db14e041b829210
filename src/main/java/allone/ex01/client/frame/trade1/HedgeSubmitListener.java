/*
 * Handles the hedge submit click. It gathers the two ticket groups from the panel and warns the
 * user when either group is empty; otherwise it disables the commit controls and starts a
 * HedgeRequestThread, which turns them back on when it finishes.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class HedgeSubmitListener implements ActionListener {

	final TradeHedgePanel hedgePanel;
	final JButton button;

	HedgeSubmitListener(TradeHedgePanel hedgePanel, JButton button) {
		super();
		this.hedgePanel = hedgePanel;
		this.button = button;
	}

	public void actionPerformed(ActionEvent evt) {
		long[] ticket = hedgePanel.getHedgeTickets(false);
		long[] ticket2 = hedgePanel.getHedgeTickets(true);
		// Both groups need at least one ticket; for example, three tickets in one group and none
		// in the other shows the hint and sends nothing.
		if (ticket.length == 0 || ticket2.length == 0) {
			// hint users!
			JOptionPane.showMessageDialog(button,
					Lang.PleaseSelectHedgeTrades);
			return;
		}

		// Disabled before the thread starts; HedgeRequestThread re-enables them in its finally
		// block whatever the outcome.
		hedgePanel.setEnableCommitComponents(false);
		HedgeRequestThread requestThread = new HedgeRequestThread(this,
				ticket, ticket2);
		requestThread.start();
	}

}
