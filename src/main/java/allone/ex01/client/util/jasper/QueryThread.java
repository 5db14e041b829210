/*
 * Runs the dialog's query with queryFlag set; finally clears it and shows reportResult, even when
 * the query throws.
 */
package allone.ex01.client.util.jasper;

class QueryThread extends Thread {
	
	final JasperReportDialog dialog;
	
	QueryThread(JasperReportDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void run() {
		try {
			dialog.queryFlag = true;
			dialog.queryReport();
		} finally {
			dialog.queryFlag = false;
			dialog.resetResultPanel(dialog.reportResult);
		}
	}
}
