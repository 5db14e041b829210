/*
 * Assembles the OSMA settings panel: a titled parameter section holding the OSMA-specific editor
 * above a titled reference-line section built from the data line's indices. buildCommonParamPanel
 * is overridden so the inherited factory yields an OSMACommonDataLineCfgPanel.
 */
package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * OSMA数据线配置面板
 */
public class OSMADataLineCfgPanel extends DataLineCfgPanel {
	private static final long serialVersionUID = -2657782731851388643L;

	public OSMADataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);

		JPanel cfgPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));

		// Assigns the inherited fields rather than locals, so the base class holds references to
		// both editors it wraps below.
		indexLineCfgPanel = buildIndexLineCfgPanel(guidesDataLine.getIndices());
		commonDataCfgPanel = buildCommonParamPanel(guidesDataLine);

		CommonSplitConstraints spc = new CommonSplitConstraints();
		// Percent 5 for parameters against 4 for reference lines gives the three-row parameter
		// editor slightly more height.
		spc.percent = 5f;

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new TitledBorder(
				null, "参数", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION));
		panel.add(commonDataCfgPanel);
		cfgPanel.add(panel, spc);

		spc = new CommonSplitConstraints();
		spc.percent = 4f;

		panel = new JPanel(new BorderLayout());
		panel.setBorder(new TitledBorder(
				null, "参照线", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION));
		panel.add(indexLineCfgPanel);
		cfgPanel.add(panel, spc);

		add(cfgPanel);

		setPreferredSize(new Dimension(300, 320));
	}

	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(
			GuidesDataLine guidesDataLine) {
		return new OSMACommonDataLineCfgPanel(guidesDataLine);
	}
}
