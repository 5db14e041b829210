package allone.ex01.client.util;

import allone.ex01.client.util.jasper.JasperReportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$14 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Shared report dialog again. The first argument is the only one that differs from the
		// other period actions.
		JasperReportDialog d = JasperReportDialog.getInstance();
		d
				.updateReport(
						3,
						1);
		d.setVisible(true);
	}
}
