/*
 * Singleton holding two chart display flags that load() overwrites from config/clientconfig.xml
 * under the working directory. Until load() runs, or when the file or an attribute cannot be read,
 * the defaults stay: scroll visible and MN line button hidden.
 */
package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;

public class ChartConfig {

	private static ChartConfig instance = new ChartConfig();
	private  String fileName = "clientconfig.xml";
	private String chartScrollName = "ChartScroll";
	private String visibleKey = "isVisiable";
	private boolean chartScrollVisible = true;

	private String chartToolName = "ChartTool";
	private boolean mnLineBtnVisible = false;

	public static ChartConfig getInstance(){
		if(null == instance){
			instance = new ChartConfig();
		}
		return instance;
	}

	public void load(){
		String configDirPath = System.getProperty("user.dir") + File.separator +  "config" + File.separator + fileName;
		XMLNode configNode = null;
		try {
			configNode = XMLCaptain.parseFile(configDirPath);
		} catch (Exception e) {
			configNode = null;
			e.printStackTrace();
		}

		if(null == configNode){
			return;
		}

		// Each top-level child is matched by name ignoring case; a ChartScroll node sets the
		// scroll flag from isVisiable, a ChartTool node sets the button flag, and a failed read
		// leaves that flag unchanged.
		for(int i = 0; i < configNode.getSubNodeSize(); i++){
			XMLNode subNode = configNode.getSubNode(i);
			if(subNode.getName().equalsIgnoreCase(chartScrollName)){
				try {
					chartScrollVisible = subNode.getProBoolean(visibleKey);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(subNode.getName().equalsIgnoreCase(chartToolName)){
				try {
					mnLineBtnVisible = subNode.getProBoolean("isVisiableMNLineBtn");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean isMnLineBtnVisible() {
		return mnLineBtnVisible;
	}

	public boolean isChartScrollVisible() {
		return chartScrollVisible;
	}
}
