/*
 * Refreshes a ChartTradeButton with a new quote. It shows the buy price (ask plus spread for the
 * default account) or the sell price (bid), and colors the border by the move against the cached
 * quote. Quotes for other instruments leave the button untouched.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.CommDataUtil;

import java.awt.Color;

import javax.swing.BorderFactory;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.SpreadCache;

class PriceUpdateTask implements Runnable
{
	final QuoteData quote;
	final ChartTradeButton button;

	PriceUpdateTask(ChartTradeButton button, QuoteData quote)
		{
		this.button = button;
		this.quote = quote;
		}

	public void run()
		{
		// A button with no instrument, or a null quote, gets its price cleared instead of updated.
		if (button.instrument == null)
			{
			button.priceLabel.clearPrice();
			}
		else
			{
			if (quote == null)
				{
				button.priceLabel.clearPrice();
				}
			else if (quote.getInstrument().equalsIgnoreCase(button.instrument))
				{
				// 价格的变化
				int digits = InstrumentRegistry.getInstance().findInstrument(
						quote.getInstrument()).getDigits();
				// Digits and extraDigit come from the registry entry for the quote's instrument
				// and set the label's formatting.
				int extraDigit = InstrumentRegistry.getInstance()
						.findInstrument(quote.getInstrument()).getExtraDigit();
				
				double price = 0;
				// 获取quoteData
				QuoteData lastData = QuoteDataCache
						.getCachedQuoteData(button.instrument);
				// 价格的涨跌
				double change = 0;
				// buySell true means the buy side: change compares asks and the shown price adds
				// the spread. Otherwise bids are compared and the raw bid is shown.
				if (button.buySell)
					{
					// Without a cached quote, change stays 0 and the border turns black.
					if (lastData != null)
						{
						change = quote.getAsk() - lastData.getAsk();
						}
					// 买价格
					price = SpreadCache.addSpread(quote.getAsk(),
							CommDataUtil.getDefaultAccount(),
							button.instrument);
					}
				else
					{
					if (lastData != null)
						{
						change = quote.getBid() - lastData.getBid();
						}
					// 卖价格
					price = quote.getBid();
					}
				//价格标签
				button.priceLabel.setPrice(price, digits, extraDigit);
				
				// A move smaller than 0.00001 counts as no change. For example, an ask going from
				// 1.2345 to 1.2350 gives change 0.0005 and the rise color; a drop gives the fall
				// color.
				boolean zeroChange = Math.abs(change) < 0.00001;
				boolean rise = change > 0;
				Color borderColor = zeroChange ? Color.BLACK
						: (rise ? ClientColor.PriceTable_CellColor_fg_Rise
								: ClientColor.PriceTable_CellColor_fg_Fall);
				button.setBorder(BorderFactory.createLineBorder(borderColor));
				}
			}
		}
	}
