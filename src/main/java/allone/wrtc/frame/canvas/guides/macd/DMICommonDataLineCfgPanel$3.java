package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * MACD_MACD sub-panel: edits SignalPeriod plus two named colors, which are read from the data
 * line's color params under the EditPositionPanel DIF and DEA names.
 */
class DMICommonDataLineCfgPanel$3 extends BasicCommonDataLineCfgPanel {
	final DMICommonDataLineCfgPanel owner;

	DMICommonDataLineCfgPanel$3(DMICommonDataLineCfgPanel panel, String name, DataLineProperty property, GuidesParam param) {
		super(name, property, param);
		owner = panel;
	}

	@Override
	protected void initComponent() {
		CommonSplitLayout layout = new CommonSplitLayout(1);
		layout.setGap(10);
		setLayout(layout);

		// values
		BasicDoubleParamPanel mpcdmacd = new BasicDoubleParamPanel(
				"SignalPeriod", "SignalPeriod", guidesType.getParam(
						"SignalPeriod").doubleValue());
		// The period field sits between two empty labels of 0.5 each. The weights total 0.5 + 1 +
		// 0.5 = 2, so the field takes half the row and stays centred.
		JPanel spcdmacd = new JPanel(new CommonSplitLayout(2));
		CommonSplitConstraints constraints = new CommonSplitConstraints();
		constraints.percent = 0.5f;
		spcdmacd.add(new JLabel(), constraints);
		constraints = new CommonSplitConstraints();
		constraints.percent = 1f;
		spcdmacd.add(mpcdmacd, constraints);
		constraints = new CommonSplitConstraints();
		constraints.percent = 0.5f;
		spcdmacd.add(new JLabel(), constraints);
		// The field is registered by itself, even though it is displayed inside the spacer row.
		addBasicDoubleParamPanel(mpcdmacd);
		add(spcdmacd);

		// Both color fields share one row, separate from the period row above.
		JPanel colors = new JPanel(new CommonSplitLayout(2, 4));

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
		// Registration of each color is independent of which container displays it.
		addBasicColorParamPanel(deac);
	}
}
