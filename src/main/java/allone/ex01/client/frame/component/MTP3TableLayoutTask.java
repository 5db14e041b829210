/*
 * Runnable that calls doLayoutForMtp3Table on its table when run, such as when queued.
 */
package allone.ex01.client.frame.component;

class MTP3TableLayoutTask implements Runnable {
   final MTP3ClientTable table;
   
   MTP3TableLayoutTask(MTP3ClientTable table) {
      this.table = table;
   }
   
   public void run() {
      this.table.doLayoutForMtp3Table();
   }
}
