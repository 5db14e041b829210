/*
 * Re-synchronises the container's horizontal coordinates whenever the canvas area reports a
 * change; the reported range itself is not read.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.comm.DataUnitRange;

import unnamed.CanvasAreaListener;

public class CanvasHCoorSyncListener
implements CanvasAreaListener {
    final CanvasAreaContainer container;

    protected CanvasHCoorSyncListener(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public void onCanvasAreaChanged(DataUnitRange dataUnitRange) {
        // Any exception from the sync is printed and swallowed so it never reaches the notifying
        // canvas area.
        try {
            this.container.synCanvasHCoor();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
