package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.Dimension;

import javax.swing.JCheckBox;

class MACommonDataLineCfgPanel$4 extends BasicCommonDataLineCfgPanel {
    /**
     * checkBox exists only after initComponent, which getDataLineProperty relies on.
     */
    private JCheckBox checkBox;
    final MACommonDataLineCfgPanel outer;

    MACommonDataLineCfgPanel$4(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
        super(name, property, param);
        outer = panel;
    }

    @Override
    protected void initComponent() {
        setLayout(new CommonSplitLayout(1));
        final boolean visible = dataLineProperty.isVisible();
        // The starting period is read from the shared parameters under period_MA4.
        final double period = guidesType.getParam("period_MA4");
        checkBox = new JCheckBox("MA4");
        checkBox.setSelected(visible);
        final BasicColorParamPanel colorPanel = new BasicColorParamPanel("MA4", "", dataLineProperty.getLineColor());
        colorPanel.setPreferredSize(new Dimension(100, 25));
        addBasicColorParamPanel(colorPanel);
        // "period_MA4" must match the key read above, or the field would edit a different
        // parameter.
        final BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel("period_MA4", "Period", period);
        periodPanel.setPreferredSize(new Dimension(130, 25));
        addBasicDoubleParamPanel(periodPanel);
        CommonSplitConstraints constraints = new CommonSplitConstraints();
        // Percent values 2, 5 and 4 go to the checkbox, period field and color panel respectively.
        constraints.percent = 2.0F;
        add(checkBox, constraints);
        constraints = new CommonSplitConstraints();
        constraints.percent = 5.0F;
        add(periodPanel, constraints);
        constraints = new CommonSplitConstraints();
        constraints.percent = 4.0F;
        add(colorPanel, constraints);
    }

    @Override
    public DataLineProperty getDataLineProperty() {
        final DataLineProperty property = super.getDataLineProperty();
        // The property picks up the checkbox state whenever it is fetched, not when the box is
        // toggled.
        property.setVisible(checkBox.isSelected());
        return property;
    }
}
