/*
 * Builds a modal dialog over the main frame saying the account was kicked out and showing the
 * kicker's IP taken from the KickOutNode. Below the message sit a countdown row and a close
 * button. The constructor's order matters: the labels are created first, then laid out, then
 * filled from the node, and only then is the dialog packed and centred on its owner.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.CSTS.comm.KickOutNode;

public class KickoutDialog extends JDialog {
	private JLabel kickInfoLabel = null;
	/**
	 * Package-private and created empty. createCountTimePanel places it beside the countdown
	 * caption.
	 */
	JLabel timeCountLabel = null;
	
	private KickOutNode kickoutNode = null;
	
	public KickoutDialog(KickOutNode kickOutNode) {
		super(MainFrame.getInstance(), Lang.DialogTitle_ErrorInfo, true);
		this.initComponent();
		this.layoutComponent();
		this.setKickOutNode(kickOutNode);
		this.pack();
		// 设置对话框在父窗口正中
		JEDIUIUtil.locateOwnerCenter(this);
	}
	
	private void setKickOutNode(KickOutNode kickOutNode) {
		kickoutNode = kickOutNode;
		// The node must not be null. The text is the kick-out message, the kicker-IP caption and
		// the IP, joined in that order.
		kickInfoLabel.setText(Lang.Error_KickOut + Lang.CommLabel_KickerIP + kickoutNode.getKickerIp());
	}
	

	private void initComponent() {
		kickInfoLabel = new JLabel();
		kickInfoLabel.setHorizontalAlignment(JLabel.LEFT);
		timeCountLabel = new JLabel();
		timeCountLabel.setFont(ClientFont.Font_KickoutTimeCount);
	}

	/*
	 * 组件
	 */
	private void layoutComponent() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(createMessagePanel());
		panel.add(createButtonPanel(), BorderLayout.SOUTH);
		getContentPane().add(panel);
	}

	/**
	 * 创建按钮面板。
	 */
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new BorderLayout());

		// The countdown row fills the centre of the bottom panel, and the close button is pinned
		// to its east side.
		panel.add(this.createCountTimePanel());
		
		JPanel okPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 4));
		GradientButton okButton = new GradientButton();
		okButton.setText(Lang.CommLabel_Close);
		okButton.addActionListener(new KickoutDialogButtonListener(KickoutDialog.this, okButton));
		okPanel.add(okButton);
		panel.add(okPanel, BorderLayout.EAST);
		
		// The ancestor listener receives the whole dialog. It is notified when this panel's
		// ancestry changes, for example when the dialog becomes visible.
		panel.addAncestorListener(new KickoutDialogAncestorListener(this));
		return panel;
	}

	private JPanel createCountTimePanel() {
		JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 5));
		JLabel timeLabel = new JLabel(Lang.KickoutTimeCounterLabel);
		timeLabel.setFont(ClientFont.Font_KickoutLabel);
		timePanel.add(timeLabel);
		timePanel.add(timeCountLabel);
		return timePanel;
	}
	
	/**
	 * 创建用于显示标签和消息的面板。
	 */
	private JPanel createMessagePanel() {
		JPanel result = new JPanel(new BorderLayout());
		result.add(kickInfoLabel);
		//设置边界
		result.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
		return result;
	}


	

	/**
	 * Starts at 10. In this class it is only initialised.
	 */
	int countTime = 10;
	
	
}
