/*
 * Runnable that calls the panel's doPrint while holding the panel's lock, so a print never runs
 * alongside loadXml or setReports.
 */
package allone.util.report;

/**
 * 打印任务
 * 
 */
class PrintTask implements Runnable {
	final ReportPanel p;

	public PrintTask(ReportPanel p) {
		this.p = p;
	}

	public void run() {
		synchronized (this.p.lock) {
			this.p.doPrint();
		}
	}
}
