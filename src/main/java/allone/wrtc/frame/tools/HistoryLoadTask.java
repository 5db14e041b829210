/*
 * Runs in the background for one chart and one history type, submitted by HistoryPrefetcher. It
 * reads the time of the chart's last data unit. When the viewport shows the latest unit, it asks
 * whether history before that time exists. It clears the type's loading flag in either case, and
 * asks ChartRefresher to repaint the canvas only when history was found.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.component.ChartRefresher;

class HistoryLoadTask implements Runnable {
    private final ChartCanvas chart;
    private final HistoryDataType historyType;

    HistoryLoadTask(ChartCanvas chart, HistoryDataType type) {
        this.chart = chart;
        this.historyType = type;
    }

    @Override
    public void run() {
        DataUnitRange viewPort = this.chart.getViewport();
        int dataNum = viewPort.getAllDataNum();
        HistoryData lastData = ((HistoryChart) this.chart.getCanvas())
                .getHistoryData(dataNum - 1);
        // Stays 0 when the last unit is not CycleData, and that 0 is then the time handed to
        // hasHistory.
        long timeStamp = 0L;
        if ((lastData instanceof CycleData)) {
            timeStamp = ((CycleData) lastData).getDataTime();
        }
        // 仅在显示到最后一屏时查询更早的历史数据
        if (!HistoryPrefetcher.isAtLatest(this.chart)) {
            synchronized (HistoryPrefetcher.class) {
                HistoryPrefetcher.loadingStates.put(this.historyType.getKey(),
                        false);
            }
        } else {
            boolean hasHistory = HistoryPrefetcher.hasHistory(timeStamp,
                    this.historyType, viewPort);
            // The flag is cleared under the class lock, the same monitor requestLoad holds, and
            // only after the lookup, so no second load for this type starts meanwhile.
            synchronized (HistoryPrefetcher.class) {
                HistoryPrefetcher.loadingStates
                        .put(this.historyType.getKey(), false);
            }
            if (hasHistory)
                ChartRefresher.getInstance().refresh(this.chart.getCanvas());
        }
    }
}
