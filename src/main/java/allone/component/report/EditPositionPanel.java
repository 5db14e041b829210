/*
 * Runnable that prints the summary's report while holding its lock, so a print run cannot
 * interleave with a data swap done through setReportData.
 */
package allone.component.report;

class EditPositionPanel implements Runnable {
	final OpenPosSummary owner;

	public EditPositionPanel(OpenPosSummary summary) {
		owner = summary;
	}
	
	public void run() {
		synchronized(owner.lock) {
            owner.printReport();
        }
	}
}
