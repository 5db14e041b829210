/*
 * Swing action that starts an asynchronous print of the summary's report, doing nothing when it
 * holds no sections.
 */
package allone.component.report;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PrintReportAction extends AbstractAction {
	private final OpenPosSummary report;

	PrintReportAction(String name, OpenPosSummary summary) {
		super(name);
		this.report = summary;
	}
	
	public void actionPerformed(ActionEvent e) {
		report.printAsync();
	}
}
