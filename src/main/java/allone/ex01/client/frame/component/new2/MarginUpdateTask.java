/*
 * Recomputes the trade panel's required-margin text from the selected lots, the instrument's
 * margin rules and the cached quote. When the instrument has a relation config, it also refreshes
 * the reference instrument's name and price labels.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.InstRelationConfig;
import unnamed.TradeConfigCache;

class MarginUpdateTask implements Runnable {

	final TradePanel panel;

	MarginUpdateTask(TradePanel panel) {
		this.panel = panel;
	}

	public void run() {

		// Any exception in this block is caught and dropped. A failure part way through leaves the
		// labels after it unchanged.
		try {
			double lots = panel.tradeUnitSpinner.getSelectedValue();

			Instrument inst = InstrumentRegistry.getInstance().findInstrument(
					panel.instrument);
			
			BasicCurrency currency = TradeConfigCache.getInstance()
					.getCurrency(inst.getCurrencyName());
			
			QuoteData quote = QuoteDataCache.getQuoteData(panel.instrument);
			
			double openMarginPercentage = CommDataUtil.getOpenMarginPercentage(panel.getSelectedAccount(),panel.instrument);

			String message = "";
			// Margin type 0 scales by price: lots × amount per lot × price × margin percentage,
			// shown as the bid value then the ask value. Example: 2 lots, 1000 per lot and 0.01
			// give 30 at bid 1.5 and 32 at ask 1.6, so the text is 30/32 before money formatting.
			// Without a quote the text is a single space.
			if(inst.getMarginType()==0){
				//保证金=保证金比例*品种每手份数*价格*手数
				message = quote==null? " ":DecimalUtil.formatMoney(
								lots * inst.getAmountPerLot() 
								* quote.getBid()
								* openMarginPercentage
						,inst.getCurrencyName())+"/"+
						DecimalUtil.formatMoney(
								lots * inst.getAmountPerLot() 
								* quote.getAsk()
								* openMarginPercentage
						,inst.getCurrencyName());

			}else{
				// Other margin types ignore price and multiply lots by the percentage, so 2 lots
				// at 0.01 give 0.02.
				message = DecimalUtil.formatMoney(lots*openMarginPercentage,inst.getCurrencyName());
			}
			
			panel.reqMarginField.setText(message + " " + currency.getShortName());
			
			String instName = InstrumentRegistry.getInstance().findInstrument(panel.instrument).getInstrument();
			
			// The buy label shows the reference instrument's ask and the sell label shows its bid.
			if(InstRelationConfig.containsInstance(instName)){
				QuoteData refQuote = QuoteDataCache.getQuoteData(InstRelationConfig.getInstance(instName).getRefInst());
				panel.instrNameLabel.setText(GlobeParamSet.getInstrumentTag(refQuote.getInstrument()));
				panel.buyPriceLabel.setText(DecimalUtil.formatPrice(refQuote.getAsk(), refQuote.getInstrument()));
				panel.sellPriceLabel.setText(DecimalUtil.formatPrice(refQuote.getBid(), refQuote.getInstrument()));
			}
			
		} catch (Exception e) {
		}
	}
	
}
