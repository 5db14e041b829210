/*
 * Runs off the event thread to check the entered cell phone number against the panel's pattern and
 * then ask the server for a validation code. On success it hands control to the panel's
 * registeredManage step, and on failure it shows an error dialog.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import allone.ex01.client.config.Lang;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class CellPhoneCheckThread extends Thread {
    
    final PhoneRegisterPanel panel;
    
    CellPhoneCheckThread(PhoneRegisterPanel panel) {
        this.panel = panel;
    }
    
    public void run() {
        if(!panel.isInputValid(panel.getCellPhone(), panel.cellPhonePattern)) {
            JOptionPane.showMessageDialog(panel.updateValidCodeBtn,
                    Lang.Error_Register_CellPhoneFormatError,Lang.DialogTitle_ErrorInfo,
                    JOptionPane.ERROR_MESSAGE,new ImageIcon());
            // A bad format returns here, before the request and before the re-enable task is
            // queued, so updateValidCodeBtn keeps whatever state it had.
            return;
        }
        RegResult rr = PhoneRegHttp.requestValidCode(panel.url,panel.getCellPhone());
        if (rr != null && rr.isSucceed()) {
            panel.registeredManage();
        } else {
            JOptionPane.showMessageDialog(null, Lang.Erro_Register_RequestFall, Lang.DialogTitle_ErrorInfo,
                    JOptionPane.ERROR_MESSAGE,new ImageIcon());
        }
        // Re-enabling is posted to the event thread, where Swing components are meant to be
        // changed.
        SwingUtilities.invokeLater(new EnableValidCodeButtonTask(this));
    }

}
