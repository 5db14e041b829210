package allone.wrtc.frame.canvas;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * recomputes the time scale of the horizontal axis and the grid when the axis panel is resized
 */
class CanvasResizeAdapter
extends ComponentAdapter {
    final CanvasAreaContainer container;

    CanvasResizeAdapter(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        this.container.synCanvasHCoor();
    }
}
