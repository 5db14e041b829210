/*
 * Change listener that makes a GradientButton recompute its color through updateColor on every
 * change event it receives.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GradientButtonChangeListener implements ChangeListener {
   
   final GradientButton button;
   
   GradientButtonChangeListener(GradientButton button) {
      this.button = button;
   }
   
   public void stateChanged(ChangeEvent e) {
      this.button.updateColor();
   }
}
