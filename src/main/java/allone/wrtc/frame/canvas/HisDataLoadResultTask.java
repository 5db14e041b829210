/*
 * Applies a history data load result to the container's UI. On success the status label is
 * replaced by the canvas area panel in the centre, and all canvas panel data is recalculated. On
 * failure the canvas area panel is replaced by the status label with a load-failed message.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryDataLoadResult;

class HisDataLoadResultTask
implements Runnable {
    private final HistoryDataLoadResult result;
    final CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer statusListener;

    @Override
    public void run() {
        if (this.result.isSucceed()) {
            this.statusListener.canvasAreaContainer.container.remove(this.statusListener.canvasAreaContainer.loadHisStatusLab);
            this.statusListener.canvasAreaContainer.container.add(this.statusListener.canvasAreaContainer.canvasAreaPanel, "Center");
            // revalidate and repaint are needed after the centre child changes so the swapped
            // component is laid out and drawn.
            this.statusListener.canvasAreaContainer.container.revalidate();
            this.statusListener.canvasAreaContainer.container.repaint();
            // Recalculation runs only on success, once the canvas area panel is back in the
            // layout.
            this.statusListener.canvasAreaContainer.calcAllCanvasPanelGUIData();
        } else {
            this.statusListener.canvasAreaContainer.container.remove(this.statusListener.canvasAreaContainer.canvasAreaPanel);
            this.statusListener.canvasAreaContainer.loadHisStatusLab.setText("LoadFailed...");
            this.statusListener.canvasAreaContainer.container.add(this.statusListener.canvasAreaContainer.loadHisStatusLab, "Center");
            this.statusListener.canvasAreaContainer.container.revalidate();
            this.statusListener.canvasAreaContainer.container.repaint();
        }
    }

    HisDataLoadResultTask(CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer hisDataOfferStatusListener, HistoryDataLoadResult historyDataLoadResult) {
        this.statusListener = hisDataOfferStatusListener;
        this.result = historyDataLoadResult;
    }
}
