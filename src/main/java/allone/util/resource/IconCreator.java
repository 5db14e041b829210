/*
 * Turns an icon name taken from a resource value into an ImageIcon.
 */
package allone.util.resource;

import javax.swing.ImageIcon;

public interface IconCreator {

  public ImageIcon createIcon(String name);

}
