/*
 * Closes the order panel on action by disposing its nearest window ancestor; a panel that is not
 * inside a window is left alone.
 */
package allone.ex01.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class OpenOrderCloseListener implements ActionListener {
   
   final OpenOrderCommandPanel panel;
   
   OpenOrderCloseListener(OpenOrderCommandPanel panel) {
      this.panel = panel;
   }
   
   public void actionPerformed(ActionEvent e) {
      Window window = SwingUtilities.getWindowAncestor(this.panel);
      if (window != null) {
         window.dispose();
      }
   }
}
