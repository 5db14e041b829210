/*
 * Keeps one loading flag per history-type key and runs history loads on a cached thread pool.
 * requestLoad builds the key from the chart's instrument, cycle and bid flag. If that key is
 * already loading it returns, otherwise it marks the key loading and submits a HistoryLoadTask,
 * which clears the flag when it ends. Writes to loadingStates hold the class lock, either through
 * the static synchronized requestLoad or through synchronized (HistoryPrefetcher.class) in the
 * task.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.comm.DataUnitRange;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 可移动历史数据预提取器
 */
public class HistoryPrefetcher {

    /**
     * Raw map keyed by HistoryDataType.getKey(); a missing entry counts as not loading.
     */
    static HashMap loadingStates;
    static ExecutorService executor;

    static {
        loadingStates = new HashMap();
        executor = Executors.newCachedThreadPool();
    }

    /**
     * 判断给定时间戳之前小于request条数的可移动历史数据是否存在
     */
    static boolean hasHistory(long timeStamp, HistoryDataType typeKey,
                              DataUnitRange viewPort) {
        HistoryData[] histories = CycleDataCaptain.getInstance()
                .regetHistoryData(typeKey, timeStamp, 10);
        // A null result and an empty array both mean no history.
        return !(histories == null || histories.length == 0);
    }

    private static boolean isLoading(HistoryDataType typeKey) {
        Boolean loading = (Boolean) loadingStates.get(typeKey.getKey());
        return loading == null ? false : loading.booleanValue();
    }

    /**
     * 异步请求加载可移动历史数据，同一数据类型加载中时不重复请求
     */
    public static synchronized void requestLoad(ChartCanvas chart) {
        ChartDataTypeParam param = chart.getChartParam();
        if (param == null) {
            return;
        }
        HistoryDataType typeKey = new HistoryDataType(param.getInstrument()
                .getInstrument(), param.getCycle(), param.isBid());
        // 如果在更新中则loadingStates中的值为true
        if (isLoading(typeKey)) {
            return;
        }
        loadingStates.put(typeKey.getKey(), true);
        HistoryLoadTask task = new HistoryLoadTask(chart, typeKey);
        executor.execute(task);
    }

    /**
     * 是否已显示到最后一屏
     */
    static boolean isAtLatest(ChartCanvas chart) {
        DataUnitRange viewPort = chart.getViewport();
        int dataNum = viewPort.getAllDataNum();
        // With 120 units, a last visible index of 119 gives true and 118 gives false.
        if (viewPort.getLastDataUnit() == dataNum - 1) {
            return true;
        } else {
            return false;
        }
    }
}
