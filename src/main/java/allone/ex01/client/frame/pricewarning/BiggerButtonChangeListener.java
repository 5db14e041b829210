/*
 * Defers every change event on the bigger button to a BiggerButtonSelectedTask, queued on the
 * event thread with invokeLater.
 */
package allone.ex01.client.frame.pricewarning;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BiggerButtonChangeListener implements ChangeListener {
	final PriceWarningCfgPanel panel;

	BiggerButtonChangeListener(PriceWarningCfgPanel priceWarningCfgPanel) {
		panel = priceWarningCfgPanel;
	}

	public void stateChanged(ChangeEvent e) {
		SwingUtilities.invokeLater(new BiggerButtonSelectedTask(this));
	}
}
