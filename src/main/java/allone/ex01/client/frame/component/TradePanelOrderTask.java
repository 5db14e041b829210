/*
 * Prepares an order from the trade panel. It records the instrument as recently traded, reads the
 * cached quote, validates trade units, stop and limit, and starts a TradeOrderThread with the
 * quote itself, so the thread prices from its bid. Nothing happens without a cached quote, and the
 * first failed check shows its error and returns before the commit controls are disabled.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.JEDIUIUtil;

import java.util.Date;

import jedi.v7.quote.common.QuoteData;

class TradePanelOrderTask implements Runnable {
   final TradePanelOrderListener listener;
   
   TradePanelOrderTask(TradePanelOrderListener listener) {
      this.listener = listener;
   }
   
   public void run() {
      JEDIUIUtil.addRecentTradeRecord(this.listener.panel.instrument, new Date(), 
            false);
      QuoteData quote = QuoteDataCache.getQuoteData(this.listener.panel.instrument);
      if (quote != null) {
         double tradeUnits = 0;
         if (this.listener.panel.tradeUnitSpinner.isValueValid()) {
            try {
               tradeUnits = this.listener.panel.tradeUnitSpinner.getSelectedValue();
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
            return;
         }
         double stopPrice = 0;
         // The price getters receive false here, and the spinners report 0 when valid; failures
         // use the gap error messages.
         if (this.listener.panel.stopSpinner.isValueValid() == 0) {
            try {
               stopPrice = this.listener.panel.getStopPrice(false);
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
            return;
         }
         double limitPrice = 0;
         if (this.listener.panel.limitSpinner.isValueValid() == 0) {
            try {
               limitPrice = this.listener.panel.getLimitPrice(false);
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
            return;
         }
         // getPmgLimit supplies the value that the thread sends as the instrument index.
         int instrumentIndex = InstrumentConfig.getInstance().getPmgLimit(
               this.listener.panel.instrument);
         // The thread receives these final copies of the checked values; the quote object itself
         // is passed rather than a price.
         final double tu = tradeUnits;
         final QuoteData qd = quote;
         final int gap = instrumentIndex;
         final double sp = stopPrice;
         final double lp = limitPrice;

         // Disabling happens only after every check passes, so a rejected form stays editable.
         this.listener.panel.setEnableCommitComponents(false);
         new TradeOrderThread(this, tu, qd, gap, sp, lp).start();
      }
   }
   
}
