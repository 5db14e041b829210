/*
 * Turns clicks on a ComboBoxSpinner's inner integer spinner into step changes. The new value is
 * compared with origSpinnerValue to choose increaseStep or decreaseStep, and the stored value is
 * then updated.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeListener implements ChangeListener {
	final ComboBoxSpinner spinner;
	SpinnerChangeListener(ComboBoxSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (spinner.resetflag)
			return;
		int value = (Integer)spinner.spinner.getValue();
		// For example, going from 3 to 4 calls increaseStep and stores 4, while an unchanged value
		// does nothing.
		if (spinner.origSpinnerValue==value)
			return;
		else if (spinner.origSpinnerValue<value) {
			spinner.increaseStep();
			spinner.origSpinnerValue = value;
		} else {
			spinner.decreaseStep();
			spinner.origSpinnerValue = value;
		}
	}
}
