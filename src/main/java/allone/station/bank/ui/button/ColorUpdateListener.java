/*
 * Calls its owning BC_GradientButton's updateColor on every change event, so the gradient follows
 * the button's pressed, selected and rollover state.
 */
package allone.station.bank.ui.button;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorUpdateListener implements ChangeListener {
	final BC_GradientButton owner;
	ColorUpdateListener(BC_GradientButton button) {
		owner = button;
	}
	
public void stateChanged(ChangeEvent e) {
	owner.updateColor();
}

}
