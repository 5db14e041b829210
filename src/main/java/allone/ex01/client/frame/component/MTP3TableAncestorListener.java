package allone.ex01.client.frame.component;

import allone.ex01.client.util.TableColumnInitUtil;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Fits the columns when the table is shown and drops its stored status when it is removed.
 */
class MTP3TableAncestorListener implements AncestorListener {
   final MTP3ClientTable table;
   
   MTP3TableAncestorListener(MTP3ClientTable table) {
      this.table = table;
   }
   
   /**
    * this method will invoke when the MTPTable added to the container and shown on screen
    */
   public void ancestorAdded(AncestorEvent event) {
      TableColumnInitUtil.initFitTable(table);
   }

   public void ancestorMoved(AncestorEvent event) {
   }

   public void ancestorRemoved(AncestorEvent event) {
      TableColumnInitUtil.removeTableStatus(this.table);
   }
}
