package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

class TimeSelectRunnable implements Runnable {
    final ActionFactory$TimeSelectAction timeSelectAction;

    TimeSelectRunnable(ActionFactory$TimeSelectAction action) {
        this.timeSelectAction = action;
    }

    @Override
    public void run() {
        // Sets the cycle on the object from getChartDataType, then passes that same object to
        // switchChartDataType.
        ChartDataTypeParam svo = timeSelectAction.outer.ad.getChartDataType();
        svo.setCycle(timeSelectAction.cycle);
        timeSelectAction.outer.ad.switchChartDataType(svo);
    }
}
