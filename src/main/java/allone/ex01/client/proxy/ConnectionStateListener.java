/*
 * Turns connection, login and exit events from the EventBus into UI actions and StationEvent
 * posts, using one eagerly created singleton. registerEvents subscribes it to nine event names,
 * and onStationEvent routes each name to a private handler. The handlers share state: onNetLost
 * stamps lastNetLostTime, which onConnected reads to decide whether to reload configuration.
 * onConnected also resets passwordErrorCount, which each password prompt started from
 * onLoginResult raises. A login failure other than a password error, a cancelled prompt, or too
 * many wrong passwords ends in exitProgram.
 */
package allone.ex01.client.proxy;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import unnamed.StationEvent;
import unnamed.StationEventHub;
import unnamed.ConfigManager;
import unnamed.AppEvent;
import unnamed.EventBus;
import unnamed.BusEventListener;

/**
 * 处理连接状态
 */
public class ConnectionStateListener implements BusEventListener {
	private static final ConnectionStateListener instance = new ConnectionStateListener();
	/**
	 * Starts at construction time, so a connection within five minutes of class load does not
	 * reload configuration.
	 */
	private long lastNetLostTime = System.currentTimeMillis();
	private long lastQtNetLostTime = System.currentTimeMillis();
	/**
	 * Counts password prompts since the last successful connection; see askPassword for the limit.
	 */
	private int passwordErrorCount = 0;

	public static ConnectionStateListener getInstance() {
		return instance;
	}

	public void registerEvents() {
        EventBus.getInstance().subscribe(this, "NAME_ON_CONNECTED");
        EventBus.getInstance().subscribe(this, "NAME_ON_DO_RECONNECT");
        EventBus.getInstance().subscribe(this, "NAME_ON_LOGIN_RESULT");
        EventBus.getInstance().subscribe(this, "NAME_ON_NET_LOST");
        EventBus.getInstance().subscribe(this, "NAME_ON_SYSTEMCONFIG_CHANGED");
        EventBus.getInstance().subscribe(this, "NAME_ON_TSETTLED4CFD_CHANGED");
        EventBus.getInstance().subscribe(this, "NAME_ON_CLIENT_EXIT");
        EventBus.getInstance().subscribe(this, "NAME_ON_QT_CONNECTED");
        EventBus.getInstance().subscribe(this, "NAME_ON_QT_NET_LOST");
	}

	public void unregisterEvents() {
		// Relies on the bus's unsubscribeAll to undo registerEvents.
		EventBus.getInstance().unsubscribeAll(this);
	}

	@Override
	public void onStationEvent(AppEvent event) {
        // Names are compared with equals; an event whose name matches none of the branches is
        // ignored.
        if (event.getEventName().equals("NAME_ON_CONNECTED")) {
            this.onConnected(event);
        }
        else if (event.getEventName().equals("NAME_ON_DO_RECONNECT")) {
            this.onReconnect(event);
        }
        else if (event.getEventName().equals("NAME_ON_LOGIN_RESULT")) {
            this.onLoginResult(event);
        }
        else if (event.getEventName().equals("NAME_ON_NET_LOST")) {
            this.onNetLost(event);
        }
        else if (event.getEventName().equals("NAME_ON_SYSTEMCONFIG_CHANGED")) {
            this.onSystemConfigChanged(event);
        }
        else if (event.getEventName().equals("NAME_ON_TSETTLED4CFD_CHANGED")) {
            this.onTSettled4CfdChanged(event);
        }
        else if (event.getEventName().equals("NAME_ON_CLIENT_EXIT")) {
            this.onClientExit(event);
        }
        else if (event.getEventName().equals("NAME_ON_QT_NET_LOST")) {
            this.onQtNetLost(event);
        }
        else if (event.getEventName().equals("NAME_ON_QT_CONNECTED")) {
            this.onQtConnected(event);
        }
	}

	/**
	 * 进程将要退出
	 */
	private void onClientExit(AppEvent event) {
        // Shows the same net-lost message as a lost connection, then closes the window, or exits
        // when no main frame exists.
        JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OnNetLost,
                                      Lang.DialogTitle_ErrorInfo,
                                      JOptionPane.ERROR_MESSAGE);
        if (MainFrame.getInstance() != null) {
            MainFrame.getInstance().dispose();
        }
        else {
            System.exit(0);
        }
	}

	private void onReconnect(AppEvent event) {
	}

	private void onConnected(AppEvent event) {
        // A new connection starts password counting over, so the next password failure prompts
        // with the first-time label.
        passwordErrorCount = 0;
        JEDIUIUtil.requireQuotes();
        // 断线超过5分钟后重新加载配置
        if (System.currentTimeMillis() - lastNetLostTime > 5 * 60 * 1000) {
            try {
                // Skips the reload when one is already running.
                if(!ConfigManager.getInstance().isConfigLoading()){
                    ConfigManager.getInstance().loadConfig(ClientLanguageCaptain.
                                          getCurrentLocale(),DBClientConfig.getAllCfgKeys(
                        ClientLanguageCaptain.getCurrentLocale()));
                }
            }
            catch (Exception e1) {
                // A failed reload is only printed, so NAME_CONNECTED below is still posted.
                e1.printStackTrace();
            }
        }
        StationEventHub.getInstance().post(new StationEvent("NAME_CONNECTED"));
	}

	/**
	 * 登陆结果
	 */
	private void onLoginResult(AppEvent event) {
		Object data = event.getData();
		// Non-Integer data is ignored; -2 asks for the password, and any other code shows an error
		// and exits.
		if (data instanceof Integer) {
			Integer errorCode = (Integer) data;
			if (errorCode.intValue() == -2) {
				try {
					askPassword();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            else {
                JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OnNetLost,
                                              Lang.DialogTitle_ErrorInfo,
                                              JOptionPane.ERROR_MESSAGE);
                exitProgram();
            }
		}
	}

	private void onNetLost(AppEvent event) {
		lastNetLostTime = System.currentTimeMillis();
        StationEventHub.getInstance().post(new StationEvent("NAME_NETLOST"));
	}

	private void onQtNetLost(AppEvent event) {
		lastQtNetLostTime = System.currentTimeMillis();
        StationEventHub.getInstance().post(new StationEvent("NAME_QTNETLOST"));
	}

    private void onQtConnected(AppEvent event) {
        StationEventHub.getInstance().post(new StationEvent("NAME_QTCONNECTED"));
    }

	/**
	 * 系统配置已改变
	 */
	private void onSystemConfigChanged(AppEvent event) {

	}

	private void onTSettled4CfdChanged(AppEvent event) {

	}

	/**
	 * 取出密码.
	 */
    private void askPassword() {
        // Incremented before the check: calls 1 to 3 show a prompt, the first with the plain
        // request and later ones with the retry text, and call 4 exits.
        passwordErrorCount++;
        if (passwordErrorCount > 3) {
            JOptionPane.showMessageDialog(MainFrame.getInstance(),
                                          Lang.Error_PasswordErrorAndProgrammWillExit);
            exitProgram();
            return;
        }
        JPanel cp = new JPanel(new BorderLayout(3, 3));
        JPasswordField password = new JPasswordField(10);
        cp.add(new JLabel( (passwordErrorCount ==
                            1) ? Lang.Description_PleaseInputPassword :
                           Lang.Description_PasswordErrAndReenter), "North");
        cp.add(new JLabel(Lang.CommLabel_Password), "West");
        // Added with no constraint, so the field takes BorderLayout's center.
        cp.add(password);
        password.requestFocus();
        int choice = JOptionPane.showOptionDialog(
                                                MainFrame.getInstance(),
                                                new Object[] {
                cp}, Lang.DialogTitle_InputPassword,
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                new String[] {Lang.CommLabel_OK, Lang.CommLabel_Cancel},
                Lang.CommLabel_OK);
        switch (choice) {
            // OK is index 0 of the custom options and so returns YES_OPTION (0); Cancel (1) or
            // closing the dialog (CLOSED_OPTION) falls to default and exits.
            case JOptionPane.YES_OPTION:
                String pwd = new String(password.getPassword());
                ConfigManager.getInstance().setPassword(pwd);
                // Retries login with the password just stored.
                ConfigManager.getInstance().login();
                break;
            default:
                exitProgram();
        }
    }

    private void exitProgram() {
        // When the main frame has been initialised, the client context is destroyed before the
        // window is disposed; otherwise the process ends directly.
        if (MainFrame.isInited()) {
            JEDIContext.destroy(true);
            MainFrame.getInstance().dispose();
        }
        else {
            System.exit(0);
        }
    }
}
