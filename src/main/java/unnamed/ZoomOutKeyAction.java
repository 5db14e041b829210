/*
 * Down-arrow binding in the focused window. Once the container is initialized, it asks adjustZoomX
 * for one step below the current getZoomX value, for example 3 to 2. Any limits are left to
 * adjustZoomX.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * 缩小
 */
public class ZoomOutKeyAction implements KeyBinding {

	CanvasAreaContainer container;

	public ZoomOutKeyAction(CanvasAreaContainer container) {
		this.container = container;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (container.isInited()) {// 是否初始化完成
			container.adjustZoomX(container.getZoomX() - 1);
		}
	}

	@Override
	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
	}

	@Override
	public int getModifiers() {
		return JComponent.WHEN_IN_FOCUSED_WINDOW;
	}

}
