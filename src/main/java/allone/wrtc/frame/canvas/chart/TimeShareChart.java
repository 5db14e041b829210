/*
 * A QuoteChart that keeps a reference to its HistoryChart and sets its active flag once it is
 * first resized.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.frame.canvas.OrdinateType;

import java.awt.Dimension;

/**
 * 分时图定制
 */
class TimeShareChart extends QuoteChart{

    final HistoryChart historyChart;

    TimeShareChart(HistoryChart historyChart, OrdinateType ordinateType){
        super(ordinateType);
        this.historyChart = historyChart;
    }

    @Override
    public void onResize(Dimension size){
        super.onResize(size);
        active = true;
    }
}
