package allone.ex01.client.dialog;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.BackgroundPanel;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.TradeDataCache;

class AboutPanel extends JPanel {

	BackgroundPanel logoPanel; // AboutDialog上的Logo面板
	final AboutDialog dialog;

	/**
	 * 构造AboutPanel
	 */
	public AboutPanel(AboutDialog ad) {
		// JPanel's constructor already calls the overridden updateUI, so the line border is in
		// place before dialog is assigned.
		super();
		dialog = ad;

		// 初始化组建
		this.initComponent();
		// 布置组建
		this.layoutComponent();
	}

	/**
	 * 初始化组建
	 */
	private void initComponent() {
		// 初始化logo面板
		logoPanel = new BackgroundPanel();
		logoPanel.setImageName(ClientImage.Icon_AboutLogo);
		// Drawn in icon mode with the about-logo image; the same panel also serves as the
		// container for the top labels.
		logoPanel.setDrawType(BackgroundPanel.DrawType_Icon);
	}

	/**
	 * 布置组建
	 */
	private void layoutComponent() {
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new JideBoxLayout(contentPanel, JideBoxLayout.Y_AXIS));
		// The notice row alone is added without FIX, so it is the only row the layout is not told
		// to hold at its preferred size.
		contentPanel.add(createTopPanel(), JideBoxLayout.FIX);
		contentPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX); // 撑开一点垂直距离
		contentPanel.add(createCompanyInfoPanel(), JideBoxLayout.FIX);
		contentPanel.add(Box.createVerticalStrut(5), JideBoxLayout.FIX); // 撑开一点垂直距离
		contentPanel.add(createNoticePanel());
		contentPanel.add(Box.createVerticalStrut(5), JideBoxLayout.FIX); // 撑开一点垂直距离
		contentPanel.add(createCopyRightPanel(), JideBoxLayout.FIX);

		this.setLayout(new BorderLayout());
		this.add(contentPanel);
		// 添加按钮面板
		JPanel buttonPanel = createButtonPanel();
		this.add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * 添加logo面板到上边
	 * 
	 * @return
	 */
	private JPanel createTopPanel() {
		JPanel infoPanel = new JPanel();
		infoPanel.setOpaque(false);
		infoPanel.setLayout(new JideBoxLayout(infoPanel, JideBoxLayout.X_AXIS));
		infoPanel.add(Box.createHorizontalStrut(20)); // 撑开一点水平距离
		JPanel labelPanel = new JPanel();
		labelPanel.setOpaque(false);
		// The third argument is a 3-pixel gap between the stacked labels.
		labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS, 3));
		labelPanel.add(Box.createVerticalStrut(20), JideBoxLayout.FIX); // 撑开一点垂直距离
		OtherClientConfig config = TradeDataCache.getClientConfig(DBClientConfig
				.getClientConfigKey("CommLabel_About_ProductInfo"));
		// A single space instead of empty text keeps the label one text line tall when the config
		// entry is missing.
		JLabel productInfoLabel = new JLabel(config == null ? " " : config.getValue());
		productInfoLabel.setForeground(ClientColor.Color_AboutDialog_ProductInfoText);
		labelPanel.add(productInfoLabel, JideBoxLayout.FIX);
		config = TradeDataCache.getClientConfig(DBClientConfig
				.getClientConfigKey("CommLabel_About_ReleaseTime"));
		JLabel releaseTimeLabel = new JLabel(config == null ? " " : config.getValue());
		releaseTimeLabel.setForeground(ClientColor.Color_AboutDialog_ReleaseTimeText);
		labelPanel.add(releaseTimeLabel, JideBoxLayout.FIX);
		infoPanel.add(labelPanel, JideBoxLayout.FIX);
		infoPanel.add(Box.createHorizontalStrut(20), JideBoxLayout.FIX); // 撑开一点水平距离
		logoPanel.setLayout(new BorderLayout());
		// Both infoPanel and labelPanel are non-opaque, so whatever the logo panel paints stays
		// visible behind the labels.
		logoPanel.add(infoPanel);

		return logoPanel;
	}

	/**
	 * 创建公司信息的面板
	 * 
	 * @return
	 */
	private JPanel createCompanyInfoPanel() {
		JPanel companyInfoPanel = new JPanel();
		companyInfoPanel.setLayout(new JideBoxLayout(companyInfoPanel, JideBoxLayout.Y_AXIS, 3));
		OtherClientConfig config = TradeDataCache.getClientConfig(DBClientConfig
				.getClientConfigKey("Description_About_CompanyInfo"));
		String companyInfo = (config == null ? " " : config.getValue());
		// The null check covers an entry whose getValue returns null; a missing entry has already
		// become a space and gives one blank label.
		if (companyInfo != null) {
			// The separator holds no regex metacharacters, so it splits literally: "A//;//B"
			// yields two labels, "A" and "B", and text without it yields one.
			String[] infos = companyInfo.split("//;//");
			for (int i = 0; i < infos.length; i++) {
				companyInfoPanel.add(new MultilineLabel(infos[i]), JideBoxLayout.FIX);
			}
		}
		companyInfoPanel.setBorder(BorderFactory.createTitledBorder(""));

		return companyInfoPanel;
	}

	/**
	 * 创建公告信息面板
	 * 
	 * @return
	 */
	private JPanel createNoticePanel() {
		JPanel textPanel = new JPanel(new BorderLayout());
		OtherClientConfig config = TradeDataCache.getClientConfig(DBClientConfig
				.getClientConfigKey("Description_About_Notice"));
		MultilineLabel noticeTextArea = new MultilineLabel(config == null ? " " : config.getValue());
		noticeTextArea.setFont(ClientFont.Font_About_Notice);
		noticeTextArea.setRows(5);
		// Inside a JScrollPane the notice is skipped by AboutDialog's listener walk; horizontal
		// scrolling is turned off, leaving only a vertical bar.
		JScrollPane jsp_notice = new JScrollPane(noticeTextArea);
		jsp_notice.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		textPanel.add(jsp_notice);
		textPanel.setBorder(BorderFactory.createTitledBorder(""));

		return textPanel;
	}

	/**
	 * 创建版权信息面板
	 * 
	 * @return
	 */
	private JPanel createCopyRightPanel() {
		JPanel copyRightPanel = new JPanel();
		copyRightPanel.setLayout(new JideBoxLayout(copyRightPanel, JideBoxLayout.Y_AXIS, 3));
		OtherClientConfig config = TradeDataCache.getClientConfig(DBClientConfig
				.getClientConfigKey("Description_About_CopyRight"));
		String copyRightInfo = (config == null ? " " : config.getValue());
		// Same splitting as the company info: each "//;//"-separated piece becomes its own label,
		// stacked with a 3-pixel gap.
		if (copyRightInfo != null) {
			String[] infos = copyRightInfo.split("//;//");
			for (int i = 0; i < infos.length; i++) {
				copyRightPanel.add(new MultilineLabel(infos[i]), JideBoxLayout.FIX);
			}
		}
		copyRightPanel.setBorder(BorderFactory.createTitledBorder(""));

		return copyRightPanel;
	}

	/**
	 * 产生关闭按钮面板
	 * 
	 * @return
	 */
	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JButton closeButton = new JButton(Lang.CommLabel_Close); // 产生关闭AboutDialog按钮
		// The listener receives this panel and the button it is attached to.
		closeButton.addActionListener(new AboutPanelCloseListener(this, closeButton));
		buttonPanel.add(closeButton);

		return buttonPanel;
	}

	/**
	 * 在切换Laf时，改变边框的颜色
	 */
	@Override
	public void updateUI() {
		super.updateUI();
		// updateUI runs on each look-and-feel switch, and setting the border after super.updateUI
		// reapplies the 2-pixel line in the configured border color.
		this.setBorder(BorderFactory.createLineBorder(ClientColor.Color_AboutDialog_Border, 2));
	}
}
