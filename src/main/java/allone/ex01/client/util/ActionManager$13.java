package allone.ex01.client.util;

import allone.ex01.client.util.jasper.JasperReportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$13 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Reconfigures the shared report dialog. Its arguments differ from the day, month and
		// custom actions only in the first value.
		JasperReportDialog d = JasperReportDialog.getInstance();
		d
				.updateReport(
						2,
						1);
		d.setVisible(true);
	}
}
