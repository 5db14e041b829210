/*
 * Forecast task whose refresh recomputes the panel's stop IFD forecast, printing any exception
 * instead of passing it on.
 */
package allone.ex01.client.frame.component;

class OpenOrderStopIFDForecastTask implements ForecastTask {
   final OpenOrderCommandPanel panel;
   
   OpenOrderStopIFDForecastTask(OpenOrderCommandPanel panel) {
      this.panel = panel;
   }

   public void refresh() {
      try {
         this.panel.refreshStopIFDForeCast();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
