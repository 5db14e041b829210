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

class MACommonDataLineCfgPanel$5 extends BasicCommonDataLineCfgPanel {
    /**
     * checkBox is filled in by initComponent. getDataLineProperty needs it to be set.
     */
    private JCheckBox checkBox;
    final MACommonDataLineCfgPanel outer;

    MACommonDataLineCfgPanel$5(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
        super(name, property, param);
        outer = panel;
    }

    @Override
    protected void initComponent() {
        setLayout(new CommonSplitLayout(1));
        final boolean visible = dataLineProperty.isVisible();
        // Initial values come from the property's visibility and the period_MA5 parameter.
        final double period = guidesType.getParam("period_MA5");
        checkBox = new JCheckBox("MA5");
        checkBox.setSelected(visible);
        final BasicColorParamPanel colorPanel = new BasicColorParamPanel("MA5", "", dataLineProperty.getLineColor());
        colorPanel.setPreferredSize(new Dimension(100, 25));
        addBasicColorParamPanel(colorPanel);
        // The key "period_MA5" must stay the same as the one read above so that the edited value
        // lands on the same parameter.
        final BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel("period_MA5", "Period", period);
        periodPanel.setPreferredSize(new Dimension(130, 25));
        addBasicDoubleParamPanel(periodPanel);
        CommonSplitConstraints constraints = new CommonSplitConstraints();
        // The checkbox, period field and color panel take percent values 2, 5 and 4, in add order.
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
        // The visible flag reflects the checkbox at the moment of the call. The rest of the
        // property comes from the base class.
        property.setVisible(checkBox.isSelected());
        return property;
    }
}
