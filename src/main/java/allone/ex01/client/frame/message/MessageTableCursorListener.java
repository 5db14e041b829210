/*
 * Shows a hand cursor while the mouse is over model columns 1 or 2 of the message table, and the
 * default cursor elsewhere.
 */
package allone.ex01.client.frame.message;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MessageTableCursorListener extends MouseMotionAdapter {
  final MessageTable table;

  MessageTableCursorListener(MessageTable mytable) {
    this.table = mytable;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    int col = table.columnAtPoint(e.getPoint());

    // Using the model index keeps the hand on the same data columns after columns are dragged;
    // outside any column, columnAtPoint gives -1, which falls to default.
    switch (table.convertColumnIndexToModel(col)) {

      case 1:
      case 2:
        table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        break;

      default:
        table.setCursor(Cursor.getDefaultCursor());

        break;
    }
  }
}
