/*
 * Applies a guides menu toggle to the canvas container. When the check box is selected, the task
 * builds a data-line pen from the GuidesUI for the guide id and adds it. Otherwise it deletes both
 * the guide line and the analysis picture for that id.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.guides.GuidesUI;

import javax.swing.JCheckBoxMenuItem;

class GuidesMenuItemTask implements Runnable
{
    final GuidesMenuItemListener listener;
    private final JCheckBoxMenuItem menuItem;
    private final String guidesId;
    GuidesMenuItemTask(GuidesMenuItemListener listener,
	    JCheckBoxMenuItem menuItem, String guidesId)
    {
	super();
	this.listener = listener;
	this.menuItem = menuItem;
	this.guidesId = guidesId;
    }
    @Override
    public void run()
    {
	// Read when the task runs, so the box's current state decides between adding and removing the
	// guide.
	if (menuItem.isSelected())
	{
	    // getGuidesUI must return a UI for this id, since the result is used without a null check.
	    GuidesUI ui = GuidesUI.getGuidesUI(guidesId);
	    listener.menu.canvasContainer.addGuidesDataLine(ui.createGuidesDataLinePen());
	} else
	{
	    listener.menu.canvasContainer.delGuidesLine(guidesId);
	    listener.menu.canvasContainer.delAnalyzePicture(guidesId);
	}
    }
}
