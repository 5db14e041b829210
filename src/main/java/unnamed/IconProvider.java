/*
 * Returns the ImageIcon an implementation keeps under a given name.
 */
package unnamed;

import javax.swing.ImageIcon;

public interface IconProvider {
    public ImageIcon getIcon(String name);
}
