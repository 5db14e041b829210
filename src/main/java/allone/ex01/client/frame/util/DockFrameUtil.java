/*
 * Reports whether the docked frame under a key is showing, using the dock panel read from the main
 * frame at class load.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.DockPanel;

public class DockFrameUtil {

	private static final DockPanel dockPanel;

	static {
		dockPanel = MainFrame.getInstance().getDockPanel();
	}
	
	public static boolean isDockFrameShowing(final String frameKey) {

		boolean b = dockPanel.getDockingManager().getFrame(frameKey).isShowing();
		
		return b;
	}
}
