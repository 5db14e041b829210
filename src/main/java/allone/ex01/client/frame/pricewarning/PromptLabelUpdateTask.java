/*
 * Refreshes the price input hints. The price field turns the warning colour when the panel reports
 * the warning price level and white otherwise, and the prompt label shows the compare sign
 * followed by the panel's price level.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.util.DecimalUtil;

import java.awt.Color;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class PromptLabelUpdateTask implements Runnable {
	final PriceWarningCfgPanel panel;

	PromptLabelUpdateTask(PriceWarningCfgPanel priceWarningCfgPanel) {
		panel = priceWarningCfgPanel;
	}

	public void run() {
		if (panel.priceField != null) {
			panel.priceField
					.setBackground(panel.isWarnPriceLevel() ? ClientColor.Color_PriceWarning_Warning
							: Color.WHITE);
		}

		Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				panel.getSelectedInstrument());
		String text = "";
		// Compare way 1 gives ">" and 2 gives "<"; any other value leaves the label empty. The
		// number of decimals is the instrument's digits plus its extra digit, for example 4 + 1 =
		// 5.
		switch (panel.getCompareWay()) {
		case 1:
			text = ">"
					+ DecimalUtil.formatDoubleParam(panel.getPriceLevel(),
							inst.getDigits() + inst.getExtraDigit());
			break;
		case 2:
			text = "<"
					+ DecimalUtil.formatDoubleParam(panel.getPriceLevel(),
							inst.getDigits() + inst.getExtraDigit());
			break;
		}

		panel.inputPromptLabel.setText(text);
	}
}
