/*
 * Behaves like TemplateDialogCloseListener: it destroys the dialog's edit panel once the window
 * has been closed.
 */
package allone.wrtc.frame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//window closed listener
class TemplateEditCloseListener extends WindowAdapter {
	final CanvasTemplateDialog dlg;
	
	TemplateEditCloseListener(CanvasTemplateDialog dlg) {
		this.dlg = dlg;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		dlg.editPanel.destroy();
	}
}
