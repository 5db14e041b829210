/*
 * Displays one icon as a component whose painting and sizing come from a WaitingBarUI held per
 * instance. Two shared icons are loaded from GIF resources once, when the class initializes, and
 * the factory methods hand them to new bars.
 */
package allone.ex01.station.comm.ui.progressbar.waitingbar;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.station.comm.ui.progressbar.waitingbar.ui.WaitingBarUI;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JComponent;

public class WaitingBar extends JComponent {

  private static final long serialVersionUID = -2006865881104690262L;

  private static Icon processBarIcon = null;

  private static Icon lightBarIcon = null;

  private Icon icon;

  /**
   * This initializer runs before the constructor body, so the updateUI call there installs a
   * non-null delegate.
   */
  private WaitingBarUI waitingBarUI = new WaitingBarUI();

  static {
    processBarIcon = IconImageFactory.getImageIcon("processBarIcon.gif");
    lightBarIcon = IconImageFactory.getImageIcon("lightBarIcon.gif");
  }

  public static WaitingBar newProcessBar() {
    return new WaitingBar(processBarIcon);
  }

  public static WaitingBar newLightBar() {
    return new WaitingBar(lightBarIcon);
  }

  /**
   * @param _icon
   *          the icon to display
   */
  public WaitingBar(Icon _icon) {
    this.icon = _icon;
    updateUI();
  }

  @Override
  public void updateUI() {
    // Always reinstalls this instance's own delegate, so a look-and-feel change does not replace
    // it.
    setUI(waitingBarUI);
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
    repaint();
  }

  @Override
  public Dimension getPreferredSize() {
    return waitingBarUI.getPreferredSize(this);
  }

  @Override
  public Dimension getMinimumSize() {
    // WaitingBarUI does not override getMinimumSize, and ComponentUI's default returns the
    // preferred size, so this is the icon size too.
    return waitingBarUI.getMinimumSize(this);
  }
}
