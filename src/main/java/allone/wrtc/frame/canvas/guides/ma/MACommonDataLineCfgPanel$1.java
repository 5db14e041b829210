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

class MACommonDataLineCfgPanel$1 extends BasicCommonDataLineCfgPanel {
    /**
     * checkBox is set only in initComponent. getDataLineProperty reads it, so initComponent must
     * have run first.
     */
    private JCheckBox checkBox;
    final MACommonDataLineCfgPanel outer;

    MACommonDataLineCfgPanel$1(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
        super(name, property, param);
        outer = panel;
    }

    @Override
    protected void initComponent() {
        setLayout(new CommonSplitLayout(1));
        final boolean visible = dataLineProperty.isVisible();
        // The checkbox and period field start from the current property and the period_MA1
        // parameter.
        final double period = guidesType.getParam("period_MA1");
        checkBox = new JCheckBox("MA1");
        checkBox.setSelected(visible);
        final BasicColorParamPanel colorPanel = new BasicColorParamPanel("MA1", "", dataLineProperty.getLineColor());
        colorPanel.setPreferredSize(new Dimension(100, 25));
        addBasicColorParamPanel(colorPanel);
        // "period_MA1" ties this field to the parameter read above, so the key must stay identical
        // in both places.
        final BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel("period_MA1", "Period", period);
        periodPanel.setPreferredSize(new Dimension(130, 25));
        addBasicDoubleParamPanel(periodPanel);
        CommonSplitConstraints constraints = new CommonSplitConstraints();
        // The checkbox, period field and color panel get percent values 2, 5 and 4, in that add
        // order.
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
        // Visibility comes from the checkbox only when the property is requested, not on each
        // click. The other fields come from the base class.
        property.setVisible(checkBox.isSelected());
        return property;
    }
}
