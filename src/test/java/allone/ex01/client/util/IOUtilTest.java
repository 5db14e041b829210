package allone.ex01.client.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/**
 * Text read from a stream, as the login and registration replies are read, comes back as sent.
 */
public class IOUtilTest {

	@Test
	public void readTextKeepsTheLineBreaks() throws Exception {
		String text = "<result succeed=\"true\">\n<name>first\nsecond</name>\n</result>";
		assertEquals(text, IOUtil.readTextFromIS(new ByteArrayInputStream(text.getBytes("UTF-8"))));
	}
}
