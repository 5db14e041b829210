/*
 * Orders two row keys newest first by looking up each key's message in the model's messageMap and
 * comparing their times. If either key maps to anything other than a MessageToAccount, including
 * no entry, the result is -1.
 */
package allone.ex01.client.frame.message;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class MessageTimeDescComparator implements Comparator {
  final MessageTableModel model;

  MessageTimeDescComparator(MessageTableModel m) {
    model = m;
  }

  @Override
  public int compare(Object o1, Object o2) {
    Object o11 = model.messageMap.get(o1);
    Object o22 = model.messageMap.get(o2);

    if ((o11 instanceof MessageToAccount)
        && (o22 instanceof MessageToAccount)) {
      MessageToAccount m11 = (MessageToAccount) o11;
      MessageToAccount m22 = (MessageToAccount) o22;

      // Negating compareTo reverses the ascending order, so the later time, which compares
      // greater, yields a negative result and sorts first.
      return -m11.getTime().compareTo(m22.getTime());
    } else {
      return -1;
    }
  }
}
