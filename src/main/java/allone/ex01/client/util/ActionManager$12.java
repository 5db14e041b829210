package allone.ex01.client.util;

import allone.ex01.client.util.jasper.JasperReportDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionManager$12 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Same shared report dialog as the other report actions. Only the first argument differs
		// among them.
		JasperReportDialog d = JasperReportDialog.getInstance();
		d
				.updateReport(
						1,
						1);
		d.setVisible(true);
	}
}
