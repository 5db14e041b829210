/*
 * Bundles a ColorScheme and a FontScheme, created by the constructor, which a report's panels and
 * printout receive.
 */
package allone.component.report;

import unnamed.ColorScheme;
import unnamed.FontScheme;

/**
 * 报表设置.
 */
public class ReportSettings {
	public ColorScheme layoutConfig;
	
	public FontScheme printConfig;
	
	public ReportSettings() {
		layoutConfig = new ColorScheme();
		printConfig = new FontScheme();
	}
}
