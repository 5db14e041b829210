/*
 * Hosts chart wrappers as internal frames on a desktop pane and keeps them in a map keyed by
 * wrapper id. addChart ignores null and ids already present, then sizes, places, shows and
 * activates the wrapper's frame; removeChart takes the frame off the pane and destroys the
 * wrapper.
 */
package allone.ex01.client.frame.chart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class ChartDesktop extends JPanel {

	/**
	 * Raw map from autoboxed Integer chart id to ChartWrapper.
	 */
	private HashMap chartMap;

	private JDesktopPane desktopPane;

	public ChartDesktop() {
		this.init();
		this.layoutComponent();
		
	}
	
	public JDesktopPane getDesktopPane(){
		return desktopPane;
	}

	private void init() {
		this.chartMap = new HashMap();
		desktopPane = new JDesktopPane();
	}

	private void layoutComponent() {
		this.setLayout(new BorderLayout());
		this.add(desktopPane);
	}

	public void addChart(ChartWrapper chartPanel) {
		if (chartPanel == null)
			return;
		int id = chartPanel.getId();
		// 先判断是否已经包含该图表
		if (this.chartMap.containsKey(id))
			return;

		this.chartMap.put(chartPanel.getId(), chartPanel);
		JInternalFrame frm = chartPanel.getInternalFrame();
		this.chartMap.put(id, chartPanel);
		// 添加图表
		frm.getContentPane().add(chartPanel.getContainer());
		frm.setSize(new Dimension(250, 200));
		// The map size is read after the insert, so the first chart lands at (20,20) and the third
		// at (60,60); after a removal the size drops and a new frame can take an existing one's
		// spot.
		frm.setLocation(new Point(20 * this.chartMap.size(), 20 * this.chartMap
				.size()));
		// 添加图表内部框架
		this.desktopPane.add(frm);
		// 显示图表内部框架
		frm.setVisible(true);

		// Activating the new frame brings it to the front and selects it.
		this.desktopPane.getDesktopManager().activateFrame(frm);

		this.desktopPane.validate();
		this.desktopPane.repaint();
	}

	public ChartWrapper getChart(int chartId) {
		return (ChartWrapper) this.chartMap.get(chartId);
	}

	public ChartWrapper removeChart(int chartId) {
		ChartWrapper chartPanel = (ChartWrapper) this.chartMap.remove(Integer
				.valueOf(chartId));
		if (chartPanel != null) {
			JInternalFrame frame = chartPanel.getInternalFrame();
			// 删除图表内部框架
			this.desktopPane.remove(frame);

			chartPanel.destroy();
			this.desktopPane.validate();
			this.desktopPane.repaint();
		}
		return chartPanel;
	}

	public void activeChart(int chartId) {
		ChartWrapper chartPanel = (ChartWrapper) this.chartMap.get(chartId);
		if (chartPanel == null)
			return;
		this.desktopPane.getDesktopManager().activateFrame(
				chartPanel.getInternalFrame());
	}

	public ChartWrapper[] getAllChartPanelWrapper() {
		Collection values = this.chartMap.values();
		return (ChartWrapper[])values.toArray(new ChartWrapper[0]);
	}

	/**
	 * Clears the map and removes every component from the desktop pane.
	 */
	public void destroy() {
		this.chartMap.clear();
		this.desktopPane.removeAll();
	}

}
