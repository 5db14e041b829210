package allone.ex01.client.frame.openorder;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows a hand cursor over model columns 0, 1, 4, 5 and 6, the same columns where
 * TableMouseReleaseListener opens the edit dialog, and the default cursor elsewhere.
 */
class TableMouseMotionListener extends MouseMotionAdapter {
    final TOrderTable table;
    
    TableMouseMotionListener(TOrderTable table) {
        this.table = table;
    }
    
    @Override
    public void mouseMoved(MouseEvent event) {
        int viewColumn = this.table.columnAtPoint(event.getPoint());
        // Converting to the model index keeps the match right when columns are reordered. A point
        // outside any column stays -1 and falls to the default cursor.
        int column = this.table.convertColumnIndexToModel(viewColumn);
        switch (column) {
        case 0:
        case 1:
        case 4:
        case 5:
        case 6:
            this.table.setCursor(Cursor
                    .getPredefinedCursor(Cursor.HAND_CURSOR));
            break;
        default:
            this.table.setCursor(Cursor.getDefaultCursor());
        }
    }
}
