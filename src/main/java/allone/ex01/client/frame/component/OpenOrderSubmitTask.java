/*
 * Validates every input of the open-order panel in a fixed order and, if all pass, disables the
 * commit controls and starts a TempExpireOrderThread with the collected values. The order is limit
 * price, stop price, the IFD stop and limit prices, trade units, then expiry time. The first
 * failure shows its message through showErrorInDispatcherThread and ends the run without disabling
 * anything. Which IFD spinners are read depends on TradePositionConfig.isShowSpreadPanel.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

import java.text.ParseException;

import unnamed.TradePositionConfig;

class OpenOrderSubmitTask implements Runnable {
   final OpenOrderSubmitListener listener;
   
   OpenOrderSubmitTask(OpenOrderSubmitListener listener) {
      this.listener = listener;
   }
   
   public void run() {
      boolean isBuy = this.listener.panel.isBuyNotSell();
      double tradeUnits = 0.00;
      double stopPrice = 0.00;
      double limitPrice = 0.00;
      double ifdStopPrice = 0.00;
      double ifdLimitPrice = 0.00;
      // A result of 0 from isOpenPriceValid means valid; any other code is treated as a format
      // error.
      if (this.listener.panel.isOpenPriceValid() == 0) {
         try {
            limitPrice = this.listener.panel.getLimitPrice(isBuy);
         }
         catch (Exception e) {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_OrderPriceFormat);
            return;
         }
      } else {
         this.listener.panel.showErrorInDispatcherThread(
               Lang.Error_OrderPriceFormat);
         return;
      }
      // The same open-price check guards the stop price, so both prices share one validity test
      // and one error message.
      if (this.listener.panel.isOpenPriceValid() == 0) {
         try {
            stopPrice = this.listener.panel.getStopPrice(isBuy);
         }
         catch (Exception e) {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_OrderPriceFormat);
            return;
         }
      } else {
         this.listener.panel.showErrorInDispatcherThread(
               Lang.Error_OrderPriceFormat);
         return;
      }
        
      // Without the spread panel, the underscore-prefixed spinners are checked and their values
      // read directly; a value of -1 is rejected as a stop or limit format error.
      if (!TradePositionConfig.isShowSpreadPanel()) {
         if (this.listener.panel._stopSpinner.isValueValid() != 0) {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_StopPriceFormat);
            return;
         }
         try {
            ifdStopPrice = this.listener.panel._getIFStopSpinnerValue();
            if(ifdStopPrice == -1) {
               this.listener.panel.showErrorInDispatcherThread(
                    Lang.Error_StopPriceFormat);
               return;
            }
         }
         catch (Exception e) {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_StopPriceFormat);
            return;
         }
         if (this.listener.panel._limitSpinner.isValueValid() != 0) {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_LimitPriceFormat);
            return;
         }
         try {
            ifdLimitPrice = this.listener.panel._getIFLimitSpinnerValue();
            if(ifdLimitPrice == -1) {
               this.listener.panel.showErrorInDispatcherThread(
                    Lang.Error_LimitPriceFormat);
               return;
            }
         }
         catch (Exception e) {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_LimitPriceFormat);
            return;
         }
      } else {
         // With the spread panel, the spinners must report 0 for valid, and the IFD prices are
         // then derived for the chosen side by getStopPriceIFD and getLimitPriceIFD.
         if (this.listener.panel.stopSpinner.isValueValid() == 0) {
            try {
               ifdStopPrice = this.listener.panel.getStopPriceIFD(isBuy);
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(
                     Lang.Error_StopPriceFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_StopPriceFormat);
            return;
         }
         if (this.listener.panel.limitSpinner.isValueValid() == 0) {
            try {
               ifdLimitPrice = this.listener.panel.getLimitPriceIFD(isBuy);
            }
            catch (Exception e) {
               this.listener.panel.showErrorInDispatcherThread(
                     Lang.Error_LimitPriceFormat);
               return;
            }
         } else {
            this.listener.panel.showErrorInDispatcherThread(
                  Lang.Error_LimitPriceFormat);
            return;
         }
      }
      // Here isValueValid returns a boolean, unlike the int codes of the price spinners.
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
      // expireTime starts empty and is replaced by the panel's value; a ParseException from
      // getExpireTime aborts submission.
      String expireTime = "";
      try {
         expireTime = this.listener.panel.getExpireTime();
      }
      catch (ParseException e) {
         this.listener.panel.showErrorInDispatcherThread(
               Lang.Error_ExpireTimeFormat);
         return;
      }
      // Commit controls are disabled only after all checks pass, so a rejected form stays
      // editable; the guarantee flag is read at this point for the order thread.
      this.listener.panel.setEnableCommitComponents(false);
      boolean hasGuarateedIFD = this.listener.panel.isIFDGuarateed();
      new TempExpireOrderThread(this, expireTime, isBuy, tradeUnits,
            limitPrice, stopPrice, ifdLimitPrice, ifdStopPrice, 
            hasGuarateedIFD).start();
   }
   
}
