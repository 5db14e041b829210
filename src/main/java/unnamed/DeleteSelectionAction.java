/*
 * Key binding for the Delete key anywhere in the focused window. It removes the container's
 * selected analysis shape, then its selected guides line, then its selected guides panel. It does
 * nothing until the container reports that it is initialized.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class DeleteSelectionAction implements KeyBinding {

	CanvasAreaContainer container;

	public DeleteSelectionAction(CanvasAreaContainer container) {
		this.container = container;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (container.isInited()) {// 是否初始化完成
			container.delSelectedAnalyzeShape();
			container.delSelectedGuidesLine();
			container.delSelectedGuidesPanel();
		}
	}

	@Override
	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
	}

	@Override
	public int getModifiers() {
		return JComponent.WHEN_IN_FOCUSED_WINDOW;
	}

}
