/*
 * Runnable that defers one call: run removes the warning with the stored number through
 * deletePriceWarning.
 */
package allone.ex01.client.frame.pricewarning;

class DeletePriceWarningTask implements Runnable {
	@Override
	public void run() {
		model.deletePriceWarning(warnNo);
	}

	DeletePriceWarningTask(PriceWarningTableModel model, String warnNo) {
		this.model = model;
		this.warnNo = warnNo;
	}

	final PriceWarningTableModel	model;
	final String					warnNo;
}
