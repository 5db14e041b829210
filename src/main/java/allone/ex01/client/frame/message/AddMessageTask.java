/*
 * Holds a message and its read flag and, when run, passes them to MessageTableModel.addMessage, so
 * the add can be queued and run later.
 */
package allone.ex01.client.frame.message;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class AddMessageTask implements Runnable {
  final MessageTableModel model;
  final MessageToAccount account;
  final boolean isRead;

  AddMessageTask(MessageTableModel _model, MessageToAccount _account, boolean _isRead) {
    this.model = _model;
    this.account = _account;
    this.isRead = _isRead;
  }

  @Override
  public void run() {
    model.addMessage(account, isRead);
  }
}
