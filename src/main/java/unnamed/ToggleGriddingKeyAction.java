/*
 * Binds the G key in the focused window to flip the grid lines. Once the container is initialized,
 * it reads the current gridding state and passes the opposite value to changeDrawGriddingState, so
 * each press alternates between shown and hidden.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * 网格线显示或关闭
 */
public class ToggleGriddingKeyAction implements KeyBinding {

	CanvasAreaContainer container;

	public ToggleGriddingKeyAction(CanvasAreaContainer container) {
		this.container = container;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (container.isInited()) {// 是否初始化完成
			if (container.isDrawGridding()) {// 如果网格线已经显示 则关闭
				container.changeDrawGriddingState(false);
			} else {
				container.changeDrawGriddingState(true);
			}
		}
	}

	@Override
	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_G, 0);
	}

	@Override
	public int getModifiers() {
		return JComponent.WHEN_IN_FOCUSED_WINDOW;
	}

}
