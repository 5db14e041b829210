/*
 * Holds the static settings and named template nodes shared by CanvasBootstrap and CanvasRegistry,
 * and runs the full teardown of the canvas singletons.
 */
package allone.wrtc.frame;

import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.trendjudge.TrendCacheManager;
import allone.wrtc.template.WrtcTemplatePathNode;

import java.io.File;
import java.util.LinkedHashMap;

import unnamed.GuidesService;

public class CanvasSession {
	static boolean initialized = false;
	public static File templateDir;
	public static String skinName;
	public static boolean useBuiltinTemplates = false;

	/**
	 * Insertion order is kept, so getTemplateNames lists templates in registration order. Putting
	 * an existing key again replaces its node but keeps its position.
	 */
	private static LinkedHashMap templateNodes = new LinkedHashMap();
	
	public static void putTemplateNode(String key, WrtcTemplatePathNode node) {
		templateNodes.put(key, node);
	}
	
	public static WrtcTemplatePathNode getTemplateNode(String key) {
		return (WrtcTemplatePathNode) templateNodes.get(key);
	}
	
	public static String[] getTemplateNames(){
		return (String[])templateNodes.keySet().toArray(new String[0]);
	}
	
	public static void destroyAll() {
		OrigDataCaptain.destroyCaptain();
		CycleDataCaptain.destroyCaptain();
		GuideStore.reset();
		// Containers are destroyed only after the data captains and the guide store have been
		// released.
		CanvasRegistry.destroyAll();
		GuidesService.clearInstance();
		TrendCacheManager.release();
	}
}
