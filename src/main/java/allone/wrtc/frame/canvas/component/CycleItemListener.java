/*
 * Switches the chart to the cycle of the menu item it was built for. It takes the container's
 * current ChartDataTypeParam, sets that cycle while keeping the instrument, and passes the same
 * object to switchChartDataType.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CycleItemListener implements ActionListener {

	final CycleMenuRebuilder owner;

	private final int cycle;

	CycleItemListener(CycleMenuRebuilder owner, int cycle) {
		this.owner = owner;
		this.cycle = cycle;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// No container means the click does nothing.
		if (owner.owner.canvasContainer == null)
			return;
		Instrument instr = owner.owner.canvasContainer.getChartDataType()
				.getInstrument();
		ChartDataTypeParam param = owner.owner.canvasContainer
				.getChartDataType();
		param.setInstrument(instr);
		param.setCycle(cycle);
		owner.owner.canvasContainer.switchChartDataType(param);
	}
}
