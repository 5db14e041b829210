package allone.ex01.client.util;

import allone.ex01.client.util.jasper.JasperReportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$1 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Reconfigures the shared report dialog, then shows it. One instance serves every report
		// action.
		JasperReportDialog d = JasperReportDialog.getInstance();
		d
		.updateReport(
				2,
				3, false);
		d.setVisible(true);
	}
}
