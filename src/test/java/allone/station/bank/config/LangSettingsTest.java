package allone.station.bank.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bank client's set-up from its working directory (run/): texts, colours and default.xml.
 */
public class LangSettingsTest {
	private static String userDir;

	@BeforeClass
	public static void setUpLanguage() {
		userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", new File("run").getAbsolutePath());
		LangSettings.setLanguage(Locale.ENGLISH, "en");
	}

	@AfterClass
	public static void restoreUserDir() {
		System.setProperty("user.dir", userDir);
	}

	@Test
	public void textsAndColoursComeFromTheResourceFiles() {
		assertEquals("Deposit", BankClientLang.LANG1003);
		assertEquals("Industrial and Commercial Bank of China", BankClientLang.getBankNameByBankId("ICBC"));
		assertEquals("NOBANK", BankClientLang.getBankNameByBankId("NOBANK"));
		assertEquals(new Color(255, 0, 0), BankClientColors.NOTICE_COLOR);
		assertEquals("Resident ID card", LangConfig.getCodeMessage(101));
	}

	@Test
	public void defaultXmlDecidesTheSignUpChoices() {
		assertTrue(LangSettings.getStore().containsListItem("ICBC", "AT02"));
		assertFalse(LangSettings.getStore().containsListItem("ICBC", "AT09"));
		assertTrue(LangSettings.getStore().containsCode("ICBC", 199));
		// no bank is listed under BankListSelect, so no sign-up form asks for the bank code
		assertFalse(LangSettings.getStore().isFlagged("ICBC"));
	}
}
