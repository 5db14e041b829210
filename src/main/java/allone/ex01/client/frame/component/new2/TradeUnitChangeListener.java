/*
 * Reacts to changes in the lot spinner by queuing a TradeUnitUpdateTask on the event dispatch
 * thread, so the work runs after the change event completes.
 */
package allone.ex01.client.frame.component.new2;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TradeUnitChangeListener implements ChangeListener {

	final TradePanel panel;

	TradeUnitChangeListener(TradePanel panel) {
		this.panel = panel;
	}

	public void stateChanged(ChangeEvent e) {

		SwingUtilities.invokeLater(new TradeUnitUpdateTask(this));
	}

}
