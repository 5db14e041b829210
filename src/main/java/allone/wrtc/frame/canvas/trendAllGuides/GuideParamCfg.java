/*
 * Abstract per-guide parameter editor. Subclasses supply a guide ID, and instances are registered
 * in a static map keyed by that ID, where the trend dialog listeners look them up. getConfigPanel
 * builds, once, a grid of label and text-field rows: one per parameter key plus a percent row,
 * recording each field in paramMap. setGuidesParam and getPercent parse those fields, so
 * getConfigPanel must be called first. When no parameters are set yet, defaults come from the
 * guide's UI pen.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;

import java.awt.Container;
import java.awt.GridLayout;
import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JLabel;
import javax.swing.JTextField;

public abstract class GuideParamCfg implements Serializable{
	private static final long serialVersionUID = 4729120332397907384L;
	
	public GuidesParam guidesParam;
    /**
     * Shared by all instances; registering another config with the same guide ID replaces the
     * earlier one.
     */
    public static ConcurrentHashMap guidesParamMap = new ConcurrentHashMap();
    public double percent = 1.0;
    private  Container container = null;
    protected HashMap paramMap = new HashMap();
    
    private static final String perName = "percent";
   
    
    public static void  addGuidesParamCfg(GuideParamCfg g){
    	guidesParamMap.put(g.getGuidesID(), g);
    }
    
    public static GuideParamCfg getGuidesParamCfg(String guidesID){
    	return (GuideParamCfg) guidesParamMap.get(guidesID);
    }
    
	/**
	 * Builds a fresh GuidesParam from the text fields, one entry per key of the current
	 * parameters; text that doesn't parse as a double throws NumberFormatException.
	 */
	public void setGuidesParam() {
		if (this.guidesParam == null) {
			this.guidesParam = GuidesUI.getGuidesUI(this.getGuidesID())
					.createGuidesDataLinePen().createParam();
		}
		GuidesParam gparam = new GuidesParam(this.getGuidesID());
		String gp[] = this.guidesParam.getAllParamKey();
		for (int i = 0; i < gp.length; i++) {
			JTextField field = (JTextField) this.paramMap.get(gp[i]); 

			String t = field.getText();
			gparam.setParam(gp[i], Double.parseDouble(t));
		}
		this.guidesParam = gparam;
	}
	
	public abstract String getGuidesID();
	
	public GuidesParam getGuidesParam(){
		return guidesParam;
	}
	
    /**
     * Reads the text of the percent row, not the percent field, which only seeds that row's
     * initial value.
     */
    public Double getPercent(){
    	JTextField per = (JTextField)this.paramMap.get(GuideParamCfg.perName); 
    	String t = per.getText();
    	return Double.parseDouble(t);
    }
    
    public Container getConfigPanel() {
		// Built only once; later calls return the same container, so its fields keep what the user
		// typed.
		if (this.container == null) {
			this.container = new Container();
			if (this.guidesParam == null) {
				this.guidesParam = GuidesUI.getGuidesUI(this.getGuidesID())
						.createGuidesDataLinePen().createParam();
			}
			String gp[] = this.guidesParam.getAllParamKey();

			// One extra row for percent; for example, three parameter keys give a 4 by 2 grid.
			this.container.setLayout(new GridLayout(gp.length + 1, 2));
			for (int i = 0; i < gp.length; i++) {
				JLabel b = new JLabel(gp[i]);
				JTextField f = new JTextField("" + this.guidesParam.getParam(gp[i]));

				this.container.add(b);
				this.container.add(f);

				this.paramMap.put(gp[i], f);
			}
			String t1 = "" + this.percent;
			JTextField per = new JTextField(t1);
			JLabel b = new JLabel(this.perName);
			this.container.add(b);
			this.container.add(per);
			this.paramMap.put(this.perName, per);

		}
		return this.container;
	}
}
