/*
 * Leaves JIDE's docking popup menu exactly as it is handed in, because customizePopupMenu has an
 * empty body; JEDIDockFrame.createDSFrame installs it on each frame's manager.
 */
package allone.ex01.client.frame;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.PopupMenuCustomizer;

import javax.swing.JPopupMenu;

/**
 * 不修改菜单的PopupMenuCustomizer<br>
 * 
 */

final class NoopPopupMenuCustomizer implements PopupMenuCustomizer {
	public void customizePopupMenu(JPopupMenu menu, DockingManager dm,
			DockableFrame frame, boolean tabGroup) {
	}
}
