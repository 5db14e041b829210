/*
 * Writes three rotating log files into one directory, each through its own LogPrintStream: plain
 * info lines, warnings and exceptions, and request/response trade dumps. After each entry the
 * stream calls back checkOutRotation, checkErrRotation or checkTradeRotation. Once a stream's
 * entry count passes rotateSize, that stream is closed, old files of that kind are pruned by count
 * and age, and a new file named by the current time is opened. After shutdown, or for a kind whose
 * file could not be opened, the write methods drop their input.
 */
package unnamed;

import allone.component.utils.AODateUtil;

import java.io.File;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public class LogManager implements LogSink2 {
    /**
     * File name prefixes for each kind. Each file is named prefix + Logger.getPrefix() + "_" +
     * timestamp + ".log", and pruning only looks at names of that shape.
     */
    private static String errorPrefix = "Slog_Err_";
    private static String outPrefix = "Slog_Out_";
    private static String tradePrefix = "Slog_Trade_";

    private LogPrintStream outLog = null;
    private LogPrintStream errLog = null;
    private LogPrintStream tradeLog = null;

    private String dirPath;

    /**
     * Compared against LogPrintStream.getCount(), which counts entries, not bytes: with 1000, the
     * entry that brings the count to 1001 triggers rotation right after it is written.
     */
    private long rotateSize;
    /**
     * Static, so shared by every LogManager and read at each pruning; 0 marks every existing file
     * of that kind for deletion.
     */
    private static int maxFileCount = 100;
    private static int maxAgeDays = 360;

    /**
     * Fixed width, so sorting names lexically also sorts them by time.
     */
    private static final String timestampPattern = "yyyyMMddHHmmss";

    /**
     * Nothing is written to file before this runs. Each rotate call prunes old files and then
     * opens a fresh one.
     */
    public void init(String dirPath, long rotateSize) {
        this.dirPath = dirPath;
        this.rotateSize = rotateSize;
        new File(this.dirPath).mkdirs();
        this.rotateOutLog();
        this.rotateErrLog();
        this.rotateTradeLog();
    }

    public void shutdown2() {
        this.shutdown();
    }

    /**
     * Called by the error stream after each println. Rotation replaces errLog, so the stream that
     * made the call is closed by the time this returns.
     */
    public void checkErrRotation() {
        if (this.errLog != null && this.errLog.getCount() > this.rotateSize) {
            this.rotateErrLog();
        }
    }

    public void checkOutRotation() {
        if (this.outLog != null && this.outLog.getCount() > this.rotateSize) {
            this.rotateOutLog();
        }
    }

    public void checkTradeRotation() {
        if (this.tradeLog != null && this.tradeLog.getCount() > this.rotateSize) {
            this.rotateTradeLog();
        }
    }

    /**
     * The new file is created only after pruning, so a kind can hold maxFileCount + 1 files
     * afterwards.
     */
    private void rotateOutLog() {
        if (this.outLog != null) {
            this.outLog.close();
        }
        try {
            this.cleanOutLogs();
            File file = new File(this.outLogPath());
            file.createNewFile();
            // Out and trade streams mirror to System.out with errorStream false; only the error
            // stream mirrors to System.err and reports to checkErrRotation.
            this.outLog = new LogPrintStream(file, System.out, this, false);
        } catch (Exception e) {
            // On failure the stream stays null. The check methods skip a null stream, so that kind
            // stays off until init runs again.
            e.printStackTrace();
            this.outLog = null;
        }
    }

    private void rotateTradeLog() {
        if (this.tradeLog != null) {
            this.tradeLog.close();
        }
        try {
            this.cleanTradeLogs();
            File file = new File(this.tradeLogPath());
            file.createNewFile();
            this.tradeLog = new LogPrintStream(file, System.out, this, false);
        } catch (Exception e) {
            e.printStackTrace();
            this.tradeLog = null;
        }
    }

    private void rotateErrLog() {
        if (this.errLog != null) {
            this.errLog.close();
        }

        try {
            this.cleanErrLogs();
            File file = new File(this.errLogPath());
            file.createNewFile();
            this.errLog = new LogPrintStream(file, System.err, this, true);
        } catch (Exception e) {
            // Like the other two rotations, this failure is printed.
            e.printStackTrace();
            this.errLog = null;
        }
    }

    private String formatTimestamp(Date date) {
        return AODateUtil.formatDate(date, timestampPattern);
    }

    final Date parseTimestamp(String dt) throws ParseException {
        return AODateUtil.parseDate(dt, timestampPattern);
    }
    
    private String errLogPath() {
        Calendar cal = Calendar.getInstance();
        // Example: with Logger.getPrefix() returning P, an error file is Slog_Err_P_ followed by
        // 14 timestamp digits and .log.
        return this.dirPath + File.separator + errorPrefix + Logger.getPrefix()
                + "_" + this.formatTimestamp(cal.getTime()) + ".log";
    }

    private void cleanErrLogs() {
        cleanOldLogs(errorPrefix);
    }

    private void cleanOutLogs() {
        cleanOldLogs(outPrefix);
    }

    private void cleanTradeLogs() {
        cleanOldLogs(tradePrefix);
    }

    /**
     * Collects the files to remove in a set, so a file that is both beyond the count and too old
     * is deleted only once.
     */
    private void cleanOldLogs(String type) {
        try {
            HashSet removeSet = new HashSet();
            File baseDir = new File(dirPath);
            if (!baseDir.exists() || !baseDir.isDirectory()) {
                return;
            }
            // Only names of this kind, with the current Logger prefix and a parsable timestamp,
            // are listed, so other files in the directory are never touched.
            File files[] = baseDir.listFiles(new LogFileFilter2(this ,type));
            // newest first, so everything past maxFileCount is the oldest
            Arrays.sort(files, new FileNameComparator(this));

            // Example: with maxFileCount 100 and 103 matching files, indices 100 to 102, the three
            // oldest, are marked.
            for (int i = maxFileCount; i < files.length; i++) {
                removeSet.add(files[i]);
            }
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getName();
                String ts = filename.substring(
                        (type + Logger.getPrefix() + "_").length(), filename
                                .lastIndexOf("."));
                try {
                    Date fileDate = this.parseTimestamp(ts);
                    // The long cast keeps the limit from overflowing int: 360 days is
                    // 31,104,000,000 ms, beyond the int range.
                    if (System.currentTimeMillis() - fileDate.getTime() > ((long) maxAgeDays)
                            * 24l * 3600l * 1000l) {
                        removeSet.add(files[i]);
                    }
                } catch (Exception e) {
                    continue;
                }
            }

            Iterator itr = removeSet.iterator();
            while (itr.hasNext()) {
                File file = (File) itr.next();
                // Files that cannot be written are kept; the delete result is not checked, and the
                // message prints either way.
                if (file.canWrite()) {
                    file.delete();
                    System.out.println(file + " has been deleted!");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String outLogPath() {
        Calendar cal = Calendar.getInstance();
        return this.dirPath + File.separator + outPrefix + Logger.getPrefix()
                + "_" + this.formatTimestamp(cal.getTime()) + ".log";
    }

    private String tradeLogPath() {
        Calendar cal = Calendar.getInstance();
        return this.dirPath + File.separator + tradePrefix + Logger.getPrefix()
                + "_" + this.formatTimestamp(cal.getTime()) + ".log";
    }

    @Override
    public void info(String info) {
        // If println triggers a rotation, this.outLog already names the new stream by the time
        // flush runs.
        if (this.outLog != null) {
            this.outLog.println(info);
            this.outLog.flush();
        }
    }

    @Override
    public void log(String id, Object request, Object response, boolean ok) {
        if (this.tradeLog != null) {
            this.tradeLog.logDump(id, request, response, ok);
            this.tradeLog.flush();
        }
    }

    @Override
    public void warn(String warning) {
        if (this.errLog != null) {
            this.errLog.println(warning);
            this.errLog.flush();
        }
    }

    @Override
    public void error(Exception error) {
        if (this.errLog != null) {
            this.errLog.logException(error);
            this.errLog.flush();
        }
    }

    /**
     * Close errors are ignored, so each of the three streams is still closed and nulled.
     */
    @Override
    public void shutdown() {
        if (outLog != null) {
            try {
                outLog.close();
            } catch (Exception e) {
            }
            outLog = null;
        }
        if (errLog != null) {
            try {
                errLog.close();
            } catch (Exception e) {
            }
            errLog = null;
        }
        if (tradeLog != null) {
            try {
                tradeLog.close();
            } catch (Exception e) {
            }
            tradeLog = null;
        }
    }

    public static void setMaxFileCount(int count) {
        maxFileCount = count;
    }

    public static void setMaxAgeDays(int days) {
        maxAgeDays = days;
    }
}
