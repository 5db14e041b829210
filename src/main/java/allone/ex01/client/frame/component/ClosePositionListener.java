/*
 * Starts a close of the panel's open position. It records the position's instrument as a recent
 * trade. It then queues a ClosePositionTask on the event thread, carrying the InstrumentConfig
 * getPmgLimit value for that instrument.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

class ClosePositionListener implements ActionListener {
	final ClosePositionPanel panel;
	ClosePositionListener(ClosePositionPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		JEDIUIUtil.addRecentTradeRecord(panel.openPosition.getInstrument(), new Date(), false);
		// invokeLater defers the task until this handler has returned, so the spinner and
		// all-close box are read afterwards.
		SwingUtilities.invokeLater(new ClosePositionTask(this, InstrumentConfig.getInstance().getPmgLimit(panel.openPosition.getInstrument())));
	}
}
