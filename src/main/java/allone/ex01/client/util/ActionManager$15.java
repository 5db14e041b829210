package allone.ex01.client.util;

import allone.ex01.client.util.jasper.JasperReportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$15 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Same shared report dialog. This action differs from the other period actions only in its
		// first argument.
		JasperReportDialog d = JasperReportDialog.getInstance();
		d
				.updateReport(
						4,
						1);
		d.setVisible(true);
	}
}
