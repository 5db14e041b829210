/*
 * Accepts regular .log files whose name starts with the given prefix plus Logger.getPrefix(), and
 * whose rest, after an underscore and up to the last dot, parses as a LogManager timestamp.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class LogFileFilter2 implements FileFilter {
    private final String prefix;
    final LogManager manager;
    LogFileFilter2(LogManager manager,String prefix) {
        this.manager = manager;
        this.prefix = prefix;
    }
    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String filename = file.getName();
        if (!filename.endsWith(".log")) {
            return false;
        }
        if (!filename.startsWith(this.prefix + Logger.getPrefix())) {
            return false;
        }
        String ts = filename.substring((this.prefix + Logger.getPrefix() + "_")
                .length(), filename.lastIndexOf("."));
        // A name that does not parse prints its stack trace and is rejected, so such a file is
        // never sorted or deleted by pruning.
        try {
            manager.parseTimestamp(ts);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
