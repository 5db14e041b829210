package allone.util.report;

import unnamed.ColorScheme2;
import unnamed.FontScheme2;

/**
 * Report panel settings
 * 
 */
public class ReportSettings {

	/** color scheme */
	public ColorScheme2 styles = new ColorScheme2();

	/** font scheme */
	public FontScheme2 formats = new FontScheme2();
}
