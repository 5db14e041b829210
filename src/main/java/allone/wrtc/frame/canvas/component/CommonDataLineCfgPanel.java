/*
 * Builds one BasicCommonDataLineCfgPanel per field name of a guides data line, and on
 * updateGuidesCfg writes settings back to the line, its canvas and the canvas template. Each
 * recorded row's colour settings replace that field's property and its numeric values are applied
 * to the canvas. Template study information is stored only when the canvas is a GuidesPanel2.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;
import allone.wrtc.frame.canvas.guides.pen.GuidesDataLineProperty;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.template.TemplateStudiesInfo;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;

public class CommonDataLineCfgPanel extends JPanel {
	
	private static final long serialVersionUID = -5828804890902386072L;
	
	public static final String GuidesDataLineProperty_ID = "GuidesDataLineProperty";
	
	protected GuidesDataLine guidesDataLine;
	
	protected ArrayList basicPanelList = new ArrayList();
	 
	
	public CommonDataLineCfgPanel(GuidesDataLine guidesDataLine){
		this.guidesDataLine = guidesDataLine; 
		
		setLayout(new BorderLayout());
		initComonent() ;
	}

	protected void initComonent() {
		
		 // A null name array builds no rows and leaves the panel empty.
		 String[] categrays = guidesDataLine.getFieldNames();
		 
		 if(categrays==null)
			 return ;
		 for(int i = 0;i<categrays.length ;i++){
			 DataLineProperty dataLineProperty = guidesDataLine.getProperty(categrays[i]);
			 
			 // Each row gets the line's property for that field name and the GuidesParam of the
			 // line's data type.
			 add(new BasicCommonDataLineCfgPanel( categrays[i], dataLineProperty, guidesDataLine.getDataType().getGuidesParam()));
			 
		 }
	 
	}

	public void updateGuidesCfg() {
		 
		// Walks basicPanelList in order; for each row the property rebuilt from its colour panels
		// replaces the line's property under that row's ID, then its numeric values are applied to
		// the canvas.
		for(Object obj : basicPanelList ){
			BasicCommonDataLineCfgPanel p = (BasicCommonDataLineCfgPanel) obj;
			DataLineProperty dataLineProperty = p.getDataLineProperty() ;
			
			String dataLineID = p.getDataLineID() ; 
			guidesDataLine.setProperty(dataLineID, dataLineProperty);
			
			GuidesParam guidesType = p.getGuidesType();  
			guidesDataLine.getCanvas().getCanvas().applyGuidesParam(guidesType);
		} 
		
		GuidesDataType guidesDataType = guidesDataLine.getDataType();
	
		HashMap properties = new HashMap();
		
		CanvasBase canvasBase = guidesDataLine.getCanvas().getCanvas();
		
		if(canvasBase instanceof GuidesPanel2){
			GuidesDataLineProperty guidesDataLineProperty = ((GuidesPanel2)canvasBase).getDataLineProperty();
			// When the panel has no data line property, the template info is built with an empty
			// map.
			if(guidesDataLineProperty!=null)
				properties.put(GuidesDataLineProperty_ID, guidesDataLineProperty);
			
			// The study info is keyed by the guide ID of the line's data type and replaces the
			// template's current study info.
			TemplateStudiesInfo ti = new TemplateStudiesInfo(guidesDataType.getGuidesParam().getGuideID(),properties);
			guidesDataLine.getCanvas().getCanvas().getTemplate().setTemplateStudyInfo(ti);  
		} 
	}
 
	 
	 
}
