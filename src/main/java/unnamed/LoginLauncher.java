package unnamed;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Dealer登录程序。
 * <p>
 * 读取config/login.obj中的登录配置，登录成功后启动主界面，失败则显示错误码。
 */
public class LoginLauncher {

	public static void main(String[] args) {
		String path = System.getProperty("user.dir") + File.separator + "config" + File.separator + "login.obj";

		// A load failure is only printed; startup goes on with init and login.
		try {
			ConfigManager.loadConfig(path);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 初始化本地参数
		ConfigManager.init();

		// 登录验证
		try {
			ConfigManager.getSession().login(true, "demo_dealer", "<password>");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 处理登录结果
		int res = -15;
		try {
			res = ConfigManager.getSession().getLoginResult();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 登录成功
		if (res == 0) {
			// the session's accounts, groups and the cash instruments' prices, which the bank
			// window's withdrawable figure is computed from
			ListenerRegistry3.addListener(new PrintingQuoteListener());
			ConfigManager.getSession().loadConfig(Locale.getDefault(), new String[0]);
			TradeFacade.getInstance().subscribeQuotes(new HashSet(), true);
			(new AppLauncher(null, new DefaultClientConfig())).showFrame();
		} else {
			ConfigManager.getSession().logout();
			// The dialog shows only the numeric result code.
			JOptionPane.showMessageDialog(null, res);
		}
	}
}
