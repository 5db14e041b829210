/*
 * Runnable that tells the page table model's listeners that all of its data changed.
 */
package allone.ex01.client.frame.component;

class PageTableRefresher implements Runnable {

   final PageTableModel model;
   
   PageTableRefresher(PageTableModel model) {
      this.model = model;
   }

   public void run() {
      this.model.fireTableDataChanged();
   }

}
