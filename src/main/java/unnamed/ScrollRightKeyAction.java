/*
 * Right-arrow binding that acts only after the container is initialized and while the crosshair is
 * shown. It calls adjustHisDataUnits with the viewport's canvas unit minus 10.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.comm.DataUnitRange;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * 坐标右移
 */
public class ScrollRightKeyAction implements KeyBinding {

	CanvasAreaContainer container;

	public ScrollRightKeyAction(CanvasAreaContainer container) {
		this.container = container;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (container.isInited()) {// 是否初始化完成
			if (!container.isDrawCrossing()) {// 如果十字线没有显示 直接退出
				return;
			}
			DataUnitRange unitRange = container.getCanvasArea().getViewport();
			// Example: a canvas unit of 120 becomes 110. Unlike the left-arrow action, this one
			// has no cycle-specific zoom branch.
			container.adjustHisDataUnits(unitRange.getCanvasUnit() - 10);
		}
	}

	@Override
	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
	}

	@Override
	public int getModifiers() {
		return JComponent.WHEN_IN_FOCUSED_WINDOW;
	}

}
