/*
 * Cancels the position's linked order on a worker thread. The outcome is then shown in a dialog on
 * the event dispatch thread. Success and failure both close the surrounding window, so the panel
 * is not used again after a delete attempt. The caller must make sure corOrderID is positive
 * before starting it.
 */
package allone.ex01.client.frame.component.new1;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

/**
 * 删除关联单，必须确保 openPosition .corOrderID > 0
 */
class DeleteOrderThread extends Thread {

	final CommitValidator task;

	DeleteOrderThread(CommitValidator task) {
		super();
		this.task = task;
	}

	public void run() {
		// The account and linked order ID come from the panel's current position, and the boolean
		// result chooses the success or error dialog.
		boolean succeed = TradeFacade.getInstance().cancelOrder(
				task.parent.panel.openPosition.getAccount(),
				task.parent.panel.openPosition.getCorOrderID());
		// The dialogs and the window are handled on the event thread; the cancel call above stays
		// on this thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (succeed) {

					JOptionPane.showMessageDialog(task.parent.panel,
							Lang.DelOrderSucceed, Lang.TradeName_DeleteOrder,
							JOptionPane.PLAIN_MESSAGE);

					// getWindowAncestor returns null if the panel is no longer inside a window, so
					// disposal is skipped then.
					Window w = SwingUtilities.getWindowAncestor(task.parent.panel);
					if (w != null)
						w.dispose();

				} else {

					JOptionPane.showMessageDialog(task.parent.panel,
							Lang.Error_DelOrderFailed, Lang.TradeName_DeleteOrder,
							JOptionPane.ERROR_MESSAGE);

					Window w = SwingUtilities.getWindowAncestor(task.parent.panel);
					if (w != null)
						w.dispose();
				}
			}
		});

	}

}
