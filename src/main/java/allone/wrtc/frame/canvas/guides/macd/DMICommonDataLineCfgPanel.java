/*
 * Builds the parameter area of the MACD settings as three stacked rows for the DIF, DEA and
 * MACD_MACD data line properties. Each row is a small panel of number editors and color pickers,
 * and it registers every editor with its base class through addBasicDoubleParamPanel or
 * addBasicColorParamPanel. All three rows receive the same GuidesParam, taken from the data line's
 * type. Each row is also recorded in the inherited basicPanelList in display order, and the MACD
 * row gets weight 2 against 1 for the other two.
 */
package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

class DMICommonDataLineCfgPanel extends CommonDataLineCfgPanel {
	private static final long serialVersionUID = 2848523825879611432L;

	public DMICommonDataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);
	}

	/**
	 * The layout is set before any row is added, because Swing passes each row's
	 * CommonSplitConstraints to the layout manager at add time.
	 */
	@Override
	protected void initComonent() {
		CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.VERTICAL);
		layout.setGap(10);
		setLayout(layout);

		// One GuidesParam instance is handed to all three rows, so their period editors read from
		// the same parameter set.
		GuidesParam guidesParam = guidesDataLine.getDataType().getGuidesParam();

		// DIF row, which edits LowerPeriod and is bound to the property stored under DIF.
		BasicCommonDataLineCfgPanel difLowPanel = new DifLineCfgPanel(this,
				"DIF",
				guidesDataLine.getProperty("DIF"),
				guidesParam);
		CommonSplitConstraints constraints = new CommonSplitConstraints();
		// Relative weight in the vertical split: DIF and DEA take 1 each and MACD takes 2.
		constraints.percent = 1f;
		add(difLowPanel, constraints);
		// Rows go into basicPanelList in the same order they are added to the layout.
		basicPanelList.add(difLowPanel);

		// DEA row, which edits UpperPeriod and the DEA property's line color.
		BasicCommonDataLineCfgPanel dealowPanel = new DeaLineCfgPanel(this,
				"DEA",
				guidesDataLine.getProperty("DEA"),
				guidesParam);
		constraints = new CommonSplitConstraints();
		constraints.percent = 1f;
		add(dealowPanel, constraints);
		basicPanelList.add(dealowPanel);

		// The MACD row uses the MACD_MACD property, the same key as
		// MACDGuidesCalculator.MACD_LINE.
		BasicCommonDataLineCfgPanel macdPanel = new MacdLineCfgPanel(this,
				"MACD_MACD",
				guidesDataLine.getProperty("MACD_MACD"), guidesParam);
		constraints = new CommonSplitConstraints();
		constraints.percent = 2f;
		add(macdPanel, constraints);
		basicPanelList.add(macdPanel);

	}

	/**
	 * Row for the DIF line: a LowerPeriod number field beside the property's own line color, laid
	 * out horizontally with gap 10.
	 */
	static class DifLineCfgPanel extends BasicCommonDataLineCfgPanel {
		final DMICommonDataLineCfgPanel owner;

		DifLineCfgPanel(DMICommonDataLineCfgPanel panel, String name, DataLineProperty property, GuidesParam param) {
			super(name, property, param);
			owner = panel;
		}

		@Override
		protected void initComponent() {
			CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
			layout.setGap(10);
			setLayout(layout);

			// values
			BasicDoubleParamPanel dif = new BasicDoubleParamPanel("LowerPeriod",
					"LowerPeriod", guidesType.getParam("LowerPeriod").doubleValue());
			add(dif);
			// Showing and registering are separate steps, so each editor needs both the add call
			// and the matching addBasic call.
			addBasicDoubleParamPanel(dif);

			// The color comes from getLineColor on the row's own property, unlike the MACD row,
			// which reads named color params.
			BasicColorParamPanel difc = new BasicColorParamPanel(
					"DIF", "DIF",
					dataLineProperty.getLineColor());
			add(difc);
			addBasicColorParamPanel(difc);
		}
	}

	/**
	 * Same shape as the DIF row but edits UpperPeriod, the period the calculator tags on its DEA
	 * series.
	 */
	static class DeaLineCfgPanel extends BasicCommonDataLineCfgPanel {
		final DMICommonDataLineCfgPanel owner;

		DeaLineCfgPanel(DMICommonDataLineCfgPanel panel, String name, DataLineProperty property, GuidesParam param) {
			super(name, property, param);
			owner = panel;
		}

		@Override
		protected void initComponent() {
			CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
			layout.setGap(10);
			setLayout(layout);

			// values
			BasicDoubleParamPanel dif = new BasicDoubleParamPanel(
					"UpperPeriod", "UpperPeriod", guidesType.getParam(
							"UpperPeriod").doubleValue());
			add(dif);
			addBasicDoubleParamPanel(dif);

			BasicColorParamPanel difc = new BasicColorParamPanel(
					"DEA", "DEA",
					dataLineProperty.getLineColor());
			add(difc);
			addBasicColorParamPanel(difc);
		}
	}

	/**
	 * MACD_MACD sub-panel: edits SignalPeriod plus two named colors, which are read from the data
	 * line's color params under the MACDGuidesCalculator DIF and DEA names.
	 */
	static class MacdLineCfgPanel extends BasicCommonDataLineCfgPanel {
		final DMICommonDataLineCfgPanel owner;

		MacdLineCfgPanel(DMICommonDataLineCfgPanel panel, String name, DataLineProperty property, GuidesParam param) {
			super(name, property, param);
			owner = panel;
		}

		@Override
		protected void initComponent() {
			CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
			layout.setGap(10);
			setLayout(layout);

			// values
			BasicDoubleParamPanel mpcdmacd = new BasicDoubleParamPanel(
					"SignalPeriod", "SignalPeriod", guidesType.getParam(
							"SignalPeriod").doubleValue());
			// A vertical column holds the SignalPeriod editor between two empty labels weighted
			// 0.5 each, against 1 for the editor, which places it in the middle.
			JPanel spcdmacd = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
			CommonSplitConstraints constraints = new CommonSplitConstraints();
			constraints.percent = 0.5f;
			spcdmacd.add(new JLabel(), constraints);
			constraints = new CommonSplitConstraints();
			constraints.percent = 1f;
			spcdmacd.add(mpcdmacd, constraints);
			constraints = new CommonSplitConstraints();
			constraints.percent = 0.5f;
			spcdmacd.add(new JLabel(), constraints);
			addBasicDoubleParamPanel(mpcdmacd);
			add(spcdmacd);

			// A second column stacks the DIF and DEA color pickers.
			JPanel colors = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL, 4));

			// The keys are MACDGuidesCalculator constants, so renaming them there changes which
			// color params this row reads.
			BasicColorParamPanel difc = new BasicColorParamPanel(
					MACDGuidesCalculator.DIF_LINE,
					MACDGuidesCalculator.DIF_LINE,
					dataLineProperty
							.getColorParam(MACDGuidesCalculator.DIF_LINE));
			colors.add(difc);
			addBasicColorParamPanel(difc);

			BasicColorParamPanel deac = new BasicColorParamPanel(
					MACDGuidesCalculator.DEA_LINE,
					MACDGuidesCalculator.DEA_LINE,
					dataLineProperty
							.getColorParam(MACDGuidesCalculator.DEA_LINE));
			colors.add(deac);
			add(colors);
			addBasicColorParamPanel(deac);
		}
	}

}
