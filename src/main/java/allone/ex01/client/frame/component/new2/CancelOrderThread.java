/*
 * Cancels the pending order linked to the edited open position on a background thread, then shows
 * a success or failure dialog and closes the enclosing window in both cases.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

class CancelOrderThread extends Thread {
	
	final EditPositionRunnable parent;
	CancelOrderThread(EditPositionRunnable parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		// The account and order ID come from the open position on the edit panel, reached through
		// the parent runnable's handler.
		final boolean succ = TradeFacade.getInstance().cancelOrder(this.parent.handler.panel.openPosition.getAccount(), this.parent.handler.panel.openPosition.getCorOrderID());
		// The dialogs and the window are handled on the event thread; the cancel call above stays
		// on this thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (succ) {
					JOptionPane.showMessageDialog(CancelOrderThread.this.parent.handler.panel, Lang.DelOrderSucceed, Lang.TradeName_DeleteOrder, JOptionPane.PLAIN_MESSAGE);
					final Window window = SwingUtilities.getWindowAncestor(CancelOrderThread.this.parent.handler.panel);
					// The panel may no longer sit inside a window, so disposal is skipped when
					// there is no ancestor.
					if (window != null) {
						window.dispose();
					}
				} else {
					JOptionPane.showMessageDialog(CancelOrderThread.this.parent.handler.panel, Lang.Error_DelOrderFailed, Lang.TradeName_DeleteOrder, JOptionPane.ERROR_MESSAGE);
					final Window window = SwingUtilities.getWindowAncestor(CancelOrderThread.this.parent.handler.panel);
					if (window != null) {
						window.dispose();
					}
				}
			}
		});
	}
}
