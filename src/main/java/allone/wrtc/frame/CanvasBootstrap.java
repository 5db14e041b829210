/*
 * Sets up the chart canvas. init copies the template folder, skin name and built-in-template flag
 * into CanvasSession's static fields, hands the icon loader to the tools-side loader, and
 * refreshes fonts, colours and images. On the first successful pass it also fills four global
 * registries with one object per indicator family: calculators in GuideStore, UI panels, parameter
 * configs, and handlers in GuidesService. All of this state lives in statics, so
 * CanvasRegistry.createContainer only sees these template settings once init has run.
 */
package allone.wrtc.frame;

import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.frame.canvas.config.ClientImageCaptain;
import allone.wrtc.frame.canvas.config.WrtcColorCaptain;
import allone.wrtc.frame.canvas.config.WrtcFontCaptain;
import allone.wrtc.frame.canvas.guides.ao.AOCalculator;
import allone.wrtc.frame.canvas.guides.ao.AOGuideHandler;
import allone.wrtc.frame.canvas.guides.ao.AOGuidesUI;
import allone.wrtc.frame.canvas.guides.ao.AOParamCfg;
import allone.wrtc.frame.canvas.guides.atr.ATRGuide;
import allone.wrtc.frame.canvas.guides.atr.ATRGuideHandler;
import allone.wrtc.frame.canvas.guides.atr.ATRGuidesUI;
import allone.wrtc.frame.canvas.guides.atr.ATRParamCfg;
import allone.wrtc.frame.canvas.guides.bias.BIASGuide;
import allone.wrtc.frame.canvas.guides.bias.BIASGuideHandler;
import allone.wrtc.frame.canvas.guides.bias.BIASGuidesUI;
import allone.wrtc.frame.canvas.guides.bias.BIASParamCfg;
import allone.wrtc.frame.canvas.guides.boll.BOLLGuidesUI;
import allone.wrtc.frame.canvas.guides.boll.BOLLParamCfg;
import allone.wrtc.frame.canvas.guides.boll.BollGuidesCalculator;
import allone.wrtc.frame.canvas.guides.boll.BollSignalCalculator;
import allone.wrtc.frame.canvas.guides.cci.CCIGuidesUI;
import allone.wrtc.frame.canvas.guides.cci.CCIParamCfg;
import allone.wrtc.frame.canvas.guides.cci.CciCalculator;
import allone.wrtc.frame.canvas.guides.cci.CciGuidesCalculator;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuideHandler;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuidesUI;
import allone.wrtc.frame.canvas.guides.dmi.DMIParamCfg;
import allone.wrtc.frame.canvas.guides.dmi.DmiCalculator;
import allone.wrtc.frame.canvas.guides.kdj.KDJCalculator;
import allone.wrtc.frame.canvas.guides.kdj.KDJGuidesUI;
import allone.wrtc.frame.canvas.guides.kdj.KDJParamCfg;
import allone.wrtc.frame.canvas.guides.kdj.KDJSignalGenerator;
import allone.wrtc.frame.canvas.guides.ma.MADataCalculator;
import allone.wrtc.frame.canvas.guides.ma.MAGuidesProvider;
import allone.wrtc.frame.canvas.guides.ma.MAGuidesUI;
import allone.wrtc.frame.canvas.guides.ma.MAParamCfg;
import allone.wrtc.frame.canvas.guides.macd.MACDGuideHandler;
import allone.wrtc.frame.canvas.guides.macd.MACDGuidesCalculator;
import allone.wrtc.frame.canvas.guides.macd.MACDGuidesUI;
import allone.wrtc.frame.canvas.guides.macd.MACDParamCfg;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuide;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuideHandler;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuidesUI;
import allone.wrtc.frame.canvas.guides.mtm.MTMParamCfg;
import allone.wrtc.frame.canvas.guides.osma.OSMAGuidesUI;
import allone.wrtc.frame.canvas.guides.osma.OSMAParamCfg;
import allone.wrtc.frame.canvas.guides.osma.OsmaGuidesCalculator;
import allone.wrtc.frame.canvas.guides.osma.OsmaSignalMarkBuilder;
import allone.wrtc.frame.canvas.guides.psy.PSYGuide;
import allone.wrtc.frame.canvas.guides.psy.PSYGuideHandler;
import allone.wrtc.frame.canvas.guides.psy.PSYGuidesUI;
import allone.wrtc.frame.canvas.guides.psy.PSYParamCfg;
import allone.wrtc.frame.canvas.guides.roc.ROCGuide;
import allone.wrtc.frame.canvas.guides.roc.ROCGuidesUI;
import allone.wrtc.frame.canvas.guides.roc.ROCParamCfg;
import allone.wrtc.frame.canvas.guides.roc.RocSignalProvider;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuidesDataProvider;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuidesUI;
import allone.wrtc.frame.canvas.guides.rsi.RSIParamCfg;
import allone.wrtc.frame.canvas.guides.rsi.RSISignalProvider;
import allone.wrtc.frame.canvas.guides.sar.SARCalculator;
import allone.wrtc.frame.canvas.guides.sar.SARGuidesUI;
import allone.wrtc.frame.canvas.guides.sar.SARLineBuilder;
import allone.wrtc.frame.canvas.guides.sar.SARParamCfg;
import allone.wrtc.frame.canvas.guides.wr.WRGuide;
import allone.wrtc.frame.canvas.guides.wr.WRGuideHandler;
import allone.wrtc.frame.canvas.guides.wr.WRGuidesUI;
import allone.wrtc.frame.canvas.guides.wr.WRParamCfg;
import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;
import allone.wrtc.template.WrtcTemplatePathNode;

import java.io.File;
import java.util.Locale;

import unnamed.GuidesService;

public class CanvasBootstrap {
	
	/**
	 * Holds the locale last passed to init. Because the field is private, only this class can read
	 * it.
	 */
	private static Locale locale;

	/**
	 * The private constructor leaves the static methods as the entry points.
	 */
	private CanvasBootstrap() {
		
	}

	/**
	 * useNativeIcon becomes CanvasSession.useBuiltinTemplates, which makes createContainer ask
	 * TemplateCaptain for the built-in templates (a null folder) instead of templateDir. Calling
	 * init again overwrites these settings and reloads resources, but it does not register the
	 * guides a second time.
	 */
	public static void init(File templateDir, String skinName, boolean useNativeIcon, Locale aLocale, IconLoader iconLoader) {
		CanvasSession.templateDir = templateDir;
		CanvasSession.skinName = skinName;
		CanvasSession.useBuiltinTemplates = useNativeIcon;
		locale = aLocale;
		// The tools-side IconLoader is a separate class with the same simple name, which is why
		// the full name is used here.
		allone.wrtc.frame.tools.IconLoader.setFrame(iconLoader);
		updateResources();
	}

	public static void registerTemplate(String name, WrtcTemplatePathNode node) {
		CanvasSession.putTemplateNode(name, node);
	}

	private static void updateResources() {
		// Each refresh has its own try block, so an exception while loading fonts still lets
		// colours and images load. Exceptions are dropped without logging.
		try {
			WrtcFontCaptain.updateFont();
		} catch (Exception e) {
		}
		try {
			WrtcColorCaptain.updateColor();
		} catch (Exception e) {
		}
		try {
			ClientImageCaptain.updateImage();
		} catch (Exception e) {
		}

		// The flag blocks duplicate registrations when init is called repeatedly. It is set only
		// after registerGuides returns, so if registration throws, the next init runs
		// registerGuides again from the start and re-adds the entries that had already succeeded.
		if (!CanvasSession.initialized) {
			registerGuides();
			CanvasSession.initialized = true;
		}
	}

	/**
	 * Sixteen indicator families are registered, and each appears once in every one of the four
	 * groups below. Adding an indicator therefore means adding one line to each group.
	 */
	protected static void registerGuides() {
		// Computation objects go into the GuideStore singleton. CanvasSession.destroyAll empties
		// it again through GuideStore.reset.
		GuideStore.getInstance().registerCalculator(new RSIGuidesDataProvider());
		GuideStore.getInstance().registerCalculator(new DmiCalculator());
		GuideStore.getInstance().registerCalculator(new BollGuidesCalculator());
		GuideStore.getInstance().registerCalculator(new CciGuidesCalculator());
		GuideStore.getInstance().registerCalculator(new ROCGuide());
		GuideStore.getInstance().registerCalculator(new SARCalculator());
		GuideStore.getInstance().registerCalculator(new WRGuide());
		GuideStore.getInstance().registerCalculator(new MTMGuide());
		GuideStore.getInstance().registerCalculator(new MACDGuidesCalculator());
		GuideStore.getInstance().registerCalculator(new KDJCalculator());
		GuideStore.getInstance().registerCalculator(new MADataCalculator());
		GuideStore.getInstance().registerCalculator(new PSYGuide());
		GuideStore.getInstance().registerCalculator(new BIASGuide());
		GuideStore.getInstance().registerCalculator(new ATRGuide());
		GuideStore.getInstance().registerCalculator(new AOCalculator());
		GuideStore.getInstance().registerCalculator(new OsmaGuidesCalculator());

		// Each UI class registers its instance through its static addGuidesUI, so the panels are
		// held at class level and not per chart.
		AOGuidesUI.addGuidesUI(new AOGuidesUI());
		ATRGuidesUI.addGuidesUI(new ATRGuidesUI());
		BIASGuidesUI.addGuidesUI(new BIASGuidesUI());
		BOLLGuidesUI.addGuidesUI(new BOLLGuidesUI());
		CCIGuidesUI.addGuidesUI(new CCIGuidesUI());
		DMIGuidesUI.addGuidesUI(new DMIGuidesUI());
		KDJGuidesUI.addGuidesUI(new KDJGuidesUI());
		MAGuidesUI.addGuidesUI(new MAGuidesUI());
		MACDGuidesUI.addGuidesUI(new MACDGuidesUI());
		MTMGuidesUI.addGuidesUI(new MTMGuidesUI());
		OSMAGuidesUI.addGuidesUI(new OSMAGuidesUI());
		PSYGuidesUI.addGuidesUI(new PSYGuidesUI());
		ROCGuidesUI.addGuidesUI(new ROCGuidesUI());
		RSIGuidesUI.addGuidesUI(new RSIGuidesUI());
		SARGuidesUI.addGuidesUI(new SARGuidesUI());
		WRGuidesUI.addGuidesUI(new WRGuidesUI());
		
		// Parameter configurations are collected in GuideParamCfg, one per family. Their order
		// differs from the other groups, and nothing shown depends on it.
		GuideParamCfg.addGuidesParamCfg(new AOParamCfg());
		GuideParamCfg.addGuidesParamCfg(new MACDParamCfg());
		GuideParamCfg.addGuidesParamCfg(new ATRParamCfg());
		GuideParamCfg.addGuidesParamCfg(new BIASParamCfg());
		GuideParamCfg.addGuidesParamCfg(new BOLLParamCfg());
		GuideParamCfg.addGuidesParamCfg(new CCIParamCfg());
		GuideParamCfg.addGuidesParamCfg(new DMIParamCfg());
		GuideParamCfg.addGuidesParamCfg(new KDJParamCfg());
		GuideParamCfg.addGuidesParamCfg(new MAParamCfg());
		GuideParamCfg.addGuidesParamCfg(new MTMParamCfg());
		GuideParamCfg.addGuidesParamCfg(new OSMAParamCfg());
		GuideParamCfg.addGuidesParamCfg(new PSYParamCfg());
		GuideParamCfg.addGuidesParamCfg(new ROCParamCfg());
		GuideParamCfg.addGuidesParamCfg(new SARParamCfg());
		GuideParamCfg.addGuidesParamCfg(new WRParamCfg());
		GuideParamCfg.addGuidesParamCfg(new RSIParamCfg());
		
		// Handlers go into the GuidesService singleton, which CanvasSession.destroyAll drops with
		// clearInstance.
		GuidesService.getInstance().registerGuide(new MACDGuideHandler());
		GuidesService.getInstance().registerGuide(new OsmaSignalMarkBuilder());
		GuidesService.getInstance().registerGuide(new RocSignalProvider());
		GuidesService.getInstance().registerGuide(new CciCalculator());
		GuidesService.getInstance().registerGuide(new BIASGuideHandler());
		GuidesService.getInstance().registerGuide(new AOGuideHandler());
		GuidesService.getInstance().registerGuide(new MTMGuideHandler());
		GuidesService.getInstance().registerGuide(new RSISignalProvider());
		GuidesService.getInstance().registerGuide(new PSYGuideHandler());
		GuidesService.getInstance().registerGuide(new KDJSignalGenerator());
		GuidesService.getInstance().registerGuide(new DMIGuideHandler());
		GuidesService.getInstance().registerGuide(new WRGuideHandler());
		GuidesService.getInstance().registerGuide(new BollSignalCalculator());
		GuidesService.getInstance().registerGuide(new MAGuidesProvider());
		GuidesService.getInstance().registerGuide(new SARLineBuilder());
		GuidesService.getInstance().registerGuide(new ATRGuideHandler());
	}
	
	/**
	 * Hands the whole teardown (data captains, guide store, containers, guides service, trend
	 * cache) to CanvasSession.destroyAll.
	 */
	public void destroy() {
		CanvasSession.destroyAll();
	}
}
