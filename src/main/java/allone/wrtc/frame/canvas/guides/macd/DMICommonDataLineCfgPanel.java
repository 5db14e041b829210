package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

/**
 * Parameter panel for the MACD data line, with one sub-panel each for the DIF, DEA and MACD_MACD
 * properties, all bound to the same guides parameters.
 */
class DMICommonDataLineCfgPanel extends CommonDataLineCfgPanel {
	private static final long serialVersionUID = 2848523825879611432L;

	public DMICommonDataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);
	}

	@Override
	protected void initComonent() {
		CommonSplitLayout layout = new CommonSplitLayout(2);
		layout.setGap(10);
		setLayout(layout);

		GuidesParam guidesParam = guidesDataLine.getDataType().getGuidesParam();

		// Each sub-panel is added to the layout and also registered in basicPanelList, which the
		// base class holds. Both steps are repeated for every line.
		BasicCommonDataLineCfgPanel difLowPanel = new DMICommonDataLineCfgPanel$1(this,
				"DIF",
				guidesDataLine.getProperty("DIF"),
				guidesParam);
		CommonSplitConstraints constraints = new CommonSplitConstraints();
		constraints.percent = 1f;
		add(difLowPanel, constraints);
		basicPanelList.add(difLowPanel);

		BasicCommonDataLineCfgPanel dealowPanel = new DMICommonDataLineCfgPanel$2(this,
				"DEA",
				guidesDataLine.getProperty("DEA"),
				guidesParam);
		constraints = new CommonSplitConstraints();
		constraints.percent = 1f;
		add(dealowPanel, constraints);
		basicPanelList.add(dealowPanel);

		BasicCommonDataLineCfgPanel macdPanel = new DMICommonDataLineCfgPanel$3(this,
				"MACD_MACD",
				guidesDataLine.getProperty("MACD_MACD"), guidesParam);
		constraints = new CommonSplitConstraints();
		// Percent 2 for the MACD_MACD panel, against 1 for DIF and DEA, because this sub-panel
		// carries a period field and two color fields.
		constraints.percent = 2f;
		add(macdPanel, constraints);
		basicPanelList.add(macdPanel);

	}

}
