/*
 * Fetches the current copy of one message by its GUID on a background thread. It then shows that
 * copy in a MessageToAccountDialog, or an error box over the table's parent if the lookup returns
 * null.
 */
package allone.ex01.client.frame.message;

import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.MessageToAccountDialog;

import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

import unnamed.TradeFacade;

class MessageDetailQueryThread extends Thread {
  final MessageToAccount message;
  final MessageTable table;

  MessageDetailQueryThread(MessageTable _table, MessageToAccount _message) {
    table = _table;
    message = _message;
  }

  @Override
  public void run() {
    // Only the stored message's GUID is used; the dialog shows the freshly fetched copy.
    MessageToAccount temp =
        TradeFacade.getInstance().getMessageByGuid(message.getGuid());

    if (temp != null) {
      MessageToAccountDialog.showMessageDialog(
          new MessageToAccount[] {temp},
          false);
    } else {
      JOptionPane.showMessageDialog(
          table.getParent(),
          Lang.Error_QueryMessageFailed);
    }
  }
}
