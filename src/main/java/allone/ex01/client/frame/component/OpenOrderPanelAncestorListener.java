/*
 * Ties the panel to UIRefreshManager while it is shown. When the panel is added, it refreshes its
 * UI and then registers as a listener, and when it is removed, it unregisters.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.UIRefreshManager;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class OpenOrderPanelAncestorListener implements AncestorListener {
   
   final OpenOrderCommandPanel panel;
   
   OpenOrderPanelAncestorListener(OpenOrderCommandPanel panel) {
      this.panel = panel;
   }

   public void ancestorAdded(AncestorEvent event) {
      this.panel.freshUI();
      UIRefreshManager.addListener(this.panel);
   }

   public void ancestorMoved(AncestorEvent event) {
   }

   public void ancestorRemoved(AncestorEvent event) {
      UIRefreshManager.removeListener(this.panel);
   }

}
