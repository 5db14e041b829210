/*
 * Rebuilds the container's split canvas panel from scratch. It empties the panel and adds the
 * chart panel. Unless the chart cycle is the tick cycle or 317, it then adds every guides panel
 * and trend panel below the chart, with preferred heights that share the available height. Each
 * guides and trend panel is pointed back at the container before it is added. Any exception is
 * printed, and the panel keeps whatever panes were added up to that point.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.trendsResults.TrendPanel;

import java.awt.Dimension;

class CanvasPanelLayoutTask
implements Runnable {
    final CanvasAreaContainer container;

    @Override
    public void run() {
        try {
            // Removing all panes first keeps repeated runs from stacking the same panes twice.
            this.container.canvasPanel.removeAll();
            this.container.canvasPanel.validate();
            this.container.canvasPanel.repaint();
            ChartDataTypeParam chartDataTypeParam = this.container.getChartDataType();
            // For the tick cycle and cycle 317, only the chart panel is shown, with no preferred
            // size set and no guides or trend panels.
            if (chartDataTypeParam != null && (chartDataTypeParam.getCycle() == HistoryDataType.TIK_CYCLE || chartDataTypeParam.getCycle() == 317)) {
                this.container.canvasPanel.addPane(this.container.chartPanel);
                this.container.canvasPanel.validate();
                this.container.canvasPanel.repaint();
                return;
            }
            // the chart gets three times the height of each guides or trend panel
            Dimension dimension = new Dimension(this.container.canvasPanel.getSize().width, this.container.canvasPanel.getSize().height / (this.container.guidesPanelList.size() + 3 + this.container.trendPanelList.size()) - this.container.canvasPanel.getDividerSize());
            // e.g. height 900, two guides and one trend panel, divider 5: each small pane gets 900
            // / 6 - 5 = 145 and the chart 435 (integer division)
            Dimension dimension2 = new Dimension(dimension.width, dimension.height * 3);
            // The chart's preferred height is set before it is added; the smaller panes follow in
            // list order, guides first and trends after.
            this.container.chartPanel.setPreferredSize(dimension2);
            this.container.canvasPanel.addPane(this.container.chartPanel);
            int n = 0;
            while (n < this.container.guidesPanelList.size()) {
                GuidesPanel guidesPanel;
                ((GuidesPanel)this.container.guidesPanelList.get(n)).setCanvasAreaContainer(this.container);
                // setCanvasAreaContainer runs before each panel is sized and added, so the panel
                // is tied to this container when it joins the split panel.
                guidesPanel = (GuidesPanel)this.container.guidesPanelList.get(n);
                guidesPanel.setPreferredSize(dimension);
                this.container.canvasPanel.addPane(guidesPanel);
                ++n;
            }
            n = 0;
            while (n < this.container.trendPanelList.size()) {
                TrendPanel trendPanel;
                ((TrendPanel)this.container.trendPanelList.get(n)).setCanvasAreaContainer(this.container);
                trendPanel = (TrendPanel)this.container.trendPanelList.get(n);
                trendPanel.setPreferredSize(dimension);
                this.container.canvasPanel.addPane(trendPanel);
                ++n;
            }
            // A final validate and repaint lays out all the added panes together.
            this.container.canvasPanel.validate();
            this.container.canvasPanel.repaint();
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    CanvasPanelLayoutTask(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }
}
