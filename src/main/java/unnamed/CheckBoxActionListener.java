/*
 * Forwards every check-box action event to the owning FloatGapPanel's onCheckBoxChanged, ignoring
 * the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxActionListener implements ActionListener{
	
	final FloatGapPanel owner;
	
	CheckBoxActionListener(FloatGapPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		owner.onCheckBoxChanged();		
	}

}
