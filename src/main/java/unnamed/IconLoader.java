/*
 * Supplies an ImageIcon for a file name; implementations decide where it is found.
 */
package unnamed;

import javax.swing.ImageIcon;

public interface IconLoader {

	public ImageIcon loadIcon(String fileName);
}
