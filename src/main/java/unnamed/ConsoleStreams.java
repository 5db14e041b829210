package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Print streams that hand every printed line, without its line end, to a console's output
 * listener. A line is passed on once its '\n' is written.
 */
public class ConsoleStreams {

	public static PrintStream createOut(final OutputListener listener) {
		return new PrintStream(new LineOutputStream() {
			void line(String text) {
				listener.onOut(text);
			}
		}, true);
	}

	public static PrintStream createErr(final OutputListener listener) {
		return new PrintStream(new LineOutputStream() {
			void line(String text) {
				listener.onErr(text);
			}
		}, true);
	}

	public static PrintStream createOut(final OutputListener2 listener) {
		return new PrintStream(new LineOutputStream() {
			void line(String text) {
				listener.printOut(text);
			}
		}, true);
	}

	public static PrintStream createErr(final OutputListener2 listener) {
		return new PrintStream(new LineOutputStream() {
			void line(String text) {
				listener.printErr(text);
			}
		}, true);
	}

	/**
	 * Collects bytes up to each '\n'; a '\r' before it is dropped. Bytes are decoded with the
	 * platform charset, the one PrintStream encodes with.
	 */
	abstract static class LineOutputStream extends OutputStream {
		private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		abstract void line(String text);

		public synchronized void write(int b) {
			if (b == '\n') {
				String text = buffer.toString();
				buffer.reset();
				if (text.endsWith("\r"))
					text = text.substring(0, text.length() - 1);
				line(text);
			} else {
				buffer.write(b);
			}
		}
	}
}
