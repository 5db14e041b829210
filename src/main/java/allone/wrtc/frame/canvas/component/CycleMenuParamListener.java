/*
 * Keeps the cycle menu in step with chart data type changes. When the bid flag matches the stored
 * type, only the matching cycle item is selected and, for a non-popup menu, its text becomes the
 * menu text. Otherwise the menu is rebuilt with initMenu.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import javax.swing.JCheckBoxMenuItem;

import unnamed.ChartDataTypeListener;

class CycleMenuParamListener implements ChartDataTypeListener {

	final CycleMenu owner;

	CycleMenuParamListener(CycleMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onChartDataTypeChanged(ChartDataTypeParam newParam) {
		if (newParam == null) {
			return;
		} else {
			// newParam!=null
			if (owner.origChartDataType != null
					&& owner.origChartDataType.isBid() == newParam.isBid()) {
				owner.origChartDataType = newParam;
				JCheckBoxMenuItem cycleItem = (JCheckBoxMenuItem) owner.cycleMenuMap
						.get(newParam.getCycle());
				if (cycleItem != null) {
					cycleItem.setSelected(true);
					if (owner.isPopupMenu)
						return;
					owner.setText(cycleItem.getText());
				}
			} else {
				// A null stored type also lands here, so the first change always rebuilds.
				owner.origChartDataType = newParam;
				owner.initMenu(owner.origChartDataType);
			}
		}
	}
}
