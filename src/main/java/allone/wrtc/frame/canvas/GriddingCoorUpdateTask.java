/*
 * Recomputes the date labels for the vertical grid from the container's history data, measured
 * with the coordinate panel's font. The one label array is handed to the chart panel, the
 * coordinate panel and every guides panel. Nothing happens while the coordinate panel is hidden.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.FontMetrics;
import java.util.Iterator;

class GriddingCoorUpdateTask
implements Runnable {
    final CanvasAreaContainer container;

    GriddingCoorUpdateTask(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public void run() {
        try {
            if (!this.container.coorPanel.isVisible()) return;
            HistoryData[] historyDataArray = CycleDataCaptain.getInstance().getHistoryDataArray(this.container.getHistroyDataType());
            FontMetrics fontMetrics = this.container.coorPanel.getFontMetrics(this.container.coorPanel.getFont());
            ScaleParam[] scaleParamArray = ChartUtil.buildDateLabels(this.container.chartPanel.canvas.getMainArea(), historyDataArray, fontMetrics);
            this.container.chartPanel.updateGriddingCoorVParam(scaleParamArray);
            this.container.coorPanel.updateGriddingCoorVParam(scaleParamArray);
            // Guides panels get the labels after the chart and coordinate panel; an exception
            // stops the pass silently, and panels not yet reached keep their old labels.
            Iterator iterator = this.container.guidesPanelList.iterator();
            do {
                if (!iterator.hasNext()) return;
                GuidesPanel guidesPanel = (GuidesPanel)iterator.next();
                guidesPanel.updateGriddingCoorVParam(scaleParamArray);
            } while (true);
        }
        catch (Exception exception) {
            // errors during the refresh are ignored
            return;
        }
    }
}
