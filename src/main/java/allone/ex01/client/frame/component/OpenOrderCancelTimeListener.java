/*
 * Keeps the cancel date picker enabled exactly while the cancel-time button is selected, checking
 * again on every change event.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OpenOrderCancelTimeListener implements ChangeListener {
   
   final OpenOrderCommandPanel panel;
   
   OpenOrderCancelTimeListener(OpenOrderCommandPanel p) {
      this.panel = p;
   }

   public void stateChanged(ChangeEvent e) {
      this.panel.cancelDatePicker.setEnabled(this.panel.cancelTimeButton.isSelected());
   }

}
