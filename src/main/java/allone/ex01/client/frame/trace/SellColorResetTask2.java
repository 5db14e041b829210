/*
 * Restores a sell-price cell after a flash: the label's gradient stops get the standard sell
 * background and its text the colour chosen in RecentTradePanel.updateQuote, then the model
 * refreshes that instrument's row. The panel passes it only when the bid changed.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

class SellColorResetTask2 implements Runnable {
	final GradientLabel label;
	final Color color;
	final QuoteData quote;
    final RecentTradePanel panel;
    SellColorResetTask2(RecentTradePanel panel, GradientLabel l, Color c, QuoteData quote) {
    	this.panel = panel;
    	label =  l;
    	color = c;
    	this.quote = quote;
    }
	@Override
	public void run() {
		label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
		label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
		label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
		label.setForeground(color);
		panel.model.updateInstrument(quote.getInstrument());
	}
}
