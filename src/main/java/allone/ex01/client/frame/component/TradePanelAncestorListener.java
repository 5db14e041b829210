/*
 * Registers the trade panel with ClickTradeManager while it is shown. When the panel is added, it
 * registers and resets its trade-units spinner value, and when it is removed, it unregisters.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.ClickTradeManager;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class TradePanelAncestorListener implements AncestorListener {
   
   final TradePanel panel;
   
   TradePanelAncestorListener(TradePanel panel) {
      this.panel = panel;
   }

   public void ancestorAdded(AncestorEvent event) {
      ClickTradeManager.getInstance().addListener(this.panel);
      this.panel.resetTradeUnitsSpinnerValue();
   }

   public void ancestorMoved(AncestorEvent event) {
   }

   public void ancestorRemoved(AncestorEvent event) {
      ClickTradeManager.getInstance().removeListener(this.panel);
   }

}
