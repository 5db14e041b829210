/*
 * Runnable that selects its row count in the combo box through a new, equal PageRowsItem, and does
 * nothing when that count is already current.
 */
package allone.ex01.client.frame.component;

class PageRowsSelectionTask implements Runnable {
   final int  pageRows;
   
   final PageRowsComboBox comboBox;
   
   PageRowsSelectionTask(PageRowsComboBox comboBox, int pageRows) {
      this.comboBox = comboBox;
      this.pageRows = pageRows;
   }
   
   public void run() {
      if(this.comboBox.getCurrentPageRows() != this.pageRows) {
         this.comboBox.box.setSelectedItem(new PageRowsItem(this.comboBox, this.pageRows));
      }
   }
}
