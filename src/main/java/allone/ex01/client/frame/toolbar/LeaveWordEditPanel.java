/*
 * A form for writing a message, with a title field, a multi-line message area and a commit button.
 * One LeaveWordDocumentListener watches both text documents. refreshCompStatus enables the commit
 * button only while at least one field holds non-blank text. The button sends its action to a
 * LeaveWordCommitListener that is given this panel. The two text components must exist before
 * createInputPanel runs, because it builds the button and immediately calls refreshCompStatus,
 * which reads both fields. updateConfig only recolours the commit button.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

@SuppressWarnings("serial")
class LeaveWordEditPanel extends TabbedPanel {
	//存放留言的文本域
	JTextArea msgArea;
	//留言标题
	JTextField msgTitleField;
	//提交按钮
	GradientButton commitBtn;
	
	final LeaveWordTabPanel tabPanel;
	
	public LeaveWordEditPanel(LeaveWordTabPanel tabPanel) {
		this.tabPanel = tabPanel;
		initComponent();
	}
	
	//初始化组件
	private void initComponent() {
		//以下是编辑留言部分
		LeaveWordDocumentListener listener = new LeaveWordDocumentListener(this);
		msgArea = new JTextArea();
		msgArea.setRows(5);
		msgTitleField = new JTextField();
		//为文本域与文本框附加监听器
		msgArea.getDocument().addDocumentListener(listener);
		msgTitleField.getDocument().addDocumentListener(listener);
		
		//创建JEDI内容面板
		JPanel contentPanel = createInputPanel();
		
		//设置版式
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS, 5));
		//填充一个距离为2的空白，以进行美化界面
		add(Box.createHorizontalStrut(2), JideBoxLayout.FIX);
		add(contentPanel);
		add(Box.createHorizontalStrut(2), JideBoxLayout.FIX);
	}
	
	//刷新组件状态
	final void refreshCompStatus() {
		//当文本域中有内容时，启用提交按钮
		commitBtn.setEnabled(msgArea.getText().trim().length()>0 || 
				msgTitleField.getText().trim().length()>0);
	}
	
	/**
	 * 创建JEDI内容面板
	 */
	private JPanel createInputPanel() {
		JPanel mainPane = new JPanel(new BorderLayout(5, 0));
		mainPane.setOpaque(false);
		
		//创建标题、说明面板
		JPanel contentPanel = new JPanel(new BorderLayout(0, 3));
		contentPanel.setOpaque(false);
		//创建留言标题面板
		JPanel titlePanel = new JPanel();
		titlePanel.setOpaque(false);
		titlePanel.setLayout(new JideBoxLayout(titlePanel, JideBoxLayout.X_AXIS, 8));
		JLabel messageTitleLabel = new JLabel(Lang.CommLabel_LevelWordsTitle);
		messageTitleLabel.setFont(ClientFont.Font_MyAccount_Label_Default);
		titlePanel.add(messageTitleLabel, JideBoxLayout.FIX);
		titlePanel.add(msgTitleField);
		contentPanel.add(titlePanel, BorderLayout.NORTH);

		//创建留言内容面板
		JPanel messagePanel = new JPanel();
		messagePanel.setOpaque(false);
		messagePanel.setLayout(new JideBoxLayout(messagePanel, JideBoxLayout.X_AXIS, 8));
		JLabel messageLabel = new JLabel(Lang.CommLabel_Message);
		messageLabel.setFont(ClientFont.Font_MyAccount_Label_Default);
		messagePanel.add(messageLabel, JideBoxLayout.FIX);
		messagePanel.add(new JScrollPane(msgArea));
		// Added without a constraint, so the message row takes the center of contentPanel and
		// grows, while the title row keeps its preferred height at the top.
		contentPanel.add(messagePanel);
		mainPane.add(contentPanel);
		
		//创建提交按钮
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 5));
		buttonPanel.setOpaque(false);
		commitBtn = new GradientButton(Lang.CommLabel_Commit);
		commitBtn.setLabelMargin(new Insets(3, 5, 3, 5));
		commitBtn.addActionListener(new LeaveWordCommitListener(this));
		buttonPanel.add(commitBtn);
		mainPane.add(buttonPanel, BorderLayout.SOUTH);
		
		// Both fields are empty at this point, so the commit button starts out disabled.
		refreshCompStatus();
		return mainPane;
	}
	
	/**
	 * 返回留言编辑文本域的内容
	 */
	public String getLeaveWord() {
		return msgArea.getText();
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String getTabTitle() {
		return Lang.TabbedTitle_LeaveWord;
	}

	@Override
	public void updateConfig() {
	    JEDIUIUtil.initJEDIButtonColor(commitBtn);
	}
}
