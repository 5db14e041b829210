/*
 * Sends a password change through the trade facade on a worker thread and reports the result on
 * the event thread. A result of 0 shows a success dialog. Any other code is turned into a
 * localized message and shown inline on the form. The commit button, disabled by the listener
 * before start, is re-enabled whichever way the result goes.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

class PasswordChangeThread extends Thread {
    final String oldPsd;
    final String newPsd;
    final PasswordChangeListener listener;

    PasswordChangeThread(PasswordChangeListener listener,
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
        int result = TradeFacade.getInstance().changePassword(oldPsd, newPsd);
        // The outcome is shown and the button restored on the event thread; the request above stays
        // on this thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                // Only 0 counts as success here, whereas the capital password thread treats 1 as
                // success. A result of 3, for example, goes to the language helper, which picks
                // the message for that code.
                switch(result)
                {
                    case 0:
                        JOptionPane.showMessageDialog(listener.passwordPanel.commitButton,
                                Lang.TradeResult_ChangePasswordSucceed,
                                Lang.TradeName_ChangePassword, JOptionPane.PLAIN_MESSAGE);
                        break;

                    default:
                        String alertStr = ClientLanguageCaptain
                                .getChangePsdErrorCodeLabel(result);
                        listener.passwordPanel.showError(alertStr);
                        break;
                }
                listener.passwordPanel.commitButton.setEnabled(true);
            }
        });
    }
}
