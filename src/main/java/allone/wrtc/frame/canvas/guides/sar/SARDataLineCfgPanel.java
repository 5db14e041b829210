/*
 * Lays out the SAR configuration dialog as two titled sections stacked vertically. The "参数"
 * section wraps the SAR parameter editor. The "参照线" section wraps the reference-line panel built
 * from the data line's indices.
 */
package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class SARDataLineCfgPanel extends DataLineCfgPanel {

	private static final long serialVersionUID = -4202712008063004483L;
		
	public SARDataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);
		
		JPanel panel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
		this.indexLineCfgPanel = buildIndexLineCfgPanel(guidesDataLine.getIndices());
		// buildCommonParamPanel is overridden below, so this call yields a
		// SARCommonDataLineCfgPanel. Both panels are stored in inherited fields before they are
		// wrapped.
		commonDataCfgPanel = buildCommonParamPanel(guidesDataLine);
		CommonSplitConstraints constraint = new CommonSplitConstraints();
		constraint.percent = (float) 3;
		JPanel commonDataPanel = new JPanel(new BorderLayout());
		commonDataPanel.setBorder(new TitledBorder(null, "参数", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		commonDataPanel.add(commonDataCfgPanel);
		panel.add(commonDataPanel, constraint);
		
		CommonSplitConstraints constraint1 = new CommonSplitConstraints();
		constraint1.percent = (float) 4;
		JPanel jPanel = new JPanel(new BorderLayout());
		jPanel.setBorder(new TitledBorder(null, "参照线", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		jPanel.add(indexLineCfgPanel);		
		panel.add(jPanel, constraint1);		
		add(panel);
		
		setPreferredSize(new Dimension(320, 270));
	}	

	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine dataLine) {
		return new SARCommonDataLineCfgPanel(dataLine);
	}		
}
