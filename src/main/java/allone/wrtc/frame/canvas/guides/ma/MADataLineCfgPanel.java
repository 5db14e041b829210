/*
 * Builds the MA configuration panel as a vertical split holding two titled sections. The
 * parameters section is filled by the MA-specific panel from buildCommonParamPanel; the
 * reference-line section is built from the data line's indices.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class MADataLineCfgPanel extends DataLineCfgPanel {
	private static final long serialVersionUID = -4202712008063004483L;

	public MADataLineCfgPanel(GuidesDataLine dataLine) {
		super(dataLine);

		JPanel cfgPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
		// 参数
		indexLineCfgPanel = this.buildIndexLineCfgPanel(dataLine.getIndices());
		// This call goes through the override below, so the parameters section holds an
		// MACommonDataLineCfgPanel rather than the base panel.
		commonDataCfgPanel = this.buildCommonParamPanel(dataLine);
		CommonSplitConstraints csc = new CommonSplitConstraints();
		csc.percent = 6;		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new TitledBorder(null, "参数", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		panel.add(commonDataCfgPanel);
		cfgPanel.add(panel, csc);

		// 参照线
		CommonSplitConstraints csc3 = new CommonSplitConstraints();
		csc3.percent = 4;
		JPanel panel3 = new JPanel(new BorderLayout());
		panel3.setBorder(new TitledBorder(null, "参照线", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		panel3.add(indexLineCfgPanel);
		cfgPanel.add(panel3, csc3);

		this.add(cfgPanel);	
		this.setPreferredSize(new Dimension(330, 370));
	}

	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine dataLine) {	

		// Each call creates a new panel bound to dataLine; the constructor stores it in the
		// inherited commonDataCfgPanel field.
		return new MACommonDataLineCfgPanel(dataLine);
	}

}
