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

class MACommonDataLineCfgPanel$3 extends BasicCommonDataLineCfgPanel {
    /**
     * checkBox is created in initComponent, and getDataLineProperty depends on that having
     * happened.
     */
    private JCheckBox checkBox;
    final MACommonDataLineCfgPanel outer;

    MACommonDataLineCfgPanel$3(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
        super(name, property, param);
        outer = panel;
    }

    @Override
    protected void initComponent() {
        setLayout(new CommonSplitLayout(1));
        final boolean visible = dataLineProperty.isVisible();
        // The period_MA3 parameter and the property's visibility supply the starting values.
        final double period = guidesType.getParam("period_MA3");
        checkBox = new JCheckBox("MA3");
        checkBox.setSelected(visible);
        final BasicColorParamPanel colorPanel = new BasicColorParamPanel("MA3", "", dataLineProperty.getLineColor());
        colorPanel.setPreferredSize(new Dimension(100, 25));
        addBasicColorParamPanel(colorPanel);
        // The key "period_MA3" links this field to the parameter read above. The two strings must
        // stay the same.
        final BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel("period_MA3", "Period", period);
        periodPanel.setPreferredSize(new Dimension(130, 25));
        addBasicDoubleParamPanel(periodPanel);
        CommonSplitConstraints constraints = new CommonSplitConstraints();
        // The three controls receive percent values 2, 5 and 4, in the order they are added below.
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
        // Visibility is taken from the checkbox at read time. Other property fields are whatever
        // the base class returns.
        property.setVisible(checkBox.isSelected());
        return property;
    }
}
