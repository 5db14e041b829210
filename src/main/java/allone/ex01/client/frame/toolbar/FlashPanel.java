/*
 * A settings tab with two grouped radio buttons, "use" and "unuse", that edit a pending copy of
 * JEDIContext.flashFlag. The pending value starts from the context and is written back only by
 * updateConfig, which also reapplies the radio button font. resetButtonState reloads the context
 * value into the buttons. The constructor registers an ancestor listener and a component listener,
 * each given both this panel and its owning FlashTabPanel. A change listener is attached to the
 * "use" button.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;

import com.jidesoft.swing.JideBoxLayout;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

@SuppressWarnings("serial")
class FlashPanel extends TabbedPanel {
	
	JRadioButton flashButton;
	private JRadioButton unFlashButton;
	
	/**
	 * Pending choice, copied from the context when the panel is built; the context only changes
	 * when updateConfig runs.
	 */
	boolean flashFlag = JEDIContext.flashFlag;
	
	//按钮组件
	private ButtonGroup bgroup;
	
	final FlashTabPanel tabPanel;
	
	public FlashPanel(FlashTabPanel tabPanel) {
		this.tabPanel=tabPanel;
		initComponent();
		addAncestorListener(new FlashPanelAncestorListener(this,tabPanel));
		
		addComponentListener(new FlashPanelShownListener(this,tabPanel));
	}
	
	/**
	 * Both buttons are set explicitly, so after a reload the group holds exactly one selection
	 * that matches the context value.
	 */
	final void resetButtonState() {
		flashFlag = JEDIContext.flashFlag;
		flashButton.setSelected(flashFlag);
		unFlashButton.setSelected(!flashFlag);
	}
	
	private void initComponent() {
		//初始化按钮
		flashButton = new JRadioButton(Lang.CommLabel_Use);
		flashButton.setOpaque(false);
		unFlashButton = new JRadioButton(Lang.CommLabel_UnUse);
		unFlashButton.setOpaque(false);
		
		bgroup = new ButtonGroup();
		bgroup.add(flashButton);
		bgroup.add(unFlashButton);
		
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
		add(flashButton, JideBoxLayout.FIX);
		add(unFlashButton, JideBoxLayout.FIX);
		
		// The initial selection is made before the change listener is attached, so building the
		// panel does not fire FlashToggleListener.
		resetButtonState();
		
		flashButton.addChangeListener(new FlashToggleListener(this));
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String getTabTitle() {
		return Lang.TabbedPaneTitle_Flash;
	}

	@Override
	public void updateConfig() {
		// Publishes the pending flag to the shared context, then reapplies the default radio font
		// to every button in the group.
		JEDIContext.flashFlag = flashFlag;
		Enumeration<AbstractButton> elements = bgroup.getElements();
		while(elements.hasMoreElements()) {
			JComponent jc = (JComponent) elements.nextElement();
			jc.setFont(ClientFont.Font_RadioButton_Default);
		}
	}
}
