/*
 * Gathers the colour and numeric parameter panels for one data line and turns their current values
 * into settings. Subclasses register panels through the two protected add methods, typically from
 * initComponent, which the constructor calls after the three fields are set; the base
 * initComponent registers nothing. getDataLineProperty builds a new property from the colour
 * panels, while getGuidesType writes each numeric panel's value into the GuidesParam given at
 * construction and returns that same object.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.util.ArrayList;

import javax.swing.JPanel;

public class BasicCommonDataLineCfgPanel extends JPanel {
	
	private static final long serialVersionUID = -8072061400386042807L;

	protected String dataLineID ;
	protected DataLineProperty dataLineProperty;
	
	protected GuidesParam guidesType;
	
	/**
	 * Raw lists, filled only by the add methods below in insertion order; the getters cast each
	 * element back to its panel type.
	 */
	private ArrayList doubleParamPanelList = new ArrayList();
	private ArrayList colorParamPanelList = new ArrayList();
	
	public BasicCommonDataLineCfgPanel(String dataLineID ,DataLineProperty dataLineProperty ,GuidesParam guidesType){
		this.dataLineID = dataLineID;
		this.dataLineProperty = dataLineProperty;
		this.guidesType = guidesType;
		setLayout(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
		initComponent() ;
	}

	protected void initComponent() {
	 
	}

	/**
	 * Only records the panel for later reading; it is not added to this container here, so a
	 * caller that wants it shown must add it as well.
	 */
	protected void addBasicDoubleParamPanel(BasicDoubleParamPanel doubleCfgPanel) {
		doubleParamPanelList.add(doubleCfgPanel) ;
	}
	
	protected void addBasicColorParamPanel(BasicColorParamPanel colorCfgPanel) {
		colorParamPanelList.add(colorCfgPanel);
	}

	public DataLineProperty getDataLineProperty() {
		
		// The result is built from the line ID alone and the colour panels; the stored
		// dataLineProperty field is not read here.
		DataLineProperty p = new DataLineProperty(dataLineID);
		
		for(int i = 0 ;i < colorParamPanelList.size() ;i++){
			BasicColorParamPanel cp = (BasicColorParamPanel)colorParamPanelList.get(i);
			p.setColorParam(cp.getColorKey(), cp.getColor());
		}
		return p  ;
	}

	public GuidesParam getGuidesType() {
		
	   // Writes into the GuidesParam passed to the constructor; with two panels sharing a key, the
	   // later panel's value is the one left.
	   for(int i=0 ;i<doubleParamPanelList.size() ;i++){
		   BasicDoubleParamPanel panel = (BasicDoubleParamPanel) doubleParamPanelList.get(i);
		   double doubelValue = panel.getDoubelValue();
		   String key = panel.getKey();
		   guidesType.setParam(key, doubelValue);
	   } 
	   
		return guidesType;
	}
 
	public String getDataLineID() {
		return dataLineID;
	}
	 
	
	
}
