/*
 * Sorts row keys newest first, using the model's messageMap to find each key's message and
 * comparing their times. A key that maps to null or to a non-MessageToAccount value makes the
 * result -1.
 */
package allone.ex01.client.frame.message;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

class MessageTimeDescSorter implements Comparator {
  final MessageTableModel model;

  MessageTimeDescSorter(MessageTableModel m) {
    model = m;
  }

  @Override
  public int compare(Object o1, Object o2) {
    Object o11 = model.messageMap.get(o1);
    Object o22 = model.messageMap.get(o2);

    if ((o11 instanceof MessageToAccount)
        && (o22 instanceof MessageToAccount)) {
      MessageToAccount t11 = (MessageToAccount) o11;
      MessageToAccount t22 = (MessageToAccount) o22;

      // The leading minus reverses compareTo, so the message with the later time gets a negative
      // result and sorts earlier.
      return -t11.getTime().compareTo(t22.getTime());
    } else {
      return -1;
    }
  }
}
