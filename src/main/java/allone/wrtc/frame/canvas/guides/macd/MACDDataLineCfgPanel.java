/*
 * Lays out the MACD settings panel as two titled boxes stacked vertically, with the parameter rows
 * on top and the reference-line settings below, weighted 5 and 4. It overrides
 * buildCommonParamPanel so that the parameter box holds a DMICommonDataLineCfgPanel built for the
 * same data line.
 */
package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class MACDDataLineCfgPanel extends DataLineCfgPanel {
	private static final long serialVersionUID = -3204786766222037757L;

	public MACDDataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);

		JPanel mps = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
		// Built from the data line's indices; the inherited fields set here are what the boxes
		// below wrap.
		indexLineCfgPanel = buildIndexLineCfgPanel(guidesDataLine.getIndices());
		// Calls the override below, so this yields the three-row MACD parameter panel.
		commonDataCfgPanel = buildCommonParamPanel(guidesDataLine);

		CommonSplitConstraints constraints = new CommonSplitConstraints();
		constraints.percent = 5;
		// The BorderLayout wrapper lets the sub-panel fill its titled box.
		JPanel p = new JPanel(new BorderLayout());
		p.setBorder(new TitledBorder(null, "\u53c2\u6570",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		p.add(commonDataCfgPanel);
		mps.add(p, constraints);

		constraints = new CommonSplitConstraints();
		constraints.percent = 4;
		p = new JPanel(new BorderLayout());
		p.setBorder(new TitledBorder(null, "\u53c2\u7167\u7ebf",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, null, null));
		p.add(indexLineCfgPanel);
		mps.add(p, constraints);

		add(mps);

		// Preferred size is 300 wide and 320 high.
		this.setPreferredSize(new Dimension(300, 320));
	}

	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine guidesDataLine) {
		return new DMICommonDataLineCfgPanel(guidesDataLine);
	}
}
