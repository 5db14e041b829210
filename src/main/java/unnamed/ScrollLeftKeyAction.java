/*
 * Left-arrow binding that acts only after the container is initialized and while the crosshair is
 * shown. When the chart cycle is 317, it lowers the canvas zoom level by 10 and repaints the
 * canvas. Otherwise it calls adjustHisDataUnits with the viewport's canvas unit plus 10.
 */
package unnamed;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.comm.DataUnitRange;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * 坐标左移
 */
public class ScrollLeftKeyAction implements KeyBinding {

	CanvasAreaContainer container;

	public ScrollLeftKeyAction(CanvasAreaContainer container) {
		this.container = container;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (container.isInited()) {// 是否初始化完成
			if (!container.isDrawCrossing()) {// 如果十字线没有显示 直接退出
				return;
			}
			if (container.getChartDataType().getCycle() == 317) {
				// Example: a zoom level of 50 becomes 40, and then the canvas is repainted.
				int currentZoomX = container.getCanvasArea().getZoomLevel();
				container.getCanvasArea().setZoomLevel(currentZoomX - 10);
				container.getCanvasArea().getCanvas().repaintCanvas();
			} else {
				DataUnitRange unitRange = container.getCanvasArea().getViewport();
				// Example: a canvas unit of 120 is passed on as 130.
				container.adjustHisDataUnits(unitRange.getCanvasUnit() + 10);
			}
		}
	}

	@Override
	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
	}

	@Override
	public int getModifiers() {
		return JComponent.WHEN_IN_FOCUSED_WINDOW;
	}

}
