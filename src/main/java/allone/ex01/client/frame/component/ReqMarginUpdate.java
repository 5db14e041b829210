/*
 * Computes the margin required for the selected trade units and writes it to the TradePanel's
 * required-margin field, followed by the instrument currency's short name. Inputs come from the
 * unit spinner, the instrument registry, the trade config currency cache, the quote cache and the
 * open-margin percentage for the selected account. Any exception thrown during the computation is
 * swallowed, and since setText is the last step the field then keeps its old text.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeConfigCache;

class ReqMarginUpdate implements Runnable
{

    @Override
    public void run()
    {
        try
        {
            double unit = panel.tradeUnitSpinner.getSelectedValue();
            Instrument instrument = InstrumentRegistry.getInstance()
                    .findInstrument(panel.instrument);
            BasicCurrency cry = TradeConfigCache.getInstance().getCurrency(instrument.getCurrencyName());
            QuoteData qd = QuoteDataCache
                    .getQuoteData(panel.instrument);
            double percentage = CommDataUtil.getOpenMarginPercentage(
                    panel.getSelectedAccount(), panel.instrument);

            // update the text content
            String text = "";
            // Margin type 0 scales by lot size and price and shows a bid/ask pair, for example 2
            // units × 1000 per lot × bid 1.5 × 0.01 = 30 before formatting; without a cached quote
            // the text is a blank.
            if (instrument.getMarginType() == 0)
            {
                text = (qd == null)
                        ? " "
                        : DecimalUtil.formatMoney(unit
                                * instrument.getAmountPerLot()
                                * qd.getBid() * percentage,
                                instrument.getCurrencyName())
                                + "/" + DecimalUtil.formatMoney(
                                        unit * instrument.getAmountPerLot()
                                                * qd.getAsk()
                                                * percentage,
                                        instrument.getCurrencyName());
            }
            else
            {
                // Other margin types ignore lot size and price and use units times percentage
                // only.
                text = DecimalUtil.formatMoney(unit * percentage,
                        instrument.getCurrencyName());
            }
            panel.reqMarginField.setText(text + " "
                    + cry.getShortName());
        }
        catch (Exception e2)
        {

        }

    }

    ReqMarginUpdate(TradePanel tradePanel)
    {
        panel = tradePanel;
    }

    final TradePanel panel;
}
