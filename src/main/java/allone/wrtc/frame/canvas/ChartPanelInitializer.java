/*
 * Binds a chart panel to the container once. It detaches listeners from any previously bound chart
 * panel, then stores the new panel and its template captain and builds components and layout. It
 * then registers region and ordinate doc managers in DocRegistry under a key derived from the
 * container's hash code. inited is set last, and a container already marked inited is left
 * untouched.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDocManager;

class ChartPanelInitializer
implements Runnable {
    private final ChartPanel chartPanel;
    final CanvasAreaContainer container;

    @Override
    public void run() {
        if (this.container.inited) return;
        if (this.container.chartPanel != null) {
            this.container.removeHisDataListenerFromCycleDataCaptain();
            this.container.chartPanel.canvas.eventSpeaker.removeGuidesDataTypeListener(this.container);
        }
        this.container.chartPanel = this.chartPanel;
        // getTemplateCaptain is called on the new panel before the null check below, so the panel
        // passed in must not be null.
        this.container.templateCaptain = this.chartPanel.getTemplateCaptain();
        if (this.container.chartPanel != null) {
            this.container.initComponent();
            this.container.chartPanel.canvas.eventSpeaker.addGuidesDataTypeListener(this.container);
        }
        this.container.resetLayout();
        this.container.initWrtcCanvas();
        String key = "_" + this.container.hashCode();
        // The same key, for example "_12345" for hash 12345, is given to the chart panel, and
        // CanvasContextMenuHandler rebuilds it to find these managers.
        this.chartPanel.setKey(key);
        // doc managers are registered per container, keyed by the container's hash
        DocRegistry.getInstance().put(RegionDocManager.docName + key, new RegionDocManager(this.container));
        DocRegistry.getInstance().put(OrdinateDocManager.docName + key, new OrdinateDocManager(this.container));
        // Mouse listeners are attached only after both managers are registered, so a click handled
        // afterwards can find them.
        this.container.addMouseListenerToChartPanel();
        this.container.inited = true;
    }

    ChartPanelInitializer(CanvasAreaContainer canvasAreaContainer, ChartPanel chartPanel) {
        this.container = canvasAreaContainer;
        this.chartPanel = chartPanel;
    }
}
