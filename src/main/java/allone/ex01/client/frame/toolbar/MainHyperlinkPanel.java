/*
 * A settings tab with grouped "use" and "unuse" radio buttons that edit a pending copy of
 * JEDIContext.showMainHyperLinkWindow. MainHyperlinkFlashListener tracks the "use" button into
 * that copy. A MainHyperlinkShownAdapter reloads the buttons from the context each time the panel
 * is shown, and an AncestorResetListener is also registered. updateConfig writes the pending value
 * back and reapplies the radio font.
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
class MainHyperlinkPanel extends TabbedPanel {
	
	JRadioButton flashButton;
	private JRadioButton unFlashButton;
	
	/**
	 * Pending choice; it becomes visible to the rest of the client only when updateConfig runs.
	 */
	boolean showMainHyperLinkWindow = JEDIContext.showMainHyperLinkWindow;
	
	//按钮组件
	private ButtonGroup bgroup;
	
	final MainHyperlinkTabPanel tabPanel;
	
	public MainHyperlinkPanel(MainHyperlinkTabPanel tabPanel) {
		this.tabPanel=tabPanel;
		initComponent();
		addAncestorListener(new AncestorResetListener(this,tabPanel));
		addComponentListener(new MainHyperlinkShownAdapter(this,tabPanel));
	}
	
	/**
	 * Reloads from the context, discarding any unsaved choice, and sets both buttons so the group
	 * shows exactly one selection.
	 */
	final void resetButtonState() {
		showMainHyperLinkWindow = JEDIContext.showMainHyperLinkWindow;
		flashButton.setSelected(showMainHyperLinkWindow);
		unFlashButton.setSelected(!showMainHyperLinkWindow);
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
		
		// Runs before the change listener is added, so the initial selection does not fire it.
		resetButtonState();
		
		flashButton.addChangeListener(new MainHyperlinkFlashListener(this));
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String getTabTitle() {
		return Lang.TabbedPaneTitle_MainHyperLink;
	}

	@Override
	public void updateConfig() {
		// Publishes the pending value, then reapplies the default radio font to every grouped
		// button.
		JEDIContext.showMainHyperLinkWindow = showMainHyperLinkWindow;
		Enumeration<AbstractButton> elements = bgroup.getElements();
		while(elements.hasMoreElements()) {
			JComponent jc = (JComponent) elements.nextElement();
			jc.setFont(ClientFont.Font_RadioButton_Default);
		}
	}
}
