/*
 * Listener for a guide's name button in the configuration panel. When that guide's check box is
 * selected, it replaces the content area with the guide's parameter panel, then revalidates, lays
 * out and repaints; clicks on an unchecked guide change nothing.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class GuidesSelectListener implements ActionListener {
    final TrendAllDataCfgPanel panel;
    private final JCheckBox box;
    private final String guidesName;
    
    GuidesSelectListener(TrendAllDataCfgPanel panel,JCheckBox box,String guidesName) {
        this.panel = panel;
        this.box = box;
        this.guidesName = guidesName;
    }
    public void actionPerformed(ActionEvent event) {
        if(this.box.isSelected()){
        	GuideParamCfg cfg = GuideParamCfg.getGuidesParamCfg(guidesName);
        	this.panel.contentPanel.removeAll();
        	this.panel.contentPanel.add(cfg.getConfigPanel(),BorderLayout.CENTER);
        	this.panel.contentPanel.revalidate();
            this.panel.contentPanel.doLayout();
            this.panel.contentPanel.repaint(); 	
        }
    }
}
