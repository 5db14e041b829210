/*
 * Runnable that refreshes the panel's stop and limit forecast, printing any exception rather than
 * letting it leave run.
 */
package allone.ex01.client.frame.component;

class TradePanelForecastTask implements Runnable {
   final TradePanel panel;
   
   TradePanelForecastTask(TradePanel panel) {
      this.panel = panel;
   }

   public void run() {
      try {
         this.panel.refreshStopLimitForeCast();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }
}
