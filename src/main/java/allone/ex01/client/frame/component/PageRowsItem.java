/*
 * Combo-box entry for a rows-per-page choice, shown as the per-page label, the count and the
 * item-unit label joined together.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

class PageRowsItem {
   private int pageRows;
   
   final PageRowsComboBox comboBox;
   
   public PageRowsItem(PageRowsComboBox comboBox, int pageRows){
      this.comboBox = comboBox;
      this.pageRows = pageRows;
   }
   
   public int getPageRows(){
      return pageRows;
   }
   
   public String toString(){
      StringBuilder sb = new StringBuilder(Lang.CommLabel_PerPage);
      sb.append(this.pageRows).append(Lang.CommLabel_ItemUnit);
      return sb.toString();
   }
   
   /**
    * Equality uses only the row count, so a fresh item with the same count matches an entry
    * already in the box.
    */
   public boolean equals(Object o) {
      if(o instanceof PageRowsItem) {
         return ((PageRowsItem)o).getPageRows() == this.pageRows;
      }
      return false;
   }
}
