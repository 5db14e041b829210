/*
 * Event-thread task that loads a received message into the alert and then shows it; setMessage
 * must run first because showing uses the content it builds.
 */
package allone.ex01.client.frame.statusbar;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class MessageAlertTask implements Runnable {

    final MessageAlert alert;

    final MessageToAccount account;

    MessageAlertTask(MessageAlert alert, MessageToAccount account) {
        this.alert = alert;
        this.account = account;
    }

    public void run() {
        this.alert.setMessage(account);
        this.alert.showAlertMsg();
    }

}
