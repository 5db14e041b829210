/*
 * File chooser filter that lists directories and any file whose name ends in .xml in any letter
 * case, described as report data xml.
 */
package allone.component.report;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ConfigNotifier extends FileFilter {
	final ParseReportXmlAction owner;

	ConfigNotifier(ParseReportXmlAction action) {
		owner = action;
	}
	
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toUpperCase().endsWith(".XML");
	}
	public String getDescription() {
		return "Report data xml";
	}
}
