/*
 * Parameter pane of the AO configuration dialog, built as a vertical stack of three
 * BasicCommonDataLineCfgPanel rows. All three edit the "AO" line property and the GuidesParam of
 * the line's current data type. The first row edits the short period, the second the long period,
 * and the third holds up and down color pickers keyed by AOGuidesPen.KEY_UP and KEY_DOWN. Each row
 * is appended to basicPanelList, and each inner editor is registered with its row through
 * addBasicDoubleParamPanel or addBasicColorParamPanel.
 */
package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import javax.swing.JPanel;

class AOCommonDataLineCfgPanel extends CommonDataLineCfgPanel{

    private static final long serialVersionUID = 2848523825879611432L;

    public AOCommonDataLineCfgPanel(GuidesDataLine dataLine) {
        super(dataLine);
    }

    @Override
    protected void initComonent(){
        CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.VERTICAL);
        layout.setGap(10);
        this.setLayout(layout);

        // The line must already have a pen: without one, getDataType returns null and this call
        // fails.
        GuidesParam guidesParam = guidesDataLine.getDataType().getGuidesParam();

        BasicCommonDataLineCfgPanel paramCfg = new BasicCommonDataLineCfgPanel("AO", guidesDataLine.getProperty("AO"), guidesParam){
            @Override
            protected void initComponent() {
                CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
                layout.setGap(10);
                this.setLayout(layout);
                // The editor starts from the short period's current value in guidesType and is
                // both shown in the row and registered with it.
                BasicDoubleParamPanel pan = new BasicDoubleParamPanel(AOCalculator.SHORT_PERIOD_PARAM, AOCalculator.SHORT_PERIOD_PARAM, guidesType.getParam(AOCalculator.SHORT_PERIOD_PARAM).doubleValue());
                this.add(pan);
                this.addBasicDoubleParamPanel(pan);
            }
        };
        CommonSplitConstraints constraints = new CommonSplitConstraints();
        // The two period rows get percent 1 each and the color row gets percent 2.
        constraints.percent = 1f;
        this.add(paramCfg, constraints);
        basicPanelList.add(paramCfg);

        paramCfg = new BasicCommonDataLineCfgPanel("AO", guidesDataLine.getProperty("AO"), guidesParam){
            @Override
            protected void initComponent() {
                CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
                layout.setGap(10);
                this.setLayout(layout);
                BasicDoubleParamPanel pan = new BasicDoubleParamPanel(AOCalculator.LONG_PERIOD_PARAM, AOCalculator.LONG_PERIOD_PARAM, guidesType.getParam(AOCalculator.LONG_PERIOD_PARAM).doubleValue());
                this.add(pan);
                this.addBasicDoubleParamPanel(pan);
            }
        };
        constraints = new CommonSplitConstraints();
        constraints.percent = 1f;
        this.add(paramCfg, constraints);
        basicPanelList.add(paramCfg);

        paramCfg = new BasicCommonDataLineCfgPanel("AO", guidesDataLine.getProperty("AO"), guidesParam){
            @Override
            protected void initComponent() {
                CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
                layout.setGap(10);
                this.setLayout(layout);
                //color
                JPanel colorPan = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL, 4));
                // The two pickers share their own vertical panel, which is added to the row only
                // after both exist. Each picker starts from the line property's color for its key.
                BasicColorParamPanel color = new BasicColorParamPanel(AOGuidesPen.KEY_UP,
                        AOGuidesPen.KEY_UP,
                        this.dataLineProperty.getColorParam(AOGuidesPen.KEY_UP));
                colorPan.add(color);
                this.addBasicColorParamPanel(color);

                color = new BasicColorParamPanel(AOGuidesPen.KEY_DOWN,
                        AOGuidesPen.KEY_DOWN,
                        this.dataLineProperty.getColorParam(AOGuidesPen.KEY_DOWN));
                colorPan.add(color);
                this.add(colorPan);
                this.addBasicColorParamPanel(color);
            }
        };
        constraints = new CommonSplitConstraints();
        constraints.percent = 2f;
        this.add(paramCfg, constraints);
        basicPanelList.add(paramCfg);
    }
}
