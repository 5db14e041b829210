/*
 * Background thread that asks the trade facade to close two ticket groups for the panel's
 * instrument on the default account, passes the result to the panel, and then re-enables the
 * commit controls on the event thread.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.util.CommDataUtil;

import javax.swing.SwingUtilities;

import unnamed.CloseResult;
import unnamed.TradeFacade;

class HedgeRequestThread extends Thread {

	final HedgeSubmitListener listener;
	final long[] firstTickets;
	final long[] secondTickets;

	HedgeRequestThread(HedgeSubmitListener listener, long[] firstTickets,
			long[] secondTickets) {
		super();
		this.listener = listener;
		this.firstTickets = firstTickets;
		this.secondTickets = secondTickets;
	}

	public void run() {
		try {
			// This runs on this worker thread, not the event thread, which is why the UI update in
			// the finally block goes through invokeLater.
			CloseResult closeResult = TradeFacade.getInstance().closeTickets(
					CommDataUtil.getDefaultAccount(),
					this.listener.hedgePanel.instrument, firstTickets,
					secondTickets);
			this.listener.hedgePanel.dealWithResult(closeResult, 7);
		} finally {
			// Placed in finally so the controls come back even when closeTickets or dealWithResult
			// throws.
			SwingUtilities.invokeLater(new EnableCommitRunnable(this));
		}

	}
}
