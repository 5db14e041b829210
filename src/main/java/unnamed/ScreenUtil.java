/*
 * Static helpers that place AWT components relative to the full screen size reported by the
 * default Toolkit.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

public class ScreenUtil {
  public static Dimension getScreenSize() {
    Toolkit kit = Toolkit.getDefaultToolkit();

    return kit.getScreenSize();
  }

  public static void centerComponent(Component comp) {
    Dimension d = getScreenSize();
    // Example: on a 1920-wide screen a 400-wide component gets x = (1920 - 400) / 2 = 760; a
    // component wider than the screen gets a negative x.
    int w = (int) (d.getWidth() - comp.getWidth()) / 2;
    int h = (int) (d.getHeight() - comp.getHeight()) / 2;

    comp.setLocation(w, h);
  }
  
  public static void randomizeLocation(Component comp){
	  Dimension d = getScreenSize();
	  int w = (int) d.getWidth() - comp.getWidth();
	  int h = (int) d.getHeight() - comp.getHeight();
	  
	  // Math.random lies in [0, 1), so x stays between 0 and w - 1 when w is positive, which keeps
	  // the whole component on screen.
	  int x = (int)(w * Math.random());
	  int y = (int)(h * Math.random());
	  comp.setLocation(x,y);
  }

  public static void setLocation(Component comp, Point p) {
    comp.setLocation(p);
  }

  public static String getSeparator() {
    return " ";
  }
}
