/*
 * Zooms the visible history range with the mouse wheel; drag and move events are received but do
 * nothing.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import allone.wrtc.frame.comm.DataUnitRange;

class CanvasMouseListener
implements MouseMotionListener,
MouseWheelListener {
    final CanvasAreaContainer container;

    CanvasMouseListener(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public void mouseDragged(MouseEvent mouseEvent) {
    }

    @Override
    public void mouseMoved(MouseEvent mouseEvent) {
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
        // Wheel events that arrive before the container is initialised are ignored.
        if (!this.container.isInited()) return;
        DataUnitRange dataUnitRange = this.container.getCanvasDataUnitsRange();
        int n = dataUnitRange.getCanvasUnit();
        // Each wheel unit changes the canvas unit count by two: with 40 units and a scroll of +3,
        // adjustHisDataUnits receives 46, and with -3 it receives 34.
        this.container.adjustHisDataUnits(n + mouseWheelEvent.getUnitsToScroll() * 2);
    }
}
