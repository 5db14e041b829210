/*
 * Starts the dialog's report query each time the action source it is registered on fires an event.
 */
package allone.ex01.client.util.jasper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartQueryListener implements ActionListener {
	final JasperReportDialog dialog;
	
	StartQueryListener(JasperReportDialog tradeServerFrameDesk) {
		this.dialog = tradeServerFrameDesk;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.startQuery();
	}
}
