/*
 * Saves a global settings file with a colour name and a news source into a temporary folder. It
 * then clears the shared news sources and reads the file with a new GlobalSettingHandler to see
 * both come back. NewsSourceManager.DEFAULT is shared state, so it is emptied after each test.
 */
package allone.ex01.client.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's global settings file, saved and read back as at the next login.
 */
public class GlobalSettingHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void clearSources() {
		NewsSourceManager.DEFAULT.clearAll();
	}

	@Test
	public void settingsWithANewsAddressWithQueryParametersLoadAgain() throws Exception {
		// The query string with its ampersand is what must survive the save and the reload
		// unchanged.
		String address = "http://127.0.0.1/rss?lang=en&market=fx";
		NewsSourceManager.DEFAULT.getSourceStore().addSource(new NewsSource("Markets", address, false));
		File file = new File(folder.getRoot(), "globe.xml");
		GlobalSettingHandler handler = new GlobalSettingHandler(file);
		handler.setColorName("Blue");
		assertTrue(handler.saveUserSettingInfo());

		// Emptied so that the source found after loading can only have come from the file.
		NewsSourceManager.DEFAULT.clearAll();
		GlobalSettingHandler loaded = new GlobalSettingHandler(file);
		assertTrue(loaded.isParseUserSettingSucceed());
		assertEquals("Blue", loaded.getColorName());
		assertEquals(address, NewsSourceManager.DEFAULT.getSourceStore().getSource("Markets").getAddress());
	}
}
