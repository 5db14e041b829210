/*
 * Removes and disposes the configuration dialog tied to a window when that window closes. It looks
 * the dialog up in GuidesCfgDialog's shared map, keyed by the window. Handling both closing and
 * closed is harmless, because the second lookup finds nothing.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GuidesCfgDialogCloser extends WindowAdapter
{
    private final Window window;
    GuidesCfgDialogCloser(Window window)
    {
	super();
	this.window = window;
    }
    @Override
    public void windowClosed(WindowEvent e)
    {
	// Removing from the map first means a later event for the same window gets null and skips
	// dispose.
	GuidesCfgDialog dialog = (GuidesCfgDialog) GuidesCfgDialog.dialogMap.remove(window);
	if (dialog != null)
	{
	    dialog.dispose();
	}
    }
    @Override
    public void windowClosing(WindowEvent e)
    {
	GuidesCfgDialog dialog = (GuidesCfgDialog) GuidesCfgDialog.dialogMap.remove(window);
	if (dialog != null)
	{
	    dialog.dispose();
	}
    }
}
