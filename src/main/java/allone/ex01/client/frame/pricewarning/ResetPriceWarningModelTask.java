/*
 * Runnable that, when run, makes the stored table model rebuild through resetModel.
 */
package allone.ex01.client.frame.pricewarning;

class ResetPriceWarningModelTask implements Runnable {
	@Override
	public void run() {
		model.resetModel();
	}

	ResetPriceWarningModelTask(PriceWarningTableModel model) {
		this.model = model;
	}

	final PriceWarningTableModel	model;
}
