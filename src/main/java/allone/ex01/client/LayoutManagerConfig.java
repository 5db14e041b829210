/*
 * Keeps a version stamp for the saved docking layout in an XML file under the working directory.
 * save writes a root Layout node that carries only the Version attribute. load reads that
 * attribute back into loadedVersion. isVersionCurrent then compares it with VERSION, ignoring
 * case, so callers can tell whether the stored stamp matches VERSION.
 */
package allone.ex01.client;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class LayoutManagerConfig {

	private static final LayoutManagerConfig INSTANCE = new LayoutManagerConfig();

	private static final String VERSION = "2011.05.26.001";

	private static final String FRAME_LAYOUT_DIR = "frameLayout";
	private static final String LAYOUT_MANAGER_DIR = "layoutManager";
	private static final String LAYOUT_FILE_NAME = "LayoutManager.xml";
	private static final String CONFIG_DIR = "config";
	private static final String USER_DIR = "user.dir";
	
	private static final String ROOT_NODE_NAME = "Layout";
	private static final String VERSION_KEY = "Version";

	private String layoutFilePath = null;
	/**
	 * Starts equal to VERSION, so isVersionCurrent is true until load reads a different value. If
	 * the root node is absent or misnamed, load leaves this unchanged.
	 */
	private String loadedVersion = VERSION;

	private String getLayoutFilePath() {
		if (layoutFilePath == null) {
			// Resolves to <user.dir>/config/frameLayout/layoutManager/LayoutManager.xml; it is
			// built once and then cached.
			layoutFilePath = System.getProperty(USER_DIR) + File.separator + CONFIG_DIR + File.separator
					+ FRAME_LAYOUT_DIR + File.separator + LAYOUT_MANAGER_DIR + File.separator + LAYOUT_FILE_NAME;
		}
		return layoutFilePath;
	}

	public static LayoutManagerConfig getInstance() {
		return INSTANCE;
	}

	public void save() throws IOException {
		File file = new File(getLayoutFilePath());
		// Creates any missing parent folders so writeToFile has a directory to write into.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}

		XMLNode node = new XMLNode();
		node.setName(ROOT_NODE_NAME);
		node.setPro(VERSION_KEY, VERSION);
		
		XMLCaptain.writeToFile(node, getLayoutFilePath());
	}

	public void load() throws IOException, ParserConfigurationException, SAXException {
		XMLNode node = XMLCaptain.parseFile(getLayoutFilePath());
		if ((node == null) || !node.getName().equalsIgnoreCase(ROOT_NODE_NAME)) {
			return;
		}
		
		loadedVersion = node.getPro(VERSION_KEY);
	}

	public boolean isVersionCurrent() {
		// Calling equalsIgnoreCase on the constant means a null loadedVersion yields false rather
		// than an exception.
		return VERSION.equalsIgnoreCase(loadedVersion);
	}

	/**
	 * Ignores args and writes the version-only file through the singleton.
	 */
	public static void writeDefaultLayout(String[] args) throws IOException {
		getInstance().save();
	}
}
