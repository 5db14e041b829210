/*
 * Reacts to item changes in the panel's account box: only when the selected item is a Long does it
 * reset the trade-unit spinner, if the panel has one, and then the price field.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OpenOrderAccountItemListener implements ItemListener {
   
   final OpenOrderCommandPanel panel;
   
   OpenOrderAccountItemListener(OpenOrderCommandPanel panel) {
      this.panel = panel;
   }

   public void itemStateChanged(ItemEvent e) {
      if(this.panel.accountBox.getSelectedItem() instanceof Long) {
         // reset the units spinner for the newly selected account
         if (this.panel.tradeUnitSpinner != null) {
            this.panel.resetTradeUnitSpinner();
         } 
         this.panel.resetPriceField();
      }
   }

}
