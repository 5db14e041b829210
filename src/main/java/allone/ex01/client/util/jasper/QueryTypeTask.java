package allone.ex01.client.util.jasper;

class QueryTypeTask implements Runnable {
	
	final JasperReportDialog dialog;
	
	QueryTypeTask(JasperReportDialog tradeServerFrameDesk) {
		this.dialog = tradeServerFrameDesk;
	}

	/**
	 * Only query types 1, 3 and 4 rebuild a panel; any other value does nothing.
	 */
	public void run() {
		switch (dialog.queryType) {
		case 1:
			dialog.resetResultPanel_AccountSummary();
			break;
		case 3:
			dialog.resetResultPanel_FundAccountStream();
			break;
		case 4:
			dialog.resetResultPanel_FundAccountSummary();
			break;
		}
	}
}
