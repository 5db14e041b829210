/*
 * Assembles the configuration panel for a CCI line as a vertical split. A titled parameter box
 * sits above a titled reference-line box, both filled from panels built for the given
 * GuidesDataLine. The parameter box comes from buildCommonParamPanel, overridden here to supply
 * CCICommonDataLineCfgPanel, and the reference lines are built from the line's indices.
 */
package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class CCIDataLineCfgPanel extends DataLineCfgPanel {
	private static final long serialVersionUID = -3266889485957210328L;

	public CCIDataLineCfgPanel(GuidesDataLine dataLine) {
		super(dataLine);

		JPanel contentPane = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
		// Both child panels are stored in inherited fields and also wrapped in the bordered boxes
		// below.
		this.indexLineCfgPanel = buildIndexLineCfgPanel(dataLine.getIndices());
		// This call dispatches to the override in this class, which supplies the CCI-specific
		// parameter row.
		this.commonDataCfgPanel = buildCommonParamPanel(dataLine);
		
		CommonSplitConstraints csc = new CommonSplitConstraints();
		// Percent weights of 4 and 10 split the height, giving the reference-line box the larger
		// share.
		csc.percent = 4.0F;
		JPanel commonParamPane = new JPanel(new BorderLayout());
		commonParamPane.setBorder(new TitledBorder(null, "参数", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		commonParamPane.add(this.commonDataCfgPanel);
		contentPane.add(commonParamPane, csc);
		
		csc = new CommonSplitConstraints();
		csc.percent = 10.0F;
		JPanel indexLinePane = new JPanel(new BorderLayout());
		indexLinePane.setBorder(new TitledBorder(null, "参照线", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		indexLinePane.add(this.indexLineCfgPanel);
		contentPane.add(indexLinePane, csc);
		
		add(contentPane);
		// The preferred size is fixed at 300 by 230 pixels, whatever the content.
		setPreferredSize(new Dimension(300, 230));
	}
	
	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine dataLine) {
		return new CCICommonDataLineCfgPanel(dataLine);
	}
}
