/*
 * Restores a buy-price cell after a flash. It puts the label's three gradient stops back to the
 * standard buy background and sets its text to the colour chosen in RecentTradePanel.updateQuote,
 * then refreshes the row of the quote's instrument through the panel's model.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

class BuyColorResetTask2 implements Runnable {
	final GradientLabel label;
	final Color color;
	final QuoteData quote;
	final RecentTradePanel panel;
    BuyColorResetTask2(RecentTradePanel panel, GradientLabel l, Color c, QuoteData quote) {
    	this.panel = panel;
    	label =  l;
    	color = c;
    	this.quote = quote;
    }

    @Override
    public void run() {
    	label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
		label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
		label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
		label.setForeground(color);
		panel.model.updateInstrument(quote.getInstrument());
    }
}
