package allone.component.report;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu action whose printing runs on its own thread; does nothing without report data.
 */
class AReport$1 extends AbstractAction {
	private final OpenPosSummary report;

	AReport$1(String string, OpenPosSummary summary) {
		super(string);
		this.report = summary;
	}
	
	public void actionPerformed(ActionEvent e) {
		report.printAsync();
	}
}
