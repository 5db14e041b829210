/*
 * Logs in once as the demo user against the TradeFixture, with user.dir pointed at a temporary
 * copy of run/config and run/plug. It then builds the MainFrame on the event thread and checks its
 * dock frames. The setup runs in the login window's order: context init, config and account reset,
 * login, listener setup, config load, and only then the user settings, an extra news source and
 * the main frame. The user.dir property is shared JVM state, so its original value is kept in
 * userDir and restored after the class.
 */
package allone.ex01.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.ui.UserSettingStore;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.util.CommDataUtil;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.stream.Stream;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.trade.TradeFixture;
import unnamed.AccountRegistry;
import unnamed.ConfigManager;

/**
 * After the demo login (client session -> CSTS -> trade stand-in), the main window holds a dock frame for each name
 * that its menus and window lists show and hide.
 */
public class MainFrameFramesTest {

	private static String userDir;

	@BeforeClass
	public static void loginAndBuildTheMainWindow() throws Exception {
		// Building the main window needs a display. Without one the whole class is skipped rather
		// than failed.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		TradeFixture fixture = TradeFixture.get();
		userDir = System.getProperty("user.dir");
		// The client runs from a temporary copy of run/config and run/plug, so the run folder
		// itself is left as it is.
		File folder = Files.createTempDirectory("mainframe").toFile();
		copy(Paths.get("run/config"), folder.toPath().resolve("config"));
		copy(Paths.get("run/plug"), folder.toPath().resolve("plug"));
		System.setProperty("user.dir", folder.getAbsolutePath());
		JEDIContext.init();
		ConfigManager.getInstance().reset();
		AccountRegistry.getInstance().clearAccounts();
		// as the login window does (AlloneLoginFrame.connect, LoginSuccessTask)
		assertEquals(0, ConfigManager.getSession().login(!CommDataUtil.isDemo("demo"), "demo", "demo1234"));
		JEDIContext.initListernerCaptain();
		assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, DBClientConfig.getAllCfgKeys(Locale.US)));
		// Swing components are built on the event dispatch thread. invokeAndWait blocks, so setup
		// is complete before any test runs.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				UserSettingStore.getInstance().load();
				// as the global setting's News part does (ClientColorSettings.loadColorSetting)
				NewsSourceManager.DEFAULT.getSourceStore().addSource(new NewsSource("Local", "file:news/local-feed.xml", false));
				// The news source is added before initMainFrame, so the second test can check that
				// building the window keeps it.
				MainFrame.getInstance().initMainFrame();
			}
		});
	}

	@AfterClass
	public static void logout() {
		// userDir stays null when the headless assumption skipped setup, and then there is nothing
		// to restore.
		if (userDir != null) {
			ConfigManager.getInstance().reset();
			System.setProperty("user.dir", userDir);
		}
	}

	@Test
	public void everyFrameTheMenusNameIsThere() throws Exception {
		// Each name is expected to map to a dock frame and also to be that frame's own key.
		String[] names = { "PriceFrame", "FocusMKTFrame", "RecentTradeFrame", "TradeFrame", "AccActivityFrame",
				"MessageFrame", "NewsFrame" };
		for (String name : names) {
			JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame(name);
			assertNotNull(name, frame);
			assertEquals(name, frame.getFrameKey());
		}
	}

	@Test
	public void newsSourcesLoadedBeforeTheMainWindowStay() {
		assertNotNull(NewsSourceManager.DEFAULT.getSourceStore().getSource("Local"));
	}

	/**
	 * Files.walk yields the root first and each parent before its children. So each target
	 * directory exists before files are copied into it, and existing files are overwritten. For
	 * the root itself, relativize gives an empty path, so the target resolves to the destination
	 * folder, which gets created.
	 */
	private static void copy(Path from, Path to) throws Exception {
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = to.resolve(from.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(target);
				} else {
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
