/*
 * Deferred task that sets the action's cycle on the container's current chart data type and then
 * switches the container to that same object.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

class TimeSelectRunnable implements Runnable {
    final TimeSelectAction timeSelectAction;

    TimeSelectRunnable(TimeSelectAction action) {
        this.timeSelectAction = action;
    }

    @Override
    public void run() {
        ChartDataTypeParam svo = timeSelectAction.actionFactory.canvasContainer.getChartDataType();
        svo.setCycle(timeSelectAction.cycle);
        timeSelectAction.actionFactory.canvasContainer.switchChartDataType(svo);
    }
}
