/*
 * Each time the popup is customized, clears whatever it holds and puts in the table's single
 * message context action.
 */
package allone.ex01.client.frame.message;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;

import javax.swing.JPopupMenu;

class MessagePopupMenuBuilder implements PopupMenuCustomizer2 {
  final MessageTable table;

  MessagePopupMenuBuilder(MessageTable _table) {
    this.table = _table;
  }

  @Override
  public void customize(JPopupMenu popupMC) {
    popupMC.removeAll();
    popupMC.add(table.msgContextAction);
  }
}
