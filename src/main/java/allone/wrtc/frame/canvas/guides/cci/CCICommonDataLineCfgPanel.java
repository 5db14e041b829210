/*
 * Builds the CCI parameter editor placed inside CCIDataLineCfgPanel. It is a single row, keyed by
 * CciGuidesCalculator.lookupKey, holding a numeric field for period and a colour chooser for the
 * line. The row is an anonymous BasicCommonDataLineCfgPanel that receives the line's current
 * GuidesParam and line property, so both fields open with the values in use.
 */
package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.Color;

class CCICommonDataLineCfgPanel extends CommonDataLineCfgPanel {
	private static final long serialVersionUID = -4403854221661732031L;

	public CCICommonDataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);
	}

	@Override
	protected void initComonent() {
		GuidesParam gp = this.guidesDataLine.getDataType().getGuidesParam();
		
		BasicCommonDataLineCfgPanel basicPanel = new BasicCommonDataLineCfgPanel(CciGuidesCalculator.lookupKey,
				this.guidesDataLine.getProperty(CciGuidesCalculator.lookupKey),gp) {

			@Override
			protected void initComponent() {
				// The row is a horizontal split with a 15-pixel gap, and both children get the
				// same 6-percent share.
				CommonSplitLayout csl = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
				csl.setGap(15);
				setLayout(csl);

				// The field starts at the stored period, read as a double from the same
				// GuidesParam the calculator uses.
				BasicDoubleParamPanel doubleParamPane = new BasicDoubleParamPanel("period", "period",guidesType.getParam("period")
								.doubleValue());

				CommonSplitConstraints csc = new CommonSplitConstraints();
				csc.percent = 6.0F;
				add(doubleParamPane, csc);
				// Each field is both laid out with add and registered through the matching
				// addBasic...ParamPanel call on the enclosing basic panel.
				addBasicDoubleParamPanel(doubleParamPane);

				 Color color =  dataLineProperty.getLineColor();
				 
				BasicColorParamPanel basicColorPanel = new BasicColorParamPanel(CciGuidesCalculator.lookupKey, "",dataLineProperty.getLineColor());
				csc = new CommonSplitConstraints();
				csc.percent = 6.0F;
				add(basicColorPanel, csc);
				addBasicColorParamPanel(basicColorPanel);
			}
		};
		add(basicPanel);
		// The row is added as a child and also kept in the inherited basicPanelList.
		this.basicPanelList.add(basicPanel);
	}
}
