/*
 * Assembles the DMI settings body: the DMI-specific parameter panel sits above the index-line
 * panel, each in its own titled border, inside a vertical split with a preferred size of 300 by
 * 320. The buildCommonParamPanel override is what swaps in DMICommonDataLineCfgPanel as the
 * parameter panel.
 */
package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class DMIDataLineCfgPanel extends DataLineCfgPanel {
	
	private static final long serialVersionUID = -6646656917387670627L;

	public DMIDataLineCfgPanel(GuidesDataLine guidesDataLine) {
        super(guidesDataLine);
        JPanel allPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
        
        // Both panels are built in the constructor after super and stored in the inherited fields.
        indexLineCfgPanel = buildIndexLineCfgPanel(guidesDataLine.getIndices());
        commonDataCfgPanel = buildCommonParamPanel(guidesDataLine);

        CommonSplitConstraints paramPanelCons = new CommonSplitConstraints();
        // The parameter panel gets weight 5 against 4 for the index-line panel below it.
        paramPanelCons.percent = 5;
        JPanel rp = new JPanel(new BorderLayout());
        rp.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        rp.add(commonDataCfgPanel);
        allPanel.add(rp, paramPanelCons);

        CommonSplitConstraints cons = new CommonSplitConstraints();
        cons.percent = 4;
        JPanel indexLinePanel = new JPanel(new BorderLayout());
        indexLinePanel.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));        
        indexLinePanel.add(indexLineCfgPanel);
        allPanel.add(indexLinePanel, cons);
        add(allPanel);

        setPreferredSize(new Dimension(300, 320));
    }
	
	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine guidesDataLine) {
		return new DMICommonDataLineCfgPanel(guidesDataLine);
	}
}
