package allone.util.report;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class XmlFileFilter extends FileFilter {
    public boolean accept(File f) {
        // Matches a .xml suffix in any letter case, and directories, so the user can move between
        // folders; other names are rejected.
        return f.isDirectory() || f.getName().toUpperCase().endsWith(
                ".XML");
    }
    public String getDescription() {
        return "Report data xml";
    }
}
