/*
 * Builds the configuration panel for five moving-average lines, MA1 to MA5, stacked vertically
 * with a gap of 10. Each row pairs a visibility checkbox, a period field and a colour chooser.
 * Each row reads its line property from the data line and its period from one shared parameter
 * object. Each row is both laid out and recorded in basicPanelList. A row's getDataLineProperty
 * writes the checkbox state into the property when it is fetched.
 */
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
		// One GuidesParam instance is passed to all five rows, and each row reads its own
		// period_MAn key from it.
		GuidesParam guidesParam = this.guidesDataLine.getDataType().getGuidesParam();
		// ****************************************************
		// 均线1配置控件
		// ****************************************************
		JPanel layoutPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL, 10));
		// The id passed here must match the data line's property key. It also names the checkbox
		// and builds the period key.
		BasicCommonDataLineCfgPanel cfgPanel = new MALineCfgPanel("MA1",
				this.guidesDataLine.getProperty("MA1"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线2配置控件
		// ****************************************************
		cfgPanel = new MALineCfgPanel("MA2",
				this.guidesDataLine.getProperty("MA2"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线3配置控件
		// ****************************************************
		cfgPanel = new MALineCfgPanel("MA3",
				this.guidesDataLine.getProperty("MA3"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线4配置控件
		// ****************************************************
		cfgPanel = new MALineCfgPanel("MA4",
				this.guidesDataLine.getProperty("MA4"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线5配置控件
		// ****************************************************
		cfgPanel = new MALineCfgPanel("MA5",
				this.guidesDataLine.getProperty("MA5"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// Only the container goes onto this panel; the rows reach it through layoutPanel.
		this.add(layoutPanel);
	}

	/**
	 * One moving average's row: a visibility checkbox, its period field and its color. The data
	 * line id (MA1 to MA5) names the checkbox and the color, and period_ plus the id is the
	 * parameter key; the field's key must equal the key read, so edits map back to the same
	 * parameter.
	 */
	static class MALineCfgPanel extends BasicCommonDataLineCfgPanel {
		/**
		 * Kept as a field so getDataLineProperty can read the checkbox's current state. It stays
		 * null until initComponent runs.
		 */
		private JCheckBox checkBox;

		MALineCfgPanel(final String name, final DataLineProperty property, final GuidesParam param) {
			super(name, property, param);
		}

		@Override
		protected void initComponent() {
			setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
			final boolean visible = dataLineProperty.isVisible();
			// For MA3, for example, the key is period_MA3. The same string is handed to the period
			// field, so edits map back to that parameter.
			final String periodKey = "period_" + dataLineID;
			final double period = guidesType.getParam(periodKey);
			checkBox = new JCheckBox(dataLineID);
			checkBox.setSelected(visible);
			final BasicColorParamPanel colorPanel = new BasicColorParamPanel(dataLineID, "", dataLineProperty.getLineColor());
			colorPanel.setPreferredSize(new Dimension(100, 25));
			// The colour and period panels are registered with the base class here, as well as
			// being added to the layout below.
			addBasicColorParamPanel(colorPanel);
			final BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel(periodKey, "Period", period);
			periodPanel.setPreferredSize(new Dimension(130, 25));
			addBasicDoubleParamPanel(periodPanel);
			CommonSplitConstraints constraints = new CommonSplitConstraints();
			constraints.percent = 2.0F;
			add(checkBox, constraints);
			// Each component gets its own constraints object, so one component's percent does not
			// change another's.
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
			// Visibility is taken from the checkbox at the moment of the call and set on whatever
			// object super returns.
			property.setVisible(checkBox.isSelected());
			return property;
		}
	}
}
