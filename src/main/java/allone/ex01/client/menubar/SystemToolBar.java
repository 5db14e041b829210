package allone.ex01.client.menubar;

import com.jidesoft.action.CommandBar;

/**
 * The tool bar of the main window, a dockable command bar that MainFrame creates at start-up.
 */
public class SystemToolBar extends CommandBar {

	public SystemToolBar() {
		super("systemToolBar");
	}
}
