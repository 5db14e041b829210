/*
 * Refetches one message by GUID off the event thread and hands the fresh copy to a
 * MessageReadUpdateTask on the Swing event thread. If the lookup returns null, no update is
 * scheduled.
 */
package allone.ex01.client.frame.message;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

import unnamed.TradeFacade;

class MessageReadThread extends Thread {
  final MessageToAccount account;
  final MsgToAccountBoard board;

  MessageReadThread(MsgToAccountBoard acc, MessageToAccount msg) {
    this.board = acc;
    this.account = msg;
  }

  @Override
  public void run() {
    MessageToAccount tmpMsg =
        TradeFacade.getInstance().getMessageByGuid(account.getGuid());

    if (tmpMsg != null) {
      SwingUtilities.invokeLater(new MessageReadUpdateTask(this, tmpMsg));
    }
  }
}
