/*
 * Opens the float block popup for the instrument of the status panel's current chart and centres
 * it over the chart area on screen.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.floatBlock.FloatBlockPopupPane;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import unnamed.ScreenUtil;

class FloatBlockListener implements ActionListener {
	final ChartStatusPanel statusPanel;
	
	FloatBlockListener(ChartStatusPanel statusPanel) {
		super();
		this.statusPanel = statusPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		CanvasAreaContainer areaContainer = statusPanel.areaContainer;
		// Nothing happens until the status panel has a chart area with a chart data type.
		if (areaContainer != null) {
			ChartDataTypeParam cdtp = areaContainer.getChartDataType();
			if (cdtp != null) {
				FloatBlockPopupPane popup = FloatBlockPopupPane
						.getFloatBlockPopupPane(cdtp.getInstrument()
								.getInstrument());

				popup.pack();

				Point p = new Point(0, 0);
				// Converts the chart area's top-left corner to screen coordinates to anchor the
				// popup.
				SwingUtilities.convertPointToScreen(p, areaContainer);

				Dimension areaContainerSize = areaContainer.getSize();
				Dimension popupSize = popup.getSize();

				int border = 0;

				int availableScreenHeight = areaContainerSize.height - popupSize.height;
				int availableScreenWidth = areaContainerSize.width - 2
						* border - popupSize.width;
				// With border 0 the popup is offset by half the leftover space: for an 800x600
				// area and a 200x100 popup the offset is (300, 250), and a popup larger than the
				// area gets a negative offset.
				Point p_pop = new Point(
						p.x + (availableScreenWidth + border) / 2, p.y
								+ (availableScreenHeight + border) / 2);

				ScreenUtil.setLocation(popup, p_pop);
				popup.showPopupBlock();
				popup.validate();
			}
		}
	}
}
