/*
 * Configuration panel for a guides data line, shown inside a per-window GuidesCfgDialog.
 * createDataLineCfgDialog asks the line's pen for its panel, makes it the dialog's only content,
 * gives the panel the dialog, then titles and packs it; it returns null when there is no pen or no
 * panel. The constructor builds an index-line panel and a common-parameter panel through
 * overridable factory methods and adds only the OK/Cancel row itself. updateGuidesCfg pushes both
 * panels' values back.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DataLineCfgPanel extends JPanel {

	private static final long serialVersionUID = -7733173438132225894L;
	
	protected IndexLineCfgPanel indexLineCfgPanel ;
	
	protected CommonDataLineCfgPanel commonDataCfgPanel ;
	
	protected Window dialog ;
	
	public static JDialog createDataLineCfgDialog(final GuidesDataLine dataLine){
		GuidesPen p = dataLine.getPen();
		if(p==null)
			return null;
		DataLineCfgPanel panel = p.getConfigPanel();
		
		if(panel!=null){
			
			// The same dialog is reused for every line on the canvas's window and is non-modal
			// here; removeAll drops whatever panel a previous line left in it. The dialog is
			// returned without being shown.
			GuidesCfgDialog d = GuidesCfgDialog.getInstance(SwingUtilities.getWindowAncestor(dataLine.getCanvas().getCanvas().getCanvasComponent()),false);
			d.getContentPane().removeAll() ;
			d.getContentPane().add(panel);
			
			panel.initCfgPanel(d);
			
			d.setTitle(dataLine.getName());
			
			d.pack();  
			
			return d;
		}
		 
		return null;
	}
	
	
	
	public DataLineCfgPanel(GuidesDataLine guidesDataLine) {
		setLayout(new BorderLayout());
		// Both factory methods run from this constructor, so an override runs before the
		// subclass's own fields are initialised.
		indexLineCfgPanel = buildIndexLineCfgPanel(guidesDataLine.getIndices());
		
		commonDataCfgPanel = buildCommonParamPanel(guidesDataLine) ;
		
		add(createButtonPanel(),BorderLayout.SOUTH);
		
	}
	
	protected  JPanel createButtonPanel(){

		FlowLayout l = new FlowLayout();
		// The 40-pixel gap separates the two 75 by 20 buttons.
		l.setHgap(40);
		
		JPanel p = new JPanel(l);
		{
			JButton okbutton = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK));
			okbutton.addActionListener(new OkActionListener(this));
			okbutton.setPreferredSize(new Dimension(75,20));
			p.add(okbutton);
			
			
			JButton cancelbutton = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel));
			cancelbutton.setPreferredSize(new Dimension(75,20));
			cancelbutton.addActionListener(new CancelActionListener(this));
			p.add(cancelbutton);
		}
		return p ;
	}
	/**
	 * Common parameters are written before the indicator properties; being final, this order
	 * cannot be changed by subclasses, and both built panels must be non-null.
	 */
	protected final void updateGuidesCfg(){
		//update datacfgs
		commonDataCfgPanel.updateGuidesCfg() ;
		//update indicator's cfg
		indexLineCfgPanel.updateProperty() ;
		
	}
	
	/**
	 * Stores the host window in dialog; createDataLineCfgDialog calls this after placing the
	 * panel.
	 */
	public void initCfgPanel(Window d){
		this.dialog = d ;
	}

	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine guidesDataLine) {
		return new CommonDataLineCfgPanel(guidesDataLine) ;
	}
	
	protected IndexLineCfgPanel buildIndexLineCfgPanel(GuidesIndexComponent[] indexComponents) {
		return new IndexLineCfgPanel(indexComponents);
	}
	 
}
