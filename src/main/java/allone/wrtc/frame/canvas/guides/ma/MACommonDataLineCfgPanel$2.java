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

class MACommonDataLineCfgPanel$2 extends BasicCommonDataLineCfgPanel {
    /**
     * checkBox is assigned only in initComponent, which must run before getDataLineProperty reads
     * it.
     */
    private JCheckBox checkBox;
    final MACommonDataLineCfgPanel outer;

    MACommonDataLineCfgPanel$2(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
        super(name, property, param);
        outer = panel;
    }

    @Override
    protected void initComponent() {
        setLayout(new CommonSplitLayout(1));
        final boolean visible = dataLineProperty.isVisible();
        // The initial period comes from the shared parameter object under the period_MA2 key.
        final double period = guidesType.getParam("period_MA2");
        checkBox = new JCheckBox("MA2");
        checkBox.setSelected(visible);
        final BasicColorParamPanel colorPanel = new BasicColorParamPanel("MA2", "", dataLineProperty.getLineColor());
        colorPanel.setPreferredSize(new Dimension(100, 25));
        addBasicColorParamPanel(colorPanel);
        // This field's key "period_MA2" must equal the key read above so that edits map back to
        // the same parameter.
        final BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel("period_MA2", "Period", period);
        periodPanel.setPreferredSize(new Dimension(130, 25));
        addBasicDoubleParamPanel(periodPanel);
        CommonSplitConstraints constraints = new CommonSplitConstraints();
        // The percent values 2, 5 and 4 apply to the checkbox, period field and color panel, in
        // the order they are added.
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
        // The checkbox state is copied into the property each time it is fetched. Everything else
        // comes from the base class.
        property.setVisible(checkBox.isSelected());
        return property;
    }
}
