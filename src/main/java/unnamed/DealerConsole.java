/*
 * Console command handler that runs the same login, quote subscription and market data load as
 * DealerApiDemo and times each phase. ConsoleWindow passes typed commands to execute. "start" runs
 * the whole startup, "init" enables trading afterwards, and "debug" toggles connection debug
 * output.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public class DealerConsole implements CommandHandler {
	private static String configPath = "E:\\jedi_v7_dealer_login.obj";
	private static String userName = "root";
	private static String password = "<password>";

	public static void main(String[] args) {
		ConsoleWindow.createConsoleWindow(new DealerConsole());
	}

	@Override
	public String execute(String command, String[] args) {
		// Commands match case-insensitively. "start" reports its outcome as the text "true" or
		// "false", and unmatched commands return "Unknown".
		if (command.equalsIgnoreCase("start")) {
			boolean res = runStartupSequence();
			return res + "";
		} else if (command.equalsIgnoreCase("init")) {
			// 允许交易
			DealerSession.getInstance().enableTrading();
			return "ok";
		} else if (command.equalsIgnoreCase("rp2007")) {
			return "";
		} else if (command.equalsIgnoreCase("online")) {
			return "Unknown";
		} else if (command.equalsIgnoreCase("debug")) {
			// Flips the static flag, so successive "debug" commands alternate it;
			// runStartupSequence forces it back on.
			StationConnection.debugMode = !StationConnection.debugMode;
			return "";
		} else {
			return "Unknown";
		}
	}

	@Override
	public void onExit() {
	}

	@Override
	public String getHelpText() {
		return null;
	}

	/**
	 * Returns false as soon as address login gives a nonzero code, any step throws, or initDoc
	 * fails. Enabling trading is left to the "init" command.
	 */
	public boolean runStartupSequence() {
		StationConnection.debugMode = true;
		StartupChecker checker = new StartupChecker();
		checker.check();

		// initDocs tells the trade and position listeners of the data it loads; DealerApiDemo's
		// receiver is both
		DealerApiDemo receiver = new DealerApiDemo();
		ListenerRegistry.setTradeListener(receiver);
		ListenerRegistry.setPositionListener(receiver);

		long time1 = System.currentTimeMillis();

		try {
			DealerSession.loadConfig(configPath);
			DealerSession.getInstance().login(true, userName, password);
			int res = DealerSession.getInstance().loginNextAddress();
			System.out.println(DealerSession.getInstance().getCurrentAddress().getHost() + ":"
					+ DealerSession.getInstance().getCurrentAddress().getPort() + " result:" + res);

			if (0 != res) {
				return false;
			}
			// quotes come from the quote server (CQTS) of the list's plain group; initDocs loads them
			DealerSession.getInstance().subscribe(configPath, false, new HashMap());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		long time2 = System.currentTimeMillis();

		// Fails when the session is not logged in or when market data still can not be loaded
		// after the loader's retries.
		boolean isLoginSuccess = initDoc(Locale.CHINA);

		if (!isLoginSuccess) {
			System.out.println("initDoc failed");
			return false;
		}

		long time3 = System.currentTimeMillis();

		warmUp();

		long time4 = System.currentTimeMillis();

		// Prints three durations in milliseconds: login plus subscription, document loading, and
		// warm-up. For example, marks 0, 1200, 3500 and 3500 print 1200, 2300 and 0.
		StringBuffer buf = new StringBuffer();
		buf.append("\r\n-------------------------------------");
		buf.append("\r\n");
		buf.append(time2 - time1);
		buf.append("\r\n");
		buf.append(time3 - time2);
		buf.append("\r\n");
		buf.append(time4 - time3);
		buf.append("\r\n-------------------------------------");
		buf.append("\r\n");
		System.out.println(buf);

		return true;
	}

	// 初始化doc
	public boolean initDoc(Locale locale) {
		boolean isLoginSuccess = DealerSession.getInstance().initDocs(locale, new String[] {});
		return isLoginSuccess;
	}

	public void warmUp() {
	}
}
