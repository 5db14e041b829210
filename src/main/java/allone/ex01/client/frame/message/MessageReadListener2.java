/*
 * Turns a message-read callback into a received-message notice on APIDataChangeListenerProxy, but
 * only when the message's isRead flag equals 1.
 */
package allone.ex01.client.frame.message;

import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class MessageReadListener2
    implements MessageReadListener {
  final MsgToAccountBoard board;

  MessageReadListener2(MsgToAccountBoard _board) {
    this.board = _board;
  }

  public void notifyIfRead(MessageToAccount notifyMsg) {
    if (notifyMsg.getIsRead() == 1) {
      APIDataChangeListenerProxy.getInstance().
          onMessageReceive(notifyMsg);
    }
  }

  @Override
  public void onMessageRead(Object messageAttach) {
    // The attachment must be a MessageToAccount, or the cast throws ClassCastException.
    notifyIfRead( (MessageToAccount) messageAttach);
  }
}
