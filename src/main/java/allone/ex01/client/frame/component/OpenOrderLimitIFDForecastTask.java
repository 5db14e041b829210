/*
 * Forecast task whose refresh recomputes the panel's limit IFD forecast, printing any exception
 * instead of passing it on.
 */
package allone.ex01.client.frame.component;

class OpenOrderLimitIFDForecastTask  implements ForecastTask {
   final OpenOrderCommandPanel panel;
   
   OpenOrderLimitIFDForecastTask(OpenOrderCommandPanel panel) {
      this.panel = panel;
   }

   public void refresh() {
      try {
         this.panel.refreshLimitIFDForeCast();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
