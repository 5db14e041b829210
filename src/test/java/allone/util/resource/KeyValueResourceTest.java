/*
 * Writes small UTF-16 files into a temporary folder and loads them with KeyValueResource. It
 * checks comments, typed COLOR and LIST(NUMBER) blocks, a malformed line being skipped, and the
 * locale lookup falling back from a language file to the plain file.
 */
package allone.util.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's language, colour and image captains read UTF-16 .kvresource files through KeyValueResource.
 */
public class KeyValueResourceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns the full path, which loadFile and the prefix arithmetic below rely on.
	 */
	private String write(String name, String text) throws Exception {
		File f = folder.newFile(name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_16));
		return f.getPath();
	}

	@Test
	public void readsTypedBlocksFromUtf16File() throws Exception {
		String path = write("lang.kvresource", "# comment line\r\n"
				+ "Title=Trade # trailing comment\r\n"
				+ "@START COLOR\r\n"
				+ "Up=255,0,0\r\n"
				+ "Down=00FF00\r\n"
				+ "@END\r\n"
				+ "@START LIST(NUMBER)\r\n"
				+ "Lots=1;2.5\r\n"
				+ "@END\r\n"
				+ "@COLOR Bad=1,2\r\n");
		KeyValueResource kvr = KeyValueResource.loadFile(path, "UTF-16");
		assertEquals("Trade", kvr.getString("Title"));
		// Colours parse both from decimal r,g,b and from hex RRGGBB: 255,0,0 is red and 00FF00 is
		// green.
		assertEquals(Color.RED, kvr.getObject("Up"));
		assertEquals(Color.GREEN, kvr.getObject("Down"));
		// A number list splits on ';' into BigDecimal values.
		assertEquals(Arrays.asList(new java.math.BigDecimal("1"), new java.math.BigDecimal("2.5")), kvr.getObject("Lots"));
		// a line that does not parse is skipped, the rest still loads
		assertNull(kvr.getObject("Bad"));
	}

	@Test
	public void localeFallsBackToLanguageThenPlainFile() throws Exception {
		String base = write("res_zh.kvresource", "Name=zh\r\n");
		write("res.kvresource", "Name=plain\r\n");
		// Cutting "_zh.kvresource" off the path leaves the shared prefix of both files.
		String prefix = base.substring(0, base.length() - "_zh.kvresource".length());
		// SIMPLIFIED_CHINESE (zh_CN) finds res_zh through its language; ENGLISH has no res_en
		// file, so the plain res file answers.
		assertEquals("zh", KeyValueResource.loadFileLocale(prefix, Locale.SIMPLIFIED_CHINESE, "UTF-16").getString("Name"));
		assertEquals("plain", KeyValueResource.loadFileLocale(prefix, Locale.ENGLISH, "UTF-16").getString("Name"));
	}
}
