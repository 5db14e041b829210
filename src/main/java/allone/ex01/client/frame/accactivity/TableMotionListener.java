/*
 * Shows a hand cursor while the mouse is over model column 0, 4, 5 or 6, the same columns
 * TableClickListener reacts to, and the default cursor anywhere else.
 */
package allone.ex01.client.frame.accactivity;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableMotionListener extends MouseMotionAdapter {

    final AccActivityTable table;

    TableMotionListener(AccActivityTable table) {
        super();
        this.table = table;
    }

    public void mouseMoved(MouseEvent e) {
        int moveOverColIndex = this.table.columnAtPoint(e.getPoint());
        // Outside any column, columnAtPoint gives -1; JTable converts that to -1 as well, which
        // falls through to the default cursor.
        int colIndex = this.table.convertColumnIndexToModel(moveOverColIndex);
        switch (colIndex) {
        case 0:
        case 4:
        case 5:
        case 6:
            this.table.setCursor(Cursor
                    .getPredefinedCursor(Cursor.HAND_CURSOR));
            break;

        default:
            this.table.setCursor(Cursor.getDefaultCursor());
            break;
        }
    }
}
