/*
 * Swaps the board's old copy of a message for the refetched copy, marked as read, then refreshes
 * the board's info.
 */
package allone.ex01.client.frame.message;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class MessageReadUpdateTask implements Runnable {
  final MessageReadThread thread;
  final MessageToAccount account;

  MessageReadUpdateTask(MessageReadThread _thread, MessageToAccount a) {
    this.thread = _thread;
    this.account = a;
  }

  @Override
  public void run() {
    int idx = thread.board.msgVec.indexOf(thread.account);

    if (idx >= 0) {
      thread.board.msgVec.remove(idx);
      account.setIsRead(1);
      thread.board.msgVec.add(idx, account);
    }

    // Runs even when the old copy was not found in msgVec.
    thread.board.updateMessageInfo(account);
  }
}
