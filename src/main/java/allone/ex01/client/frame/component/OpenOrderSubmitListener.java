/*
 * Handles the open-order submit action. It validates the cancel date when the configured
 * valid-time type is "O", records the instrument as recently traded, and queues
 * OpenOrderSubmitTask on the event dispatch thread to do the rest.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.model.OrderValidTimeConfig;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

class OpenOrderSubmitListener implements ActionListener {
   
   final OpenOrderCommandPanel panel;
   
   OpenOrderSubmitListener(OpenOrderCommandPanel panel) {
      this.panel = panel;
   }
   
   public void actionPerformed(ActionEvent e) {
      if (OrderValidTimeConfig.getInstance().
            getValidTimeType().equalsIgnoreCase("O")) {
         this.panel.cancelDatePicker.validateSelectedDate();
      }
      JEDIUIUtil.addRecentTradeRecord(this.panel.instrument, new Date(), false);
      SwingUtilities.invokeLater(new OpenOrderSubmitTask(this));
   }
}
