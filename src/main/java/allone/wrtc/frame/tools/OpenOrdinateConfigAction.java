/*
 * Menu action that, when fired, hands its ordinate document and the chart's main area to the
 * ordinate configuration panel's doWork.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.doc.OrdinateConfigurPanel;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OpenOrdinateConfigAction extends AbstractAction {
    private static final long serialVersionUID = 3358726237067482138L;

    OpenOrdinateConfigAction(MenuFactory menuFactory, OrdinateConfigurPanel configPanel, OrdinateDoc ordinateDoc, HistoryChart historyChart) {
        super();
        this.menuFactory = menuFactory;
        ordinateConfigPanel = configPanel;
        ordinateData = ordinateDoc;
        chartCanvas = historyChart;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The main area is fetched at fire time, so the panel gets the chart's area as it is then,
        // not as it was when the action was built.
        ordinateConfigPanel.doWork(ordinateData, chartCanvas.getMainArea());
    }

    final MenuFactory menuFactory;
    private final OrdinateConfigurPanel ordinateConfigPanel;
    private final OrdinateDoc ordinateData;
    private final HistoryChart chartCanvas;
}
