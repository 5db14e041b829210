/*
 * Builds the undecorated login window, restores the saved account, language and proxy, and drives
 * the login. The constructor's order matters: the fields exist before the preferences fill them,
 * and the language is switched before updateUIText reads the texts. A login click checks the input
 * on the event thread, saves the preferences and starts a ConnectThread. connect then sets the
 * proxy, logs the session in, loads the configuration behind a progress window, starts the account
 * checker and the quotes, and queues LoginSuccessTask. Rejected input and failed logins go through
 * showError, which also enables the login button again.
 */
package allone.ex01.client.frame.login;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.HyperlinkInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.LoginActionInfo;
import allone.ex01.client.config.LoginCfgButtonInfo;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.proxy.ListenerBroadcaster;
import allone.ex01.client.util.AccountInitChecker;
import allone.ex01.client.util.BrowserLauncher;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.LoginPreferences;

import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideToggleButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import unnamed.ConfigManager;
import unnamed.QuoteManager;
import unnamed.ServerInfo;
import unnamed.ServerSelector2;

/**
 * 登录窗口：输入用户名、密码，选择语言与代理，登录交易服务器并加载数据后打开主窗口。
 */
public class AlloneLoginFrame extends JFrame {

	JideButton loginLabel;
	JComboBox languageComboBox;
	LoginProxyPanel loginProxyPanel;
	JideToggleButton settingLabel;

	private JTextField aeidField;
	private JPasswordField passwordField;
	private JCheckBox savePasswordBox;
	private JLabel aeidLabel;
	private JLabel passwordLabel;
	private JLabel languageLabel;
	private JideButton exitButton;
	private JPanel linkPanel;

	public AlloneLoginFrame() {
		// The frame is reachable through JEDIContext from the start of construction, before any
		// component exists.
		JEDIContext.alloneLoginFrame = this;
		initComponent();
		loadPreferences();
		initLanguage();
		updateUIText();
		pack();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the packed frame: on a 1920x1080 screen a 400x300 frame lands at (760, 390).
		setLocation((dim.width - getWidth()) / 2, (dim.height - getHeight()) / 2);
	}

	private void initComponent() {
		setUndecorated(true);
		// Close requests from the window system are ignored, so closing is left to the exit
		// button's listener.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setIconImage(IconImageFactory.getImageIcon(ClientImage.Icon_MainFrameTitleLogo).getImage());

		JImagePanel topPanel = new JImagePanel(IconImageFactory.getImageIcon(ClientImage.Icon_Login_TOP));
		topPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		exitButton = new JideButton(IconImageFactory.getImageIcon(ClientImage.Icon_Login_CLOSE));
		exitButton.addActionListener(new LoginFrameExitListener(this));
		exitButton.addMouseListener(new BorderHoverListener(this, exitButton));
		topPanel.add(exitButton);

		aeidField = new JTextField(15);
		aeidField.addActionListener(new LoginSubmitListener(this));
		passwordField = new JPasswordField(15);
		passwordField.addActionListener(new LoginConfirmListener(this));
		savePasswordBox = new JCheckBox();
		savePasswordBox.setOpaque(false);
		// The box appears only when the login configuration allows saved passwords;
		// loadPreferences checks the same flag before it restores one.
		savePasswordBox.setVisible(Configuration.getLoginCfg().isSavePassword());

		languageComboBox = new JComboBox();
		String[] langs = Configuration.getAllLanguageNames();
		for (int i = 0; i < langs.length; i++) {
			LanguageItem item = new LanguageItem(langs[i]);
			// Each item carries its configured locale beside its name; initLanguage later picks an
			// item by its code.
			item.setLocale(Configuration.getLang(langs[i]));
			languageComboBox.addItem(item);
		}

		loginLabel = new JideButton();
		// Listeners run last-added first: the button is disabled before the login starts, and a
		// rejected input enables it again.
		loginLabel.addActionListener(new LoginActionListener(this));
		loginLabel.addActionListener(new ButtonDisableListener(this, loginLabel));
		loginLabel.addMouseListener(new BorderHoverListener(this, loginLabel));
		settingLabel = new JideToggleButton();
		settingLabel.addActionListener(new ProxyToggleListener(this));

		aeidLabel = new JLabel();
		passwordLabel = new JLabel();
		languageLabel = new JLabel();

		JImagePanel formPanel = new JImagePanel(IconImageFactory.getImageIcon(ClientImage.Icon_LoginBg));
		formPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		// Labels sit right-aligned in column 0, inputs are stretched in column 1, the save box
		// sits beside the password in column 2, and the buttons span row 3.
		c.insets = new Insets(3, 6, 3, 6);
		c.anchor = GridBagConstraints.EAST;
		c.gridx = 0;
		c.gridy = 0;
		formPanel.add(aeidLabel, c);
		c.gridy = 1;
		formPanel.add(passwordLabel, c);
		c.gridy = 2;
		formPanel.add(languageLabel, c);
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy = 0;
		formPanel.add(aeidField, c);
		c.gridy = 1;
		formPanel.add(passwordField, c);
		c.gridy = 2;
		formPanel.add(languageComboBox, c);
		c.gridx = 2;
		c.gridy = 1;
		// Fill goes back to NONE so the check box keeps its natural size; later cells inherit
		// these settings, so the button row sets gridwidth and anchor again.
		c.fill = GridBagConstraints.NONE;
		formPanel.add(savePasswordBox, c);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 0));
		buttonPanel.setOpaque(false);
		buttonPanel.add(loginLabel);
		buttonPanel.add(settingLabel);
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 3;
		c.anchor = GridBagConstraints.CENTER;
		formPanel.add(buttonPanel, c);

		loginProxyPanel = new LoginProxyPanel();
		loginProxyPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		loginProxyPanel.setVisible(false);

		linkPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 2));
		// Only buttons built from actions may go into linkPanel, because updateUIText casts every
		// child to JideButton and reads its action's NAME. An entry whose action can't be built is
		// left out.
		LoginCfgButtonInfo[] infos = Configuration.getLoginCfgButtonInfos();
		for (int i = 0; i < infos.length; i++) {
			Action action = createLinkAction(infos[i]);
			if (action != null) {
				JideButton button = new JideButton(action);
				button.addMouseListener(new BorderHoverListener(this, button));
				linkPanel.add(button);
			}
		}

		JImagePanel bottomPanel = new JImagePanel(IconImageFactory.getImageIcon(ClientImage.Icon_Login_BOTTOM));
		bottomPanel.setLayout(new BorderLayout());
		bottomPanel.add(linkPanel, BorderLayout.CENTER);
		linkPanel.setOpaque(false);
		// The image panels keep the size of their image, so the proxy panel goes below them.
		JPanel southPanel = new JPanel(new BorderLayout());
		southPanel.add(bottomPanel, BorderLayout.NORTH);
		southPanel.add(loginProxyPanel, BorderLayout.CENTER);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(topPanel, BorderLayout.NORTH);
		getContentPane().add(formPanel, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
		getRootPane().setBorder(BorderFactory.createEtchedBorder());
		// With no default button, Enter is handled only by the listeners on the text fields.
		getRootPane().setDefaultButton(null);
	}

	/**
	 * A Login/Action entry runs its configured class (built from the entry); a Login/Hyperlink
	 * entry opens its link in the browser.
	 */
	private Action createLinkAction(LoginCfgButtonInfo info) {
		Action action = null;
		String name = null;
		if (info instanceof LoginActionInfo) {
			LoginActionInfo actionInfo = (LoginActionInfo) info;
			name = actionInfo.getName();
			try {
				// The configured class needs a public constructor taking LoginActionInfo and must
				// implement Action; any failure prints the trace and drops this button.
				action = (Action) actionInfo.getActionClass().getConstructor(LoginActionInfo.class).newInstance(actionInfo);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} else if (info instanceof HyperlinkInfo) {
			final HyperlinkInfo linkInfo = (HyperlinkInfo) info;
			name = linkInfo.getName();
			action = new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					BrowserLauncher.launchBrowser(linkInfo.getLinkAddress());
				}
			};
		}
		// Entries of any other type leave action null and get no button.
		if (action != null) {
			// NAME holds the configured name rather than display text; updateUIText uses it as the
			// key for Lang.getLoginActionLabel.
			action.putValue(Action.NAME, name);
		}
		return action;
	}

	private void loadPreferences() {
		aeidField.setText(LoginPreferences.getUsername());
		// A password is restored only when both the configuration and the saved choice allow it.
		if (Configuration.getLoginCfg().isSavePassword() && LoginPreferences.isSavePassword()) {
			savePasswordBox.setSelected(true);
			passwordField.setText(LoginPreferences.getPassword());
		}
		// An empty saved proxy name means no proxy is restored.
		if (LoginPreferences.getProxyName().length() > 0) {
			loginProxyPanel.addProxy(LoginPreferences.getProxy());
			loginProxyPanel.setProxyInfo(LoginPreferences.getProxyName());
		}
	}

	/**
	 * The saved language, else the configured default, else the first one.
	 */
	private void initLanguage() {
		String lang = LoginPreferences.getLanguage();
		// An empty or unknown saved language falls back to the configured default.
		if (lang.length() == 0 || Configuration.getLang(lang) == null) {
			lang = Configuration.getDefaultLangName();
		}
		// There is no break, so if several items had the same code the last one would be selected.
		for (int i = 0; i < languageComboBox.getItemCount(); i++) {
			if (((LanguageItem) languageComboBox.getItemAt(i)).getCode().equals(lang)) {
				languageComboBox.setSelectedIndex(i);
			}
		}
		// The listener is added after the first selection so that selection doesn't fire it;
		// refreshLang applies the language directly instead.
		languageComboBox.addItemListener(new LanguageSelectListener(this));
		refreshLang();
	}

	void refreshLang() {
		LanguageItem item = (LanguageItem) languageComboBox.getSelectedItem();
		// Null only when the combo box has no items.
		if (item != null) {
			ClientLanguageCaptain.changeLanguage(item.getCode());
		}
	}

	public void updateUIText() {
		setTitle(Lang.TradeName_Login);
		aeidLabel.setText(Lang.AlloneLogin_User);
		passwordLabel.setText(Lang.AlloneLogin_PSW);
		languageLabel.setText(Lang.AlloneLogin_Language);
		loginLabel.setText(Lang.AlloneLogin_LoginBTN);
		settingLabel.setText(Lang.AlloneLogin_Setting);
		savePasswordBox.setText(Lang.CommLabel_SavePassword);
		exitButton.setToolTipText(Lang.CommLabel_ExitProgram);
		for (int i = 0; i < languageComboBox.getItemCount(); i++) {
			LanguageItem item = (LanguageItem) languageComboBox.getItemAt(i);
			// Items are relabelled in place, which fires no model event, so the combo box is
			// repainted by hand.
			item.setDisplayName(Lang.getLangLab(item.getCode()));
		}
		languageComboBox.repaint();
		for (int i = 0; i < linkPanel.getComponentCount(); i++) {
			JideButton button = (JideButton) linkPanel.getComponent(i);
			// The action's NAME stays the key and only the button text changes, so the key
			// survives repeated language changes.
			button.setText(Lang.getLoginActionLabel((String) button.getAction().getValue(Action.NAME)));
		}
		loginProxyPanel.updateUIText();
		// Packs again because translated texts change the preferred sizes.
		pack();
	}

	/**
	 * Checks the input, keeps the preferences and connects on a thread of its own.
	 */
	void login() {
		// getAeid trims, so an account of only spaces counts as empty; the password is taken as
		// typed.
		if (getAeid().length() == 0) {
			showError(Lang.Error_NeedInputAeid);
			return;
		}
		if (getPassword().length() == 0) {
			showError(Lang.Error_NeedInputPassword);
			return;
		}
		// Null means no proxy; malformed proxy input stops the login with a matching message.
		ServerInfo proxy;
		try {
			proxy = loginProxyPanel.getProxyInfo();
		} catch (ProxyInfoFormatException e) {
			showError(getProxyErrorText(e.getExceptionType()));
			return;
		}
		LoginPreferences.setUsername(getAeid());
		LoginPreferences.setSavePassword(savePasswordBox.isSelected());
		// Unchecking the box stores an empty password, which replaces one saved earlier.
		LoginPreferences.setPassword(savePasswordBox.isSelected() ? getPassword() : "");
		LoginPreferences.setLanguage(((LanguageItem) languageComboBox.getSelectedItem()).getCode());
		LoginPreferences.setProxyEnable(proxy != null);
		if (proxy != null) {
			// The proxy keeps its user name in the password field and its password in the user
			// field; setProxy takes them the other way round.
			LoginPreferences.setProxyName(proxy.getName());
			LoginPreferences.setProxy(proxy.getHost(), proxy.getPort(), proxy.getPassword(), proxy.getUser());
		}
		loginLabel.setEnabled(false);
		// The network work runs on ConnectThread and keeps the event thread free; on failure
		// showError enables the button again.
		new ConnectThread(this).start();
	}

	private static String getProxyErrorText(int type) {
		switch (type) {
		case ProxyInfoFormatException.ExceptionType_LackPort:
			return Lang.Error_LoginProxy_LackPort;
		case ProxyInfoFormatException.ExceptionType_LackUserName:
			return Lang.Error_LoginProxy_LackUserName;
		case ProxyInfoFormatException.ExceptionType_LackPassword:
			return Lang.Error_LoginProxy_LackPassword;
		case ProxyInfoFormatException.ExceptionType_LackIPAddress:
			return Lang.Error_LoginProxy_LackIPAddress;
		case ProxyInfoFormatException.ExceptionType_PortFormat:
			return Lang.Error_LoginProxy_PortFormat;
		// Any other exception type maps to the parse-failure text.
		default:
			return Lang.Error_LoginProxy_ParseFileFailed;
		}
	}

	/**
	 * Fills in the account just registered and logs it in.
	 */
	public void setUIAndlogin(String aeid, String password) {
		aeidField.setText(aeid);
		passwordField.setText(password);
		// The account goes through the same checks and preference saving as a click.
		login();
	}

	String getAeid() {
		return aeidField.getText().trim();
	}

	String getPassword() {
		return new String(passwordField.getPassword());
	}

	/**
	 * The proxy to connect through, or null when none is used.
	 */
	ServerInfo getSocketProxyNode() {
		try {
			return loginProxyPanel.getProxyInfo();
		} catch (ProxyInfoFormatException e) {
			return null;
		}
	}

	/**
	 * Logs in on the trade gateway (demo accounts on the plain servers), then loads the trade
	 * data while the progress window shows, then opens the main window. Runs off the Swing
	 * thread.
	 */
	void connect(String aeid, String password, ServerInfo proxy) {
		// Each attempt sets the proxy state explicitly, either configuring the given proxy or
		// calling resetProxy.
		if (proxy != null) {
			ServerSelector2.configureProxy(proxy);
		} else {
			ServerSelector2.resetProxy();
		}
		int result;
		try {
			// The first argument is true for accounts that CommDataUtil doesn't treat as demo. Any
			// exception becomes -20, which is shown as the network error; every other nonzero code
			// gets its label from getLoginErrorCodeLabel, and a -20 returned by the server is also
			// shown as the network error.
			result = ConfigManager.getSession().login(!CommDataUtil.isDemo(aeid), aeid, password);
		} catch (Exception e) {
			e.printStackTrace();
			result = -20;
		}
		if (result != 0) {
			showError(result == -20 ? Lang.Error_LoginNetError : ClientLanguageCaptain.getLoginErrorCodeLabel(result));
			return;
		}
		// The password is kept in JEDIContext only after the server has accepted the login.
		JEDIContext.password = password;
		JEDIContext.initListernerCaptain();

		InitProgressFrame progressFrame = new InitProgressFrame();
		// The progress window listens to the broadcaster only while loadConfig runs; the finally
		// block unhooks and disposes it even when loading throws.
		ListenerBroadcaster.getInstance().addListener(progressFrame.getAPIDataEventListener());
		progressFrame.setVisible(true);
		boolean loaded;
		try {
			loaded = ConfigManager.getInstance().loadConfig(ClientLanguageCaptain.getCurrentLocale(),
					DBClientConfig.getAllCfgKeys(ClientLanguageCaptain.getCurrentLocale()));
		} finally {
			ListenerBroadcaster.getInstance().removeListener(progressFrame.getAPIDataEventListener());
			progressFrame.dispose();
		}
		if (!loaded) {
			// A failed load resets ConfigManager before the error is shown.
			ConfigManager.getInstance().reset();
			showError(Lang.Error_LoginFailed);
			return;
		}
		AccountInitChecker.getInstance().start();
		// Quote servers are picked for real or demo accounts with the same test as the login.
		QuoteManager.getInstance().start(ServerSelector2.listQuoteServers(!CommDataUtil.isDemo(aeid)));
		// LoginSuccessTask runs on the event thread, not on the calling thread.
		SwingUtilities.invokeLater(new LoginSuccessTask(this));
	}

	/**
	 * Shows the message and enables the login button again.
	 */
	private void showError(final String message) {
		Runnable task = new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(AlloneLoginFrame.this, message, Lang.TradeName_Login,
						JOptionPane.ERROR_MESSAGE);
				loginLabel.setEnabled(true);
			}
		};
		// Callable from any thread: on the event thread the modal dialog shows at once, otherwise
		// the task is queued.
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}
}
