package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * <p>
 * 多均线配置面板
 * </p>
 * <p>
 * 所属包：allone.wrtc.frame.canvas.guides.ma
 * </p>
 * <p>
 * 类名：MACommonDataLineCfgPanel
 * </p>
 *
 */
class MACommonDataLineCfgPanel extends CommonDataLineCfgPanel {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -4403854221661732031L;

	public MACommonDataLineCfgPanel(GuidesDataLine guidesDataLine) {
		super(guidesDataLine);
	}

	/**
	 * 初始化面板控件<br>
	 *
	 */
	@Override
	protected void initComonent() {
		// All five line panels share this one parameter object, and each reads its own period_MA
		// key from it.
		GuidesParam guidesParam = this.guidesDataLine.getDataType().getGuidesParam();
		// ****************************************************
		// 均线1配置控件
		// ****************************************************
		JPanel layoutPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL, 10));
		// The name "MA1" is also the key passed to getProperty, so it must match the line property
		// key held by guidesDataLine.
		BasicCommonDataLineCfgPanel cfgPanel = new MA1LineCfgPanel(this, "MA1",
				this.guidesDataLine.getProperty("MA1"), guidesParam);
		layoutPanel.add(cfgPanel);
		// basicPanelList holds the panels in MA1 to MA5 order, the same order in which they are
		// added to layoutPanel.
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线2配置控件
		// ****************************************************
		cfgPanel = new MA2LineCfgPanel(this, "MA2",
				this.guidesDataLine.getProperty("MA2"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线3配置控件
		// ****************************************************
		cfgPanel = new MA3LineCfgPanel(this, "MA3",
				this.guidesDataLine.getProperty("MA3"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线4配置控件
		// ****************************************************
		cfgPanel = new MA4LineCfgPanel(this, "MA4",
				this.guidesDataLine.getProperty("MA4"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线5配置控件
		// ****************************************************
		cfgPanel = new MA5LineCfgPanel(this, "MA5",
				this.guidesDataLine.getProperty("MA5"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// The grid is attached to this panel only after all five subpanels are in it.
		this.add(layoutPanel);
	}

	static class MA1LineCfgPanel extends BasicCommonDataLineCfgPanel {
		/**
		 * checkBox is set only in initComponent. getDataLineProperty reads it, so initComponent must
		 * have run first.
		 */
		private JCheckBox checkBox;
		final MACommonDataLineCfgPanel outer;

		MA1LineCfgPanel(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
			super(name, property, param);
			outer = panel;
		}

		@Override
		protected void initComponent() {
			setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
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

	static class MA2LineCfgPanel extends BasicCommonDataLineCfgPanel {
		/**
		 * checkBox is assigned only in initComponent, which must run before getDataLineProperty reads
		 * it.
		 */
		private JCheckBox checkBox;
		final MACommonDataLineCfgPanel outer;

		MA2LineCfgPanel(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
			super(name, property, param);
			outer = panel;
		}

		@Override
		protected void initComponent() {
			setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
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

	static class MA3LineCfgPanel extends BasicCommonDataLineCfgPanel {
		/**
		 * checkBox is created in initComponent, and getDataLineProperty depends on that having
		 * happened.
		 */
		private JCheckBox checkBox;
		final MACommonDataLineCfgPanel outer;

		MA3LineCfgPanel(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
			super(name, property, param);
			outer = panel;
		}

		@Override
		protected void initComponent() {
			setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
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

	static class MA4LineCfgPanel extends BasicCommonDataLineCfgPanel {
		/**
		 * checkBox exists only after initComponent, which getDataLineProperty relies on.
		 */
		private JCheckBox checkBox;
		final MACommonDataLineCfgPanel outer;

		MA4LineCfgPanel(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
			super(name, property, param);
			outer = panel;
		}

		@Override
		protected void initComponent() {
			setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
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

	static class MA5LineCfgPanel extends BasicCommonDataLineCfgPanel {
		/**
		 * checkBox is filled in by initComponent. getDataLineProperty needs it to be set.
		 */
		private JCheckBox checkBox;
		final MACommonDataLineCfgPanel outer;

		MA5LineCfgPanel(final MACommonDataLineCfgPanel panel, final String name, final DataLineProperty property, final GuidesParam param) {
			super(name, property, param);
			outer = panel;
		}

		@Override
		protected void initComponent() {
			setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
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

}
