/*
 * Runnable that passes the sortable flag captured at construction to the table's setSortable when
 * run.
 */
package allone.ex01.client.frame.component;

class MTP3TableSortableTask implements Runnable {
   final boolean sortable;
   final MTP3ClientTable table;
   
   MTP3TableSortableTask(MTP3ClientTable table, boolean sortable) {
      this.table = table;
      this.sortable = sortable;
   }
   
   public void run() {
      this.table.setSortable(this.sortable);
   }
}
