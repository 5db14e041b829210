/*
 * Keeps the process-wide singleton that tracks live chart containers. It answers text, locale and
 * time-zone queries through a LocaleDelegate that wraps a pluggable LocalizedText provider.
 * createContainer builds a container from the templates collected in CanvasSession. register,
 * unregister and destroyContainer keep the container map in step, and destroyAll tears down every
 * tracked container.
 */
package allone.wrtc.frame;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.LocalizedText;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.template.TemplateCaptain;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class CanvasRegistry {
	private static CanvasRegistry instance; 
	
	/**
	 * Keyed by the container's hashCode as a string. Two containers with equal hash codes share
	 * one slot, and the later register replaces the earlier one.
	 */
	private Map containers = new ConcurrentHashMap();
	private LocaleDelegate delegate = new LocaleDelegate(this);
	LocalizedText provider;
	
	private CanvasRegistry() {
		// new instance disabled
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static CanvasRegistry getInstance() {
		if (instance == null) {
			instance = new CanvasRegistry(); 
		}
		return instance;
	}
	
	/**
	 * The provider is stored first because changeLanguage receives getLocale(), which reads the
	 * new provider through the delegate.
	 */
	public void setProvider(LocalizedText provider) {
		this.provider = provider;
		WrtcLangCaptain.changeLanguage(getLocale());
	}

	/**
	 * Returns the key itself when no provider is set or the provider has no text for it.
	 */
	public static String translate(String key) {
		return getInstance().delegate.localize(key); 
	}

	public static String translateKey(String key) {
		return getInstance().delegate.localizeKey(key); 
	}

	public static Locale getLocale() {
		return getInstance().delegate.getLocale();
	}

	public static TimeZone getTimeZone() {
		return getInstance().delegate.getTimeZone();
	}
	
	public void register(CanvasAreaContainer container) {
		if (container != null) {
			synchronized (containers) {
				containers.put(container.hashCode() + "", container);
			}
		}
	}
	
	public void unregister(CanvasAreaContainer container) {
		if (container != null) {
			synchronized (containers) {
				containers.remove(container.hashCode() + "");
			}
		}
	}

	/**
	 * The new container is not registered, so destroyAll only reaches it if the caller also calls
	 * register.
	 */
	public static CanvasAreaContainer createContainer(boolean hasControls) {
		CanvasAreaContainer container = new CanvasAreaContainer(false, hasControls);

		TemplateCaptain tc = TemplateCaptain
				.getTemplateCaptain(CanvasSession.useBuiltinTemplates ? null : CanvasSession.templateDir);
		String[] templateNames = CanvasSession.getTemplateNames();
		// Template nodes are added in the order in which they were registered with CanvasSession.
		for (int i = 0; i < templateNames.length; i++) {
			tc.addTempletePath(templateNames[i], CanvasSession.getTemplateNode(templateNames[i]));
		}
		tc.setToDefaultTemplate();

		ChartPanel cp = new ChartPanel(tc, hasControls);
		cp.setHisLinePen(new HisDataLinePainter());
		container.init(cp);
		container.initListener();
		return container;
	}

	public void destroyContainer(CanvasAreaContainer container) {
		if (container != null) {
			containers.remove(container.hashCode() + "");
			container.destroy();
		}
	}

	protected void destroyAllContainers() {
		Collection values = containers.values();
		// The ConcurrentHashMap iterator tolerates the removals that destroyContainer makes during
		// this loop.
		for (Iterator i = values.iterator(); i.hasNext();) {
			CanvasAreaContainer entry = (CanvasAreaContainer) i.next();
			destroyContainer(entry);
		}
	}
	
	public static void destroyAll() {
		// Reads the field directly so that teardown never creates a registry that did not already
		// exist.
		CanvasRegistry instance = CanvasRegistry.instance;
		if (instance != null) {
			instance.destroyAllContainers();
		}
	}
}
