/*
 * Submits a WithdrawApplication through TradeFacade with the session password, off the event
 * thread, then reports success or failure in a message anchored on the commit button.
 */
package allone.ex01.client.dialog.withdraw.simple;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeFacade;

class SendWithdrawThread extends Thread {

    final WithdrawApplication application;
    final CommitListener commitListener;

    SendWithdrawThread(CommitListener bl, WithdrawApplication application) {
        super();
        this.commitListener = bl;
        this.application = application;
    }

    public void run() {
        try {
            boolean submitted = TradeFacade.getInstance().submitWithdraw(JEDIContext.password, application);
            // The message dialog is modal, so this thread waits here until the user dismisses it
            // before the reset is queued.
            JOptionPane.showMessageDialog(commitListener.button, submitted ? Lang.TradeResult_SendWithdrawAppSucceed : Lang.TradeResult_SendWithdrawAppFailed,
                    Lang.DialogTitle_SendWithdrawApp, submitted ? JOptionPane.PLAIN_MESSAGE : JOptionPane.ERROR_MESSAGE);
        }
        finally {
            // In finally so the dialog is reset and closed even if submitWithdraw throws. The
            // reset is queued to the event thread because the Swing components are touched there.
            SwingUtilities.invokeLater(new ResetDialogTask(this));
        }
    }

}
