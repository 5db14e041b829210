/*
 * PrintStream over one log file that puts a "[LOG]" line and a timestamp before each entry and
 * counts the entries. After plain lines and trade dumps it asks its LogManager whether to rotate,
 * and that rotation closes this stream. Console mirroring follows the static mirrorEnabled flag,
 * which all instances share.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogPrintStream extends PrintStream {
    private static boolean mirrorEnabled           = false;
    private static int     dumpMaxLength           = 5;
    private static int     dumpMaxDepth            = 10;
     /**
      * Raised once per println(String), logException or logDump call; LogManager compares it with
      * its rotateSize.
      */
     private long count = 0;
     private PrintStream mirror = null;
     private LogManager manager = null;
     private boolean errorStream;
     /**
      * Per instance and locked in timestamp, since a SimpleDateFormat must not be shared across
      * threads without a guard.
      */
     private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private LogPrintStream(OutputStream out, PrintStream mirror,
                           LogManager manager, boolean errorStream) {
        // Autoflush, so each println reaches the file at once.
        super(out, true);
        this.mirror = mirror;
        this.manager = manager;
        this.errorStream = errorStream;
    }

    public LogPrintStream(File file, PrintStream mirror, LogManager manager,
                          boolean errorStream) throws FileNotFoundException {
        super(new FileOutputStream(file), true);
        this.mirror = mirror;
        this.manager = manager;
        this.errorStream = errorStream;
    }

    public long getCount() {
        return count;
    }

    /**
     * Only this String overload counts an entry and checks rotation; the other print and println
     * overloads are not overridden here.
     */
    @Override
    public void println(String str) {
        try {
            count++;
            if (mirrorEnabled && mirror != null) {
                mirror.println(this.timestamp());
                mirror.println(str);
            }
            super.println(this.timestamp());
            super.println(str);
            // The flag chooses the callback; for the error stream that check may close this stream
            // before println returns.
            if (errorStream) {
                manager.checkErrRotation();
            } else {
                manager.checkOutRotation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Always echoes the timestamp and stack trace to System.err, whatever mirrorEnabled says. It
     * does not check rotation, so only println calls on the error stream lead to an error-file
     * rotation.
     */
    public void logException(Exception e) {
        try {
            count++;
            System.err.println(this.timestamp());
            e.printStackTrace();
            super.println(this.timestamp());
            // replaceFirst reads the package name as a regex and leaves the separating dot:
            // java.lang.NullPointerException becomes .NullPointerException.
            super.println(e.getClass().getName().replaceFirst(
                    e.getClass().getPackage().getName(), ""));
            super.println(e.toString());

            StackTraceElement[] stes = e.getStackTrace();
            for (int i = 0; i < stes.length; i++) {
                super.println("\t" + stes[i].toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void logDump(String refId, Object input, Object output,
                        boolean successed) {
        try {
            count++;

            StringBuffer sb = new StringBuffer();
            // Failed dumps start with a three-line banner so they stand out in the file.
            if (!successed) {
                sb.append("XXXXXXXXXXXXXXXXXXXXXXXXXXX\r\n");
                sb.append("XXXXXXXXX FAILED XXXXXXXXXX\r\n");
                sb.append("XXXXXXXXXXXXXXXXXXXXXXXXXXX\r\n");
            }

            sb.append("-------------------------------------------\r\n");
            sb.append("ID=" + refId + "\r\n");
            sb.append("-------------[IP]:\r\n");
            // ObjectDumper renders each side with the static dumpMaxLength and dumpMaxDepth, 5 and
            // 10 by default.
            sb.append(ObjectDumper.toText(input, dumpMaxLength, dumpMaxDepth));
            sb.append("\r\n");
            sb.append("-------------[OP]:\r\n");
            sb.append(ObjectDumper.toText(output, dumpMaxLength, dumpMaxDepth));
            sb.append("\r\n");
            sb.append("--------------------------------------------\r\n");

            String str = sb.toString();

            // When mirroring is on, successful dumps go to the mirror but failed ones go to
            // System.err.
            if (mirrorEnabled && mirror != null) {
                if (successed) {
                    mirror.println(this.timestamp());
                    mirror.println(str);
                } else {
                    System.err.println(this.timestamp());
                    System.err.println(str);
                }
            }
            super.println(this.timestamp());
            super.println(str);

            manager.checkTradeRotation();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isMirrorEnabled() {
        return mirrorEnabled;
    }

    public static void setMirrorEnabled(boolean mirrorEnabled) {
        LogPrintStream.mirrorEnabled = mirrorEnabled;
    }

    public static int getDumpMaxLength() {
        return dumpMaxLength;
    }

    public static void setDumpMaxLength(int dumpMaxLength) {
        LogPrintStream.dumpMaxLength = dumpMaxLength;
    }

    public static int getDumpMaxDepth() {
        return dumpMaxDepth;
    }

    public static void setDumpMaxDepth(int dumpMaxDepth) {
        LogPrintStream.dumpMaxDepth = dumpMaxDepth;
    }

    /**
     * Returns two lines joined by \r\n: "[LOG]", then the time as yyyy-MM-dd HH:mm:ss; the
     * caller's println adds the final line break.
     */
    private String timestamp() {
        synchronized (dateFormat) {
            StringBuilder sb = new StringBuilder();
            sb.append("[LOG]").append("\r\n");
            sb.append(dateFormat.format(new Date(System.currentTimeMillis())));
            return sb.toString();
        }

    }

}
