/*
 * Launches the client. If any argument equals -cmd, ignoring case, it first opens the log console.
 * It then passes the working directory's lib folder to ClassLoaderUtil.searchAndLoadJar, sets the
 * default locale to simplified Chinese and initializes JEDIContext. Finally it loads the login
 * configuration from config/login.obj and shows the login frame. A failure before init exits with
 * status -1, while a failure inside init shows an error dialog instead.
 */
package allone.ex01.client;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.login.AlloneLoginFrame;
import allone.ex01.client.util.ClassLoaderUtil;

import java.io.File;
import java.util.Locale;

import javax.swing.JOptionPane;

import unnamed.ConfigManager;
import unnamed.LogCommandHandler;
import unnamed.LoginActionSource;

public class StartProgramm implements LoginActionSource {

	public static void main(String[] args) {
		try {
			for (int i = 0; i < args.length; i++) {
				// Matched ignoring case, so -CMD also works. The loop stops at the first match, so
				// the console is set up once.
				if (args[i].equalsIgnoreCase(_CMD)) {
					LogCommandHandler.getInstance().initConsole();
					break;
				}
			}
			loadLib();
			// init catches its own exceptions, so only failures in console setup or loadLib reach
			// the catch below and exit with -1.
			init();
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(-1);
		}
	}
	
	private static void loadLib() {
		System.currentTimeMillis();
		StringBuilder macJarPathBuffer = new StringBuilder();
		
		// get workpath
		macJarPathBuffer.append(System.getProperty("user.dir"));
		macJarPathBuffer.append(File.separator).append(LIB);
		
		// search and load
		ClassLoaderUtil.searchAndLoadJar(new File(macJarPathBuffer.toString()));
		macJarPathBuffer = null;
	}

	private static void init() {
		// set default language to simplified chinese.
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		
		// active Jedi context
		try {
			// Started before the configuration is loaded and the login frame is built.
			JEDIContext.init();

			// load config
			StringBuilder objpathBuffer = new StringBuilder();
			objpathBuffer.append(System.getProperty(USER_DIR)).append(File.separator).append(CONFIG)
					.append(File.separator).append(LOGIN_OBJ);
			ConfigManager.loadConfig(objpathBuffer.toString());
			objpathBuffer = null;

			// active Login Frame
			AlloneLoginFrame frame = new AlloneLoginFrame();
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
			// No exit is called on this path, so the process keeps running after the dialog is
			// closed.
			JOptionPane.showMessageDialog(null, Lang.Error_InitFailed + " (#1011)", Lang.TradeName_Login,
					JOptionPane.ERROR_MESSAGE);
		}
	}

	private static final String USER_DIR = "user.dir";
	private static final String LIB = "lib";
	private static final String _CMD = "-cmd";
	private static final String CONFIG = "config";
	private static final String LOGIN_OBJ = "login.obj";
}
