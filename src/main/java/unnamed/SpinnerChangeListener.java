/*
 * Forwards every spinner change event to FloatGapPanel.onSpinnerChanged, which copies the new
 * value into the model.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeListener implements ChangeListener{

	final FloatGapPanel owner;
	
	SpinnerChangeListener(FloatGapPanel owner) {
		this.owner = owner;		
	}

	public void stateChanged(ChangeEvent ce) {
		owner.onSpinnerChanged();		
	}

}
