/*
 * Wraps standard output or standard error in a 128-byte buffer that flushes on each println. After
 * any line that reads "0,0,0" once surrounding blanks are trimmed, it also prints the calling
 * thread's stack.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

class DebugPrintStream extends PrintStream {    
    public static DebugPrintStream createStdout() {
        return new DebugPrintStream(new BufferedOutputStream(new FileOutputStream(FileDescriptor.out), 128), true);
    }
    
    public static DebugPrintStream createStderr() {
        return new DebugPrintStream(new BufferedOutputStream(new FileOutputStream(FileDescriptor.err), 128), true);
    }
    
    DebugPrintStream(OutputStream out, boolean autoFlush) {
        super(out, autoFlush);
    }
    
    @Override
    public void println(String x) {
        super.println(x);
        // dump the caller's stack when the marker line is printed
        if (x != null && x.trim().equals("0,0,0")) {
            final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            for (int e = 0; e < elements.length; e++) {
                super.println(elements[e]);
            }
        }
    }
}
