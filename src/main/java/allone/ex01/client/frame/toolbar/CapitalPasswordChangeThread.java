/*
 * Sends a capital password change for the default account from a worker thread, then reports the
 * integer result on the event thread. The commit listener disables the commit button before it
 * starts this thread. Every branch of the result handling ends by re-enabling that button, so each
 * submit leaves the form usable again.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.BankService2;

/**
 * The listener's form panel supplies the dialog parent, the inline error display and the commit
 * button.
 */
class CapitalPasswordChangeThread extends Thread {
    final String oldPsd;
    final String newPsd;
    final CapitalPasswordCommitListener listener;

    CapitalPasswordChangeThread(
            CapitalPasswordCommitListener listener,
            String oldPsd, String newPsd)
    {
        super();
        this.listener = listener;
        this.oldPsd = oldPsd;
        this.newPsd = newPsd;
    }

    @Override
    public void run()
    {
        // The account id is read from the default account store when the thread runs, not when it
        // is built. This call blocks only this worker thread until the service answers.
        int errorCode = BankService2.getInstance().changeCapitalPassword(CommDataUtil.getDefaultAccountStore().getAeid(), oldPsd, newPsd);
        // The outcome is shown and the button restored on the event thread; the request above stays
        // on this thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                // Codes -1, 1 and 0 each get a dialog with their own message. Any other code
                // reaches the default branch.
                switch(errorCode)
                {
                    case -1:
                        // A PLAIN_MESSAGE dialog has no icon.
                        JOptionPane.showMessageDialog(
                                listener.passwordPanel.commitButton,
                                Lang.TradeResult_OriginalPassword_Different,
                                Lang.Commlabel_Change_CapitalPassword, JOptionPane.PLAIN_MESSAGE);
                        break;

                    case 1:
                        JOptionPane
                                .showMessageDialog(
                                        listener.passwordPanel.commitButton,
                                        Lang.TradeResult_ChangePasswordSucceed,
                                        Lang.Commlabel_Change_CapitalPassword, JOptionPane.PLAIN_MESSAGE);
                        break;

                    case 0:
                        JOptionPane.showMessageDialog(
                                listener.passwordPanel.commitButton,
                                Lang.TradeResult_Change_failed,
                                Lang.Commlabel_Change_CapitalPassword, JOptionPane.PLAIN_MESSAGE);
                        break;

                    // An unlisted code, for example 2, shows the same failure text as 0, but
                    // inline on the form instead of in a dialog.
                    default:
                        String alertStr = Lang.TradeResult_Change_failed;
                        listener.passwordPanel.showError(alertStr);
                        break;
                }
                // This runs after whichever branch was taken and undoes the disable done before
                // the thread started.
                listener.passwordPanel.commitButton.setEnabled(true);
            }
        });
    }
}
