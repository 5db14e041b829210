/*
 * On action, queues TradePanelOrderTask on the event dispatch thread, where the order inputs are
 * checked and the order is started.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class TradePanelOrderListener implements ActionListener {
   
   final TradePanel panel;
   
   TradePanelOrderListener(TradePanel panel) {
      this.panel = panel;
   }
   
   public void actionPerformed(ActionEvent e) {
      SwingUtilities.invokeLater(new TradePanelOrderTask(this));
   }
}
