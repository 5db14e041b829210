package allone.ex01.client.frame.trade1;

import javax.swing.JComponent;

import unnamed.ColumnFilterHost;
import unnamed.ColumnFilterListener;
import unnamed.ValueFilter;

/**
 * Filter host with no component: it only hands out a BlankValueFilter and drops listeners, since
 * nothing here changes.
 */
public class BlankPanelProvider implements ColumnFilterHost {
  private ValueFilter settings;

  public BlankPanelProvider() {
    settings = new BlankValueFilter();
  }

  @Override
  public JComponent getComponent() {
    return null;
  }

  @Override
  public ValueFilter getFilter() {
    return settings;
  }

  @Override
  public void addChangeListener(ColumnFilterListener l) {
  }
}
