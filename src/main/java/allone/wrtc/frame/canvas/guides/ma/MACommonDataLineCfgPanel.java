package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitLayout;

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
		JPanel layoutPanel = new JPanel(new CommonSplitLayout(2, 10));
		// The name "MA1" is also the key passed to getProperty, so it must match the line property
		// key held by guidesDataLine.
		BasicCommonDataLineCfgPanel cfgPanel = new MACommonDataLineCfgPanel$1(this, "MA1",
				this.guidesDataLine.getProperty("MA1"), guidesParam);
		layoutPanel.add(cfgPanel);
		// basicPanelList holds the panels in MA1 to MA5 order, the same order in which they are
		// added to layoutPanel.
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线2配置控件
		// ****************************************************
		cfgPanel = new MACommonDataLineCfgPanel$2(this, "MA2",
				this.guidesDataLine.getProperty("MA2"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线3配置控件
		// ****************************************************
		cfgPanel = new MACommonDataLineCfgPanel$3(this, "MA3",
				this.guidesDataLine.getProperty("MA3"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线4配置控件
		// ****************************************************
		cfgPanel = new MACommonDataLineCfgPanel$4(this, "MA4",
				this.guidesDataLine.getProperty("MA4"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// ****************************************************
		// 均线5配置控件
		// ****************************************************
		cfgPanel = new MACommonDataLineCfgPanel$5(this, "MA5",
				this.guidesDataLine.getProperty("MA5"), guidesParam);
		layoutPanel.add(cfgPanel);
		this.basicPanelList.add(cfgPanel);
		// The grid is attached to this panel only after all five subpanels are in it.
		this.add(layoutPanel);
	}
}
