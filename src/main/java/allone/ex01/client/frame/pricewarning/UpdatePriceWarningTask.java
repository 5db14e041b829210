/*
 * Runnable that, when run, asks the table model to refresh the warning with the stored number.
 */
package allone.ex01.client.frame.pricewarning;

class UpdatePriceWarningTask implements Runnable {
	@Override
	public void run() {
		model.updatePriceWarning(warnNo);
	}

	UpdatePriceWarningTask(PriceWarningTableModel _model, String _warnNo) {
		model = _model;
		warnNo = _warnNo;
	}

	final PriceWarningTableModel	model;
	final String					warnNo;
}
