/*
 * Prepares a market order from the trade panel. It records the instrument as recently traded,
 * reads the cached quote, validates units, stop and limit with true passed to the price getters,
 * and starts TradeOrderThread2 with the ask price plus spread. Nothing happens when no quote is
 * cached. Each failed check shows its error and stops before the commit controls are disabled.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.JEDIUIUtil;

import java.util.Date;

import jedi.v7.quote.common.QuoteData;

import unnamed.SpreadCache;

class TradePanelMarketOrderTask implements Runnable {
   final TradePanelMarketOrderListener listener;
   
   TradePanelMarketOrderTask(TradePanelMarketOrderListener listener) {
      this.listener = listener;
   }
   
   public void run() {
      JEDIUIUtil.addRecentTradeRecord(
            this.listener.panel.instrument, new Date(), false);
      QuoteData quote = QuoteDataCache.getQuoteData(this.listener.panel.instrument);
      if (quote != null) {
         // Units are kept as a float here and passed as such to TradeOrderThread2.
         float tradeUnits = 0;
         if (this.listener.panel.tradeUnitSpinner.isValueValid()) {
            try {
               tradeUnits = this.listener.panel.tradeUnitSpinner.getSelectedValue();
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(
                     Lang.Error_TradeUnitsFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_TradeUnitsFormat);
            return;
         }
         
         // The price sent is the ask, adjusted by SpreadCache for the selected account and
         // instrument.
         double sprPrice = SpreadCache.addSpread(quote.getAsk(),
               this.listener.panel.getSelectedAccount(), this.listener.panel.instrument);
         
         double stopPrice = 0;
         // The stop and limit spinners report 0 when valid; failures here use the gap error
         // messages.
         if (this.listener.panel.stopSpinner.isValueValid() == 0) {
            try {
               stopPrice = this.listener.panel.getStopPrice(true);
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(
                     Lang.Error_StopGapFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_StopGapFormat);
            return;
         }
         double limitPrice = 0;
         if (this.listener.panel.limitSpinner.isValueValid() == 0) {
            try {
               limitPrice = this.listener.panel.getLimitPrice(true);
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(
                     Lang.Error_LimitGapFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_LimitGapFormat);
            return;
         }
         // getPmgLimit supplies the value passed on as the order's instrument index.
         int instrumentIndex = InstrumentConfig.getInstance().getPmgLimit(
               this.listener.panel.instrument);

         
         // These final copies hold the values handed to the order thread.
         final float tu = tradeUnits;
         final double sp = sprPrice;
         final int gap = instrumentIndex;
         final double stp = stopPrice;
         final double lmt = limitPrice;
         
         // Commit controls are disabled on the event thread just before the order thread starts.
         this.listener.panel.setEnableCommitComponents(false);
         new TradeOrderThread2(this, tu, sp, gap, stp, lmt).start();
      }
   }

}
