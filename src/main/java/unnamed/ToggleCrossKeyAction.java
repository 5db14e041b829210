/*
 * Binds the C key in the focused window to flip the crosshair. Once the container is initialized,
 * it reads the current crosshair state and passes the opposite value to changeDrawCrossState, so
 * each press alternates between shown and hidden.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * 十字线显示或关闭
 */
public class ToggleCrossKeyAction implements KeyBinding {

	CanvasAreaContainer container;

	public ToggleCrossKeyAction(CanvasAreaContainer container) {
		this.container = container;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (container.isInited()) {// 是否初始化完成
			if (container.isDrawCrossing()) {// 如果十字线已经显示 则关闭
				container.changeDrawCrossState(false);
			} else {
				container.changeDrawCrossState(true);
			}
		}
	}

	@Override
	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_C, 0);
	}

	@Override
	public int getModifiers() {
		return JComponent.WHEN_IN_FOCUSED_WINDOW;
	}
}
