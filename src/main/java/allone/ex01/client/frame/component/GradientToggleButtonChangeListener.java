/*
 * Change listener that makes a GradientToggleButton recompute its color through updateColor on
 * every change event it receives.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GradientToggleButtonChangeListener implements ChangeListener {
   
   final GradientToggleButton button;
   
   GradientToggleButtonChangeListener(GradientToggleButton button) {
      this.button = button;
   }
   
   public void stateChanged(ChangeEvent e) {
      this.button.updateColor();
   }
}
