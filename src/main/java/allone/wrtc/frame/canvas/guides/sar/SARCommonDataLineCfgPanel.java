/*
 * Builds the SAR parameter editor used inside the configuration dialog. One anonymous
 * BasicCommonDataLineCfgPanel stacks two rows. The first row has numeric fields for the starting
 * and maximum acceleration, seeded from the data line's GuidesParam. The second row has colour
 * pickers for the falling and rising colours, keyed by SARGuidesPen's constants. Each field is
 * registered with the inner panel, and the inner panel is added both to this panel and to
 * basicPanelList.
 */
package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

 class SARCommonDataLineCfgPanel extends CommonDataLineCfgPanel {

	private static final long serialVersionUID = -4403854221661732031L;

	public SARCommonDataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);
	}

	@Override
	protected void initComonent() {		
		// doubleValue() is called on each getParam result, so both keys must already be set, as
		// SARGuidesPen.createParam does.
		GuidesParam guidesType = guidesDataLine.getDataType().getGuidesParam();
		BasicCommonDataLineCfgPanel guidesPanel = new BasicCommonDataLineCfgPanel(SARCalculator.INDICATOR_NAME, 
				guidesDataLine.getProperty(SARCalculator.INDICATOR_NAME), guidesType) {	
			 				
			@Override
			protected void initComponent() {
				// The numeric row sits above the colour row.
				setLayout(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
				
				FlowLayout flowLayout = new FlowLayout();
				flowLayout.setHgap(20);
				flowLayout.setVgap(0);
				JPanel doublePanel = new JPanel(flowLayout);
				
				// The keys are the ones SARCalculator reads from GuidesParam when computing the
				// series.
				BasicDoubleParamPanel acceleratory = new BasicDoubleParamPanel(
					SARCalculator.ACCELERATORY_KEY, SARCalculator.ACCELERATORY_KEY, guidesType.getParam(SARCalculator.ACCELERATORY_KEY).doubleValue());
				acceleratory.setPreferredSize(new Dimension(130, 25));
				doublePanel.add(acceleratory);
				addBasicDoubleParamPanel(acceleratory);
				
				BasicDoubleParamPanel maximum = new BasicDoubleParamPanel(
					SARCalculator.MAXIMUM_KEY, SARCalculator.MAXIMUM_KEY, guidesType.getParam(SARCalculator.MAXIMUM_KEY).doubleValue());
				maximum.setPreferredSize(new Dimension(120, 25));
				doublePanel.add(maximum);
				addBasicDoubleParamPanel(maximum);		
				add(doublePanel);
				
				flowLayout = new FlowLayout();
				flowLayout.setHgap(20);
				flowLayout.setVgap(0);
				JPanel colorPanel = new JPanel(flowLayout);
				 
				// The colour pickers carry no label; their keys match the colours that
				// SARGuidesPen.drawLines looks up.
				BasicColorParamPanel fallPanel = new BasicColorParamPanel(SARGuidesPen.FALL_COLOR_KEY, "", dataLineProperty.getColorParam(SARGuidesPen.FALL_COLOR_KEY));			
				fallPanel.setPreferredSize(new Dimension(100, 25));
				colorPanel.add(fallPanel);
				addBasicColorParamPanel(fallPanel);	
				
				BasicColorParamPanel risePanel = new BasicColorParamPanel(SARGuidesPen.RISE_COLOR_KEY, "", dataLineProperty.getColorParam(SARGuidesPen.RISE_COLOR_KEY));			
				risePanel.setPreferredSize(new Dimension(100, 25));
				colorPanel.add(risePanel);
				addBasicColorParamPanel(risePanel);				
				add(colorPanel);
			}
		};			
		
		add(guidesPanel);
		basicPanelList.add(guidesPanel);
	}
}
