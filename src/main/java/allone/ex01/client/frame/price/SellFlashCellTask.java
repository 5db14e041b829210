/*
 * Runnable that styles a price cell either in the steady sell-side colours or in a rise or fall
 * flash, then updates the quote's instrument row in the table model. isBuy chooses the branch:
 * when it is true isRise is not read, and when it is false the passed colour is not used because
 * the flash foreground comes from the configuration.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

class SellFlashCellTask implements Runnable
{
	final boolean							isBuy;
	final GradientLabel						label;
	final Color								color;
	final boolean							isRise;
	final QuoteData							quoteData;

	final PriceTablePanel panel;
	
	SellFlashCellTask(PriceTablePanel panel, boolean isBuy, GradientLabel label, Color color,
			boolean isRise, QuoteData quoteData)
	{
		super();
		this.panel = panel;
		this.isBuy = isBuy;
		this.label = label;
		this.color = color;
		this.isRise = isRise;
		this.quoteData = quoteData;
	}


	public void run()
	{
		// When isBuy is true, the cell gets the standard sell gradient with the caller's
		// foreground colour.
		if (isBuy)
		{
			label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
			label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
			label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
			label.setForeground(color);
		}
		else
		{
			// Each of the four colours is picked by isRise; for example, isRise false takes the
			// Fall set for start, mid, end and foreground.
			final Color startColor = (isRise ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise
				: ClientColor.PriceTable_CellColor_Startbg_Flash_Fall);
			final Color midColor = (isRise ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise
				: ClientColor.PriceTable_CellColor_Midbg_Flash_Fall);
			final Color endColor = (isRise ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise
				: ClientColor.PriceTable_CellColor_Endbg_Flash_Fall);
			final Color fgColor = (isRise ? ClientColor.PriceTable_CellColor_fg_Flash_Rise
				: ClientColor.PriceTable_CellColor_fg_Flash_Fall);
			label.setStartColor(startColor);
			label.setMidColor(midColor);
			label.setEndColor(endColor);
			label.setForeground(fgColor);

		}
		// Both branches end with this update, after the label colours are set.
		panel.model.updateInstrument(quoteData.getInstrument());
	}
}
