/*
 * Saves a valid lot count into the instrument's click-trade settings, then refreshes the panel's
 * required margin.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;

class TradeUnitUpdateTask implements Runnable {

	final TradeUnitChangeListener listener;

	TradeUnitUpdateTask(TradeUnitChangeListener listener) {

		this.listener = listener;
	}

	public void run() {

		// update margin field
		boolean b = listener.panel.tradeUnitSpinner.isValueValid();

		System.out.println("StateChange:" + b + "::"
				+ listener.panel.tradeUnitSpinner.isShowing());

		// Lots are stored only when the spinner holds a valid value and is showing on screen.
		// Otherwise only the margin refresh below runs.
		if (listener.panel.tradeUnitSpinner.isValueValid()
				&& listener.panel.tradeUnitSpinner.isShowing()) {

			// 保存手数
			ClickTradeItem item = ClickTradeManager.getInstance()
					.getInstrument(listener.panel.instrument);
			try {
				item
						.setTradeUnits(listener.panel.tradeUnitSpinner
								.getSelectedValue());
				System.out.println(listener.panel.tradeUnitSpinner
						.getSelectedValue());
				// The code 4 is passed unchanged to updateInstrument. A failure here is printed,
				// and the margin refresh still runs.
				ClickTradeManager.getInstance().updateInstrument(item,
						4);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		listener.panel.refreshReqMargin();
	}

}
