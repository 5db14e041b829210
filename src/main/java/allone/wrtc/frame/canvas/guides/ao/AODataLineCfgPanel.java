/*
 * Content of the AO configuration dialog, laid out as a vertical split. The upper part, with
 * percent 5, holds the AO parameter pane in a titled border. The lower part, with percent 4, holds
 * the index-line pane built from the line's index components in another titled border. The
 * preferred size is fixed at 300 by 320.
 */
package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class AODataLineCfgPanel extends DataLineCfgPanel{

    private static final long serialVersionUID = 5478120182063172926L;

    public AODataLineCfgPanel(GuidesDataLine dataLine){
        super(dataLine);

        JPanel p = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
        // buildIndexLineCfgPanel receives whatever getIndices returns, which is null when the line
        // has no pen.
        indexLineCfgPanel = this.buildIndexLineCfgPanel(dataLine.getIndices());
        // Goes through the overridden builder below, so the parameter pane is an
        // AOCommonDataLineCfgPanel.
        commonDataCfgPanel = this.buildCommonParamPanel(dataLine);

        CommonSplitConstraints constraints = new CommonSplitConstraints();
        constraints.percent = 5f;

        JPanel dataPanel = new JPanel(new BorderLayout());
        dataPanel.setBorder(new TitledBorder(null, "\u53c2\u6570", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        dataPanel.add(commonDataCfgPanel);
        p.add(dataPanel, constraints);

        constraints = new CommonSplitConstraints();
        constraints.percent = 4f;

        JPanel indexPanel = new JPanel(new BorderLayout());
        indexPanel.setBorder(new TitledBorder(null, "\u53c2\u7167\u7ebf", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        indexPanel.add(indexLineCfgPanel);
        p.add(indexPanel, constraints);

        this.add(p);

        this.setPreferredSize(new Dimension(300, 320));
    }

    @Override
    protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine dataLine){

        return new AOCommonDataLineCfgPanel(dataLine);
    }
}
