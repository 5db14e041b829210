/*
 * Runnable that defers one call: run hands the stored price warning to the model's
 * addPriceWarning.
 */
package allone.ex01.client.frame.pricewarning;

import jedi.v7.comm.datastruct.DB.PriceWarning;

class AddPriceWarningTask implements Runnable {
	@Override
	public void run() {
		model.addPriceWarning(pw);
	}

	AddPriceWarningTask(PriceWarningTableModel model, PriceWarning pw) {
		this.model = model;
		this.pw = pw;
	}

	final PriceWarningTableModel	model;
	final PriceWarning				pw;
}
