package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitLayout;

/**
 * DIF sub-panel: edits the LowerPeriod parameter and this data line's single line color.
 */
class DMICommonDataLineCfgPanel$1 extends BasicCommonDataLineCfgPanel {
	final DMICommonDataLineCfgPanel owner;

	DMICommonDataLineCfgPanel$1(DMICommonDataLineCfgPanel panel, String name, DataLineProperty property, GuidesParam param) {
		super(name, property, param);
		owner = panel;
	}

	@Override
	protected void initComponent() {
		CommonSplitLayout layout = new CommonSplitLayout(1);
		layout.setGap(10);
		setLayout(layout);

		// values
		BasicDoubleParamPanel dif = new BasicDoubleParamPanel("LowerPeriod",
				"LowerPeriod", guidesType.getParam("LowerPeriod").doubleValue());
		add(dif);
		// The field is both shown and registered; adding it without the registration call leaves
		// it out of the base class's parameter list.
		addBasicDoubleParamPanel(dif);

		BasicColorParamPanel difc = new BasicColorParamPanel(
				"DIF", "DIF",
				dataLineProperty.getLineColor());
		add(difc);
		addBasicColorParamPanel(difc);
	}
}
