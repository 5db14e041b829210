/*
 * Destroys the dialog's edit panel on windowClosed, which fires after the dialog has been
 * disposed.
 */
package allone.wrtc.frame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TemplateDialogCloseListener extends WindowAdapter {
	final CanvasTemplateDialog dlg;
	
	TemplateDialogCloseListener(CanvasTemplateDialog dlg) {
		this.dlg = dlg;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		dlg.editPanel.destroy();
	}
}
