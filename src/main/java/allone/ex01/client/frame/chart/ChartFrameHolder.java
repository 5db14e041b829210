/*
 * Contract through which callers reach the active chart, the docking holder panel and the chart
 * component, and switch the active chart.
 */
package allone.ex01.client.frame.chart;

import com.jidesoft.docking.DockableHolderPanel;

import javax.swing.JComponent;

/**
 * <p>
 * Title: 图表的统一访问和初始化接口
 * </p>
 */
public interface ChartFrameHolder
{
    abstract ChartWrapper getActiveChart();

    abstract DockableHolderPanel getDockableHolder();

    abstract JComponent getChartComponent();

    abstract void setActiveChart(ChartWrapper chart);
}
