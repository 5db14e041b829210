package allone.ex01.station.comm.ui.progressbar.risklevel;

import javax.swing.JComponent;

/**
 * A bar which can provide a component for display.
 */
public interface ComponentProvider extends BarSettings {

  /**
   * Gets a component which can be used in a layout scheme.
   *
   * @return a {@code JComponent}, or null if none was created.
   */
  JComponent getComponent();
}
