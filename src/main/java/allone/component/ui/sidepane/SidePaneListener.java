/*
 * Callbacks fired when a side pane opens or closes, each given JIDE's SidePaneEvent.
 */
package allone.component.ui.sidepane;

import com.jidesoft.swing.event.SidePaneEvent;

import java.util.EventListener;

public interface SidePaneListener extends EventListener
{

	public void paneOpened(SidePaneEvent event);

	public void paneClosed(SidePaneEvent event);
}
