/*
 * Runnable that paints a price cell with the configured sell-side gradient and the caller's text
 * colour, then asks the table model to update the row of the quote's instrument.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

class SellCellRefreshTask implements Runnable
{
	final GradientLabel						label;
	final Color								color;
	final QuoteData							quoteData;

	final PriceTablePanel panel;
	
	SellCellRefreshTask(PriceTablePanel panel, GradientLabel label, Color color,
			QuoteData quoteData)
	{
		super();
		this.panel = panel;
		this.label = label;
		this.color = color;
		this.quoteData = quoteData;
	}


	public void run()
	{
		label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
		label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
		label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
		label.setForeground(color);
		// The model update comes last, after the gradient and foreground have been set on the
		// label.
		panel.model.updateInstrument(quoteData.getInstrument());
	}
}
