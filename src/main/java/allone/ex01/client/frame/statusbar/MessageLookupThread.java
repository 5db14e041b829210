/*
 * Worker thread started for each view-context click. It looks up the message by the alert's
 * current GUID through the trade facade; if nothing is found, nothing happens and the alert stays
 * open. Otherwise it queues the dialog task on the event thread. If a MessageFrame dock frame and
 * its content panel both exist, it also passes the message straight to that panel from this
 * thread.
 */
package allone.ex01.client.frame.statusbar;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.panel.AbstractContentPanel;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

import unnamed.TradeFacade;

class MessageLookupThread extends Thread {

    final ActionEvent event;

    final LookContextListener owner;

    MessageLookupThread(LookContextListener owner, ActionEvent e) {
        super();
        this.owner = owner;
        this.event = e;
    }

    public void run() {
        MessageToAccount acc = TradeFacade.getInstance().getMessageByGuid(owner.alert.message.getGuid());
        if (acc != null) {
            SwingUtilities.invokeLater(new MessageDialogTask(this, acc));
            JEDIDockFrame f = MainFrame.getInstance().getJEDIDockFrame("MessageFrame");
            if (f != null) {
                AbstractContentPanel panel = f.getFramePanel().getContentPanel("MessageFrame");
                if (panel != null) {
                    panel.onMessageReceive(acc);
                }
            }
        }
    }
}
