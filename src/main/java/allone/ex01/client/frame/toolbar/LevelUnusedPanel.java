/*
 * A settings tab where six grouped radio buttons pick one of the JEDIContext.LevelUnusedTime_*
 * values. The pending choice is held in levelUnusedTime, which starts from
 * JEDIContext.levelUnusedTime. Each button gets its own listener class, and resetBtnState selects
 * the button that matches the context value. updateConfig publishes the pending value to the
 * context, passes it on to ConfigManager, and reapplies the radio font. The constructor also
 * registers ancestor and component listeners, each given this panel and its LeaveUnusedTabPanel.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import unnamed.ConfigManager;

@SuppressWarnings("serial")
class LevelUnusedPanel extends TabbedPanel {
	JRadioButton btn_0H;
	JRadioButton btn_1H;
	JRadioButton btn_2H;
	JRadioButton btn_4H;
	JRadioButton btn_8H;
	JRadioButton btn_12H;
	private ButtonGroup bgroup;
	//弃用时间默认为：用户配置信息中的配置
	int levelUnusedTime = JEDIContext.levelUnusedTime;
	private final LeaveUnusedTabPanel tabPanel;
	
	public LevelUnusedPanel(LeaveUnusedTabPanel tabPanel) {
		this.tabPanel=tabPanel;
		initComponent();
		addAncestorListener(new LevelUnusedAncestorListener(this,tabPanel));
		addComponentListener(new LevelUnusedShownListener(this,tabPanel));
	}
	
	/**
	 * 初始化GUI
	 */
	private void initComponent() {
		//初始化按钮
		
		btn_0H = new JRadioButton(Lang.CommLabel_LevelUnused0H);
		btn_0H.setOpaque(false);
		btn_1H = new JRadioButton(Lang.CommLabel_LevelUnused1H);
		btn_1H.setOpaque(false);
		btn_2H = new JRadioButton(Lang.CommLabel_LevelUnused2H);
		btn_2H.setOpaque(false);
		btn_4H = new JRadioButton(Lang.CommLabel_LevelUnused4H);
		btn_4H.setOpaque(false);
		btn_8H = new JRadioButton(Lang.CommLabel_LevelUnused8H);
		btn_8H.setOpaque(false);
		btn_12H = new JRadioButton(Lang.CommLabel_LevelUnused12H);
		btn_12H.setOpaque(false);
		bgroup = new ButtonGroup();
		bgroup.add(btn_0H);
		bgroup.add(btn_1H);
		bgroup.add(btn_2H);
		bgroup.add(btn_4H);
		bgroup.add(btn_8H);
		bgroup.add(btn_12H);
		
		add(btn_0H);
		add(btn_1H);
		add(btn_2H);
		add(btn_4H);
		add(btn_8H);
		add(btn_12H);
		
		// These listeners are attached before resetBtnState runs, so the initial selection does
		// fire the matching button's listener.
		btn_0H.addChangeListener(new UnusedTime0HListener(this));
		btn_1H.addChangeListener(new UnusedTime1HListener(this));
		btn_2H.addChangeListener(new UnusedTime2HListener(this));
		btn_4H.addChangeListener(new UnusedTime4HListener(this));
		btn_8H.addChangeListener(new UnusedTime8HListener(this));
		btn_12H.addChangeListener(new UnusedTime12HListener(this));
		
		resetBtnState();
	}
	
	/**
	 * Selecting one button clears the others through the group. A context value that matches none
	 * of the six constants changes nothing, so the current selection, possibly none, remains.
	 */
	final void resetBtnState() {
		//-1表示不启用
		switch(JEDIContext.levelUnusedTime) {
			case JEDIContext.LevelUnusedTime_0H: 
				btn_0H.setSelected(true);break;
			case JEDIContext.LevelUnusedTime_1H:
				btn_1H.setSelected(true);break;
			case JEDIContext.LevelUnusedTime_2H:
				btn_2H.setSelected(true);break;
			case JEDIContext.LevelUnusedTime_4H:
				btn_4H.setSelected(true);break;
			case JEDIContext.LevelUnusedTime_8H:
				btn_8H.setSelected(true);break;
			case JEDIContext.LevelUnusedTime_12H:
				btn_12H.setSelected(true);break;
		}
	}
	

	@Override
	public String getDescription() {
		return Lang.Description_LevelUnusedTime;
	}

	

	@Override
	public String getTabTitle() {
		return Lang.TabbedPaneTitle_LeveUnusedTime;
	}

	@Override
	public void updateConfig(){
		// The context is assigned first, and ConfigManager is then given the value read back
		// through JEDIContext.getLevelUnusedTime().
		JEDIContext.levelUnusedTime = levelUnusedTime;
		ConfigManager.getInstance().setLevelUnusedTime(JEDIContext.getLevelUnusedTime());
		
		Enumeration<AbstractButton> elements = bgroup.getElements();
		while(elements.hasMoreElements()) {
			JComponent jc = (JComponent) elements.nextElement();
			jc.setFont(ClientFont.Font_RadioButton_Default);
		}
	}
}
