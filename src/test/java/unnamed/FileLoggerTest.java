package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * Opening the file log purges its log files older than the kept days and leaves newer ones and
 * other files.
 */
public class FileLoggerTest {

	private static final long DAY = 24L * 3600L * 1000L;

	@Test
	public void openRemovesOnlyLogFilesPastTheKeptDays() throws Exception {
		File dir = Files.createTempDirectory("filelog").toFile();
		File old = logFile(dir, "Slog_Out_", 31);
		File recent = logFile(dir, "Slog_Out_", 29);
		File oldErr = logFile(dir, "Slog_Err_", 40);
		File other = new File(dir, "readme.txt");
		other.createNewFile();
		other.setLastModified(0);

		FileLogger.setRetentionDays(30);
		FileLogger logger = new FileLogger();
		try {
			logger.open(dir.getPath(), 5000);
		} finally {
			logger.shutdown();
			FileLogger.setRetentionDays(360);
		}

		assertFalse(old.exists());
		assertFalse(oldErr.exists());
		assertTrue(recent.exists());
		assertTrue(other.exists());
		// the three new files of this opening: out, err and trade
		assertEquals(5, dir.list().length);
		for (File f : dir.listFiles())
			f.delete();
		dir.delete();
	}

	private static File logFile(File dir, String prefix, int daysAgo) throws Exception {
		String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - daysAgo * DAY));
		File f = new File(dir, prefix + LogFacade.getTag() + "_" + stamp + ".log");
		f.createNewFile();
		return f;
	}
}
