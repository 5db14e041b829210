/*
 * On action, queues TradePanelMarketOrderTask on the event dispatch thread, so the order checks
 * run after the current event is handled.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class TradePanelMarketOrderListener implements ActionListener {
    final TradePanel panel;
    
    TradePanelMarketOrderListener(TradePanel panel) {
       this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
       SwingUtilities.invokeLater(new TradePanelMarketOrderTask(this));
    }
 }
