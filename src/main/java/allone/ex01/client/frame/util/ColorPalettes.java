/*
 * Holds fixed ten-colour palettes keyed by colour-scheme name and returns one shade for the
 * current look and feel. The static block fills the shared map once at class load; getLafColor
 * takes the scheme name from the Office 2003 painter when that style is active and uses "Default"
 * otherwise, then getPaletteColor picks the shade by index.
 */
package allone.ex01.client.frame.util;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.office2003.Office2003Painter;

import java.awt.Color;
import java.util.HashMap;

public class ColorPalettes {

	/**
	 * Raw map from scheme name to a Color array; getPaletteColor casts each value back to Color[].
	 */
	static public HashMap colorPalettes = new HashMap();
	
	static {

		colorPalettes.put("NormalColor", new Color[] {
				new Color(0x608CCD), 
				new Color(0x7EA6E1), 
				new Color(0x8CB1E5), 
				new Color(0x9ABBE9),
				new Color(0xA9C5EE), 
				new Color(0xB7D0F2), 
				new Color(0xC5DAF6), 
				new Color(0xD6DFF7),
				new Color(0xD3E5FA), 
				new Color(0xEDF3FA)});

		colorPalettes.put("HomeStead", new Color[] { 
				new Color(0x97A571), 
				new Color(0xB7C591), 
				new Color(0xBFCC9B),
				new Color(0xC7D3A6), 
				new Color(0xD0DAB0), 
				new Color(0xD8E1BA), 
				new Color(0xE0E7C4),
				new Color(0xE9EECF), 
				new Color(0xEDF2D4), 
				new Color(0xEDF3FA)});

		colorPalettes.put("Default", new Color[] {
				new Color(0xA6A39E), 
				new Color(0xADACA6), 
				new Color(0xB7B5B0), 
				new Color(0xC2C0BC),
				new Color(0xCCCAC6), 
				new Color(0xD7D5D1), 
				new Color(0xE1DEDB), 
				new Color(0xEAE8E5),
				new Color(0xF3F2F0), 
				new Color(0xEDF3FA)});

		colorPalettes.put("Gray", new Color[] { 
				new Color(0xA6A39E), 
				new Color(0xADACA6),
				new Color(0xB7B5B0), 
				new Color(0xC2C0BC), 
				new Color(0xCCCAC6), 
				new Color(0xD7D5D1),
				new Color(0xE1DEDB), 
				new Color(0xEAE8E5), 
				new Color(0xF3F2F0), 
				new Color(0xEDF3FA)});

		colorPalettes.put("Metallic", new Color[] {
				new Color(0x787598), 
				new Color(0x9694B2), 
				new Color(0xA4A2BD), 
				new Color(0xB2B0C8),
				new Color(0xC0BFD2), 
				new Color(0xCDCDDD), 
				new Color(0xDBDBE8), 
				new Color(0xE9E9F2),
				new Color(0xF0F0F8), 
				new Color(0xEDF3FA)});

		colorPalettes.put("Dark (O+A)", new Color[] { 
				new Color(0x5F6779),
				new Color(0x8791A2), 
				new Color(0xC2C7CE), 
				new Color(0x9ABBE9), 
				new Color(0xB8BCC6),
				new Color(0xA8AEB8), 
				new Color(0x959BA8), 
				new Color(0xB8BDC5), 
				new Color(0xDCDDE0),
				new Color(0xDCDDE0)});
	}

	/**
	 * The painter's colour name is passed through unchanged, so a name missing from the map ends
	 * up as NormalColor.
	 */
	public static Color getLafColor(int colorNumber) {
		if (LookAndFeelFactory.getStyle() == LookAndFeelFactory.OFFICE2003_STYLE) {
			String lafName = ((Office2003Painter) Office2003Painter.getInstance()).getColorName();
			return getPaletteColor(lafName, colorNumber);
		} else  {
			return getPaletteColor("Default", colorNumber);
		}
	}

	/**
	 * Names outside the six listed fall back to "NormalColor"; colorNumber indexes the ten-entry
	 * array directly, so only 0 to 9 are valid, and schemeName must not be null since equals is
	 * called on it.
	 */
	public static Color getPaletteColor(String schemeName, int colorNumber) {
		String name = "NormalColor";
		if (schemeName.equals("NormalColor") || schemeName.equals("HomeStead") || schemeName.equals("Default") || schemeName.equals("Gray")
				|| schemeName.equals("Metallic") || schemeName.equals("Dark (O+A)")) {
			name = schemeName;
		}
		return ((Color[]) colorPalettes.get(name))[colorNumber];
	}
}
