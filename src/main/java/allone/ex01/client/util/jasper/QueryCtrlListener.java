/*
 * Rebuilds the dialog's query control panel on every ItemEvent, so both a selection and a
 * deselection trigger it.
 */
package allone.ex01.client.util.jasper;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class QueryCtrlListener implements ItemListener {
	final JasperReportDialog dialog;
	
	QueryCtrlListener(JasperReportDialog dialog) {
		this.dialog = dialog;
	}

	public void itemStateChanged(ItemEvent e) {
		dialog.resetQueryCtrlPanel();
	}
}
