/*
 * Refreshes the edit-order panel's stop IFD forecast, printing any exception's stack trace instead
 * of propagating it.
 */
package allone.ex01.client.frame.component;

class StopIfdRefreshTask
  implements ForecastTask
{
  final EditOrderPanel panel;

  StopIfdRefreshTask(EditOrderPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void refresh()
  {
    try {
      this.panel.refreshStopIFDForeCast();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
