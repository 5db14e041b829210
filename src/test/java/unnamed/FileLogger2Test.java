package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Closing the size log writes the entries still queued before the file is closed.
 */
public class FileLogger2Test {

	@Test
	public void closeWritesQueuedEntries() throws Exception {
		File f = File.createTempFile("sizelog", ".log");
		FileLogger2.open(f.getPath());
		FileLogger2.logObject("payload", "first entry");
		FileLogger2.logObject("payload", "second entry");
		FileLogger2.close();

		String text = new String(Files.readAllBytes(f.toPath()));
		f.delete();
		assertTrue(text, text.indexOf("first entry") >= 0 && text.indexOf("second entry") > text.indexOf("first entry"));
	}
}
