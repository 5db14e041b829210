package allone.wrtc.frame;

import javax.swing.ImageIcon;

/**
 * Supplies icons by path. The loader is handed to tools.IconLoader during CanvasBootstrap.init.
 */
public interface IconLoader {

	public ImageIcon loadIcon(String iconPath);
}
