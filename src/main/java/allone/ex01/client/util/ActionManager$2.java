package allone.ex01.client.util;

import allone.ex01.client.util.jasper.JasperReportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$2 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Reconfigures the shared report dialog for the fund summary, then shows it.
		JasperReportDialog d = JasperReportDialog.getInstance();
		d
				.updateReport(
						2,
						4);
		d.setVisible(true);
	}
}
