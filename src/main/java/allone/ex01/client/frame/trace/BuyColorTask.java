/*
 * Applies the first phase of a buy-price cell update to a GradientLabel, then asks the panel's
 * model to refresh that instrument's row. RecentTradePanel.updateQuote builds it with the first
 * flag set to whether the new ask equals the cached ask. It passes the task, with a
 * BuyColorResetTask2, to ColorFlashUtil.submitTask.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

class BuyColorTask implements Runnable {
	final boolean isBuy;
	final GradientLabel label;
	final Color color;
	final boolean isRise;
	final QuoteData quote;
	final RecentTradePanel panel;
    BuyColorTask(RecentTradePanel panel, boolean isBuy, GradientLabel l, Color c, boolean isRise, QuoteData quote) {
    	this.panel = panel;
    	this.isBuy = isBuy;
    	label =  l;
    	color = c;
    	this.isRise = isRise;
    	this.quote = quote;
    }
    @Override
    public void run() {
    	// A true flag (ask unchanged) keeps the normal buy gradient with the given text colour,
    	// which the panel sets to black in that case.
    	if(isBuy){
    		label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
    		label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
    		label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
    		label.setForeground(color);
    	}else {
    		// Otherwise the gradient and text use the flash palette: rise colours when the ask
    		// went up, fall colours when it did not.
    		Color bgStartColor = isRise ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise : ClientColor.PriceTable_CellColor_Startbg_Flash_Fall;
    	   	Color bgMidColor = isRise ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise : ClientColor.PriceTable_CellColor_Midbg_Flash_Fall;
    		Color bgEndColor = isRise ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise : ClientColor.PriceTable_CellColor_Endbg_Flash_Fall;
    		Color fgColor = isRise ? ClientColor.PriceTable_CellColor_fg_Flash_Rise : ClientColor.PriceTable_CellColor_fg_Flash_Fall;
    		label.setStartColor(bgStartColor);
			label.setMidColor(bgMidColor);
			label.setEndColor(bgEndColor);
			label.setForeground(fgColor);
    	}
		panel.model.updateInstrument(quote.getInstrument());
    }
}
