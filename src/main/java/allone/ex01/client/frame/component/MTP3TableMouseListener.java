/*
 * On mouse release over a table cell, refreshes that cell, moves the table's current-cell markers
 * to it and repaints the new and previous rows. When the release is a popup trigger on a cell, it
 * also selects that row and shows the table's popup menu after a customizer adjusts it.
 */
package allone.ex01.client.frame.component;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MTP3TableMouseListener extends MouseAdapter {
   
   final MTP3ClientTable table;
   
   MTP3TableMouseListener(MTP3ClientTable table) {
      super();
      this.table = table;
   }

   public void mouseReleased(MouseEvent e) {
      int column = table.columnAtPoint(e.getPoint());
      int row = table.rowAtPoint(e.getPoint());
      if (column >= 0 && row >= 0) {
         table.sortableModel.fireTableCellUpdated(row, column);
         // Only a move to a different cell repaints rows; the old position is saved first so its
         // row can still be refreshed after the fields change.
         if (table.currentSelectedColumn != column || table.currentSelectedRow != row) {
            int tmpSelectColumn = table.currentSelectedColumn;
            int tmpSelectRow = table.currentSelectedRow;
            table.currentSelectedColumn = column;
            table.currentSelectedRow = row;
            table.sortableModel.fireTableRowsUpdated(
                  table.currentSelectedRow, table.currentSelectedRow);
            // Negative stored coordinates are not refreshed, since they name no row.
            if (tmpSelectColumn >= 0 && tmpSelectRow >= 0) {
               table.sortableModel.fireTableRowsUpdated(tmpSelectRow, tmpSelectRow);
            }
         }
      }
      if (e.isPopupTrigger() && column >= 0 && row >= 0) {
         table.popupMenuRowIndex = row;
         table.setRowSelectionInterval(table.popupMenuRowIndex, 
               table.popupMenuRowIndex);
         PopupMenuCustomizer2 customizer = 
            table.createPopupMenuCustomizer();
         // Without a customizer the menu is not shown at all.
         if (customizer != null) {
            customizer.customize(table.tablePopMenu);
            table.tablePopMenu.show(e.getComponent(), e.getX(), e.getY());
         }
      }
   }
}
