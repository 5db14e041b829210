/*
 * Base panel for the trend configuration dialog, with OK and Cancel buttons along the bottom.
 * createDataLineCfgDialog asks the component's pen for a config panel, places it in the
 * GuidesCfgDialog of the canvas window, hands the dialog to the panel through initCfgPanel, and
 * packs it. The button listeners read the dialog, the check-box map and the content panel from the
 * protected fields, which subclasses fill.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.frame.canvas.component.GuidesCfgDialog;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TrendAllCfg  extends JPanel{
	
	protected Window dialog;
	
	protected Container container;
	
	protected JPanel contentPanel;
	
	protected JPanel selectCtrlPanel;
	
	/**
	 * Maps each guide ID to its JCheckBox; subclasses fill it and GuidesConfirmListener reads it.
	 */
	protected HashMap selectComponent = new HashMap();
	
	/**
	 * Returns null when the component has no pen or the pen gives no config panel.
	 */
	public static JDialog createDataLineCfgDialog(TrendAllGuideComponent ctrl) {
		JDialog cDialog = null;		
		TrendAllGuidesPen dataLinePen = ctrl.getPen();
		if (dataLinePen == null) {
			return null;
		}
		TrendAllCfg comp = dataLinePen.createConfigPanel();
		if (comp != null) {
			cDialog =  GuidesCfgDialog.getInstance(SwingUtilities.getWindowAncestor(ctrl.getCanvas().getCanvas()
					.getCanvasComponent()), false);
		    // The dialog comes from getInstance, so its old contents are removed before the new
		    // panel is added.
		    cDialog.getContentPane().removeAll();
		    cDialog.getContentPane().add(comp);
		    // Needed before either button is used, since both listeners dispose cfg.dialog.
		    comp.initCfgPanel(cDialog);
		    cDialog.setTitle("TrendAllGuidesData");
		    cDialog.pack();
		}
		return cDialog;
	}
    
    public void initCfgPanel(Window dialog){
        this.dialog = dialog;
    }
	
    public TrendAllCfg(TrendAllGuideComponent ctrl){
        setLayout(new BorderLayout());
        add(createButtonPanel(ctrl), "South");
    }
	
    protected JPanel createButtonPanel(TrendAllGuideComponent ctrl) {
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setHgap(40);
        JPanel buttonPanel = new JPanel(flowLayout);
        JButton okButton = new JButton(WrtcLangCaptain
                .getLangItem(WrtcLang.CommLabel_OK));
        okButton.addActionListener(new GuidesConfirmListener(this,ctrl));
        okButton.setPreferredSize(new Dimension(75, 20));
        buttonPanel.add(okButton);
        JButton cancelButton = new JButton(WrtcLangCaptain
                .getLangItem(WrtcLang.CommLabel_Cancel));
        cancelButton.setPreferredSize(new Dimension(75, 20));
        cancelButton.addActionListener(new GuidesCancelListener(this));
        buttonPanel.add(cancelButton);
        return buttonPanel;
    }
	
}
