/*
 * Lays out the ATR configuration panel as a vertical split of two titled sections. The first holds
 * the parameter panel from buildCommonParamPanel, and the second holds the reference-line panel
 * built for the data line's indices.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ATRDataLineCfgPanel extends DataLineCfgPanel {


	public ATRDataLineCfgPanel(GuidesDataLine dataLine) {
		super(dataLine);
		
		JPanel panel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
		// Both sub-panels are stored in inherited fields before being wrapped in their bordered
		// containers.
		this.indexLineCfgPanel = this.buildIndexLineCfgPanel(dataLine.getIndices());
		this.commonDataCfgPanel = this.buildCommonParamPanel(dataLine);

		//notation:commonposition->print title
		CommonSplitConstraints con = new CommonSplitConstraints();
		con.percent = 4f;
		JPanel commonParamPanel = new JPanel(new BorderLayout());
		commonParamPanel.setBorder(new TitledBorder(null, "参数", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		commonParamPanel.add(commonDataCfgPanel);
		panel.add(commonParamPanel,con);
		
		//notation:indexposition->print title
		con = new CommonSplitConstraints();
		// The reference-line section gets a percent of 10, against 4 for the parameter section.
		con.percent = 10f;
		JPanel indexConfigPanel = new JPanel(new BorderLayout());
		indexConfigPanel.setBorder(new TitledBorder(null, "参照线", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		indexConfigPanel.add(indexLineCfgPanel);
		panel.add(indexConfigPanel,con);
		
		this.add(panel);
		this.setPreferredSize(new Dimension(300,230));
	}
	
	/**
	 * Supplies the ATR-specific parameter row; the constructor calls it directly to fill
	 * commonDataCfgPanel.
	 */
	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine dataLine){
		return new ATRCommonDataLineCfgPanel(dataLine);
	}
}
