/*
 * Swaps the container's canvas area panel for the status label showing a loading message;
 * HisDataLoadResultTask swaps them back on success.
 */
package allone.wrtc.frame.canvas;

class HisDataLoadingTask
implements Runnable {
    final CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer statusListener;

    @Override
    public void run() {
        // The canvas area panel is removed before the label is added at the centre, so only one of
        // them fills that position.
        this.statusListener.canvasAreaContainer.container.remove(this.statusListener.canvasAreaContainer.canvasAreaPanel);
        this.statusListener.canvasAreaContainer.loadHisStatusLab.setText("Loading...");
        this.statusListener.canvasAreaContainer.container.add(this.statusListener.canvasAreaContainer.loadHisStatusLab, "Center");
        this.statusListener.canvasAreaContainer.container.revalidate();
        this.statusListener.canvasAreaContainer.container.repaint();
    }

    HisDataLoadingTask(CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer hisDataOfferStatusListener) {
        this.statusListener = hisDataOfferStatusListener;
    }
}
