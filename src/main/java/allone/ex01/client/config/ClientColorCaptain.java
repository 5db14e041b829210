/*
 * Loads a named color scheme and applies it to the running Swing client. updateColor looks up the
 * scheme's file through Configuration and loads it into the shared kvr resource. It then copies
 * each key by reflection onto the public static field of the same name in ClientColor, asks docked
 * frames and the account info bar to refresh their colors, and finally switches the look and feel
 * according to the ClientColor fields just loaded. All state is static, so the last successful
 * load and the last applied color name are shared by every caller. printUIDefaults is a separate
 * diagnostic dump of the current UI color defaults.
 */
package allone.ex01.client.config;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.DockPanel;
import allone.util.resource.KeyValueResource;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.office2003.Office2003Painter;
import com.jidesoft.plaf.office2003.Office2003Theme;
import com.jidesoft.utils.SystemInfo;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import unnamed.LoginActionSource;

/**
 * Every member is static; callers use the class without creating instances.
 */
public class ClientColorCaptain implements LoginActionSource {
	private static final long serialVersionUID = 965725131138845965L;

	/**
	 * Names recognised in ClientColor.PredefineLookAndFeel; updateLookAndFeel compares them
	 * ignoring case and calls the matching changeLookAndFeel method.
	 */
	public static final String PredefineLookAndFeel_Vsnet_Windows = "Vsnet_Windows";
	public static final String PredefineLookAndFeel_WindowsXP = "WindowsXP";
	public static final String PredefineLookAndFeel_Office2003_WindowsXP = "Office2003_WindowsXP";
	public static final String PredefineLookAndFeel_Eclipse = "Eclipse";
	public static final String PredefineLookAndFeel_Eclipse3x = "Eclipse3x";
	public static final String PredefineLookAndFeel_Xerto = "Xerto";
	public static final String PredefineLookAndFeel_Aqua = "Aqua";
	public static final String PredefineLookAndFeel_Plastic3D_Pre = "Plastic3D_Pre";
	public static final String PredefineLookAndFeel_Plastic3D = "Plastic3D";
	public static final String PredefineLookAndFeel_PlasticXP = "PlasticXP";
	public static final String PredefineLookAndFeel_Alloy = "Alloy";
	public static final String PredefineLookAndFeel_A03 = "A03";

	/**
	 * Office 2003 color names handed to Office2003Painter.setColorName; they are also accepted as
	 * PredefineLookAndFeel values, each selecting the Office 2003 look with that color.
	 */
	public static final String PredefineLookAndFeel_Office2003_Default = "Default";
	public static final String PredefineLookAndFeel_Office2003_Gray = "Gray";
	public static final String PredefineLookAndFeel_Office2003_Blue = "NormalColor";
	public static final String PredefineLookAndFeel_Office2003_HomeStead = "HomeStead";
	public static final String PredefineLookAndFeel_Office2003_Metallic = "Metallic";

	/**
	 * Resource from the last successful load; a failed load leaves the previous resource in place.
	 */
	protected static KeyValueResource kvr;
	/** Classes whose public static fields receive the loaded color values */
	protected static ArrayList classList = new ArrayList();
	/**
	 * Name of the scheme last applied successfully by updateColor; stays null until the first
	 * success.
	 */
	private static String colorName;

	/**
	 * Returns the applied scheme name. Before any scheme has been applied, it returns the name of
	 * Configuration's default color info, or null if there is none; that default is looked up on
	 * every call and never stored into colorName.
	 */
	public static String getColorName() {
		if (colorName == null) {
			LookAndFeelInfo info = Configuration.getDefaultColorInfo();
			if (info != null) {
				return info.getName();
			} else {
				return null;
			}
		} else {
			return colorName;
		}
	}

	/**
	 * Each changeLookAndFeel method follows the same order: set the shadingtheme system property,
	 * install a Swing look and feel by class name, then install the JIDE extension with a style
	 * code. An exception from setLookAndFeel is swallowed, so the JIDE extension is still
	 * installed over whatever look and feel is current. The tab shape and color theme codes are
	 * stored only after setLookAndFeel, because installing a look and feel replaces the look and
	 * feel defaults they are put into.
	 */
	private static void changeLookAndFeel_Vsnet_Windows() {
		System.setProperty("shadingtheme", "false");
		try {
        	UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
	    catch (Exception e) {}
    	LookAndFeelFactory.installJideExtension(1);
		UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabShape", 2);
		UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabColorTheme", 3);
	}

	/**
	 * Same Windows look as the Vsnet variant, but with shading on and different tab shape and tab
	 * color theme codes.
	 */
	private static void changeLookAndFeel_WindowsXP() {
		System.setProperty("shadingtheme", "true");
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
		catch (Exception e) {}
    	LookAndFeelFactory.installJideExtension(1);
    	UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabShape", 1);
		UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabColorTheme", 4);
	}

	/**
	 * Shared base for every Office 2003 variant and for updateOffice2003Theme; it turns shading
	 * off and stores no tab defaults.
	 */
	private static void changeLookAndFeel_Office2003_WindowsXP() {
		System.setProperty("shadingtheme", "false");
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (Exception e) {}
		LookAndFeelFactory.installJideExtension(3);
	}

	/**
	 * Applies the Office 2003 base first, then selects a color on the painter singleton; the Gray,
	 * Blue, HomeStead and Metallic methods below differ only in the color name passed.
	 */
	private static void changeLookAndFeel_Office2003_Themes_Default() {
		changeLookAndFeel_Office2003_WindowsXP();
		((Office2003Painter) Office2003Painter.getInstance()).setColorName(PredefineLookAndFeel_Office2003_Default);
	}

	private static void changeLookAndFeel_Office2003_Themes_Gray() {
		changeLookAndFeel_Office2003_WindowsXP();
		((Office2003Painter) Office2003Painter.getInstance()).setColorName(PredefineLookAndFeel_Office2003_Gray);
	}

	private static void changeLookAndFeel_Office2003_Themes_Blue() {
		changeLookAndFeel_Office2003_WindowsXP();
		((Office2003Painter) Office2003Painter.getInstance()).setColorName(PredefineLookAndFeel_Office2003_Blue);
	}

	private static void changeLookAndFeel_Office2003_Themes_HomeStead() {
		changeLookAndFeel_Office2003_WindowsXP();
		((Office2003Painter) Office2003Painter.getInstance()).setColorName(PredefineLookAndFeel_Office2003_HomeStead);
	}
	private static void changeLookAndFeel_Office2003_Themes_Metallic() {
		changeLookAndFeel_Office2003_WindowsXP();
		((Office2003Painter) Office2003Painter.getInstance()).setColorName(PredefineLookAndFeel_Office2003_Metallic);
	}

	private static void changeLookAndFeel_Eclipse() {
	    System.setProperty("shadingtheme", "false");
    	try {
    		UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    	}
    	catch(Exception e){};
        LookAndFeelFactory.installJideExtension(2);
	}

	private static void changeLookAndFeel_Eclipse3x() {
		System.setProperty("shadingtheme", "false");
		try{
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch(Exception e){}
    	LookAndFeelFactory.installJideExtension(5);
	}

    /**
     * Leaves the shadingtheme property untouched, so whatever value the previous switch set stays
     * in effect; it uses Metal on every platform except Windows, where the Windows look and feel
     * is used.
     */
    private static void changeLookAndFeel_Xerto() {
        try {
            if (!SystemInfo.isWindows()) {
                UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
            }
            else{
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            }
        }
        catch(Exception e) {}
        LookAndFeelFactory.installJideExtension(4);
    }
    
    private static void changeLookAndFeel_Metal() {
		System.setProperty("shadingtheme", "false");
		try {
        	UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
	    catch(Exception e) {}
    	LookAndFeelFactory.installJideExtension(1);
	}
    
    
	/**
	 * When the Aqua class is not on the classpath, setLookAndFeel throws, the exception is
	 * swallowed, and the current look and feel stays.
	 */
	private static void changeLookAndFeel_Aqua() {
	    System.setProperty("shadingtheme", "false");;
		try {
	    	UIManager.setLookAndFeel("apple.laf.AquaLookAndFeel");
	    }
		catch(Exception e) {}
	    LookAndFeelFactory.installJideExtension(1);
	}

	/**
	 * Uses the com.jgoodies.plaf package, while the two methods below use com.jgoodies.looks;
	 * whichever class cannot be loaded fails silently.
	 */
	private static void changeLookAndFeel_Plastic3D_Pre() {
	    System.setProperty("shadingtheme", "true");
    	try
    	{
    		UIManager.setLookAndFeel("com.jgoodies.plaf.plastic.Plastic3DLookAndFeel");
    	}
	    catch(Exception e) {}
	    LookAndFeelFactory.installJideExtension(1);
	}

	private static void changeLookAndFeel_Plastic3D() {
		System.setProperty("shadingtheme", "true");
		try
		{
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.Plastic3DLookAndFeel");
		}
		catch(Exception e) {}
		LookAndFeelFactory.installJideExtension(1);
	}

	private static void changeLookAndFeel_PlasticXP() {
		System.setProperty("shadingtheme", "true");
		try
		{
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		}
		catch(Exception e) {}
		LookAndFeelFactory.installJideExtension(1);
	}

	private static void changeLookAndFeel_Alloy() {
		System.setProperty("shadingtheme", "true");
		try
		{
			  UIManager.setLookAndFeel("com.incors.plaf.alloy.AlloyLookAndFeel");
		}
		catch(Exception ex){}
		LookAndFeelFactory.installJideExtension(1);
	}

	private static void changeLookAndFeel_A03() {
	    System.setProperty("shadingtheme", "true");
		try {
	    	UIManager.setLookAndFeel("a03.swing.plaf.A03LookAndFeel");
	    }
	    catch(Exception ex){}
	    LookAndFeelFactory.installJideExtension(4);
	}

	private static boolean initClientColorCaptain() {
		initClassList();
		LookAndFeelInfo info = Configuration.getDefaultColorInfo();
		if (info != null) {
			return initKVResource(info.getFileName());
		} else {
			return false;
		}
	}

	/**
	 * Resets ClientColor's look and feel parameters before the lookup, so the reset happens even
	 * when the key has no color info and false is returned. Returns true only when the key maps to
	 * a color info and its file loads.
	 */
	private static boolean initClientColorCaptain(String key) {
		ClientColor.resetLookAndFeelParam();
		initClassList();
		LookAndFeelInfo info = Configuration.getColorInfo(key);
		String colorFileName = null;
		if (info != null) {
			return initKVResource(info.getFileName());
		} else {
			return false;
		}
	}

	/**
	 * Rebuilt on each load; ClientColor is the only class added.
	 */
	private static void initClassList() {
		classList.clear();
		classList.add(ClientColor.class);
	}

	/**
	 * Resolves the file under the working directory; for example, blue.properties gives
	 * <user.dir>/config/color/blue.properties. Any load exception is printed and yields false,
	 * leaving kvr unchanged.
	 */
	private static boolean initKVResource(String colorFileName) {
		String fileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "color" + File.separator + colorFileName;
		try {
			kvr = KeyValueResource.loadResourceDefault(fileName, Configuration.getPropFileEncoding());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * For every key, each class in classList is tried. A key with no public field of that name, a
	 * value of the wrong type, or an instance field (the Class object is not an instance) raises
	 * an exception that is swallowed, and that field keeps its value.
	 */
	protected static void updateClientColor() {
		try {
			if (null != kvr) {
				// copy each loaded value onto the public static field of the same name
				Set set = kvr.getValues().keySet();
				for (Iterator it = set.iterator(); it.hasNext();) {
					String key = (String) it.next();
					Object val = kvr.getObject(key);
					synchronized (classList) {
						for (int i = 0; i < classList.size(); i++) {
							Class c = (Class) classList.get(i);
							try {
								Field f = c.getField(key);
								if (null != f)
									f.set(c, val);

							} catch (Exception e) {
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The steps run only after the file loads: colorName is recorded, ClientColor fields are
	 * filled, docked frames refresh, and the look and feel switches last because updateLookAndFeel
	 * reads the fields just filled. A null name or a failed load changes nothing.
	 */
	public static void updateColor(String colorName) {
	    if (colorName == null) {
	    	return;
	    }
	    if (initClientColorCaptain(colorName)) {
			ClientColorCaptain.colorName = colorName;
			updateClientColor();
			updateMainFrameColor();
			updateLookAndFeel();
	    }
	}
	
	/**
	 * Prints colorName as a header. It then prints every Color entry of UIManager.getDefaults in
	 * hash order, followed by those of the look and feel defaults sorted by string form, each as
	 * key=red,green,blue. For example, Color(255, 128, 0) under Panel.background prints
	 * Panel.background=255,128,0; alpha is not printed.
	 */
	public static void printUIDefaults() {
		UIDefaults defaults = UIManager.getDefaults();
        System.out.println(colorName + "::=======================================================");
        for (Iterator iterator = defaults.keySet().iterator(); iterator.hasNext();) {
            Object o = iterator.next();
            Object value = defaults.get(o);
            if (value instanceof Color) {
                Color color = (Color) value;
                System.out.println(o + "=" + color.getRed() + "," + color.getGreen() + "," + color.getBlue());
            }
        }

		  defaults = UIManager.getLookAndFeelDefaults();
        ArrayList keys = new ArrayList(defaults.keySet());
        // Keys are of mixed types, so they are ordered by String.valueOf instead of being cast to
        // a common type.
        Collections.sort(keys, new Comparator() {
            public int compare(Object a, Object b) {
                return String.valueOf(a).compareTo(String.valueOf(b));
            }
        });
        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
            Object o = iterator.next();
            Object value = defaults.get(o);
            if (value instanceof Color) {
                Color color = (Color) value;
                System.out.println(o + "=" + color.getRed() + "," + color.getGreen() + "," + color.getBlue());
            }
        }
        System.out.println("=======================================================");
	}

	/**
	 * Reapplies the current scheme, or the configured default when none has been applied; it does
	 * nothing when getColorName returns null.
	 */
	public static void updateColor() {
	    updateColor(getColorName());
	}
	
	/**
	 * Only one source decides the look and feel, in this priority: a non-blank
	 * PredefineLookAndFeel name, else a non-blank Office2003_theme class name, else a non-null
	 * LookAndFeel class name.
	 */
	private static void updateLookAndFeel() {
		if (ClientColor.PredefineLookAndFeel != null && ClientColor.PredefineLookAndFeel.trim().length() > 0) {
			if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Vsnet_Windows)) {
				changeLookAndFeel_Vsnet_Windows();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_WindowsXP)) {
				changeLookAndFeel_WindowsXP();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Office2003_WindowsXP)) {
				changeLookAndFeel_Office2003_WindowsXP();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Office2003_Default)) {
				changeLookAndFeel_Office2003_Themes_Default();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Office2003_Gray)) {
				changeLookAndFeel_Office2003_Themes_Gray();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Office2003_Blue)) {
				changeLookAndFeel_Office2003_Themes_Blue();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Office2003_HomeStead)) {
				changeLookAndFeel_Office2003_Themes_HomeStead();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Office2003_Metallic)) {
				changeLookAndFeel_Office2003_Themes_Metallic();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Eclipse)) {
				changeLookAndFeel_Eclipse();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Eclipse3x)) {
				changeLookAndFeel_Eclipse3x();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Xerto)) {
				changeLookAndFeel_Xerto();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Aqua)) {
				changeLookAndFeel_Aqua();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Plastic3D_Pre)) {
				changeLookAndFeel_Plastic3D_Pre();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Plastic3D)) {
				changeLookAndFeel_Plastic3D();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_PlasticXP)) {
				changeLookAndFeel_PlasticXP();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_Alloy)) {
				changeLookAndFeel_Alloy();
			}else if (ClientColor.PredefineLookAndFeel.equalsIgnoreCase(PredefineLookAndFeel_A03)) {
				changeLookAndFeel_A03();
			}
			// Runs even when the predefined name matched none of the constants, so the trees are
			// refreshed without any look and feel change. Both docking managers and the frame tree
			// are updated so that components already built pick up the new UI delegates.
			if (MainFrame.isInited()) {
				MainFrame.getInstance().getDockingManager().updateComponentTreeUI();
				MainFrame.getInstance().getDockPanel().getDockingManager().updateComponentTreeUI();
				SwingUtilities.updateComponentTreeUI(MainFrame.getInstance());
		    }
		}
		else if (ClientColor.Office2003_theme != null && ClientColor.Office2003_theme.trim().length() > 0) {
			updateOffice2003Theme(ClientColor.Office2003_theme);
		}
		else if (ClientColor.LookAndFeel != null) {
			// Shading is on only when Shadingtheme trims to true, ignoring case; null, blank or
			// any other text turns it off.
			if (ClientColor.Shadingtheme != null && ClientColor.Shadingtheme.trim().equalsIgnoreCase("true")) {
			    System.setProperty("shadingtheme", "true");
            }
			else {
			    System.setProperty("shadingtheme", "false");
			}
			try{
			    UIManager.setLookAndFeel(ClientColor.LookAndFeel);
			}
			catch(Exception e) {}
			// A positive LookAndFeel_Style is passed as the JIDE style code; null, zero or a
			// negative value uses the no-argument installJideExtension.
			if (ClientColor.LookAndFeel_Style != null && ClientColor.LookAndFeel_Style.intValue() > 0) {
				LookAndFeelFactory.installJideExtension(ClientColor.LookAndFeel_Style.intValue());
			}
			else {
				LookAndFeelFactory.installJideExtension();
			}
			if (MainFrame.isInited()) {
				MainFrame.getInstance().getDockingManager().updateComponentTreeUI();
				MainFrame.getInstance().getDockPanel().getDockingManager().updateComponentTreeUI();
				SwingUtilities.updateComponentTreeUI(MainFrame.getInstance());
		    }
		}
	}
	
	/**
	 * Installs the Office 2003 base look, then creates the named class through its no-argument
	 * constructor, registers it with the painter and selects it by its theme name. If the class is
	 * missing, lacks that constructor or is not an Office2003Theme, the error is printed and the
	 * base look keeps its previous color.
	 */
	private static void updateOffice2003Theme(String theme) {
		changeLookAndFeel_Office2003_WindowsXP();
		try {
			Office2003Theme t = (Office2003Theme)Class.forName(theme.trim()).newInstance();
			((Office2003Painter) Office2003Painter.getInstance()).addTheme(t);
			((Office2003Painter) Office2003Painter.getInstance()).setColorName(t.getThemeName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only DockableFrames that implement ColorUpdatable are asked to refresh. The keys from
	 * getAllFrames are cast to String ids and each frame is looked up again; any exception ends
	 * the loop silently, so frames after the failing one are skipped. The account info bar is
	 * updated whether or not the main frame exists.
	 */
	private static void updateMainFrameColor() {
		if (MainFrame.isInited()) {
			MainFrame mainFrame = MainFrame.getInstance();
			if (mainFrame != null) {
				DockPanel dockPanel = mainFrame.getDockPanel();
				if (dockPanel != null) {
					Collection list = dockPanel.getDockingManager().getAllFrames();
					if (list != null) {
						try {
							for (Iterator it = list.iterator(); it.hasNext();) {
								String id = (String) it.next();
								DockableFrame dockFrame = dockPanel.getDockingManager().getFrame(id);
								if (dockFrame instanceof ColorUpdatable) {
									ColorUpdatable colorUpdatable = (ColorUpdatable) dockFrame;
									colorUpdatable.updateColor();
								}
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		if (JEDIContext.accountInfoBar != null) {
		    JEDIContext.accountInfoBar.updateColor();
		}
	}

}
