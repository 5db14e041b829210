/*
 * Shows a modal, always-on-top, borderless notice owned by MainFrame, carrying the network-lost
 * message and a right-aligned close button wired to ClientExitListener. initComponent must run
 * before layoutComponent, because the layout places the labels it creates. The dialog is then
 * packed to its content and centered on screen.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * 强制退出式对话框，一般被踢出对话框，两边距离自适应。
 */
public class ClientExitDialog extends JDialog {
	private static final long serialVersionUID = -6131215103158360480L;

	private JLabel kickInfoLabel; // 踢出原因
	private int countTime = 10; // 倒数时间
	private JLabel timeCountLabel; // 显示踢出倒数时间

	/**
	 * 构造ClientExitDialog
	 */
	public ClientExitDialog() {
		// Modal, so setVisible(true) blocks the caller until the dialog is closed.
		super(MainFrame.getInstance(), Lang.DialogTitle_ErrorInfo, true);
		this.setAlwaysOnTop(true);
		this.setUndecorated(true);
		initComponent();
		layoutComponent();

		// The trailing spaces widen the label, and pack below sizes the dialog to this text, so
		// the text is set first.
		kickInfoLabel.setText(Lang.Error_OnNetLost + "   ");
		this.pack();
		// A null argument centers the dialog on the screen rather than on the owner.
		setLocationRelativeTo(null);
	}


	/**
	 * 初始化组建
	 */
	private void initComponent() {
		kickInfoLabel = new JLabel();
		kickInfoLabel.setHorizontalAlignment(SwingConstants.LEFT);
		timeCountLabel = new JLabel();
		timeCountLabel.setFont(ClientFont.Font_KickoutTimeCount);

	}

	/**
	 * 布置组建
	 */
	private void layoutComponent() {
		
		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.add(createMessagePanel()); // 新建 显示信息的面板
		contentPanel.add(createButtonPanel(), BorderLayout.SOUTH); // 添加按钮面板
				
		this.getContentPane().add(contentPanel);
	}

	/**
	 * 产生按钮面板
	 * 
	 * @return
	 */
	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new BorderLayout());
		// Flow gaps are 5 horizontally and 4 vertically; placed EAST, the button hugs the right
		// edge.
		JPanel rightButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,4)); // 普通按钮放到右边
		GradientButton closeButton = new GradientButton();
		closeButton.setText(Lang.CommLabel_Close);
		closeButton.addActionListener(new ClientExitListener(this));
		rightButtonPanel.add(closeButton);
		buttonPanel.add(rightButtonPanel, BorderLayout.EAST); // 产生普通按钮面板
		return buttonPanel;
	}

	/**
	 * 产生倒数时间面板
	 * 
	 * @return
	 */
	private JPanel createCountTimePanel() {
		// Pairs the prompt label with timeCountLabel, so initComponent has to have created that
		// label first.
		JPanel countTimePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		JLabel infoLabel = new JLabel(Lang.KickoutTimeCounterLabel);
		infoLabel.setFont(ClientFont.Font_KickoutLabel);
		countTimePanel.add(infoLabel);
		countTimePanel.add(timeCountLabel);

		return countTimePanel;
	}

	/**
	 * 产生踢出信息面板
	 * 
	 * @return
	 */
	private JPanel createMessagePanel() {
		JPanel messagePanel = new JPanel(new BorderLayout());
		messagePanel.add(kickInfoLabel);
		// The empty border gives 10-pixel margins on top, left and right and 8 at the bottom.
		messagePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 8, 10));
		return messagePanel;
	}

}
