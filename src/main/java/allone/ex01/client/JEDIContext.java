/*
 * Holds client-wide static state together with the startup and shutdown sequences. init loads
 * configuration, colours, fonts and images, then sets up file logging; initListernerCaptain
 * registers the event proxies with ListenerRegistry3; initWrtcCaptain sets up the charting module
 * once, giving it the instrument list, the cycle transfers and the history provider. destroy shuts
 * the listeners and services down and saves settings, running each step in its own try block so
 * that one failure is printed and the rest still run. Every member is static, so all callers share
 * one set of values.
 */
package allone.ex01.client;

import allone.ex01.client.config.ClientColorCaptain;
import allone.ex01.client.config.ClientFontCaptain;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.GroupCatalog;
import allone.ex01.client.config.model.OrderValidTimeConfig;
import allone.ex01.client.frame.chart.ChartTopPanel;
import allone.ex01.client.frame.login.AlloneLoginFrame;
import allone.ex01.client.frame.price.PriceFramePanel;
import allone.ex01.client.frame.toolbar.AccountInfoBar;
import allone.ex01.client.frame.util.ClientColorSettings;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.proxy.ClientEventHandler;
import allone.ex01.client.proxy.ConnectionStateListener;
import allone.ex01.client.proxy.ListenerBroadcaster;
import allone.ex01.client.util.AccountInitChecker;
import allone.ex01.client.util.ColorFlashUtil;
import allone.ex01.client.util.UIRefreshManager;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.transfer.EX02CycleTransfer;
import allone.wrtc.frame.CanvasBootstrap;
import allone.wrtc.frame.CanvasRegistry;
import allone.wrtc.frame.canvas.config.ClientImageCaptain;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.BankConfig;
import unnamed.ChartConfig;
import unnamed.ClientConfig;
import unnamed.ConfigManager;
import unnamed.InstRelationConfig;
import unnamed.ListenerRegistry3;
import unnamed.LogFacade;
import unnamed.CstsConnection;
import unnamed.TradePositionConfig;

public class JEDIContext implements Serializable {
	public static final String ClientVersion = "7.0.3.130621";

	public static AlloneLoginFrame alloneLoginFrame = null;
	public static PriceFramePanel priceFramePanel = null;

	/**
	 * Set to true only at the end of initWrtcCaptain, so a call that throws partway leaves it
	 * false and a later call repeats the whole setup.
	 */
	private static boolean initedWrtcCaptain = false;

	public static void initWrtcCaptain() {
		if (initedWrtcCaptain == false) {
			// The chart directory is the working directory plus "chart", followed by a trailing
			// separator.
			CanvasBootstrap.init(new File(System.getProperty("user.dir") + File.separator + "chart" + File.separator), null, false, ClientLanguageCaptain.getCurrentLocale(),
					new ClientIconProvider());
			CanvasRegistry.getInstance().setProvider(new ClientWrtcContext());
			ClientImageCaptain.updateImage();
			Instrument[] JEDIInstrument = InstrumentRegistry.getInstance().getInstruments();
			// When the registry returns null, the instruments, cycle transfers and history
			// provider are not set up, yet the flag below is still set, so later calls do not try
			// again.
			if (JEDIInstrument != null) {
				ArrayList instrumentArrayList = new ArrayList(JEDIInstrument.length);
				for (int i = 0; i < JEDIInstrument.length; i++) {
					// Copies each instrument's name, digits and extra digit into the charting
					// module's own Instrument type.
					int digit = JEDIInstrument[i].getDigits();
					int extraDigit = 0;
					extraDigit = JEDIInstrument[i].getExtraDigit();
					instrumentArrayList.add(new allone.wrtc.datastore.comm.Instrument(JEDIInstrument[i].getInstrument(), digit, extraDigit));
				}
				OrigDataCaptain.getInstance().addInstruments((allone.wrtc.datastore.comm.Instrument[]) instrumentArrayList.toArray(new allone.wrtc.datastore.comm.Instrument[0]));
				// OrigDataCaptain and CycleDataCaptain each get their own EX02CycleTransfer
				// instance.
				OrigDataCaptain.getInstance().setBasicDataCycleJusticer(new EX02CycleTransfer());
				CycleDataCaptain.getInstance().setCycleTransfer(new EX02CycleTransfer());

				HistoryDataOfferForWrtcCaptain historyDataOfferForWrtcCaptain = new HistoryDataOfferForWrtcCaptain();
				OrigDataCaptain.getInstance().setHistoryDataProvider(historyDataOfferForWrtcCaptain);
			}
			initedWrtcCaptain = true;
		}
	}

	public static boolean clickTradeFlag = false;
	public static boolean flashFlag = true;

	public static boolean showMainHyperLinkWindow = true;

	public static ChartTopPanel chartTopPanel = null;

	public static void destroy(boolean exit) {
		// This call sits outside any try block, so an exception here ends destroy before any of
		// the later steps run.
		AccountInitChecker.getInstance().stop();

		try {
			// Each step that follows is wrapped on its own, so a failing step prints its stack
			// trace and shutdown continues.
			ConnectionStateListener.getInstance().unregisterEvents();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ListenerBroadcaster.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			APIDataChangeListenerProxy.getInstance().clearListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ClientEventHandler.getInstance().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The unnamed ConfigManager is shut down only when the application is exiting.
		if (exit) {
			try {
				ConfigManager.getInstance().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			UIRefreshManager.clearListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			ColorFlashUtil.shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The colour settings and the model configuration are saved last, after the listeners
			// and services have been shut down.
			ClientColorSettings.saveColorSetting();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			allone.ex01.client.config.model.ConfigManager.getInstance().saveAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void init() {
		// The configuration and style loaders run in this fixed order; file logging is started
		// only after all of them have run.
		Configuration.configure();
		GroupCatalog.loadGroupNames();
		InstRelationConfig.load();
		TradePositionConfig.load();
		ChartConfig.getInstance().load();
		ClientConfig.getInstance().load();
		OrderValidTimeConfig.getInstance().load();
		BankConfig.getInstance().load();
		ClientColorCaptain.updateColor();
		ClientFontCaptain.updateFont();
		allone.ex01.client.config.ClientImageCaptain.updateImage();

		CstsConnection.debugEnabled = false;
		LogFacade.startFileLoggingDefault(System.getProperty("user.dir") + File.separator + "log");
		LogFacade.setEnabledStub(true);
		// Log retention is set to 2 and the file cap to 6.
		LogFacade.setRetentionDays(2);
		LogFacade.setMaxFileCount(6);

		// The model ConfigManager is loaded last here, and destroy saves it again through saveAll.
		allone.ex01.client.config.model.ConfigManager.getInstance().loadAll();
	}

	public static String password = "";

	public static void initListernerCaptain() {
		// init ListenerRegistry3 Proxy
		ListenerRegistry3.addListener(APIDataChangeListenerProxy.getInstance());
		ListenerRegistry3.addListener(ListenerBroadcaster.getInstance());
		ListenerRegistry3.addListener(ClientEventHandler.getInstance());
		ConnectionStateListener.getInstance().registerEvents();
	}

	public static AccountInfoBar accountInfoBar;

	/**
	 * 闲置时长 -1 为不启用
	 */
	public static final int LevelUnusedTime_0H = -1;
	/**
	 * Values are counts of hours; LevelUnusedTime_0H (-1) means the idle timeout is off.
	 */
	public static final int LevelUnusedTime_1H = 1;
	public static final int LevelUnusedTime_2H = 2;
	public static final int LevelUnusedTime_4H = 4;
	public static final int LevelUnusedTime_8H = 8;
	public static final int LevelUnusedTime_12H = 12;
	// 默认值
	public static int levelUnusedTime = LevelUnusedTime_0H;

	public static long getLevelUnusedTime() {
		// Converts hours to milliseconds in int arithmetic before widening to long: 12 gives
		// 43,200,000 and the off value -1 gives -3,600,000. The product overflows int only above
		// 596 hours.
		return levelUnusedTime * 3600000;
	}
}
