/*
 * Menu action that, when fired, hands its region document and the chart's main area to the region
 * configuration panel's doWork.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.doc.RegionConfigurPanel;
import allone.wrtc.frame.canvas.doc.RegionDoc;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OpenRegionConfigAction extends AbstractAction {
    private static final long serialVersionUID = 5450465056939879446L;

    OpenRegionConfigAction(MenuFactory menuFactory, RegionConfigurPanel configPanel, RegionDoc regionDoc, HistoryChart historyChart) {
        super();
        this.menuFactory = menuFactory;
        regionConfigPanel = configPanel;
        regionData = regionDoc;
        chartCanvas = historyChart;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The main area is fetched at fire time, so the panel gets the chart's area as it is then,
        // not as it was when the action was built.
        regionConfigPanel.doWork(regionData, chartCanvas.getMainArea());
    }

    final MenuFactory menuFactory;
    private final RegionConfigurPanel regionConfigPanel;
    private final RegionDoc regionData;
    private final HistoryChart chartCanvas;
}
