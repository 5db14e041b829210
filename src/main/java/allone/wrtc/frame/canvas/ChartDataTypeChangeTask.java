/*
 * Switches the container to a new chart data type. It detaches the old history, quote and
 * load-progress listeners, then points the chart panel and every guides panel at the new
 * instrument, cycle and bid setting. It then rebuilds the guide-ID map and reattaches the
 * listeners. The work is skipped before initialisation, for a null parameter, and when the
 * parameter equals the current type. Listeners are removed before hisDataType is replaced and
 * re-added only after every guides panel carries its new type.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

class ChartDataTypeChangeTask
implements Runnable {
    private final ChartDataTypeParam param;
    final CanvasAreaContainer container;

    @Override
    public void run() {
        if (!this.container.inited) return;
        if (this.param == null) return;
        if (this.param.equals(this.container.hisDataType)) {
            return;
        }
        this.container.removeHisDataListenerFromCycleDataCaptain();
        this.container.removeQuoteChangeListenerToOrigDataCaptain();
        if (this.container.hisOfferStautsListener != null) {
            CycleDataCaptain.getInstance().removeHistoryDataLoadProgressListener(this.container.hisOfferStautsListener);
        }
        // Passing null clears the coordinate panel's vertical grid labels for the switch.
        this.container.coorPanel.updateGriddingCoorVParam(null);
        // A new load-progress listener is bound to a history type built from the new instrument,
        // cycle and bid flag, and registered before the chart switches.
        this.container.hisOfferStautsListener = this.container.new HisDataOfferStatusListenerForCanvasContainer(new HistoryDataType(this.param.getInstrument().getInstrument(), this.param.getCycle(), this.param.isBid()));
        CycleDataCaptain.getInstance().addHistoryDataLoadProgressListener(this.container.hisOfferStautsListener);
        this.container.chartPanel.switchChartDataType(this.param);
        // The previous type is kept only to compare cycles: the layout is reset when a type
        // existed before and its cycle differs, so changing the instrument at the same cycle keeps
        // the panes as they are.
        ChartDataTypeParam chartDataTypeParam = this.container.hisDataType;
        this.container.hisDataType = this.param;
        if (chartDataTypeParam != null && chartDataTypeParam.getCycle() != this.param.getCycle()) {
            this.container.resetLayout();
        }
        Instrument instrument = this.container.chartPanel.getChartDataType().getInstrument();
        // The map is cleared and refilled from the list, one entry per guide ID, a later panel
        // replacing an earlier one with the same ID.
        this.container.guidesPanelMap.clear();
        int n = 0;
        while (n < this.container.guidesPanelList.size()) {
            GuidesDataType guidesDataType = ((GuidesPanel)this.container.guidesPanelList.get(n)).getGuidesDataType();
            // Each guides data type gets its own new HistoryDataType built from the new parameter
            // rather than a shared one.
            guidesDataType.setHisDataType(new HistoryDataType(this.param.getInstrument().getInstrument(), this.param.getCycle(), this.param.isBid()));
            ((GuidesPanel)this.container.guidesPanelList.get(n)).switchGuidesDataStyle(guidesDataType, instrument);
            this.container.guidesPanelMap.put(guidesDataType.getGuidesParam().getGuideID(), (GuidesPanel)this.container.guidesPanelList.get(n));
            ++n;
        }
        this.container.addHisDataListenerToCycleDataCaptain();
        this.container.addAllGuidesPanelDataListener();
        this.container.addQuoteChangeListenerToOrigDataCaptain();
        // The selected template is applied once, on the first switch of a non-template canvas;
        // setDefault then stays true for later switches.
        if (!this.container.setDefault) {
            if (!this.container.isTemplateCanvas) {
                this.container.resetTemplete(this.container.templateCaptain.getSelectedTemplate());
                this.container.setDefault = true;
            }
        }
        this.container.synCanvasHCoor();
    }

    ChartDataTypeChangeTask(CanvasAreaContainer canvasAreaContainer, ChartDataTypeParam chartDataTypeParam) {
        this.container = canvasAreaContainer;
        this.param = chartDataTypeParam;
    }
}
