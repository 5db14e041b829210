package allone.util.report;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class XmlFileFilter extends FileFilter {
    public boolean accept(File f) {
        // Matches a .xml suffix in any letter case; other names, directories included, are
        // rejected.
        return f.getName().toUpperCase().endsWith(
                ".XML");
    }
    public String getDescription() {
        return "Report data xml";
    }
}
