package allone.ex01.client.frame.trade1;

import javax.swing.JComponent;

import unnamed.ColumnFilterable;
import unnamed.ColumnFilterListener2;
import unnamed.ColumnFilter2;

/**
 * Filter host with no component: it only hands out a RejectAllFilter and drops listeners, since
 * nothing here changes.
 */
public class BlankPanelProvider implements ColumnFilterable {
  private ColumnFilter2 settings;

  public BlankPanelProvider() {
    settings = new RejectAllFilter();
  }

  @Override
  public JComponent getComponent() {
    return null;
  }

  @Override
  public ColumnFilter2 getFilter() {
    return settings;
  }

  @Override
  public void addColumnListener(ColumnFilterListener2 l) {
  }
}
