/*
 * Drives each console window the way a user would: the frame's text field is found by walking its
 * component tree, a command line is set on it and its action is fired, then the text area is
 * polled until the handler's answer appears. The streams saved in keepStreams are put back after
 * each test and the frame is disposed.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A command typed in a console window reaches its handler, and the answer is appended to the
 * window's output (both console stacks: ConsoleWindow and CmdConsole).
 */
public class ConsoleWindowTest {

	private PrintStream out;
	private PrintStream err;
	private JFrame frame;

	@Before
	public void keepStreams() {
		// the consoles take over System.out and System.err
		out = System.out;
		err = System.err;
	}

	@After
	public void restore() {
		System.setOut(out);
		System.setErr(err);
		if (frame != null)
			frame.dispose();
	}

	@Test(timeout = 20000)
	public void consoleWindowShowsTheHandlersAnswer() throws Exception {
		frame = ConsoleWindow.createConsoleWindow(new DemoCommandHandler2(), "test").getFrame();
		type(frame, "price EURUSD \"two words\"");
		waitForOutput(frame, "price:EURUSD;two words;");
	}

	@Test(timeout = 20000)
	public void cmdConsoleShowsTheServicesAnswer() throws Exception {
		frame = CmdConsole.openWithTitle(new DemoCommandHandler(), "test").getFrame();
		type(frame, "price EURUSD 2");
		waitForOutput(frame, "price:EURUSD;2;");
	}

	/**
	 * invokeAndWait sets the text and fires the action on the Swing event thread, and returns only
	 * after both are done, so waitForOutput reads the area only after the command was sent.
	 */
	private static void type(JFrame frame, final String line) throws Exception {
		final JTextField field = (JTextField) find(frame.getContentPane(), JTextField.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				field.setText(line);
				field.postActionEvent();
			}
		});
	}

	/**
	 * The loop has no deadline of its own; only the test's 20-second timeout ends it. After the
	 * answer appears, the area must also hold the "* CMD: " echo of the typed line.
	 */
	private static void waitForOutput(JFrame frame, String answer) throws Exception {
		JTextArea area = (JTextArea) find(frame.getContentPane(), JTextArea.class);
		while (!area.getText().contains(answer))
			Thread.sleep(20);
		assertTrue(area.getText().contains("* CMD: "));
	}

	/**
	 * Depth-first search in child order that returns the first component of the given type. It
	 * returns null if there is none, and the caller's cast then passes the null on.
	 */
	private static Component find(Container c, Class type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
