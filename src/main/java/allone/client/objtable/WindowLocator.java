/*
 * Centers a window over its owner when the owner is showing, and over the whole screen otherwise.
 */
package allone.client.objtable;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

public class WindowLocator
{
  public static void centerWindow(Window win)
  {
    Window owner = win.getOwner();
    if ((owner == null) || (!owner.isShowing()))
    {
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension size = win.getSize();
      // For example, an 800x600 window on a 1920x1080 screen is placed at (560, 240); a window
      // larger than the screen gets negative coordinates.
      win.setLocation((d.width - size.width) / 2, (d.height - size.height) / 2);
      
      return;
    }
    Point parentLoc = owner.getLocation();
    Dimension parentSize = owner.getSize();
    Dimension size = win.getSize();
    win.setLocation(parentLoc.x + (parentSize.width - size.width) / 2, 
      parentLoc.y + (parentSize.height - size.height) / 2);
  }
}
