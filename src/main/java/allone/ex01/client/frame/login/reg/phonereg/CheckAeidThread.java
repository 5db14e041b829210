/*
 * Checks the entered aeid against the server off the event thread and picks one message: a prompt
 * for empty input, valid, already taken, or check failed. The label turns green only for the valid
 * message and red otherwise, and the text itself is posted to the event thread through
 * AeidCheckResultTask.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import allone.ex01.client.config.Lang;

import java.awt.Color;

import javax.swing.SwingUtilities;

class CheckAeidThread extends Thread {
    
    final CheckAeidButtonListener listener;
    
    CheckAeidThread(CheckAeidButtonListener listener) {
        this.listener = listener;
    }
    
    public void run() {
        
        try {
            String lang;
            String aeid = listener.panel.getAeid();
            // Emptiness is judged on the trimmed raw field text, not on the value getAeid
            // returned.
            if(listener.panel.aeidField.getText().trim().length() == 0) {
                lang = Lang.Description_Register_PleaseInputAeid;
            } else {
                try {
                    RegResult regResult = PhoneRegHttp.checkAeid(listener.panel.url,aeid);
                    lang = regResult.isSucceed() ?
                          Lang.Description_Register_AeidValid :
                          Lang.Description_Register_AeidExist;
                    
                } catch (Exception e) {
                    // Any exception from the request or from parsing its reply maps to the
                    // check-failed message.
                    lang = Lang.Description_Register_AeidCheckFailed;
                    e.printStackTrace();
                }
            }
            if (lang != null) {
                if (lang.equals(Lang.Description_Register_AeidValid)) {
                    listener.panel.checkAeidResultLabel.setForeground(Color.GREEN);
                } else {
                    listener.panel.checkAeidResultLabel.setForeground(Color.RED);
                }
            }
            
            SwingUtilities.invokeLater(new AeidCheckResultTask(this,lang));
        } finally {
            // The finally block re-enables the button even when the check throws, so a failure
            // does not leave it disabled.
            listener.panel.checkAeidBtn.setEnabled(true);
        }
        
    }
}
