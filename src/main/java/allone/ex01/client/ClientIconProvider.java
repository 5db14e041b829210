/*
 * Adapts IconLoader to IconImageFactory: each icon id goes straight to getImageIcon, and the
 * result is returned unchanged.
 */
package allone.ex01.client;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.IconLoader;

import javax.swing.ImageIcon;

final class ClientIconProvider implements IconLoader {

	@Override
	public ImageIcon loadIcon(String id) {
		return IconImageFactory.getImageIcon(id);
	}
}
