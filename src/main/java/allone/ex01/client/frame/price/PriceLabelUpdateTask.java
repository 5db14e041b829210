/*
 * Refreshes one price-pairs button from a new quote. A buy button shows the ask plus the account
 * spread, with the high price. A sell button shows the bid with the low price. The trend icon
 * shows whether that side moved up or down since the previous quote. Nothing is updated when there
 * is no default account.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.util.CommDataUtil;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.SpreadCache;

class PriceLabelUpdateTask implements Runnable {

    final QuoteData previousQuote;

    final QuoteData quote;

    final PricePairsButton button;

    PriceLabelUpdateTask(PricePairsButton pricePairsButton, QuoteData oldQuote, QuoteData newQuote) {
        this.button = pricePairsButton;
        previousQuote = oldQuote;
        quote = newQuote;
    }

    public void run() {
        // chg stays 0 when there is no previous quote, so the first quote never changes the icon.
        double chg = 0;
        double price = 0;
        double lhPrice = 0;

        if (CommDataUtil.getDefaultAccount() == -1) {
            return;
        }

        if (button.buySell) {
            if (previousQuote != null)
                chg = quote.getAsk() - previousQuote.getAsk();
            price = SpreadCache.addSpread(quote.getAsk(), CommDataUtil.getDefaultAccount(), button.instrument);
            lhPrice = quote.getHighPrice();
        } else {

            if (previousQuote != null)
                chg = quote.getBid() - previousQuote.getBid();
            price = quote.getBid();
            lhPrice = quote.getLowPrice();
        }
        // Moves of 0.00001 or less keep the old icon. Example: an ask going from 1.23450 to
        // 1.23452 gives a change of 0.00002, which sets the rise icon.
        if (Math.abs(chg) > 0.00001) {
            if (chg > 0)
                button.trendIconLabel.setIcon(button.quoteRiseIcon);
            else
                button.trendIconLabel.setIcon(button.quoteFallIcon);
        }
        // The icon is made visible even when it was not changed, so a TrendIconHideTask can hide
        // it again later.
        button.trendIconLabel.setVisible(true);

        // On a button whose parent is a trade panel, with getForeceToUptrade equal to 1 for its
        // instrument, the high/low label is left untouched.
        if (button.isTradePanelParent
                && 1 == InstrumentRegistry.getInstance().findInstrument(button.instrument).getForeceToUptrade()) {

        } else {
            button.pickLabel.setText(InstrumentRegistry.getInstance().getInstrumentDoc(quote.getInstrument()).formatPrice(lhPrice));
        }

        // Digits and the extra digit come from the quote's instrument record, and they control how
        // setPrice formats the value.
        int priceDot = InstrumentRegistry.getInstance().findInstrument(quote.getInstrument()).getDigits();
        int extraDot = InstrumentRegistry.getInstance().findInstrument(quote.getInstrument()).getExtraDigit();
        button.priceLabel.setPrice(price, priceDot, extraDot);
    }
}
