package jedi.v7.P1.client.tool.plug;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jedi.v7.P1.client.tool.plug.comm.PlugJarCfgParam;
import jedi.v7.P1.client.tool.plug.comm.PlugJarCfgParser;
import jedi.v7.P1.client.tool.plug.lang.PlugLangProvider;
import jedi.v7.P1.client.tool.plug.util.PlugUtil;
import jedi.v7.client.station.api.thirdpart.plug.UtilityAPISupplier;

/**
 * 插件容器: builds the plug-ins listed in the settings file and offers them in the tools menu.
 */
public abstract class AbstractPlugManager {

	private Window ownerWindow;
	private PlugLangProvider plugLangProvider;
	private List plugs = new ArrayList();

	/**
	 * 插件设置XML文件
	 */
	public abstract String getPlugXMLFilePath();

	public abstract void destroy();

	public Window getOwnerWindow() {
		return ownerWindow;
	}

	/**
	 * Also hands the window to the UI plug-ins already built.
	 */
	public void setOwnerWindow(Window ownerWindow) {
		this.ownerWindow = ownerWindow;
		for (Iterator it = plugs.iterator(); it.hasNext();) {
			Object plug = it.next();
			if (plug instanceof IUIPlug) {
				((IUIPlug) plug).setOwnerWindow(ownerWindow);
			}
		}
	}

	public PlugLangProvider getPlugLangProvider() {
		return plugLangProvider;
	}

	public void setPlugLangProvider(PlugLangProvider plugLangProvider) {
		this.plugLangProvider = plugLangProvider;
	}

	/**
	 * Reads the settings file and builds each plug-in it names; an entry that fails is printed
	 * and left out. Returns whether any plug-in was built.
	 */
	public boolean buildPlugs() {
		plugs.clear();
		XMLNode root;
		try {
			root = XMLCaptain.parseFile(getPlugXMLFilePath());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		PlugJarCfgParser parser = new PlugJarCfgParser();
		for (int i = 0; i < root.getSubNodeSize(); i++) {
			PlugJarCfgParam param = parser.parserXMLNode(root.getSubNode(i));
			if (param == null) {
				continue;
			}
			try {
				Class plugClass = Class.forName(param.getImplClass());
				IPlug plug = PlugUtil.createAndBuildPlug(param.getImplClass(), plugClass, ownerWindow);
				for (Iterator it = param.getParams().entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					plug.setParam((String) e.getKey(), e.getValue());
				}
				plug.setPlugLangProvider(plugLangProvider);
				UtilEventListenerWrapper[] wrappers = plug.getUtilEventListenerWrappers();
				if (wrappers != null) {
					for (int j = 0; j < wrappers.length; j++) {
						UtilityAPISupplier.getApi().addListener(wrappers[j].getListener(), wrappers[j].getName());
					}
				}
				plugs.add(plug);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return !plugs.isEmpty();
	}

	/**
	 * The menu item of the only UI plug-in, or a menu holding the items of all of them.
	 */
	public JMenuItem createPlugMenu() {
		List items = new ArrayList();
		for (Iterator it = plugs.iterator(); it.hasNext();) {
			Object plug = it.next();
			if (plug instanceof IUIPlug) {
				items.add(((IUIPlug) plug).getMenuItem());
			}
		}
		if (items.size() == 1) {
			return (JMenuItem) items.get(0);
		}
		String title = plugLangProvider == null ? "Tools" : plugLangProvider.getText("Tools");
		JMenu menu = new JMenu(title);
		for (Iterator it = items.iterator(); it.hasNext();) {
			menu.add((JMenuItem) it.next());
		}
		return menu;
	}

	/**
	 * Shows the dialog of the first UI plug-in.
	 */
	public void _showCalcDialog() {
		for (Iterator it = plugs.iterator(); it.hasNext();) {
			Object plug = it.next();
			if (plug instanceof IUIPlug) {
				((IUIPlug) plug).showCalcDialog();
				return;
			}
		}
	}
}
