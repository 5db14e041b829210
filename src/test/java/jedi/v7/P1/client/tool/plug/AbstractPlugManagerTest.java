/*
 * Builds the plug-ins named in the shipped settings file through a minimal manager subclass and
 * checks the text of the tools menu item they produce. The stub language provider echoes each key
 * with a "text:" prefix, so the menu text shows which key the manager looked up.
 */
package jedi.v7.P1.client.tool.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import javax.swing.JMenuItem;

import org.junit.Test;

import jedi.v7.P1.client.tool.plug.lang.PlugLangProvider;

/**
 * The plug-in container builds the plug-ins its settings file names and offers them in the tools
 * menu.
 */
public class AbstractPlugManagerTest {

	private static class FileManager extends AbstractPlugManager {
		private final String path;

		FileManager(String path) {
			this.path = path;
			setPlugLangProvider(new PlugLangProvider() {
				public String getText(String key) {
					return "text:" + key;
				}

				public Locale getLocale() {
					return Locale.ENGLISH;
				}

				public String getLangFilePath() {
					return null;
				}

				public String getInstrumentName(String ins_ID) {
					return ins_ID;
				}
			});
		}

		/**
		 * The manager asks for this path when building, so the absolute path given to the
		 * constructor is the file it parses.
		 */
		public String getPlugXMLFilePath() {
			return path;
		}

		public void destroy() {
		}
	}

	@Test
	public void shippedSettingsBuildTheRateCalculator() {
		// Resolved against the working directory, so the test must run from the directory that
		// holds run/plug.
		FileManager manager = new FileManager(new File("run/plug/plugsetting.xml").getAbsolutePath());

		assertTrue(manager.buildPlugs());
		JMenuItem item = manager.createPlugMenu();
		assertEquals("text:RateConverter", item.getText());
	}
}
