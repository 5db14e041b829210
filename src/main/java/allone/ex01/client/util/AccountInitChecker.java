/*
 * Process-wide singleton that keeps the default trading account initialised in the background.
 * start launches one AccountCheckThread and subscribes to trade-return events. A failed trade
 * event calls wakeUp, which sets sleepRequested and notifies wakeLock, so the worker checks sooner
 * than its sixty-second cycle. The worker reads stopped, sleepRequested and wakeLock directly from
 * this object, and stop ends its loop by setting stopped and interrupting the thread.
 */
package allone.ex01.client.util;

import unnamed.AppEvent;
import unnamed.ConfigManager;
import unnamed.DataInitializer;
import unnamed.EventBus;
import unnamed.BusEventListener;
import unnamed.TradeEvent;
import unnamed.TradeFacade;

public class AccountInitChecker implements BusEventListener {

	private static AccountInitChecker instance;

	private static Object instanceLock = new Object();

	private static final long waitTimeoutMillis = 1000 * 60;

	private static final long sleepTimeoutMillis = 1000 * 3;

	boolean sleepRequested = false;

	private Thread worker;

	Object wakeLock = new Object();

	boolean stopped = false;

	private boolean started = false;

	private Object startLock = new Object();

	private AccountInitChecker() {
		worker = new AccountCheckThread(this);
	}

	public static AccountInitChecker getInstance() {
		synchronized (instanceLock) {
			if (instance == null) {
				instance = new AccountInitChecker();
			}
		}

		return instance;
	}

	public void start() {
		synchronized (startLock) {
			// The started flag keeps a second call from starting the same thread again, which
			// Thread.start would reject with IllegalThreadStateException.
			if (!started) {
				worker.start();
				EventBus.getInstance().subscribe(this, "NAME_TRADERETURN");
				started = true;
			}
		}
	}

	public void stop() {
		stopped = true;
		worker.interrupt();
	}

	public void wakeUp() {
		sleepRequested = true;
		synchronized (wakeLock) {
			wakeLock.notifyAll();
		}
	}

	/**
	 * Returns true when no check is configured, when there is no default account (negative id) or
	 * when the account status is fine. When the status check fails, it reloads user data and
	 * account details and returns whether the details loaded. It returns false when disconnected
	 * or on any exception, which makes the worker retry.
	 */
	final boolean checkAccount() {
		if (!ConfigManager.getInstance().isAccountCheckRequired()) {
			return true;
		}
		boolean result = true;
		if (!ConfigManager.getInstance().isConnected()) {
			return false;
		}

		long accountId = CommDataUtil.getDefaultAccount();
		if (accountId < 0) {
			return result;
		}
		try {
			if (!TradeFacade.getInstance().checkAccountStatus(accountId)) {
				DataInitializer.getInstance().initUserData(CommDataUtil.getAeidByAccount(Long.valueOf(accountId)));
				result = DataInitializer.getInstance().initAccountDetails(accountId);
				if (!result) {
					System.err.println("InitDoc Failed!");
				}
			}

		} catch (Exception e) {
			System.err.println("Check Account Failed!Exception is " + e.getMessage());
			result = false;
		}

		return result;
	}

	@Override
	public void onStationEvent(AppEvent event) {
		if (event instanceof TradeEvent && !((TradeEvent) event).isSucceeded()) {
			this.wakeUp();
		}
	}

}
