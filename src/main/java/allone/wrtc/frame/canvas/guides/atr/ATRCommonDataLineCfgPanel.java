/*
 * Builds the ATR parameter row of the configuration panel as one panel laid out horizontally with
 * a 15 pixel gap. It holds a period field seeded from the current guide parameters and a color
 * chooser seeded from the ATR line color. Both fields are registered with that panel as well as
 * added to it, and the panel itself is added to this one and to basicPanelList.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.Color;

class ATRCommonDataLineCfgPanel extends CommonDataLineCfgPanel{

	public ATRCommonDataLineCfgPanel(GuidesDataLine chart) {
		super(chart);
	}

	@Override
	protected void initComonent() {
		GuidesParam guidesType = this.guidesDataLine.getDataType().getGuidesParam();
		
		// The anonymous subclass overrides initComponent to choose its own fields; guidesType is
		// captured from the enclosing method.
		BasicCommonDataLineCfgPanel panel = new BasicCommonDataLineCfgPanel(ATRGuide.GUIDES_NAME,this.guidesDataLine.getProperty(ATRGuide.GUIDES_NAME),guidesType){
			@Override
			protected void initComponent() {
				CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
				layout.setGap(15);
				this.setLayout(layout);
				
				//param_period
				BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel(ATRGuide.PERIOD_PARAM, ATRGuide.PERIOD_PARAM, guidesType.getParam(ATRGuide.PERIOD_PARAM).doubleValue());
				this.add(periodPanel);
				addBasicDoubleParamPanel(periodPanel);
				
				//color
				DataLineProperty property = dataLineProperty;
				@SuppressWarnings("unused")
				Color color = property.getLineColor();
				
				BasicColorParamPanel colorPanel = new BasicColorParamPanel(ATRGuide.GUIDES_NAME,"",dataLineProperty.getLineColor());
				this.add(colorPanel);
				this.addBasicColorParamPanel(colorPanel);
				
			}
		};
		
		this.add(panel);
		this.basicPanelList.add(panel);
	}
}
