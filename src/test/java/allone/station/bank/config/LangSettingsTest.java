/*
 * Checks that LangSettings.setLanguage loads the bank client's texts, colours, code messages and
 * default.xml choices from the directory named by user.dir. setUpLanguage points user.dir at run/
 * and loads English once for the class, and restoreUserDir puts back the saved user.dir and
 * default locale. SignUpPanelsTest calls both of these methods.
 */
package allone.station.bank.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The bank client's set-up from its working directory (run/): texts, colours and default.xml.
 */
public class LangSettingsTest {
	/**
	 * Saved once for the class so restoreUserDir can put them back.
	 */
	private static String userDir;
	private static Locale defaultLocale;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void setUpLanguage() {
		userDir = System.getProperty("user.dir");
		defaultLocale = Locale.getDefault();
		System.setProperty("user.dir", new File("run").getAbsolutePath());
		LangSettings.setLanguage(Locale.ENGLISH, "en");
	}

	@AfterClass
	public static void restoreUserDir() {
		System.setProperty("user.dir", userDir);
		Locale.setDefault(defaultLocale);
	}

	@Test
	public void textsAndColoursComeFromTheResourceFiles() {
		assertEquals("Deposit", BankClientLang.LANG1003);
		assertEquals("Industrial and Commercial Bank of China", BankClientLang.getBankNameByBankId("ICBC"));
		// An id with no bank name comes back unchanged.
		assertEquals("NOBANK", BankClientLang.getBankNameByBankId("NOBANK"));
		assertEquals(new Color(255, 0, 0), BankClientColors.NOTICE_COLOR);
		assertEquals("Resident ID card", LangConfig.getCodeMessage(101));
	}

	@Test
	public void theChosenLanguageSelectsItsTexts() throws Exception {
		File dir = tmp.getRoot();
		File lang = tmp.newFolder("config", "lang");
		// Both files are written in UTF-16, and the plain file and the _fr file give different
		// texts for LANG1003, so the check shows the French one was chosen.
		Files.write(new File(lang, "bankLang.kvresource").toPath(), "LANG1003=Deposit\r\n".getBytes("UTF-16"));
		Files.write(new File(lang, "bankLang_fr.kvresource").toPath(), "LANG1003=D\u00e9p\u00f4t\r\n".getBytes("UTF-16"));
		try {
			System.setProperty("user.dir", dir.getAbsolutePath());
			LangSettings.setLanguage(Locale.FRENCH, "fr");
			assertEquals("D\u00e9p\u00f4t", BankClientLang.LANG1003);
		} finally {
			// Points back to run/ under the saved directory and reloads English, so later tests
			// see the class setup again.
			System.setProperty("user.dir", new File(userDir, "run").getAbsolutePath());
			LangSettings.setLanguage(Locale.ENGLISH, "en");
		}
	}

	@Test
	public void defaultXmlDecidesTheSignUpChoices() {
		// Under run/, default.xml lists AT02 but not AT09 for this bank id, and it holds code 199.
		assertTrue(LangSettings.getStore().containsListItem("ICBC", "AT02"));
		assertFalse(LangSettings.getStore().containsListItem("ICBC", "AT09"));
		assertTrue(LangSettings.getStore().containsCode("ICBC", 199));
		// no bank is listed under BankListSelect, so no sign-up form asks for the bank code
		assertFalse(LangSettings.getStore().isFlagged("ICBC"));
	}
}
