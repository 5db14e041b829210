/*
 * Validates the password form on submit and stops at the first failed check with a single inline
 * error. On success, it disables the commit button and starts a background thread to send the
 * change.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasswordChangeListener implements ActionListener {
    final PasswordFormPanel passwordPanel;

    PasswordChangeListener(
            PasswordFormPanel changepasswordpanel)
    {
        passwordPanel = changepasswordpanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String newPsd = passwordPanel.getNewPassword();
        String oldPsd = passwordPanel.getCurrentPassword();
        // The order fixes which message appears. An empty current password is reported before an
        // empty new one, and the confirmation mismatch is reported only when both are filled.
        if(oldPsd.length() == 0)
        {
            passwordPanel.showError(Lang.Error_PleaseCurrentPassword);
            return;
        }
        if(newPsd.length() == 0)
        {
            passwordPanel.showError(Lang.Error_PleaseInputNewPassword);
            return;
        }
        if(!passwordPanel.checkNewPassword())
        {
            passwordPanel.showError(Lang.Error_NewPsdNotEqualWithConfirmPsd);
            return;
        } else
        {
            // The button is disabled before the thread starts so repeated clicks cannot queue
            // duplicate requests. The thread turns it back on when the result arrives.
            passwordPanel.commitButton.setEnabled(false);
            Thread thread = new PasswordChangeThread(this, oldPsd, newPsd);
            thread.start();
            return;
        }
    }
}
