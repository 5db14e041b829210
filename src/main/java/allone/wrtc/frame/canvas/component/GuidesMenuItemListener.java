/*
 * Responds to a guides check-box menu item by queuing a GuidesMenuItemTask for that item and guide
 * id. The task then adds or removes the guide on the menu's canvas container.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.SwingUtilities;

class GuidesMenuItemListener implements ActionListener
{
    final GuidesMenu menu;
    private final JCheckBoxMenuItem menuItem;
    private final String guidesId;
    GuidesMenuItemListener(GuidesMenu menu,JCheckBoxMenuItem menuItem,String guidesId)
    {
	super();
	this.menu = menu;
	this.menuItem = menuItem;
	this.guidesId = guidesId;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
	// Deferred with invokeLater, so the task reads the item's selection after the current event
	// has finished.
	SwingUtilities.invokeLater(new GuidesMenuItemTask(this,menuItem,guidesId));
    }
}
