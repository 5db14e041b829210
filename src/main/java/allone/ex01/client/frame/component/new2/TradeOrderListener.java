/*
 * Passes the sell click to TradeSubmitTask by queuing it on the event dispatch thread with
 * invokeLater.
 */
package allone.ex01.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class TradeOrderListener implements ActionListener {
	final TradePanel panel;
	TradeOrderListener(final TradePanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new TradeSubmitTask(this));
	}
}
