/*
 * Works like ClosePositionListener, with the same recent-trade record and the same config value,
 * but queues a ClosePositionRetryTask. The close then runs through the retry thread classes rather
 * than the normal ones.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

class ClosePositionRetryListener implements ActionListener {
	final ClosePositionPanel panel;
	ClosePositionRetryListener(ClosePositionPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		JEDIUIUtil.addRecentTradeRecord(panel.openPosition.getInstrument(), new Date(), false);
		// Only the task class differs from the non-retry listener; the arguments are identical.
		SwingUtilities.invokeLater(new ClosePositionRetryTask(this, InstrumentConfig.getInstance().getPmgLimit(panel.openPosition.getInstrument())));
	}
}
