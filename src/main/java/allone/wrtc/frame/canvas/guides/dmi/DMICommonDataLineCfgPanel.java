/*
 * Builds the DMI settings panel, with a period field on the left and a column of four colour
 * pickers on the right, and writes edits back in updateGuidesCfg. initComonent must run before
 * updateGuidesCfg, because it creates periodPanel and fills basicPanelList, and the update reads
 * both. Each colour picker sits in its own BasicCommonDataLineCfgPanel subclass and is added to
 * basicPanelList in display order, so the update loop visits them in that same order.
 */
package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

class DMICommonDataLineCfgPanel extends CommonDataLineCfgPanel {
    private static final long serialVersionUID = -4403854221661732031L;

    /**
     * Holds the "period" entry. On update, its key and value are copied into the GuidesParam under
     * the same key that DmiCalculator reads.
     */
    private BasicDoubleParamPanel periodPanel;

    public DMICommonDataLineCfgPanel(GuidesDataLine guidesDataLine) {
        super(guidesDataLine);
    }

    @Override
    protected void initComonent() {
        JPanel all = new JPanel(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
        GuidesParam gp = guidesDataLine.getDataType().getGuidesParam();
        // Seeds the field with the current period and expects the "period" parameter to be
        // present.
        double pperiod = gp.getParam("period").doubleValue();
        periodPanel = new BasicDoubleParamPanel("period", "period", pperiod);

        JPanel pp = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
        CommonSplitConstraints diff = new CommonSplitConstraints();
        // Empty labels weighted 1.5 above and below pad the period field, which is weighted 1.
        diff.percent = 1.5f;
        pp.add(new JLabel(), diff);
        CommonSplitConstraints cons = new CommonSplitConstraints();
        cons.percent = 1f;
        pp.add(periodPanel, cons);
        CommonSplitConstraints diff2 = new CommonSplitConstraints();
        diff2.percent = 1.5f;
        pp.add(new JLabel(), diff2);

        CommonSplitConstraints csc = new CommonSplitConstraints();
        // The left column gets 4 against 6 for the colour column that is added at the end.
        csc.percent = 4f;
        all.add(pp, csc);

        CommonSplitLayout vLayout = new CommonSplitLayout(CommonSplitLayout.VERTICAL);
        vLayout.setGap(10);
        JPanel lpp = new JPanel(vLayout);
        // This anonymous subclass replaces the default layout with a single colour picker seeded
        // from the line's current colour, so only the colour can be edited for this line.
        BasicCommonDataLineCfgPanel lp = new BasicCommonDataLineCfgPanel("", guidesDataLine.getProperty(""), gp) {
            @Override
            protected void initComponent() {
                CommonSplitLayout clayout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
                clayout.setGap(20);
                setLayout(clayout);
                Color color = dataLineProperty.getLineColor();
                BasicColorParamPanel cpp = new BasicColorParamPanel("", "", dataLineProperty.getLineColor());
                this.add(cpp);
                addBasicColorParamPanel(cpp);
            }
        };
        lpp.add(lp);
        // Adding the panel to basicPanelList is what lets updateGuidesCfg write this line's
        // property back. A panel that is shown but not listed would be skipped on save.
        basicPanelList.add(lp);
        // The second line uses the same single-picker layout.
        BasicCommonDataLineCfgPanel lp2 = new BasicCommonDataLineCfgPanel("", guidesDataLine.getProperty(""), gp) {
            @Override
            protected void initComponent() {
                CommonSplitLayout clayout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
                clayout.setGap(20);
                setLayout(clayout);
                Color color = dataLineProperty.getLineColor();
                BasicColorParamPanel cpp = new BasicColorParamPanel("", "", dataLineProperty.getLineColor());
                this.add(cpp);
                addBasicColorParamPanel(cpp);
            }
        };
        lpp.add(lp2);
        basicPanelList.add(lp2);
        // The third and fourth panels, named adxPanel and adxrPanel, repeat the same layout and
        // are also listed for saving.
        BasicCommonDataLineCfgPanel adxPanel = new BasicCommonDataLineCfgPanel("", guidesDataLine.getProperty(""), gp) {
            @Override
            protected void initComponent() {
                CommonSplitLayout clayout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
                clayout.setGap(20);
                setLayout(clayout);
                Color color = dataLineProperty.getLineColor();
                BasicColorParamPanel cpp = new BasicColorParamPanel("", "", dataLineProperty.getLineColor());
                this.add(cpp);
                addBasicColorParamPanel(cpp);
            }
        };
        lpp.add(adxPanel);
        basicPanelList.add(adxPanel);
        BasicCommonDataLineCfgPanel adxrPanel = new BasicCommonDataLineCfgPanel("", guidesDataLine.getProperty(""), gp) {
            @Override
            protected void initComponent() {
                CommonSplitLayout clayout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
                clayout.setGap(20);
                setLayout(clayout);
                Color color = dataLineProperty.getLineColor();
                BasicColorParamPanel cpp = new BasicColorParamPanel("", "", dataLineProperty.getLineColor());
                this.add(cpp);
                addBasicColorParamPanel(cpp);
            }
        };
        lpp.add(adxrPanel);
        basicPanelList.add(adxrPanel);
        CommonSplitConstraints ncsc = new CommonSplitConstraints();
        ncsc.percent = 6f;
        all.add(lpp, ncsc);
        add(all);
    }

    @Override
    public void updateGuidesCfg() {
        String k = periodPanel.getKey();
        double v = periodPanel.getDoubelValue();
        GuidesParam gp = guidesDataLine.getDataType().getGuidesParam();
        gp.setParam(k, v);
        guidesDataLine.getCanvas().getCanvas().applyGuidesParam(gp);

        for (int i = 0; i < basicPanelList.size(); i++) {
            BasicCommonDataLineCfgPanel lp = (BasicCommonDataLineCfgPanel) basicPanelList
                    .get(i);
            DataLineProperty property = lp.getDataLineProperty();
            String acn = lp.getDataLineID();
            guidesDataLine.setProperty(acn, property);
        }
    }
}
