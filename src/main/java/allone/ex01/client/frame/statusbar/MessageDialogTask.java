/*
 * Runs on the event thread once the full message has been fetched. It opens the message dialog
 * with a one-element array, then passes the original click event to the alert's close listener,
 * which hides the popup.
 */
package allone.ex01.client.frame.statusbar;

import allone.ex01.client.dialog.MessageToAccountDialog;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class MessageDialogTask implements Runnable {

    final MessageLookupThread owner;

    final MessageToAccount account;

    MessageDialogTask(MessageLookupThread owner, MessageToAccount accounts) {
        super();
        this.owner = owner;
        this.account = accounts;
    }

    public void run() {
        MessageToAccountDialog.showMessageDialog(new MessageToAccount[] { account }, false);
        owner.owner.listener.actionPerformed(owner.event);
    }
}
