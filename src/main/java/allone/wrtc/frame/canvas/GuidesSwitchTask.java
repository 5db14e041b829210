/*
 * Replaces one guide's parameters with another's. If a guides panel is mapped under the old guide
 * ID, that panel is switched to the new parameters for the current instrument, cycle and bid
 * setting and remapped under its new ID. Otherwise the new parameters are applied to the chart
 * canvas. In both cases the guides data types of all mapped panels are then broadcast. Nothing
 * happens if either parameter or the chart data type is null.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.util.ArrayList;
import java.util.Iterator;

class GuidesSwitchTask
implements Runnable {
    private final GuidesParam newParam;
    private final GuidesParam oldParam;
    final CanvasAreaContainer container;

    GuidesSwitchTask(CanvasAreaContainer canvasAreaContainer, GuidesParam guidesParam, GuidesParam guidesParam2) {
        this.container = canvasAreaContainer;
        this.oldParam = guidesParam;
        this.newParam = guidesParam2;
    }

    @Override
    public void run() {
        if (this.oldParam == null) return;
        if (this.newParam == null) return;
        ChartDataTypeParam chartDataTypeParam = this.container.getChartDataType();
        if (chartDataTypeParam == null) return;
        GuidesDataType guidesDataType = new GuidesDataType();
        HistoryDataType historyDataType = new HistoryDataType(chartDataTypeParam.getInstrument().getInstrument(), chartDataTypeParam.getCycle(), chartDataTypeParam.isBid());
        guidesDataType.setHisDataType(historyDataType);
        guidesDataType.setGuidesParam(this.oldParam);
        // remove takes the panel out of the map under the old ID; it goes back under the ID it
        // reports after the switch, which may differ.
        GuidesPanel guidesPanel = (GuidesPanel)this.container.guidesPanelMap.remove(this.oldParam.getGuideID());
        if (guidesPanel != null) {
            guidesDataType.setGuidesParam(this.newParam);
            guidesPanel.switchGuidesDataStyle(guidesDataType, chartDataTypeParam.getInstrument());
            this.container.guidesPanelMap.put(guidesPanel.getGuidesDataType().getGuidesParam().getGuideID(), guidesPanel);
            // The panel's drawing data is refreshed only after it has been remapped.
            guidesPanel.canvasGUIDataRefresh();
        } else {
            // guides drawn on the chart itself rather than in a separate panel
            this.container.chartPanel.getChartCanvas().applyGuidesParam(this.newParam);
        }
        // Only mapped panels with a non-null data type are broadcast, in the map's iteration
        // order.
        ArrayList<GuidesDataType> arrayList = new ArrayList<GuidesDataType>();
        Iterator iterator = this.container.guidesPanelMap.values().iterator();
        while (iterator.hasNext()) {
            GuidesPanel panel = (GuidesPanel)iterator.next();
            if (panel.getGuidesDataType() == null) continue;
            arrayList.add(panel.getGuidesDataType());
        }
        this.container._eventSpeaker.fireGuidesListChanged(arrayList.toArray(new GuidesDataType[0]));
    }
}
