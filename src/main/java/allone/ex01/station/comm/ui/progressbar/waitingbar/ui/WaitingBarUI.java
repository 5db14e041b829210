/*
 * Paints a WaitingBar's icon at the top-left corner and sizes the bar to exactly that icon; a null
 * icon paints nothing and gives a 0 by 0 size. Both methods cast the component to WaitingBar, so
 * any other component fails with a ClassCastException.
 */
package allone.ex01.station.comm.ui.progressbar.waitingbar.ui;

import allone.ex01.station.comm.ui.progressbar.waitingbar.WaitingBar;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

public class WaitingBarUI extends ComponentUI {

  protected static WaitingBarUI defaultUi = new WaitingBarUI();

  private static final WaitingBarUI secureUi = new WaitingBarUI();

  @Override
  public void paint(Graphics g, JComponent c) {
    Icon gifIcon = ((WaitingBar) c).getIcon();
    if (gifIcon == null) {
      return;
    }
    // Drawn at 0,0 with no insets; the component is passed as observer so an animated image can
    // repaint it.
    gifIcon.paintIcon(c, g, 0, 0);
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    Icon gifIcon = ((WaitingBar) c).getIcon();
    int w = 0;
    int h = 0;
    if (gifIcon == null) {
      return new Dimension(w, h);
    }
    w += gifIcon.getIconWidth();
    h += gifIcon.getIconHeight();
    return new Dimension(w, h);
  }

  /**
   * Makes the given label non-opaque.
   *
   * @param l
   *            a {@code JLabel} to make transparent
   */
  protected void makeLabelTransparent(JLabel l) {
    // installProperty sets opaque only if the client has not set it explicitly.
    LookAndFeel.installProperty(l, "opaque", Boolean.FALSE);
  }

  public static ComponentUI createUI(JComponent c) {
    // Either branch returns a shared WaitingBarUI instance; which one depends only on whether a
    // security manager is installed.
    if (System.getSecurityManager() != null) {
      return secureUi;
    } else {
      return defaultUi;
    }
  }
}
