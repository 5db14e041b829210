/*
 * Compares two row keys by their messages' times in descending order, looking each key up in the
 * model's messageMap. When either lookup is not a MessageToAccount, including a missing entry, it
 * returns -1.
 */
package allone.ex01.client.frame.message;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class MessageTimeDescOrder implements Comparator {
  final MessageTableModel model;

  MessageTimeDescOrder(MessageTableModel m) {
    this.model = m;
  }

  @Override
  public int compare(Object o1, Object o2) {
    Object o11 = model.messageMap.get(o1);
    Object o22 = model.messageMap.get(o2);

    if ((o11 instanceof MessageToAccount)
        && (o22 instanceof MessageToAccount)) {
      MessageToAccount t11 = (MessageToAccount) o11;
      MessageToAccount t22 = (MessageToAccount) o22;

      // The minus sign turns ascending compareTo into newest-first, so a later time gives a
      // negative value and comes first.
      return -t11.getTime().compareTo(t22.getTime());
    } else {
      return -1;
    }
  }
}
