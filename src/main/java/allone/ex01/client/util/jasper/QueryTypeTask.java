package allone.ex01.client.util.jasper;

class QueryTypeTask implements Runnable {
	
	final JasperReportDialog dialog;
	
	QueryTypeTask(JasperReportDialog tradeServerFrameDesk) {
		this.dialog = tradeServerFrameDesk;
	}

	/**
	 * Only the three QueryType_* codes rebuild a panel; any other value does nothing.
	 */
	public void run() {
		switch (dialog.queryType) {
		case JasperReportDialog.QueryType_AccountSummary:
			dialog.resetResultPanel_AccountSummary();
			break;
		case JasperReportDialog.QueryType_FundAccountStream:
			dialog.resetResultPanel_FundAccountStream();
			break;
		case JasperReportDialog.QueryType_FundAccountSummary:
			dialog.resetResultPanel_FundAccountSummary();
			break;
		}
	}
}
