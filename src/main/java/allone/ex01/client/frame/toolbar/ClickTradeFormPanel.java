/*
 * Lets the user turn click trading on or off with two mutually exclusive radio buttons, seeded
 * from JEDIContext.clickTradeFlag. updateConfig writes the panel's useflag back to that shared
 * flag.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

class ClickTradeFormPanel extends TabbedPanel {

	JRadioButton useButton;

	private JRadioButton unUseButton;

	/**
	 * Read once at construction, so later changes to JEDIContext.clickTradeFlag do not reach an
	 * existing form.
	 */
	boolean useflag = JEDIContext.clickTradeFlag;

	final ClickTradeTabPanel tabPanel;

	public ClickTradeFormPanel(ClickTradeTabPanel tabPanel) {
		super();
		this.tabPanel = tabPanel;
		initComponent();

	}

	private void initComponent() {
		useButton = new JRadioButton(Lang.CommLabel_Use);
		unUseButton = new JRadioButton(Lang.CommLabel_UnUse);

		//定义buttongroup
		ButtonGroup group = new ButtonGroup();
		group.add(useButton);
		group.add(unUseButton);
		setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
		add(useButton, JideBoxLayout.FIX);
		add(unUseButton, JideBoxLayout.FIX);
		
		//根据当前设置确定初始状态

		useButton.setSelected(useflag);
		unUseButton.setSelected(!useflag);

		// Only useButton carries the listener; because the group is exclusive, it also changes
		// when unUseButton is picked.
		useButton.addChangeListener(new ClickTradeToggleListener(this));
	}

	public String getDescription() {
		return Lang.Description_ClickTradeTab;
	}

	public String getTabTitle() {
		return Lang.TabbedPaneTitle_ClickTrade;
	}

	/**
	 * Copies useflag, not the buttons' current selection, into the global flag.
	 */
	public void updateConfig() {
		JEDIContext.clickTradeFlag = useflag;

	}

}// end class.
